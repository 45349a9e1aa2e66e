/*
 * Handles three clicks, chosen by kind. Kind 0 sets the file manager view style to mediumIcons and
 * refreshes it. Kind 1 closes a dialog on the purchase screen, starts the app's launch activity as
 * a fresh task and ends the process. Other kinds pass a launcher item to the file manager
 * adapter's launcher actions. startActivitySafely wraps the activity start and does nothing for a
 * null intent.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import app.model.LauncherItem;
import app.pcview.FileManagerAdapter;
import app.ui.LauncherActions;
import com.prilazo.windix11launcherr22.iap.RecentAppsWidgetIAP;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code kind} selects which of the captured actions runs.
 */
public final class MediumIconsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object subject;

    /**
     * Argument order is kind, target, subject; the objects must be of the types the chosen branch
     * casts to.
     */
    public MediumIconsClickListener(int kind, Object target, Object subject) {
        this.kind = kind;
        this.target = target;
        this.subject = subject;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PopupWindow popupWindow = ((PopupWindow) this.target);
                FileManagerController controller = ((FileManagerController) this.subject);
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(controller, "this$0");
                popupWindow.dismiss();
                // The style is stored before the two refreshes, so both pick it up.
                controller.getLauncherSettings().setFileManagerViewStyle("mediumIcons");
                controller.getFileManager().refresh();
                controller.viewRefresher.refresh();
                return;
            }
            case 1: {
                Dialog dialog = ((Dialog) this.target);
                RecentAppsWidgetIAP iapActivity = ((RecentAppsWidgetIAP) this.subject);
                int defaultIndex = RecentAppsWidgetIAP.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(iapActivity, "this$0");
                dialog.dismiss();
                // Restart the app so the purchase takes effect
                Intent launchIntent = iapActivity.getPackageManager().getLaunchIntentForPackage(iapActivity.getPackageName());
                // A package with no launchable activity gives a null intent, which fails here
                // before any restart is attempted.
                Intrinsics.checkNotNull(launchIntent);
                // makeRestartActivityTask builds an intent that clears the existing task and makes
                // the launch activity its root.
                startActivitySafely(iapActivity, Intent.makeRestartActivityTask(launchIntent.getComponent()));
                // exit(0) ends the process right after the start request, so the return below is
                // never reached.
                Runtime.getRuntime().exit(0);
                return;
            }
            default: {
                FileManagerAdapter adapter = (FileManagerAdapter) this.target;
                LauncherItem launcherItem = (LauncherItem) this.subject;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(launcherItem, "$launcherItem");
                LauncherActions externalActions = adapter.externalActions;
                // externalActions is late-initialized on the adapter; a click before it is set
                // throws UninitializedPropertyAccessException.
                if (externalActions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("externalActions");
                    throw null;
                }

                externalActions.handleLauncherItem(launcherItem);
                return;
            }
        }
    }

    public static void startActivitySafely(Context c, Intent intent) {
        // The log call runs before the null check, so it is written even when nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns without starting anything or reporting an error.
        if (intent == null) {
            return;
        }

        c.startActivity(intent);
    }
}
