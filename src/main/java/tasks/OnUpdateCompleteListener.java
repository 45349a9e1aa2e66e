package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

/**
 * Queued listener that receives a task's result on its executor, only when the task succeeded.
 */
public final class OnUpdateCompleteListener<T> implements Task2.Entry {
    public final Executor executor;
    public final OnSuccessListener<? super T> listener;

    public OnUpdateCompleteListener(Executor executor, OnSuccessListener<? super T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void dispatch(final Task2<?> task) {
        if (task.isSuccessful()) {
            executor.execute(() -> listener.onSuccess((T) task.getResult()));
        }
    }
}
