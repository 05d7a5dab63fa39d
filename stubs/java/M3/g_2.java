// Stand-in for a UMP provider wrapper (obfuscated M3.g_2).
package M3;

public class g_2 {
    public final Object a;
    public final int kind;

    public g_2(Object base, int kind) {
        a = base;
        this.kind = kind;
    }
}
