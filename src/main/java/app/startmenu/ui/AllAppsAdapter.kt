/*
 * Shows a list of AppInfo entries as icon-and-label grid items in a RecyclerView, with one item
 * for each entry of appItems. onCreateViewHolder inflates one grid-item binding per holder.
 * onBindViewHolder fills it, loads the icon through IconLoader by package name, and attaches click
 * and long-click listeners.
 */
package app.startmenu.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.selector.AppSelectorDialog
import app.ui.IconLoader
import app.ui.LauncherActions
import app.binding.AllAppsGridItemBinding as StartMenuAllAppsGridItemBinding
import app.model.AppInfo
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity
import javax.inject.Inject

/***
 * Recyclerview Adapter for showing the apps
 */
class AllAppsAdapter(activity: StartMenuActivity, @JvmField val appItems: ArrayList<AppInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val activity: AppCompatActivity = activity
    @JvmField
    var itemClickListener: AppSelectorDialog.AppSelectedListener? = null
    val inflater: LayoutInflater = LayoutInflater.from(activity)
    val cacheManager: IconLoader = IconLoader(activity)

    @Inject
    lateinit var externalActions: LauncherActions

    /**
     * The cast throws ClassCastException if the injector is not a FieldInjector. The injection
     * must run here, before any bind, because externalActions is lateinit.
     */
    init {
        (AppModule.getInjector(activity) as FieldInjector).injectDependencies6(this)
    }

    // returns size of the dataset
    override fun getItemCount(): Int {
        // This reads appItems live, so any change to the list needs the matching notify call on
        // this adapter.
        return appItems.size
    }

    // Binds the data to the respective layout by setting their properties
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only AppViewHolder instances.
        val appsItemVh = (holder as AppViewHolder)
        val appItem = appItems[position]
        // form the row of items in the list
        val viewBinding = appsItemVh.binding as StartMenuAllAppsGridItemBinding
        // An entry with a null packageName throws NullPointerException here, before the label is
        // set.
        cacheManager.loadIcon(viewBinding.appIconView, appItem.packageName!!)
        viewBinding.appLabelView.text = appItem.label
        // Both listeners are replaced on every bind, so a recycled view acts on the item it
        // currently shows. The click listener keeps the position captured at bind time.
        viewBinding.root.setOnLongClickListener(AppItemLongClickListener(activity, appItem))
        (appsItemVh.binding as StartMenuAllAppsGridItemBinding).root.setOnClickListener(
            AppItemClickListener(
                this, position
            )
        )
    }

    // Inflates the layout from the row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StartMenuAllAppsGridItemBinding.inflate(inflater, parent, false)
        return AppViewHolder(binding)
    }

    // Holds the binding of one app grid item
    class AppViewHolder(binding: StartMenuAllAppsGridItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ViewBinding = binding
    }
}
