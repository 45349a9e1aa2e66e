package androidx.core.widget;

import android.view.View;

import com.prilazo.windix11launcherr22.launcher.Launcher;
import com.prilazo.windix11launcherr22.settings.custom.view.NestedCheckboxToggleablePrefView;

/**
 * App-owned merged Runnable (the name and package are the callers'). Kind 2: posted after a nested
 * checkbox row is filled, shows its children only while the row is expanded. Kind 1: the
 * Launcher's billing client could not connect (BillingSetupListener), so the purchase state stays
 * as it was.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                Launcher launcher = (Launcher) target;
                launcher.logger3.debug("LauncherInAppPurchaseFlow billing unavailable, purchases not restored");
                return;
            }
            case 2: {
                NestedCheckboxToggleablePrefView view = (NestedCheckboxToggleablePrefView) target;
                view.rootLayout.setVisibility(view.checked ? View.VISIBLE : View.GONE);
                return;
            }
            default:
        }
    }
}
