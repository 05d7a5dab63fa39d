// Stand-in for the Play services Continuation: then(task) gives the next value (or a q_2 for continueWithTask).
package V3;

public interface Continuation {
    Object then(q_2 task) throws Exception;
}
