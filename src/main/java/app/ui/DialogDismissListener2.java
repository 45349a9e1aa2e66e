/*
 * Behaves like DialogDismissListener: any button press dismisses the dialog passed in, ignoring
 * the button index.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener2 implements android.content.DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
		dialogInterface.dismiss();
	}
}
