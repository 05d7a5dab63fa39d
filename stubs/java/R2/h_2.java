// Stand-in for the Mobile Ads AdView (obfuscated R2.h_2): an empty FrameLayout whose every load ends in
// "no fill" through its AdListener, posted on the main thread, so the app's fallbacks run. It draws nothing.
package R2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    private c_2 listener;
    private String adUnitId;
    private g_2 adSize;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(c_2 l) {
        listener = l;
    }

    public void setAdSize(g_2 size) {
        adSize = size;
    }

    // loadAd
    public void b(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(l_2.noFill());
            }
        });
    }

    // destroy
    public void a() {
        listener = null;
    }

    // pause
    public void c() {}

    // resume
    public void d() {}
}
