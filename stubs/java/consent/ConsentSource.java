// Stand-in for a UMP value source.
package consent;

public class ConsentSource {
    public Object value;

    public Object get() {
        return value;
    }
}
