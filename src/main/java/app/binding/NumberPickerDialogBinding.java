/*
 * Holds the views of a dialog with a title, four number pickers, a list, a confirm button and a
 * frame, all inside a RelativeLayout that serves as the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shawnlin.numberpicker.NumberPicker;

public final class NumberPickerDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The four pickers share the NumberPicker type and are declared out of order: fourth before
     * second and third, and first last. Only the constructor's argument order ties each field to
     * the right view.
     */
    @NonNull
    public final NumberPicker fourthPicker;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final NumberPicker secondPicker;

    @NonNull
    public final NumberPicker thirdPicker;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final NumberPicker firstPicker;

    /**
     * Arguments run root, frame, button, pickers first to fourth, list, title. Passing the pickers
     * in another order would compile and mix them up.
     */
    public NumberPickerDialogBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull FrameLayout frameLayout,
            @NonNull AppCompatButton confirmButton,
            @NonNull NumberPicker firstPicker,
            @NonNull NumberPicker secondPicker,
            @NonNull NumberPicker thirdPicker,
            @NonNull NumberPicker fourthPicker,
            @NonNull RecyclerView itemList,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.confirmButton = confirmButton;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.thirdPicker = thirdPicker;
        this.fourthPicker = fourthPicker;
        this.itemList = itemList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
