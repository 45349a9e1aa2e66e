package app.progress

/** Posted by a file task to end it as cancelled: the same runnable as app.metrics.CompletionRunnable. */
typealias TaskStopRunnable = app.metrics.CompletionRunnable
