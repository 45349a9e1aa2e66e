/*
 * Same-type Transform stage that accepts only a ChainedTransform upstream.
 */
package app.tasks.chain;

public final class NestedTransform<T> extends Transform<T, T> {
    public NestedTransform(ChainedTransform source) {
        super(source);
    }
}
