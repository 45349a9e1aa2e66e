package app.metrics

/** Posted when storage lacks room for a recycle batch: the same runnable as androidx.activity.d_2 (the task fails). */
typealias SpaceCheckRunnable = androidx.activity.d_2
