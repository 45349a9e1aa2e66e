package uiactions;

import app.ui.listeners.RecentAppsCheckoutClickListener;

import com.prilazo.windix11launcherr22.iap.RecentAppsWidgetIAP;

/**
 * Posted once billing is set up on the recent-apps-widget screen: the purchase button starts the purchase.
 */
public final class ActivityUiAction implements Runnable {
    public final RecentAppsWidgetIAP iap;
    public final int kind;

    public ActivityUiAction(RecentAppsWidgetIAP iap, int kind) {
        this.iap = iap;
        this.kind = kind;
    }

    @Override
    public void run() {
        iap.binding.button.setOnClickListener(new RecentAppsCheckoutClickListener(iap, 1));
    }
}
