/*
 * Holds one telemetry payload. When a is called with the client, it casts the client to e_2,
 * writes the interface token and payload into a pooled Parcel and transacts it to the client's
 * service. It then completes the task with null.
 */
package telemetry;

import android.os.Parcel;
import android.os.RemoteException;

import c1.j_2;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

import d1.p_2;
import d1.q_2;

import telemetry.a_2;
import telemetry.e_2;

// Sends the telemetry data to the service as a one-way binder transaction.
public final class TelemetryServiceCaller implements j_2 {

    public final p_2 telemetryData;

    public TelemetryServiceCaller(p_2 telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void a(Api.Client client, TaskCompletionSource taskCompletionSource) throws RemoteException {
        p_2 data = this.telemetryData;
        Api<q_2> api = TelemetryClientApi.API;
        d1.b_2 serviceClient = (e_2) client;
        a_2 service = (a_2) serviceClient.getService();
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(service.d);
        int parcelInit = p1.c_2.a;
        // A presence flag is written first: 0 for null data, otherwise 1 followed by the data's
        // own parcel form.
        if (data == null) {
            obtain.writeInt(0);
        } else {
            obtain.writeInt(1);
            data.writeToParcel(obtain, 0);
        }
        try {
            // Transaction code 1 with a null reply and flag 1, which is IBinder.FLAG_ONEWAY, so
            // the call does not wait for the service and nothing is read back.
            service.c.transact(1, obtain, null, 1);
        } finally {
            // recycle runs in finally so the parcel returns to the pool even when transact throws;
            // in that case the RemoteException propagates and the task is left uncompleted.
            obtain.recycle();
        }
        // Because the transaction is one-way, a null result here only means the call was sent, not
        // that the service handled the data.
        taskCompletionSource.setResult(null);
    }
}
