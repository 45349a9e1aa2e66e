/*
 * Exposes a LauncherSettings field that the app's field injector fills during construction, so it
 * is ready once the constructor returns.
 */
package app.ui

import android.content.Context
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherSettings
import javax.inject.Inject

class LicenseHolder(context: Context) {

    @Inject
    lateinit var licenseStore: LauncherSettings

    init {
        (AppModule.getInjector(context) as FieldInjector).injectDependencies2(this)
    }
}
