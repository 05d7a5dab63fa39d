// Stand-in for a local broadcast registry: receivers (weak keys) mapped to their IntentFilters.
package registry;

import java.util.WeakHashMap;

public class LocalReceiverRegistry {
    public final Object receivers = new WeakHashMap();
}
