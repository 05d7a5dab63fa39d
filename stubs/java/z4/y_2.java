// Stand-in for Guava's ImmutableList (obfuscated z4.y_2): q(x) is of(x).
package z4;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class y_2 extends AbstractList {
    private final List items;

    /**
     * Null elements are accepted here; Guava's ImmutableList rejects them with
     * NullPointerException.
     */
    private y_2(Collection items) {
        this.items = Collections.unmodifiableList(new ArrayList(items));
    }

    public static y_2 q(Object item) {
        return new y_2(Collections.singletonList(item));
    }

    public static y_2 copyOf(Collection items) {
        return items instanceof y_2 ? (y_2) items : new y_2(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
