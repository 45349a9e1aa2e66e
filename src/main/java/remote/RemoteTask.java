package remote;

import app.core.TaskCompletionSource2;

/**
 * A request to a store service, run once the service is connected. A failure completes its task with
 * the error.
 */
public abstract class RemoteTask implements Runnable {
    public final TaskCompletionSource2 source;

    protected RemoteTask(TaskCompletionSource2 source) {
        this.source = source;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            fail(e);
        }
    }

    public final void fail(Exception e) {
        if (source != null) {
            source.setException(e);
        }
    }
}
