/*
 * Handles three clicks chosen by kind: the confirm button of a task's cancel dialog, a section
 * row's expand toggle, and a properties dialog's close button. The target is cast in each branch,
 * so its type must match the kind.
 */
package app.filemanager;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.prilazo.win11xlauncher.release.R;

import app.accessibility.AppUtils;
import app.pcview.SectionAdapter;
import app.properties.PropertiesDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CancelClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TaskProgressDialog taskProgressDialog = (TaskProgressDialog) this.target;
                // Confirming cancellation does not close the progress dialog itself. It stays open
                // with the cancelling summary, while started is set and the task's disposables are
                // disposed.
                Intrinsics.checkNotNullParameter(taskProgressDialog, "this$0");
                // Both status lines are shown, with the cancelling summary, before the work is
                // disposed.
                taskProgressDialog.getViewHolder().titleTaskStatus.setVisibility(View.VISIBLE);
                taskProgressDialog.getViewHolder().taskStatus.setVisibility(View.VISIBLE);
                String string = taskProgressDialog.getContext().getString(R.string.cancelling);
                Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.cancelling)");
                taskProgressDialog.setSummary(string);
                taskProgressDialog.started = true;
                // Disposing comes before the confirm dialog is closed, so the work is stopped by
                // the time the user is back on the progress dialog.
                taskProgressDialog.disposables.dispose();
                Dialog dialog = taskProgressDialog.getCancelDialog();
                // Throws if getCancelDialog() returns null at this point.
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            case 1:
                SectionAdapter.SectionViewHolder sectionViewHolder = (SectionAdapter.SectionViewHolder) this.target;
                Intrinsics.checkNotNullParameter(sectionViewHolder, "$holder");
                // The same toggle as the group rows use: visible children are hidden behind the up
                // arrow, and hidden ones are shown with the down arrow.
                if (sectionViewHolder.getBinding().childView.getVisibility() == View.VISIBLE) {
                    ImageView imageView = sectionViewHolder.getBinding().indicator;
                    Intrinsics.checkNotNullExpressionValue(imageView, "holder.groupViewHolderBinding.indicator");
                    AppUtils.loadImageRes(imageView, R.drawable.keyboard_up_white);
                    sectionViewHolder.getBinding().childView.setVisibility(View.GONE);
                    return;
                }
                ImageView imageView2 = sectionViewHolder.getBinding().indicator;
                Intrinsics.checkNotNullExpressionValue(imageView2, "holder.groupViewHolderBinding.indicator");
                AppUtils.loadImageRes(imageView2, R.drawable.keyboard_down_white);
                sectionViewHolder.getBinding().childView.setVisibility(View.VISIBLE);
                return;
            default:
                // Any kind other than 0 or 1 closes the PropertiesDialog.
                Dialog propertiesDialog = (PropertiesDialog) this.target;
                int i3 = PropertiesDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(propertiesDialog, "this$0");
                propertiesDialog.dismiss();
                return;
        }
    }
}
