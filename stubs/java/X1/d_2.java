// Stand-in for a UMP provider wrapper (obfuscated X1.d_2).
package X1;

public class d_2 {
    public final Object a;
    public final int kind;
    public final Object b;

    public d_2(Object a, int kind, Object b) {
        this.a = a;
        this.kind = kind;
        this.b = b;
    }
}
