/*
 * Background Worker that does no work: doWork returns ListenableWorker.Result.a() as soon as
 * WorkManager runs it.
 */
package prisavan.msgatiplus.Temp;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class NotificationWorker extends Worker {
    @Override // androidx.work.Worker
    public final ListenableWorker.Result doWork() {
        return ListenableWorker.Result.a();
    }

    public NotificationWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }
}
