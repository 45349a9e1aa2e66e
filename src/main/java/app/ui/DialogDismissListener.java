/*
 * Dismisses the dialog it is attached to whichever button index is pressed, failing if the dialog
 * is null.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements android.content.DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
		dialogInterface.dismiss();
	}
}
