/*
 * Swaps the settings search field's icon as its text changes. The field shows the close icon while
 * it holds any text and the search icon when it is empty.
 */
package app.settings2

import android.text.Editable
import android.text.TextWatcher
import app.accessibility.AppUtils
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.settings.WindowsSettings

class SearchTextWatcher(val windowsSettings: WindowsSettings) : TextWatcher {
    /**
     * Only the final text decides the icon, so the earlier hooks do nothing.
     */
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // Any non-empty text, even one space, shows the close icon. Only an empty field brings the
        // search icon back.
        if (editable.toString().length > 0) {
            AppUtils.loadImageRes(
                windowsSettings.windowsSettingsBinding.searchIcon,
                R.drawable.ic_baseline_close_24
            )
        } else {
            AppUtils.loadImageRes(
                windowsSettings.windowsSettingsBinding.searchIcon,
                R.drawable.ic_outline_search_24
            )
        }
    }
}
