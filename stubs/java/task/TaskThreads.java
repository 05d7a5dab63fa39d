// Stand-in for the Play services TaskExecutors: MAIN runs on the main thread.
package task;

import java.util.concurrent.Executor;

public final class TaskThreads {
    public static final Executor MAIN = V3.q_2.MAIN;
}
