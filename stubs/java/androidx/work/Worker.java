// Stand-in for androidx.work.Worker: a worker whose synchronous doWork runs on WorkManager's background executor.
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public abstract Result doWork();

    @Override
    public Result startWork() {
        return doWork();
    }
}
