// Stand-in for a Play services internal runnable that reports a result code to a listener.
package results;

public class ResultRunnable implements Runnable {
    public final Object listener;
    public final int code;
    public final int kind;

    public ResultRunnable(Object listener, int code, int kind) {
        this.listener = listener;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
