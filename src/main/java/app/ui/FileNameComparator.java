package app.ui;

import android.os.Parcelable;

import app.launcher.FileWrapper;
import app.util.checks.i_2;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders FileWrapper items by file name only, ignoring case under the default locale, so equal
 * names in different folders compare as 0.
 */
public final class FileNameComparator implements Comparator {
	@Override
	public final int compare(Object obj, Object obj2) {
		Parcelable parcelable = (Parcelable) obj;
		Parcelable parcelable2 = (Parcelable) obj2;
		i_2.f(parcelable, "wrapper1");
		i_2.f(parcelable2, "wrapper2");
		FileWrapper fileWrapper = (FileWrapper) parcelable;
		File file = fileWrapper.file;
		i_2.c(file);
		String name = file.getName();
		i_2.e(name, "wrapper1 as QueryResultFileWrapper).file!!.name");
		Locale locale = Locale.getDefault();
		i_2.e(locale, "getDefault()");
		String lowerCase = name.toLowerCase(locale);
		i_2.e(lowerCase, "this as java.lang.String).toLowerCase(locale)");
		File file2 = ((FileWrapper) parcelable2).file;
		i_2.c(file2);
		String name2 = file2.getName();
		i_2.e(name2, "wrapper2 as QueryResultFileWrapper).file!!.name");
		Locale locale2 = Locale.getDefault();
		i_2.e(locale2, "getDefault()");
		String lowerCase2 = name2.toLowerCase(locale2);
		i_2.e(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
		// Plain compareTo: "Zeta" and "alpha" become "zeta" and "alpha", so alpha sorts first.
		return lowerCase.compareTo(lowerCase2);
	}
}
