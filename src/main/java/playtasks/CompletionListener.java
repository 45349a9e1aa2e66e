package playtasks;

/**
 * Called once a task completes, successfully or not.
 */
public interface CompletionListener {
    void onCompleted(PlayTask task);
}
