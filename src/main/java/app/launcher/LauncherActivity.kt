/*
 * Base activity for launcher screens. onCreate makes the window transparent and centered, then
 * injects launcherSettings, then applies system UI visibility from those settings.
 * fullScreenImmersive applies the same settings to a single view.
 */
package app.launcher

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core.SystemUiController
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherSettings
import javax.inject.Inject

/**
 * Base Launcher activity that handles launcher preferences
 * and window gravity.
 */
open class LauncherActivity : AppCompatActivity() {

    /**
     * Launcher settings, injected in [onCreate]
     */
    @Inject
    lateinit var launcherSettings: LauncherSettings

    /**
     * Calling this before onCreate has injected launcherSettings throws. The case where both bars
     * are hidden is checked first, so it wins over the single-bar cases. If neither bar is hidden,
     * the view's flags are left as they were.
     */
    fun fullScreenImmersive(view: View) {
        if (launcherSettings.isStatusBarHidden() &&
            launcherSettings.isNavigationBarHidden()
        ) {
            // Immersive sticky with status and navigation bars hidden
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else if (launcherSettings.isNavigationBarHidden()) {
            // Immersive sticky with the navigation bar hidden
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else if (launcherSettings.isStatusBarHidden()) {
            // Status bar hidden
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setGravity(Gravity.CENTER)
        super.onCreate(savedInstanceState)
        (AppModule.getInjector(this) as FieldInjector).injectDependencies5(this)
        // launcherSettings is filled by the injection call just above. SystemUiController needs
        // it, and reading the lateinit field before that point throws.
        SystemUiController(this, launcherSettings)
            .applySystemUiVisibility()
    }


}
