/*
 * Click handler for a recent-app entry: it closes the left drawer, then launches the entry's
 * package through the activity's LauncherActions.
 */
package app.adapters;

import android.view.View;

import app.launcher.base.BaseLauncherActivity;
import app.model.PackageEntry;
import app.ui.LauncherActions;

import kotlin.jvm.internal.Intrinsics;

public final class RecentAppRemoveListener implements View.OnClickListener {

    public final BaseLauncherActivity baseActivity;

    /**
     * Only its package name is used, read at click time.
     */
    public final PackageEntry recentAppDb;

    public RecentAppRemoveListener(BaseLauncherActivity baseActivity, PackageEntry recentAppDb) {
        this.baseActivity = baseActivity;
        this.recentAppDb = recentAppDb;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseLauncherActivity baseActivity = this.baseActivity;
        PackageEntry recentAppDb = this.recentAppDb;
        Intrinsics.checkNotNullParameter(baseActivity, "$baseActivity");
        Intrinsics.checkNotNullParameter(recentAppDb, "$recentAppDbObj");
        Intrinsics.checkNotNullParameter(view, "view");
        // The drawer is closed before the launch request is made.
        baseActivity.closeLeftDrawer();
        LauncherActions.openApp(baseActivity.getExternalActions(), recentAppDb.getPackageName());
    }
}
