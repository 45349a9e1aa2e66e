/*
 * Keeps references to an icon and a label inside a ConstraintLayout root. The constructor stores
 * them as given, callers read them through public final fields, and getRoot returns the layout for
 * attaching to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  /**
   * Assigns each argument to its matching field. The NonNull annotations are not checked at run
   * time.
   */
  public ConstraintImageTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView iconView, @NonNull final TextView labelText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
