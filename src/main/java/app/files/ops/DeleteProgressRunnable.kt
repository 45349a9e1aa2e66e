package app.files.ops

import java.io.File

/**
 * Posted by the permanent delete for each entry inside a folder: shows its name and refreshes the
 * counters.
 */
class DeleteProgressRunnable(private val task: FileDeleteTask, private val file: File) : Runnable {
    override fun run() {
        task.setCurrentFile(file.name)
        task.updateProgress()
        task.updateDone()
        task.updateRemaining()
    }
}
