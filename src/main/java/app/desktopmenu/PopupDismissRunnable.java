/*
 * When run, dismisses the parent popup of the given new-item menu. A null host throws before
 * anything is dismissed.
 */
package app.desktopmenu;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissRunnable implements Runnable {

    public final DesktopNewMenu host;

    public PopupDismissRunnable(DesktopNewMenu host) {
        this.host = host;
    }

    @Override
    public final void run() {
        DesktopNewMenu newMenu = host;
        Intrinsics.checkNotNullParameter(newMenu, "this$0");
        newMenu.parentPopupWindow.dismiss();
    }
}
