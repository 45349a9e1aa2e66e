/*
 * Orders AppInfo entries alphabetically by label, ignoring case.
 */
package app.ui;

import app.model.AppInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.Locale;

public final class LowerCaseNameComparator implements Comparator {
	@Override
	public final int compare(Object obj, Object obj2) {
		AppInfo appInfo = (AppInfo) obj;
		AppInfo appInfo2 = (AppInfo) obj2;
		Intrinsics.checkNotNullParameter(appInfo, "o1");
		Intrinsics.checkNotNullParameter(appInfo2, "o2");
		String str = appInfo.label;
		// A null label fails this check instead of sorting first or last.
		Intrinsics.checkNotNull(str);
		// Locale.ROOT keeps the lowercasing independent of the device language.
		// LowerCaseNameMapper uses the default locale, so the two can disagree on letters such as
		// "I" under a Turkish locale.
		Locale locale = Locale.ROOT;
		String lowerCase = str.toLowerCase(locale);
		Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
		String str2 = appInfo2.label;
		Intrinsics.checkNotNull(str2);
		String lowerCase2 = str2.toLowerCase(locale);
		Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
		return lowerCase.compareTo(lowerCase2);
	}
}
