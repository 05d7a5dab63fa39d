// Stand-in for the measurement service (obfuscated R3.t0_2): disabled, so no session starts and no event is logged.
package R3;

public class t0_2 {
    public final g0_2 M = new g0_2();
    public final X_2 N = new X_2();
    public final V0_2 U = new V0_2();

    public static void j(Object component) {}

    public static void k(Object component) {}

    public static void l(Object component) {}

    public boolean c() {
        return false;
    }

    public V0_2 q() {
        return U;
    }
}
