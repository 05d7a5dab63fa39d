// Stand-in for androidx.core.app.NotificationCompat.Builder under its obfuscated name: fields e title,
// f text, g content intent, j priority, y the notification; a addAction, b build, c limit text, d set flag,
// e large icon, f sound.
package D;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class t_2 extends androidx.core.app.NotificationCompat.Builder {
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int j;
    public final Notification y = notification;

    public t_2(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence c(CharSequence text) {
        return limitLength(text);
    }

    public void e(Bitmap icon) {
        setLargeIcon(icon);
    }

    public void f(Uri sound) {
        notification.sound = sound;
    }

    public void d(int flag, boolean on) {
        setFlag(flag, on);
    }

    public void a(int icon, CharSequence title, PendingIntent intent) {
        addAction(icon, title, intent);
    }

    public Notification b() {
        contentTitle = e;
        contentText = f;
        contentIntent = g;
        priority = j;
        return build();
    }
}
