// Stand-in for a merged UMP helper (obfuscated X1.q_2): as q_2(activity, 28) the debug-settings builder (o()
// builds them); as q_2(activity, 4, listener) the form-loaded callback.
package X1;

import android.app.Activity;

public class q_2 {
    public final Activity activity;
    public final int kind;
    public final Object target;

    public q_2(Activity activity, int kind) {
        this(activity, kind, null);
    }

    public q_2(Activity activity, int kind, Object target) {
        this.activity = activity;
        this.kind = kind;
        this.target = target;
    }

    public H0.J_2 o() {
        return new H0.J_2();
    }
}
