// Stand-in for androidx.core.app.NotificationManagerCompat: posts through the framework NotificationManager.
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerCompat {
    public final NotificationManager systemManager;

    public NotificationManagerCompat(Context context) {
        systemManager = context.getSystemService(NotificationManager.class);
    }

    public void notify(int id, Notification notification) {
        systemManager.notify(id, notification);
    }

    public void notify(String tag, int id, Notification notification) {
        systemManager.notify(tag, id, notification);
    }

    /**
     * This stub calls the framework with no API-level check, while the real class does nothing
     * below Android 8.0.
     */
    public void createNotificationChannel(NotificationChannel channel) {
        systemManager.createNotificationChannel(channel);
    }
}
