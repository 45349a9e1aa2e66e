package widgets;

/**
 * Receives the color string of a picked swatch exactly as it is stored in the swatch list.
 */
public interface ColorSelectionListener {
    void onColorSelected(String color);
}
