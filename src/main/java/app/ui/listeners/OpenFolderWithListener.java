/*
 * Offers the file manager's current tmpFile to other apps when it is a folder, as a content URI
 * with MIME type "resource/folder", shown through a chooser. The event is logged first for folders
 * and plain files alike. Only a folder closes the popup and goes on. If no installed app accepts
 * the intent, a not-found toast is shown instead of the chooser.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import analytics.AnalyticsTracker;
import app.accessibility.AppUtils;
import app.util.checks.RuntimeChecks;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.thispc.ThisPC;
import com.safedk.android.utils.Logger;

import java.io.File;

public final class OpenFolderWithListener implements View.OnClickListener {
    /**
     * Logs the call with Logger.d, then starts the activity; a null intent is skipped.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    private final AnalyticsTracker analyticsHandler;
    private final FileManagerController fileManager;
    private final PopupWindow popupWindow;

    public OpenFolderWithListener(PopupWindow popupWindow, AnalyticsTracker analyticsHandler, FileManagerController fileManager) {
        this.analyticsHandler = analyticsHandler;
        this.fileManager = fileManager;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        RuntimeChecks.checkNotNullParameter(analyticsHandler, "$analyticsHandler");
        RuntimeChecks.checkNotNullParameter(fileManager, "this$0");
        RuntimeChecks.checkNotNullParameter(popupWindow, "$popupWindow");
        analyticsHandler.eventLogger.logEvent("CM-Open folder with");
        // tmpFile is controller state for the item the popup belongs to, and it must be set before
        // this click.
        File tmpFile = fileManager.tmpFile;
        RuntimeChecks.checkNotNull(tmpFile);
        if (tmpFile.isDirectory()) {
            popupWindow.dismiss();
            File file = fileManager.tmpFile;
            RuntimeChecks.checkNotNull(file);
            String path = file.getPath();
            RuntimeChecks.checkNotNullExpressionValue(path, "tmpFile!!.path");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The receiving app may read the content URI. NEW_TASK is added on top.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            ThisPC thisPC = fileManager.thisPC;
            // FileProvider turns the path into a content URI under the given authority. It throws
            // IllegalArgumentException when the path lies outside the provider's configured roots.
            Uri uriForFile = FileProvider.getUriForFile(thisPC, "com.prilazo.windix11launcherr22.provider", new File(path));
            intent.setDataAndType(uriForFile, "resource/folder");
            // resolveActivityInfo returns null when no activity matches, which keeps an empty
            // chooser from opening.
            if (intent.resolveActivityInfo(thisPC.getPackageManager(), 0) != null) {
                // The intent is wrapped in a chooser, so the user picks the app on each click.
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(fileManager.thisPC, Intent.createChooser(intent, "Open folder"));
            } else {
                AppUtils.showToastRes(R.string.action_not_found__, fileManager.thisPC);
            }
        }
    }
}
