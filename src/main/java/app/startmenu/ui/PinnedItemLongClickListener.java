/*
 * Opens a PinnedAppsMenu on long press of a pinned start-menu item, handing it the adapter,
 * activity and shortcut captured when the listener was built. The popup is placed near the pressed
 * view, using the view's coordinates within the window.
 */
package app.startmenu.ui;

import android.graphics.Point;
import android.view.Gravity;
import android.view.View;

import app.launcher.base.AnchoredPopupWindow;
import app.launcher.menu.PinnedAppsMenu;
import app.model.AppShortcut;

import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PinnedItemLongClickListener implements View.OnLongClickListener {
    public final StartMenuAdapter adapter;
    public final StartMenuActivity activity;
    public final AppShortcut pinnedItem;

    public PinnedItemLongClickListener(StartMenuAdapter startMenuAdapter, StartMenuActivity startMenuActivity, AppShortcut appShortcut) {
        this.adapter = startMenuAdapter;
        this.activity = startMenuActivity;
        this.pinnedItem = appShortcut;
    }

    @Override
    public final boolean onLongClick(View view) {
        StartMenuAdapter startMenuAdapter = this.adapter;
        StartMenuActivity startMenuActivity = this.activity;
        AppShortcut appShortcut = this.pinnedItem;
        Intrinsics.checkNotNullParameter(startMenuAdapter, "$adapter");
        Intrinsics.checkNotNullParameter(startMenuActivity, "$startMenuActivity");
        Intrinsics.checkNotNullParameter(appShortcut, "$pinnedItem");
        Intrinsics.checkNotNullParameter(view, "view");
        // getLocationInWindow fills index 0 with the x and index 1 with the y of the view's
        // top-left corner, in pixels.
        int[] iArr = new int[2];
        view.getLocationInWindow(iArr);
        AnchoredPopupWindow pinnedAppsMenu = new PinnedAppsMenu(startMenuAdapter, startMenuActivity, appShortcut);
        // Shifts 70 right and 60 down: a view at (20, 500) shows the popup at (90, 560).
        Point point = new Point(iArr[0] + 70, iArr[1] + 60);
        // The popup is positioned from the top-left by the window coordinates read above.
        pinnedAppsMenu.showAtLocation(view, Gravity.NO_GRAVITY, point.x, point.y);
        // true consumes the long click.
        return true;
    }
}
