// Stand-in for the UMP screen info of a request.
package shared;

public class Tuple4 {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
