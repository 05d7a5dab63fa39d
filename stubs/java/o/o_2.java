// Stand-in for the UMP ConsentRequestParameters builder (obfuscated o.o_2; J the debug settings). The media
// screens also create it with only a kind number and never use it.
package o;

public class o_2 {
    public final int kind;
    public H0.J_2 J;

    public o_2(int kind) {
        this.kind = kind;
    }
}
