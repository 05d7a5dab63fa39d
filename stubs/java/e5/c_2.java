// Stand-in for the UMP retry success listener (obfuscated e5.c_2): clears the retry flag.
package e5;

public class c_2 implements x4.c_2 {
    public final int kind;
    public final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a() {
        if (target instanceof M3.S_2) {
            ((M3.S_2) target).c(false);
        }
    }
}
