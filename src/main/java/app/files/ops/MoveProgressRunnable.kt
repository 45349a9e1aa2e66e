package app.files.ops

import java.io.File

/**
 * Posted by the move task after each item was moved: refreshes the counters.
 */
class MoveProgressRunnable(private val task: FileMoveTask, private val file: File) : Runnable {
    override fun run() {
        task.updateProgress()
        task.updateDone()
        task.updateRemaining()
    }
}
