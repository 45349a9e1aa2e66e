package app.threading

import kotlinx.coroutines.CancellableContinuation

class DispatchRunnable(val scheduler: CancellableContinuation<Unit>,
                       val target: HandlerDispatcher) : Runnable {
    /**
     * Runs the continuation on whatever thread executes this runnable.
     */
    override fun run() {
        // Resumes the continuation directly, without dispatching again
        with(scheduler) { target.resumeUndispatched(Unit) }
    }
}
