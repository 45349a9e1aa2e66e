/*
 * Orders FileWrapper entries by file name, ignoring case under the default locale. Both arguments
 * arrive as Parcelable and are cast to FileWrapper, so any other type throws ClassCastException. A
 * wrapper whose file is null fails the not-null check.
 */
package app.ui;

import android.os.Parcelable;

import app.launcher.FileWrapper;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;

public final class FileNameComparator implements Comparator {
	@Override
	public final int compare(Object obj, Object obj2) {
		Parcelable parcelable = (Parcelable) obj;
		Parcelable parcelable2 = (Parcelable) obj2;
		Intrinsics.checkNotNullParameter(parcelable, "wrapper1");
		Intrinsics.checkNotNullParameter(parcelable2, "wrapper2");
		FileWrapper fileWrapper = (FileWrapper) parcelable;
		File file = fileWrapper.file;
		Intrinsics.checkNotNull(file);
		String name = file.getName();
		Intrinsics.checkNotNullExpressionValue(name, "wrapper1 as QueryResultFileWrapper).file!!.name");
		// The lowercasing follows the current default locale, so the order can change with it;
		// under a Turkish locale, for example, "I" becomes a dotless "ı".
		Locale locale = Locale.getDefault();
		Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
		String lowerCase = name.toLowerCase(locale);
		Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
		File file2 = ((FileWrapper) parcelable2).file;
		Intrinsics.checkNotNull(file2);
		String name2 = file2.getName();
		Intrinsics.checkNotNullExpressionValue(name2, "wrapper2 as QueryResultFileWrapper).file!!.name");
		Locale locale2 = Locale.getDefault();
		Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
		String lowerCase2 = name2.toLowerCase(locale2);
		Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
		// String.compareTo compares UTF-16 code units, so "A.txt" ("a.txt") sorts before "b.txt",
		// and names that are equal after lowercasing return 0.
		return lowerCase.compareTo(lowerCase2);
	}
}
