// Stand-in for the Play services SuccessContinuation: then(result) gives the next task.
package V3;

public interface SuccessContinuation {
    q_2 then(Object result) throws Exception;
}
