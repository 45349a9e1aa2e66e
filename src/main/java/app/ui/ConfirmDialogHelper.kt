/*
 * Builds a confirmation dialog whose positive button passes the given listener through
 * ConfirmDialogListener and whose Cancel button uses DismissClickListener, then hands it to
 * DialogWindowHelper to be styled and shown. The public fields hold ba.w_2 values built from their
 * own names. The interface methods return ha.d.zza_5().zzl() from zza_3, do nothing in a, and
 * return null from b.
 */
package app.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import app.settings2.ConfirmDialogListener
import app.callbacks.ha
import app.ui.listeners.DismissClickListener
import y1.g1_2
import y1.i1_2
import java.io.File

object ConfirmDialogHelper : n.a_2, g1_2 {

    @JvmField
    val EMPTY = ba.w_2("EMPTY")

    @JvmField
    val OFFER_SUCCESS = ba.w_2("OFFER_SUCCESS")

    @JvmField
    val OFFER_FAILED = ba.w_2("OFFER_FAILED")

    @JvmField
    val POLL_FAILED = ba.w_2("POLL_FAILED")

    @JvmField
    val ENQUEUE_FAILED = ba.w_2("ENQUEUE_FAILED")

    @JvmField
    val ON_CLOSE_HANDLER_INVOKED = ba.w_2("ON_CLOSE_HANDLER_INVOKED")

    @JvmStatic
    fun showConfirmDialog(
        activity: Activity,
        title: String?,
        message: String,
        positiveText: String?,
        listener: DialogInterface.OnClickListener
    ) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(positiveText, ConfirmDialogListener(listener, 1))
        builder.setNegativeButton("Cancel", DismissClickListener())
        val dialog = builder.create()
        // Passing false stops a touch outside from closing the dialog; the width stays full
        // because full keeps its default.
        DialogWindowHelper.applyWindowStyle(dialog, activity, false)
    }

    override fun zza_3(): Any? {
        // reads the field so that its class gets initialised
        i1_2.a
        return ha.d.zza_5().zzl()
    }

    override fun a(
        request: j.e_2,
        response: l.g_2
    ) {
    }

    override fun b(request: j.e_2): File? {
        return null
    }
}
