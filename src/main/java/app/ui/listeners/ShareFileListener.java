/*
 * Logs an open-with event, closes the popup, and sends the controller's tmpFile to an app picker
 * as a readable content URI. The URI is kept on the controller in sharedUri before use, so it
 * stays reachable after the click ends. The MIME type is guessed from the file name alone, not
 * from the file's contents.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import analytics.AnalyticsTracker;
import app.util.checks.RuntimeChecks;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.thispc.ThisPC;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.net.URLConnection;

/**
 * "Open with": lets the user pick an app to open the controller's current tmpFile, exposed through
 * a content URI rather than a raw path.
 */
public final class ShareFileListener implements View.OnClickListener {
    /**
     * Logs the call with Logger.d, then starts the activity, skipping a null intent.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public final PopupWindow popupWindow;
    public final AnalyticsTracker analyticsHandler;
    public final FileManagerController fileManager;

    public ShareFileListener(PopupWindow popupWindow, AnalyticsTracker analyticsHandler, FileManagerController fileManager) {
        this.analyticsHandler = analyticsHandler;
        this.popupWindow = popupWindow;
        this.fileManager = fileManager;
    }

    @Override
    public final void onClick(View view) {
        // The fields are copied to locals once, and the rest of the method reads only these.
        AnalyticsTracker analyticsHandler = this.analyticsHandler;
        PopupWindow popupWindow = this.popupWindow;
        FileManagerController fileManager = this.fileManager;
        RuntimeChecks.checkNotNullParameter(analyticsHandler, "$analyticsHandler");
        RuntimeChecks.checkNotNullParameter(popupWindow, "$popupWindow");
        RuntimeChecks.checkNotNullParameter(fileManager, "this$0");
        analyticsHandler.eventLogger.logEvent("CM-Open with");
        popupWindow.dismiss();
        ThisPC thisPC = fileManager.thisPC;
        File tmpFile = fileManager.tmpFile;
        RuntimeChecks.checkNotNull(tmpFile);
        // The authority string must match a provider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        fileManager.sharedUri = FileProvider.getUriForFile(thisPC, "com.prilazo.windix11launcherr22.provider", tmpFile);
        // Opens the file in an app the user picks; a type the name doesn't tell offers every app.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // For "notes.txt" this gives "text/plain". For a name with no known extension it gives
        // null.
        String type = URLConnection.guessContentTypeFromName(tmpFile.getName());
        intent.setDataAndType(fileManager.sharedUri, type != null ? type : "*/*");
        // The read grant lets the chosen app open the content URI. Without it, the receiving app
        // is refused access.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Context context = fileManager.thisPC;
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, Intent.createChooser(intent, "Open with"));
    }
}
