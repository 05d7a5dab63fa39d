// Stand-in for androidx.core.app.NotificationCompat.Builder under an obfuscated name.
package compat;

import android.content.Context;

public class NotificationBuilder extends androidx.core.app.NotificationCompat.Builder {
    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }
}
