package app.launcher

import android.os.Parcelable
import app.accessibility.AppsLoadedListener

class AppsResultSink(val results: HashMap<String, ArrayList<Parcelable>>) : AppsLoadedListener {
    override fun onAppsLoaded(apps: ArrayList<Parcelable>) {
        // Copies the list so later changes to apps don't reach the map; replaces any earlier
        // "Apps" entry.
        results["Apps"] = ArrayList(apps)
    }
}
