/*
 * Handles taps on an editable-value preference row. The tap is tracked by item name with no pro
 * check. The Name and Email entries then open the shared edit dialog, prefilled with the stored
 * value, and pass a listener bound to this row's view that receives the result.
 */
package app.settings.adapter

import app.settings2.track
import app.settings2.getUserName
import android.view.View
import app.binding.ShowValueEditTextPrefBinding
import app.model2.ShowValueEditTextPrefObj
import app.settings2.UserEmailListener
import app.settings2.UserNameListener
import com.prilazo.win11xlauncher.release.R

class ShowValueEditTextClickListener(val settings: PreferenceAdapter, val showValueEditTextBinding: ShowValueEditTextPrefBinding, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = settings.prefListener
        val item5 = showValueEditTextBinding.prefView
        val item2 = settings.items[position] as ShowValueEditTextPrefObj
        val handler = item.getPrefHandler()

        handler.tracker().track(item2.name.toString())
        // Email falls back to the literal "User email" when nothing is stored; other names do
        // nothing.
        when (item2.name) {
            "Name" -> handler.userAccountDialog.showEditDialog(
                "Enter user name",
                handler.prefs().getUserName(),
                UserNameListener(handler, item5))
            "Email" -> handler.userAccountDialog.showEditDialog("Enter user email", handler.prefs().getString(R.string.START_MENU_USER_EMAIL, "User email"), UserEmailListener(handler, item5))
        }
    }
}
