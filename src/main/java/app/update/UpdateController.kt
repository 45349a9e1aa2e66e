package app.update

import androidx.appcompat.app.AppCompatActivity
import app.injection.AppModule

class UpdateController(activity: AppCompatActivity) {
    lateinit var updater: AppUpdater

    init {
        // Injection fills this controller's fields before the updater is built.
        AppModule.getInjector(activity).inject(this)
        updater = AppUpdater(activity)
    }
}
