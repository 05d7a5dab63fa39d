// Stand-in for the Play services Continuation (one of its names).
package tasks;

public interface TaskContinuation {
    Object then(PendingTask task) throws Exception;
}
