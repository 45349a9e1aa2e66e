/*
 * One click handler serves two adapters, chosen by kind. Kind 0 expects an AppsAdapter and either
 * reports the tapped app or launches it. Any other kind expects a SearchMenuAdapter and starts the
 * intent action held in the tapped item, showing a toast if that fails.
 */
package app.selector

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AppUtils
import app.launcher.PrefPair
import app.launcher.SearchMenuAdapter
import com.prilazo.win11xlauncher.release.R
import com.safedk.android.utils.Logger

class ItemClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {

        when(kind){
            0 ->{
                val A = adapter as AppsAdapter
                // onAppSelected returns Unit, which is never null, so the run block only executes
                // when itemSelectedListener itself is null.
                A.itemSelectedListener?.onAppSelected(A.appItems[position])?:run{
                    A.settingsCache.launchPackage(A.appItems[position].packageName!!)
                    return
                }
            }
            else ->{
                // Any non-zero kind needs a SearchMenuAdapter whose item at this position is a
                // PrefPair; otherwise a cast throws.
                val A = adapter as SearchMenuAdapter
                val prefAction = (A.items[position] as PrefPair).prefAction
                // Starting an action that no activity handles throws; the catch turns that into a
                // toast instead of a crash.
                try {
                    safeStartActivity(A.search, Intent(prefAction))
                } catch (e: Exception) {
                    AppUtils.showToastRes(R.string.action_not_found__, A.search)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
