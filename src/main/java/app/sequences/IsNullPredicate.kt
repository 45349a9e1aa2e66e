/*
 * Stateless singleton predicate that returns true only for null arguments.
 */
package app.sequences

internal object IsNullPredicate : Function1<Any?, Boolean> {
    override fun invoke(it: Any?): Boolean {
        return it == null
    }
}
