// Stand-in for an optional value (the ads signal source state).
package optional;

public class Maybe {
    public final Object value;

    public Maybe(Object value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public Object get() {
        return value;
    }
}
