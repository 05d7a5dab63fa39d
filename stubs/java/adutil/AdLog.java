// Stand-in for the Mobile Ads logger.
package adutil;

import android.util.Log;

public final class AdLog {
    public static void error(String message, Throwable e) {
        Log.e("Ads", message, e);
    }

    public static void warning(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void warn(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }
}
