/*
 * Dialog that inflates the app selector layout, checks its required views by hand, receives
 * injected settings, and later shows a grid of apps. Calls must happen in order: the constructor
 * finishes injection, then showApps sorts the list, builds the adapter and sets the grid. Tapping
 * an app dismisses the dialog before forwarding the choice to the caller's listener.
 */
package app.selector

import android.app.Dialog
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.CardListBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherSettings
import app.model.AppInfo
import app.ui.LowerCaseNameComparator
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.launcher.Launcher

class AppSelectorDialog(activity: Launcher) : Dialog(activity) {

    val activity: AppCompatActivity = activity

    lateinit var appSelectorAdapter: AppsAdapter

    lateinit var launcherSettings: LauncherSettings

    lateinit var binding: CardListBinding

    init {
        val rootView = LayoutInflater.from(activity).inflate(R.layout.app_selector, null, false)
        // Id of the first required view that is missing from the layout
        var missingViewId = R.id.allAppsTitle
        val boundViews: CardListBinding? = run {
            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.allAppsTitle) != null) {
                missingViewId = R.id.allAppsView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.allAppsView)
                if (recyclerView != null) {
                    missingViewId = R.id.backBtn
                    val backBtn = ViewBindings.findChildViewById<TextView>(rootView, R.id.backBtn)
                    if (backBtn != null) {
                        missingViewId = R.id.topView
                        // topView only has to exist; it is not kept in the binding.
                        if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.topView) != null) {
                            // The layout root must be a CardView, or the cast throws.
                            return@run CardListBinding(rootView as CardView, recyclerView, backBtn)
                        }
                    }
                }
            }
            null
        }
        if (boundViews == null) {
            val resourceName = rootView.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        this.binding = boundViews
        setContentView(rootView as CardView)

        // Get the ApplicationComponent instance from the activity
        val applicationComponent = AppModule.getInjector(activity) as FieldInjector
        // Inject dependencies into this dialog
        applicationComponent.injectDependencies4(this)
        with(binding) {
            titleText.setOnClickListener(MenuClickListener(this@AppSelectorDialog, 0))
        }
    }

    fun showApps(applicationItems: ArrayList<AppInfo>, callback: AppSelectorDialog.AppSelectedListener) {
        // Sorts the caller's list in place by the comparator, so the caller's order changes too.
        applicationItems.sortWith(LowerCaseNameComparator())

        // This lambda becomes the adapter's itemSelectedListener. Dismissing first means the
        // dialog is closed before the callback runs.
        appSelectorAdapter = AppsAdapter(activity, applicationItems) { app ->
            dismiss()
            callback.onAppSelected(app)
        }

        with(binding) {
            // Set up the RecyclerView with gridlayout
            recyclerView.layoutManager =
                GridLayoutManager(ownerActivity,
                    launcherSettings.getIntByResId(
                        R.string.START_MENU_PINNED_APPS_GRID_COUNT_HORIZONTAL,
                        5
                    ))
            recyclerView.adapter = appSelectorAdapter
        }
    }

    fun interface AppSelectedListener {
        fun onAppSelected(appModel: AppInfo)
    }
}
