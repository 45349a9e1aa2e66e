/*
 * Abstract data binding for a layout that holds one NestedCheckboxToggleablePrefView, which it
 * keeps in checkboxPref for the code that inflates the layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prilazo.windix11launcherr22.settings.custom.view.NestedCheckboxToggleablePrefView;

public abstract class NestedCheckboxPrefBinding extends ViewDataBinding {
    @NonNull
    public final NestedCheckboxToggleablePrefView checkboxPref;
    public static final int defaultState = 0x0;

    public NestedCheckboxPrefBinding(Object _bindingComponent, View _root, NestedCheckboxToggleablePrefView checkboxPref
        ) {
        // The 0 is the binding's count of observed local fields, so this binding watches no
        // fields.
        super(_bindingComponent, _root, 0
        );
        this.checkboxPref = checkboxPref;
    }

}
