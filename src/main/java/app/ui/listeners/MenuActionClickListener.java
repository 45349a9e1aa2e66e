/*
 * Routes three clicks by an int: sort the file manager by name, restart the app from a dialog held
 * by IAP, or launch an app picked in the search menu. Each branch casts target and argument to its
 * own classes, so the type a caller passes must match the objects. Activities are started through
 * a static wrapper that logs the call and skips a null intent.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import app.launcher.SearchMenuAdapter;
import app.model.AppInfo;
import app.ui.LauncherActions;
import app.util.checks.RuntimeChecks;

import com.prilazo.windix11launcherr22.iap.IAP;
import com.safedk.android.utils.Logger;

public class MenuActionClickListener implements View.OnClickListener {

    /**
     * 0 is sort by name, 1 is restart, and any other value launches the chosen app.
     */
    private final int type;
    private final Object target;
    private final Object argument;

    public MenuActionClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Logs the call with Logger.d, then starts the activity. A null intent is dropped without
     * error.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                PopupWindow popupWindow = (PopupWindow) target;
                FileManagerController fileManager = (FileManagerController) argument;

                RuntimeChecks.checkNotNullParameter(popupWindow, "$popupWindow");
                RuntimeChecks.checkNotNullParameter(fileManager, "this$0");
                popupWindow.dismiss();
                // The sort field is saved before refresh, which lists and sorts the folder again.
                fileManager.getLauncherSettings().setFileManagerSortBy("name");
                fileManager.getFileManager().refresh();
                fileManager.viewRefresher.refresh();
                break;
            case 1:
                Dialog dialog = (Dialog) target;
                IAP iap = (IAP) argument;

                RuntimeChecks.checkNotNullParameter(dialog, "$dialog");
                RuntimeChecks.checkNotNullParameter(iap, "this$0");
                dialog.dismiss();
                // This is the app's own launch entry. getLaunchIntentForPackage returns null if
                // the package has no launcher activity, and the next check catches that.
                Intent intent = iap.getPackageManager().getLaunchIntentForPackage(iap.getPackageName());
                RuntimeChecks.checkNotNull(intent);
                // makeRestartActivityTask builds an intent that clears the task and starts the
                // component as its new root, so the app comes back on its start screen.
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(iap, Intent.makeRestartActivityTask(intent.getComponent()));
                // The process exits only after the restart is requested; reversing the two steps
                // would end the app with nothing started.
                Runtime.getRuntime().exit(0);
                break;
            default:
                // Reached for every type other than 0 and 1.
                SearchMenuAdapter adapter = (SearchMenuAdapter) target;
                AppInfo appInfo = (AppInfo) argument;

                RuntimeChecks.checkNotNullParameter(adapter, "this$0");
                RuntimeChecks.checkNotNullParameter(appInfo, "$appItem");
                LauncherActions externalActions = adapter.externalActions;
                if (externalActions != null) {
                    // Not pinned, and no missing-app dialog. externalActions must be initialised, or
                    // an uninitialized-property error is thrown.
                    externalActions.launchPackage(appInfo.packageName, false, false);
                } else {
                    RuntimeChecks.throwUninitializedPropertyAccessException("externalActions");
                    throw null;
                }
        }
    }
}
