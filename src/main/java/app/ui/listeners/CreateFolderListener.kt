/*
 * Dialog handler that checks the typed folder name, creates that directory beside the controller's
 * tmpFile, and starts a ZipExtractTask with the new directory as destination and tmpFile as its
 * only input. An empty name or an existing folder leaves the dialog open with an error on the
 * field.
 */
package app.ui.listeners

import android.app.Dialog
import app.binding.EditDialogBinding
import app.files.ops.ZipExtractTask
import app.pcview.DialogCallback
import java.io.File

class CreateFolderListener(private val controller: FileManagerController) : DialogCallback {
    override fun showDialog(dialog: Dialog, binding: EditDialogBinding) {
        val name = binding.inputField.text.toString().trim()
        if (name.isEmpty()) {
            binding.inputField.error = "Enter folder name"
            return
        }

        // tmpFile must be set before this dialog is confirmed, or the !! throws. The name resolves
        // against tmpFile's parent: /sdcard/docs/a.zip with the name x gives /sdcard/docs/x.
        val folder = File(controller.tmpFile!!.parent, name)
        if (folder.exists()) {
            binding.inputField.error = "Folder already exists."
            return
        }

        dialog.dismiss()
        val path = controller.tmpFile!!.path
        val destination = File(controller.tmpFile!!.parent, name)
        destination.mkdir()
        val callback = RefreshCallback(
            controller
        )
        val folders = ArrayList<File>()
        folders.add(File(path))
        ZipExtractTask(controller.thisPC, callback, destination, folders).startWork()
    }
}
