/*
 * Orders PrefPair entries, received as Parcelable, alphabetically by prefName, ignoring case under
 * the default locale. It applies the same transformation as LowerCaseDisplayNameMapper, so sorting
 * with this comparator matches sorting by that mapper's keys.
 */
package app.ui;

import android.os.Parcelable;

import app.launcher.PrefPair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.Locale;

public final class WrapperNameComparator implements Comparator {
	@Override
	public final int compare(Object obj, Object obj2) {
		Parcelable parcelable = (Parcelable) obj;
		Parcelable parcelable2 = (Parcelable) obj2;
		Intrinsics.checkNotNullParameter(parcelable, "wrapper1");
		Intrinsics.checkNotNullParameter(parcelable2, "wrapper2");
		String str = ((PrefPair) parcelable).prefName;
		Locale locale = Locale.getDefault();
		Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
		String lowerCase = str.toLowerCase(locale);
		Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
		String str2 = ((PrefPair) parcelable2).prefName;
		Locale locale2 = Locale.getDefault();
		Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
		String lowerCase2 = str2.toLowerCase(locale2);
		Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
		// Example: "Zoom" and "alpha" become "zoom" and "alpha", so "alpha" sorts first; a
		// case-sensitive compare would put "Zoom" first because 'Z' precedes 'a'.
		return lowerCase.compareTo(lowerCase2);
	}
}
