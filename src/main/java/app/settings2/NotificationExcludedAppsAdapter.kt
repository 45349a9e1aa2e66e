/*
 * Binds one switch row per app: the icon comes from IconLoader by package name, the label from
 * AppInfo, and the switch state from LauncherSettings. Each bind installs a ToggleListener holding
 * this adapter and the row position, so toggles are handled there. launcherSettings is filled by
 * the injector in init, which must run before any row is bound. Row ids equal positions.
 */
package app.settings2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherSettings
import app.model.AppInfo
import app.ui.IconLoader
import com.prilazo.win11xlauncher.release.R
import app.binding.SwitchPrefBinding2
import com.prilazo.windix11launcherr22.settings.WindowsSettings
import javax.inject.Inject

/**
 * context must be a WindowsSettings, because AppModule resolves the injector from it.
 */
class NotificationExcludedAppsAdapter(context: WindowsSettings, allApps: ArrayList<AppInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by injectDependencies2 during init. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var launcherSettings: LauncherSettings

    /**
     * Holds the caller's list itself, not a copy. Changes the caller makes to it show here after
     * the adapter is notified.
     */
    @JvmField
    val apps: MutableList<AppInfo>

    val context: Context
    val iconLoader: IconLoader
    val inflater: LayoutInflater
    override fun getItemCount(): Int {
        return apps.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewBinding = (holder as AppViewHolder).binding as SwitchPrefBinding2
        // Inverted on purpose: the switch shows exclusion, so checked means isPackageEnabled
        // returned false.
        // The recycled row's listener is taken off first, or setting the state would flip the app
        // it was bound to before.
        viewBinding.switchView.setOnCheckedChangeListener(null)
        viewBinding.switchView.isChecked = !launcherSettings.isPackageEnabled(apps[i].packageName!!)
        viewBinding.label.text = apps[i].label
        // The icon is looked up by package name, not taken from AppInfo.
        iconLoader.loadIcon(viewBinding.icon, apps[i].packageName!!)
        // The listener captures position i as it is at bind time.
        viewBinding.switchView.setOnCheckedChangeListener(
            ToggleListener(
                this,
                i
            )
        )
    }

    /**
     * Checks the inflated layout's children in the order icon, root, switch, title, and builds the
     * binding only if all four exist. The title id comes from androidx.media's R class, so the
     * layout's label must use that id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view: View = inflater.inflate(R.layout.notifications_excluded_apps_item, parent, false)
        // id of the child that is checked next, reported if it is missing
        var missingId = R.id.appIconView
        val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.appIconView)
        if (iconView != null) {
            missingId = R.id.rootView
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rootView) != null) {
                missingId = R.id.switchValue
                val switchView = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switchValue)
                if (switchView != null) {
                    missingId = androidx.media.R.id.title
                    val labelView = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.title)
                    if (labelView != null) {
                        return AppViewHolder(
                            SwitchPrefBinding2(
                                view as ConstraintLayout,
                                iconView,
                                switchView,
                                labelView
                            )
                        )
                    }
                }
            }
        }
        // Names the first missing child. For example, if icon and root exist but switchValue does
        // not, the message names switchValue's resource.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * The id is the position, so the fourth row always has id 3, whichever app it shows.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    /**
     * The binding is stored as a plain ViewBinding, which is why onBindViewHolder casts it back to
     * SwitchPrefBinding2.
     */
    class AppViewHolder(viewBinding: SwitchPrefBinding2) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding: ViewBinding

        init {
            binding = viewBinding
        }
    }

    init {
        // RecyclerView only allows turning on stable ids before an observer is registered, so this
        // runs first in init.
        setHasStableIds(true)
        (AppModule.getInjector(context) as FieldInjector).injectDependencies2(this)
        this.context = context
        inflater = LayoutInflater.from(context)
        apps = allApps
        // The icon loader is built on the same WindowsSettings context as the inflater.
        iconLoader = IconLoader(context)
    }
}
