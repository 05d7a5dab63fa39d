// Stand-in for a library size value (obfuscated P.p_2): width and height.
package P;

public class p_2 {
    public final int w;
    public final int h;

    public p_2(int w, int h) {
        this.w = w;
        this.h = h;
    }
}
