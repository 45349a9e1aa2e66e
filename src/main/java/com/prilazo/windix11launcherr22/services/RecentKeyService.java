/*
 * Accessibility service that, when started with an int extra named control set to 0, opens the
 * recent apps screen through a global action and then stops itself.
 */
package com.prilazo.windix11launcherr22.services;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.accessibility.AccessibilityEvent;

public class RecentKeyService extends AccessibilityService {

    public RecentKeyService() {
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {

    }

    @Override
    public final void onInterrupt() {

    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // -1 matches no case, so a start without extras only stops the service.
        int action = -1;
        // A sticky restart delivers a null intent
        BaseBundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle != null)
            action = bundle.getInt("control");
        switch (action) {
            case 0:
                performGlobalAction(GLOBAL_ACTION_RECENTS);
                break;
        }

        // Reached for every start, whatever the action value.
        stopSelf();
        return START_STICKY;
    }
}
