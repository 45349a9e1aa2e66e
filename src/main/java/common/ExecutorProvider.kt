/*
 * Asks the running MyApplication for its LauncherActions, giving the constructor as factory;
 * throws if instance is null.
 */
package common

import app.ui.LauncherActions
import com.prilazo.windix11launcherr22.MyApplication

/**
 * Provides the application's LauncherActions.
 */
object ExecutorProvider {
    @JvmStatic
    fun get(): LauncherActions = MyApplication.instance!!.store(LauncherActions::class.java, ::LauncherActions)
}
