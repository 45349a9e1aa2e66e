/*
 * Filters the fragment's cached search results by a query and returns a map from section title to
 * the items of that section that matched. Files match on their name, settings on their title and
 * apps on their label, with both sides lower-cased in the default locale. An app whose label
 * misses may still match on its package name. Sections with no matches are left out, so an empty
 * map means nothing matched.
 */
package app.launcher;

import android.os.Build;
import android.os.Parcelable;

import app.model.AppInfo;
import app.startmenu.ui.AppNameComparator;
import app.ui.FileNameComparator;
import app.ui.LowerCaseDisplayNameMapper;
import app.ui.LowerCaseFileNameMapper;
import app.ui.LowerCaseNameMapper;
import app.ui.WrapperNameComparator;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;

public final class SearchFilterTask implements Callable {
    public final SearchFragment owner;
    public final String query;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SearchFragment searchFragment = this.owner;
        String str = this.query;
        int i = SearchFragment.initialTab;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "$query");
        HashMap hashMap = new HashMap();
        // Copies keys and values into separate lists and pairs them by index, which relies on the
        // map giving keys and values in matching order; index i2 names the same section in both
        // lists.
        ArrayList arrayList = new ArrayList(searchFragment.resultsByType.keySet());
        ArrayList arrayList2 = new ArrayList(searchFragment.resultsByType.values());
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            ArrayList arrayList3 = (ArrayList) arrayList2.get(i2);
            // Fresh list of matches for the current section only.
            ArrayList arrayList4 = new ArrayList();
            arrayList4.size();
            // Each item is tested by its runtime type; an item that is not a FileWrapper, PrefPair
            // or AppInfo is never added.
            for (Parcelable parcelable : (ArrayList<Parcelable>) arrayList3) {
                if (parcelable instanceof FileWrapper) {
                    File file = ((FileWrapper) parcelable).file;
                    // A FileWrapper in the cache must hold a file; a null file throws and ends the
                    // whole call.
                    Intrinsics.checkNotNull(file);
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "parcelable.file!!.name");
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    // Lower-casing both the name and the query makes the test ignore case, so the
                    // queries "Pic" and "pic" keep the same files.
                    String lowerName = name.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
                    Locale locale2 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                    String lowerQuery = str.toLowerCase(locale2);
                    Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase(locale)");
                    if (StringUtils2.contains(lowerName, lowerQuery)) {
                        arrayList4.add(parcelable);
                    }
                    // Comparator.comparing exists only from API 24 (N), so older versions sort
                    // with FileNameComparator instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Collections.sort(arrayList4, Comparator.comparing(new LowerCaseFileNameMapper()));
                        continue;
                    }
                    Collections.sort(arrayList4, new FileNameComparator());
                    continue;
                }
                if (parcelable instanceof PrefPair) {
                    // Settings entries are matched on their title text with the same
                    // default-locale lower-casing.
                    String title = ((PrefPair) parcelable).prefName;
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    String lowerTitle = title.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerTitle, "this as java.lang.String).toLowerCase(locale)");
                    Locale locale2 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                    String lowerQuery = str.toLowerCase(locale2);
                    Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase(locale)");
                    if (StringUtils2.contains(lowerTitle, lowerQuery)) {
                        arrayList4.add(parcelable);
                    }
                    // On API 24 and up the settings matches are sorted by lower-cased display
                    // name; older versions use WrapperNameComparator.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Collections.sort(arrayList4, Comparator.comparing(new LowerCaseDisplayNameMapper()));
                        continue;
                    }
                    Collections.sort(arrayList4, new WrapperNameComparator());
                    continue;
                }
                if (parcelable instanceof AppInfo) {
                    AppInfo appInfo = (AppInfo) parcelable;
                    String label = appInfo.label;
                    // Every app must have a label; a null label throws here.
                    Intrinsics.checkNotNull(label);
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    String lowerLabel = label.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerLabel, "this as java.lang.String).toLowerCase(locale)");
                    Locale locale2 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                    String lowerQuery = str.toLowerCase(locale2);
                    Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase(locale)");
                    if (!StringUtils2.contains(lowerLabel, lowerQuery)) {
                        // Fall back to the app's search key when the label does not match.
                        String searchKey = appInfo.packageName;
                        boolean matches;
                        if (searchKey != null) {
                            // The query is lower-cased with Locale.ROOT for the package-name test;
                            // a null package name counts as no match.
                            String rootQuery = str.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(rootQuery, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                            matches = StringUtils2.contains(searchKey, rootQuery);
                        } else {
                            matches = false;
                        }
                        if (matches) {
                            arrayList4.add(parcelable);
                        }
                    } else {
                        arrayList4.add(parcelable);
                    }
                    // App matches are sorted by lower-cased name on API 24 and up, and with
                    // AppNameComparator below that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Collections.sort(arrayList4, Comparator.comparing(new LowerCaseNameMapper()));
                        continue;
                    }
                    Collections.sort(arrayList4, new AppNameComparator(1));
                }
            }
            // A section gets a map entry only if it has at least one match, keyed by its original
            // title.
            if (arrayList4.size() > 0) {
                Object obj = arrayList.get(i2);
                Intrinsics.checkNotNullExpressionValue(obj, "sectionTitles[mSection]");
                hashMap.put(obj, arrayList4);
            }
        }
        // The result is a HashMap, so it does not keep the section order of resultsByType.
        return hashMap;
    }

    public SearchFilterTask(SearchFragment searchFragment, String str) {
        this.owner = searchFragment;
        this.query = str;
    }
}
