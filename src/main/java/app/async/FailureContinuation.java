/*
 * A result handler tied to a scope and frame that answers any failure by cancelling with that
 * error as the cause, returning that call's result.
 */
package app.async;

import app.coroutines.Frame;
import app.coroutines.Scope;

import app.handlers.ResultHandler;

public final class FailureContinuation extends ResultHandler {
    public FailureContinuation(Scope scope, Frame frame) {
        super(scope, frame);
    }

    @Override // app.handlers.ResultHandler
    public boolean handleFailure(Throwable error) {
        return cancelWithCause(error);
    }
}
