// Stand-in for retrofit2's ExecutorCallbackCall: a call whose callbacks run on an executor.
package http;

import java.util.concurrent.Executor;

public class ExecutorWrapper {
    public final Executor executor;
    public final Object delegate;

    public ExecutorWrapper(Executor executor, Object delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }
}
