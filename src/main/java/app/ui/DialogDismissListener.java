package app.ui;

import android.content.DialogInterface;

import app.util.checks.i_2;

/**
 * Any button, whatever its index, only dismisses the dialog.
 */
public final class DialogDismissListener implements android.content.DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		i_2.f(dialogInterface, "dialog");
		dialogInterface.dismiss();
	}
}
