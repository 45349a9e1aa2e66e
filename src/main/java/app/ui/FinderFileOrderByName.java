package app.ui;

import app.model.FileEntry2;
import app.util.checks.i_2;

import java.util.Comparator;
import java.util.Locale;

/**
 * Directories sort before files; entries of the same kind compare by lowercased name under the
 * default locale.
 */
public final class FinderFileOrderByName implements Comparator {
	@Override
	public final int compare(Object obj, Object obj2) {
		FileEntry2 finderFile1 = (FileEntry2) obj;
		FileEntry2 finderFile2 = (FileEntry2) obj2;
		i_2.f(finderFile1, "finderFile1");
		i_2.f(finderFile2, "finderFile2");
		boolean z = finderFile1.directory;
		int i = -1;
		if (z == finderFile2.directory) {
			String str = finderFile1.name;
			Locale locale = Locale.getDefault();
			i_2.e(locale, "getDefault()");
			String lowerCase = str.toLowerCase(locale);
			i_2.e(lowerCase, "this as java.lang.String).toLowerCase(locale)");
			String str2 = finderFile2.name;
			Locale locale2 = Locale.getDefault();
			i_2.e(locale2, "getDefault()");
			String lowerCase2 = str2.toLowerCase(locale2);
			i_2.e(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
			return lowerCase.compareTo(lowerCase2);
		} else if (!z) {
			return 1;
		} else {
			return i;
		}
	}
}
