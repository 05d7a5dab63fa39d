// Stand-in for the UMP ConsentInformation (obfuscated M3.S_2): ads may be requested (a() is true) and the
// privacy-options requirement is 2, "not required". d() tells whether an update was requested.
package M3;

public class S_2 implements x4.d_2 {
    public final Object d = new Object();
    public final Object e = new Object();
    public boolean f;
    public boolean g;
    public o.Z_2 h;
    public final c_2 b;
    public final m_2 c;

    public S_2(c_2 component, m_2 forms) {
        b = component;
        c = forms;
    }

    // canRequestAds
    @Override
    public boolean a() {
        return true;
    }

    // privacy options requirement status: 2 is NOT_REQUIRED
    @Override
    public int b() {
        return 2;
    }

    public void c(boolean retrying) {
        synchronized (e) {
            g = retrying;
        }
    }

    public boolean d() {
        synchronized (d) {
            return f;
        }
    }

    public boolean e() {
        synchronized (e) {
            return g;
        }
    }
}
