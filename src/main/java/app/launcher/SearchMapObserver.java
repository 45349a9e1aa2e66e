/*
 * Takes the loaded map of section titles to result lists, stores it on the fragment as
 * resultsByType and marks the results ready. A query that arrived before loading finished is run
 * now and then cleared; otherwise the search tab is selected.
 */
package app.launcher;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SearchMapObserver implements Observer {
    public final SearchFragment owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SearchFragment searchFragment = this.owner;
        HashMap<String, ArrayList<Parcelable>> hashMap = (HashMap) obj;
        int i = SearchFragment.initialTab;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        Intrinsics.checkNotNullParameter(hashMap, "parcelableMap");
        hashMap.size();
        for (String str : hashMap.keySet()) {
            ArrayList<Parcelable> arrayList = hashMap.get(str);
            // Each key must map to a non-null list, or this check throws before the map is stored.
            Intrinsics.checkNotNull(arrayList);
            arrayList.size();
        }
        // The map is stored and the ready flag set before any pending search runs, so that search
        // filters the new results.
        searchFragment.resultsByType = hashMap;
        searchFragment.resultsReady = true;
        if (!TextUtils.isEmpty(searchFragment.pendingQuery)) {
            searchFragment.searchAsync(searchFragment.pendingQuery);
            searchFragment.pendingQuery = "";
            return;
        }
        searchFragment.selectSearchTab();
    }

    public SearchMapObserver(SearchFragment searchFragment) {
        this.owner = searchFragment;
    }
}
