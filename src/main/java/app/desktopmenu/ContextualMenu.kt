/*
 * Builds the popup menu shown for one launcher item, anchored to a given view. Construction does
 * all the work: it injects dependencies, inflates the menu layout, checks that every required view
 * exists and packs them into a ContextualMenuBinding, then picks light or dark icons from the
 * theme setting. It next sets row visibility from whether the item is pinned and from its type
 * ordinal, and attaches a listener to each row. Because every step runs once in the init block, a
 * later change to the pin state or theme does not reach an instance already built.
 */
package app.desktopmenu

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.accessibility.AppUtils
import app.binding.ContextualMenuBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.base.AnchoredPopupWindow
import app.launcher.storage.DesktopItemStore
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.model.LauncherItem
import app.startmenu.ActionClickListener
import app.ui2.ActivityHolder
import app.ui2.MenuClickListener
import app.util.UnboxedEnums
import analytics.AnalyticsTracker
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.launcher.Launcher
import javax.inject.Inject

class ContextualMenu(@JvmField val launcher: Launcher, @JvmField val launcherItem: LauncherItem, @JvmField val anchorView: View) : AnchoredPopupWindow(launcher), View.OnClickListener {

    /**
     * Set by injectDependencies in init, not by the constructor, so it is unset until that call
     * returns.
     */
    @Inject
    lateinit var analyticsHandler: AnalyticsTracker


    /**
     * Also injected in init; the desktopHandlerOf function hands this same instance to callers
     * outside the class.
     */
    @Inject
    lateinit var desktopHandler: DesktopItemStore

    /**
     * Read at the theme check in init, which only works because injection runs as the first
     * statement of that block.
     */
    @Inject
    lateinit var launcherSettings: LauncherSettings

    /**
     * Assigned once in init after every required view is found, so all code after that point can
     * use it without a null check.
     */
    lateinit var contextualMenuBinding: ContextualMenuBinding

    /**
     * Property initializers and init blocks run in declaration order, so this object is built
     * before injection and before the layout exists.
     */
    val menuHelper = ActivityHolder(launcher)

    /**
     * Starts null, so any reader must handle the null case.
     */
    var lastMotionEvent: MotionEvent? = null

    // Getter-style names the menu's listeners call
    @JvmName("desktopHandlerOf")
    fun getDesktopHandler() = desktopHandler

    companion object {
        /**
         * Compile-time constant 0 on the companion, visible from Java as a static field
         * ContextualMenu.DEFAULT_STATE.
         */
        const val DEFAULT_STATE = 0
    }

