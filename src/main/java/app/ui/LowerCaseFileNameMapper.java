package app.ui;

import android.os.Parcelable;

import app.launcher.FileWrapper;
import app.util.checks.i_2;

import java.io.File;
import java.util.Locale;
import java.util.function.Function;

/**
 * Maps a FileWrapper to its file's lowercased name; only the last path segment counts.
 */
public final class LowerCaseFileNameMapper implements Function {
	@Override
	public final Object apply(Object obj) {
		Parcelable parcelable = (Parcelable) obj;
		i_2.f(parcelable, "wrapper");
		FileWrapper fileWrapper = (FileWrapper) parcelable;
		File file = fileWrapper.file;
		i_2.c(file);
		// For example, /sdcard/Docs/Report.PDF yields report.pdf.
		String name = file.getName();
		i_2.e(name, "wrapper as QueryResultFileWrapper).file!!.name");
		Locale locale = Locale.getDefault();
		i_2.e(locale, "getDefault()");
		String lowerCase = name.toLowerCase(locale);
		i_2.e(lowerCase, "this as java.lang.String).toLowerCase(locale)");
		return lowerCase;
	}
}
