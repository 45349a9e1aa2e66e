/*
 * Client factory for TelemetryClientApi.API: each call constructs a new e_2 from the given
 * context, looper, settings, callbacks and failure listener.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import c1.i_2;

import com.google.android.gms.common.api.Api;

import d1.q_2;

import telemetry.e_2;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder<e_2, q_2> {
    @Override
    public final Api.Client a(Context context, Looper looper, d1.c_2 clientSettings, Api.ApiOptions apiOptions, c1.c_2 connectionCallbacks, i_2 failureListener) {
        // apiOptions is cast to q_2, so options of any other type throw ClassCastException.
        return new e_2(context, looper, clientSettings, (q_2) apiOptions, connectionCallbacks, failureListener);
    }
}
