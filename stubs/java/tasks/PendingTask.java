// Stand-in for the Play services Task as some callers name it (tasks.PendingTask): the base of V3.q_2.
package tasks;

public abstract class PendingTask {
    public boolean canceled;

    public abstract boolean isSuccessful();

    public abstract Exception getException();
}
