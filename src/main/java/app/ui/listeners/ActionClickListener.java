/*
 * One click handler for two unrelated actions, picked by the type code; the three Object slots are
 * cast per branch, so callers must pass matching types in matching order. Type 0 handles the
 * unzip-to-same-name menu item: it logs the event, closes the popup, checks all-files access, then
 * extracts the controller's tmpFile into a sibling folder through ZipExtractTask. Any other type
 * forwards a nested checkbox click to the pref view's checkbox listener.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.accessibility.AppUtils;
import app.files.ops.ZipExtractTask;
import app.model2.NamedFlag;
import checkbox.NestedCheckboxItemView;
import app.settings2.PrefValueListener;
import analytics.AnalyticsTracker;

import com.prilazo.windix11launcherr22.settings.custom.view.NestedCheckboxToggleablePrefView;

import app.permissions.PermissionUtils;
import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 runs the unzip action; every other value runs the checkbox forwarding.
     */
    public final int type;

    /**
     * Type 0: the AnalyticsTracker; otherwise the NestedCheckboxToggleablePrefView.
     */
    public final Object first;

    /**
     * Type 0: the PopupWindow; otherwise the clicked NestedCheckboxItemView.
     */
    public final Object second;

    /**
     * Type 0: the FileManagerController holding tmpFile; otherwise the NamedFlag handed to the
     * listener.
     */
    public final Object third;

    public ActionClickListener(Object first, Object second, int type, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AnalyticsTracker appAnalyticsHandler = (AnalyticsTracker) this.first;
                PopupWindow popupWindow = (PopupWindow) this.second;
                FileManagerController fileManagerController = (FileManagerController) this.third;
                Intrinsics.checkNotNullParameter(appAnalyticsHandler, "$analyticsHandler");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(fileManagerController, "this$0");
                appAnalyticsHandler.tracker.trackEvent("CM-Unzip to same name");
                popupWindow.dismiss();
                // Without all-files access only the request is started; nothing is extracted, so
                // the item must be chosen again after granting.
                if (!PermissionUtils.hasAllFilesAccess(fileManagerController.thisPC)) {
                    PermissionUtils.requestAllFilesAccess(fileManagerController.thisPC);
                    return;
                }
                // tmpFile must be non-null or checkNotNull throws; it is read again for each of
                // its three uses.
                File file = fileManagerController.tmpFile;
                Intrinsics.checkNotNull(file);
                String path = file.getPath();
                File file2 = fileManagerController.tmpFile;
                Intrinsics.checkNotNull(file2);
                String parent = file2.getParent();
                File file3 = fileManagerController.tmpFile;
                Intrinsics.checkNotNull(file3);
                // The target folder sits beside the archive, named after it without extension,
                // e.g. /x/docs/photos.zip gives /x/docs/photos if the helper strips .zip; mkdir's
                // result is unchecked, so an existing folder is reused.
                File file4 = new File(parent, AppUtils.getFileNameWithoutExtension(file3));
                file4.mkdir();
                RefreshCallback reloadCallback = new RefreshCallback(fileManagerController);
                ArrayList<File> arrayList = new ArrayList<>();
                arrayList.add(new File(path));
                new ZipExtractTask(fileManagerController.thisPC, reloadCallback, file4, arrayList).startWork();
                return;
            default:
                NestedCheckboxToggleablePrefView nestedCheckboxToggleablePrefView = (NestedCheckboxToggleablePrefView) this.first;
                NestedCheckboxItemView nestedCheckboxItemView = (NestedCheckboxItemView) this.second;
                NamedFlag namedFlag = (NamedFlag) this.third;
                int initialState = NestedCheckboxToggleablePrefView.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(nestedCheckboxToggleablePrefView, "this$0");
                Intrinsics.checkNotNullParameter(nestedCheckboxItemView, "$checkboxPrefView");
                Intrinsics.checkNotNullParameter(namedFlag, "$checkboxPrefObj");
                Intrinsics.checkNotNullParameter(view, "view");
                // If the late-set listener is still null,
                // throwUninitializedPropertyAccessException throws, so the throw null after it
                // never runs.
                PrefValueListener prefValueListener = nestedCheckboxToggleablePrefView.checkboxListener;
                if (prefValueListener != null) {
                    prefValueListener.onValueChanged(nestedCheckboxItemView, namedFlag);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("checkboxPrefListener");
                    throw null;
                }
        }
    }
}
