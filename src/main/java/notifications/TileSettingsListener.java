package notifications;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.ui.LauncherActions;
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.NotificationPanel;

/**
 * The panel's "allow notification access" button. The result (102) comes back to
 * BaseLauncherActivity.onActivityResult, which refreshes the panel.
 */
public final class TileSettingsListener implements View.OnClickListener {
    public final NotificationPanel panel;

    public TileSettingsListener(NotificationPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        LauncherActions.safeStartActivityForResult(panel.baseLauncherActivity,
                new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 102);
    }
}
