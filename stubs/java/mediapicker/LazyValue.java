// Stand-in for a media picker library's lazy limit value (ConsentManager's picker form): value()
// gives the default limit, valueFor(kind) the limit of one media kind.
package mediapicker;

public final class LazyValue {
    public final Object owner;
    public final int selector;

    public LazyValue(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    public Object value() {
        return Long.MAX_VALUE;
    }

    public Object valueFor(Object kind) {
        return Long.MAX_VALUE;
    }
}
