/*
 * Mutable holder that shares a channel id, a channel and the latest notification builder.
 */
package notifications;

import compat.NotificationBuilder;

import android.app.NotificationChannel;

public final class NotificationHolder {
    public String channelId;
    public NotificationChannel channel;
    public NotificationBuilder builder;
}
