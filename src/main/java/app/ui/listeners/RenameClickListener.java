/*
 * With kind 0, logs the CM-Rename event, closes the popup and opens the controller's rename
 * dialog. Any other kind comes from a recent-app row in search. That branch finishes the search
 * screen and launches the entry's package through the launcher actions, with both boolean flags
 * false.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.launcher.RecentAppsAdapter;
import app.model.PackageEntry;
import app.ui.LauncherActions;
import analytics.AnalyticsTracker;
import com.prilazo.windix11launcherr22.search.Search;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code kind} selects which of the captured actions runs.
 */
public final class RenameClickListener implements View.OnClickListener {
    /**
     * 0 selects the rename branch; every other value selects the recent-app launch.
     */
    public final int kind;
    public final Object target;
    public final Object subject;
    public final Object payload;

    /**
     * Argument order is target, subject, kind, payload. The default branch expects a Search, a
     * LauncherActions and a PackageEntry; kind 0 expects an AnalyticsTracker, a PopupWindow and a
     * FileManagerController.
     */
    public RenameClickListener(Object target, Object subject, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.subject = subject;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AnalyticsTracker analyticsHandler = (AnalyticsTracker) this.target;
                PopupWindow popupWindow = (PopupWindow) this.subject;
                FileManagerController owner = (FileManagerController) this.payload;
                Intrinsics.checkNotNullParameter(analyticsHandler, "$analyticsHandler");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                analyticsHandler.tracker.trackEvent("CM-Rename");
                popupWindow.dismiss();
                owner.showRenameDialog();
                return;
            }
            default: {
                Search search = (Search) this.target;
                LauncherActions launcherActions = (LauncherActions) this.subject;
                PackageEntry packageEntry = (PackageEntry) this.payload;
                int defaultViewType = RecentAppsAdapter.RecentAppViewHolder.defaultViewType;
                Intrinsics.checkNotNullParameter(search, "$search");
                Intrinsics.checkNotNullParameter(launcherActions, "$externalActions");
                Intrinsics.checkNotNullParameter(packageEntry, "$recentAppDbObj");
                Intrinsics.checkNotNullParameter(view, "view");
                // The search screen is finished before the launch is requested.
                search.finish();
                // Unlike the recent-app branch in CopyClickListener, which calls handlePackage,
                // this branch calls launchPackage directly.
                launcherActions.launchPackage(packageEntry.packageName, false, false);
                return;
            }
        }
    }
}
