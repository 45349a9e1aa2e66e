/*
 * Builds the desktop's "New" submenu as an anchored popup and turns its four entries into desktop
 * actions. The constructor injects settings and analytics, inflates the layout, checks every child
 * view, wraps the views it uses in a NewMenuBinding, routes their clicks to onClick and picks the
 * folder icon by theme. onClick logs each choice and closes the menu through dismissDelayed. For
 * folders and shortcuts it then adds a LauncherItem to the launcher's desktop repository and
 * refreshes the desktop and its grid. Shortcuts go through an AppSelectorDialog, which gets its
 * app list either at once or through a callback registered with the app loader.
 */
package app.desktopmenu

import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.accessibility.AppUtils
import app.binding.NewMenuBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.base.AnchoredPopupWindow
import app.launcher.storage.LauncherSettings
import app.model.AppInfo
import app.model.LauncherItem
import app.selector.AppSelectorCallback
import app.selector.AppSelectorDialog
import app.util.ids.IdGenerator
import analytics.AnalyticsTracker
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.MyApplication
import com.prilazo.windix11launcherr22.launcher.Launcher
import javax.inject.Inject

class DesktopNewMenu(private val launcher: Launcher,
                          @JvmField val anchor: View,
                          @JvmField val parentPopupWindow: PopupWindow,
                          val anchorLocation: Point,
                          val anchorSize: Point,
                          val offset: Point,
                          dismissListener: DesktopMenuDismissListener)
    : AnchoredPopupWindow(launcher), View.OnClickListener {

    /**
     * Filled by injectDependencies in init; because it is lateinit, reading it before that call
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var launcherSettings: LauncherSettings
    @Inject
    lateinit var analyticsHandler: AnalyticsTracker

    /**
     * Assigned once in init, after every child view has been found; it holds the root card plus
     * the containers and icons that click handling and theming touch.
     */
    lateinit var newBinding: NewMenuBinding

    /**
     * Injection has to run first, because the theme check at the end of this block reads
     * launcherSettings.
     */
    init {
        (AppModule.getInjector(launcher) as FieldInjector).injectDependencies(this)
        configurePopup()

        val view = LayoutInflater.from(launcher).inflate(
            R.layout.submenu_desktop_new,
            null,
            false
        )

        // Every child of the layout is required; the first missing one aborts with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The inflated root must be a CardView; any other root type makes this cast throw
        // ClassCastException.
        val cardView = view as CardView
        // icon3, icon4, title1 and title2 are looked up only to enforce that they exist and are
        // not kept.
        requireChild<ImageView>(R.id.icon3)
        requireChild<ImageView>(R.id.icon4)
        val newFolderContainer = requireChild<ConstraintLayout>(R.id.newFolderContainer)
        val newFolderIcon = requireChild<ImageView>(R.id.newFolderIcon)
        val newShortcutContainer = requireChild<ConstraintLayout>(R.id.newShortcutContainer)
        val newShortcutIcon = requireChild<ImageView>(R.id.newShortcutIcon)
        val newTextDocContainer = requireChild<ConstraintLayout>(R.id.newTextDocContainer)
        val newZipFolderContainer = requireChild<ConstraintLayout>(R.id.newZipFolderContainer)
        requireChild<TextView>(R.id.title1)
        requireChild<TextView>(R.id.title2)

        newBinding =
            NewMenuBinding(
                cardView,
                newFolderContainer,
                newFolderIcon,
                newShortcutContainer,
                newShortcutIcon,
                newTextDocContainer,
                newZipFolderContainer
            )
        contentView = view

        // Clicks on all four containers land in onClick, which tells them apart by view id.
        setOnDismissListener(dismissListener)
        newBinding.newFolderContainer.setOnClickListener(this)
        newBinding.newShortcutContainer.setOnClickListener(this)
        newBinding.newTextDocContainer.setOnClickListener(this)
        newBinding.newZipFolderContainer.setOnClickListener(this)

        // This is an exact string comparison: only "Light" picks the black folder icon, and any
        // other value, including "light", falls to the white one.
        if (launcherSettings.getDefaultTheme()=="Light") {
            AppUtils.loadImageRes(newBinding.newFolderIcon, R.drawable.new_folder_black)
            AppUtils.loadImageRes(newBinding.newShortcutIcon, R.drawable.new_menu_shortcut_white)
        } else {
            AppUtils.loadImageRes(newBinding.newFolderIcon, R.drawable.new_folder_white)
            AppUtils.loadImageRes(newBinding.newShortcutIcon, R.drawable.new_menu_shortcut_white)
        }

    }


    /**
     * Closes the popup at once, then has the handler run a NewMenuDismissAction for this menu 100
     * ms later. Every click branch calls this right after logging and before doing its own work.
     */
    fun dismissDelayed() {
        dismiss()
        handler.postDelayed(NewMenuDismissAction(this), 100)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.newFolderContainer -> {
                analyticsHandler.tracker.logEvent("DesktopNewSubMenu", "New folder")
                dismissDelayed()
                // Inside apply, loadItems and addItem are repository calls. The item is added
                // before both refreshes, so they run after the repository has changed.
                launcher.getDesktopRepository().apply {
                    // Counts existing type-4 items whose name starts with "Folder". With
                    // no matches the new name is "Folder"; with two matches it is "Folder(2)".
                    var newNumber : Int = 0
                    // The test is a prefix match on type-4 items only, so names such as
                    // "Folder(1)" or "Folders" also count. With one match, the new name is
                    // "Folder(1)".
                    loadItems().forEach {
                        if (it.type==4)
                            if (it.name.startsWith("Folder"))
                                newNumber++
                    }

                    addItem (
                            LauncherItem(
                                    type = 4,
                                    name = "Folder${if (newNumber>0) "($newNumber)" else ""}"
                            )
                    )
                    launcher.refreshDesktop()
                    launcher.getDesktopGrid().refresh()
                }
            }
            R.id.newShortcutContainer -> {
                analyticsHandler.tracker.logEvent("DesktopNewSubMenu", "New shortcut")
                dismissDelayed()
                // The dialog is created and shown whether or not apps are loaded yet; only the way
                // it receives its list differs.
                val appSelector = AppSelectorDialog(launcher)

                val appSelected = object : AppSelectorDialog.AppSelectedListener {
                    override fun onAppSelected(appInfo: AppInfo) {
                        // A shortcut is stored as a type-3 item with a fresh id and a creation
                        // timestamp. The !! on label and packageName throws NullPointerException
                        // if the chosen AppInfo lacks either one.
                        launcher.getDesktopRepository().addItem (
                            LauncherItem(
                                id = IdGenerator.nextId(),
                                timestamp = System.currentTimeMillis(),
                                type = 3,
                                name = appInfo.label!!,
                                packageName = appInfo.packageName!!
                            )
                        )
                        launcher.refreshDesktop()
                        launcher.getDesktopGrid().refresh()
                    }
                }

                // If hiddenApps is non-empty, the selector gets it now; otherwise an
                // AppSelectorCallback holding the dialog and listener is added to the loader's
                // listeners. MyApplication.instance!! throws if no instance is set.
                val apps = MyApplication.instance!!.appListLoader.hiddenApps
                if (apps.size>0) {
                    appSelector.showApps(apps, appSelected)
                } else {
                    MyApplication.instance!!.appListLoader.listeners.add(AppSelectorCallback(appSelector, appSelected))
                }
                // window can be null, in which case the full-screen sizing is skipped. The size is
                // set before show() is called.
                appSelector.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
                appSelector.show()
            }
            // The text-document and zip entries only log the choice and close the menu; they leave
            // the desktop unchanged.
            R.id.newTextDocContainer -> {
                analyticsHandler.tracker.logEvent("DesktopNewSubMenu", "New text document")
                dismissDelayed()
            }
            R.id.newZipFolderContainer -> {
                analyticsHandler.tracker.logEvent("DesktopNewSubMenu", "New zip")
                dismissDelayed()
            }
        }
    }



}
