/*
 * Remote task that, when run on the service connection, sends requestUpdateInfo with request
 * options and a fresh callback. It fails the completion source if the call throws a
 * RemoteException.
 */
package appupdate;

import android.os.RemoteException;

import app.core.TaskCompletionSource2;

import remote.RemoteTask;

public final class RequestUpdateInfoTask extends RemoteTask {

    public final WallpaperDirectoryListener updateService;
    public final String packageName;
    public final TaskCompletionSource2 callback;

    public RequestUpdateInfoTask(WallpaperDirectoryListener updateService, TaskCompletionSource2 taskCompletionSource, String packageName, TaskCompletionSource2 taskCompletionSource3) {
        super(taskCompletionSource);
        this.updateService = updateService;
        this.packageName = packageName;
        this.callback = taskCompletionSource3;
    }

    @Override
    public final void execute() {
        try {
            WallpaperDirectoryListener updateService = this.updateService;
            // Passes the service's own packageName as the first argument and folds this task's
            // packageName into the request options; a new callback is created for each run.
            updateService.serviceConnection.service.requestUpdateInfo(updateService.packageName, WallpaperDirectoryListener.createRequestOptions(updateService, this.packageName), new RequestUpdateInfoCallback(this.updateService, this.callback, this.packageName));
        } catch (RemoteException e) {
            WallpaperDirectoryListener.logger.error("requestUpdateInfo(%s)", this.packageName);
            // The RemoteException is wrapped in a RuntimeException and set on the callback source,
            // so the task returned to the caller completes with a failure.
            this.callback.setException(new RuntimeException(e));
        }
    }
}
