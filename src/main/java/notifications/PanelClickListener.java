/*
 * Click listener that only checks the view is non-null and otherwise does nothing.
 */
package notifications;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PanelClickListener implements View.OnClickListener {

    public PanelClickListener() {
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
