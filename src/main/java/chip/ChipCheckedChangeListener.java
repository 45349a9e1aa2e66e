/*
 * Forwards checked-state changes to whichever OnCheckedChangeListener the chip currently holds in
 * g, and does nothing while none is set.
 */
package chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The field is read again on every change, so a listener set or cleared later takes effect
        // at once.
        CompoundButton.OnCheckedChangeListener listener = chip.g;
        if (listener != null) {
            listener.onCheckedChanged(compoundButton, isChecked);
        }
    }

    public ChipCheckedChangeListener(Chip chip) {
        this.chip = chip;
    }
}
