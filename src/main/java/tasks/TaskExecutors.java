package tasks;

import java.util.concurrent.Executor;

/**
 * Executors the task listeners run on.
 */
public final class TaskExecutors {
    /** Runs on the main thread. */
    public static final Executor mainThread = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;

    private TaskExecutors() {
    }
}
