/*
 * Reacts when the delete-confirmation checkbox of the recycle bin properties dialog changes. It
 * records in the dialog's confirmDelete flag whether the new state differs from the saved setting,
 * then restyles the dialog's confirm button. It pairs with DeletePermanentlyCheckListener, which
 * keeps the sibling deletePermanently flag the same way. After each change handled here, the
 * button is enabled when at least one of the two flags is true, and shown disabled when both are
 * false. The dialog's binding must be set before any change fires, or the Kotlin runtime throws an
 * uninitialized-property exception.
 */
package app.recyclebin.ui;

import android.graphics.Color;
import android.widget.CompoundButton;

import androidx.core.content.res.ResourcesCompat;

import app.binding.DeleteDialogBinding;
import kotlin.jvm.internal.Intrinsics;

import com.prilazo.win11xlauncher.release.R;

public final class DeleteConfirmationCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The dialog whose flags and binding this listener reads and writes.
     */
    public final RecycleBinPropertiesDialog owner;

    public DeleteConfirmationCheckListener(RecycleBinPropertiesDialog recycleBinPropertiesDialog) {
        owner = recycleBinPropertiesDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RecycleBinPropertiesDialog recycleBinPropertiesDialog = owner;
        Intrinsics.checkNotNullParameter(recycleBinPropertiesDialog, "this$0");
        // Compares the new state with the stored value, which defaults to true when nothing is
        // saved. Example: the stored value is true and the user unchecks, so false differs,
        // confirmDelete becomes true and the button turns on. Checking the box again matches the
        // stored value and clears the flag.
        if (isChecked == recycleBinPropertiesDialog.getLauncherSettings().getBoolean2("isDeleteConfirmationShown", true)) {
            // The checkbox is back at its saved state, so whether the button stays usable depends
            // only on the other flag.
            recycleBinPropertiesDialog.confirmDelete = false;
            if (recycleBinPropertiesDialog.deletePermanently) {
                DeleteDialogBinding binding = recycleBinPropertiesDialog.binding;
                // throwUninitializedPropertyAccessException always throws, so execution continues
                // past this check only with a non-null binding. The same pattern precedes every
                // binding access below.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                // The permanent-delete option still differs from its saved state, so the button
                // gets the normal background, black text and is enabled.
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

                // Neither option differs from its saved state. The button gets the disabled
                // drawable and the text colour parsed below, and is disabled so a tap does
                // nothing.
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
            // Any state that differs from the saved one makes the button usable, whatever the
            // other flag holds.
            recycleBinPropertiesDialog.confirmDelete = true;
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
