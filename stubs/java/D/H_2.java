// Stand-in for androidx.core.app.NotificationManagerCompat under its obfuscated name: b is notify.
package D;

import android.app.Notification;
import android.content.Context;

public class H_2 extends androidx.core.app.NotificationManagerCompat {
    public H_2(Context context) {
        super(context);
    }

    public void b(int id, Notification notification) {
        notify(id, notification);
    }
}
