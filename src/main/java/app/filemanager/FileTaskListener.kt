package app.filemanager

interface FileTaskListener {
    fun onStarted()
    fun onCompleted()
    fun onCancelled()
    /**
     * throwable may be null, so handlers cannot rely on an exception being attached.
     */
    fun onError(throwable: Throwable?)
}
