/*
 * Marks a Callable2 as a property, with V as its result type.
 */
package reflect

public interface Property<out V> : Callable2<V>
