package app.recyclebin.ui

import app.injection.AppModule
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin

class RecycleBinSubscriber(val recycleBin: RecycleBin) {

    init {
        // Registration happens at construction, so creating an instance is enough.
        AppModule.getInjector(recycleBin).register(this)
    }
}
