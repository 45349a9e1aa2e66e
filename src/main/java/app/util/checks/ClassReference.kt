/*
 * Wraps a Java Class as a ClassContainer; two instances are equal when they hold the same Class,
 * and hashCode follows that.
 */
package app.util.checks

class ClassReference(@JvmField val jClass: Class<*>) : ClassContainer {
    override fun referencedClass(): Class<*> = jClass

    override fun equals(other: Any?): Boolean =
        other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
        jClass.toString() + " (Kotlin reflection is not available)"
}
