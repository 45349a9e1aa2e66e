/*
 * Applies taps on the settings screen's switch and simple rows. The injection call in init fills
 * the lateinit fields, and every handler and getter depends on it. A switch tap is first checked
 * against the PRO licence and logged. It is then written either as a tile panel flag or under the
 * switch's plain or literal key, and finally mirrored into the row's model and view. A simple tap
 * is logged and dispatched by the row's name to a screen or a dialog.
 */
package app.settings2

import androidx.appcompat.app.AlertDialog
import analytics.AnalyticsTracker
import app.injection.AppModule
import app.launcher.storage.LauncherSettings
import app.launcher.storage.LauncherState
import app.model2.Option
import app.model2.ParcelableSetting
import app.ui.LauncherActions
import app.ui.settings.SettingsTextListener
import app.ui.settings.UserAccountDialog
import com.prilazo.windix11launcherr22.settings.WindowsSettings
import com.prilazo.windix11launcherr22.settings.custom.view.SimplePrefView
import com.prilazo.windix11launcherr22.settings.custom.view.SwitchPrefView
import javax.inject.Inject

/**
 * What WindowsSettings.getPrefHandler() returns: writes the settings behind switch and simple
 * rows, and holds what the row listeners need (settings, tracker, edit dialog, upgrade dialog).
 */
class PersonalizationFragment(@JvmField val windowsSettings: WindowsSettings) {
    /**
     * Set by the injector in init; Kotlin throws UninitializedPropertyAccessException on any read
     * before that.
     */
    @Inject
    lateinit var launcherSettings: LauncherSettings

    @Inject
    lateinit var analyticsHandler: AnalyticsTracker

    @Inject
    lateinit var executor: LauncherActions

    val activity: WindowsSettings
        get() = windowsSettings

    val prefsHelper: LauncherSettings
        get() = launcherSettings

    /**
     * Property initializers run before the init block below, so this dialog is built before
     * injection and takes only windowsSettings.
     */
    val userAccountDialog = UserAccountDialog(windowsSettings)

    init {
        // Runs during construction, so the lateinit fields are set before any handler can use
        // them.
        AppModule.getInjector(windowsSettings).onPersonalizationChanged(this)
    }

    fun prefs(): LauncherSettings = launcherSettings

    fun tracker(): AnalyticsTracker = analyticsHandler

    /** Shown instead of the action when a free user taps a PRO row. */
    fun upgradeDialog(): AlertDialog = AlertDialog.Builder(windowsSettings)
        .setTitle("PRO feature")
        .setMessage("This setting is part of the PRO version.")
        .setPositiveButton("Upgrade") { _, _ -> executor.openPremium() }
        .setNegativeButton("Cancel", null)
        .create()

    /**
     * When literalKey is set it is read with getBoolean2 and key is ignored; default must hold a
     * Boolean or the cast throws.
     */
    fun isOn(pref: WindowsSettings.Pref): Boolean =
        if (pref.literalKey != null) launcherSettings.getBoolean2(pref.literalKey, pref.default as Boolean)
        else launcherSettings.getBoolean(pref.key, pref.default as Boolean)

    /** Tells the launcher to redraw the part a setting changed when it comes back. */
    fun flagRefresh(flag: String?) {
        // A null flag means the setting needs no redraw; otherwise the flag is stored as true in a
        // LauncherState made for this call.
        if (flag != null) LauncherState(windowsSettings).putBoolean2(flag, true)
    }

    /** A switch row (or a switch inside a nested row) flips its setting. */
    fun handleSwitchPref(view: SwitchPrefView, setting: ParcelableSetting) {
        // A setting whose visible is true is held back for users without a PRO licence; null
        // counts as false.
        if (setting.visible == true && !launcherSettings.isProLicensed()) {
            upgradeDialog().show()
            return
        }
        // Logged before the write, so the tap is tracked even if a later step throws.
        tracker().trackPreference(setting.label)
        // The new state is the inverse of the model's enabled, not of the view, so the two must
        // agree: enabled false gives checked true.
        val checked = !setting.enabled
        // A row with no label throws here.
        val label = setting.label!!
        if (WindowsSettings.TILES.contains(label)) {
            launcherSettings.setTilePanelItemEnabled(label, checked)
        } else {
            // first throws NoSuchElementException when no switch has this label, so every non-tile
            // switch row needs an entry in SWITCHES.
            val pref = WindowsSettings.SWITCHES.first { it.label == label }
            if (pref.literalKey != null) launcherSettings.putBoolean2(pref.literalKey, checked)
            else launcherSettings.putBoolean(pref.key, checked)
            // Only key-backed switches set a refresh flag; tile changes set none.
            flagRefresh(pref.refresh)
        }
        // The model and view change only after the write, so a write that throws leaves the row as
        // it was.
        setting.enabled = checked
        view.setChecked(checked)
    }

    /**
     * Both names route to handleSimplePref, so callers using either name get the same behaviour.
     */
    fun onPrefClicked(view: SimplePrefView, item: Option) = handleSimplePref(view, item)

    fun handle(view: SimplePrefView, item: Option) = handleSimplePref(view, item)

    /** A simple row that does something rather than open a sub-page. */
    fun handleSimplePref(view: SimplePrefView, item: Option) {
        tracker().trackPreference(item.name)
        // Names must match exactly; any other name, such as a renamed row, does nothing beyond the
        // tracking above.
        when (item.name) {
            "Notification exclusions" -> windowsSettings.showExcludedApps()
            "Desktop portrait grid" -> app.ui2.GridCountDialog(windowsSettings, view, "Portrait").show()
            "Desktop landscape grid" -> app.ui2.GridCountDialog(windowsSettings, view, "Landscape").show()
            "Reset launcher" -> AlertDialog.Builder(windowsSettings)
                .setTitle("Reset launcher")
                .setMessage("All settings of the launcher are removed and it restarts.")
                .setPositiveButton("Reset", ResetConfirmListener(windowsSettings.searchAdapter))
                .setNegativeButton("Cancel", null)
                .show()
            "Uninstall launcher" -> AlertDialog.Builder(windowsSettings)
                .setTitle("Uninstall launcher")
                .setMessage("Remove the launcher from this device?")
                .setPositiveButton("Uninstall", ConfirmDialogListener(this, 0))
                .setNegativeButton("Cancel", null)
                .show()
            "Wallpapers folder" -> userAccountDialog.showEditDialog(
                "Enter wallpapers folder", launcherSettings.getWallpapersFolder(), SettingsTextListener(userAccountDialog)
            )
        }
    }
}
