// Stand-in for a Play services result record: a status code and its payload.
package results;

public class Result {
    public int code;
    public Object payload;
}
