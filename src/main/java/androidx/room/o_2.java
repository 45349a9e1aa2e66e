package androidx.room;

import android.view.View;

/**
 * App-side helper left by the obfuscator (the sort-by popup's check marks): sets the visibility of
 * two views of a layout.
 */
public final class o_2 {
    private o_2() {
    }

    public static void b(View root, int firstId, int firstVisibility, int secondId, int secondVisibility) {
        root.findViewById(firstId).setVisibility(firstVisibility);
        root.findViewById(secondId).setVisibility(secondVisibility);
    }
}
