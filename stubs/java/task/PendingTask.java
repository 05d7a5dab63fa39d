// Stand-in for the Play services Task as Start names it (task.PendingTask; implemented by V3.q_2).
package task;

import java.util.concurrent.Executor;

public interface PendingTask {
    PendingTask continueWithTask(Executor executor, Object continuation);

    PendingTask onSuccessTask(Executor executor, Object continuation);

    PendingTask addOnCompleteListener(Object listener);

    PendingTask addOnFailureListener(Executor executor, Object listener);
}
