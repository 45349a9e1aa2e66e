/*
 * Handles a tap on a swatch. It first plays haptic feedback, falling back to a 50 ms vibration if
 * that call throws. It then shows the selection mark only on the tapped row, among the rows
 * currently laid out, and reports that row's color to the adapter's listener. It relies on
 * adapter.recyclerView, which the adapter sets when it first creates a view holder.
 */
package widgets;

import android.content.Context;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;

public final class ColorSwatchClickListener implements View.OnClickListener {
    public final ColorSwatchAdapter adapter;
    public final int position;

    public ColorSwatchClickListener(ColorSwatchAdapter adapter1, int position1) {
        this.adapter = adapter1;
        this.position = position1;
    }

    @Override
    public void onClick(View it) {
        try {
            it.setHapticFeedbackEnabled(true);
            // FLAG_IGNORE_GLOBAL_SETTING plays the feedback even when haptics are turned off in
            // system settings.
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        } catch (Exception ignored) {
            // Fall back to the vibrator service
            Vibrator vibrator = (Vibrator) it.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate
            if (vibrator != null) {
                vibrator.vibrate(50);
            }
        }

        // findViewHolderForLayoutPosition returns null for rows that are not laid out; those are
        // skipped.
        for (int i = 0; i < adapter.colors.length; i++) {
            ColorSwatchAdapter.SwatchViewHolder holder = (ColorSwatchAdapter.SwatchViewHolder) adapter.recyclerView.findViewHolderForLayoutPosition(i);
            if (holder == null) {
                continue;
            }
            if (position == i) {
                holder.selectedIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIndicator.setVisibility(View.GONE);
            }
        }
        // Reported after the marks are updated; for the picker sheet, this call dismisses the
        // sheet.
        adapter.listener.onColorSelected(adapter.colors[position]);
    }
}
