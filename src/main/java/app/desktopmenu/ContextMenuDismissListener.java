package app.desktopmenu;

import android.widget.PopupWindow;

/**
 * Dismiss callback for the contextual menu; it changes no state.
 */
public final class ContextMenuDismissListener implements PopupWindow.OnDismissListener {

    @Override
    public final void onDismiss() {
        // Only reads the menu's static state; dismissing needs no other work.
        int state = ContextualMenu.DEFAULT_STATE;
    }
}
