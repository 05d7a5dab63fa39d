// Stand-in for a Kotlin suspend lambda's base class, as MiscUtils names it: create binds it to its receiver.
package continuations;

import jobs.Resumable;

public abstract class ContinuationBase implements callbacks.BiCallback {
    public abstract Resumable create(Resumable completion, Object receiver);
}
