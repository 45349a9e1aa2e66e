/*
 * Handles two unrelated clicks, chosen by kind. With kind 0 it logs the compress-and-email menu
 * event and closes the popup. If the pro license is active, it then asks for a zip name prefilled
 * from the controller's current file and hands the answer to a ZipNameDialogListener; without the
 * license it opens the premium screen. Any other kind forwards the clicked nested simple
 * preference and its option to the owning view's listener. The three Object fields are cast per
 * kind, so callers must pass objects of the types that branch expects.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.accessibility.AppUtils;
import app.model2.Option;
import app.settings2.SimplePrefListener;
import app.ui.InputDialog;
import analytics.AnalyticsTracker;
import com.prilazo.windix11launcherr22.settings.custom.view.NestedSimpleToggleablePrefView;
import com.prilazo.windix11launcherr22.settings.custom.view.SimplePrefView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code kind} selects which of the captured actions runs.
 */
public final class CompressEmailClickListener implements View.OnClickListener {
    /**
     * 0 picks the compress-and-email branch; every other value picks the preference branch.
     */
    public final int kind;
    public final Object target;
    public final Object subject;
    public final Object payload;

    /**
     * Argument order is target, subject, kind, payload. For kind 0 they must be an
     * AnalyticsTracker, a PopupWindow and a FileManagerController; for other kinds a
     * NestedSimpleToggleablePrefView, a SimplePrefView and an Option. Otherwise the casts in
     * onClick throw ClassCastException.
     */
    public CompressEmailClickListener(Object target, Object subject, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.subject = subject;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AnalyticsTracker analyticsHandler = (AnalyticsTracker) this.target;
                PopupWindow popupWindow = (PopupWindow) this.subject;
                FileManagerController controller = (FileManagerController) this.payload;
                Intrinsics.checkNotNullParameter(analyticsHandler, "$analyticsHandler");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(controller, "this$0");
                analyticsHandler.tracker.trackEvent("CM-Compress and email");
                // The popup is dismissed before the license check, so it closes whether the name
                // dialog or the premium screen follows.
                popupWindow.dismiss();
                if (controller.getLauncherSettings().isProLicensed()) {
                    InputDialog inputDialog = new InputDialog(controller.thisPC);
                    File tmpFile = controller.tmpFile;
                    // tmpFile must have been set on the controller before this menu item is
                    // clicked; a null file stops here with an exception instead of opening the
                    // dialog.
                    Intrinsics.checkNotNull(tmpFile);
                    inputDialog.showInputDialog("Enter zip name", AppUtils.getFileNameWithoutExtension(tmpFile), new ZipNameDialogListener(controller));
                } else {
                    controller.thisPC.getExternalActions().openPremium();
                }
                return;
            }
            default: {
                NestedSimpleToggleablePrefView prefView = (NestedSimpleToggleablePrefView) this.target;
                SimplePrefView simplePrefView = (SimplePrefView) this.subject;
                Option simplePrefObj = (Option) this.payload;
                int initialState = NestedSimpleToggleablePrefView.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(prefView, "this$0");
                Intrinsics.checkNotNullParameter(simplePrefView, "$simplePrefView");
                Intrinsics.checkNotNullParameter(simplePrefObj, "$simplePrefObj");
                Intrinsics.checkNotNullParameter(view, "view");
                // The listener is a late-initialized property. If the view has not been given one,
                // the click fails with UninitializedPropertyAccessException naming it, and the
                // throw null after it is never reached.
                SimplePrefListener listener = prefView.nestedSimplePrefListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nestedSimplePrefListener");
                    throw null;
                }
                listener.onValueChanged(simplePrefView, simplePrefObj);
                return;
            }
        }
    }
}
