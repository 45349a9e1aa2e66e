package appupdate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import binders.BinderAdapters;
import params.RequestExtras;
import remote.ServiceConnector;
import remote.TaggedLogger;
import remote.UpdateServiceBinder;

/**
 * The Play Store's in-app update service for this package. serviceConnection is null when no store on
 * the device offers the service, so requests then fail at once.
 */
public final class WallpaperDirectoryListener {
    public static final TaggedLogger logger = new TaggedLogger("AppUpdateService");

    public final ServiceConnector<UpdateServiceBinder> serviceConnection;
    public final String packageName;
    public final FileSizeCalculator sizeCalculator;

    public WallpaperDirectoryListener(Context context, FileSizeCalculator sizeCalculator) {
        this.packageName = context.getPackageName();
        this.sizeCalculator = sizeCalculator;
        Intent intent = new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage("com.android.vending");
        this.serviceConnection = context.getPackageManager().resolveService(intent, 0) == null ? null
                : new ServiceConnector<>(context, logger, "AppUpdateService", intent, BinderAdapters.UPDATE_SERVICE);
    }

    /** The extras sent with an update-info request for packageName. */
    public static Bundle createRequestOptions(WallpaperDirectoryListener service, String packageName) {
        Bundle options = RequestExtras.create();
        options.putString("package.name", packageName);
        return options;
    }
}
