package tasks;

import java.util.ArrayList;
import java.util.List;

import playtasks.PlayTask;

/**
 * The result of an in-app update or review request, set once. Listeners wait in listenerQueue and are
 * handed the task by flushListeners once it has completed.
 */
public class Task2<T> implements PlayTask {
    /** A queued listener and the executor it runs on. */
    public interface Entry {
        void dispatch(Task2<?> task);
    }

    public final List<Entry> listenerQueue = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    public synchronized T getResult() {
        return result;
    }

    public void setResult(T value) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
        }
        flushListeners();
    }

    public void setException(Exception error) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            exception = error;
        }
        flushListeners();
    }

    /** Hands the task to each queued listener, if it has completed; the queue is emptied. */
    public void flushListeners() {
        List<Entry> ready;
        synchronized (this) {
            if (!complete) {
                return;
            }
            ready = new ArrayList<>(listenerQueue);
            listenerQueue.clear();
        }
        for (Entry entry : ready) {
            entry.dispatch(this);
        }
    }
}
