package app.startmenu;

import android.view.View;

import com.prilazo.windix11launcherr22.recyclebin.RecycleBin;

import app.desktopmenu.ContextualMenu;

/**
 * Kind 2: "Open" of a desktop item's context menu (ContextualMenu) opens the item. Kind 3: the
 * recycle bin's Up button. The bin is a single folder with nothing above it inside the app, so Up
 * does what Back does.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ContextualMenu menu = (ContextualMenu) target;
            menu.getAnalyticsHandler().tracker.logEvent("ContexualMenu", "Open");
            menu.dismiss();
            menu.launcher.getPopupManager().dismissAll();
            menu.launcher.externalActions.handleLauncherItem(menu.launcherItem);
            return;
        }
        ((RecycleBin) target).onBackPressed();
    }
}
