/*
 * Adapts the array of color strings to a RecyclerView, one swatch per entry, each tinted with its
 * parsed color and marked when it equals selectedColor. onCreateViewHolder stores the parent as
 * recyclerView. ColorSwatchClickListener reads that field to update the marks on laid-out rows, so
 * a view holder must have been created before any click.
 */
package widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilazo.win11xlauncher.release.R;

public final class ColorSwatchAdapter extends RecyclerView.Adapter {
    public final ColorSelectionListener listener;
    public final LayoutInflater inflater;
    public final String[] colors;
    /**
     * Set once at construction; after a click, ColorSwatchClickListener changes the marks on
     * laid-out rows instead of this adapter.
     */
    public final String selectedColor;
    public RecyclerView recyclerView;

    public ColorSwatchAdapter(ColorSelectionListener callback, Context context, String[] colors, String selection) {
        listener = callback;
        this.colors = colors;
        this.selectedColor = selection;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SwatchViewHolder holder = (SwatchViewHolder) viewHolder;
        // equals is called on selectedColor, so it must not be null.
        if (selectedColor.equals(colors[position])) {
            holder.selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIndicator.setVisibility(View.GONE);
        }
        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
        // IllegalArgumentException on strings it cannot parse.
        holder.colorView.setImageTintList(ColorStateList.valueOf(Color.parseColor(colors[position])));
        // A fresh listener on each bind keeps a recycled row's click tied to its current position.
        holder.itemView.setOnClickListener(new ColorSwatchClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.recyclerView = (RecyclerView) parent;
        return new SwatchViewHolder(inflater.inflate(R.layout.single_color_preview, parent, false));
    }

    public static final class SwatchViewHolder extends RecyclerView.ViewHolder {
        public final ImageView colorView;
        public final ImageView selectedIndicator;

        public SwatchViewHolder(@NonNull View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.accentColorItem);
            selectedIndicator = itemView.findViewById(R.id.accentColorItemSelectedIndicator);
        }
    }
}
