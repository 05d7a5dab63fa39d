// Stand-in for WorkManager's TaskExecutor (only passed along).
package executors;

public interface TaskExecutor {
}
