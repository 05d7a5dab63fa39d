// Stand-in for androidx.core.app.NotificationCompat.Builder under a third obfuscated name.
package notifications;

import android.content.Context;

public class NotificationBuilder extends compat.NotificationBuilder {
    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }
}
