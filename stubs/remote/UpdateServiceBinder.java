// Stand-in for the Play Store's in-app update service interface (the store is a host that isn't here).
package remote;

import android.os.Bundle;
import android.os.RemoteException;

import internal.ServiceCallbackStub;

public interface UpdateServiceBinder {
    void requestUpdateInfo(String packageName, Bundle extras, ServiceCallbackStub callback) throws RemoteException;
}
