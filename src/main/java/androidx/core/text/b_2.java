package androidx.core.text;

import android.content.ClipData;
import android.view.View;

/**
 * App helper (left under a library package by the obfuscator): starts dragging a view, with the
 * view itself as the local state and no flags (API 24 and later).
 */
public final class b_2 {
    private b_2() {
    }

    public static boolean b(View view, ClipData data, View.DragShadowBuilder shadowBuilder, Object localState) {
        return view.startDragAndDrop(data, shadowBuilder, localState, 0);
    }
}
