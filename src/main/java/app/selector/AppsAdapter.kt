/*
 * Shows each app as an icon and label in a grid. A tap goes to ItemClickListener with kind 0,
 * which calls itemSelectedListener if one is set and otherwise launches the package through
 * settingsCache. A long press goes to a separate listener.
 */
package app.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.AllAppsGridItemBinding
import app.model.AppInfo
import app.ui.IconLoader
import app.ui.LauncherActions

class AppsAdapter(
    val activity: AppCompatActivity,
    val appItems: ArrayList<AppInfo>,
    var itemSelectedListener: AppSelectorDialog.AppSelectedListener?
) : RecyclerView.Adapter<AppsAdapter.AppViewHolder>() {
    /**
     * ItemClickListener uses this to launch the app when no selection listener is set.
     */
    val settingsCache= LauncherActions(activity)
    val inflater = LayoutInflater.from(activity)

    val iconCacheManager = IconLoader(activity)

    override fun getItemCount(): Int = appItems.size

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        with(holder) {
            val appItem = appItems[position]
            with(binding as AllAppsGridItemBinding) {

                // A null packageName makes the non-null assertion throw here.
                iconCacheManager.loadIcon(appIconView,appItem.packageName!!)
                appLabelView.text = appItem.label
                rootLayout.setOnLongClickListener(ItemLongClickListener(activity, appItem, 0))
                // The listener keeps the adapter and this bound position and reads appItems at
                // that position when tapped.
                rootLayout.setOnClickListener(ItemClickListener(this@AppsAdapter, position,0))
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val binding = AllAppsGridItemBinding.inflate(inflater, parent)
        return AppViewHolder(binding)
    }

    class AppViewHolder(binding: AllAppsGridItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * Stored as the general ViewBinding type, so onBindViewHolder casts it back to the grid
         * item binding.
         */
        val binding: ViewBinding

        init {
            this.binding = binding
        }
    }

}
