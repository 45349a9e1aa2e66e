package app.startmenu;

import com.google.android.gms.tasks.OnSuccessListener;

import app.update.AppUpdater;
import appupdate.AppUpdateInfo;

/**
 * Starts the update flow when the store reports that an update is available (availability 2).
 */
public final class UpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public final AppUpdater updater;

    public UpdateListener(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == 2) {
            updater.startUpdateFlow(appUpdateInfo);
        }
    }
}
