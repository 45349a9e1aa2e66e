/*
 * Client side of a Binder interface. Each call writes the interface token into a fresh request
 * parcel and hands it to the inherited transact with a method code. The result is then read from
 * the reply parcel. transact recycles the request parcel, and each method here recycles the reply
 * itself once it has read the value.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BinderProxy implements AdvertisingIdInterface {

    public AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Code 1 sends no arguments after the token, and its reply holds a single string.
        Parcel parcelTransact = transact(1, parcel);
        String string = parcelTransact.readString();
        parcelTransact.recycle();
        return string;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel parcelTransact = transact(6, parcel);
        int i = DisclosureDialog.code;
        // The reply holds an int, and any nonzero value counts as true.
        boolean value = parcelTransact.readInt() != 0;
        parcelTransact.recycle();
        return value;
    }

    @Override
    public final boolean setLimitAdTrackingEnabled() throws RemoteException {
        Parcel value = Parcel.obtain();
        value.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int i = DisclosureDialog.code;
        // Writes 1 as the only argument to code 2, whose reply int is then read as a boolean.
        value.writeInt(1);
        Parcel transact = transact(2, value);
        int i2 = transact.readInt();
        transact.recycle();
        return i2 != 0;
    }
}
