/*
 * Central controller for the file-manager screen: it holds the copy, cut and delete lists and the
 * file being renamed, and turns toolbar actions into dialogs, background file tasks and refreshes
 * of the ThisPC view. Most actions read the adapter's current selection, start a task or dialog,
 * then clear the selection and refresh. The task listeners in this package share these lists and
 * empty them through clearLists when a task starts, is cancelled or fails. tmpFile is set in
 * showRenameDialog and then read with !! by the rename path and by the folder and zip dialogs.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import analytics.UsageCounterHandler
import app.accessibility.AppUtils
import app.filemanager.FileTaskListener
import app.filemanager.MoveToRecycleBinTask
import app.files.ops.FileDeleteTask
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.pcview.ConfirmationListener
import app.pcview.FolderCallback
import app.properties.PropertiesDialog
import app.ui.DialogWindowHelper
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.thispc.ThisPC
import com.prilazo.windix11launcherr22.thispc.ThisPCFileManager
import com.safedk.android.utils.Logger
import java.io.File
import java.util.ArrayList
import javax.inject.Inject

@Suppress("DEPRECATION")
class FileManagerController(@JvmField val thisPC: ThisPC) {

    @JvmField
    @Inject
    var settingsHelper: LauncherDataStore? = null
    /**
     * lateinit, so reading it before it has been injected throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var launcherSettings: LauncherSettings
    /**
     * Filled from the adapter's selection by pasteCopiedFiles and pasteCutFiles, and emptied by
     * clearLists.
     */
    var copiedFiles: ArrayList<File> = ArrayList()
    var cutFiles: ArrayList<File> = ArrayList()
    /**
     * Set by deleteSelected to the files being deleted, and also emptied by clearLists.
     */
    var selectedFiles: ArrayList<File> = ArrayList()
    @JvmField
    var viewRefresher = UsageCounterHandler(thisPC)
    @JvmField
    var pendingName: String? = null
    var fileExtension: String? = null
    /**
     * Target of the pending rename, set in showRenameDialog; the folder and zip dialogs also
     * resolve their output beside it.
     */
    @JvmField
    var tmpFile: File? = null
    /**
     * Rebuilt on each showFileDetails call; it holds the current directory when nothing is
     * selected.
     */
    var dialogFiles: ArrayList<File> = arrayListOf()
    /**
     * Last content URI produced by shareFiles.
     */
    @JvmField
    var sharedUri: Uri? = null

    /**
     * Passes this controller to the injector from AppModule; the cast throws ClassCastException if
     * that injector is not a FieldInjector.
     */
    init {
        (AppModule.getInjector(thisPC) as FieldInjector).onTaskbarChanged(this)
    }

    fun fileManager(): ThisPCFileManager = thisPC.fileManager

    val fileManager: ThisPCFileManager get() = fileManager()

    /**
     * Throws NullPointerException while the file manager has no adapter.
     */
    fun adapter() = fileManager().fmAdapter!!

    val adapter get() = adapter()

    val activity: ThisPC get() = thisPC

    /** The toolbar's Copy and Cut buttons. */
    fun copySelected() = pasteCopiedFiles()

    fun shareSelected() = shareFiles()

    fun getSettings() = launcherSettings

    fun cut() = pasteCutFiles()

    /**
     * Does not paste. It records the current selection as the copy source, shows a toast asking
     * the user to pick a place to paste, clears the selection and updates the toolbar tints.
     */
    fun pasteCopiedFiles() {
        AppUtils.showToastRes(R.string.select_local_to_paste, thisPC)
        copiedFiles = adapter().getSelectedFiles()
        adapter().clearSelection()
        thisPC.updateButtonTints()
        viewRefresher.onThisPCMenuFunctionUsed()
    }

    /**
     * Same steps as pasteCopiedFiles, but the selection is stored in cutFiles.
     */
    fun pasteCutFiles() {
        AppUtils.showToastRes(R.string.select_local_to_paste, thisPC)
        cutFiles = adapter().getSelectedFiles()
        adapter().clearSelection()
        thisPC.updateButtonTints()
        viewRefresher.onThisPCMenuFunctionUsed()
    }

    /**
     * Shows a confirmation dialog only while isDeleteConfirmationShown is true, which is the
     * default; otherwise it deletes at once. The title and message depend on whether exactly one
     * file is selected and on the path deleteSelected will take. Only a pro license with permanent
     * delete turned off gets the recycle-bin wording.
     */
    fun confirmDelete() {
        if (launcherSettings.getBoolean2("isDeleteConfirmationShown", true)) {

            val builder = AlertDialog.Builder(thisPC)
            builder.setCancelable(false)

            val isProMode =
                launcherSettings.isProLicensed()

            val isPermanentDelete =
                launcherSettings.getBoolean2("isDeletePermanentlySelected", false)

            val isSingle =
                adapter().getSelectedCount() == 1

            when {
                // Pro permanent delete
                isProMode && isPermanentDelete -> {
                    if (isSingle) {
                        builder.setTitle(thisPC.getString(R.string.delete_single_file))
                        builder.setMessage(thisPC.getString(R.string.delete_single_file_txt))
                    } else {
                        builder.setTitle(thisPC.getString(R.string.delete_multiple_files))
                        builder.setMessage(thisPC.getString(R.string.delete_multiple_files_txt))
                    }
                }

                // Pro move to recycle bin
                isProMode -> {
                    if (isSingle) {
                        builder.setTitle(thisPC.getString(R.string.delete_single_file))
                        builder.setMessage(thisPC.getString(R.string.move_single_file_to_rb_txt))
                    } else {
                        builder.setTitle(thisPC.getString(R.string.delete_multiple_files))
                        builder.setMessage(thisPC.getString(R.string.move_multiple_file_to_rb_txt))
                    }
                }

                // Non pro permanent delete only
                else -> {
                    if (isSingle) {
                        builder.setTitle(thisPC.getString(R.string.delete_single_file))
                        builder.setMessage(thisPC.getString(R.string.delete_single_file_txt))
                    } else {
                        builder.setTitle(thisPC.getString(R.string.delete_multiple_files))
                        builder.setMessage(thisPC.getString(R.string.delete_multiple_files_txt))
                    }
                }
            }

            // The Yes button is handled by DialogConfirmListener, which receives this controller.
            builder.setPositiveButton(
                thisPC.getString(R.string.yes),
                DialogConfirmListener(this)
            )
            builder.setNegativeButton(
                thisPC.getString(R.string.no),
                DismissClickListener()
            )
            DialogWindowHelper.applyDialogWindow(builder, thisPC)
        } else {
            deleteSelected()
        }
    }

    /**
     * Deletes permanently when the permanent option is set or there is no pro license; otherwise
     * the files go to the recycle bin. For example, pro with the option off takes the second
     * branch. Both listeners clear the lists and refresh on start, cancel and error, but only the
     * permanent branch also calls onThisPCMenuFunctionUsed on cancel.
     */
    fun deleteSelected() {
        selectedFiles = adapter().getSelectedFiles()

        if (launcherSettings.getBoolean2("isDeletePermanentlySelected", false) || !launcherSettings.isProLicensed()) {//permanently delete the selected files
            val callback = object : FileTaskListener {

                override fun onStarted() {
                    clearLists(this@FileManagerController)
                    fileManager().refresh()
                }

                override fun onCancelled() {
                    clearLists(this@FileManagerController)
                    fileManager().refresh()
                    viewRefresher.onThisPCMenuFunctionUsed()
                }

                override fun onCompleted() {
                }

                override fun onError(throwable: Throwable?) {
                    throwable?.printStackTrace()
                    clearLists(this@FileManagerController)
                    fileManager().refresh()
                }
            }

            val files = selectedFiles
            // Throws if the file manager has no current directory.
            val folder = fileManager().getmCurrentDirectory()!!
            FileDeleteTask(thisPC, callback, folder, files).startWork()
        } else {//move the selected files to Recycle bin
            val callback = object : FileTaskListener {

                override fun onStarted() {
                    clearLists(this@FileManagerController)
                    fileManager().refresh()
                }

                override fun onCancelled() {
                    clearLists(this@FileManagerController)
                    fileManager().refresh()
                }

                override fun onCompleted() {
                }

                override fun onError(throwable: Throwable?) {
                    throwable?.printStackTrace()
                    clearLists(this@FileManagerController)
                    fileManager().refresh()
                }
            }

            val files = selectedFiles
            val folder = fileManager().getmCurrentDirectory()!!
            MoveToRecycleBinTask(thisPC, callback, folder, files).startWork()
        }

    }

    /**
     * Renames within the same directory: the prefix of /sdcard/a/b.txt is /sdcard/a/, so toFile
     * c.txt gives /sdcard/a/c.txt. Returns the result of File.renameTo, which is false when the
     * rename fails; a null toFile throws.
     */
    fun renameFile(fromFile: File, toFile: String?): Boolean {
        // keep the parent path including the trailing slash
        var pathString = fromFile.toString()
        pathString = pathString.substring(
            0,
            pathString.lastIndexOf("/") + 1
        )
        return fromFile.renameTo(File(pathString, toFile!!))
    }


    /**
     * Hiding is only a rename to the given name, reported by a success or an error toast.
     */
    fun hideFile(sourceFile: File, newFilename: String) {
        if (renameFile(
                sourceFile,
                newFilename
            )
        ) AppUtils.showToastRes(R.string.hide_success, thisPC) else AppUtils.showToastRes(
            R.string.file_hidden_err,
            thisPC
        )
    }

    /**
     * Same as hideFile but with the unhide toasts; a null name throws before any rename.
     */
    fun unhideFile(sourceFile: File, newFilename: String?) {
        if (renameFile(
                sourceFile,
                newFilename!!
            )
        ) AppUtils.showToastRes(R.string.unHide_success, thisPC) else AppUtils.showToastRes(
            R.string.file_unhidden_err,
            thisPC
        )
    }

    /**
     * Opens PropertiesDialog for the selection, or for the current directory when nothing is
     * selected.
     */
    fun showFileDetails() {
        dialogFiles = ArrayList()
        var dialog : Dialog
        if (adapter().getSelectedCount() > 0) {
            dialog = PropertiesDialog(thisPC, adapter().getSelectedFiles())
        } else {
            dialogFiles.add(fileManager().getmCurrentDirectory()!!)
            dialog = PropertiesDialog(thisPC, dialogFiles)
        }
        dialog.show()
        viewRefresher.onThisPCMenuFunctionUsed()
    }

    /**
     * Stores the selected file in tmpFile and opens the input dialog prefilled with its name. The
     * input is checked for a changed extension: a.txt to a.pdf asks for confirmation, while a.txt
     * to b, or a to a.pdf, renames at once. Only the confirmed path also calls
     * onThisPCMenuFunctionUsed.
     */
    fun showRenameDialog() {
        tmpFile = File(adapter().getSelectedFile()!!.path)
        showTextInputDialog(object : FolderCallback {
            override fun navigateTo(inputName: String) {
                var isExtChanged = false
                val temp = tmpFile!!.name
                if (temp != inputName && temp.contains(".")) {
                    // if extension of file is changed
                    // Pop up are you sure you want to update the extension of the file.
                    fileExtension = temp.substring(temp.lastIndexOf(".") + 1)

                    // Extensions are compared as the text after the last dot, so case matters and
                    // a.txt to a.TXT also asks for confirmation.
                    if (inputName.contains(".") && fileExtension != inputName.substring(
                            inputName.lastIndexOf(".") + 1
                        )
                    ) {
                        isExtChanged = true
                    }
                }
                if (isExtChanged) {
                    val confirmCallback: ConfirmationListener = object : ConfirmationListener {
                        override fun onConfirm() {
                            renameFile(tmpFile!!, inputName)
                            adapter().clearSelection()
                            fileManager().refresh()
                            viewRefresher.onThisPCMenuFunctionUsed()
                        }
                    }
                    val dialog = Dialog(thisPC)
                    dialog.setContentView(R.layout.dialog_confirmation)
                    (dialog.findViewById<View>(R.id.titleTextView) as TextView).setText("Confirm rename")
                    (dialog.findViewById<View>(R.id.msgTextView) as TextView).text =
                        "Are you sure you want to change the file's extension. The file may be unreadable by other applications."
                    // Done carries confirmCallback, which performs the rename; Cancel gets
                    // RecentAppsCheckoutClickListener with the dialog.
                    dialog.findViewById<View>(R.id.doneBtn)
                        .setOnClickListener(SmallIconsClickListener(1, dialog, confirmCallback))
                    dialog.findViewById<View>(R.id.cancelBtn)
                        .setOnClickListener(RecentAppsCheckoutClickListener(dialog, 0))
                    dialog.window!!.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    dialog.window!!.setBackgroundDrawable(null)
                    dialog.show()
                } else {
                    renameFile(tmpFile!!, inputName)
                    adapter().clearSelection()
                    fileManager().refresh()
                }
            }

            override fun refresh() {
            }
        }, tmpFile!!.name, "Enter name to rename")
    }

    /**
     * Builds the shared single-line input dialog. RenameClickListener2 receives the field, this
     * controller, the callback and the dialog, and the cancel button gets DialogConfirmListener2.
     * defaultText must not be null, and the cursor starts after its last character.
     */
    fun showTextInputDialog(callback: FolderCallback?, defaultText: String?, title: String?) {
        val dialog = Dialog(thisPC)
        dialog.setContentView(R.layout.dialog_text_input)
        val input = dialog.findViewById<EditText>(R.id.edittext)
        input.setText(defaultText)
        input.setSelection(defaultText!!.length)
        (dialog.findViewById<View>(R.id.titleTextView) as TextView).text = title
        dialog.findViewById<View>(R.id.doneBtn)
            .setOnClickListener(RenameClickListener2(input, this, callback, dialog))
        dialog.findViewById<View>(R.id.cancelBtn)
            .setOnClickListener(DialogConfirmListener2(callback, dialog))
        // The dialog takes the full width and the height of its content, with no window background
        // drawn behind the layout.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(null)
        dialog.show()
    }

    /**
     * Shares the selected regular files through FileProvider with a chooser and skips directories.
     * A selection of 500 or more files only shows a toast. The selection is cleared in either
     * case.
     */
    fun shareFiles() {
        val files = adapter().getSelectedFiles()
        val sharedFiles = ArrayList<Uri>()
        if (files.size < 500) {
            for (file in files) {
                if (!file.isDirectory) {
                    // The authority must match a provider declared for the app, and the file must
                    // lie inside that provider's configured paths, or getUriForFile throws
                    // IllegalArgumentException.
                    sharedUri = FileProvider.getUriForFile(
                        thisPC,
                        "com.prilazo.windix11launcherr22.provider", file
                    )
                    sharedFiles.add(sharedUri!!)
                }
            }
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.type = "*/*"
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, sharedFiles)
            startActivityWithLog(
                thisPC,
                Intent.createChooser(
                    intent,
                    thisPC.getString(R.string.select_sharing_method)
                )
            )
        } else AppUtils.showToastRes(R.string.cannot_share_more_files, thisPC)
        adapter().clearSelection()
    }

    companion object {
        /**
         * Empties the three shared lists in place, so any holder of those same list objects sees
         * them empty.
         */
        fun clearLists(controller: FileManagerController) {
            with(controller) {
                selectedFiles.clear()

                with(copiedFiles) {
                    clear()
                }

                with(cutFiles) {
                    clear()
                }
            }
        }

        // Logs the call before starting the activity; a null intent is ignored
        @JvmStatic
        fun startActivityWithLog(context: Context, intent: Intent?) {
            // This line is written even for a null intent, because the null check comes after it.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
