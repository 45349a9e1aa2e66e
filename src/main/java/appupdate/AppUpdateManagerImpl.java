/*
 * Fetches update info by queuing a remote request on the update service's connection. It returns
 * the task that this request completes. With no connection, nothing is queued and the returned
 * task already carries an InstallException with code -9. Updates are started by sending the chosen
 * pending intent from an activity.
 */
package appupdate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.install.InstallException;

import app.core.TaskCompletionSource2;

import tasks.Task2;

public final class AppUpdateManagerImpl implements AppUpdateManager {
    public final WallpaperDirectoryListener updateService;
    public final Context context;

    public AppUpdateManagerImpl(WallpaperDirectoryListener updateService, Context context) {
        new Handler(Looper.getMainLooper());
        this.updateService = updateService;
        this.context = context;
    }

    @Override
    public final Task2 requestUpdateInfo() {
        WallpaperDirectoryListener updateService = this.updateService;
        String packageName = this.context.getPackageName();
        Task2 task;
        if (updateService.serviceConnection == null) {
            WallpaperDirectoryListener.logger.log(6, "onError(%d)", new Object[]{-9});
            InstallException exception = new InstallException(-9);
            task = new Task2<>();
            task.setException(exception);
        } else {
            WallpaperDirectoryListener.logger.log(4, "requestUpdateInfo(%s)", new Object[]{packageName});
            TaskCompletionSource2 taskCompletionSource = new TaskCompletionSource2();
            // The same completion source goes in twice: once to the RemoteTask base, and once as
            // the callback that RequestUpdateInfoTask fails on a RemoteException.
            updateService.serviceConnection.execute(new RequestUpdateInfoTask(updateService, taskCompletionSource, packageName, taskCompletionSource));
            // The caller receives this source's task, which stays pending until the queued request
            // settles it.
            task = (Task2) taskCompletionSource.task;
        }
        return task;
    }

    @Override
    public final boolean startUpdate(AppUpdateInfo appUpdateInfo, AppCompatActivity appCompatActivity) throws IntentSender.SendIntentException {
        // The defaults are update type 1 with asset pack deletion off, so only
        // flexibleUpdateIntent can be chosen, and a null one means no flow starts.
        AppUpdateOptionsImpl defaultOptions = AppUpdateOptions.defaultOptions();
        PendingIntent pendingIntent = appUpdateInfo.getPendingIntentFor(defaultOptions);
        if (pendingIntent == null) {
            return false;
        }
        // 4101 is the request code the activity's result callback receives; no fill-in intent,
        // flags or options are passed.
        appCompatActivity.startIntentSenderForResult(appUpdateInfo.getPendingIntentFor(defaultOptions).getIntentSender(), 4101, null, 0, 0, 0, null);
        return true;
    }
}
