// Stand-in for the coroutine dispatch helper, as MiscUtils names it: resumes the continuation with the value.
package dispatch;

import jobs.Resumable;

public final class DispatchHelper {
    public static void resumeCancellableWith(Resumable continuation, Object value) {
        continuation.resumeWith(value);
    }
}
