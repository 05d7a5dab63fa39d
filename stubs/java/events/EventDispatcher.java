// Stand-in for WorkManager's SettableFuture of OperationImpl: told the final state or the error.
package events;

public class EventDispatcher {
    public Object state;
    public Throwable error;

    public void dispatchState(Object state) {
        this.state = state;
    }

    public void dispatchError(Throwable error) {
        this.error = error;
    }
}
