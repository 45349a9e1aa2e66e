package app.prefview

import android.view.View
import com.prilazo.windix11launcherr22.settings.custom.view.NestedSwitchToggleablePrefView

/**
 * Posted after a nested switch row is filled: shows its children only while the row is expanded.
 */
class NestedSwitchRevealRunnable(val view: NestedSwitchToggleablePrefView) : Runnable {
    override fun run() {
        view.rootLayout.visibility = if (view.checked) View.VISIBLE else View.GONE
    }
}
