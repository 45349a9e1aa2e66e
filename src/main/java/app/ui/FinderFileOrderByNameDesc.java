/*
 * Reverses FinderFileOrderByName in full: files sort before directories, and names within each
 * group run from z to a, ignoring case under the default locale.
 */
package app.ui;

import app.model.FileEntry2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.Locale;

public final class FinderFileOrderByNameDesc implements Comparator {
	@Override
	public final int compare(Object obj, Object obj2) {
		// obj and obj2 are bound in swapped order, so every comparison below, including the
		// directory test, is the ascending one with its operands exchanged.
		FileEntry2 finderFile2 = (FileEntry2) obj;
		FileEntry2 finderFile1 = (FileEntry2) obj2;
		Intrinsics.checkNotNullParameter(finderFile2, "finderFile2");
		Intrinsics.checkNotNullParameter(finderFile1, "finderFile1");
		boolean z = finderFile1.directory;
		int i = -1;
		if (z == finderFile2.directory) {
			String str = finderFile1.name;
			Locale locale = Locale.getDefault();
			Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
			String lowerCase = str.toLowerCase(locale);
			Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
			String str2 = finderFile2.name;
			Locale locale2 = Locale.getDefault();
			Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
			String lowerCase2 = str2.toLowerCase(locale2);
			Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
			// Example: obj "apps" and obj2 "Docs" give "docs".compareTo("apps") > 0, which places
			// "Docs" first.
			return lowerCase.compareTo(lowerCase2);
		} else if (!z) {
			return 1;
		} else {
			return i;
		}
	}
}
