/*
 * Continuation step that records the value it resumes with and hands itself back to its owner.
 */
package app.async;

import app.continuation.ContinuationBase;

public final class ResumableContinuation extends ContinuationBase {
    public final ContinuationOwner owner;
    public Object result;
    /**
     * Its high bit is set on every resume, while the low bits are left as they are.
     */
    public int state;

    public ResumableContinuation(ContinuationOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // app.continuation.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Set the high bit to mark this continuation as being resumed
        this.state |= Integer.MIN_VALUE;
        // The owner gets this object itself, so the stored result and state go with the call.
        return this.owner.resume(null, this);
    }
}
