package app.files.ops

import app.filemanager.TaskProgressDialog
import com.prilazo.win11xlauncher.release.R

/**
 * Posted by a zip task when storage lacks room for the output: the task fails.
 */
class LowSpaceRunnable(private val task: TaskProgressDialog) : Runnable {
    override fun run() {
        task.onFailed(task.context.getString(R.string.failed))
    }
}
