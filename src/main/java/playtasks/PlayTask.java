package playtasks;

/**
 * A task of the in-app update and review requests, as its completion listeners see it.
 */
public interface PlayTask {
    boolean isComplete();

    boolean isSuccessful();

    Exception getException();
}
