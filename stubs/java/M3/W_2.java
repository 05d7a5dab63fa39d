// Stand-in for the UMP consent-information update request (obfuscated M3.W_2): completes at once (no form is
// required) and reports success on the main thread.
package M3;

import android.app.Activity;

public class W_2 implements Runnable {
    public final x4.c_2 success;
    public final x4.b_2 failure;

    public W_2(c_2 component, Activity activity, o.Z_2 parameters, x4.c_2 success, x4.b_2 failure, int kind) {
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        z_2.a.post(success::a);
    }
}
