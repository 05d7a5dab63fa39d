/*
 * Suspension frame for a FlowStep: on resume it stores the value, sets label's top bit and calls
 * flow.invoke again with itself.
 */
package app.flow;

import continuation.ContinuationImpl;

public final class SuspendStateB extends ContinuationImpl {
    public final FlowStep flow;
    public int label;
    public Object value;

    public SuspendStateB(FlowStep block, ContinuationImpl completion) {
        super(completion);
        this.flow = block;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= 0x80000000;
        return flow.invoke(null, this);
    }
}
