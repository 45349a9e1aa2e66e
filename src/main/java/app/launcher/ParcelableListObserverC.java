/*
 * Lifecycle observer that hands each emitted results list to the owning SearchFragment's
 * onResultsLoaded. The fragment is fixed at construction.
 */
package app.launcher;

import android.os.Parcelable;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelableListObserverC implements Observer {
    public final SearchFragment owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SearchFragment searchFragment = this.owner;
        ArrayList<Parcelable> arrayList = (ArrayList) obj;
        int i = SearchFragment.initialTab;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        // A null emission fails this check and throws instead of reaching the fragment.
        Intrinsics.checkNotNullParameter(arrayList, "parcelables");
        searchFragment.onResultsLoaded(arrayList);
    }

    public ParcelableListObserverC(SearchFragment searchFragment) {
        this.owner = searchFragment;
    }
}
