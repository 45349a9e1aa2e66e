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
        // Handles only the key-down of Enter (action 0, key code 66). Other keys and key-ups are
        // left unhandled.
        if (keyEvent.getAction() != 0 || i != 66) {
            return false;
        }
        if (view != null) {
            AppUtils.hideKeyboard(view);
        }
        return true;
    }
}
