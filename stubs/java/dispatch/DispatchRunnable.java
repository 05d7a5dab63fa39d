// Stand-in for a measurement task: does nothing.
package dispatch;

public class DispatchRunnable implements Runnable {
    public DispatchRunnable(int kind, Object owner) {}

    @Override
    public void run() {}
}
