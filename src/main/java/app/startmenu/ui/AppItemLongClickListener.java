/*
 * Opens the AllAppsMenu for one app on long press, placing it relative to where the pressed view
 * sits in its window.
 */
package app.startmenu.ui;

import android.graphics.Point;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.launcher.menu.AllAppsMenu;
import app.model.AppInfo;
import kotlin.jvm.internal.Intrinsics;

public final class AppItemLongClickListener implements View.OnLongClickListener {
    public final AppCompatActivity activity;
    public final AppInfo appItem;

    public AppItemLongClickListener(AppCompatActivity appCompatActivity, AppInfo appInfo) {
        this.activity = appCompatActivity;
        this.appItem = appInfo;
    }

    @Override
    public final boolean onLongClick(View view) {
        AppCompatActivity activity = this.activity;
        AppInfo appItem = this.appItem;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(appItem, "$appItem");
        Intrinsics.checkNotNullParameter(view, "view");
        int[] iArr = new int[2];
        view.getLocationInWindow(iArr);
        AllAppsMenu allAppsMenu = new AllAppsMenu(activity, appItem);
        // Offsets the menu 120 right and 100 down from the view's top-left corner in raw pixels,
        // not scaled by density: a view at (40, 300) puts the menu point at (160, 400).
        Point point = new Point(iArr[0] + 120, iArr[1] + 100);
        allAppsMenu.showMenu(view, point);
        // Returning true consumes the long click so the row's click does not also fire.
        return true;
    }
}
