/*
 * Contract for showing a Dialog together with its EditDialogBinding.
 */
package app.pcview

import android.app.Dialog
import app.binding.EditDialogBinding

interface DialogCallback {
    fun showDialog(dialog: Dialog, bind: EditDialogBinding)
}
