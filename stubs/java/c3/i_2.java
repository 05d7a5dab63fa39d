// Stand-in for the Mobile Ads log utility (obfuscated c3.i_2).
package c3;

import android.util.Log;

public final class i_2 {
    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
