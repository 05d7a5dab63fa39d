// Stand-in for the Play services Continuation (one of its names).
package tasks;

public interface Listener {
    Object then(Result task) throws Exception;
}
