/*
 * Key listener for the search field that consumes an Enter key-down by hiding the soft keyboard
 * for the view, returning true so that the event is reported as handled.
 */
package app.launcher;

import android.view.KeyEvent;
import android.view.View;

import app.accessibility.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import com.prilazo.windix11launcherr22.search.Search;

public final class KeySearchListener implements View.OnKeyListener {
    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int i2 = Search.searchMode;
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // Handles only the key-down of Enter. Other keys and key-ups are left unhandled.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || i != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        // A null view still consumes the Enter press, only without hiding the keyboard.
        if (view != null) {
            AppUtils.hideKeyboard(view);
        }
        return true;
    }
}
