/*
 * Styles and shows dialogs over launcher activities. Both routes mark the window not focusable and
 * set its width. They show it only while the activity is not finishing and the caller is on the
 * main thread. They then copy the activity's system UI visibility onto the dialog and only after
 * that make it focusable. showDialog just calls applyDialogWindow, which builds from a builder and
 * always allows closing by an outside touch; applyWindowStyle takes a built dialog and lets the
 * caller choose both the outside-touch rule and the full or wrap width.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.launcher.base.BaseLauncherActivity
import d6.s_2
import app.callbacks.ha
import y1.g1_2
import y1.i1_2
import java.util.ArrayDeque

object DialogWindowHelper : s_2, g1_2 {

    @JvmStatic
    fun applyDialogWindow(builder: AlertDialog.Builder, activity: BaseLauncherActivity) {
        val context = true
        val dialog = builder.create()
        val params = dialog.window!!.attributes
        dialog.setCanceledOnTouchOutside(context)
        dialog.window!!.attributes = params
        dialog.window!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Off the main thread or on a finishing activity, the dialog is created and styled but
        // never shown, and no error is raised.
        if (!activity.isFinishing && Looper.myLooper() == Looper.getMainLooper()) {
            dialog.show()
            dialog.window!!.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility
            dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

    @JvmStatic
    fun showDialog(builder: AlertDialog.Builder, activity: BaseLauncherActivity) = applyDialogWindow(builder, activity)

    @JvmStatic
    fun applyWindowStyle(
        dialog: Dialog,
        activity: Activity,
        context: Boolean? = true,
        full: Boolean? = true
    ) {
        val params = dialog.window!!.attributes
        // context and full are nullable, but an explicit null throws here through !!.
        dialog.setCanceledOnTouchOutside(context!!)
        dialog.window!!.attributes = params
        dialog.window!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        if (full!!) {
            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        } else {
            dialog.window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        if (!activity.isFinishing && Looper.myLooper() == Looper.getMainLooper()) {
            dialog.show()
            dialog.window!!.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility
            dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

    /**
     * Returns a new empty ArrayDeque on each call; zza_3 returns ha.d.zza_5().zzo().
     */
    override fun b(): Any {
        return ArrayDeque<Any>()
    }

    override fun zza_3(): Any? {
        // reads the field so that its class gets initialised
        i1_2.a
        return ha.d.zza_5().zzo()
    }
}
