// Stand-in for the Play services Task as a continuation sees it (implemented by V3.q_2).
package tasks;

public interface ResultValue {
    boolean isSuccess();

    Object getValue();
}
