// Stand-in for a UMP value triple (also its app info: package, publisher, version).
package holders;

public class ValueTriple {
    public Object first;
    public Object second;
    public Object third;

    public ValueTriple(int kind) {}

    public ValueTriple(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
