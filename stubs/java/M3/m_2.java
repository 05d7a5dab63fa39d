// Stand-in for the UMP consent-form manager (obfuscated M3.m_2): no form is ever available (c, d stay empty).
package M3;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class m_2 {
    public final M_2 a = new M_2(() -> new d_2(c_2.g(null)));
    public final Executor b;
    public final AtomicReference c = new AtomicReference();
    public final AtomicReference d = new AtomicReference();

    public m_2(Executor executor) {
        b = executor;
    }
}
