/*
 * Shows a small popup with shut-down and restart rows for the start menu. Construction injects the
 * settings, inflates and binds the layout, chooses white or black icons from the theme and
 * registers the popup as click listener for both rows. Each click closes the popup and shows a
 * coming-soon toast through the host activity.
 */
package app.launcher.menu

import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.accessibility.AppUtils
import app.binding.CardItemBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.base.AnchoredPopupWindow
import app.launcher.storage.LauncherSettings

import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity

class PowerMenu(startMenuActivity: StartMenuActivity) :
    AnchoredPopupWindow(startMenuActivity), View.OnClickListener {

    /**
     * Kept only as the context for the toasts shown in onClick.
     */
    private val hostActivity: AppCompatActivity = startMenuActivity

    // injected dependency (field injection)
    lateinit var launcherSettings: LauncherSettings

    // ViewBinding
    private lateinit var menuPowerBinding: CardItemBinding

    init {
        (AppModule.getInjector(startMenuActivity) as FieldInjector).injectDependencies3(this)

        configurePopup()

        // Inflate the layout and bind it
        val inflated = LayoutInflater.from(startMenuActivity).inflate(R.layout.menu_power, null, false)
        menuPowerBinding = CardItemBinding.bind(inflated)

        // The inflated view itself becomes the content, the same root the binding wraps.
        setContentView(inflated)

        // Apply theme-specific artwork
        if (launcherSettings.getDefaultTheme() != "Light") {
            // Any theme other than exactly "Light" gets the white icons.
            AppUtils.loadImageRes(menuPowerBinding.shutDownIcon, R.drawable.contextual_menu_shut_down_white)
            AppUtils.loadImageRes(menuPowerBinding.restartIcon, R.drawable.contextual_menu_restart_white)
        } else {
            AppUtils.loadImageRes(menuPowerBinding.shutDownIcon, R.drawable.contextual_menu_shut_down_black)
            AppUtils.loadImageRes(menuPowerBinding.restartIcon, R.drawable.contextual_menu_restart_black)
        }

        // Attach listeners
        menuPowerBinding.shutDownContainer.setOnClickListener(this)
        menuPowerBinding.restartContainer.setOnClickListener(this)

        // Given in dp and converted to pixels, so the width matches across screen densities.
        width = AppUtils.dpToPx(150)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.shutDownContainer -> {
                dismiss()
                AppUtils.showToastRes(R.string.coming_soon, hostActivity)
            }
            R.id.restartContainer -> {
                dismiss()
                AppUtils.showToastRes(R.string.coming_soon, hostActivity)
            }
        }
    }
}
