package app.ui;

import android.os.Parcelable;

import app.model.AppInfo;
import app.util.checks.i_2;

import java.util.Locale;
import java.util.function.Function;

/**
 * Maps an AppInfo to its label in lowercase; a non-AppInfo value fails the cast.
 */
public final class LowerCaseNameMapper implements Function {
	@Override
	public final Object apply(Object obj) {
		Parcelable parcelable = (Parcelable) obj;
		i_2.f(parcelable, "wrapper");
		AppInfo appInfo = (AppInfo) parcelable;
		String str = appInfo.label;
		i_2.c(str);
		// The default locale governs the lowercasing.
		Locale locale = Locale.getDefault();
		i_2.e(locale, "getDefault()");
		String lowerCase = str.toLowerCase(locale);
		i_2.e(lowerCase, "this as java.lang.String).toLowerCase(locale)");
		return lowerCase;
	}
}
