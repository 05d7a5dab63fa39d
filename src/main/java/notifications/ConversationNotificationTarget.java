/*
 * Drives image loading for a chat conversation notification. When loading starts, onLoadStarted
 * requests the ic_recommendation drawable at 150 by 150 through Glide into a RecommendationTarget
 * that wraps this object. That target posts a group-summary notification showing the preview text.
 * When the avatar bitmap is ready, onResourceReady posts a notification showing message on the
 * holder's channel. Both notifications are grouped and numbered by the conversation id, and
 * neither is posted without POST_NOTIFICATIONS. All state is the final fields set by the
 * constructor, which RecommendationTarget reads directly.
 */
package notifications;

import compat.AppNotificationManager;
import compat.NotificationBuilder;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import images.ImageTarget;
import permissions.PermissionChecker;
import app.chat.api.GlideRequestManager;
import transitions.ImageTransition;

import prisavan.msgatiplus.MyFCMService;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Conversation;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;

public final class ConversationNotificationTarget extends ImageTarget {

    /**
     * Shared with RecommendationTarget. That target stores its builder in this holder, and both
     * targets read the channel id from it.
     */
    public final NotificationHolder holder;

    public final MyFCMService service;

    public final Chat_Conversation conversation;

    /**
     * The text shown by the avatar notification. The recommendation notification shows preview
     * instead.
     */
    public final String message;

    public final PendingIntent contentIntent;

    public final Chat_Models models;

    public final String preview;

    public ConversationNotificationTarget(
            NotificationHolder holder,
            MyFCMService service,
            Chat_Conversation conversation,
            String message,
            PendingIntent contentIntent,
            Chat_Models models,
            String preview
    ) {
        this.holder = holder;
        this.service = service;
        this.conversation = conversation;
        this.message = message;
        this.contentIntent = contentIntent;
        this.models = models;
        this.preview = preview;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {

        // Obtains the request manager for the service context and casts it to the app's
        // GlideRequestManager type.
        GlideRequestManager glideRequest =
                (GlideRequestManager) com.bumptech.glide.c_2.c(service).c(service);

        // The chain is given the ic_recommendation drawable and a size of 150 by 150.
        com.bumptech.glide.l_2 options = glideRequest.A()
                .l0(R.drawable.ic_recommendation)
                .v(150, 150);

        // The result goes to a new RecommendationTarget wrapping this object, so the second
        // notification is built from these same fields.
        options.U(
                new RecommendationTarget(this),
                options
        );
    }

    @Override
    public void onResourceReady(
            Object resource,
            ImageTransition transition
    ) {

        // The cast assumes the loaded resource is a Bitmap. Any other type throws
        // ClassCastException.
        Bitmap avatar = (Bitmap) resource;

        NotificationBuilder builder =
                new NotificationBuilder(service, holder.channelId);

        builder.notification.icon = R.drawable.ic_notification;
        builder.setLargeIcon(avatar);

        builder.contentTitle =
                NotificationBuilder.toText(
                        conversation.getUser_title()
                );

        builder.contentText =
                NotificationBuilder.toText(
                        message
                );

        builder.contentIntent =
                contentIntent;

        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);

        builder.priority = 1;

        // Using the conversation id as the group key groups this notification with the summary
        // that RecommendationTarget posts for the same conversation.
        builder.groupKey =
                String.valueOf(models.getConversation_id());

        AppNotificationManager notificationManager =
                new AppNotificationManager(service);

        // Any result other than 0 returns before posting, and the built builder is discarded.
        if (PermissionChecker.checkPermission(
                service.getApplicationContext(),
                "android.permission.POST_NOTIFICATIONS"
        ) != 0) {

            return;
        }

        // The conversation id also serves as the notification id, the same id that
        // RecommendationTarget passes for its summary.
        notificationManager.notify(
                models.getConversation_id(),
                builder.build()
        );
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
