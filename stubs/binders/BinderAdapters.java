// Stand-in for the Play Store's service protocols (the store is a host that isn't here): a bound service
// would be reached through these adapters; the protocol itself can't be had, so every call on them fails
// with a RemoteException and the request ends in its unavailable path.
package binders;

import android.os.RemoteException;

import remote.ReviewServiceBinder;
import remote.ServiceConnector;
import remote.UpdateServiceBinder;

public final class BinderAdapters {
    public static final ServiceConnector.Adapter<ReviewServiceBinder> REVIEW_SERVICE = binder -> (packageName, extras, callback) -> {
        throw new RemoteException("In-app review service protocol is not available");
    };

    public static final ServiceConnector.Adapter<UpdateServiceBinder> UPDATE_SERVICE = binder -> (packageName, extras, callback) -> {
        throw new RemoteException("In-app update service protocol is not available");
    };

    private BinderAdapters() {
    }
}
