// Stand-in for the UMP retry failure listener (obfuscated app.measurement.i_2): clears the retry flag.
package app.measurement;

public class i_2 implements x4.b_2 {
    public final int kind;
    public final Object target;

    public i_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void c(x4.e_2 error) {
        if (target instanceof M3.S_2) {
            ((M3.S_2) target).c(false);
        }
    }
}