    init {
        (AppModule.getInjector(launcher) as FieldInjector).injectDependencies(this)
        configurePopup()

        // Inflated with no parent and attachToRoot false, so the root's own layout_* attributes
        // are not applied; the view is attached later by setContentView.
        val menu = LayoutInflater.from(launcher).inflate(R.layout.menu_contextual, null, false)

        // Each lookup throws NullPointerException naming the missing ID, so a layout that lacks
        // any of these views fails here, at construction, and not later at first use.
        val compressToZipContainer: ConstraintLayout = menu.requireChild(R.id.compressToZipContainer)
        val compressToZipIcon: ImageView = menu.requireChild(R.id.compressToZipIcon)
        // The layout's root must be a CardView, or this cast throws ClassCastException.
        val root: CardView = menu as CardView
        val copyAsPathContainer: ConstraintLayout = menu.requireChild(R.id.copyAsPathContainer)
        val copyAsPathIcon: ImageView = menu.requireChild(R.id.copyAsPathIcon)
        val divider0: View = menu.requireChild(R.id.divider0)
        val divider1: View = menu.requireChild(R.id.divider1)
        val openAsAdminIcon: ImageView = menu.requireChild(R.id.openAsAdminIcon)
        val openContainer: ConstraintLayout = menu.requireChild(R.id.openContainer)
        val openFileLocationContainer: ConstraintLayout = menu.requireChild(R.id.openFileLocationContainer)
        val openFileLocationIcon: ImageView = menu.requireChild(R.id.openFileLocationIcon)
        val openIcon: ImageView = menu.requireChild(R.id.openIcon)
        val pinToStartContainer: ConstraintLayout = menu.requireChild(R.id.pinToStartContainer)
        val pinToStartIcon: ImageView = menu.requireChild(R.id.pinToStartIcon)
        val propertiesContainer: ConstraintLayout = menu.requireChild(R.id.propertiesContainer)
        val propertiesIcon: ImageView = menu.requireChild(R.id.propertiesIcon)
        val runAsAdminContainer: ConstraintLayout = menu.requireChild(R.id.runAsAdminContainer)
        val shortcutCopyIcon: ImageView = menu.requireChild(R.id.shortcutCopyIcon)
        val shortcutCutIcon: ImageView = menu.requireChild(R.id.shortcutCutIcon)
        val shortcutDeleteIcon: ImageView = menu.requireChild(R.id.shortcutDeleteIcon)
        val shortcutRenameIcon: ImageView = menu.requireChild(R.id.shortcutRenameIcon)
        val shortcutShareIcon: ImageView = menu.requireChild(R.id.shortcutShareIcon)

        // Required to exist in the layout, but not kept in the binding
        menu.requireChild<ConstraintLayout>(R.id.shortcutsContainer)
        val showDesktopOptionsContainer: ConstraintLayout = menu.requireChild(R.id.showDesktopOptionsContainer)
        val showDesktopOptionsIcon: ImageView = menu.requireChild(R.id.showDesktopOptionsIcon)
        menu.requireChild<TextView>(R.id.title1)
        menu.requireChild<TextView>(R.id.title2)
        menu.requireChild<TextView>(R.id.title5)
        val unpinFromStartContainer: ConstraintLayout = menu.requireChild(R.id.unpinFromStartContainer)
        val unpinFromStartIcon: ImageView = menu.requireChild(R.id.unpinFromStartIcon)
        // Arguments are positional and many share a type (ConstraintLayout or ImageView), so
        // swapping two of the same type still compiles but binds the wrong view; the order must
        // match the binding's constructor.
        contextualMenuBinding = ContextualMenuBinding(root, compressToZipContainer, compressToZipIcon, copyAsPathContainer, copyAsPathIcon, divider0, divider1,
        openAsAdminIcon, openContainer, openFileLocationContainer, openFileLocationIcon, openIcon, pinToStartContainer, pinToStartIcon,
            propertiesContainer, propertiesIcon, runAsAdminContainer, shortcutCopyIcon, shortcutCutIcon, shortcutDeleteIcon, shortcutRenameIcon,
            shortcutShareIcon, showDesktopOptionsContainer, showDesktopOptionsIcon, unpinFromStartContainer, unpinFromStartIcon)

        // The inflated CardView becomes the popup's content only after the binding is built.
        setContentView(root)


        // This is an exact, case-sensitive string comparison: only the value Light selects the
        // black icons. Any other value, for example light, selects the white set.
        if (launcherSettings.getDefaultTheme() != "Light") {
            AppUtils.loadImageRes(contextualMenuBinding.shortcutCutIcon, R.drawable.contextual_menu_cut_white)
            AppUtils.loadImageRes(contextualMenuBinding.shortcutCopyIcon, R.drawable.contextual_menu_copy_white)
            AppUtils.loadImageRes(contextualMenuBinding.shortcutRenameIcon, R.drawable.contextual_menu_rename_white)
            AppUtils.loadImageRes(contextualMenuBinding.shortcutShareIcon, R.drawable.contextual_menu_share_white)
            AppUtils.loadImageRes(contextualMenuBinding.shortcutDeleteIcon, R.drawable.contextual_menu_delete_white)
            AppUtils.loadImageRes(contextualMenuBinding.openIcon, R.drawable.contextual_menu_open_white)
            AppUtils.loadImageRes(contextualMenuBinding.openAsAdminIcon, R.drawable.contextual_menu_run_white)
            AppUtils.loadImageRes(contextualMenuBinding.openFileLocationIcon, R.drawable.contextual_menu_open_file_location_white)
            AppUtils.loadImageRes(contextualMenuBinding.pinToStartIcon, R.drawable.contextual_menu_pin_to_start_white)
            AppUtils.loadImageRes(contextualMenuBinding.unpinFromStartIcon, R.drawable.contextual_menu_unpin_from_start_white)
            AppUtils.loadImageRes(contextualMenuBinding.compressToZipIcon, R.drawable.contextual_menu_compress_to_zip_white)
            AppUtils.loadImageRes(contextualMenuBinding.copyAsPathIcon, R.drawable.contextual_menu_copy_as_path_white)
            AppUtils.loadImageRes(contextualMenuBinding.propertiesIcon, R.drawable.contextual_menu_properties_white)
            AppUtils.loadImageRes(contextualMenuBinding.showDesktopOptionsIcon, R.drawable.desktop_menu_show_more_options_white)

        }else{
            AppUtils.loadImageRes(contextualMenuBinding.shortcutCutIcon, R.drawable.contextual_menu_cut_black)
            AppUtils.loadImageRes(contextualMenuBinding.shortcutCopyIcon, R.drawable.contextual_menu_copy_black)
            AppUtils.loadImageRes(contextualMenuBinding.shortcutRenameIcon, R.drawable.contextual_menu_rename_black)
            AppUtils.loadImageRes(contextualMenuBinding.shortcutShareIcon, R.drawable.contextual_menu_share_black)
            AppUtils.loadImageRes(contextualMenuBinding.shortcutDeleteIcon, R.drawable.contextual_menu_delete_black)
            AppUtils.loadImageRes(contextualMenuBinding.openIcon, R.drawable.contextual_menu_open_black)
            AppUtils.loadImageRes(contextualMenuBinding.openAsAdminIcon, R.drawable.contextual_menu_run_black)
            AppUtils.loadImageRes(contextualMenuBinding.openFileLocationIcon, R.drawable.contextual_menu_open_file_location_black)
            AppUtils.loadImageRes(contextualMenuBinding.pinToStartIcon, R.drawable.contextual_menu_pin_from_start_black)
            AppUtils.loadImageRes(contextualMenuBinding.unpinFromStartIcon, R.drawable.contextual_menu_unpin_from_start_black)
            AppUtils.loadImageRes(contextualMenuBinding.compressToZipIcon, R.drawable.contextual_menu_compress_to_zip_black)
            AppUtils.loadImageRes(contextualMenuBinding.copyAsPathIcon, R.drawable.contextual_menu_copy_as_path_black)
            AppUtils.loadImageRes(contextualMenuBinding.propertiesIcon, R.drawable.contextual_menu_properties_black)
            AppUtils.loadImageRes(contextualMenuBinding.showDesktopOptionsIcon, R.drawable.desktop_menu_show_more_options_black)
        }

        // These four views are hidden for every item, and nothing later in init sets them visible
        // again, so they stay hidden for the life of the menu.
        contextualMenuBinding.compressToZipContainer.visibility = View.GONE
        contextualMenuBinding.copyAsPathContainer.visibility = View.GONE
        contextualMenuBinding.shortcutCutIcon.visibility = View.GONE
        contextualMenuBinding.shortcutCopyIcon.visibility = View.GONE


        //Checking if this shortcut is pinned to Start or not
        val dataStore: LauncherDataStore = launcher.appDataHandler
        // A null result is taken to mean the item is not pinned; the lookup key is the item's
        // package name alone.
        val pinnedShortCut = dataStore.findPinnedApp(launcherItem.packageName)

        // Only results 1 and 2 of UnboxedEnums.ordinal get a pin row: unpin when pinned, pin when
        // not. Every other result hides both rows.
        if (pinnedShortCut != null) {

            // Pinned case. For example, a pinned item of ordinal 2 shows Unpin and hides Pin,
            // while a pinned item of ordinal 0 hides both rows.
            when (UnboxedEnums.ordinal(launcherItem.type)) {
                1 -> {
                    contextualMenuBinding.pinToStartContainer.visibility = View.GONE
                    contextualMenuBinding.unpinFromStartContainer.visibility = View.VISIBLE
                }
                2 -> {
                    contextualMenuBinding.pinToStartContainer.visibility = View.GONE
                    contextualMenuBinding.unpinFromStartContainer.visibility = View.VISIBLE
                }
                else -> {
                    contextualMenuBinding.pinToStartContainer.visibility = View.GONE
                    contextualMenuBinding.unpinFromStartContainer.visibility = View.GONE
                }
            }
        }else{
            // Unpinned case, the mirror of the branch above. Ordinals 1 and 2 show Pin and hide
            // Unpin; every other ordinal hides both rows.
            when (UnboxedEnums.ordinal(launcherItem.type)) {
                1 -> {
                    contextualMenuBinding.pinToStartContainer.visibility = View.VISIBLE
                    contextualMenuBinding.unpinFromStartContainer.visibility = View.GONE
                }
                2 -> {
                    contextualMenuBinding.pinToStartContainer.visibility = View.VISIBLE
                    contextualMenuBinding.unpinFromStartContainer.visibility = View.GONE
                }
                else -> {
                    contextualMenuBinding.pinToStartContainer.visibility = View.GONE
                    contextualMenuBinding.unpinFromStartContainer.visibility = View.GONE
                }
            }
        }


        //Hiding options based on type
        when (UnboxedEnums.ordinal(launcherItem.type)) {
            // This runs after the pin logic, so any visibility it sets overrides what that logic
            // set. For ordinal 1, rename is always hidden. Delete shows only when the license
            // check passes and the package name is exactly com.launcher.premium, and it is hidden
            // in every other case.
            1 -> {
                contextualMenuBinding.shortcutRenameIcon.visibility = View.GONE

                if (launcher.licenseHelper().isProLicensed()) {
                    if (launcherItem.packageName == "com.launcher.premium") {
                        contextualMenuBinding.shortcutDeleteIcon.visibility = View.VISIBLE
                    } else {
                        contextualMenuBinding.shortcutDeleteIcon.visibility = View.GONE
                    }
                }else{
                    contextualMenuBinding.shortcutDeleteIcon.visibility = View.GONE
                }
            }
            2 -> {
                contextualMenuBinding.shortcutRenameIcon.visibility = View.GONE
            }
            // Ordinal 3 is the only type that forces rename visible. For ordinals 0 and 5 or
            // higher, no branch matches, so rename and delete keep the visibility given in the
            // layout.
            3 -> {
                contextualMenuBinding.shortcutRenameIcon.visibility = View.VISIBLE
            }
            // Ordinal 4 reduces the menu to delete plus whatever this branch leaves alone: open,
            // run as admin and show desktop options keep their layout visibility. Its pin rows
            // were already hidden above, because 4 is neither 1 nor 2.
            4 -> {
                contextualMenuBinding.openFileLocationContainer.visibility = View.GONE
                contextualMenuBinding.pinToStartContainer.visibility = View.GONE
                contextualMenuBinding.unpinFromStartContainer.visibility = View.GONE
                contextualMenuBinding.copyAsPathContainer.visibility = View.GONE
                contextualMenuBinding.propertiesContainer.visibility = View.GONE

                contextualMenuBinding.shortcutCutIcon.visibility = View.GONE
                contextualMenuBinding.shortcutCopyIcon.visibility = View.GONE
                contextualMenuBinding.shortcutRenameIcon.visibility = View.GONE
                contextualMenuBinding.shortcutShareIcon.visibility = View.GONE
                contextualMenuBinding.shortcutDeleteIcon.visibility = View.VISIBLE
            }
        }

        // Cut, copy, compress-to-zip and copy-as-path are routed to this class's own onClick. The
        // other rows each get a listener object built from this menu and an integer argument.
        contextualMenuBinding.shortcutCutIcon.setOnClickListener(this)
        contextualMenuBinding.shortcutCopyIcon.setOnClickListener(this)
        // The settings package's ActionClickListener is written out in full because the short name
        // ActionClickListener already refers to the app.startmenu class imported above and used
        // for the open row.
        contextualMenuBinding.shortcutRenameIcon.setOnClickListener(app.ui.settings.ActionClickListener(this, 1))
        contextualMenuBinding.shortcutShareIcon.setOnClickListener(ShareOrNotificationClickListener(this, 0))
        contextualMenuBinding.shortcutDeleteIcon.setOnClickListener(ContextMenuClickListener(this, 0))

        contextualMenuBinding.openContainer.setOnClickListener(ActionClickListener(this, 2))
        contextualMenuBinding.runAsAdminContainer.setOnClickListener(ContextActionClickListener(this, 0))
        contextualMenuBinding.openFileLocationContainer.setOnClickListener(OpenClickListener(this, 0))
        // Both pin rows get listeners even when hidden; a view with visibility GONE receives no
        // clicks, so only the row shown at the end of init can fire.
        contextualMenuBinding.pinToStartContainer.setOnClickListener(PinToStartClickListener(this, 0))
        contextualMenuBinding.unpinFromStartContainer.setOnClickListener(UnpinFromStartClickListener(this, 0))
        contextualMenuBinding.compressToZipContainer.setOnClickListener(this)
        contextualMenuBinding.copyAsPathContainer.setOnClickListener(this)
        contextualMenuBinding.propertiesContainer.setOnClickListener(MenuClickListener(this, 1))
        contextualMenuBinding.showDesktopOptionsContainer.setOnClickListener(ShowDesktopOptionsClickListener(this, 0))


    }

    // Looks up a view of the inflated menu, failing with the missing view's resource name
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))



    /**
     * Handles clicks from every view that registered this class as its listener.
     */
    override fun onClick(view: View) {

    }



}
