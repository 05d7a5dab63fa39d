/*
 * Runs a stored suspend block against a FlowStep built from itself, a last-value holder and the
 * caller's collector, then reports whether the block suspended.
 */
package app.flow;

import app.async.Sentinels;

import stdlib.Unit;

import intrinsics.CoroutineSingletons;

import continuation.SuspendFrame;

import refs.ObjectRef;

import blocks.SuspendBlock;

public final class FlowDelegate implements FlowBlock {
    public final SuspendBlock block;

    public FlowDelegate(SuspendBlock block) {
        this.block = block;
    }

    @Override
    public final Object collect(FlowCollector collector, SuspendFrame continuation) {
        // Holds the last value seen, starting at the null sentinel
        ObjectRef last = new ObjectRef();
        last.element = Sentinels.nullSentinel;
        FlowStep flow = new FlowStep(this, last, collector);
        Object result = block.invoke(flow, continuation);
        // The suspended marker is passed up unchanged so the caller stays suspended; any other
        // block result is dropped and Unit returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}
