package app.ui.listeners;

import android.view.View;

/**
 * The sort-by popup's check marks: sets the visibility of two views of a layout.
 */
public final class SortPopupMarks {
    private SortPopupMarks() {
    }

    public static void setVisibilities(View root, int firstId, int firstVisibility, int secondId, int secondVisibility) {
        root.findViewById(firstId).setVisibility(firstVisibility);
        root.findViewById(secondId).setVisibility(secondVisibility);
    }
}
