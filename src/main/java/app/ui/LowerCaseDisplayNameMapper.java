/*
 * Maps a PrefPair, received as Parcelable, to its prefName lowercased under the default locale, so
 * names that differ only in case give the same result.
 */
package app.ui;

import android.os.Parcelable;

import app.launcher.PrefPair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.function.Function;

public final class LowerCaseDisplayNameMapper implements Function {
	@Override
	public final Object apply(Object obj) {
		Parcelable parcelable = (Parcelable) obj;
		Intrinsics.checkNotNullParameter(parcelable, "wrapper");
		// The cast fails with ClassCastException for any Parcelable other than PrefPair.
		String str = ((PrefPair) parcelable).prefName;
		Locale locale = Locale.getDefault();
		Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
		String lowerCase = str.toLowerCase(locale);
		Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
		return lowerCase;
	}
}
