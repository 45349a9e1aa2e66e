/*
 * Click handler shared by four screens, chosen by kind: the review dialog's "later" button, the
 * directory chooser's dismiss, the start menu's Documents shortcut, and the calendar's step
 * forward by one month. Each branch casts the stored target to its own type. startActivityLogged
 * wraps Context.startActivity with a SafeDK log line and is used by the shortcut.
 */
package app.launcher.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.SystemHelper;

import analytics.AnalyticsTracker;

import filebrowser.DirectoryChooserDialog;

import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity;
import com.prilazo.windix11launcherr22.thispc.ThisPC;
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.CalendarCustomView;
import com.safedk.android.utils.Logger;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ReviewDialogFragment reviewDialogFragment = (ReviewDialogFragment) this.target;
                int i = ReviewDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(reviewDialogFragment, "this$0");
                AnalyticsTracker analyticsTracker = reviewDialogFragment.reviewHelper;
                // As with the rate button, an unset reviewHelper throws before the event is
                // logged.
                if (analyticsTracker != null) {
                    analyticsTracker.tracker.logEvent("Fallback- later");
                    reviewDialogFragment.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("reviewHelper");
                throw null;
            case 1:
                DirectoryChooserDialog directoryChooserDialog = (DirectoryChooserDialog) this.target;
                int i2 = DirectoryChooserDialog.MODE_DIRECTORY;
                // Haptic feedback comes first; then the dialog closes and
                // selectionListener.onDismissed reports the dismissal.
                SystemHelper.performHaptic(view);
                directoryChooserDialog.dismiss();
                directoryChooserDialog.selectionListener.onDismissed();
                return;
            case 2:
                final StartMenuActivity startMenuActivity = (StartMenuActivity) this.target;
                int i3 = StartMenuActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(startMenuActivity, "this$0");
                // The Intent is built on the application context but started from the activity, so
                // no NEW_TASK flag is needed.
                Intent intent = new Intent(startMenuActivity.getApplicationContext(), ThisPC.class);
                // The extras ask ThisPC for the FOLDERS view of Documents; ViewClickHandler sends
                // the same extras with Videos.
                intent.putExtra("TYPE", "FOLDERS");
                intent.putExtra("FOLDER", "Documents");
                startActivityLogged(startMenuActivity, intent);
                return;
            default:
                final CalendarCustomView calendarCustomView = (CalendarCustomView) this.target;
                int i4 = CalendarCustomView.ZERO;
                Intrinsics.checkNotNullParameter(calendarCustomView, "this$0");
                // Adding a month takes December to January of the next year.
                calendarCustomView.calendar.add(Calendar.MONTH, 1);
                // updateCalendar is called after the shift, so it works from the month that was
                // just set.
                calendarCustomView.updateCalendar();
                return;
        }
    }

    /** Logs the call for SafeDK, then starts the activity unless the intent is null. */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
