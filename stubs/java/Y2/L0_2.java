// Stand-in for the Mobile Ads initializer (obfuscated Y2.L0_2; MobileAds.initialize): initialization completes
// at once and tells the listener, if any, on the main thread.
package Y2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class L0_2 {
    private static final L0_2 instance = new L0_2();
    public boolean initialized;

    public static L0_2 e() {
        return instance;
    }

    // initialize(context, listener)
    public void f(Context context, Runnable listener) {
        initialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener);
        }
    }
}
