/*
 * Context-menu Share action: logs the CM-Share event, dismisses the popup and calls the
 * controller's shareFiles. The captured objects are null-checked on each click.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
    public final AnalyticsTracker analyticsHandler;
    public final PopupWindow popupWindow;
    public final FileManagerController controller;

    @Override
    public final void onClick(View view) {
        AnalyticsTracker analyticsHandler = this.analyticsHandler;
        PopupWindow popupWindow = this.popupWindow;
        FileManagerController controller = this.controller;
        Intrinsics.checkNotNullParameter(analyticsHandler, "$analyticsHandler");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(controller, "this$0");
        analyticsHandler.tracker.trackEvent("CM-Share");
        popupWindow.dismiss();
        // Nothing from the clicked view is passed; shareFiles works from the controller alone.
        controller.shareFiles();
    }

    public ShareClickListener(PopupWindow popupWindow, AnalyticsTracker analyticsHandler, FileManagerController controller) {
        this.analyticsHandler = analyticsHandler;
        this.popupWindow = popupWindow;
        this.controller = controller;
    }
}
