/*
 * Hosts a file-explorer screen with a home panel (expandableRecyclerViewDefaultHome), a
 * quick-access sidebar shown only in landscape, and a ThisPCFileManager pane that lists folder
 * contents. onCreate checks for all-files access and either calls initViews or asks for it, and
 * the two permission callbacks share permissionRetries to allow three requests before finishing.
 * initViews wires the views and reads the launch extras to choose between the home panel and
 * opening a group, a path or a named folder. onItemClicked and openPcItem hide the home panel and
 * show the file manager, and updateButtonTints greys toolbar icons according to the selection and
 * the clipboard held in userActions.
 */
package com.prilazo.windix11launcherr22.thispc

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat

import com.google.android.gms.ads.AdRequest
import com.prilazo.win11xlauncher.release.R

import actions.DispatchClickListener
import app.launcher.base.BaseLauncherActivity
import app.binding.ThisPCBinding
import app.injection2.FieldInjector
import app.core.SystemUiController
import app.desktopmenu.ContextActionClickListener
import app.desktopmenu.ContextMenuClickListener
import app.desktopmenu.ContextOpenClickListener
import app.desktopmenu.PinToStartClickListener
import app.desktopmenu.ShowDesktopOptionsClickListener
import app.desktopmenu.UnpinFromStartClickListener
import app.ui.listeners.FileManagerController
import app.ui.listeners.ToolbarClickListener
import app.injection.AppModule
import app.ui2.ClickHandler
import app.ui2.MenuClickListener
import app.filemanager.ActionClickListener as MoreActionClickListener
import app.pcview.PinnedItem
import app.pcview.ShareDialogFragment
import app.pcview.ThisPCFileManagerSetter
import app.permissions.PermissionUtils
import app.selector.MenuClickListener as PopupMenuClickListener
import app.recyclebin.ui.MenuActionClickListener
import app.recyclebin.ui.ToolbarActionClickListener
import startmenu.ActionClickListener
import app.ui.StoragePaths
import app.accessibility.AppUtils

import java.io.File

class ThisPC : BaseLauncherActivity() {
    /**
     * Set in onCreate before any other method touches a view, so nothing may read it earlier.
     */
    lateinit var thisPcBinding: ThisPCBinding
    /**
     * True once extDeviceReceiver has been registered in onResume, which keeps repeated resumes
     * from registering it twice and lets onDestroy unregister it only when needed.
     */
    private var receiverRegistered2 = false

