// Stand-in for a UMP form-loader factory (obfuscated Y2.o_2): holds its inputs, makes a form loader.
package Y2;

public class o_2 {
    public final Object[] parts;
    public final int kind;

    public o_2(Object a, Object b, Object c, Object d, Object e, Object f, int kind) {
        parts = new Object[] {a, b, c, d, e, f};
        this.kind = kind;
    }

    public Object a() {
        return new M3.k_2();
    }
}
