/*
 * Sibling click handler of DialogClickHandler over the same four targets, chosen by kind. The
 * review dialog's five-star button opens the store page, and the directory chooser creates a
 * timestamped folder and enters it. The start menu opens ThisPC on Videos, and the calendar steps
 * back one month. Targets are cast in each branch, so the kind must match the target's type.
 */
package app.launcher.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.AppUtils;
import app.ui.SystemHelper;

import analytics.AnalyticsTracker;

import filebrowser.DirectoryChooserDialog;

import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity;
import com.prilazo.windix11launcherr22.thispc.ThisPC;
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.CalendarCustomView;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickHandler(Object target, int kind) {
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
                // An unset reviewHelper makes the Kotlin helper throw
                // UninitializedPropertyAccessException; the throw after it is never reached.
                if (analyticsTracker != null) {
                    // Logs first, then opens the store listing for this app's own package name and
                    // closes the dialog.
                    analyticsTracker.tracker.logEvent("Fallback- rateFiveStars");
                    Context requireContext = reviewDialogFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    String packageName = reviewDialogFragment.requireContext().getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
                    AppUtils.openStore(requireContext, packageName);
                    reviewDialogFragment.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("reviewHelper");
                throw null;
            case 1:
                DirectoryChooserDialog directoryChooserDialog = (DirectoryChooserDialog) this.target;
                int i2 = DirectoryChooserDialog.MODE_DIRECTORY;
                SystemHelper.performHaptic(view);
                String str = directoryChooserDialog.currentPath;
                // The name is "New Folder _" followed by day, month, four-digit year, an
                // underscore and the 24-hour time to the second, so two clicks within the same
                // second produce the same name.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault());
                String str2 = ("New Folder _" + simpleDateFormat.format(Long.valueOf(System.currentTimeMillis())));
                // The new folder goes directly under currentPath, joined with a single slash.
                String str3 = str + "/" + str2;
                File file = new File(str3);
                // If a folder with that name already exists, as after a second click within the
                // same second, nothing is created and the listing stays as it is.
                if (!file.exists()) {
                    file.mkdir();
                    // The chooser then loads the new folder's path, so the user lands inside it.
                    directoryChooserDialog.loadDirectory(file.getPath());
                    return;
                }
                return;
            case 2:
                StartMenuActivity startMenuActivity = (StartMenuActivity) this.target;
                int i3 = StartMenuActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(startMenuActivity, "this$0");
                Context applicationContext = startMenuActivity.getApplicationContext();
                Intent intent = new Intent(applicationContext, ThisPC.class);
                intent.putExtra("TYPE", "FOLDERS");
                // The same extras as the Documents shortcut, with FOLDER set to Videos.
                intent.putExtra("FOLDER", "Videos");
                startActivityLogged(startMenuActivity, intent);
                return;
            default:
                CalendarCustomView calendarCustomView = (CalendarCustomView) this.target;
                int i4 = CalendarCustomView.ZERO;
                Intrinsics.checkNotNullParameter(calendarCustomView, "this$0");
                // Adding -1 month rolls the year too, so January goes to December of the previous
                // year.
                calendarCustomView.calendar.add(Calendar.MONTH, -1);
                // updateCalendar runs after the shift, so it redraws the month that was just
                // selected.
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
