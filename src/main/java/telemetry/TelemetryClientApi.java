/*
 * GoogleApi client for "ClientTelemetry.API". The static Api pairs a TelemetryClientBuilder with a
 * fresh client key. sendData wraps a TelemetryServiceCaller in a request built from k_2.a_2 and
 * passes it to the inherited b with 2, returning that Task.
 */
package telemetry;

import android.content.Context;

import c1.k_2;
import c1.l0_2;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

import d1.p_2;
import d1.q_2;

public final class TelemetryClientApi extends GoogleApi<q_2> {

    public static final Api<q_2> API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        TelemetryClientBuilder telemetryClientBuilder = new TelemetryClientBuilder();
        API = new Api<>("ClientTelemetry.API", telemetryClientBuilder, clientKey);
    }

    public TelemetryClientApi(Context context) {
        super(context, API, q_2.c, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    /**
     * The returned Task is completed by TelemetryServiceCaller, which sets a null result once its
     * transaction returns.
     */
    public final Task<Void> sendData(p_2 telemetryData) {
        k_2.a_2 builder = new k_2.a_2();
        builder.c = new a1.d_2[]{p1.d_2.a};
        builder.a = new TelemetryServiceCaller(telemetryData);
        builder.b = false;
        return b(2, new l0_2(builder, builder.c, builder.b, builder.d));
    }
}
