package app.ui;

import app.model.AppInfo;
import app.util.checks.i_2;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders AppInfo by label, ignoring case.
 */
public final class LowerCaseNameComparator implements Comparator {
	@Override
	public final int compare(Object obj, Object obj2) {
		AppInfo appInfo = (AppInfo) obj;
		AppInfo appInfo2 = (AppInfo) obj2;
		i_2.f(appInfo, "o1");
		i_2.f(appInfo2, "o2");
		String str = appInfo.label;
		i_2.c(str);
		// Locale.ROOT keeps the order the same on every device, unlike the default-locale
		// comparators.
		Locale locale = Locale.ROOT;
		String lowerCase = str.toLowerCase(locale);
		i_2.e(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
		String str2 = appInfo2.label;
		i_2.c(str2);
		String lowerCase2 = str2.toLowerCase(locale);
		i_2.e(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
		return lowerCase.compareTo(lowerCase2);
	}
}
