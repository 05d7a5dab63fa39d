// Stand-in for androidx.core.app.NotificationManagerCompat under an obfuscated name.
package compat;

import android.content.Context;

public class AppNotificationManager extends androidx.core.app.NotificationManagerCompat {
    public AppNotificationManager(Context context) {
        super(context);
    }
}
