// Stand-in for the UMP delegating provider (obfuscated N1.k_2): J is set once, a() gives its value.
package N1;

public class k_2 {
    public final int kind;
    public Object J;

    public k_2(int kind) {
        this.kind = kind;
    }

    public Object a() {
        return J instanceof M3.M_2 ? ((M3.M_2) J).a() : new M3.k_2();
    }
}
