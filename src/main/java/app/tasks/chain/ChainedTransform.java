/*
 * Same-type Transform stage built from any m8.b_2 upstream.
 */
package app.tasks.chain;

public final class ChainedTransform<T> extends Transform<T, T> {
    public ChainedTransform(m8.b_2 source) {
        super(source);
    }
}
