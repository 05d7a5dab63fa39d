// Stand-in for Kotlin's EmptySet (obfuscated name): I is the instance.
package D5;

import java.util.Collections;
import java.util.Set;

public final class q_2 {
    public static final Set I = Collections.emptySet();
}
