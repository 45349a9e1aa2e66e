/*
 * Shows the start menu's account drop-down with three rows: account settings, lock device and sign
 * out. The constructor injects dependencies, lets the AnchoredPopupWindow base configure the
 * window, inflates and checks the layout, binds the views, picks icons by theme and attaches one
 * click listener for all rows. Locking needs a pro license: unlicensed users are sent to the
 * premium flow, and licensed users either get a permission dialog when the device-admin component
 * is inactive, or a vibration followed by an immediate lock. Sign out only shows a toast.
 */
package app.launcher.menu

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.accessibility.AppUtils
import app.binding.ImageCardBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.base.AnchoredPopupWindow
import app.launcher.storage.LauncherSettings
import app.ui.DialogCallback
import app.ui.DialogWindowHelper
import app.ui.LauncherActions
import app.ui.PermissionInfoDialog
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity
import com.prilazo.windix11launcherr22.utils.SystemAdminHelper
import javax.inject.Inject

/**
 * The activity serves as the context for the base window, dialogs, toasts and system services.
 */
class UserAccountPopup(private val startMenuActivity: StartMenuActivity): AnchoredPopupWindow(startMenuActivity), View.OnClickListener {

    lateinit var menuUserAccountBinding: ImageCardBinding

    @Inject lateinit var launcherSettings: LauncherSettings

    @Inject lateinit var externalActions: LauncherActions

