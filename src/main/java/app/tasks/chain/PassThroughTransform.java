/*
 * Final m8.b_2 subclass that adds no members of its own.
 */
package app.tasks.chain;

public final class PassThroughTransform<T> extends m8.b_2<T> {
}
