package app.taskbar

import app.accessibility.AccessibilityCallback
import com.prilazo.windix11launcherr22.taskbar.TaskbarView

/**
 * Answer to the accessibility disclosure the taskbar's Task View button shows first: once accepted,
 * Task View goes on as a second tap would, to the recent-apps licence check.
 */
class DisclosureCallback(private val taskbarView: TaskbarView) : AccessibilityCallback {
    override fun a() {
        val activity = taskbarView.baseLauncherActivity
        if (activity.launcherSettings.getBoolean2("hasRecentAppsWidgetLicense", false)) {
            activity.externalActions.enableRecentKeys(activity)
        } else {
            activity.externalActions.openRecentWidgetPurchase()
        }
    }

    override fun onDisclosureDismissed() {}
}
