// Stand-in for androidx.core.app.NotificationCompat.Builder as the upload worker names it, with
// limitCharSequenceLength for limitLength.
package D;

import android.content.Context;

public class NotificationBuilder extends androidx.core.app.NotificationCompat.Builder {
    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return limitLength(text);
    }
}
