// Stand-in for the UMP component (obfuscated M3.c_2): g(context) gives the one instance; O provides the consent
// information (S_2), M the form manager (m_2), K the background executor (y_2). Other slots stay empty.
package M3;

import android.content.Context;

public class c_2 {
    private static c_2 instance;

    public final Object J = null;
    public final Object K = new y_2();
    public final Object L = null;
    public final Object M;
    public final Object N = null;
    public final Object O;
    public final Object P = null;

    private c_2() {
        m_2 forms = new m_2((y_2) K);
        M = new M_2(() -> forms);
        O = new M_2(() -> new S_2(this, forms));
    }

    public static synchronized c_2 g(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }
}
