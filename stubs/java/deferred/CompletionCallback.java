// Stand-in for the coroutine handler that completes a future when its Deferred finishes, as MiscUtils names it.
package deferred;

import futures.FutureCompleter;
import jobs.DeferredJob;

public final class CompletionCallback {
    public final FutureCompleter completer;
    public final DeferredJob job;

    public CompletionCallback(FutureCompleter completer, DeferredJob job) {
        this.completer = completer;
        this.job = job;
    }

    public void invoke(Throwable cause) {
        if (cause != null) {
            completer.future.delegate.setException(cause);
        } else {
            completer.future.delegate.set(job.getCompleted());
        }
    }
}
