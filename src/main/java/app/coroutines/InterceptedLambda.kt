/*
 * Base for suspend lambdas built on InterceptedContinuation that reports its arity through
 * FunctionBase. When created without a completion, it renders as a lambda via Reflection instead
 * of the continuation's own text.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class InterceptedLambda(override val arity: Int, completion: Continuation<Any?>?) : InterceptedContinuation(completion), FunctionBase<Any?> {

    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
            if (completion == null)
                Reflection.renderLambdaToString(this)
            else
                super.toString()
}
