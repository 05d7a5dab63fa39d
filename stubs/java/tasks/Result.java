// Stand-in for the Play services Task as TypedWrapper names it (implemented by V3.q_2).
package tasks;

public interface Result {
    boolean succeeded();
}
