package app.listeners

import android.view.View
import app.startmenu2.AllAppsFragment
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity

/**
 * The "Back" button of the start menu's All apps page: returns the pager to the pinned page, the
 * mirror of StartMenuClickListener's "All apps" button.
 */
class FileBrowserClickListener(private val fragment: AllAppsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.requireActivity() as StartMenuActivity
        activity.startMenuActivityBinding.pager.setCurrentItem(0, false)
    }
}
