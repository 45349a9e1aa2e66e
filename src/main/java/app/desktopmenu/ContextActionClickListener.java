/*
 * Handles clicks for several screens with one listener class, choosing the behaviour from actionId
 * and casting owner to the type that case expects. Case 0 launches the contextual menu's item,
 * case 1 sends the recycle bin back, case 2 logs and closes This PC, and any other id opens the
 * system battery usage screen from the notification panel. An owner that does not match its id
 * fails with ClassCastException at the cast.
 */
package app.desktopmenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin;
import com.prilazo.windix11launcherr22.thispc.ThisPC;
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.NotificationPanel;
import com.safedk.android.utils.Logger;

import app.accessibility.AppUtils;
import app.launcher.base.BaseLauncherActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ContextActionClickListener implements View.OnClickListener {

    public final Object owner;
    public final int actionId;

    public ContextActionClickListener(Object owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                ContextualMenu ownerClass = (ContextualMenu) owner;
                // checkNotNullParameter throws when owner is null, so no case acts on a null
                // owner; each later case repeats the same check.
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                ownerClass.getAnalyticsHandler().tracker.logEvent("ContexualMenu", "Run as admin");
                // The popup is dismissed and every launcher menu is closed before the launch, so
                // no menu is left open once the item starts.
                ownerClass.dismiss();
                ownerClass.launcher.getMenuController().closeAll();
                ownerClass.launcher.getAppLauncher().launch(ownerClass.launcherItem);
                break;
            }
            case 1:{
                RecycleBin ownerClass = (RecycleBin) owner;
                int state = RecycleBin.state;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                ownerClass.onBackPressed();
                break;
            }
            case 2:{
                ThisPC ownerClass = (ThisPC) owner;
                int state = ThisPC.state;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                ownerClass.getAnalyticsHandler().tracker.logThisPcEvent("Close");
                ownerClass.finish();
                break;
            }
            default:{
                NotificationPanel ownerClass = (NotificationPanel) owner;
                int state = NotificationPanel.state;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                BaseLauncherActivity context = ownerClass.baseLauncherActivity;
                // A null baseLauncherActivity throws the uninitialized-property exception instead
                // of starting anything; the throw null after it is never reached.
                if (context != null) {
                    try {
                        // startActivity throws ActivityNotFoundException when no installed
                        // activity handles this settings action, and the catch turns that or any
                        // other exception into a toast.
                        logAndStartActivity(context, new Intent("android.intent.action.POWER_USAGE_SUMMARY"));
                    } catch (Exception unused) {
                        AppUtils.showToastRes(R.string.action_not_found__, context);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("baseLauncherActivity");
                    throw null;
                }
                break;
            }
        }
    }

    /**
     * Writes a fixed debug line before every start, even when the intent is null; a null intent
     * then returns without starting anything.
     */
    public static void logAndStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
