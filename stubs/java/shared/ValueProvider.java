// Stand-in for a UMP dependency provider of a fixed value.
package shared;

public class ValueProvider {
    public final int kind;
    public final Object value;

    public ValueProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
