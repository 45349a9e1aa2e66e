/*
 * Runs field injection on itself through the app's injector, then creates an AppUpdater for the
 * same activity.
 */
package app.update

import androidx.appcompat.app.AppCompatActivity
import app.injection.AppModule
import app.injection2.FieldInjector

class UpdateController(activity: AppCompatActivity) {
    lateinit var updater: AppUpdater

    init {
        (AppModule.getInjector(activity) as FieldInjector).onWidgetChanged(this)
        updater = AppUpdater(activity)
    }
}
