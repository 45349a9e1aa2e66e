package uitasks;

import app.iap.ui.ButtonClickListener;

import com.prilazo.windix11launcherr22.iap.IAP;

/**
 * Posted once billing is set up on the pro-version screen: the purchase button starts the purchase.
 */
public final class ActivityUiTask implements Runnable {
    public final IAP iap;
    public final int kind;

    public ActivityUiTask(IAP iap, int kind) {
        this.iap = iap;
        this.kind = kind;
    }

    @Override
    public void run() {
        iap.binding.actionButton.setOnClickListener(new ButtonClickListener(iap, 0));
    }
}
