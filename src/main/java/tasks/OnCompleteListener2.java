package tasks;

import java.util.concurrent.Executor;

import playtasks.CompletionListener;

/**
 * Queued listener that is handed the completed task on its executor, whatever the outcome.
 */
public final class OnCompleteListener2<T> implements Task2.Entry {
    public final Executor executor;
    public final CompletionListener listener;

    public OnCompleteListener2(Executor executor, CompletionListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void dispatch(final Task2<?> task) {
        executor.execute(() -> listener.onCompleted(task));
    }
}
