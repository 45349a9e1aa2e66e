/*
 * Maps an AppInfo, received as Parcelable, to its label lowercased under the default locale.
 */
package app.ui;

import android.os.Parcelable;

import app.model.AppInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.function.Function;

public final class LowerCaseNameMapper implements Function {
	@Override
	public final Object apply(Object obj) {
		Parcelable parcelable = (Parcelable) obj;
		Intrinsics.checkNotNullParameter(parcelable, "wrapper");
		AppInfo appInfo = (AppInfo) parcelable;
		String str = appInfo.label;
		// A null label throws here, and any Parcelable other than AppInfo has already thrown on
		// the cast above.
		Intrinsics.checkNotNull(str);
		Locale locale = Locale.getDefault();
		Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
		String lowerCase = str.toLowerCase(locale);
		Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
		return lowerCase;
	}
}
