// Stand-in for the UMP ConsentRequestParameters (obfuscated o.Z_2).
package o;

public class Z_2 {
    public final H0.J_2 a;

    public Z_2(o_2 builder) {
        a = builder.J;
    }
}
