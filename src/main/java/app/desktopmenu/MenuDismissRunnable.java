/*
 * When run, dismisses the parent popup of the given sort menu. A null host throws before anything
 * is dismissed.
 */
package app.desktopmenu;

import kotlin.jvm.internal.Intrinsics;

public final class MenuDismissRunnable implements Runnable {

    public final DesktopSortMenu host;

    public MenuDismissRunnable(DesktopSortMenu host) {
        this.host = host;
    }

    @Override
    public final void run() {
        DesktopSortMenu sortMenu = host;
        Intrinsics.checkNotNullParameter(sortMenu, "this$0");
        sortMenu.parentPopupWindow.dismiss();
    }
}
