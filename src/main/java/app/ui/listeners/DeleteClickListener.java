/*
 * Context-menu Delete action: logs the CM-Delete event, dismisses the popup and asks the
 * controller to confirm deletion through confirmDelete. The captured objects are null-checked on
 * each click, so a listener built with a null argument fails at its first click rather than at
 * construction.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteClickListener implements View.OnClickListener {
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
        analyticsHandler.tracker.trackEvent("CM-Delete");
        // The menu is dismissed before the confirmation is requested.
        popupWindow.dismiss();
        controller.confirmDelete();
    }

    public DeleteClickListener(PopupWindow popupWindow, AnalyticsTracker analyticsHandler, FileManagerController controller) {
        this.analyticsHandler = analyticsHandler;
        this.popupWindow = popupWindow;
        this.controller = controller;
    }
}
