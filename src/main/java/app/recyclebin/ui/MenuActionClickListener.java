/*
 * Dispatches clicks for four unrelated screens through one listener. kind picks the action and
 * decides what target is cast to. kind 0 expands or collapses a recycle-bin sidebar group, 1 opens
 * the ThisPC screen from the taskbar, and 2 shares the current ThisPC selection. Any other value
 * clears the stored recent-apps list from the smart panel. Activity starts go through a static
 * wrapper that logs the call before delegating to Context.startActivity.
 */
package app.recyclebin.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.accessibility.AppUtils;
import app.launcher.storage.LauncherDataStore;
import app.pcview.SelectableAdapter;
import kotlin.jvm.internal.Intrinsics;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.taskbar.TaskbarView;
import com.prilazo.windix11launcherr22.thispc.ThisPC;
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.SmartPanel;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

import app.launcher.base.BaseLauncherActivity;

public final class MenuActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It must agree with the runtime type of target, or the cast
     * throws.
     */
    public final int kind;
    public final Object target;

    public MenuActionClickListener(Object invocation, int kind) {
        this.kind = kind;
        this.target = invocation;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                RecycleBinGroupAdapter.GroupViewHolder holder = (RecycleBinGroupAdapter.GroupViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // Toggles on the current visibility. A visible child list is hidden and the
                // indicator gets the up drawable; otherwise the list is shown and the indicator
                // gets the down drawable.
                if (holder.getBinding().childList.getVisibility() == View.VISIBLE) {
                    AppUtils.loadImageRes(holder.getBinding().indicator, R.drawable.keyboard_up_white);
                    holder.getBinding().childList.setVisibility(View.GONE);
                } else {
                    AppUtils.loadImageRes(holder.getBinding().indicator, R.drawable.keyboard_down_white);
                    holder.getBinding().childList.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                TaskbarView taskbarView = (TaskbarView) target;
                Intrinsics.checkNotNullParameter(taskbarView, "this$0");
                // Safedk method to start activity with context
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(taskbarView.getContext(),
                        new Intent(taskbarView.getContext(), ThisPC.class));
                break;

            case 2:
                ThisPC thisPC = (ThisPC) target;
                Intrinsics.checkNotNullParameter(thisPC, "this$0");

                // condition starts true and turns false only when an adapter exists with nothing
                // selected, so a missing adapter still lets sharing run. Example: with the sidebar
                // hidden and two files selected, the event is logged and the files are shared.
                // With zero selected the code falls to break and nothing happens. With the sidebar
                // visible nothing happens at all.
                boolean condition = true;
                if (!thisPC.isSidebarVisible()) {
                    SelectableAdapter selectableAdapter = thisPC.getFileManager().getFmAdapter();
                    if (selectableAdapter != null && selectableAdapter.getSelectedCount() == 0) {
                        condition = false;
                    }
                    if (condition) {
                        thisPC.getAnalyticsHandler().tracker.logThisPcEvent("Share");
                        thisPC.getUserActions().shareSelected();
                        return;
                    }
                }
                break;
            default:
                SmartPanel smartPanel = (SmartPanel) target;
                Intrinsics.checkNotNullParameter(smartPanel, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                LauncherDataStore dataStore = smartPanel.getGsonPreferenceData();
                // Saving an empty list replaces the stored most-used apps, which is how the recent
                // list is cleared.
                dataStore.saveMostUsedApps(new ArrayList<>());
                AppUtils.showToast(dataStore.getContext(), "Recent apps cleared");
                BaseLauncherActivity baseLauncherActivity = smartPanel.baseActivity;
                // The drawer closes only when baseActivity is set. Otherwise the Kotlin helper
                // throws, after the list has already been cleared and the toast shown.
                if (baseLauncherActivity != null) {
                    baseLauncherActivity.closeLeftDrawer();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
                    return;
                }
        }
    }

    // Wrapped startActivity with context for SafeDK
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        // Logs a fixed description of the wrapped call. A null intent then returns instead of
        // being passed to startActivity.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
