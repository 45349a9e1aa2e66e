package app.ui;

import android.view.View;
import android.widget.ImageView;

import app.accessibility.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads an icon into one view of a popup and returns the popup's next view, so a chain sets several
 * icons in turn.
 */
public final class PopupIcons {
    private PopupIcons() {
    }

    public static View loadIconAndFindNext(ImageView view, int drawable, View root, int nextId, String expression) {
        AppUtils.loadImageRes(view, drawable);
        View next = root.findViewById(nextId);
        Intrinsics.checkNotNullExpressionValue(next, expression);
        return next;
    }
}
