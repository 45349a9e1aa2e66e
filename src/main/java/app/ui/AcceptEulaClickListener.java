/*
 * Handles a tap on the EULA accept control. It closes the dialog, then stores hasAcceptedEULA =
 * true in the "LauncherSettings" preferences of the owning InputDialog's activity. No callback is
 * notified, so code waiting on acceptance has to read the flag.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class AcceptEulaClickListener implements android.view.View.OnClickListener {
	public final Dialog dialog;
	public final InputDialog owner;

	public AcceptEulaClickListener(Dialog dialog2, InputDialog inputDialog) {
		this.dialog = dialog2;
		this.owner = inputDialog;
	}

	@Override
	public final void onClick(View view) {
		Dialog dialog2 = this.dialog;
		InputDialog inputDialog = this.owner;
		Intrinsics.checkNotNullParameter(dialog2, "$dialog");
		Intrinsics.checkNotNullParameter(inputDialog, "this$0");
		dialog2.dismiss();
		Context context = inputDialog.activity;
		Intrinsics.checkNotNullParameter(context, "context");
		// Mode 0 is Context.MODE_PRIVATE, the same file and mode the accessibility listener uses,
		// so both flags live in one preferences file.
		SharedPreferences sharedPreferences = context.getSharedPreferences("LauncherSettings", 0);
		Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
		SharedPreferences[] elements = Arrays.copyOf(new SharedPreferences[]{sharedPreferences}, 1);
		// Use the first given preferences instance, else the default one
		int notEmpty = (elements.length == 0 ? 1 : 0) ^ 1;
		if (notEmpty != 0) {
			sharedPreferences = elements[0];
		}
		sharedPreferences.edit().putBoolean("hasAcceptedEULA", true).apply();
	}
}
