package app.startmenu

/** Posted by a file task to end it as cancelled: the same runnable as app.metrics.CompletionRunnable. */
typealias TaskCancelRunnable = app.metrics.CompletionRunnable
