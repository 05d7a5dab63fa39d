// Stand-in for the Play services Task as ResultDispatcher names it (implemented by V3.q_2).
package tasks;

public interface AdLoadResult {
    boolean isSuccessful();
}
