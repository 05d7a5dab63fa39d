// Stand-in for an ads settable future.
package futures;

public class ResultFuture {
    public Object value;
}
