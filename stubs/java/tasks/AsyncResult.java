// Stand-in for the Play services Task as MultiCallback names it (implemented by V3.q_2).
package tasks;

public interface AsyncResult {
    boolean isSuccess();

    Object getValue();
}
