/*
 * Runnable that reads its host's activity at run time, not at construction, and forwards the tile
 * data's title to that activity's notification panel.
 */
package notifications;

import app.launcher.base.BaseLauncherActivity;
import app.model.TitledCount;
import app.system.SystemSettingsHelper;

/**
 * Passes the tile's title to the launcher's notification panel.
 */
public final class TileUpdateRunnable implements Runnable {

    public final SystemSettingsHelper tileHost;
    public final TitledCount tileData;

    public TileUpdateRunnable(SystemSettingsHelper host, TitledCount data) {
        this.tileHost = host;
        this.tileData = data;
    }

    @Override
    public final void run() {
        // The host's activity must be a BaseLauncherActivity or this cast throws
        // ClassCastException.
        BaseLauncherActivity act = (BaseLauncherActivity) tileHost.activity;
        act.getNotificationPanel().updateTileTitle(tileData.title);
    }
}
