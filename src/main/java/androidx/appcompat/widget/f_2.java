package androidx.appcompat.widget;

import android.Manifest;
import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * App helper (left under a library package by the obfuscator): whether this app may write external
 * storage, as PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
 */
public final class f_2 {
    private f_2() {
    }

    public static int a(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
