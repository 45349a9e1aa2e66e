package app.launcher.base

import androidx.lifecycle.Observer

/**
 * Observes MyApplication.panelChanges, which MyApplication.NotificationReceiver posts for each
 * newly stored notification: the notification centre and the side panel's recent apps are
 * refreshed.
 */
class PanelObserver(private val activity: BaseLauncherActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.notificationPanel.refreshNotifications()
        activity.baseBinding.smartPanel.refreshRecentApps()
    }
}
