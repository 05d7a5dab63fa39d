/*
 * Declares one emit operation that passes a value and a continuation object.
 */
package app.flow;

import continuation.ContinuationImpl;

public interface FlowCollector {
    Object emit(Object obj, ContinuationImpl continuation);
}
