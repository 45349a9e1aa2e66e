// Stand-in for the Play Store's in-app review service interface (the store is a host that isn't here).
package remote;

import android.os.Bundle;
import android.os.RemoteException;

public interface ReviewServiceBinder {
    void requestInAppReview(String packageName, Bundle extras, ReviewCallbackStub callback) throws RemoteException;
}
