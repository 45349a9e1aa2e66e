/*
 * Asks the running MyApplication for its DesktopItemStore, giving the constructor as factory;
 * throws if instance is null.
 */
package common

import app.launcher.storage.DesktopItemStore
import com.prilazo.windix11launcherr22.MyApplication

/**
 * Provides the application's DesktopItemStore.
 */
object AppDataProvider {
    @JvmStatic
    fun get(): DesktopItemStore = MyApplication.instance!!.store(DesktopItemStore::class.java, ::DesktopItemStore)
}
