/*
 * Hosts the launcher's Recycle Bin window: onCreate inflates the recycle_bin layout, checks that
 * the required child views exist and packs them into a RecycleBinBinding, then either builds the
 * screen at once or first asks for all-files access. setUpViews is reached from onCreate or from a
 * granted permission result. It wires the sidebar and RecycleBinFileManager to this activity,
 * loads the bin folder, sizes the panels from launcher settings and picks themed icons. The
 * binding must exist before setUpViews, fileManager, refreshFileManager or updateButtonStates run.
 * updateButtonStates tints the restore and empty buttons from the adapter's item and selection
 * counts.
 */
package com.prilazo.windix11launcherr22.recyclebin

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.accessibility.AppUtils
import app.binding.RecycleBinBinding
import app.core.SystemUiController
import app.desktopmenu.ContextActionClickListener
import app.desktopmenu.ContextOpenClickListener
import app.desktopmenu.PinToStartClickListener
import app.desktopmenu.ShowDesktopOptionsClickListener
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.base.BaseLauncherActivity
import app.permissions.PermissionUtils
import app.recyclebin.ui.RecycleBinClickListener
import app.recyclebin.ui.RecycleBinSubscriber
import app.recyclebin.ui.ToolbarActionClickListener
import app.startmenu.ActionClickListener
import app.tasks.DelayedRefreshTask
import app.ui2.ClickHandler
import app.ui2.MenuClickListener
import app.ui.StoragePaths
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.thispc.PCBottomBar
import java.io.File

class RecycleBin : BaseLauncherActivity() {
    /**
     * Back-press hook for the current navigation view; onBackPressed falls through to closing the
     * activity when this returns false.
     */
    interface NavigationBtnsInterface {
        fun onBackPressed(): Boolean
    }

    /**
     * Assigned in onCreate only when every checked view is found; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RecycleBinBinding
    /**
     * Created in onCreate right after the binding, with this activity passed in.
     */
    lateinit var recycleBinActions: RecycleBinSubscriber
    /**
     * Counts all-files access requests: onCreate raises it from 0 to 1 on its first request, and
     * the result handlers stop asking once it reaches 3.
     */
    var permissionRequestAttempts = INITIAL_PERMISSION_ATTEMPTS
    /**
     * The folder the delete tasks move files to (StoragePaths.recycleBinDir); the leading dot marks
     * it hidden by convention. The trailing slash is dropped when it is wrapped in a File.
     */
    val recycleBinPath = StoragePaths.recycleBinDir.toString() + "/"
    /**
     * Null until setUpViews runs, then the File for recycleBinPath.
     */
    var currentDirectory: File? = null
    /**
     * Recomputed from the adapter's selected count on every updateButtonStates call.
     */
    var hasSelection = false
    /**
     * Set by DelayedRefreshTask once setUpViews has run; until then back closes the activity.
     */
    lateinit var navigationBtnsInterface: NavigationBtnsInterface

