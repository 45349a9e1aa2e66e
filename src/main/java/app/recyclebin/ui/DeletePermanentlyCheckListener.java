/*
 * Mirrors the confirmation-checkbox listener for the permanent-delete checkbox of the same dialog.
 * It sets deletePermanently to true when the box's new state differs from the saved setting and to
 * false when it matches, then restyles the confirm button. Together the two listeners leave the
 * button active while at least one checkbox differs from its stored value, and inactive once both
 * match. The dialog's binding must already be initialized when the checkbox first changes, or the
 * Kotlin runtime throws.
 */
package app.recyclebin.ui;

import android.graphics.Color;
import android.widget.CompoundButton;

import androidx.core.content.res.ResourcesCompat;

import app.binding.DeleteDialogBinding;
import kotlin.jvm.internal.Intrinsics;

import com.prilazo.win11xlauncher.release.R;

public final class DeletePermanentlyCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The dialog whose deletePermanently flag and confirm button this listener updates.
     */
    public final RecycleBinPropertiesDialog owner;

    public DeletePermanentlyCheckListener(RecycleBinPropertiesDialog recycleBinPropertiesDialog) {
        owner = recycleBinPropertiesDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RecycleBinPropertiesDialog recycleBinPropertiesDialog = owner;
        Intrinsics.checkNotNullParameter(recycleBinPropertiesDialog, "this$0");
        // The saved value defaults to false. Example: nothing is saved and the user checks the
        // box, so true differs from false, deletePermanently becomes true and the button is
        // enabled. Unchecking matches again and resets the flag to false.
        if (isChecked == recycleBinPropertiesDialog.getLauncherSettings().getBoolean2("isDeletePermanentlySelected", false)) {
            recycleBinPropertiesDialog.deletePermanently = false;
            // With this checkbox back at its saved state, the confirmation flag alone decides
            // whether the button stays active.
            if (recycleBinPropertiesDialog.confirmDelete) {
                DeleteDialogBinding binding = recycleBinPropertiesDialog.binding;
                // Execution reaches the next line only with a non-null binding, because the Kotlin
                // helper called here always throws.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                binding.confirmButton.setBackground(ResourcesCompat.getDrawable(recycleBinPropertiesDialog.getContext().getResources(), R.drawable.windows_style_button_background, null));
                binding = recycleBinPropertiesDialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                binding.confirmButton.setTextColor(recycleBinPropertiesDialog.getContext().getResources().getColor(R.color.black));
                binding = recycleBinPropertiesDialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                binding.confirmButton.setEnabled(true);
            } else {
                DeleteDialogBinding binding = recycleBinPropertiesDialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                // Both flags are now false, so the button gets the disabled drawable, the parsed
                // text colour used for the disabled state, and setEnabled(false) so taps are
                // ignored.
                binding.confirmButton.setBackground(ResourcesCompat.getDrawable(recycleBinPropertiesDialog.getContext().getResources(), R.drawable.windows_style_button_disabled_background, null));
                binding = recycleBinPropertiesDialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                binding.confirmButton.setTextColor(Color.parseColor("#66000000"));
                binding = recycleBinPropertiesDialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                binding.confirmButton.setEnabled(false);
            }
        } else {
            // Any change away from the saved value makes the button active, regardless of the
            // confirmation flag.
            recycleBinPropertiesDialog.deletePermanently = true;
            DeleteDialogBinding binding = recycleBinPropertiesDialog.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            binding.confirmButton.setBackground(ResourcesCompat.getDrawable(recycleBinPropertiesDialog.getContext().getResources(), R.drawable.windows_style_button_background, null));
            binding = recycleBinPropertiesDialog.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            binding.confirmButton.setTextColor(recycleBinPropertiesDialog.getContext().getResources().getColor(R.color.black));
            binding = recycleBinPropertiesDialog.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            binding.confirmButton.setEnabled(true);
        }

    }
}
