/*
 * Shared click handler where type decides the owner's class. Type 0 delegates to StartMenuHost, 1
 * dismisses the recycle bin properties dialog, and any other type switches the start menu pager to
 * page 1 without animation.
 */
package app.startmenu

import android.view.View
import app.recyclebin.ui.RecycleBinPropertiesDialog
import app.startmenu2.PinnedFragment
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity

class StartMenuClickListener(private val owner: Any, private val type: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> (owner as StartMenuHost).handleClick()
            1 -> {
                val dialog = owner as RecycleBinPropertiesDialog
                dialog.dismiss()
            }
            else -> {
                val fragment = owner as PinnedFragment
                // requireActivity throws if the fragment is detached, and the cast assumes the
                // host is StartMenuActivity.
                val activity = fragment.requireActivity() as StartMenuActivity
                activity.startMenuActivityBinding.pager.setCurrentItem(1, false)
            }
        }
    }
}
