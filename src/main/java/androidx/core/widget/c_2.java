package androidx.core.widget;

import android.view.View;

import com.prilazo.windix11launcherr22.launcher.Launcher;
import com.prilazo.windix11launcherr22.settings.custom.view.NestedSimpleToggleablePrefView;

import app.launcher.storage.LauncherSettings;

/**
 * App-owned merged Runnable (the name and package are the callers'). Kind 4: posted after a nested
 * simple row is filled, shows its children only while the row is expanded. Kind 3: after the
 * Launcher's purchase query (f0_2), records the licences of the products the billing client
 * reported as purchased (pendingNames); nothing else sets them.
 */
public final class c_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                Launcher launcher = (Launcher) target;
                LauncherSettings settings = launcher.launcherSettings;
                if (launcher.pendingNames.contains("pro_version")) {
                    settings.putBoolean2("hasProLicense", true);
                }
                if (launcher.pendingNames.contains("recent_apps_widget")) {
                    settings.putBoolean2("hasRecentAppsWidgetLicense", true);
                }
                return;
            }
            case 4: {
                NestedSimpleToggleablePrefView view = (NestedSimpleToggleablePrefView) target;
                view.rootLayout.setVisibility(view.checked ? View.VISIBLE : View.GONE);
                return;
            }
            default:
        }
    }
}
