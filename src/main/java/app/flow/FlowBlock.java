/*
 * Declares one collect operation taking a collector and a suspension frame.
 */
package app.flow;

import continuation.SuspendFrame;

public interface FlowBlock {
    Object collect(FlowCollector collector, SuspendFrame continuation);
}
