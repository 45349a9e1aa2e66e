package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the recycle bin properties dialog. confirmButton is the Apply button, which the checkbox
 * listeners enable while a setting differs from the stored one. The delete-permanently row and the
 * disk rows are nested bindings.
 */
public final class DeleteDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CheckBoxRowBinding deletePermanentlyLayout;

  @NonNull
  public final CheckBox showConfirmationCheckBox;

  @NonNull
  public final ImageView dialogTitleIcon;

  @NonNull
  public final ImageTextRowBinding spaces;

  public DeleteDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView okButton,
      @NonNull TextView confirmButton, @NonNull TextView cancelButton,
      @NonNull CheckBoxRowBinding deletePermanentlyLayout,
      @NonNull CheckBox showConfirmationCheckBox, @NonNull ImageView dialogTitleIcon,
      @NonNull ImageTextRowBinding spaces) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.deletePermanentlyLayout = deletePermanentlyLayout;
    this.showConfirmationCheckBox = showConfirmationCheckBox;
    this.dialogTitleIcon = dialogTitleIcon;
    this.spaces = spaces;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
