// Stand-in for WorkManager's serial task executor under the name the decompiled code casts to.
package app.data;

public interface TaskQueue extends executors.TaskExecutor {
    void enqueue(Runnable task);
}
