/*
 * Shared base for item data bindings; forwards component and root to ViewDataBinding with zero
 * local observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDataBindingBase extends ViewDataBinding {

    public ItemDataBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
