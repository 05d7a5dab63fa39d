// Stand-in for the Mobile Ads AdSize (obfuscated R2.g_2): width a and height b in dp; d marks an adaptive size.
package R2;

public class g_2 {
    public static final g_2 i = new g_2(320, 50);
    public static final g_2 j = new g_2(468, 60);
    public static final g_2 k = new g_2(320, 100);
    public static final g_2 l = new g_2(728, 90);
    public static final g_2 n = new g_2(-1, -2);

    public final int a;
    public final int b;
    public boolean d;

    public g_2(int width, int height) {
        a = width;
        b = height;
    }
}
