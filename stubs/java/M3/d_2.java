// Stand-in for the UMP form-loader factory (obfuscated M3.d_2).
package M3;

public class d_2 {
    public final c_2 a;

    public d_2(c_2 component) {
        a = component;
    }
}
