/*
 * Static access, callable from Java, to the LauncherDataStore that GsonPreferenceProvider.get
 * returns.
 */
package providers

import app.launcher.storage.LauncherDataStore
import prefs.GsonPreferenceProvider

object DataStoreProvider {
    @JvmStatic
    fun provideDataStore(): LauncherDataStore = GsonPreferenceProvider.get()
}
