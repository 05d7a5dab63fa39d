// Stand-in for a library Pair (first, second).
package holders;

public class ObjectPair {
    public Object first;
    public Object second;
}
