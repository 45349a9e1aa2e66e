/*
 * Transform stage from T to R, taking a SameTypeTransform upstream.
 */
package app.tasks.chain;

public final class PairTransform<T, R> extends Transform<T, R> {
    public PairTransform(SameTypeTransform source) {
        super(source);
    }
}
