package components;

import android.content.ComponentName;
import android.content.pm.PackageManager;

/**
 * Switches one of this app's components on or off, as the in-app review code does before it asks
 * for a review.
 */
public final class ComponentUtils {
    private ComponentUtils() {
    }

    /**
     * state is a PackageManager COMPONENT_ENABLED_STATE_* value. A component this app's manifest
     * does not declare is left as it is.
     */
    public static void setComponentState(PackageManager packageManager, ComponentName component, int state) {
        try {
            packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
        } catch (IllegalArgumentException notDeclared) {
            notDeclared.printStackTrace();
        }
    }
}
