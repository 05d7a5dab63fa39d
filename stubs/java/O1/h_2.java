// Stand-in for androidx.work.Data (obfuscated O1.h_2): a worker's input values, kept in map a.
package O1;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    public final HashMap<String, Object> a;

    public h_2(Map<String, ?> values) {
        a = new HashMap<>(values);
    }

    /** The obfuscated serialise check of Data.Builder.build: only plain values may travel. */
    public static void c(h_2 data) {
        for (Object v : data.a.values()) {
            if (v != null && !(v instanceof String || v instanceof Number || v instanceof Boolean)) {
                throw new IllegalArgumentException("Data may not hold " + v.getClass());
            }
        }
    }

    public String getString(String key) {
        Object v = a.get(key);
        return v instanceof String ? (String) v : null;
    }
}
