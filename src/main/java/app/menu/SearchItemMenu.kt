/*
 * Shows a context popup for one search result and carries out the action the user picks from it.
 * The constructor injects the data store, settings and actions, inflates the menu, and uses the
 * result's runtime type (file, setting or app) to pick which rows are visible. It then loads white
 * or black icons from the theme setting and routes every row click to onClick. onClick checks the
 * result type again before it reads the matching lateinit field. It then launches an intent, calls
 * a helper or updates the pinned and taskbar data, and dismisses the popup.
 */
package app.menu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.FileProvider
import app.accessibility.AppUtils
import app.binding.TileGridBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.FileWrapper
import app.launcher.PrefPair
import app.launcher.base.AnchoredPopupWindow
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.model.AppInfo
import app.model.AppShortcut
import app.ui.LauncherActions
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.search.Search
import java.io.File
import java.net.URLConnection
import javax.inject.Inject

/**
 * The popup is anchored to the Search activity and receives a single Parcelable result; the
 * result's runtime type drives both the visible rows and the click handling.
 */
class SearchItemMenu(search: Search, parcelable: Parcelable) : AnchoredPopupWindow(search), View.OnClickListener {
    /**
     * Injected fields are filled by injectDependencies in init, so nothing may read them before
     * that call runs.
     */
    @Inject
    lateinit var gsonPreferenceData: LauncherDataStore
    @Inject
    lateinit var launcherSettings: LauncherSettings
    @Inject
    lateinit var externalActions: LauncherActions
    /**
     * The activity and the result are kept so that onClick can start intents and test the result
     * type long after the constructor has returned.
     */
    val searchActivity = search
    val item = parcelable
    lateinit var searchItemBinding: TileGridBinding

