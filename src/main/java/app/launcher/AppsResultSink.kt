/*
 * Copies each loaded app list into the shared results map under the "Apps" key, replacing any
 * earlier list.
 */
package app.launcher

import android.os.Parcelable
import app.accessibility.AppsLoadedListener

class AppsResultSink(val results: HashMap<String, ArrayList<Parcelable>>) : AppsLoadedListener {
    override fun onAppsLoaded(apps: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        results["Apps"] = ArrayList(apps as ArrayList<Parcelable>)
    }
}
