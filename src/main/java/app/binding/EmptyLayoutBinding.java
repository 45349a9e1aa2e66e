/*
 * Wraps a bare ConstraintLayout root as a ViewBinding so it fits wherever a binding is expected;
 * getRoot returns the constructor's view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyLayoutBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  public EmptyLayoutBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
