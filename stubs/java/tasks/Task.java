// Stand-in for the Play services Task as DispatchListener names it (implemented by V3.q_2).
package tasks;

public interface Task {
    boolean isSuccessful();

    Object getResult();
}
