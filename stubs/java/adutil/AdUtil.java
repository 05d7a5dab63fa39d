// Stand-in for the Mobile Ads activity utility.
package adutil;

import android.content.Context;
import android.content.Intent;

public class AdUtil {
    public static void startAdActivity(Context context, Intent intent, Object listener, Object extra) {
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