    /**
     * Left empty; this activity builds its content in onCreate instead.
     */
    override fun initContent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without attaching to the container, so the root is added later through
        // addContentView.
        val view = layoutInflater.inflate(R.layout.recycle_bin, findViewById<ViewGroup>(R.id.viewContainer), false)
        // Every view of the layout must be present; the first missing one is reported below
        var id = R.id.backBtn
        // Each lookup reassigns id before it runs. The first null result leaves the block through
        // return@run with id still naming the missing view. When all views are found, the block
        // ends in a plain return that exits onCreate, so the throw below is skipped.
        run {
            val backBtn = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.bottomBar
            val bottomBar = ViewBindings.findChildViewById<PCBottomBar>(view, id) ?: return@run
            id = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.emptyRBBtn
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.emptyRBContainer
            val emptyRBContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.emptyRBText
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.expandableRecyclerViewSidebar
            val sidebar =
                ViewBindings.findChildViewById<RecycleBinExpandableRecyclerViewSidebar>(view, id) ?: return@run
            id = R.id.fileManagerLayout
            val fileManager = ViewBindings.findChildViewById<RecycleBinFileManager>(view, id) ?: return@run
            id = R.id.forwardBtn
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.mainLayout
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.navigationBar
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.navigationScrumContainer
            val navigationScrumContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.navigationScrumIcon
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.navigationScrumView
            ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.panelDivider
            val panelDivider = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.rbMenuBarDivider1
            val rbMenuBarDivider1 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.recent_locations_button
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.recycleBinMoreOptionsBtn
            val recycleBinMoreOptionsBtn = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.recycleBinToolBar
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.restoreAllBtn
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.restoreAllContainer
            val restoreAllContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.restoreAllText
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.restoreSelectedBtn
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.restoreSelectedContainer
            val restoreSelectedContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.restoreSelectedText
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.searchContainer
            val searchContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.searchEditText
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.searchIcon
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.taskbarCloseBtn
            val taskbarCloseBtn = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.taskbarIcon
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.taskbarMaximiseBtn
            val taskbarMaximiseBtn = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.taskbarMinimiseBtn
            val taskbarMinimiseBtn = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.taskbarTitle
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.titleBar
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.topDivider
            val topDivider = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.upBtn
            val upBtn = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run

            // The inflated root is expected to be a ConstraintLayout; any other type fails this
            // cast.
            val root = view as ConstraintLayout
            binding = RecycleBinBinding(
                root, backBtn, bottomBar, divider, emptyRBContainer,
                sidebar, fileManager, navigationScrumContainer, panelDivider, rbMenuBarDivider1,
                recycleBinMoreOptionsBtn, restoreAllContainer, restoreSelectedContainer, searchContainer, taskbarCloseBtn,
                taskbarMaximiseBtn, taskbarMinimiseBtn, topDivider, upBtn
            )
            addContentView(root, null)
            recycleBinActions = RecycleBinSubscriber(this)

            // With access already granted the screen is built now. Otherwise the counter rises
            // before the request, so a later denial counts against the three-try limit.
            if (PermissionUtils.hasAllFilesAccess(this)) {
                setUpViews()
            } else {
                permissionRequestAttempts++
                PermissionUtils.requestAllFilesAccess(this)
            }
            return
        }
        // Reached only when a lookup in the block above found nothing; the message names that
        // view's resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Runs once access is confirmed. Inside apply the receiver is the binding, which is why the
     * activity is passed as this@RecycleBin.
     */
    fun setUpViews() {
        binding.sidebarRecycler.recycleBin = this
        binding.sidebarRecycler.refresh()
        binding.apply {
            fileManager.recycleBin = this@RecycleBin
            (AppModule.getInjector(this@RecycleBin) as FieldInjector).injectRecycleBinManager(fileManager)
            fileManager.filesList = ArrayList()
            // Starts with an empty list and schedules DelayedRefreshTask 500 ms later on the main
            // thread's Handler.
            Handler().postDelayed(DelayedRefreshTask(1,this@RecycleBin,binding.fileManager), 500)
            fileManager.setScrumsView(listLayout)
            fileManager.bottomBar = bottomBar
            iconView.setOnClickListener(ActionClickListener(this@RecycleBin, 3))
            footerIcon.setOnClickListener(ContextActionClickListener(this@RecycleBin, 1))
            secondIcon.setOnClickListener(ContextOpenClickListener(this@RecycleBin, 1))
            fourthIcon.setOnClickListener(PinToStartClickListener(this@RecycleBin, 1))
            thirdIcon.setOnClickListener(RecycleBinClickListener())
            thirdRow.setOnClickListener(MenuClickListener(this@RecycleBin, 2))
            bottomBar.bind(this@RecycleBin)
        }
        val path: String
        path = recycleBinPath

        // currentDirectory is set before loading, so it holds the bin folder while the listing
        // fills.
        currentDirectory = File(path)

        binding.bottomBar.visibility = View.VISIBLE
        if (path == "local:ThisPC/Desktop") {
            binding.fileManager.loadItems()
        } else {
            binding.fileManager.loadDirectory(currentDirectory!!.path)
        }
        // Sets the toolbar tints from the adapter's current item and selection counts.
        updateButtonStates()
        updateButtonStates()
        updateButtonStates()
        // With the navigation panel shown, both panel widths come from setSidebarWidthPercent.
        // When it is hidden, the main layout takes the full screen width minus the divider.
        if (launcherSettings.isFileManagerNavigationPanelVisible()) {
            binding.sidebarRecycler.visibility = View.VISIBLE
            setSidebarWidthPercent(launcherSettings.getFileManagerQuickAccessWidth())
        } else {
            AppUtils.getScreenWidth(this)
            binding.sidebarRecycler.visibility = View.GONE

            var layout = findViewById<View>(R.id.mainLayout).layoutParams
            val layout2 = layout as ConstraintLayout.LayoutParams
            layout2.width =
                AppUtils.getScreenWidth(this) - findViewById<View>(R.id.panelDivider).layoutParams.width
            findViewById<View>(R.id.mainLayout).layoutParams = layout2
            findViewById<View>(R.id.mainLayout).requestLayout()
        }

        AppUtils.loadImageRes(findViewById(R.id.backBtn), R.drawable.back_button)
        AppUtils.loadImageRes(findViewById(R.id.forwardBtn), R.drawable.forward_button)
        AppUtils.loadImageRes(findViewById(R.id.taskbarIcon), R.drawable.recycle_bin2)
        AppUtils.loadImageRes(findViewById(R.id.navigationScrumIcon), R.drawable.recycle_bin2)
        AppUtils.loadImageRes(findViewById(R.id.searchIcon), R.drawable.search_icon)
        AppUtils.loadImageRes(findViewById(R.id.taskbarMinimiseBtn), R.drawable.minimise_window)
        AppUtils.loadImageRes(findViewById(R.id.taskbarMaximiseBtn), R.drawable.maximise_window)
        AppUtils.loadImageRes(findViewById(R.id.taskbarCloseBtn), R.drawable.close_window)
        // Any theme other than "Light" gets the white icon set, and "Light" gets the black set.
        // The restore-selected icon is the same blue in both.
        if (launcherSettings.getDefaultTheme() != "Light") {
            AppUtils.loadImageRes(findViewById(R.id.emptyRBBtn), R.drawable.empty_rb_white)
            AppUtils.loadImageRes(findViewById(R.id.restoreAllBtn), R.drawable.restore_all_white)
            AppUtils.loadImageRes(findViewById(R.id.restoreSelectedBtn),R.drawable.restore_selected_items_blue)
            AppUtils.loadImageRes(findViewById(R.id.recycleBinMoreOptionsBtn),R.drawable.ic_baseline_more_vert_24_white)
        } else {
            AppUtils.loadImageRes(findViewById(R.id.emptyRBBtn), R.drawable.empty_rb_black)
            AppUtils.loadImageRes(findViewById(R.id.restoreAllBtn), R.drawable.restore_all_black)
            AppUtils.loadImageRes(findViewById(R.id.restoreSelectedBtn),R.drawable.restore_selected_items_blue)
            AppUtils.loadImageRes(findViewById(R.id.recycleBinMoreOptionsBtn),R.drawable.ic_baseline_more_vert_24_black)
        }
        binding.sidebarLayout.setOnClickListener(ShowDesktopOptionsClickListener(this, 1))
        binding.firstRow.setOnClickListener(ToolbarActionClickListener(this, 0))
        binding.secondRow.setOnClickListener(ClickHandler(this, 1))
        binding.firstIcon.setOnClickListener(app.selector.MenuClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // color status bar
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.statusbarColor, null)
        val uiController = SystemUiController(this, launcherSettings)
        uiController.applySystemUiVisibility()
    }

