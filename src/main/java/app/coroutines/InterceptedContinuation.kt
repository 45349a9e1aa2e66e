/*
 * Routes a continuation through its context's ContinuationInterceptor once and caches the result
 * for later calls; releaseIntercepted hands that cached wrapper back to the interceptor and stores
 * ReleasedContinuation in its place. The context is fixed at construction and defaults to the
 * completion's context.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class InterceptedContinuation: BaseContinuation {

  private val _context: CoroutineContext?

  constructor(completion: Continuation<Any?>?, _context: CoroutineContext?): super(completion){
    this._context = _context
  }

  constructor(completion: Continuation<Any?>?): this(completion, completion?.context)

  override val context: CoroutineContext
    get() = _context!!

  @Transient
  private var intercepted: Continuation<Any?>? = null

  fun intercepted(): Continuation<Any?> {
    // With no interceptor in the context, the continuation itself is cached. This means later
    // calls return it without looking up the interceptor again.
    return intercepted ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this).also {
      intercepted = it
    }
  }

  override fun releaseIntercepted() {
    val intercepted = intercepted
    // A cached value equal to this means no interceptor wrapped it, so there is nothing to
    // release.
    if (intercepted != null && intercepted !== this) {
      context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
    }
    this.intercepted = ReleasedContinuation
  }
}
