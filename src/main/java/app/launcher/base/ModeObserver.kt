package app.launcher.base

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer

/**
 * Observes MyApplication.modeChanges: applies the side panel's swipe lock mode from the settings
 * again, as onResume does when asked to.
 */
class ModeObserver(private val activity: BaseLauncherActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val lockMode = if (activity.launcherSettings.isSwipeEnabled()) {
            DrawerLayout.LOCK_MODE_UNLOCKED
        } else {
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        }
        activity.baseBinding.rightDrawer.setDrawerLockMode(lockMode, GravityCompat.START)
    }
}
