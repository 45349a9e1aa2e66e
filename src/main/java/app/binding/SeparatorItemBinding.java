/*
 * Holds a separator row's ConstraintLayout root, its label text and its separator view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SeparatorItemBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView label;

  @NonNull public final View separator;

  /**
   * Takes separator before label, the reverse of the field order, so callers must follow the
   * parameter order.
   */
  public SeparatorItemBinding(
      @NonNull ConstraintLayout root, @NonNull View separator, @NonNull TextView label) {
    this.root = root;
    this.label = label;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
