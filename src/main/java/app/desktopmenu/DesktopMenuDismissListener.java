package app.desktopmenu;

import android.widget.PopupWindow;

/**
 * Dismiss callback for the desktop menu; it changes no state.
 */
public final class DesktopMenuDismissListener implements PopupWindow.OnDismissListener {

    @Override
    public final void onDismiss() {
        // Only reads the menu's static value; dismissing needs no other work.
        int defaultFlags = DesktopMenu.DEFAULT_FLAGS;
    }
}
