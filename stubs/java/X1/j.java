// Stand-in for a merged ads/UMP helper (obfuscated X1.j): as j(14) the AdRequest builder; as j(8, listener) the
// form-load failure callback that passes the error to the dismissed listener; as j(9, form) a form holder.
package X1;

public class j {
    public final int kind;
    public final Object target;

    public j(int kind) {
        this(kind, null);
    }

    public j(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void p(x4.e_2 error) {
        if (target instanceof x4.a_2) {
            ((x4.a_2) target).a(error);
        }
    }
}
