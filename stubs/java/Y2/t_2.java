// Stand-in for the Mobile Ads full-screen callback wrapper (obfuscated Y2.t_2).
package Y2;

import R2.k_2;

public class t_2 {
    public final k_2 a;

    public t_2(k_2 callback) {
        a = callback;
    }
}
