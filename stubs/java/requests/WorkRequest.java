// Stand-in for WorkManager's StartWorkRunnable: start one work spec on a processor.
package requests;

public class WorkRequest implements Runnable {
    public final Object processor;
    public final Object workSpecId;
    public final boolean stop;
    public final int reason;

    public WorkRequest(Object processor, Object workSpecId, boolean stop, int reason) {
        this.processor = processor;
        this.workSpecId = workSpecId;
        this.stop = stop;
        this.reason = reason;
    }

    @Override
    public void run() {
    }
}
