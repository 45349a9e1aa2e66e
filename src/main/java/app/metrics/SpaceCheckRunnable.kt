package app.metrics

/** Posted when storage lacks room for a recycle batch: the same runnable as app.filemanager.RecycleLowSpaceRunnable (the task fails). */
typealias SpaceCheckRunnable = app.filemanager.RecycleLowSpaceRunnable
