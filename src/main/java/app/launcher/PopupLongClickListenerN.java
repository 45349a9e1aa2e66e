/*
 * Long-click handler that fetches the owning SearchMenuAdapter's item at the stored position and
 * shows a dropdown item menu anchored on the pressed view.
 */
package app.launcher;

import android.view.View;

import app.menu.SearchItemMenu;
import kotlin.jvm.internal.Intrinsics;

public final class PopupLongClickListenerN implements View.OnLongClickListener {
    public final SearchMenuAdapter owner;
    public final int position;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        SearchMenuAdapter searchMenuAdapter = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(searchMenuAdapter, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // The lookup uses the current items list, so a position that is now out of range makes get
        // throw.
        new SearchItemMenu(searchMenuAdapter.search, searchMenuAdapter.items.get(i)).showAsDropDown(view);
        return true;
    }

    public PopupLongClickListenerN(SearchMenuAdapter searchMenuAdapter, int i) {
        this.owner = searchMenuAdapter;
        this.position = i;
    }
}