    /**
     * At most one of these three lateinit fields is set, according to the result's type. onClick
     * tests the item's type before reading the matching field, because reading an unset one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var queryResultFileWrapper: FileWrapper
    lateinit var queryResultSettingWrapper: PrefPair
    lateinit var appItem: AppInfo

    init {
        (AppModule.getInjector(search) as FieldInjector).injectDependencies(this)
        configurePopup()

        // The menu layout is inflated with no parent.
        setContentView(
            LayoutInflater.from(search)
                .inflate(R.layout.menu_search_item, null, false).run {
                    // The binding is stored as a side effect before its root view is handed to
                    // setContentView, so every later line can use searchItemBinding.
                    TileGridBinding.bind(this).also { this@SearchItemMenu.searchItemBinding = it }.root
                }
        )

        // Only the actions that apply to the kind of search result are shown
        if (item is FileWrapper) {
            // For files, the file location and share rows are shown and every app-only row is
            // hidden. The open and run rows are never changed here, so they keep the layout's own
            // visibility.
            queryResultFileWrapper = item
            searchItemBinding.run {
                unpinFromStartContainer.visibility = View.GONE
                pinToStartContainer.visibility = View.GONE
                unpinFromTaskbarContainer.visibility = View.GONE
                pinToTaskbarContainer.visibility = View.GONE
                appSettingsContainer.visibility = View.GONE
                removeAppContainer.visibility = View.GONE
                rateAndReviewContainer.visibility = View.GONE
                shareAppContainer.visibility = View.GONE
                fileLocationContainer.visibility = View.VISIBLE
                shareContainer.visibility = View.VISIBLE
            }
        } else if (item is PrefPair) {
            // For settings, all ten toggled rows are hidden, which leaves only the untouched open
            // and run rows.
            queryResultSettingWrapper = item
            searchItemBinding.run {
                unpinFromStartContainer.visibility = View.GONE
                pinToStartContainer.visibility = View.GONE
                unpinFromTaskbarContainer.visibility = View.GONE
                pinToTaskbarContainer.visibility = View.GONE
                appSettingsContainer.visibility = View.GONE
                removeAppContainer.visibility = View.GONE
                rateAndReviewContainer.visibility = View.GONE
                shareAppContainer.visibility = View.GONE
                fileLocationContainer.visibility = View.GONE
                shareContainer.visibility = View.GONE
            }
        } else if (item is AppInfo) {
            // For apps, every app row is shown and the two file rows are hidden. If the item
            // matches none of the three types, no field is set and every row keeps its layout
            // visibility.
            appItem = item
            searchItemBinding.run {
                unpinFromStartContainer.visibility = View.VISIBLE
                pinToStartContainer.visibility = View.VISIBLE
                unpinFromTaskbarContainer.visibility = View.VISIBLE
                pinToTaskbarContainer.visibility = View.VISIBLE
                appSettingsContainer.visibility = View.VISIBLE
                removeAppContainer.visibility = View.VISIBLE
                rateAndReviewContainer.visibility = View.VISIBLE
                shareAppContainer.visibility = View.VISIBLE
                shareContainer.visibility = View.GONE
                fileLocationContainer.visibility = View.GONE
            }
        }
        // The comparison is exact and case-sensitive, so any stored value other than "Light"
        // selects the white icon set.
        if (launcherSettings.getDefaultTheme() != "Light") {
            AppUtils.loadImageRes(
                searchItemBinding.openIcon,
                R.drawable.contextual_menu_open_white
            )
            AppUtils.loadImageRes(
                searchItemBinding.runAsAdminIcon,
                R.drawable.contextual_menu_run_white
            )
            AppUtils.loadImageRes(
                searchItemBinding.unpinFromStartIcon,
                R.drawable.contextual_menu_unpin_from_start_white
            )
            AppUtils.loadImageRes(
                searchItemBinding.pinToStartIcon,
                R.drawable.contextual_menu_pin_to_start_white
            )
            AppUtils.loadImageRes(
                searchItemBinding.unpinFromTaskbarIcon,
                R.drawable.contextual_menu_unpin_from_taskbar_white
            )
            AppUtils.loadImageRes(
                searchItemBinding.pinToTaskbarIcon,
                R.drawable.contextual_menu_pin_to_taskbar_white
            )
            AppUtils.loadImageRes(
                searchItemBinding.appSettingsIcon,
                R.drawable.contextual_menu_app_settings_white
            )
            AppUtils.loadImageRes(
                searchItemBinding.removeAppIcon,
                R.drawable.contextual_menu_remove_app_white
            )
            AppUtils.loadImageRes(
                searchItemBinding.rateAndReviewIcon,
                R.drawable.contextual_menu_rate_and_review_white
            )
            AppUtils.loadImageRes(
                searchItemBinding.shareAppIcon,
                R.drawable.contextual_menu_share_white
            )
            AppUtils.loadImageRes(
                searchItemBinding.fileLocationIcon,
                R.drawable.contextual_menu_open_file_location_white
            )
            AppUtils.loadImageRes(
                searchItemBinding.shareIcon,
                R.drawable.contextual_menu_share_white
            )
        } else {
            // For the light theme the same twelve icon views get the black variants, one for one
            // with the branch above.
            AppUtils.loadImageRes(
                searchItemBinding.openIcon,
                R.drawable.contextual_menu_open_black
            )
            AppUtils.loadImageRes(
                searchItemBinding.runAsAdminIcon,
                R.drawable.contextual_menu_run_black
            )
            AppUtils.loadImageRes(
                searchItemBinding.unpinFromStartIcon,
                R.drawable.contextual_menu_unpin_from_start_black
            )
            AppUtils.loadImageRes(
                searchItemBinding.pinToStartIcon,
                R.drawable.contextual_menu_pin_to_start_black
            )
            AppUtils.loadImageRes(
                searchItemBinding.unpinFromTaskbarIcon,
                R.drawable.contextual_menu_unpin_from_taskbar_black
            )
            AppUtils.loadImageRes(
                searchItemBinding.pinToTaskbarIcon,
                R.drawable.contextual_menu_pin_to_taskbar_black
            )
            AppUtils.loadImageRes(
                searchItemBinding.appSettingsIcon,
                R.drawable.contextual_menu_app_settings_black
            )
            AppUtils.loadImageRes(
                searchItemBinding.removeAppIcon,
                R.drawable.contextual_menu_remove_app_black
            )
            AppUtils.loadImageRes(
                searchItemBinding.rateAndReviewIcon,
                R.drawable.contextual_menu_rate_and_review_black
            )
            AppUtils.loadImageRes(
                searchItemBinding.shareAppIcon,
                R.drawable.contextual_menu_share_black
            )
            AppUtils.loadImageRes(
                searchItemBinding.fileLocationIcon,
                R.drawable.contextual_menu_open_file_location_black
            )
            AppUtils.loadImageRes(
                searchItemBinding.shareIcon,
                R.drawable.contextual_menu_share_black
            )
        }

        // All twelve rows share this one listener, and onClick tells them apart by view id.
        searchItemBinding.openContainer.setOnClickListener(this)
        searchItemBinding.runContainer.setOnClickListener(this)
        searchItemBinding.unpinFromStartContainer.setOnClickListener(this)
        searchItemBinding.pinToStartContainer.setOnClickListener(this)
        searchItemBinding.unpinFromTaskbarContainer.setOnClickListener(this)
        searchItemBinding.pinToTaskbarContainer.setOnClickListener(this)
        searchItemBinding.appSettingsContainer.setOnClickListener(this)
        searchItemBinding.removeAppContainer.setOnClickListener(this)
        searchItemBinding.rateAndReviewContainer.setOnClickListener(this)
        searchItemBinding.shareAppContainer.setOnClickListener(this)
        searchItemBinding.shareContainer.setOnClickListener(this)
        searchItemBinding.fileLocationContainer.setOnClickListener(this)
    }

    /**
     * Each branch re-checks the item's type before touching the matching lateinit field. Most
     * branches dismiss the popup, but the remove, settings, rate, share and location branches do
     * so only when the type matches.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // Open and run perform the same action for every result type.
            R.id.openContainer, R.id.runContainer -> {
                if (item is AppInfo) {
                    val appItem = appItem
                    // The !! throws a NullPointerException if the app has no package name.
                    externalActions.launchPackage(appItem.packageName!!, false)
                } else if (item is PrefPair) {
                    val activity = searchActivity
                    // The setting's prefAction string becomes the intent action.
                    val result = queryResultSettingWrapper.prefAction
                    try{
                        startActivitySafely(activity,Intent(result))
                    }catch (e: Exception){
                        AppUtils.showToastRes(R.string.action_not_found__, activity)
                    }
                } else if (item is FileWrapper) {
                    val activity = searchActivity
                    val result = queryResultFileWrapper.file
                    // A null file throws at the !! before openFile is reached.
                    val fileString = result!!.path
                    AppUtils.openFile(activity, fileString)
                }
                // This dismiss runs for every result type, including one that matched no branch.
                dismiss()
            }

            R.id.removeAppContainer -> {
                if (item is AppInfo) {
                    // The popup is dismissed before the uninstall screen is launched.
                    dismiss()
                    val activity = searchActivity
                    val appItem = appItem
                    val packageName = appItem.packageName
                    val uninstallIntent = Intent(Intent.ACTION_DELETE)
                    // The URI has the form "package:<name>"; for example "com.example.app" gives
                    // "package:com.example.app". A null package name yields "package:null".
                    uninstallIntent.data = android.net.Uri.parse("package:$packageName")
                    startActivitySafely(activity, uninstallIntent)
                }
            }

            R.id.appSettingsContainer -> {
                if (item is AppInfo) {
                    dismiss()
                    val activity = searchActivity
                    val appItem = appItem
                    val packageName = appItem.packageName
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // Uri.fromParts builds the same opaque "package:<name>" form that the
                    // application details screen expects.
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivitySafely(activity, intent)
                }
            }

            R.id.rateAndReviewContainer -> {
                if (item is AppInfo) {
                    dismiss()
                    val activity = searchActivity
                    val appItem = appItem
                    // The package name is forced non-null, so an app without one throws here.
                    app.ui.AppUtils.openStore(activity, appItem.packageName!!)
                }
            }

            R.id.shareContainer -> {
                if (item is FileWrapper) {
                    dismiss()
                    val activity = searchActivity
                    val result = queryResultFileWrapper
                    val file = result.file
                    val sendIntent = Intent("android.intent.action.SEND")
                    // The read-URI grant lets the receiving app open the content URI that
                    // FileProvider creates.
                    sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    // The MIME type is guessed from the file name's extension; for example
                    // "notes.pdf" gives "application/pdf". An unknown extension gives null, which
                    // leaves the type unset.
                    sendIntent.type = URLConnection.guessContentTypeFromName(file!!.name)
                    sendIntent.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            activity,
                            "com.prilazo.windix11launcherr22.provider",
                            file.absoluteFile
                        )
                    )
                    // The chooser is used so the user picks the target app each time, instead of a
                    // remembered default.
                    startActivitySafely(
                        activity,
                        Intent.createChooser(sendIntent, "Share File")
                    )
                }
            }

            R.id.shareAppContainer -> {
                if (item is AppInfo) {
                    dismiss()
                    val activity = searchActivity
                    val appItem = appItem
                    // The app's label and package name are handed to the share helper.
                    app.ui.AppUtils.shareApp(activity, appItem.label, appItem.packageName!!)
                }
            }

            R.id.fileLocationContainer -> {
                if (item is FileWrapper) {
                    dismiss()
                    val activity = searchActivity
                    val result = queryResultFileWrapper
                    // The parent is null when the file is null or has no parent directory; the !!
                    // below then throws.
                    val parentName = result.file?.parent
                    val openFolderIntent = Intent(Intent.ACTION_VIEW)
                    // The new-task flag is combined with the read grant so the folder viewer is
                    // started in its own task.
                    openFolderIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
                    openFolderIntent.setDataAndType(
                        FileProvider.getUriForFile(
                            activity,
                            "com.prilazo.windix11launcherr22.provider",
                            File(parentName!!)
                        ),
                        "resource/folder"
                    )

                    // The intent is checked against the package manager before launch. When no app
                    // handles the folder type, a toast is shown instead of starting a chooser with
                    // no targets.
                    if (openFolderIntent.resolveActivityInfo(activity.packageManager, 0) != null) {
                        startActivitySafely(activity,Intent.createChooser(openFolderIntent, "Open folder"))
                    }else{
                        AppUtils.showToastRes(R.string.action_not_found__, activity)
                    }
                }
            }

            R.id.pinToStartContainer -> {
                if (item is AppInfo) {
                    // The app is wrapped in an AppShortcut before it is stored; no duplicate check
                    // is made here.
                    gsonPreferenceData.addPinnedApp(AppShortcut(appItem))
                }
                dismiss()
            }

            R.id.unpinFromStartContainer -> {
                if (item is AppInfo) {
                    // Removal is by package name, so it does not depend on the AppInfo instance
                    // that was pinned.
                    gsonPreferenceData.removePinnedApp(appItem.packageName!!)
                    dismiss()
                }
                dismiss()
            }

            R.id.pinToTaskbarContainer -> {
                if (item is AppInfo) {
                    // The taskbar list and the stored count are updated separately, and the count
                    // rises whatever addTaskbarItem did.
                    gsonPreferenceData.addTaskbarItem(launcherSettings, appItem.label!!, appItem.packageName!!)
                    // The count defaults to 5 when nothing is stored. With no stored value it
                    // becomes 5 + 1 = 6, and a stored 7 becomes 8.
                    launcherSettings.putIntByResId(
                        R.string.TASKBAR_ITEMS_COUNT,
                        launcherSettings.getIntByResId(R.string.TASKBAR_ITEMS_COUNT, 5) + 1
                    )
                }
                dismiss()
            }

            R.id.unpinFromTaskbarContainer -> {
                if (item is AppInfo) {
                    // The list is read, changed in memory and written back in full, so
                    // saveTaskbarItems must follow the removal for the change to persist.
                    val taskbarItems = gsonPreferenceData.getTaskbarItems()
                    // The last entry of this package is removed, as the all-apps menu does
                    val index = taskbarItems.indexOfLast { it.packageName == appItem.packageName }
                    // The count is lowered only when a matching entry was found; for example a
                    // stored 6 becomes 5. With no match, the list is saved unchanged and the count
                    // is left alone.
                    if (index != -1) {
                        taskbarItems.removeAt(index)
                        launcherSettings.putIntByResId(
                            R.string.TASKBAR_ITEMS_COUNT,
                            launcherSettings.getIntByResId(R.string.TASKBAR_ITEMS_COUNT, 5) - 1
                        )
                    }
                    gsonPreferenceData.saveTaskbarItems(taskbarItems)
                }
                dismiss()
            }

        }
    }

    companion object {
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            if (intent == null) return
            context.startActivity(intent)
        }
    }
}
