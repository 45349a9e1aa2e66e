package app.tasks.chain;

/**
 * Base for chain steps from T to R. The upstream source is not referenced afterwards.
 */
public abstract class Transform<T, R> extends m8.b_2<R> {
    // the upstream source is accepted but not kept
    public Transform(m8.b_2<T> source) {
    }
}
