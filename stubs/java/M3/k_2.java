// Stand-in for the UMP consent-form loader (obfuscated M3.k_2): there is no form; loading reports that.
package M3;

import android.app.Activity;

public class k_2 {
    // load: onLoaded, onFailure
    public void b(X1.q_2 onLoaded, X1.j onFailure) {
        onFailure.p(new Q_2("No available form can be built.", 3).a());
    }

    // show
    public void a(Activity activity, x4.a_2 listener) {
        listener.a(null);
    }
}
