/*
 * Dispatches clicks by actionId. Case 0 unpins the contextual menu's item from Start, case 1 opens
 * the search activity from This PC, and any other id opens an AddTilesMenu next to the clicked
 * view in the notification panel. Each case null-checks owner first; the panel case also checks
 * the view, which it uses as the popup's anchor.
 */
package app.desktopmenu;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.prilazo.windix11launcherr22.search.Search;
import com.prilazo.windix11launcherr22.thispc.ThisPC;
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.NotificationPanel;
import com.safedk.android.utils.Logger;

import app.accessibility.AppUtils;
import app.launcher.base.BaseLauncherActivity;
import app.launcher.storage.LauncherDataStore;
import app.model.LauncherItem;
import app.tiles.AddTilesMenu;
import kotlin.jvm.internal.Intrinsics;

public final class UnpinFromStartClickListener implements View.OnClickListener {

    public final Object owner;

    public final int actionId;

    public UnpinFromStartClickListener(Object owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                ContextualMenu ownerClass = (ContextualMenu) owner;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                ownerClass.getAnalyticsHandler().tracker.logEvent("ContexualMenu", "Unpin from Start");
                LauncherItem launcherItem = ownerClass.launcherItem;
                int type = launcherItem.type;
                // Types 3 and 2 share one path here, unlike pinning, because removal needs only
                // the package name. Other types only log the event.
                if (type == 3 || type == 2) {
                    LauncherDataStore preferenceData = ownerClass.launcher.appDataHandler;
                    // A null appDataHandler throws the uninitialized-property exception, reported
                    // as gsonPreferenceData, before anything is removed.
                    if (preferenceData != null) {
                        preferenceData.removePinnedApp(launcherItem.packageName);
                        // The entry is removed first, then the popup is dismissed, the toast shown
                        // and all launcher menus closed.
                        ownerClass.dismiss();
                        AppUtils.showToast(ownerClass.launcher, "Unpinned successfully");
                        ownerClass.launcher.getMenuController().closeAll();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("gsonPreferenceData");
                        throw null;
                    }
                }
                break;
            }
            case 1: {
                ThisPC ownerClass = (ThisPC) owner;
                int state = ThisPC.state;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                ownerClass.getAnalyticsHandler().tracker.logThisPcEvent("Search");
                Context applicationContext = ownerClass.getApplicationContext();
                // The intent is built with the application context but started from the This PC
                // activity itself.
                logAndStartActivity(ownerClass, new Intent(applicationContext, Search.class));
                break;
            }
            default:{
                NotificationPanel ownerClass = (NotificationPanel) owner;
                int state = NotificationPanel.state;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                Intrinsics.checkNotNullParameter(v, "view");
                // Without a baseLauncherActivity no menu can be built, so the
                // uninitialized-property exception is thrown.
                BaseLauncherActivity baseLauncherActivity = ownerClass.baseLauncherActivity;
                if (baseLauncherActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("baseLauncherActivity");
                    throw null;
                }
                AddTilesMenu addTilesMenu = new AddTilesMenu(baseLauncherActivity, v);
                // getLocationInWindow fills the menu's location array with the anchor's window
                // coordinates, and both offsets below are derived from it.
                addTilesMenu.anchorView.getLocationInWindow(addTilesMenu.location);
                View anchorView = addTilesMenu.anchorView;
                int xOffset = addTilesMenu.location[0] - AppUtils.dp(100);
                // x shifts left by dp(100). y rises by dp(40) for each step of checkedViewId plus
                // dp(20). With dp(100)=100, dp(40)=40 and dp(20)=20, an anchor at (500, 1200) and
                // checkedViewId 2, this gives x 400 and y 1200-80-20 = 1100.
                addTilesMenu.showAtLocation(anchorView, Gravity.NO_GRAVITY, xOffset, (addTilesMenu.location[1] - (AppUtils.dp(40) * addTilesMenu.checkedViewId)) - AppUtils.dp(20));
                break;
            }
        }
    }

    /**
     * Writes a fixed debug line, then starts the intent unless it is null.
     */
    public static void logAndStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
