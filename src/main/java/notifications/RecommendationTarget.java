/*
 * Receives the icon requested in ConversationNotificationTarget.onLoadStarted and posts a group
 * summary for that conversation. All content comes from the wrapped source: its holder's channel,
 * the conversation title, the preview text, the content intent and the conversation id, which
 * serves as both group key and notification id. The builder is stored in the shared holder before
 * the POST_NOTIFICATIONS check, so it is kept even when nothing is posted.
 */
package notifications;

import compat.AppNotificationManager;
import compat.NotificationBuilder;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import images.ImageTarget;
import permissions.PermissionChecker;
import transitions.ImageTransition;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;

public final class RecommendationTarget extends ImageTarget {

    /**
     * Every value used here is read from this source at result time rather than copied at
     * construction.
     */
    public final ConversationNotificationTarget source;

    public RecommendationTarget(ConversationNotificationTarget source) {
        this.source = source;
    }

    @Override
    public void onResourceReady(
            Object resource,
            ImageTransition transition
    ) {

        // The cast assumes the loaded resource is a Bitmap. Any other type throws
        // ClassCastException.
        Bitmap icRecommendation = (Bitmap) resource;

        NotificationHolder holder = source.holder;

        Context context = source.service;

        Chat_Models models = source.models;

        NotificationBuilder builder =
                new NotificationBuilder(context, holder.channelId);

        builder.notification.icon = R.drawable.ic_notification;
        builder.setLargeIcon(icRecommendation);

        builder.contentTitle =
                NotificationBuilder.toText(
                        source.conversation.getUser_title()
                );

        // Shows preview, while ConversationNotificationTarget's own notification shows message.
        builder.contentText =
                NotificationBuilder.toText(
                        source.preview
                );

        builder.contentIntent =
                source.contentIntent;

        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);

        builder.groupKey =
                String.valueOf(models.getConversation_id());

        builder.priority = 1;

        builder.category = "recommendation";

        builder.groupSummary = true;

        // Replaces whatever builder the shared holder held before.
        holder.builder = builder;

        AppNotificationManager notificationManager =
                new AppNotificationManager(context);

        if (PermissionChecker.checkPermission(
                context.getApplicationContext(),
                "android.permission.POST_NOTIFICATIONS")
                != 0) {

            return;
        }

        // Uses the same conversation id as the avatar notification from
        // ConversationNotificationTarget.
        notificationManager.notify(
                models.getConversation_id(),
                holder.builder.build());
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
