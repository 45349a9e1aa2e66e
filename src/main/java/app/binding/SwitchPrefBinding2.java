/*
 * Holds a switch preference row's views as final fields set once in the constructor: a
 * ConstraintLayout root, an icon, a SwitchCompat and a text view. The text view arrives as the
 * title parameter but is stored in the field label. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchPrefBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final TextView label;

    public SwitchPrefBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull SwitchCompat switchView, @NonNull TextView title) {
        this.root = rootView;
        this.icon = icon;
        this.switchView = switchView;
        this.label = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
