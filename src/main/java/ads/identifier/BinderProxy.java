/*
 * Wraps an IBinder and runs synchronous transactions on it for subclasses that build the request
 * parcels.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {

    public final IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public BinderProxy(IBinder iBinder) {
        binder = iBinder;
    }

    /**
     * Takes ownership of the request parcel and recycles it whether the call returns or throws;
     * the caller owns the returned reply and must recycle it.
     */
    public final Parcel transact(int methodCode, Parcel parcel) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            binder.transact(methodCode, parcel, parcelObtain, 0);
            // Rethrows any exception the remote side wrote into the reply before the reply is
            // returned; on a RuntimeException the reply is recycled here first.
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e) {
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
