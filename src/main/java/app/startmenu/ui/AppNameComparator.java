package app.startmenu.ui;

import android.os.Parcelable;

import app.model.AppInfo;

import java.util.Comparator;
import java.util.Locale;

/**
 * Case-insensitive label order. Mode 0 sorts descending, lowercasing with Locale.ROOT; any other
 * mode sorts ascending with the default locale. Elements must be AppInfo with non-null labels.
 */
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
                o9.i_2.f(parcelable, "o1");
                o9.i_2.f(parcelable2, "o2");
                String str = ((AppInfo) parcelable2).label;
                o9.i_2.c(str);
                String lower = str.toLowerCase(Locale.ROOT);
                o9.i_2.e(lower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                String str2 = ((AppInfo) parcelable).label;
                o9.i_2.c(str2);
                String lower2 = str2.toLowerCase(Locale.ROOT);
                o9.i_2.e(lower2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                // The arguments are reversed here (o2 against o1), so "zoom" sorts before "apps".
                return lower.compareTo(lower2);
            default:
                Parcelable parcelable3 = (Parcelable) obj;
                Parcelable parcelable4 = (Parcelable) obj2;
                o9.i_2.f(parcelable3, "wrapper1");
                o9.i_2.f(parcelable4, "wrapper2");
                String str3 = ((AppInfo) parcelable3).label;
                o9.i_2.c(str3);
                Locale locale = Locale.getDefault();
                o9.i_2.e(locale, "getDefault()");
                // Default-locale lowercasing can differ from ROOT, for example for Turkish dotted
                // and dotless i, so the two modes may order some labels differently.
                String lower3 = str3.toLowerCase(locale);
                o9.i_2.e(lower3, "this as java.lang.String).toLowerCase(locale)");
                String str4 = ((AppInfo) parcelable4).label;
                o9.i_2.c(str4);
                Locale locale2 = Locale.getDefault();
                o9.i_2.e(locale2, "getDefault()");
                String lower4 = str4.toLowerCase(locale2);
                o9.i_2.e(lower4, "this as java.lang.String).toLowerCase(locale)");
                return lower3.compareTo(lower4);
        }
    }
}
