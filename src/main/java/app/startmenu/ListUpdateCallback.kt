package app.startmenu

/** Posted by a file task to end it as cancelled: the same runnable as app.metrics.CompletionRunnable. */
typealias ListUpdateCallback = app.metrics.CompletionRunnable
