// Stand-in for androidx.core.app.NotificationCompat: its Builder, with the fields the app sets directly,
// builds a framework Notification on the given channel.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import java.util.ArrayList;

public class NotificationCompat {
    public static class Builder {
        final Context context;
        final String channelId;
        public final Notification notification = new Notification();
        public final Notification baseNotification = notification;
        public CharSequence contentTitle;
        public CharSequence contentText;
        public PendingIntent contentIntent;
        public int priority;
        public String groupKey;
        public String group;
        public String category;
        public boolean groupSummary;
        public int progressMax;
        public int progress;
        public long timeout;
        Bitmap largeIcon;
        public final ArrayList<Notification.Action> actions = new ArrayList<>();

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            notification.when = System.currentTimeMillis();
        }

        public static CharSequence toText(CharSequence text) {
            return limitLength(text);
        }

        public static CharSequence limitLength(CharSequence text) {
            return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
        }

        public void setFlag(int flag, boolean on) {
            notification.flags = on ? notification.flags | flag : notification.flags & ~flag;
        }

        public void setLargeIcon(Bitmap icon) {
            largeIcon = icon;
        }

        public void addAction(int icon, CharSequence title, PendingIntent intent) {
            actions.add(new Notification.Action.Builder(Icon.createWithResource(context, icon), title, intent).build());
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            // Copies only the icon, when and flags from notification, unlike androidx, which also
            // carries its sound, vibration, lights, defaults, delete intent and ticker text onto
            // the built notification.
            Notification.Builder b = new Notification.Builder(context, channelId)
                    .setSmallIcon(notification.icon)
                    .setWhen(notification.when)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setContentIntent(contentIntent)
                    .setPriority(priority)
                    .setGroup(group != null ? group : groupKey)
                    .setGroupSummary(groupSummary)
                    .setCategory(category)
                    .setLargeIcon(largeIcon)
                    .setProgress(progressMax, progress, false);
            if (timeout > 0) {
                b.setTimeoutAfter(timeout);
            }
            for (Notification.Action a : actions) {
                b.addAction(a);
            }
            Notification n = b.build();
            n.flags |= notification.flags;
            return n;
        }
    }
}
