/*
 * Runs one of three UI updates picked by type, casting target to the class that update needs. Type
 * 0 restarts auto-scroll on a RecentAppsWidgetIAP banner pager. Type 1 writes the latest
 * percentage into a TaskProgressDialog and refreshes its callback. Any other type reports a
 * full-disk failure for a FileCopyTask through a toast, showError and the listener's onError.
 */
package app.iap.ui;

import app.accessibility.AppUtils;
import app.binding.AutoScrollBannerBinding;
import app.files.ops.FileCopyTask;
import app.filemanager.TaskProgressDialog;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.iap.RecentAppsWidgetIAP;
import kotlin.jvm.internal.Intrinsics;

public final class UiUpdateRunnable implements Runnable {
    public final int type;
    public final Object target;

    public UiUpdateRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                RecentAppsWidgetIAP widgetIap = (RecentAppsWidgetIAP) this.target;
                int i = RecentAppsWidgetIAP.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(widgetIap, "this$0");
                AutoScrollBannerBinding autoScrollBannerBinding = widgetIap.binding;
                // binding is a late-set property; running before it is set throws
                // UninitializedPropertyAccessException instead of skipping the scroll.
                if (autoScrollBannerBinding != null) {
                    autoScrollBannerBinding.pager.startAutoScroll();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                TaskProgressDialog progressDialog = (TaskProgressDialog) this.target;
                int i2 = TaskProgressDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(progressDialog, "this$0");
                // The resource text is appended directly with no separator: a last percent of 45
                // gives 45 followed immediately by the percent_comp text.
                String str = progressDialog.getLastPercent() + progressDialog.getContext().getString(R.string.percent_comp);
                progressDialog.getViewHolder().percentText.setText(str);
                progressDialog.getViewHolder().percentLabel.setText(str);
                progressDialog.getCallback().refresh();
                return;
            default:
                FileCopyTask copyTask = (FileCopyTask) this.target;
                int i3 = FileCopyTask.copyTypeId;
                Intrinsics.checkNotNullParameter(copyTask, "this$0");
                AppUtils.showToastRes(R.string.disk_full_copy_err, copyTask.getContext());
                copyTask.showError("No space available");
                // The same message goes to both the dialog and the listener, so both report
                // identical text.
                copyTask.getListener().onError(new Throwable("No space available"));
                return;
        }
    }
}
