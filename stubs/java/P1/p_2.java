// Stand-in for androidx.work.impl.WorkManagerImpl (obfuscated P1.p_2): P(context) is getInstance, k enqueues.
// Each request's worker is built with its input data and run on a background executor; its state and
// result are recorded by id, and cancelWorkById stops it.
package P1;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import O1.u_2;

/**
 * Work starts as soon as a pool thread takes it, because the spec's constraints (j) are never read
 * here, unlike WorkManager, which holds work until they are met. A worker class without a
 * (Context, WorkerParameters) constructor, or one that throws, is recorded as FAILED with a
 * failure result, and a CANCELLED state is never overwritten.
 */
public final class p_2 {
    private static p_2 instance;
    public final Context context;
    public final ExecutorService executor = Executors.newCachedThreadPool();
    /** ENQUEUED, RUNNING, SUCCEEDED, FAILED or CANCELLED by work id. */
    public final Map<UUID, String> states = new ConcurrentHashMap<>();
    public final Map<UUID, ListenableWorker.Result> results = new ConcurrentHashMap<>();
    private final Map<UUID, Future<?>> futures = new ConcurrentHashMap<>();
    private final Map<UUID, ListenableWorker> workers = new ConcurrentHashMap<>();

    private p_2(Context context) {
        this.context = context;
    }

    public static synchronized p_2 P(Context context) {
        if (instance == null) {
            instance = new p_2(context.getApplicationContext());
        }
        return instance;
    }

    public void k(u_2 request) {
        UUID id = request.id;
        states.put(id, "ENQUEUED");
        futures.put(id, executor.submit(() -> run(request)));
    }

    private void run(u_2 request) {
        UUID id = request.id;
        if ("CANCELLED".equals(states.get(id))) {
            return;
        }
        states.put(id, "RUNNING");
        try {
            ListenableWorker worker = (ListenableWorker) request.spec.workerClass
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(id, request.spec.e));
            workers.put(id, worker);
            ListenableWorker.Result result = worker.startWork();
            results.put(id, result);
            if (!"CANCELLED".equals(states.get(id))) {
                states.put(id, "SUCCESS".equals(result.kind) ? "SUCCEEDED" : "FAILED");
            }
        } catch (Throwable e) {
            Log.e("WorkManager", "work " + id + " failed", e);
            results.put(id, ListenableWorker.Result.failure());
            if (!"CANCELLED".equals(states.get(id))) {
                states.put(id, "FAILED");
            }
        } finally {
            workers.remove(id);
        }
    }

    public void cancelWorkById(UUID id) {
        states.put(id, "CANCELLED");
        ListenableWorker worker = workers.get(id);
        if (worker != null) {
            worker.stopped = true;
        }
        Future<?> future = futures.get(id);
        if (future != null) {
            future.cancel(true);
        }
    }
}
