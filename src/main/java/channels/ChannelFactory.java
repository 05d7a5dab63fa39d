package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channels of the push paths, each under the id its notifications are built
 * with. The caller sets the description and registers the channel.
 */
public final class ChannelFactory {
    public static NotificationChannel create(String id, CharSequence name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** Section notices of the "alabrag" topic. */
    public static NotificationChannel create(CharSequence name) {
        return new NotificationChannel("horoscope_section_notices", name, NotificationManager.IMPORTANCE_HIGH);
    }

    /** New-message notices of the msgatiplus topics. */
    public static NotificationChannel createChannel(CharSequence name) {
        return create("notifactioon_messages", name);
    }

    public static NotificationChannel likeChannel(CharSequence name) {
        return create("noti_like", name);
    }

    public static NotificationChannel commentChannel(CharSequence name) {
        return create("noti_commend", name);
    }

    public static NotificationChannel storeCommentChannel(CharSequence name) {
        return create("noti_commend", name);
    }

    public static NotificationChannel reportChannel(CharSequence name) {
        return new NotificationChannel("noti_report", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel inactiveAccountsChannel(CharSequence name) {
        return new NotificationChannel("notifications_of_inactive_accounts", name, NotificationManager.IMPORTANCE_HIGH);
    }
}
