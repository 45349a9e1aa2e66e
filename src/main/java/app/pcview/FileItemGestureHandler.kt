/*
 * Turns gestures on one file row into actions: a single tap toggles that row's selection, a double
 * tap opens the entry, and a long press makes that row the selection and shows a themed contextual
 * menu at the touch point. All three reach shared state through the adapter: its selection, thisPC
 * for button tints and analytics, and fileManager's optional bottom bar for the count. Menu
 * options depend on whether the selected file is a directory or ends in .zip or .rar. Each
 * option's listener receives the popup and thisPC.userActions, where the selected File is stored
 * first.
 */
package app.pcview

import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.accessibility.AppUtils
import app.model.FileEntry2
import app.ui.listeners.ActionClickListener
import app.ui.listeners.CompressEmailClickListener
import app.ui.listeners.CompressSameNameClickListener
import app.ui.listeners.CopyClickListener
import app.ui.listeners.CutClickListener
import app.ui.listeners.DeleteClickListener
import app.ui.listeners.OpenClickListener
import app.ui.listeners.OpenFolderWithListener
import app.ui.listeners.PinToQuickAccessListener
import app.ui.listeners.PropertiesClickListener
import app.ui.listeners.RenameClickListener
import app.ui.listeners.ShareClickListener
import app.ui.listeners.ShareFileListener
import app.ui.listeners.UnzipClickListener
import app.ui.listeners.ZipArchiveClickListener
import app.ui.listeners.ZipSameNameClickListener
import com.prilazo.win11xlauncher.release.R
import java.io.File

/**
 * position, holder and entry are fixed at construction, so every gesture acts on the row as it was
 * bound when this handler was made.
 */
