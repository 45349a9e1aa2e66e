/*
 * Builds the recycle bin properties dialog. onCreate inflates the layout and checks that every
 * required child view is present. It wraps the views it uses in DeleteDialogBinding,
 * CheckBoxRowBinding and ImageTextRowBinding, then injects launcherSettings and sizes the window.
 * It also loads the icons, seeds the two checkboxes from stored settings and shows the free space
 * on external storage. The checkbox and button listeners all receive the dialog itself. Injection
 * must come before launcherSettings is first read.
 */
package app.recyclebin.ui

import android.app.Dialog
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.accessibility.AppUtils
import app.binding.CheckBoxRowBinding
import app.binding.DeleteDialogBinding
import app.binding.ImageTextRowBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherSettings
import app.startmenu.StartMenuClickListener
import app.ui.listeners.RecentAppsCheckoutClickListener
import app.ui.listeners.ViewMenuClickListener
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin
import javax.inject.Inject

class RecycleBinPropertiesDialog(context: RecycleBin) : Dialog(context) {

    /**
     * Assigned only inside onCreate; reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DeleteDialogBinding

    /**
     * Filled by FieldInjector partway through onCreate, so any use before that point throws.
     */
    @Inject
    lateinit var launcherSettings: LauncherSettings
    /**
     * As a JvmField it is a plain public field with no getter or setter; nothing in this class
     * writes it.
     */
    @JvmField
    var confirmDelete = false
    /**
     * Also a plain public field that this class never writes.
     */
    @JvmField
    var deletePermanently = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a null parent and attachToRoot false, the view comes back detached; setContentView
        // attaches it below.
        val rootLayout = LayoutInflater.from(context).inflate(R.layout.recycle_bin_properties, null, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // The Nothing return type of missingView lets the elvis branch throw, so each assigned
        // value has a non-null type.
        val okButton: TextView = ViewBindings.findChildViewById<TextView>(rootLayout, R.id.OKDialog)
            ?: missingView(rootLayout, R.id.OKDialog)
        val applyButton: TextView = ViewBindings.findChildViewById<TextView>(rootLayout, R.id.applyDialog)
            ?: missingView(rootLayout, R.id.applyDialog)
        // Lookups whose result is discarded still act as presence checks: a layout lacking the
        // view throws here, before the dialog is shown.
        ViewBindings.findChildViewById<LinearLayout>(rootLayout, R.id.bottomBar)
            ?: missingView(rootLayout, R.id.bottomBar)
        val cancelButton: TextView = ViewBindings.findChildViewById<TextView>(rootLayout, R.id.cancelDialog)
            ?: missingView(rootLayout, R.id.cancelDialog)
        val closeButton: ImageView = ViewBindings.findChildViewById<ImageView>(rootLayout, R.id.closeDialog)
            ?: missingView(rootLayout, R.id.closeDialog)
        ViewBindings.findChildViewById<TextView>(rootLayout, R.id.currentFileContains)
            ?: missingView(rootLayout, R.id.currentFileContains)
        ViewBindings.findChildViewById<LinearLayout>(rootLayout, R.id.currentFileContainsLayout)
            ?: missingView(rootLayout, R.id.currentFileContainsLayout)
        ViewBindings.findChildViewById<TextView>(rootLayout, R.id.currentFileCreated)
            ?: missingView(rootLayout, R.id.currentFileCreated)
        ViewBindings.findChildViewById<LinearLayout>(rootLayout, R.id.currentFileCreatedLayout)
            ?: missingView(rootLayout, R.id.currentFileCreatedLayout)
        ViewBindings.findChildViewById<CheckBox>(rootLayout, R.id.currentFileHiddenCB)
            ?: missingView(rootLayout, R.id.currentFileHiddenCB)
        ViewBindings.findChildViewById<TextView>(rootLayout, R.id.currentFileLocation)
            ?: missingView(rootLayout, R.id.currentFileLocation)
        ViewBindings.findChildViewById<EditText>(rootLayout, R.id.currentFileNameET)
            ?: missingView(rootLayout, R.id.currentFileNameET)
        ViewBindings.findChildViewById<CheckBox>(rootLayout, R.id.currentFileReadOnlyCB)
            ?: missingView(rootLayout, R.id.currentFileReadOnlyCB)
        ViewBindings.findChildViewById<TextView>(rootLayout, R.id.currentFileSize)
            ?: missingView(rootLayout, R.id.currentFileSize)
        ViewBindings.findChildViewById<TextView>(rootLayout, R.id.currentFileType)
            ?: missingView(rootLayout, R.id.currentFileType)
        ViewBindings.findChildViewById<ImageView>(rootLayout, R.id.currentFileTypeIcon)
            ?: missingView(rootLayout, R.id.currentFileTypeIcon)
        // This child is searched for its checkbox. The cast to LinearLayout two lines down
        // requires that child's root to be a LinearLayout, or a ClassCastException is thrown.
        val deleteBinding: View = ViewBindings.findChildViewById<View>(rootLayout, R.id.deleteBinding)
            ?: missingView(rootLayout, R.id.deleteBinding)
        val prefDeleteFilesPermanentlyCheckbox: CheckBox =
            ViewBindings.findChildViewById<CheckBox>(deleteBinding, R.id.prefDeleteFilesPermanentlyCheckbox)
                ?: missingView(deleteBinding, R.id.prefDeleteFilesPermanentlyCheckbox)
        val deleteRowBinding = CheckBoxRowBinding(deleteBinding as LinearLayout, prefDeleteFilesPermanentlyCheckbox)
        val deleteConfirmationCheckbox: CheckBox =
            ViewBindings.findChildViewById<CheckBox>(rootLayout, R.id.deleteConfirmationCheckbox)
                ?: missingView(rootLayout, R.id.deleteConfirmationCheckbox)
        ViewBindings.findChildViewById<LinearLayout>(rootLayout, R.id.detailsView)
            ?: missingView(rootLayout, R.id.detailsView)
        ViewBindings.findChildViewById<TextView>(rootLayout, R.id.dialogTitle)
            ?: missingView(rootLayout, R.id.dialogTitle)
        val dialogTitleIcon: ImageView = ViewBindings.findChildViewById<ImageView>(rootLayout, R.id.dialogTitleIcon)
            ?: missingView(rootLayout, R.id.dialogTitleIcon)
        ViewBindings.findChildViewById<LinearLayout>(rootLayout, R.id.generalView)
            ?: missingView(rootLayout, R.id.generalView)
        ViewBindings.findChildViewById<TextView>(rootLayout, R.id.generalViewTitle)
            ?: missingView(rootLayout, R.id.generalViewTitle)
        // Same pattern as deleteBinding: the disk icons and the text are looked up inside spaces,
        // whose root must be a LinearLayout for the cast below.
        val spaces: View = ViewBindings.findChildViewById<View>(rootLayout, R.id.spaces)
            ?: missingView(rootLayout, R.id.spaces)
        val localDiskCIcon: ImageView = ViewBindings.findChildViewById<ImageView>(spaces, R.id.localDiskCIcon)
            ?: missingView(spaces, R.id.localDiskCIcon)
        val localDiskCSpaceAvailableText: TextView =
            ViewBindings.findChildViewById<TextView>(spaces, R.id.localDiskCSpaceAvailableText)
                ?: missingView(spaces, R.id.localDiskCSpaceAvailableText)
        val localDiskDIcon: ImageView = ViewBindings.findChildViewById<ImageView>(spaces, R.id.localDiskDIcon)
            ?: missingView(spaces, R.id.localDiskDIcon)
        val localDiskEIcon: ImageView = ViewBindings.findChildViewById<ImageView>(spaces, R.id.localDiskEIcon)
            ?: missingView(spaces, R.id.localDiskEIcon)
        val spacesBinding = ImageTextRowBinding(
            spaces as LinearLayout,
            localDiskCIcon,
            localDiskCSpaceAvailableText,
            localDiskDIcon,
            localDiskEIcon
        )

        // Only the views kept for later use go into the binding; the other checked views are not
        // stored anywhere.
        binding = DeleteDialogBinding(
            rootLayout as ConstraintLayout,
            okButton,
            applyButton,
            cancelButton,
            deleteRowBinding,
            deleteConfirmationCheckbox,
            dialogTitleIcon,
            spacesBinding
        )
        // Set the content view
        setContentView(rootLayout)

        // Inject dependencies
        (AppModule.getInjector(context) as FieldInjector).injectDependencies(this)

        // Set window properties
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Because the width is MATCH_PARENT, centre gravity in effect only places the dialog
        // vertically.
        window?.setGravity(Gravity.CENTER)

        // Load image resources
        AppUtils.loadImageRes(dialogTitleIcon, R.drawable.recycle_bin2)
        // All three disk icons use the same drawable; only the C row gets a free-space figure
        // below.
        AppUtils.loadImageRes(localDiskCIcon, R.drawable.local_disk)
        AppUtils.loadImageRes(localDiskDIcon, R.drawable.local_disk)
        AppUtils.loadImageRes(localDiskEIcon, R.drawable.local_disk)

        // Initialize checkbox states
        deleteConfirmationCheckbox.isChecked = launcherSettings.getBoolean2("isDeleteConfirmationShown", true)
        // Missing keys default to confirmation on and permanent delete off. Both values are set
        // before the listeners are attached at the end, so seeding them does not fire those
        // listeners.
        prefDeleteFilesPermanentlyCheckbox.isChecked = launcherSettings.getBoolean2("isDeletePermanentlySelected", false)

        // Get and display available space for external storage
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        // Assigned in both branches below, so it is always set before use.
        var availableSpace: String
        // Stays null if the StatFs constructor throws, which routes to the fallback text.
        var stat: StatFs? = null
        try {
            // StatFs throws when the path cannot be queried; the catch logs it and lets the dialog
            // still open.
            stat = StatFs(externalStorageDirectory.path)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (stat != null) {
            // Both factors are Long, so the product does not overflow Int: for example 4096-byte
            // blocks times 1,000,000 free blocks gives 4,096,000,000 bytes.
            val bytesAvailable = stat.blockSizeLong * stat.availableBlocksLong
            availableSpace = AppUtils.formatFileSize(bytesAvailable)
        } else {
            // The fallback is a fixed string and does not go through formatFileSize.
            availableSpace = "0 bytes"
        }
        localDiskCSpaceAvailableText.text = availableSpace

        // Handle checkbox state changes
        prefDeleteFilesPermanentlyCheckbox.setOnCheckedChangeListener(DeletePermanentlyCheckListener(this))
        // Attaching after the isChecked assignments above keeps the initial state from being
        // reported as a user change.
        deleteConfirmationCheckbox.setOnCheckedChangeListener(DeleteConfirmationCheckListener(this))

        // OK applies the changes and closes, like Apply; Cancel and the close button only close.
        okButton.setOnClickListener(ViewMenuClickListener(this, 1))

        // Each click listener gets this dialog and an int; what the int selects is decided inside
        // the listener class.
        cancelButton.setOnClickListener(StartMenuClickListener(this, 1))
        closeButton.setOnClickListener(RecentAppsCheckoutClickListener(this, 2))

        applyButton.setOnClickListener(ViewMenuClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
