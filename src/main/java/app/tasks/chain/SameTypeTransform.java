/*
 * Same-type Transform stage that accepts only a NestedTransform upstream.
 */
package app.tasks.chain;

public final class SameTypeTransform<T> extends Transform<T, T> {
    public SameTypeTransform(NestedTransform source) {
        super(source);
    }
}
