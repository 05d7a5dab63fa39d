// Stand-in for Kotlin's collection helpers (obfuscated name): F = toSet, as WorkManager's Constraints.Builder uses it.
package D5;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class f_2 {
    public static Set F(Iterable items) {
        Set set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return Collections.unmodifiableSet(set);
    }
}
