/*
 * Long-click handler for a result in the sectioned search list. It opens the item menu for the
 * captured item as a dropdown anchored on the pressed view, with the adapter's search screen as
 * its context.
 */
package app.launcher;

import android.os.Parcelable;
import android.view.View;

import app.menu.SearchItemMenu;
import kotlin.jvm.internal.Intrinsics;

public final class ParcelableLongClickListener implements View.OnLongClickListener {
    public final SectionedSearchAdapter owner;
    public final Parcelable parcelable;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        SectionedSearchAdapter sectionedSearchAdapter = this.owner;
        Parcelable parcelable = this.parcelable;
        Intrinsics.checkNotNullParameter(sectionedSearchAdapter, "this$0");
        Intrinsics.checkNotNullParameter(parcelable, "$parcelable");
        Intrinsics.checkNotNullParameter(view, "view");
        new SearchItemMenu(sectionedSearchAdapter.search, parcelable).showAsDropDown(view);
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // normal click for it.
        return true;
    }

    public ParcelableLongClickListener(SectionedSearchAdapter sectionedSearchAdapter, Parcelable parcelable) {
        this.owner = sectionedSearchAdapter;
        this.parcelable = parcelable;
    }
}
