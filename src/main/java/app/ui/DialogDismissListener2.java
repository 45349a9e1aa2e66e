package app.ui;

import android.content.DialogInterface;

import app.util.checks.i_2;

/**
 * Same as DialogDismissListener: the button index is ignored and the dialog is dismissed.
 */
public final class DialogDismissListener2 implements android.content.DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		i_2.f(dialogInterface, "dialog");
		dialogInterface.dismiss();
	}
}
