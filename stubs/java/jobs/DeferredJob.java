// Stand-in for a coroutine Deferred, as MiscUtils names it.
package jobs;

import deferred.CompletionCallback;

public interface DeferredJob {
    Object getCompleted();

    void invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, CompletionCallback handler);
}
