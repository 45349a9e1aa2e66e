/*
 * Loads installed apps off the main thread and keeps the app lists and listeners that other code
 * reads. loadApps wraps an InstalledAppsLoader in a DisclosureDialog callable and runs it on the
 * io scheduler. The result is then handed, on the main thread, to a QueryResultSettingWrapper
 * built around this loader.
 */
package app.accessibility

import android.annotation.SuppressLint
import app.launcher.InstalledAppsLoader
import app.model.AppInfo
import com.prilazo.windix11launcherr22.MyApplication
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class AppListLoader  {
    val listeners: ArrayList<AppsLoadedListener> = ArrayList<AppsLoadedListener>()
    val context: android.content.Context

    var apps: ArrayList<AppInfo>
    var hiddenApps: ArrayList<AppInfo>

    init {
        ArrayList<Any>()
        // MyApplication.instance must be set before this loader is constructed, otherwise the !!
        // throws.
        context = MyApplication.instance!!.applicationContext
        apps = ArrayList()
        hiddenApps = ArrayList()
        context.packageManager
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: AppListLoader? = null
    }

    fun loadApps() {
        val loader: InstalledAppsLoader = InstalledAppsLoader(context)
        val task: DisclosureDialog = DisclosureDialog(loader)
        val source = Single.fromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val onLoaded: QueryResultSettingWrapper = QueryResultSettingWrapper(this)
        // No error callback is given, so a failure goes to RxJava's missing-error handler.
        val observer = ConsumerSingleObserver(onLoaded, Functions.ON_ERROR_MISSING)
        source.subscribe(observer)
        CompositeDisposable().add(observer)
    }
}
