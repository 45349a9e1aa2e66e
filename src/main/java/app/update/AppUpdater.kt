/*
 * Asks the inherited appUpdateManager for update info and starts an update for the given activity.
 * appUpdateManager must be assigned before either method runs. The info result reaches
 * UpdateListener on the main thread.
 */
package app.update

import android.content.IntentSender
import androidx.appcompat.app.AppCompatActivity
import appupdate.AppUpdateInfo
import app.startmenu.UpdateListener
import tasks.OnUpdateCompleteListener
import tasks.TaskExecutors

class AppUpdater(val activity: AppCompatActivity) : UpdateBase() {
    fun requestUpdateInfo() {
        val appUpdateInfoTask = appUpdateManager.requestUpdateInfo()
        val listener = UpdateListener(this)
        val executor = TaskExecutors.mainThread
        // Queue the success listener on the main thread, then deliver at once if the task has already finished
        appUpdateInfoTask.listenerQueue.add(OnUpdateCompleteListener(executor, listener))
        appUpdateInfoTask.flushListeners()
    }

    /**
     * A SendIntentException is caught and only printed, so a failed launch leaves the caller with
     * no signal.
     */
    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager.startUpdate(appUpdateInfo, activity)
        } catch (exception: IntentSender.SendIntentException) {
            exception.printStackTrace()
        }
    }
}
