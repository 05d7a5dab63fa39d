// Stand-in for Mobile Ads' internal service registry (obfuscated name): C is the instance, c its utility (b3.G_2).
package X2;

public class j {
    public static final j C = new j();
    public final b3.G_2 c = new b3.G_2();
}