    override fun onClick(view: View) {

        when (view.id) {
            R.id.changeAccountSettings -> {

                val a = startMenuActivity

                try{
                    // Below API N only the not-found toast appears; any exception from
                    // startActivity, such as no activity handling the intent, gives the same
                    // toast, and the popup is dismissed either way.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        a.startActivity(Intent(Settings.ACTION_ADD_ACCOUNT));
                    }else{
                        AppUtils.showToastRes(R.string.action_not_found__, a)
                    }
                }catch (e: Exception){
                    AppUtils.showToastRes(R.string.action_not_found__, a)
                }

                dismiss()
            }
            R.id.lockContainer -> {

                // Dismissing first closes the popup on every branch of the lock path.
                dismiss()
                if (launcherSettings.isProLicensed()) {
                    val a = startMenuActivity
                    val manager = a.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager?
                    val allow = manager != null && manager.isAdminActive(ComponentName(a, SystemAdminHelper::class.java))
                    if (!allow) {

                        val dialog = PermissionInfoDialog(a)
                        val callback = DialogCallback(a)
                        dialog.title = "Lock Device"
                        dialog.dialogType = "1"
                        // Both buttons dismiss the dialog before notifying the callback, yes as
                        // confirm and no as cancel.
                        dialog.findViewById<View>(R.id.yesBtn).setOnClickListener {
                            dialog.dismiss()
                            callback.onConfirm()
                        }
                        dialog.findViewById<View>(R.id.noBtn).setOnClickListener {
                            dialog.dismiss()
                            callback.onCancel()
                        }
                        // dialogType was set just above, so this branch always fills in the title
                        // and message here.
                        if (dialog.dialogType == "1") {
                            (dialog.findViewById<View>(R.id.title) as TextView).text = dialog.title
                            (dialog.findViewById<View>(R.id.message) as TextView).text =
                                "Lock device fearure requires Admin permissions which is currently disabled. Please enable it to lock device."
                        }

                        val d = dialog.window
                        // Full width and content height are applied to the dialog window before
                        // the shared styling helper runs.
                        d?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        DialogWindowHelper.applyWindowStyle(dialog, dialog.activity)
                    }else{
                        val manager = a.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager?
                        val helper = ComponentName(a, SystemAdminHelper::class.java)
                        // lockNow is called only while the component is an active admin, which
                        // DevicePolicyManager requires; the vibration comes before the lock.
                        if (manager != null && manager.isAdminActive(helper)) {
                            AppUtils.vibrateDefault(a)
                            manager.lockNow()
                        }
                    }
                }else{
                    // Users without the license get the premium screen instead of any lock
                    // attempt.
                    externalActions.openPremium()
                }
            }
            R.id.signOutContainer -> {
                dismiss()
                // Sign out does nothing beyond a coming-soon toast.
                AppUtils.showToastRes(R.string.coming_soon, startMenuActivity)
            }
        }
    }

    init {
        (AppModule.getInjector(startMenuActivity) as FieldInjector).injectDependencies(this)
        configurePopup()
        val inflater = LayoutInflater.from(startMenuActivity)
        val contentView = inflater.inflate(R.layout.menu_user_account, null, false)

        // Every view the layout must contain; a missing one fails with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(id))

        val changeAccountSettings = ViewBindings.findChildViewById<ConstraintLayout>(contentView, R.id.changeAccountSettings)
            ?: throw missingView(R.id.changeAccountSettings)
        val changeAccountSettingsIcon = ViewBindings.findChildViewById<ImageView>(contentView, R.id.changeAccountSettingsIcon)
            ?: throw missingView(R.id.changeAccountSettingsIcon)
        // The layout's root must be a CardView, or this cast throws.
        val cardView = contentView as CardView
        val lockContainer = ViewBindings.findChildViewById<ConstraintLayout>(contentView, R.id.lockContainer)
            ?: throw missingView(R.id.lockContainer)
        val lockIcon = ViewBindings.findChildViewById<ImageView>(contentView, R.id.lockIcon)
            ?: throw missingView(R.id.lockIcon)
        val signOutContainer = ViewBindings.findChildViewById<ConstraintLayout>(contentView, R.id.signOutContainer)
            ?: throw missingView(R.id.signOutContainer)
        val signOutIcon = ViewBindings.findChildViewById<ImageView>(contentView, R.id.signOutIcon)
            ?: throw missingView(R.id.signOutIcon)
        // These title lookups are discarded but still fail construction if the layout lacks them.
        ViewBindings.findChildViewById<TextView>(contentView, R.id.title2)
            ?: throw missingView(R.id.title2)
        ViewBindings.findChildViewById<TextView>(contentView, R.id.title3)
            ?: throw missingView(R.id.title3)

        menuUserAccountBinding = ImageCardBinding(cardView, changeAccountSettings, changeAccountSettingsIcon,
            lockContainer, lockIcon, signOutContainer, signOutIcon)
        this.contentView = cardView
        // As in the recommended-apps menu, any theme value other than exactly "Light" selects the
        // white icons.
        if (launcherSettings.getDefaultTheme() != "Light") {
            AppUtils.loadImageRes(menuUserAccountBinding.changeAccountSettingsIcon, R.drawable.contextual_menu_account_settings_white)
            AppUtils.loadImageRes(menuUserAccountBinding.lockIcon, R.drawable.contextual_menu_lock_white)
            AppUtils.loadImageRes(menuUserAccountBinding.signOutIcon, R.drawable.contextual_menu_sign_out_white)
        } else {
            AppUtils.loadImageRes(menuUserAccountBinding.changeAccountSettingsIcon, R.drawable.contextual_menu_account_settings_black)
            AppUtils.loadImageRes(menuUserAccountBinding.lockIcon, R.drawable.contextual_menu_lock_black)
            AppUtils.loadImageRes(menuUserAccountBinding.signOutIcon, R.drawable.contextual_menu_sign_out_black)
        }
        menuUserAccountBinding.changeAccountSettings.setOnClickListener(this)
        menuUserAccountBinding.lockContainer.setOnClickListener(this)
        menuUserAccountBinding.signOutContainer.setOnClickListener(this)
        // The width is set last, after the content; this menu passes 240 to the same helper where
        // the recommended-apps menu passes 260.
        width = AppUtils.calculatePopupWidth(240)
    }
}
