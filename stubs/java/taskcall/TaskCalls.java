// Stand-in for the Play services Tasks: call() runs the callable on the executor and completes the task with it.
package taskcall;

import V3.q_2;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskCalls {
    public static q_2 call(Executor executor, Callable callable) {
        q_2 task = new q_2();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public static q_2 forResult(Object value) {
        return q_2.forResult(value);
    }
}
