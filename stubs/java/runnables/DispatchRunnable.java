// Stand-in for a WorkManager/Firebase internal runnable that hands a payload to a listener.
package runnables;

public class DispatchRunnable implements Runnable {
    public final Object listener;
    public final int kind;
    public final Object payload;

    public DispatchRunnable(Object listener, int kind, Object payload) {
        this.listener = listener;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
    }
}
