// Stand-in for androidx.core.app.NotificationCompat.Builder under an obfuscated name.
package alerts;

import android.content.Context;

public class NotificationBuilder extends compat.NotificationBuilder {
    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }
}
