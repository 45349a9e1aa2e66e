/*
 * Shows a bottom sheet with a 4-column grid of 36 color swatches, marks the color passed in, and
 * reports the color the user picks. The sheet is its own ColorSelectionListener:
 * ColorSwatchAdapter calls onColorSelected here, which dismisses the sheet and then forwards the
 * color string to the outer callback. The cancel button closes the sheet through
 * ToolbarClickListener action 0 without reporting anything.
 */
package widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilazo.win11xlauncher.release.R;

import appupdate.ContextHolder;
import app.settings2.ColorPickListener;

public final class ColorPickerSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
        implements ColorSelectionListener {
    public final ColorSelectionListener callback;
    /**
     * The adapter compares this with equals against the strings from getHexColor, so a swatch is
     * marked only when the string is written in exactly that form.
     */
    public final String selectedColor;
    public ColorSwatchAdapter swatchAdapter;
    public ImageView cancelButton;
    public RecyclerView colorList;
    public String[] colors;
    public ContextHolder colorResolver;

    public ColorPickerSheet(ColorPickListener callback, String currentColor) {
        this.callback = callback;
        this.selectedColor = currentColor;
    }

    @Override
    public void onColorSelected(String color) {
        // Dismissal is requested first; the outer callback then gets the same string the tapped
        // swatch held.
        this.dismiss();
        callback.onColorSelected(color);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.color_picker, container, false);
        {
            cancelButton = view.findViewById(R.id.cancelBtn);
            colorList = view.findViewById(R.id.recyclerView);
            // Built from the context the fragment has when its view is created, so the hex strings
            // are resolved again each time the view is created.
            colorResolver = new ContextHolder(getContext());
            // Sixteen hues in 700 and A700 shades, then brown, grey and blue grey 700 and black
            // 1000, make 36 entries, and this order is the grid order.
            colors = new String[]{
                    colorResolver.getHexColor(R.color.md_red_700),
                    colorResolver.getHexColor(R.color.md_red_A700),
                    colorResolver.getHexColor(R.color.md_pink_700),
                    colorResolver.getHexColor(R.color.md_pink_A700),
                    colorResolver.getHexColor(R.color.md_purple_700),
                    colorResolver.getHexColor(R.color.md_purple_A700),
                    colorResolver.getHexColor(R.color.md_deep_purple_700),
                    colorResolver.getHexColor(R.color.md_deep_purple_A700),
                    colorResolver.getHexColor(R.color.md_indigo_700),
                    colorResolver.getHexColor(R.color.md_indigo_A700),
                    colorResolver.getHexColor(R.color.md_blue_700),
                    colorResolver.getHexColor(R.color.md_blue_A700),
                    colorResolver.getHexColor(R.color.md_light_blue_700),
                    colorResolver.getHexColor(R.color.md_light_blue_A700),
                    colorResolver.getHexColor(R.color.md_cyan_700),
                    colorResolver.getHexColor(R.color.md_cyan_A700),
                    colorResolver.getHexColor(R.color.md_teal_700),
                    colorResolver.getHexColor(R.color.md_teal_A700),
                    colorResolver.getHexColor(R.color.md_green_700),
                    colorResolver.getHexColor(R.color.md_green_A700),
                    colorResolver.getHexColor(R.color.md_light_green_700),
                    colorResolver.getHexColor(R.color.md_light_green_A700),
                    colorResolver.getHexColor(R.color.md_lime_700),
                    colorResolver.getHexColor(R.color.md_lime_A700),
                    colorResolver.getHexColor(R.color.md_yellow_700),
                    colorResolver.getHexColor(R.color.md_yellow_A700),
                    colorResolver.getHexColor(R.color.md_amber_700),
                    colorResolver.getHexColor(R.color.md_amber_A700),
                    colorResolver.getHexColor(R.color.md_orange_700),
                    colorResolver.getHexColor(R.color.md_orange_A700),
                    colorResolver.getHexColor(R.color.md_deep_orange_700),
                    colorResolver.getHexColor(R.color.md_deep_orange_A700),
                    colorResolver.getHexColor(R.color.md_brown_700),
                    colorResolver.getHexColor(R.color.md_grey_700),
                    colorResolver.getHexColor(R.color.md_blue_grey_700),
                    colorResolver.getHexColor(R.color.md_black_1000),
            };
            // Passing this rather than callback sends swatch clicks through onColorSelected, so
            // the sheet is dismissed before the color is reported.
            swatchAdapter = new ColorSwatchAdapter(this, this.getContext(), colors, selectedColor);
            // With 4 columns the 36 colors fill 9 rows.
            colorList.setLayoutManager(new GridLayoutManager(this.getContext(), 4));
            colorList.setAdapter(swatchAdapter);
            // Action 0 of ToolbarClickListener casts its target to this sheet and only dismisses
            // it.
            cancelButton.setOnClickListener(new ToolbarClickListener(this, 0));
            return view;
        }
    }
}
