/*
 * Holds the saved locals and step label of one suspended call; on resume it stores the result,
 * sets the top bit of label and calls back into c2_2.g with this frame.
 */
package app.flow;

import channels.FlowSource;

import channels.FlowTarget;

import coroutines.Continuation;

import continuation.ContinuationImpl;

import com.google.android.gms.internal.measurement.c2_2;

public final class SignInContinuation extends ContinuationImpl {
    public boolean flag;
    public FlowCollector collector;
    public FlowSource source;
    public FlowTarget target;
    public Object value;
    public int label;

    public SignInContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= 0x80000000;
        return c2_2.g(null, null, false, this);
    }
}
