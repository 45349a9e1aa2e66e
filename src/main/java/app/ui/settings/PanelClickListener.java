/*
 * Handles clicks chosen by the constructor's type: type 0 dismisses a Dialog, and any other type
 * clears the saved notifications of a NotificationPanel and refreshes it.
 */
package app.ui.settings;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.prilazo.windix11launcherr22.xcenter.notificationcenter.NotificationPanel;

import app.launcher.storage.LauncherDataStore;

import java.util.ArrayList;

public final class PanelClickListener implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback target;

    public PanelClickListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            }
            default: {
                NotificationPanel panel = (NotificationPanel) this.target;
                int defaultState = NotificationPanel.DEFAULT_STATE;
                LauncherDataStore gsonPreferenceData = panel.getGsonPreferenceData();
                // Saves an empty list in place of the stored notification models, then asks the
                // panel to refresh so the cleared state is shown.
                gsonPreferenceData.saveNotificationModels(new ArrayList<>());
                panel.refreshNotifications();
                return;
            }
        }
    }
}
