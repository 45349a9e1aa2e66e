/*
 * Holds a RecycleBin and, on creation, passes itself to the FieldInjector's onStartMenuChanged.
 */
package app.recyclebin.ui

import app.injection.AppModule
import app.injection2.FieldInjector
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin

class RecycleBinSubscriber(@JvmField val recycleBin: RecycleBin) {
    /**
     * Same object as recycleBin, exposed under a second name.
     */
    @JvmField
    val context: RecycleBin = recycleBin

    init {
        (AppModule.getInjector(recycleBin) as FieldInjector).onStartMenuChanged(this)
    }
}
