/*
 * Shows two dialogs for launcher activities, each styled and shown through DialogWindowHelper with
 * outside touches ignored. showInputDialog binds its layout by hand and fills in a title and an
 * editable value. It wires the buttons to listener classes that receive the dialog, the callback
 * and the binding. showEulaDialog uses the generated CustomAlertDialogBinding instead and leaves a
 * single Accept button.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.CustomAlertDialogBinding
import app.binding.EditDialogBinding
import app.desktopmenu.ContextMenuClickListener
import app.launcher.base.BaseActivity
import app.pcview.DialogCallback
import app.ui.listeners.SelectNoneClickListener
import com.prilazo.win11xlauncher.release.R

class InputDialog(activity: BaseActivity) {

    @JvmField
    val activity: Activity = activity

    fun showInputDialog(title: String?, setValue: String, callback: DialogCallback?) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_get_user_input, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.cancelButton
        // Views are found one at a time, and missingId moves to the next id before each lookup; if
        // editText exists but okButton does not, the exception names okButton.
        val cancelButton = ViewBindings.findChildViewById<Button>(view, R.id.cancelButton)
        if (cancelButton != null) {
            missingId = R.id.editText
            val editText = ViewBindings.findChildViewById<EditText>(view, R.id.editText)
            if (editText != null) {
                missingId = R.id.okButton
                val okButton = ViewBindings.findChildViewById<Button>(view, R.id.okButton)
                if (okButton != null) {
                    // The title view must carry the androidx.media R.id.title id, or this lookup
                    // fails.
                    missingId = androidx.media.R.id.title
                    val titleView = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.title)
                    if (titleView != null) {
                        val root = view as ConstraintLayout
                        val b_2 = EditDialogBinding(root, cancelButton, editText, okButton, titleView)
                        dialog.setContentView(root)
                        titleView.text = title
                        editText.setText(setValue)
                        // Places the cursor after the preset text, so typing adds to it.
                        editText.setSelection(editText.length())
                        cancelButton.setOnClickListener(ContextMenuClickListener(dialog, 2))
                        okButton.setOnClickListener(SelectNoneClickListener(callback, dialog, 3, b_2))
                        DialogWindowHelper.applyWindowStyle(dialog, activity, false)
                        return
                    }
                }
            }
        }
        // Reached only when a lookup fails, and then the dialog is never shown.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The first-visit dialog: it can only be closed by accepting the licence agreement, which
     * AcceptEulaClickListener records.
     */
    fun showEulaDialog() {
        val dialog = Dialog(activity, R.style.DialogSlideTheme)
        val binding = CustomAlertDialogBinding.inflate(LayoutInflater.from(activity))
        dialog.setCancelable(false)
        // Window features must be requested before setContentView, because Android throws once
        // content has been added.
        dialog.requestWindowFeature(1)
        dialog.setContentView(binding.rootView)
        binding.titleText.text = activity.getString(R.string.app_name)
        binding.messageText.text = "Please accept the End User License Agreement to continue."
        binding.positiveButton.text = "Accept"
        // setCancelable(false) makes back presses and outside touches do nothing, so hiding this
        // button leaves Accept as the only control.
        binding.negativeButton.visibility = View.GONE
        binding.positiveButton.setOnClickListener(AcceptEulaClickListener(dialog, this))
        DialogWindowHelper.applyWindowStyle(dialog, activity, false)
    }
}
