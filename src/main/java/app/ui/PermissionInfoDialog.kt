/*
 * A dialog on a StartMenuActivity that sets the dialog_permission_info layout and then injects its
 * own fields through the activity's injector. The activity is kept as a plain Activity.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import app.injection.AppModule
import app.injection2.FieldInjector
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity

class PermissionInfoDialog(activity: StartMenuActivity) : Dialog(activity) {

    var title: String? = null
    var message: String? = null
    var dialogType: String? = null
    val activity: Activity = activity

    init {
        setContentView(R.layout.dialog_permission_info).also { (AppModule.getInjector(activity) as FieldInjector).injectDependencies(this) }
    }

    /**
     * A callback pair for the dialog's two outcomes, confirm and cancel.
     */
    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    companion object {
        const val REQUEST_CODE: Int = 0
    }
}
