/*
 * Long-pressing a frequent-app row opens a SearchItemMenu drop-down anchored at the pressed view,
 * built from the AppInfo for that app's package; returning true consumes the press.
 */
package app.launcher

import android.os.Parcelable
import android.view.View
import app.menu.SearchItemMenu
import app.model.AppInfo
import app.model.FrequentApp

class AppLongClickListener(val owner: SearchMenuAdapter, val app: FrequentApp) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val searchHiddenApps = this.owner.search
        SearchItemMenu(searchHiddenApps, AppInfo.AppInfoFactory.getForPackage(searchHiddenApps, this.app.packageName!!) as Parcelable).showAsDropDown(view)
        return true
    }
}
