package android.support.v4.media.session;

import android.view.View;
import android.widget.ImageView;

import app.accessibility.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * App helper left by the obfuscator (not media-session code): loads an icon into one view of a
 * popup and returns the popup's next view, so a chain sets several icons in turn.
 */
public final class h_2 {
    private h_2() {
    }

    public static View c(ImageView view, int drawable, View root, int nextId, String expression) {
        AppUtils.loadImageRes(view, drawable);
        View next = root.findViewById(nextId);
        Intrinsics.checkNotNullExpressionValue(next, expression);
        return next;
    }
}
