package app.update

import android.content.IntentSender
import androidx.appcompat.app.AppCompatActivity
import appupdate.AppUpdateInfo
import tasks.OnSuccessListenerEntry
import tasks.TaskExecutors

class AppUpdater(val activity: AppCompatActivity) : UpdateBase() {
    /**
     * The update info arrives asynchronously, and the listener runs on the main thread.
     */
    fun requestUpdateInfo() {
        val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()
        val listener = androidx.constraintlayout.core.state.a_2(this)
        val executor = TaskExecutors.MAIN_THREAD
        // Queue the success listener on the main thread, then deliver at once if the task has already finished
        appUpdateInfoTask.listenerQueue.add(OnSuccessListenerEntry(executor, listener))
        appUpdateInfoTask.flushIfComplete()
    }

    /**
     * A SendIntentException from launching the flow is only logged, so the caller gets no signal
     * that the flow failed.
     */
    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlow(appUpdateInfo, activity)
        } catch (exception: IntentSender.SendIntentException) {
            exception.printStackTrace()
        }
    }
}
