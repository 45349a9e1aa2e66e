package app.accessibility

import android.annotation.SuppressLint
import app.launcher.InstalledAppsLoader
import app.model.AppInfo
import com.prilazo.windix11launcherr22.MyApplication
import java.util.ArrayList

class AppListLoader  {
    val listeners: ArrayList<AppsLoadedListener> = ArrayList<AppsLoadedListener>()
    val context: android.content.Context

    var apps: ArrayList<AppInfo>
    var hiddenApps: ArrayList<AppInfo>

    /**
     * The loader holds the application context, so it keeps no Activity alive. MyApplication must
     * already be created before this runs.
     */
    init {
        ArrayList<Any>()
        context = MyApplication.get().applicationContext
        apps = ArrayList()
        hiddenApps = ArrayList()
        context.packageManager
    }

    companion object {
        /**
         * The held context is the application context, so the static reference does not pin an
         * Activity.
         */
        @SuppressLint("StaticFieldLeak")
        var instance: AppListLoader? = null
    }

    fun loadApps() {
        val loader: InstalledAppsLoader = InstalledAppsLoader(context)
        val task: DisclosureDialog = DisclosureDialog(loader)
        val source = w8.d_2(task).d(c9.a_2.b).a(n8.a_2.a())
        // Results are reported through QueryResultSettingWrapper, which is handed this loader.
        val onLoaded: QueryResultSettingWrapper = QueryResultSettingWrapper(this)
        val observer = t8.c_2(onLoaded, r8.a_2.d)
        source.b(observer)
        a9.c_2<Any?>().a(observer)
    }
}
