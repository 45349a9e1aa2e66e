/*
 * Routes clicks for several unrelated screens through one listener: the action code chosen at
 * construction picks a branch, and that branch casts target to the type it needs. Action 1
 * dismisses a Dialog. Action 2 opens or closes the details area of a TaskProgressDialog. Action 3
 * toggles the info panel of a ShowInfoToggleablePrefView, and action 4 toggles the launcher's
 * right drawer from a TaskbarView. Any other code starts deletion in ThisPC. The caller must pair
 * each code with a target of the type its branch casts to, or the click throws ClassCastException.
 */
package actions;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.settings.custom.view.ShowInfoToggleablePrefView;
import com.prilazo.windix11launcherr22.taskbar.TaskbarView;
import com.prilazo.windix11launcherr22.thispc.ThisPC;

import app.filemanager.TaskProgressDialog;
import app.launcher.base.BaseLauncherActivity;
import app.pcview.SelectableAdapter;
import app.accessibility.AppUtils;

public final class DispatchClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public DispatchClickListener(KeyEvent.Callback target, int i) {
        this.action = i;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Although default is written first, Java tries the listed cases first, so only codes
        // other than 1 to 4 reach the delete branch.
        switch (action) {
            default:
                ThisPC thisPC = (ThisPC) this.target;
                // Deletion is ignored while the sidebar is shown.
                if (!thisPC.isSidebarVisible()) {
                    SelectableAdapter fmAdapter = thisPC.getFileManager().getFmAdapter();
                    // Stays null when there is no adapter; the count check below is then skipped
                    // and the confirmation still opens.
                    Integer selectedCount = null;
                    if (fmAdapter != null) {
                        selectedCount = fmAdapter.getSelectedCount();
                    }

                    // Nothing to delete when the adapter reports no selection
                    if (selectedCount != null) {
                        if (selectedCount == 0) {
                            return;
                        }
                    }

                    // The click is logged before confirmDelete is called, so it is recorded
                    // whatever the user answers.
                    thisPC.getAnalyticsHandler().tracker.logClick("Delete");
                    thisPC.getUserActions().confirmDelete();
                }
                break;
            case 1:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                break;
            case 3:
                ShowInfoToggleablePrefView prefView = (ShowInfoToggleablePrefView) this.target;
                // checked records whether the panel is open; 8 is View.GONE and 0 is View.VISIBLE,
                // and the arrow turns to match only when an arrow view exists.
                if (prefView.checked) {
                    prefView.checked = false;
                    View infoView = prefView.infoView;
                    infoView.setVisibility(8);
                    ImageView arrowView = prefView.toggleArrowView;
                    if (arrowView != null) {
                        AppUtils.rotateDown(arrowView);
                    }
                } else {
                    prefView.checked = true;
                    View infoView = prefView.infoView;
                    infoView.setVisibility(0);
                    ImageView arrowView = prefView.toggleArrowView;
                    if (arrowView != null) {
                        AppUtils.rotateUp(arrowView);
                    }
                }
                break;
            case 4:
                TaskbarView taskbarView = (TaskbarView) this.target;
                BaseLauncherActivity launcherActivity = taskbarView.baseLauncherActivity;
                launcherActivity.toggleRightDrawer();
                break;
            case 2:
                TaskProgressDialog progressDialog = (TaskProgressDialog) this.target;
                // 0 is View.VISIBLE: an open details area is hidden and its label becomes the
                // more-details string; otherwise the area opens and the label becomes the
                // fewer-details string.
                if (progressDialog.getViewHolder().detailsLayout.getVisibility() == 0) {
                    progressDialog.getViewHolder().detailsLayout.setVisibility(View.GONE);
                    progressDialog.getViewHolder().detailsText.setText(progressDialog.getContext().getString(R.string.more_details));
                    progressDialog.getViewHolder().toggleCurrentView.setImageResource(R.drawable.keyboard_up_white);
                } else {
                    progressDialog.getViewHolder().detailsLayout.setVisibility(View.VISIBLE);
                    progressDialog.getViewHolder().detailsText.setText(progressDialog.getContext().getString(R.string.fewer_details));
                    progressDialog.getViewHolder().toggleCurrentView.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
                }
        }
    }
}
