package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.util.checks.i_2;

import java.util.Arrays;

/**
 * Closes the dialog, then records EULA acceptance in the private LauncherSettings preferences.
 */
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
		i_2.f(dialog2, "$dialog");
		i_2.f(inputDialog, "this$0");
		dialog2.dismiss();
		Context context = inputDialog.activity;
		i_2.f(context, "context");
		SharedPreferences sharedPreferences = context.getSharedPreferences("LauncherSettings", 0);
		i_2.e(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
		// The array always holds exactly one element, so the branch below always picks this same
		// instance.
		SharedPreferences[] elements = Arrays.copyOf(new SharedPreferences[]{sharedPreferences}, 1);
		// Use the first given preferences instance, else the default one
		int notEmpty = (elements.length == 0 ? 1 : 0) ^ 1;
		if (notEmpty != 0) {
			sharedPreferences = elements[0];
		}
		// apply() updates memory at once and writes to disk in the background.
		sharedPreferences.edit().putBoolean("hasAcceptedEULA", true).apply();
	}
}
