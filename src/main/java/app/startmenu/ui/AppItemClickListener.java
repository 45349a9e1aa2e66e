/*
 * Handles a tap on an all-apps row in two modes. When the adapter has an itemClickListener, the
 * tapped AppInfo is handed to it and nothing is launched; otherwise the app's packageName is
 * launched through externalActions with both flags false.
 */
package app.startmenu.ui;

import android.view.View;

import app.model.AppInfo;
import app.selector.AppSelectorDialog;
import app.ui.LauncherActions;
import kotlin.jvm.internal.Intrinsics;

public final class AppItemClickListener implements View.OnClickListener {
    public final AllAppsAdapter adapter;
    /**
     * Fixed when the listener is made, so it indexes whatever appItems holds at click time; if the
     * list is reordered without rebinding, a tap acts on the item now at that index.
     */
    public final int position;

    public AppItemClickListener(AllAppsAdapter allAppsAdapter, int i) {
        this.adapter = allAppsAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        AllAppsAdapter allAppsAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(allAppsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        AppSelectorDialog.AppSelectedListener appSelectedListener = allAppsAdapter.itemClickListener;
        if (appSelectedListener != null) {
            Object obj = allAppsAdapter.appItems.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "appItems[position]");
            appSelectedListener.onAppSelected((AppInfo) obj);
            return;
        }
        Object obj2 = allAppsAdapter.appItems.get(i);
        Intrinsics.checkNotNullExpressionValue(obj2, "appItems[position]");
        AppInfo appInfo = (AppInfo) obj2;
        LauncherActions launcherActions = allAppsAdapter.externalActions;
        if (launcherActions != null) {
            launcherActions.launchPackage(appInfo.packageName, false, false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("externalActions");
            throw null;
        }
    }
}
