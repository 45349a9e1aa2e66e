package app.core;

import tasks.Task2;

/**
 * Completes its task with a result or an error.
 */
public final class TaskCompletionSource2<T> {
    public final Task2<T> task = new Task2<>();

    public void setResult(T result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
