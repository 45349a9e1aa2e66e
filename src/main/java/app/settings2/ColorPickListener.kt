/*
 * Applies a picked accent color. It stores the color string in the ACCENT_COLOR preference and
 * paints the preference's GradientDrawable swatch with the parsed color. When the settings screen
 * is in sidebar mode 3 with the Colors category open, it shows that category again. It always ends
 * by refreshing the settings panel.
 */
package app.settings2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.settings.WindowsSettings
import com.prilazo.windix11launcherr22.settings.custom.view.ColorPrefView
import widgets.ColorSelectionListener

class ColorPickListener(
    val fragment: PersonalizationFragment,
    val colorPrefView: ColorPrefView
) : ColorSelectionListener {
    override fun onColorSelected(str: String?) {
        fragment.prefsHelper.putStringByResId(R.string.ACCENT_COLOR, str!!)
        (colorPrefView.colorView.getDrawable() as GradientDrawable).setColor(Color.parseColor(str))
        val windowsSettings: WindowsSettings = fragment.windowsSettings
        // Both conditions must hold. With any other mode or category, only the panel refresh below
        // runs.
        if (windowsSettings.sidebarMode == 3 && windowsSettings.sidebarCategory == "Colors") {
            windowsSettings.showSidebarCategory("Colors")
        }
        fragment.windowsSettings.settingsPanel.refresh()
    }
}
