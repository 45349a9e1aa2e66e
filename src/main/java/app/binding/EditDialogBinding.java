/*
 * Wraps a dialog layout's ConstraintLayout root and its EditText so callers read entered text
 * through inputField; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditDialogBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final EditText inputField;

  public EditDialogBinding(
      @NonNull ConstraintLayout root,
      @NonNull Button btnCancel,
      @NonNull EditText etInput,
      @NonNull Button btnOk,
      @NonNull TextView tvMessage) {
    this.root = root;
    // inputField is the third argument, etInput; pass views in parameter order.
    this.inputField = etInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
