/*
 * Validates a zip name typed into an edit dialog. It then zips the file held in tmpFile into a
 * sibling .zip and reports progress to ZipNavigateCallback.
 */
package app.ui.listeners

import android.app.Dialog
import app.binding.EditDialogBinding
import app.files.ops.ZipArchiveTask
import app.pcview.DialogCallback
import java.io.File

class ZipNameDialogListener (val arg: FileManagerController) : DialogCallback {
	
	override fun showDialog(dialog: Dialog, binding: EditDialogBinding) {
		val name = binding.inputField.text.toString().trim()
		// A blank name, or a name whose .zip already exists beside tmpFile, keeps the dialog open
		// with an error on the field. Only a valid name dismisses the dialog.
		if (name.isEmpty()) {
			binding.inputField.error = "Enter zip name"
			return
		}
		
		val newFile = File(arg.tmpFile!!.parent, name + ".zip")
		if (newFile.exists()) {
			binding.inputField.error = "File already exists."
			return
		}
		
		dialog.dismiss()
		
		val path = arg.tmpFile!!.path
		val outFile = File(arg.tmpFile!!.parent, name + ".zip")
		if (outFile.exists()) {
			outFile.delete()
		}
		outFile.createNewFile()
		val pane = arg.thisPC
		val callback = ZipNavigateCallback(arg, outFile)
		val singleSource = arrayListOf(File(path))
		ZipArchiveTask(pane, callback, outFile, singleSource).startWork()
	}
}
