/*
 * Handles a tap on the accessibility disclosure's accept control. It closes the dialog, records in
 * the private "LauncherSettings" preferences of the owning InputDialog's activity that the
 * disclosure was seen, and then invokes the supplied callback. The dialog, the owner and the
 * callback are captured at construction. All three must be non-null by the time of the click, or
 * the checks below throw before anything is dismissed or saved.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.accessibility.AccessibilityCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class AcceptAccessibilityClickListener implements android.view.View.OnClickListener {
	public final AccessibilityCallback accessibilityCallback;
	public final Dialog dialog;
	public final InputDialog owner;

	public AcceptAccessibilityClickListener(Dialog dialog2, InputDialog inputDialog, AccessibilityCallback accessibilityCallback2) {
		this.dialog = dialog2;
		this.owner = inputDialog;
		this.accessibilityCallback = accessibilityCallback2;
	}

	@Override
	public final void onClick(View view) {
		Dialog dialog2 = this.dialog;
		InputDialog inputDialog = this.owner;
		AccessibilityCallback accessibilityCallback2 = this.accessibilityCallback;
		Intrinsics.checkNotNullParameter(dialog2, "$dialog");
		Intrinsics.checkNotNullParameter(inputDialog, "this$0");
		Intrinsics.checkNotNullParameter(accessibilityCallback2, "$accessibilityDisclosureCallback");
		dialog2.dismiss();
		Context context = inputDialog.activity;
		Intrinsics.checkNotNullParameter(context, "context");
		SharedPreferences sharedPreferences = context.getSharedPreferences("LauncherSettings", Context.MODE_PRIVATE);
		Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
		SharedPreferences[] elements = Arrays.copyOf(new SharedPreferences[]{sharedPreferences}, 1);
		// Use the first given preferences instance, else the default one
		int notEmpty = (elements.length == 0 ? 1 : 0) ^ 1;
		if (notEmpty != 0) {
			sharedPreferences = elements[0];
		}
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so a read of hasSeenAccessibilityDisclosure right after this already returns true.
		sharedPreferences.edit().putBoolean("hasSeenAccessibilityDisclosure", true).apply();
		// Runs only after the flag is stored, so anything the callback starts can already read it.
		accessibilityCallback2.a();
	}
}
