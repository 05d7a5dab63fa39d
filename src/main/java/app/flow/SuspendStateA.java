/*
 * Saves the step and result of a suspended call to the stored block's consume; on resume it
 * records the result, sets label's top bit and re-enters consume with this frame.
 */
package app.flow;

import blocks.SuspendBlock;

import channels.ResultHolder;

import continuation.ContinuationImpl;

public final class SuspendStateA extends ContinuationImpl {
    public final SuspendBlock block;
    public Object result;
    public int label;
    public ResultHolder receiver;

    public SuspendStateA(SuspendBlock block, ContinuationImpl completion) {
        super(completion);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return block.consume(null, this);
    }
}