    override fun onBackPressed() {
        // Back goes to the navigation hook only once it has been set and only if it reports the
        // press as handled. In every other case the default behaviour closes the activity.
        if (!::navigationBtnsInterface.isInitialized || !navigationBtnsInterface.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results tagged with PERMISSION_REQUEST_CODE are handled. A grant builds the screen.
        // A denial repeats the request until the counter reaches 3, then the activity shows a
        // toast and closes. Starting from 1 after onCreate, that is three requests in total.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.hasAllFilesAccess(this)) {
                setUpViews()
            } else {
                if (permissionRequestAttempts == 3) {
                    AppUtils.showToast(this, "Cannot continue without storage permission")
                    finish()
                } else {
                    permissionRequestAttempts++
                    PermissionUtils.requestAllFilesAccess(this)
                }
            }
        }
    }

    /**
     * Mirrors onActivityResult: whichever path delivers the result, the same grant, retry and
     * finish rules apply to the shared counter.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.hasAllFilesAccess(this)) {
                setUpViews()
            } else {
                if (permissionRequestAttempts == 3) {
                    AppUtils.showToast(this, "Cannot continue without storage permission")
                    finish()
                } else {
                    permissionRequestAttempts++
                    PermissionUtils.requestAllFilesAccess(this)
                }
            }
        }
    }

    /**
     * Shortcut to the binding's file manager, valid only after onCreate has built the binding.
     */
    val fileManager: RecycleBinFileManager
        get() = binding.fileManager

    fun refreshFileManager() {
        binding.fileManager.refresh()
    }

    /**
     * The screen width is divided by 100 before multiplying, so the result is truncated. For
     * example, 1080 px at 25 percent gives 10 * 25 = 250 px for the sidebar. The main layout then
     * gets the remaining width less the panel divider's width, 1080 - 250 - divider.
     */
    fun setSidebarWidthPercent(percent: Int) {
        val layout = findViewById<View>(R.id.expandableRecyclerViewSidebar).layoutParams
        val layout2 = layout as ConstraintLayout.LayoutParams
        layout2.width = AppUtils.getScreenWidth(this) / 100 * percent
        findViewById<View>(R.id.expandableRecyclerViewSidebar).layoutParams = layout2
        findViewById<View>(R.id.expandableRecyclerViewSidebar).requestLayout()
        val mainParams = findViewById<View>(R.id.mainLayout).layoutParams as ConstraintLayout.LayoutParams
        mainParams.width =
            AppUtils.getScreenWidth(this) - layout2.width - findViewById<View>(R.id.panelDivider).layoutParams.width
        findViewById<View>(R.id.mainLayout).layoutParams = mainParams
        findViewById<View>(R.id.mainLayout).requestLayout()
    }

    /**
     * The adapter's item count decides whether the empty and restore-all buttons are untinted or
     * greyed. Restore-selected is untinted only when there are items and at least one is selected.
     * With no items, all three buttons take the md_grey_700 tint.
     */
    fun updateButtonStates() {
        hasSelection = false
        if (binding.fileManager.fmAdapter != null) {
            hasSelection = binding.fileManager.fmAdapter!!.getSelectedCount() > 0
        }
        binding.fileManager.fmAdapter!!.let { adapter ->
            if (adapter.itemCount > 0) {
                AppUtils.clearImageTint(findViewById<ImageView>(R.id.emptyRBBtn))
                AppUtils.clearImageTint(findViewById<ImageView>(R.id.restoreAllBtn))

                if (hasSelection) {
                    AppUtils.clearImageTint(findViewById<ImageView>(R.id.restoreSelectedBtn))
                } else {
                    AppUtils.setImageTintColor(
                        findViewById<ImageView>(R.id.restoreSelectedBtn),
                        resources.getColor(R.color.md_grey_700)
                    )
                }
            } else {
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.emptyRBBtn),
                    resources.getColor(R.color.md_grey_700)
                )
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.restoreAllBtn),
                    resources.getColor(R.color.md_grey_700)
                )
                AppUtils.setImageTintColor(
                    findViewById<ImageView>(R.id.restoreSelectedBtn),
                    resources.getColor(R.color.md_grey_700)
                )
            }

        }
    }

    companion object {
        /**
         * Starting value for permissionRequestAttempts.
         */
        const val INITIAL_PERMISSION_ATTEMPTS = 0
        /**
         * Matched against the request code in both permission result handlers.
         */
        private const val PERMISSION_REQUEST_CODE = 122

        // Read by the merged click listeners that this screen shares with the desktop menus
        @JvmField
        val state: Int = 0
    }
}
