/*
 * Shows a drop-down context menu for one recommended entry of the start menu adapter. Construction
 * injects settings, the data store and actions, inflates the menu layout, checks that its required
 * views exist, wraps them in a binding, hides the rows that need a package when the entry has no
 * source, picks icons by theme and routes row clicks to onClick. A click opens the system
 * app-details screen for the entry's package, removes the entry from the stored list and then from
 * the adapter's list, or finishes the activity and launches the package.
 */
package app.launcher.menu

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.accessibility.AppUtils
import app.binding.CardGridBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.model.RecommendedAction
import app.startmenu.ui.StartMenuAdapter
import app.ui.LauncherActions
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity
import javax.inject.Inject

/**
 * The adapter's items list is changed in place on removal, and action is the entry this menu acts
 * on; its source decides which rows appear.
 */
class RecommendedAppsPopup(private val adapter: StartMenuAdapter,
                                private val activity: StartMenuActivity, private val action: RecommendedAction):
    PopupWindow(), View.OnClickListener {

    lateinit var recommendedAppsBinding: CardGridBinding

    @Inject
    lateinit var launcherSettings: LauncherSettings

    @Inject
    lateinit var gsonPreferenceData: LauncherDataStore

    @Inject
    lateinit var externalActions: LauncherActions

    /**
     * Dispatches on the clicked view's id; any other id does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // Dismisses before leaving the screen; the row is hidden in init when source is null,
            // so it can only be clicked for entries with a package.
            R.id.aboutAppContainer -> {
                dismiss();
                val a = activity;
                val pkgName = action.source
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", pkgName, null)
                a.startActivity(intent)
            }
            R.id.removeFromListContainer->{

                // The package goes to the data store before the visible list changes. The stored
                // state is updated even if the list removal below fails.
                // The stored entry is matched on its id and package, since built-in entries have
                // no package. Recently added entries are not stored.
                val stored = gsonPreferenceData.getRecommendedApps()
                // Only the first entry matching both title and source is removed, so with a stored
                // list [A, B, A] removing A leaves [B, A].
                val storedIndex = stored.indexOfFirst { it.title == action.title && it.source == action.source }
                if (storedIndex != -1) {
                    stored.removeAt(storedIndex)
                    gsonPreferenceData.saveRecommendedApps(stored)
                }
                val items = adapter.items
                // Lookup relies on RecommendedAction equality; notifyItemRemoved with the exact
                // position updates just that row rather than rebinding the whole list.
                val indexOfItemToRemove = items.indexOf(action)
                if (indexOfItemToRemove != -1) {
                    items.removeAt(indexOfItemToRemove)
                    adapter.notifyItemRemoved(indexOfItemToRemove)
                }
                dismiss();
            }
            // The activity is finished before the launch; source!! would throw on a null source,
            // but this row is hidden in that case.
            R.id.runAsAdminContainer -> {
                dismiss()
                activity.finish()
                LauncherActions.openApp(externalActions, action.source!!)
            }
        }
    }

    init {
        Handler()
        (AppModule.getInjector(activity) as FieldInjector).injectDependencies(this)
        isOutsideTouchable = true
        // Starts unfocusable; showAt switches focus on only after the window is shown.
        isFocusable = false
        val bgDrawable =
            null
        setBackgroundDrawable(bgDrawable)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = AppUtils.calculatePopupWidth(260)
        val inflater = LayoutInflater.from(activity)
        // Inflated without a parent, then cast to CardView below, so the layout's root must be a
        // CardView or the cast throws.
        val contentView= inflater.inflate(R.layout.menu_recommended_apps, null, false)

        // Every view the layout must contain; a missing one fails with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(id))

        val aboutAppContainer = ViewBindings.findChildViewById<ConstraintLayout>(contentView, R.id.aboutAppContainer)
            ?: throw missingView(R.id.aboutAppContainer)
        val appSettingsIcon = ViewBindings.findChildViewById<ImageView>(contentView, R.id.appSettingsIcon)
            ?: throw missingView(R.id.appSettingsIcon)
        val cardView = contentView as CardView
        val divider0 = ViewBindings.findChildViewById<View>(contentView, R.id.divider0)
            ?: throw missingView(R.id.divider0)
        // Results are discarded, but the lookup still fails construction if the layout lacks these
        // views.
        ViewBindings.findChildViewById<ConstraintLayout>(contentView, R.id.pinToTaskbarContainer)
            ?: throw missingView(R.id.pinToTaskbarContainer)
        ViewBindings.findChildViewById<ImageView>(contentView, R.id.pinToTaskbarIcon)
            ?: throw missingView(R.id.pinToTaskbarIcon)
        val removeFromListContainer = ViewBindings.findChildViewById<ConstraintLayout>(contentView, R.id.removeFromListContainer)
            ?: throw missingView(R.id.removeFromListContainer)
        val removeFromListIcon = ViewBindings.findChildViewById<ImageView>(contentView, R.id.removeFromListIcon)
            ?: throw missingView(R.id.removeFromListIcon)
        val runAsAdminContainer = ViewBindings.findChildViewById<ConstraintLayout>(contentView, R.id.runAsAdminContainer)
            ?: throw missingView(R.id.runAsAdminContainer)
        val runAsAdminIcon = ViewBindings.findChildViewById<ImageView>(contentView, R.id.runAsAdminIcon)
            ?: throw missingView(R.id.runAsAdminIcon)
        ViewBindings.findChildViewById<TextView>(contentView, R.id.title1)
            ?: throw missingView(R.id.title1)
        ViewBindings.findChildViewById<TextView>(contentView, R.id.title3)
            ?: throw missingView(R.id.title3)

        recommendedAppsBinding = CardGridBinding(cardView, aboutAppContainer, appSettingsIcon, divider0,
            removeFromListContainer, removeFromListIcon, runAsAdminContainer, runAsAdminIcon)
        this.contentView = cardView

        // The run row, the app-details row and the divider between them are shown or hidden
        // together.
        if(action.source != null){
            recommendedAppsBinding.runAsAdminContainer.visibility = View.VISIBLE;
            recommendedAppsBinding.aboutAppContainer.visibility = View.VISIBLE;
            recommendedAppsBinding.divider0.visibility = View.VISIBLE;
        }else{
            recommendedAppsBinding.runAsAdminContainer.visibility = View.GONE;
            recommendedAppsBinding.aboutAppContainer.visibility = View.GONE;
            recommendedAppsBinding.divider0.visibility = View.GONE;
        }


        // Any theme value other than exactly "Light" gets the white icons.
        if (launcherSettings.getDefaultTheme() != "Light") {
            AppUtils.loadImageRes(recommendedAppsBinding.appSettingsIcon, R.drawable.contextual_menu_app_settings_white)
            AppUtils.loadImageRes(recommendedAppsBinding.removeFromListIcon, R.drawable.contextual_menu_remove_from_desktop_white)
            AppUtils.loadImageRes(recommendedAppsBinding.runAsAdminIcon, R.drawable.contextual_menu_run_white)
        } else {
            AppUtils.loadImageRes(recommendedAppsBinding.appSettingsIcon, R.drawable.contextual_menu_app_settings_black)
            AppUtils.loadImageRes(recommendedAppsBinding.removeFromListIcon, R.drawable.contextual_menu_remove_from_desktop_black)
            AppUtils.loadImageRes(recommendedAppsBinding.runAsAdminIcon, R.drawable.contextual_menu_run_black)
        }

        recommendedAppsBinding.runAsAdminContainer.setOnClickListener(this)
        recommendedAppsBinding.aboutAppContainer.setOnClickListener(this)
        recommendedAppsBinding.removeFromListContainer.setOnClickListener(this)
    }

    /**
     * Shows the window unfocusable, then makes it focusable; the change made after showing takes
     * effect only through update().
     */
    fun showAt(anchor: View) {
        isOutsideTouchable = true
        isFocusable = false
        super.showAsDropDown(anchor)
        isFocusable = true
        update()
    }

    /**
     * Plain showAsDropDown calls go through showAt so they get the same focus sequence.
     */
    override fun showAsDropDown(view: View) {
        showAt(view)
    }
}
