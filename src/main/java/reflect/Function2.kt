/*
 * Extends Callable2 and TypedFunction with function-only modifier flags: external, infix, inline
 * and operator.
 */
package reflect

import app.util.TypedFunction

public interface Function2<out R> : Callable2<R>, TypedFunction<R> {
    public val isExternal: Boolean
    public val isInfix: Boolean
    public val isInline: Boolean
    public val isOperator: Boolean
    public override val isSuspend: Boolean
}
