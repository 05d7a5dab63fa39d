// Stand-in for the Mobile Ads InterstitialAd (obfuscated d3.a_2): a load never fills; the "no fill" error
// reaches the app's load callback on the main thread.
package d3;

import R2.f_2;
import R2.l_2;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a_2 {
    // load
    public static void a(Context context, String adUnitId, f_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(l_2.noFill()));
    }

    // show
    public abstract void b(Activity activity);
}
