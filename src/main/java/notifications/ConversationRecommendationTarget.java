/*
 * Posts a conversation notification once its icon bitmap arrives. The notification uses the
 * holder's channel, the conversation's user title and the message text. It is marked as a group
 * summary in category "recommendation" and grouped by the conversation id. Its builder is stored
 * in the shared holder before posting, and nothing is posted without POST_NOTIFICATIONS.
 */
package notifications;

import compat.AppNotificationManager;
import compat.NotificationBuilder;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import images.ImageTarget;
import permissions.PermissionChecker;
import transitions.ImageTransition;

import prisavan.msgatiplus.MyFCMService;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Conversation;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;

public final class ConversationRecommendationTarget extends ImageTarget {
    public final NotificationHolder holder;
    public final MyFCMService service;
    public final Chat_Conversation conversation;
    public final String message;
    public final PendingIntent contentIntent;
    public final Chat_Models models;

    public ConversationRecommendationTarget(NotificationHolder holder, MyFCMService service, Chat_Conversation conversation, String message, PendingIntent contentIntent, Chat_Models models) {
        this.holder = holder;
        this.service = service;
        this.conversation = conversation;
        this.message = message;
        this.contentIntent = contentIntent;
        this.models = models;
    }

    @Override
    public void onResourceReady(Object resource, ImageTransition transition) {
        // The cast assumes the loaded resource is a Bitmap. Any other type throws
        // ClassCastException.
        Bitmap icon = (Bitmap) resource;

        NotificationBuilder notificationBuilder = new NotificationBuilder(service, holder.channelId);
        notificationBuilder.notification.icon = R.drawable.ic_notification;
        notificationBuilder.setLargeIcon(icon);
        notificationBuilder.contentTitle = NotificationBuilder.toText(conversation.getUser_title());
        notificationBuilder.contentText = NotificationBuilder.toText(message);
        notificationBuilder.contentIntent = contentIntent;
        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        notificationBuilder.groupKey = String.valueOf(models.getConversation_id());
        notificationBuilder.priority = 1;
        notificationBuilder.category = "recommendation";
        // Marks this notification as the summary of the group keyed by the conversation id.
        notificationBuilder.groupSummary = true;
        // Overwrites any builder already in the holder, so code that shares the holder sees this
        // latest one.
        holder.builder = notificationBuilder;

        AppNotificationManager notificationManager = new AppNotificationManager(service);
        // A non-zero result skips the post, but the builder stays stored in the holder.
        if (PermissionChecker.checkPermission(service.getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) != 0) {
            return;
        }
        // Builds from holder.builder, which was just set to the local builder. The conversation id
        // is the notification id.
        notificationManager.notify(models.getConversation_id(), holder.builder.build());
    }

    /**
     * Nothing is held, so there is nothing to release.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
