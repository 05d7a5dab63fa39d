// Stand-in for androidx.work.ListenableWorker: the base of the app's workers; P1.p_2 builds it with its
// input data and id and calls startWork on a background thread.
package androidx.work;

import android.content.Context;

import java.util.UUID;

import O1.h_2;

public abstract class ListenableWorker {
    private final Context context;
    private final WorkerParameters params;
    public volatile boolean stopped;

    public ListenableWorker(Context context, WorkerParameters params) {
        this.context = context;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return context;
    }

    public final h_2 getInputData() {
        return params.inputData;
    }

    public final UUID getId() {
        return params.id;
    }

    public final boolean isStopped() {
        return stopped;
    }

    /** Runs the work on the calling (background) thread and gives its result. */
    public abstract Result startWork();

    // Stand-in for ListenableWorker.Result; a() is the obfuscated success().
    public static class Result {
        public final String kind;

        Result(String kind) {
            this.kind = kind;
        }

        public static Result a() {
            return success();
        }

        public static Result success() {
            return new Result("SUCCESS");
        }

        public static Result failure() {
            return new Result("FAILURE");
        }

        public static Result retry() {
            return new Result("RETRY");
        }

        @Override
        public String toString() {
            return kind;
        }
    }
}
