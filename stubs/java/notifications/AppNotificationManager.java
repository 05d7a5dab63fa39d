// Stand-in for androidx.core.app.NotificationManagerCompat under a third obfuscated name.
package notifications;

import android.content.Context;

public class AppNotificationManager extends androidx.core.app.NotificationManagerCompat {
    public AppNotificationManager(Context context) {
        super(context);
    }
}
