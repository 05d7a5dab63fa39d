// Stand-in for androidx.core.app.NotificationManagerCompat as the upload worker names it (the framework
// manager under systemNotificationManager).
package D;

import android.app.NotificationManager;
import android.content.Context;

public class AppNotificationManager extends androidx.core.app.NotificationManagerCompat {
    public final NotificationManager systemNotificationManager = systemManager;

    public AppNotificationManager(Context context) {
        super(context);
    }
}
