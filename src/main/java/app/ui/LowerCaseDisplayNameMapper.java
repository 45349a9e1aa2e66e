package app.ui;

import android.os.Parcelable;

import app.launcher.PrefPair;
import app.util.checks.i_2;

import java.util.Locale;
import java.util.function.Function;

/**
 * Maps a PrefPair to its prefName in lowercase; any other Parcelable type fails the cast.
 */
public final class LowerCaseDisplayNameMapper implements Function {
	@Override
	public final Object apply(Object obj) {
		Parcelable parcelable = (Parcelable) obj;
		i_2.f(parcelable, "wrapper");
		String str = ((PrefPair) parcelable).prefName;
		// Case mapping follows the device's default locale.
		Locale locale = Locale.getDefault();
		i_2.e(locale, "getDefault()");
		String lowerCase = str.toLowerCase(locale);
		i_2.e(lowerCase, "this as java.lang.String).toLowerCase(locale)");
		return lowerCase;
	}
}
