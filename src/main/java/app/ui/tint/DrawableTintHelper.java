/*
 * Prepares drawables for tinting and applies a single tint color, choosing between DrawableCompat
 * and a plain color filter by API level.
 */
package app.ui.tint;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DrawableTintHelper {

    @Nullable
    public static Drawable tintDrawable(@Nullable Drawable drawable, @Nullable ColorStateList tint,
                                        @Nullable PorterDuff.Mode tintMode) {
        final boolean hasTint = (tint != null);
        final boolean hasTintMode = (tintMode != null);
        final boolean needsTinting = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        if (drawable == null) {
            return null;
        }
        if (hasTint) {
            // Wrapping then mutating keeps tint changes from spreading to other users of the same
            // drawable state; the wrapped object is returned instead of the input.
            drawable = DrawableCompat.wrap(drawable).mutate();
            if (hasTintMode) {
                // A null mode leaves the drawable's current tint mode as it is.
                DrawableCompat.setTintMode(drawable, tintMode);
            }
        } else if (needsTinting) {
            // Below API 23 the drawable is mutated even without a tint.
            drawable.mutate();
        }
        return drawable;
    }

    public static void setDrawableTint(@NonNull Drawable drawable, @ColorInt int tintColor) {
        // Color.TRANSPARENT means no tint: passing it clears the tint rather than tinting with a
        // transparent color.
        final boolean hasTint = (tintColor != Color.TRANSPARENT);
        // On API 21 the tint is an SRC_IN color filter, cleared by removing the filter; other
        // levels use DrawableCompat.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (hasTint) {
                drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            } else {
                drawable.setColorFilter(null);
            }
        } else {
            if (hasTint) {
                DrawableCompat.setTint(drawable, tintColor);
            } else {
                DrawableCompat.setTintList(drawable, null);
            }
        }
    }
}
