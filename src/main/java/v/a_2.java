/*
 * Decoder that accepts every source and wraps it, cast to File, in b_2; width, height and options
 * are ignored, and a non-File source fails the cast.
 */
package v;

import androidx.annotation.NonNull;

import j.g_2;
import j.i_2;

import java.io.File;
import java.io.IOException;

import l.v_2;

public final class a_2 implements i_2 {
    @Override
    public final boolean a(@NonNull Object source, @NonNull g_2 options) throws IOException {
        File file = (File) source;
        return true;
    }

    @Override
    public final v_2 b(@NonNull Object source, int width, int height, @NonNull g_2 options) throws IOException {
        File file = (File) source;
        return new b_2(file);
    }
}
