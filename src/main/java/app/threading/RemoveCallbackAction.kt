/*
 * On any cause, including null, removes the stored runnable from the dispatcher's handler queue.
 */
package app.threading

class RemoveCallbackAction(val dispatcher: HandlerDispatcher,
                           callback: DispatchRunnable) : (Throwable?) -> Unit {
    val callback: Runnable = callback

    override fun invoke(cause: Throwable?) {
        dispatcher.handler.removeCallbacks(callback)
    }
}
