/*
 * Maps a FileWrapper, received as Parcelable, to its file name lowercased under the default
 * locale. This is the same key FileNameComparator compares.
 */
package app.ui;

import android.os.Parcelable;

import app.launcher.FileWrapper;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Locale;
import java.util.function.Function;

public final class LowerCaseFileNameMapper implements Function {
	@Override
	public final Object apply(Object obj) {
		Parcelable parcelable = (Parcelable) obj;
		Intrinsics.checkNotNullParameter(parcelable, "wrapper");
		FileWrapper fileWrapper = (FileWrapper) parcelable;
		File file = fileWrapper.file;
		// Throws when the wrapper holds no file.
		Intrinsics.checkNotNull(file);
		// Only the last path segment is used, so "/sdcard/Docs/A.TXT" yields "a.txt".
		String name = file.getName();
		Intrinsics.checkNotNullExpressionValue(name, "wrapper as QueryResultFileWrapper).file!!.name");
		Locale locale = Locale.getDefault();
		Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
		String lowerCase = name.toLowerCase(locale);
		Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
		return lowerCase;
	}
}
