/*
 * Opens the AllAppsMenu for an app long-pressed in the start menu, passing the StartMenuActivity
 * as the menu's activity and placing the menu by the view's window position.
 */
package app.startmenu.ui;

import android.graphics.Point;
import android.view.View;

import app.launcher.menu.AllAppsMenu;
import app.model.AppInfo;

import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity;
import kotlin.jvm.internal.Intrinsics;

public final class StartMenuAppLongClickListener implements View.OnLongClickListener {
    public final StartMenuActivity activity;
    public final AppInfo appItem;

    public StartMenuAppLongClickListener(StartMenuActivity startMenuActivity, AppInfo appInfo) {
        this.activity = startMenuActivity;
        this.appItem = appInfo;
    }

    @Override
    public final boolean onLongClick(View view) {
        StartMenuActivity startMenuActivity = this.activity;
        AppInfo appInfo = this.appItem;
        Intrinsics.checkNotNullParameter(startMenuActivity, "$startMenuActivity");
        Intrinsics.checkNotNullParameter(appInfo, "$appItem");
        Intrinsics.checkNotNullParameter(view, "view");
        int[] iArr = new int[2];
        view.getLocationInWindow(iArr);
        AllAppsMenu allAppsMenu = new AllAppsMenu(startMenuActivity, appInfo);
        // Uses the same +120, +100 pixel offset as AppItemLongClickListener: a view at (0, 200)
        // gives (120, 300).
        Point point = new Point(iArr[0] + 120, iArr[1] + 100);
        allAppsMenu.showMenu(view, point);
        // true consumes the event so the normal click does not also fire.
        return true;
    }
}
