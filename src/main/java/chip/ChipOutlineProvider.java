/*
 * Supplies the chip's view outline from the chip's c object when it is set, and otherwise leaves
 * the outline fully transparent.
 */
package chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(21)
    public final void getOutline(View view, @NonNull Outline outline) {
        if (this.chip.c != null) {
            this.chip.c.getOutline(outline);
        } else {
            // Alpha 0 makes the outline fully transparent, so the view casts no visible shadow
            // from it.
            outline.setAlpha(0.0f);
        }
    }
}
