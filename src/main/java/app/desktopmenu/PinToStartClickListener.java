/*
 * Dispatches clicks by actionId. Case 0 pins the contextual menu's item to Start, case 1 finishes
 * the recycle bin, and any other id only logs a maximise event for This PC. In case 0 both pin
 * paths store an AppShortcut through the launcher's appDataHandler, then dismiss the popup, show a
 * toast and close all launcher menus. Item types other than 2 and 3 only log the event and leave
 * the menu open.
 */
package app.desktopmenu;

import android.view.View;

import com.prilazo.windix11launcherr22.recyclebin.RecycleBin;
import com.prilazo.windix11launcherr22.thispc.ThisPC;

import app.accessibility.AppUtils;
import app.launcher.storage.LauncherDataStore;
import app.model.AppInfo;
import app.model.AppShortcut;
import app.model.LauncherItem;
import kotlin.jvm.internal.Intrinsics;

public final class PinToStartClickListener implements View.OnClickListener {

    public final Object owner;
    public final int actionId;

    public PinToStartClickListener(Object owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                ContextualMenu ownerClass = (ContextualMenu) owner;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                ownerClass.getAnalyticsHandler().tracker.logEvent("ContexualMenu", "Pin to Start");
                LauncherItem launcherItem = ownerClass.launcherItem;
                int type = launcherItem.type;
                // Type 3 takes the else branch below and builds the shortcut from the installed
                // package's AppInfo. Type 2 builds it field by field. Any other type does nothing
                // beyond the log line above.
                if (type != 3) {
                    if (type == 2) {
                        // A null appDataHandler throws the uninitialized-property exception,
                        // reported under the name gsonPreferenceData, before any shortcut is
                        // built.
                        LauncherDataStore preferenceData = ownerClass.launcher.appDataHandler;
                        if (preferenceData != null) {
                            Intrinsics.checkNotNullParameter(launcherItem, "launcherItem");
                            AppShortcut data = new AppShortcut();
                            data.label = launcherItem.name;
                            data.packageName = launcherItem.packageName;
                            // The intent string is left empty, so this shortcut carries only a
                            // label and a package name.
                            data.intentString = "";
                            // The shortcut is stored before the popup is dismissed and the toast
                            // is shown.
                            preferenceData.addPinnedApp(data);
                            ownerClass.dismiss();
                            AppUtils.showToast(ownerClass.launcher, "Pinned successfully");
                            ownerClass.launcher.getMenuController().closeAll();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("gsonPreferenceData");
                            throw null;
                        }
                    }
                } else {
                    LauncherDataStore launcherDataStore = ownerClass.launcher.appDataHandler;
                    if (launcherDataStore != null) {
                        AppInfo appInfo = AppInfo.AppInfoFactory.getForPackage(ownerClass.launcher, launcherItem.packageName);
                        // checkNotNull throws when no AppInfo is found for the package, so nothing
                        // is pinned for a package that cannot be looked up.
                        Intrinsics.checkNotNull(appInfo);
                        launcherDataStore.addPinnedApp(new AppShortcut(appInfo));
                        ownerClass.dismiss();
                        AppUtils.showToast(ownerClass.launcher, "Pinned successfully");
                        ownerClass.launcher.getMenuController().closeAll();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("gsonPreferenceData");
                        throw null;
                    }
                }
                break;
            }
            case 1: {
                RecycleBin ownerClass = (RecycleBin) owner;
                int state = RecycleBin.state;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                ownerClass.finish();
                break;
            }
            default: {
                ThisPC ownerClass = (ThisPC) owner;
                int state = ThisPC.state;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                // Only the event is logged here; the activity is neither finished nor resized in
                // this listener.
                ownerClass.getAnalyticsHandler().tracker.logThisPcEvent("Maximise");
                break;
            }
        }
    }
}
