package app.callbacks

/** Posted by a file task to end it as cancelled: the same runnable as app.metrics.CompletionRunnable. */
typealias ErrorCallback = app.metrics.CompletionRunnable
