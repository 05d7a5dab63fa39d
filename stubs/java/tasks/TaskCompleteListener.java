// Stand-in for the Play services OnCompleteListener (one of its names).
package tasks;

public interface TaskCompleteListener {
    void onComplete(PendingTask task);
}
