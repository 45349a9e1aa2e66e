/*
 * Callback passed to the remote requestUpdateInfo call. It carries the update service, the
 * completion source to settle and the package name, plus a logger tagged
 * "OnRequestInstallCallback". The constructor is its only member here, and it stores the same
 * service in both service fields.
 */
package appupdate;

import app.core.TaskCompletionSource2;

import remote.TaggedLogger;
import internal.ServiceCallbackStub;

public final class RequestUpdateInfoCallback extends ServiceCallbackStub {

    public final WallpaperDirectoryListener updateService2;

    public final WallpaperDirectoryListener updateService;

    public final TaggedLogger listener;

    public final TaskCompletionSource2 callback;

    public final String packageName;

    public RequestUpdateInfoCallback(WallpaperDirectoryListener updateService, TaskCompletionSource2 taskCompletionSource, String packageName) {
        super();
        this.updateService2 = updateService;
        TaggedLogger listener = new TaggedLogger("OnRequestInstallCallback");
        this.updateService = updateService;
        this.listener = listener;
        this.callback = taskCompletionSource;
        this.packageName = packageName;
    }
}