    /**
     * Fires on media mount, unmount, eject and bad-removal broadcasts, shows a toast and reruns
     * initViews so the panels are populated again with the new set of storage devices.
     */
    private val extDeviceReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                AppUtils.showToastRes(R.string.ext_devices_changed, context)
                initViews()
            }
        }

    /**
     * Starts true and is recomputed only while backHandler is set, so with no handler and the home
     * panel hidden, onBackPressed consumes the press without finishing; the value also stays as
     * the last handler returned it.
     */
    private var backHandled = true
    /**
     * When set, it gets the first chance at a back press while the file manager is showing;
     * returning true keeps the activity open.
     */
    var backHandler: BackHandler? = null
    /**
     * The folder last opened through onItemClicked; for the Desktop entry it holds a File built
     * from the pseudo-path rather than a real directory.
     */
    var currentFile: File? = null
    lateinit var userActions: FileManagerController

    /**
     * The settings this screen reads: the pro licence, the theme, the orientation and the width of
     * the sidebar in percent.
     */
    private val appSettings
        get() = object {
            // Each access to appSettings builds a new object, so every property read here queries
            // launcherSettings again instead of reading a cached copy.
            val isPremium = launcherSettings.isProLicensed()
            val theme = launcherSettings.getDefaultTheme()
            val isLandscape = !AppUtils.isPortrait(this@ThisPC)
            val sideBarWidth = launcherSettings.getFileManagerQuickAccessWidth()
        }

    interface BackHandler {
        fun onBackPressed(): Boolean
    }

    /**
     * Recomputed at the start of each updateButtonTints call: true when the file manager adapter
     * has at least one selected item.
     */
    private var hasFiles = false

    /**
     * Filled from the TYPE extra; GROUP, PATH and FOLDERS are the values initViews acts on.
     */
    private var launchType: String? = null
    private var folderName: String? = null
    private var pathItem: PinnedItem? = null

    /**
     * Tells initViews whether the extras were read without an exception; false sends the screen to
     * the home panel.
     */
    private var extrasLoaded = false
    private var parentId = 0
    /**
     * Counts storage permission requests across onCreate and both result callbacks; reaching 3 on
     * a refusal ends the activity.
     */
    private var permissionRetries = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root is inflated against viewContainer so its layout params resolve, but it is not
        // attached there; addContentView then adds it on top of the base activity's content.
        thisPcBinding =
            ThisPCBinding.inflate(
                layoutInflater,
                findViewById<ViewGroup>(R.id.viewContainer),
                false,
            )
        addContentView(thisPcBinding.root, null)

        // Licensed users get the ad view hidden and no request; everyone else gets one banner
        // request per activity creation.
        if (appSettings.isPremium) {
            thisPcBinding.adView.visibility = View.GONE
        } else {
            thisPcBinding.adView.visibility = View.VISIBLE
            val adRequest = AdRequest.Builder().build()
            thisPcBinding.adView.loadAd(adRequest)
        }

        // Without all-files access no views are wired yet; initViews then runs from
        // onActivityResult or onRequestPermissionsResult once access is granted.
        if (PermissionUtils.hasAllFilesAccess(this)) {
            initViews()
        } else {
            // The first request counts as retry 1, so a user who keeps refusing sees the request
            // three times: count goes 1 to 2 to 3, and the refusal that finds 3 finishes the
            // activity.
            permissionRetries++
            PermissionUtils.requestAllFilesAccess(this)
        }
    }

    /**
     * Can run several times (permission results, media broadcasts). userActions is created on the
     * first run only, so the copied and cut lists survive later runs.
     */
    fun initViews() {
        if (!::userActions.isInitialized) {
            userActions = FileManagerController(this)
        }

        // Side bar
        thisPcBinding.expandableRecyclerViewSidebar.thisPC = this
        // Called on every run of initViews, so a media broadcast rebuilds the sidebar list with
        // the current devices.
        thisPcBinding.expandableRecyclerViewSidebar.populate()

        thisPcBinding.expandableRecyclerViewDefaultHome.populate(this)

        // File manager
        thisPcBinding.fileManagerLayout.apply {
            ((AppModule.getInjector(this@ThisPC) as FieldInjector).injectThisPcFileManager(this))
            thisPC = this@ThisPC
            fileList = ArrayList()
            // Handler() binds to the calling thread's looper, here the main thread, and the setter
            // runs about 500 ms later; each run of initViews posts another one.
            Handler().postDelayed(ThisPCFileManagerSetter(this@ThisPC, this), 500)
            setScrumsView(thisPcBinding.navigationScrumContainer)
            bottomBar = (thisPcBinding.bottomBar)
        }

        thisPcBinding.backBtn.setOnClickListener(ContextMenuClickListener(this, 1))
        thisPcBinding.upBtn.setOnClickListener(ActionClickListener(this, 4))
        thisPcBinding.taskbarCloseBtn.setOnClickListener(ContextActionClickListener(this, 2))
        thisPcBinding.taskbarMinimiseBtn.setOnClickListener(ContextOpenClickListener(this, 3))
        thisPcBinding.taskbarMaximiseBtn.setOnClickListener(PinToStartClickListener(this, 2))
        thisPcBinding.searchContainer.setOnClickListener(UnpinFromStartClickListener(this, 1))

        try {
            // intent.extras!! throws when the activity was started without extras, and the catch
            // turns that into extrasLoaded = false, so a plain launch lands on the home panel.
            launchType = intent.extras!!.getString("TYPE")
            if (launchType == "GROUP") {
                parentId = intent.extras!!.getInt("PARENT_ID")
            }

            if (launchType == "FOLDERS") {
                folderName = intent.extras!!.getString("FOLDER")
            }

            // A PATH launch needs the PCBaseItem parcelable, because the PATH branch below
            // dereferences pathItem with !! outside this try block.
            if (launchType == "PATH") {
                pathItem =
                    intent.extras!!.getParcelable<PinnedItem>(
                        "PCBaseItem",
                    )
            }

            extrasLoaded = true
        } catch (e: Exception) {
            extrasLoaded = false
        }

        // Handle launch
        thisPcBinding.bottomBar.bind(this)

        if (!extrasLoaded) {
            showSidebar()
        } else {
            // An extras bundle with a TYPE other than the three below, or no TYPE at all, matches
            // no branch, so neither showSidebar nor showFileManager is called from here.
            when (launchType) {
                "GROUP" -> {
                    // Each branch runs updateButtonTints before hideSidebar, so tints reflect the
                    // home panel as still visible; onItemClicked later retints once the panel is
                    // gone.
                    updateButtonTints()
                    hideSidebar()
                    showFileManager()
                    thisPcBinding.fileManagerLayout.loadItemFolder(parentId)
                }

                "PATH" -> {
                    updateButtonTints()
                    hideSidebar()
                    showFileManager()
                    openPcItem(pathItem!!)
                }

                "FOLDERS" -> {
                    updateButtonTints()
                    hideSidebar()
                    showFileManager()

                    // Each folder name maps to a PinnedItem built on the spot; a name not listed
                    // here opens nothing while the file manager stays shown and empty.
                    when (folderName) {
                        "Pictures" -> openPcItem(
                            PinnedItem(
                                "Pictures",
                                R.drawable.folder_pictures_icon,
                                StoragePaths.picturesPath,
                                56,
                            ),
                        )

                        "Documents" -> openPcItem(
                            PinnedItem(
                                "Documents",
                                R.drawable.folder_documents_icon,
                                StoragePaths.documentsPath,
                                56,
                            ),
                        )

                        "Music" -> openPcItem(
                            PinnedItem(
                                "Music",
                                R.drawable.folder_music_icon,
                                StoragePaths.musicPath,
                                56,
                            ),
                        )

                        "Desktop" -> openPcItem(
                            PinnedItem(
                                "Desktop",
                                R.drawable.folder_desktop_icon,
                                "local:ThisPC/Desktop",
                                56,
                            ),
                        )

                        "Videos" -> openPcItem(
                            PinnedItem(
                                "Videos",
                                R.drawable.folder_videos_icon,
                                StoragePaths.moviesPath,
                                56,
                            ),
                        )

                        "Downloads" -> openPcItem(
                            PinnedItem(
                                "Downloads",
                                R.drawable.folder_downloads_icon,
                                StoragePaths.downloadsPath,
                                56,
                            ),
                        )
                    }
                }
            }
        }

        // Runs after the launch branch so the sidebar and main layout widths match the current
        // orientation whichever panel ended up visible.
        updateSidebarLayout()
        AppUtils.loadImageRes(
            findViewById<ImageView>(R.id.backBtn),
            R.drawable.back_button,
        )
        AppUtils.loadImageRes(
            findViewById<ImageView>(R.id.forwardBtn),
            R.drawable.forward_button,
        )
        AppUtils.loadImageRes(
            findViewById<ImageView>(R.id.taskbarIcon),
            R.drawable.this_pc,
        )
        AppUtils.loadImageRes(
            findViewById<ImageView>(R.id.navigationScrumIcon),
            R.drawable.this_pc,
        )
        AppUtils.loadImageRes(
            findViewById<ImageView>(R.id.searchIcon),
            R.drawable.search_icon,
        )

        AppUtils.loadImageRes(
            findViewById<ImageView>(R.id.taskbarMinimiseBtn),
            R.drawable.minimise_window,
        )
        AppUtils.loadImageRes(
            findViewById<ImageView>(R.id.taskbarMaximiseBtn),
            R.drawable.maximise_window,
        )
        AppUtils.loadImageRes(
            findViewById<ImageView>(R.id.taskbarCloseBtn),
            R.drawable.close_window,
        )
        // Any theme other than Light gets the white icon set, including themes that
        // updateButtonTints does not treat as Dark.
        if (appSettings.theme != "Light") {
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.newBtn),
                R.drawable.desktop_menu_new_white,
            )
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.cutBtn),
                R.drawable.contextual_menu_cut_white,
            )
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.copyBtn),
                R.drawable.contextual_menu_copy_white,
            )
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.pasteBtn),
                R.drawable.paste_icon_white,
            )
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.renameBtn),
                R.drawable.contextual_menu_rename_white,
            )
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.shareBtn),
                R.drawable.contextual_menu_share_white,
            )
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.deleteBtn),
                R.drawable.menu_bar_delete_white,
            )
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.sortBtnBtn),
                R.drawable.desktop_menu_sort_by_white,
            )
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.viewBtnBtn),
                R.drawable.view_by_white,
            )
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.moreOptionsBtn),
                R.drawable.ic_baseline_more_vert_24_white,
            )
        } else {
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.newBtn),
                R.drawable.desktop_menu_new_black,
            )
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.cutBtn),
                R.drawable.contextual_menu_cut_black,
            )
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.copyBtn),
                R.drawable.contextual_menu_copy_black,
            )
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.pasteBtn),
                R.drawable.paste_icon_black,
            )
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.renameBtn),
                R.drawable.contextual_menu_rename_black,
            )
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.shareBtn),
                R.drawable.contextual_menu_share_black,
            )
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.deleteBtn),
                R.drawable.menu_bar_delete_black,
            )
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.sortBtnBtn),
                R.drawable.desktop_menu_sort_by_black,
            )
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.viewBtnBtn),
                R.drawable.view_by_black,
            )
            AppUtils.loadImageRes(
                findViewById<ImageView>(R.id.moreOptionsBtn),
                R.drawable.ic_baseline_more_vert_24_black,
            )
        }


        // Listeners are reattached on every run of initViews, replacing the previous ones on the
        // same views.
        thisPcBinding.newContainer.setOnClickListener(MenuClickListener(this, 4))
        thisPcBinding.cutBtn.setOnClickListener(ShowDesktopOptionsClickListener(this, 2))
        thisPcBinding.copyBtn.setOnClickListener(ToolbarActionClickListener(this, 2))
        thisPcBinding.pasteBtn.setOnClickListener(ClickHandler(this, 4))



        thisPcBinding.renameBtn.setOnClickListener(PopupMenuClickListener(this, 3))
        thisPcBinding.shareBtn.setOnClickListener(MenuActionClickListener(this, 2))
        thisPcBinding.deleteBtn.setOnClickListener(DispatchClickListener(this, 5))
        thisPcBinding.sortBtnBtn.setOnClickListener(ToolbarClickListener(this, 2))
        thisPcBinding.viewBtnBtn.setOnClickListener(
            widgets.ToolbarClickListener(
                this,
                2,
            ),
        )
        thisPcBinding.moreOptionsBtn.setOnClickListener(MoreActionClickListener(this, 2))
    }

    /**
     * The home panel, not the landscape quick-access sidebar, is what counts as the visible
     * sidebar here; showSidebar and hideSidebar toggle the same view.
     */
    fun isSidebarVisible(): Boolean = thisPcBinding.expandableRecyclerViewDefaultHome.visibility == View.VISIBLE

    val sidebar: ExpandableRecyclerViewSidebar
        get() = thisPcBinding.expandableRecyclerViewSidebar

    val fileManager: ThisPCFileManager
        get() = thisPcBinding.fileManagerLayout

    /** The Properties dialog's Apply renames and hides through these, then reloads the list. */
    fun getController(): FileManagerController = userActions

    fun getRefresher(): ThisPCFileManager = fileManager

    override fun initContent() {
    }

    /**
     * The send intent carries exactly one content URI, made through FileProvider with this app's
     * provider authority, and is shown in ShareDialogFragment rather than the system chooser.
     */
    fun shareFile(path: String?) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            val uris = ArrayList<Uri>()
            for (i in 0..0) {
                uris.add(
                    FileProvider.getUriForFile(
                        this@ThisPC,
                        "com.prilazo.windix11launcherr22.provider",
                        File(path),
                    ),
                )
            }
            shareIntent.type = "*/*"
            shareIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "")
            shareIntent.putExtra(android.content.Intent.EXTRA_TITLE, "Email via")
            shareIntent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uris)
            val chooser = ShareDialogFragment(shareIntent)
            chooser.show(supportFragmentManager, "customChooser")
        } catch (anf: ActivityNotFoundException) {
            AppUtils.showToast(this@ThisPC, "There is no email client installed.")
        }
    }

    /**
     * Reloads the file manager's current listing, for example after a paste, rename or delete
     * changed the folder contents.
     */
    fun refreshFiles() {
        thisPcBinding.fileManagerLayout.reload()
    }

    // Side bar
    fun onItemClicked(child: Any) {
        val item = child as PinnedItem
        currentFile = File(item.path)
        // The home panel is hidden before updateButtonTints runs at the end, so isSidebarVisible
        // is false there and the new, sort, view and more icons lose their grey tint.
        hideSidebar()
        showFileManager()
        thisPcBinding.bottomBar.setVisibility(View.VISIBLE)

        if (item.path == "local:ThisPC/Desktop") {
            thisPcBinding.fileManagerLayout.loadLauncherItems()
        } else {
            thisPcBinding.fileManagerLayout.navigateTo(currentFile!!.path)
        }
        updateButtonTints()
    }

    /**
     * Navigation happens first through onItemClicked, then the breadcrumb bar is set from the same
     * path; the path must be non-null.
     */
    fun openPcItem(pcItem: PinnedItem) {
        onItemClicked(pcItem)
        fileManager.showPathBreadcrumbs(pcItem.path!!)
    }

    // Side bar width
    // Percent
    fun setSidebarWidth(widthPercent: Int) {
        // Get new side bar layout params
        var newWidth = AppUtils.getScreenWidth(this) * widthPercent / 100
        val sideBarParams =
            findViewById<View>(R.id.expandableRecyclerViewSidebar)
                .layoutParams as ConstraintLayout.LayoutParams
        sideBarParams.width = newWidth
        findViewById<View>(R.id.expandableRecyclerViewSidebar)
            .setLayoutParams(sideBarParams)
        findViewById<View>(R.id.expandableRecyclerViewSidebar).requestLayout()

        // Update main layout layout params
        val mainLayoutParams =
            findViewById<View>(R.id.mainLayout)
                .layoutParams as ConstraintLayout.LayoutParams
        // The main layout takes what is left after the sidebar and the divider, e.g. 1080 - 324 -
        // 2 = 754 px for a 2 px divider, so the three views fill the screen width exactly.
        newWidth =
            (
                AppUtils.getScreenWidth(this) - sideBarParams.width -
                    findViewById<View>(R.id.panelDivider).layoutParams.width
            )
        mainLayoutParams.width = newWidth
        findViewById<View>(R.id.mainLayout).setLayoutParams(mainLayoutParams)
        findViewById<View>(R.id.mainLayout).requestLayout()
    }

    fun showFileManager() {
        thisPcBinding.fileManagerLayout.setVisibility(View.VISIBLE)
    }

    /**
     * Greys unavailable toolbar actions and clears the tint on available ones, using md_grey_700
     * when licensed with the Dark theme and md_grey_400 otherwise. It reads userActions, so it
     * must not run before initViews has created it.
     */
    fun updateButtonTints() {
        hasFiles = false

        // With no adapter yet, hasFiles stays false and the selection-based icons are greyed.
        if (thisPcBinding.fileManagerLayout.fmAdapter != null) {
            hasFiles = thisPcBinding.fileManagerLayout.fmAdapter!!.getSelectedCount() > 0
        }

        // While the home panel shows, there is no folder to act on, so new, sort, view and more
        // are greyed; once a folder is open their tints are cleared.
        if (isSidebarVisible()) {
            if (appSettings.isPremium &&
                appSettings.theme ==
                "Dark"
            ) {
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.newBtn),
                    resources.getColor(R.color.md_grey_700),
                )
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.sortBtnBtn),
                    resources.getColor(R.color.md_grey_700),
                )
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.viewBtnBtn),
                    resources.getColor(R.color.md_grey_700),
                )
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.moreOptionsBtn),
                    resources.getColor(R.color.md_grey_700),
                )
            } else {
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.newBtn),
                    resources.getColor(R.color.md_grey_400),
                )
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.sortBtnBtn),
                    resources.getColor(R.color.md_grey_400),
                )
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.viewBtnBtn),
                    resources.getColor(R.color.md_grey_400),
                )
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.moreOptionsBtn),
                    resources.getColor(R.color.md_grey_400),
                )
            }
        } else {
            AppUtils.clearImageTint(findViewById<ImageView>(R.id.newBtn))
            AppUtils.clearImageTint(findViewById<ImageView>(R.id.sortBtnBtn))
            AppUtils.clearImageTint(findViewById<ImageView>(R.id.viewBtnBtn))
            AppUtils.clearImageTint(findViewById<ImageView>(R.id.moreOptionsBtn))
        }

        // Cut, copy, share and delete need at least one selected item; for example, two selected
        // items enable these four while rename stays greyed.
        if (hasFiles) {
            AppUtils.clearImageTint(findViewById<ImageView>(R.id.cutBtn))
            AppUtils.clearImageTint(findViewById<ImageView>(R.id.copyBtn))
            AppUtils.clearImageTint(findViewById<ImageView>(R.id.shareBtn))
            AppUtils.clearImageTint(findViewById<ImageView>(R.id.deleteBtn))
        } else {
            if (appSettings.isPremium &&
                appSettings.theme == "Dark"
            ) {
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.cutBtn),
                    resources
                        .getColor(R.color.md_grey_700),
                )
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.copyBtn),
                    resources
                        .getColor(R.color.md_grey_700),
                )
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.shareBtn),
                    resources
                        .getColor(R.color.md_grey_700),
                )
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.deleteBtn),
                    resources
                        .getColor(R.color.md_grey_700),
                )
            } else {
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.cutBtn),
                    resources
                        .getColor(R.color.md_grey_400),
                )
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.copyBtn),
                    resources
                        .getColor(R.color.md_grey_400),
                )
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.shareBtn),
                    resources
                        .getColor(R.color.md_grey_400),
                )
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.deleteBtn),
                    resources
                        .getColor(R.color.md_grey_400),
                )
            }
        }

        // Rename is enabled only for exactly one selected item; zero or two or more grey it.
        if (thisPcBinding.fileManagerLayout.fmAdapter != null &&
            thisPcBinding.fileManagerLayout.fmAdapter?.getSelectedCount() == 1
        ) {
            AppUtils.clearImageTint(findViewById<ImageView>(R.id.renameBtn))
        } else {
            if (appSettings.isPremium &&
                appSettings.theme == "Dark"
            ) {
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.renameBtn),
                    resources
                        .getColor(R.color.md_grey_700),
                )
            } else {
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.renameBtn),
                    resources
                        .getColor(R.color.md_grey_400),
                )
            }
        }

        // Paste is enabled when either the copied or the cut list holds at least one file; a null
        // list counts as empty.
        val hasCopied =
            (userActions.copiedFiles?.size ?: 0) > 0
        val hasCut =
            (userActions.cutFiles?.size ?: 0) > 0

        val hasCopiedSize = userActions.copiedFiles?.size ?: 0
        val hasCutSize = userActions.cutFiles?.size ?: 0

        if (hasCopied || hasCut) {
            AppUtils.clearImageTint(findViewById<ImageView>(R.id.pasteBtn))
        } else {
            if (appSettings.isPremium &&
                appSettings.theme == "Dark"
            ) {
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.pasteBtn),
                    resources
                        .getColor(R.color.md_grey_700),
                )
            } else {
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.pasteBtn),
                    resources
                        .getColor(R.color.md_grey_400),
                )
            }
        }
    }

    /**
     * In landscape the quick-access sidebar is shown at the stored percentage width; in portrait
     * it is removed and the main layout takes the screen width minus the divider.
     */
    fun updateSidebarLayout() {
        if (appSettings.isLandscape) {
            thisPcBinding.expandableRecyclerViewSidebar.setVisibility(View.VISIBLE)
            setSidebarWidth(appSettings.sideBarWidth)
        } else {
            var newWidth = AppUtils.getScreenWidth(this)
            thisPcBinding.expandableRecyclerViewSidebar.setVisibility(View.GONE)
            val mainLayoutParams =
                findViewById<View>(R.id.mainLayout)
                    .layoutParams as ConstraintLayout.LayoutParams
            newWidth =
                (
                    AppUtils.getScreenWidth(this) -
                        findViewById<View>(R.id.panelDivider).layoutParams.width
                )
            mainLayoutParams.width = newWidth
            findViewById<View>(R.id.mainLayout)
                .setLayoutParams(mainLayoutParams)
            findViewById<View>(R.id.mainLayout).requestLayout()
        }
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request code 122; other results pass to the superclass and nothing else
        // happens here.
        if (requestCode == 122) {
            if (PermissionUtils.hasAllFilesAccess(this)) {
                initViews()
            } else {
                // Shares permissionRetries with onCreate and onRequestPermissionsResult, so
                // refusals from either route count toward the same limit of 3.
                if (permissionRetries == 3) {
                    AppUtils.showToast(this, "Cannot continue without storage permission")
                    finish()
                } else {
                    permissionRetries++
                    PermissionUtils.requestAllFilesAccess(this)
                }
            }
        }
    }

    fun hideSidebar() {
        thisPcBinding.expandableRecyclerViewDefaultHome.setVisibility(View.GONE)
    }

    fun showSidebar() {
        // Showing the home panel also hides the file manager and the bottom bar and retints the
        // toolbar, so the three views never show at once.
        thisPcBinding.expandableRecyclerViewDefaultHome.setVisibility(View.VISIBLE)
        thisPcBinding.fileManagerLayout.setVisibility(View.GONE)
        updateButtonTints()
        thisPcBinding.bottomBar.setVisibility(View.GONE)
    }

    override fun onBackPressed() {
        // On the home panel, back always goes to the default handling, which normally finishes the
        // activity, without consulting backHandler.
        if (isSidebarVisible()) {
            super.onBackPressed()
            return
        }

        if (backHandler != null) {
            backHandled = backHandler != null && backHandler!!.onBackPressed()
        }

        if (!backHandled) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The ad view is destroyed on every exit, even for licensed users whose ad view was only
        // hidden and never loaded.
        thisPcBinding.adView.destroy()
        super.onDestroy()

        try {
            // Only unregister if the receiver was registered
            if (receiverRegistered2) {
                unregisterReceiver(extDeviceReceiver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Status bar colour and system UI flags are reapplied on each resume, because other
        // screens or settings changes may have altered them in the meantime.
        getWindow().setStatusBarColor(
            ResourcesCompat.getColor(
                getResources(),
                R.color.statusbarColor,
                null,
            ),
        )
        SystemUiController(this, launcherSettings).applySystemUiVisibility()

        // Register external drives receiver
        val storagePermissionGranted =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
            } else {
                true
            }

        if (storagePermissionGranted) {
            if (!receiverRegistered2) {
                val filter = IntentFilter()
                filter.addAction(Intent.ACTION_MEDIA_EJECT)
                filter.addAction(Intent.ACTION_MEDIA_REMOVED)
                filter.addAction(Intent.ACTION_MEDIA_MOUNTED)
                filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL)
                // Media broadcasts carry a file: data URI, so without this scheme the filter would
                // not match any of the four actions.
                filter.addDataScheme("file")
                registerReceiver(extDeviceReceiver, filter)
                receiverRegistered2 = true
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
        )
        // Mirrors onActivityResult for code 122, so a grant through either path runs initViews and
        // a refusal counts toward the same retry limit.
        if (requestCode == 122) {
            if (PermissionUtils.hasAllFilesAccess(this)) {
                initViews()
            } else {
                if (permissionRetries == 3) {
                    AppUtils.showToast(this, "Cannot continue without storage permission")
                    finish()
                } else {
                    permissionRetries++
                    PermissionUtils.requestAllFilesAccess(this)
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0

        /** Read (and unused) by the desktop menu listeners that also act on This PC. */
        @JvmField
        val state: Int = 0
    }
}
