// Stand-in for the UMP lazy provider (obfuscated M3.M_2): a() gives the provided value, made once.
package M3;

import java.util.function.Supplier;

public class M_2 {
    private final Supplier<Object> supplier;
    private Object value;
    private boolean made;

    public M_2(Supplier<Object> supplier) {
        this.supplier = supplier;
    }

    public static M_2 b(Object provider) {
        return new M_2(() -> provider instanceof M_2 ? ((M_2) provider).a() : provider);
    }

    public synchronized Object a() {
        if (!made) {
            value = supplier.get();
            made = true;
        }
        return value;
    }
}
