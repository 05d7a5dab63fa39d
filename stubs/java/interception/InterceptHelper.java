// Stand-in for Kotlin's continuation interception, as MiscUtils names it: no dispatcher here, so it is unchanged.
package interception;

import jobs.Resumable;

public final class InterceptHelper {
    public static Resumable intercepted(Resumable continuation) {
        return continuation;
    }
}
