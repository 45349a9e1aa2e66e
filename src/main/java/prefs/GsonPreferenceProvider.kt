/*
 * Fetches the LauncherDataStore kept in MyApplication.instance's store, passing its constructor
 * reference; the !! throws if no instance is set.
 */
package prefs

import app.launcher.storage.LauncherDataStore
import com.prilazo.windix11launcherr22.MyApplication

/**
 * Provides the application's LauncherDataStore.
 */
object GsonPreferenceProvider {
    @JvmStatic
    fun get(): LauncherDataStore = MyApplication.instance!!.store(LauncherDataStore::class.java, ::LauncherDataStore)
}
