/*
 * Orders AppInfo items by label, case-insensitively, in one of two modes chosen by mode. Mode 0
 * lowercases with Locale.ROOT and compares the second label to the first, giving reverse
 * alphabetical order. Any other mode lowercases with the device's default locale and sorts A to Z.
 * Items are cast through Parcelable to AppInfo, so other types throw ClassCastException, and a
 * null label throws NullPointerException.
 */
package app.startmenu.ui;

import android.os.Parcelable;

import app.model.AppInfo;

import java.util.Comparator;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class AppNameComparator implements Comparator {
    public final int mode;

    public AppNameComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Parcelable parcelable = (Parcelable) obj;
                Parcelable parcelable2 = (Parcelable) obj2;
                Intrinsics.checkNotNullParameter(parcelable, "o1");
                Intrinsics.checkNotNullParameter(parcelable2, "o2");
                // The arguments are read swapped here: comparing Apps with Mail returns
                // "mail".compareTo("apps") > 0, so Mail sorts first.
                String str = ((AppInfo) parcelable2).label;
                Intrinsics.checkNotNull(str);
                String lower = str.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                String str2 = ((AppInfo) parcelable).label;
                Intrinsics.checkNotNull(str2);
                String lower2 = str2.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lower2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                return lower.compareTo(lower2);
            default:
                Parcelable parcelable3 = (Parcelable) obj;
                Parcelable parcelable4 = (Parcelable) obj2;
                Intrinsics.checkNotNullParameter(parcelable3, "wrapper1");
                Intrinsics.checkNotNullParameter(parcelable4, "wrapper2");
                String str3 = ((AppInfo) parcelable3).label;
                Intrinsics.checkNotNull(str3);
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                // Lowercasing with the default locale can differ from Locale.ROOT for some
                // letters, such as the Turkish capital I, so this order may change with the device
                // language.
                String lower3 = str3.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lower3, "this as java.lang.String).toLowerCase(locale)");
                String str4 = ((AppInfo) parcelable4).label;
                Intrinsics.checkNotNull(str4);
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                String lower4 = str4.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lower4, "this as java.lang.String).toLowerCase(locale)");
                // compareTo works on UTF-16 code units, so "éclair" sorts after "zoom" because é
                // comes after z.
                return lower3.compareTo(lower4);
        }
    }
}
