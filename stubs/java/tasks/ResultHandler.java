// Stand-in for the Play services Continuation (one of its names).
package tasks;

public interface ResultHandler {
    Object processResponse(ResultValue task) throws Exception;
}
