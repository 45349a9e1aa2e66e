/*
 * Shows a RecommendedAppsPopup on long press of a recommended entry. It passes the adapter,
 * activity and AppDetails captured when the listener was created, and consumes the event by
 * returning true.
 */
package app.startmenu.ui;

import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import app.launcher.menu.RecommendedAppsPopup;
import app.model.AppDetails;

import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendedActionLongClickListener implements View.OnLongClickListener {
    public final StartMenuAdapter adapter;
    public final StartMenuActivity activity;
    public final AppDetails recommendedAction;

    public RecommendedActionLongClickListener(StartMenuAdapter startMenuAdapter, StartMenuActivity startMenuActivity, AppDetails appDetails) {
        this.adapter = startMenuAdapter;
        this.activity = startMenuActivity;
        this.recommendedAction = appDetails;
    }

    @Override
    public final boolean onLongClick(View view) {
        StartMenuAdapter startMenuAdapter = this.adapter;
        StartMenuActivity startMenuActivity = this.activity;
        AppDetails appDetails = this.recommendedAction;
        Intrinsics.checkNotNullParameter(startMenuAdapter, "$adapter");
        Intrinsics.checkNotNullParameter(startMenuActivity, "$startMenuActivity");
        Intrinsics.checkNotNullParameter(appDetails, "$recommendedAction");
        Intrinsics.checkNotNullParameter(view, "view");
        int[] iArr = new int[2];
        view.getLocationInWindow(iArr);
        PopupWindow recommendedAppsPopup = new RecommendedAppsPopup(startMenuAdapter, startMenuActivity, appDetails);
        // Offsets 80 right and 60 down from the view's top-left in window pixels: a view at (10,
        // 700) gives a popup at (90, 760).
        Point point = new Point(iArr[0] + 80, iArr[1] + 60);
        // With Gravity.NO_GRAVITY, PopupWindow treats x and y as offsets from the window's
        // top-left, matching the getLocationInWindow coordinates.
        recommendedAppsPopup.showAtLocation(view, Gravity.NO_GRAVITY, point.x, point.y);
        return true;
    }
}