class FileItemGestureHandler(
    val adapter: FileManagerAdapter,
    val position: Int,
    val holder: FileManagerAdapter.ItemViewHolder,
    val entry: FileEntry2
): ItemGestureListener {

    /**
     * Flips this row's selection, passes the new state to setItemSelected for its holder, then
     * calls updateButtonTints and sends getSelectedCount to the bottom bar. For example, tapping
     * an unselected row while two others are selected sends a count of 3. With no bottom bar the
     * count update is skipped.
     */
    override fun onSingleTap() {
            adapter.toggleSelection(position)
            adapter.setItemSelected(holder, adapter.isSelected(position))
            adapter.thisPC.updateButtonTints()
            adapter.fileManager.bottomBar?.setBottomBarItemsSelectedCount(adapter.getSelectedCount())
    }

    /**
     * Any selection is cleared first. A directory navigates the file manager and shows breadcrumbs
     * for the same path; anything else goes to AppUtils.openFile. Both branches throw if
     * entry.path is null.
     */
    override fun onDoubleTap() {
        if (adapter.getSelectedCount() > 0) adapter.clearSelection()

        if (entry.directory) {
            adapter.fileManager.navigateTo(entry.path)
            adapter.pcFileManager.showPathBreadcrumbs(entry.path!!)
        } else {
            AppUtils.openFile(adapter.pcFileManager.context, entry.path!!)
        }
    }

    /**
     * clearSelection runs before toggleSelection so the toggle adds this position instead of
     * removing it, leaving this row as the selection the menu works on.
     */
    override fun onLongPress(e: MotionEvent?) {
        adapter.clearSelection()
        adapter.toggleSelection(position)
        adapter.setItemSelected(holder, adapter.isSelected(position))
        adapter.thisPC.updateButtonTints()
        adapter.fileManager.bottomBar?.setBottomBarItemsSelectedCount(adapter.getSelectedCount())
        val thisPC = adapter.thisPC
        // fails early if the activity's view binding is not initialised yet
        thisPC.thisPcBinding
        // Passed unchanged to every menu listener below.
        val analyticsHandler = thisPC.analyticsHandler

            // The popup is tied to the activity from userActions, which also supplies the window
            // used for placement and the finishing state checked below.
            val popupWindow = PopupWindow(thisPC.userActions.activity)
            popupWindow.isFocusable = true

            //contextual menu layout
            val popupView = if(thisPC.userActions.launcherSettings.getDefaultTheme()!="Light"){
                // Any theme value other than exactly "Light" gets white icons. Both branches
                // inflate the same layout and differ only in drawables; the quick-access pin icon
                // is the same in both.
                LayoutInflater.from(thisPC.userActions.activity).inflate(R.layout.contextual_dialog_this_pc_file_menu, null)
                    .apply {
                        AppUtils.loadImageRes(findViewById<ImageView>(R.id.menuCut), R.drawable.contextual_menu_cut_white)
                        AppUtils.loadImageRes(findViewById<ImageView>(R.id.menuCopy), R.drawable.contextual_menu_copy_white)
                        AppUtils.loadImageRes(findViewById<ImageView>(R.id.menuRename), R.drawable.contextual_menu_rename_white)
                        AppUtils.loadImageRes(findViewById<ImageView>(R.id.menuShare), R.drawable.contextual_menu_share_white)
                        AppUtils.loadImageRes(findViewById<ImageView>(R.id.menuDelete), R.drawable.contextual_menu_delete_white)
                        AppUtils.loadImageRes(findViewById<ImageView>(R.id.openIcon), R.drawable.contextual_menu_open_white)
                        AppUtils.loadImageRes(findViewById<ImageView>(R.id.openWithIcon), R.drawable.contextual_menu_open_white)
                        AppUtils.loadImageRes(findViewById<ImageView>(R.id.openFolderWith), R.drawable.contextual_menu_open_folder_white)
                        AppUtils.loadImageRes(findViewById<ImageView>(R.id.pinToQuickAccessIcon), R.drawable.contextual_menu_pin_to_quick_access)
                        AppUtils.loadImageRes(findViewById<ImageView>(R.id.pinToStartIcon), R.drawable.contextual_menu_pin_to_start_white)
                        AppUtils.loadImageRes(findViewById<ImageView>(R.id.unpinFromStartIcon), R.drawable.contextual_menu_unpin_from_start_white)

                        AppUtils.loadImageRes(findViewById<ImageView>(R.id.unzipIcon), R.drawable.contextual_menu_unzip_white)
                        AppUtils.loadImageRes(findViewById<ImageView>(R.id.unzipToSameNameIcon), R.drawable.contextual_menu_unzip_white)
                        AppUtils.loadImageRes(findViewById<ImageView>(R.id.addToArchieveIcon), R.drawable.contextual_menu_zip_white)
                        AppUtils.loadImageRes(findViewById<ImageView>(R.id.addToArchieveWithDefaultNameIcon), R.drawable.contextual_menu_zip_white)
                        AppUtils.loadImageRes(findViewById<ImageView>(R.id.compressAndEmailIcon), R.drawable.contextual_menu_zip_white)
                        AppUtils.loadImageRes(findViewById<ImageView>(R.id.compressAndEmailWithDefaultNameIcon), R.drawable.contextual_menu_zip_white)
                        AppUtils.loadImageRes(findViewById<ImageView>(R.id.propertiesIcon), R.drawable.contextual_menu_properties_white)
                    }
            } else{
                // Light theme: the same views get the black variants.
                LayoutInflater.from(thisPC.userActions.activity).inflate(R.layout.contextual_dialog_this_pc_file_menu, null)
                .apply {
                    AppUtils.loadImageRes(findViewById<ImageView>(R.id.menuCut), R.drawable.contextual_menu_cut_black)
                    AppUtils.loadImageRes(findViewById<ImageView>(R.id.menuCopy), R.drawable.contextual_menu_copy_black)
                    AppUtils.loadImageRes(findViewById<ImageView>(R.id.menuRename), R.drawable.contextual_menu_rename_black)
                    AppUtils.loadImageRes(findViewById<ImageView>(R.id.menuShare), R.drawable.contextual_menu_share_black)
                    AppUtils.loadImageRes(findViewById<ImageView>(R.id.menuDelete), R.drawable.contextual_menu_delete_black)
                    AppUtils.loadImageRes(findViewById<ImageView>(R.id.openIcon), R.drawable.contextual_menu_open_black)
                    AppUtils.loadImageRes(findViewById<ImageView>(R.id.openWithIcon), R.drawable.contextual_menu_open_black)
                    AppUtils.loadImageRes(findViewById<ImageView>(R.id.openFolderWith), R.drawable.contextual_menu_open_folder_black)
                    AppUtils.loadImageRes(findViewById<ImageView>(R.id.pinToQuickAccessIcon), R.drawable.contextual_menu_pin_to_quick_access)
                    AppUtils.loadImageRes(findViewById<ImageView>(R.id.pinToStartIcon), R.drawable.contextual_menu_pin_to_start_black)
                    AppUtils.loadImageRes(findViewById<ImageView>(R.id.unpinFromStartIcon), R.drawable.contextual_menu_unpin_from_start_black)

                    AppUtils.loadImageRes(findViewById<ImageView>(R.id.unzipIcon), R.drawable.contextual_menu_unzip_black)
                    AppUtils.loadImageRes(findViewById<ImageView>(R.id.unzipToSameNameIcon), R.drawable.contextual_menu_unzip_black)
                    AppUtils.loadImageRes(findViewById<ImageView>(R.id.addToArchieveIcon), R.drawable.contextual_menu_zip_black)
                    AppUtils.loadImageRes(findViewById<ImageView>(R.id.addToArchieveWithDefaultNameIcon), R.drawable.contextual_menu_zip_black)
                    AppUtils.loadImageRes(findViewById<ImageView>(R.id.compressAndEmailIcon), R.drawable.contextual_menu_zip_black)
                    AppUtils.loadImageRes(findViewById<ImageView>(R.id.compressAndEmailWithDefaultNameIcon), R.drawable.contextual_menu_zip_black)
                    AppUtils.loadImageRes(findViewById<ImageView>(R.id.propertiesIcon), R.drawable.contextual_menu_properties_black)
                }
            }

            popupWindow.contentView = popupView
            // PopupWindow sizes are in pixels, so the width is a fixed 550 pixels whatever the
            // screen density; height follows the content.
            popupWindow.width = 550
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // The File comes from thisPC.userActions.adapter's selected entry, not from entry; the
            // two !! throw if that call returns null or the entry's path is null.
            val selectedFile = File(thisPC.userActions.adapter.getSelectedFile()!!.path!!)
            // Kept on userActions, which every menu listener below receives, so the chosen file
            // stays reachable after the popup is shown.
            thisPC.userActions.tmpFile = selectedFile

            // Pin and unpin to start are hidden for every file and folder.
            popupView.findViewById<View>(R.id.menuPinToStart)?.visibility = View.GONE
            popupView.findViewById<View>(R.id.menuUnPinToStart)?.visibility = View.GONE

            // File.isDirectory reads the file system, so a path that no longer exists counts as a
            // file and gets Open with.
            if(selectedFile.isDirectory) {
                popupView.findViewById<View>(R.id.menuOpenWith)?.visibility = View.GONE
                popupView.findViewById<View>(R.id.menuOpenFolderWith)?.visibility = View.VISIBLE
            }else {
                popupView.findViewById<View>(R.id.menuOpenWith)?.visibility = View.VISIBLE
                popupView.findViewById<View>(R.id.menuOpenFolderWith)?.visibility = View.GONE
            }

            // The whole absolute path is lowercased before the suffix test, so /sdcard/Photos.ZIP
            // shows the two unzip options and hides the four archive and compress ones; any other
            // file gets the opposite set.
            if(selectedFile.absolutePath.lowercase().endsWith(".zip")
                || selectedFile.absolutePath.lowercase().endsWith(".rar")){
                popupView.findViewById<View>(R.id.unzipOption)?.visibility = View.VISIBLE
                popupView.findViewById<View>(R.id.unzipToSameNameOption)?.visibility = View.VISIBLE
                popupView.findViewById<View>(R.id.addToArchieveOption)?.visibility = View.GONE
                popupView.findViewById<View>(R.id.addToArchieveWithDefaultNameOption)?.visibility = View.GONE
                popupView.findViewById<View>(R.id.compressAndEmailOption)?.visibility = View.GONE
                popupView.findViewById<View>(R.id.compressAndEmailWithDefaultNameOption)?.visibility = View.GONE
            } else{
                popupView.findViewById<View>(R.id.unzipOption)?.visibility = View.GONE
                popupView.findViewById<View>(R.id.unzipToSameNameOption)?.visibility = View.GONE
                popupView.findViewById<View>(R.id.addToArchieveOption)?.visibility = View.VISIBLE
                popupView.findViewById<View>(R.id.addToArchieveWithDefaultNameOption)?.visibility = View.VISIBLE
                popupView.findViewById<View>(R.id.compressAndEmailOption)?.visibility = View.VISIBLE
                popupView.findViewById<View>(R.id.compressAndEmailWithDefaultNameOption)?.visibility = View.VISIBLE
            }

            // These labels are set whatever the extension, including on options hidden above; each
            // wraps what AppUtils.getFileNameWithoutExtension returns for the selected file.
            popupView.findViewById<TextView>(R.id.title52).text = "Unzip to " + AppUtils.getFileNameWithoutExtension(
                selectedFile).toString()
            popupView.findViewById<TextView>(R.id.title53).text = "Add to " + AppUtils.getFileNameWithoutExtension(
                selectedFile)+".zip"
            popupView.findViewById<TextView>(R.id.title55).text = "Compress to " + AppUtils.getFileNameWithoutExtension(
                selectedFile) + ".zip and email"

            // Each option gets a new listener bound to this popup and userActions; Cut, Copy,
            // Rename, unzip to same name and compress and email take an extra 0 argument and list
            // analyticsHandler first.
            popupView.findViewById<View>(R.id.menuCut).setOnClickListener(CutClickListener(analyticsHandler, popupWindow, 0, thisPC.userActions
            ))
            popupView.findViewById<View>(R.id.menuCopy).setOnClickListener(CopyClickListener(analyticsHandler, popupWindow, 0, thisPC.userActions
            ))
            popupView.findViewById<View>(R.id.menuRename).setOnClickListener(RenameClickListener(analyticsHandler, popupWindow, 0, thisPC.userActions
            ))
            popupView.findViewById<View>(R.id.menuShare).setOnClickListener(ShareClickListener(popupWindow, analyticsHandler, thisPC.userActions))
            popupView.findViewById<View>(R.id.menuDelete).setOnClickListener(DeleteClickListener(popupWindow, analyticsHandler, thisPC.userActions))
            // Open uses OpenClickListener, while Open with, shown only for files, uses
            // ShareFileListener.
            popupView.findViewById<View>(R.id.menuOpen).setOnClickListener(OpenClickListener(popupWindow, analyticsHandler, thisPC.userActions))
            popupView.findViewById<View>(R.id.menuOpenWith).setOnClickListener(ShareFileListener(popupWindow, analyticsHandler, thisPC.userActions))
            popupView.findViewById<View>(R.id.menuOpenFolderWith).setOnClickListener(OpenFolderWithListener(popupWindow, analyticsHandler, thisPC.userActions))
            popupView.findViewById<View>(R.id.menuPinToQuickAcsess).setOnClickListener(PinToQuickAccessListener(popupWindow, analyticsHandler, thisPC.userActions))

            popupView.findViewById<View>(R.id.unzipOption).setOnClickListener(UnzipClickListener(popupWindow, analyticsHandler, thisPC.userActions))
            popupView.findViewById<View>(R.id.unzipToSameNameOption).setOnClickListener(ActionClickListener(analyticsHandler, popupWindow, 0, thisPC.userActions
            ))
            popupView.findViewById<View>(R.id.addToArchieveOption).setOnClickListener(ZipArchiveClickListener(popupWindow, analyticsHandler, thisPC.userActions))
            popupView.findViewById<View>(R.id.addToArchieveWithDefaultNameOption).setOnClickListener(ZipSameNameClickListener(popupWindow, analyticsHandler, thisPC.userActions))
            popupView.findViewById<View>(R.id.compressAndEmailOption).setOnClickListener(CompressEmailClickListener(analyticsHandler, popupWindow, 0, thisPC.userActions
            ))
            popupView.findViewById<View>(R.id.compressAndEmailWithDefaultNameOption).setOnClickListener(CompressSameNameClickListener(popupWindow, analyticsHandler, thisPC.userActions))


            // Properties is wired for every file type.
            popupView.findViewById<View>(R.id.menuProperties).setOnClickListener(PropertiesClickListener(popupWindow, analyticsHandler, thisPC.userActions))

            // A null background drawable leaves only the inflated layout's own drawing visible.
            popupWindow.setBackgroundDrawable(null)

            // Throws if the long-press event is null.
            val listPopupWindow = e!!.x.toInt()
            val listViewHeight = e.y.toInt()
            // Only the raw values reach showAtLocation: rawX and rawY are screen coordinates,
            // which it takes as the popup's offset from the decor view's top-left under
            // NO_GRAVITY.
            val listViewWidth = e.rawX.toInt()
            val listViewVerticalPosition = e.rawY.toInt()

            // show the popup at the touch position
            popupWindow.isOutsideTouchable = true
            // The popup is shown non-focusable; focus is enabled only after the immersive handling
            // is applied to its content, and update() then applies that change to the window
            // already on screen.
            popupWindow.isFocusable = false
            // Showing a window over a finishing activity can fail with a bad window token, so the
            // menu is skipped then.
            if (! thisPC.userActions.activity.isFinishing) {
                popupWindow.showAtLocation(
                    thisPC.userActions.activity.window.decorView, Gravity.NO_GRAVITY,
                    listViewWidth, listViewVerticalPosition
                )

                val dialogWindow = popupWindow.contentView
                // dialogWindow is the same view as popupView, so the immersive handling is applied
                // to the menu's own layout.
                thisPC.userActions.activity.fullScreenImmersive(dialogWindow)
                popupWindow.isFocusable = true
                popupWindow.update()
            }
    }
}
