package app.filemanager

interface FileTaskListener {
    fun onStarted()
    fun onCompleted()
    fun onCancelled()
    /**
     * throwable may be null, so handlers cannot rely on an exception being attached.
     */
    fun onError(throwable: Throwable?)

    /**
     * The task finished. Implementations do their finishing work (refresh, share the zip, count the
     * use) in onCancelled, and TaskProgressDialog.onCancelled reports a cancel through onStarted.
     */
    fun onSuccess() = onCancelled()

    /**
     * A progress step; the implementations leave onCompleted empty for it.
     */
    fun refresh() = onCompleted()
}
