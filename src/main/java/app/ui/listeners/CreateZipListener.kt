/*
 * Dialog handler that checks the typed name, creates an empty <name>.zip beside the controller's
 * tmpFile and starts a ZipArchiveTask that writes tmpFile into it, with RefreshCallback reloading
 * the view. An empty name or an existing file keeps the dialog open with an error.
 */
package app.ui.listeners

import app.binding.EditDialogBinding
import app.files.ops.ZipArchiveTask
import app.pcview.DialogCallback
import android.app.Dialog
import java.io.File

class CreateZipListener(private val controller: FileManagerController) : DialogCallback {
    override fun showDialog(dialog: Dialog, binding: EditDialogBinding) {
        val name = binding.inputField.text.toString().trim()
        if (name.isEmpty()) {
            binding.inputField.error = "Enter zip name"
            return
        }

        val parent = controller.tmpFile!!.parent
        // The .zip suffix is always appended, so the input notes for a tmpFile in /sdcard/docs
        // yields /sdcard/docs/notes.zip.
        val zipFile = File(parent, "$name.zip")
        if (zipFile.exists()) {
            binding.inputField.error = "File already exists."
            return
        }

        dialog.dismiss()
        val path = controller.tmpFile!!.path
        val destination = File(controller.tmpFile!!.parent, "$name.zip")
        if (destination.exists()) {
            destination.delete()
        }
        destination.createNewFile()
        val callback = RefreshCallback(
            controller
        )
        val folders = ArrayList<File>()
        folders.add(File(path))
        ZipArchiveTask(controller.thisPC, callback, destination, folders).startWork()
    }
}
