// Stand-in for the Mobile Ads AdRequest (obfuscated R2.f_2), built from its builder (X1.j).
package R2;

public class f_2 {
    public final Object a;

    public f_2(Object builder) {
        a = builder;
    }
}
