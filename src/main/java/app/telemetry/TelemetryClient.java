/*
 * Sends TelemetryData to the Play services client-telemetry service as a best-effort write. The
 * static API pairs the name "ClientTelemetry.API" with TelemetryClientBuilder and a key, and every
 * client constructed here uses it with settings c.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zad;

import app.playservices.RemoteCallHelper;
import app.remotecall.TelemetryRequest;
import app.tasks.Task;
import app.telemetryapi.TelemetryApi;
import app.telemetryapi.TelemetryOptions;

public final class TelemetryClient extends GoogleApi<TelemetryOptions> implements TelemetryApi {
    public static final Api<TelemetryOptions> API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        TelemetryClientBuilder telemetryClientBuilder = new TelemetryClientBuilder();
        // Built once at class load, so every client instance shares the same key and builder.
        API = new Api<>("ClientTelemetry.API", telemetryClientBuilder, clientKey);
    }

    public TelemetryClient(Context context, TelemetryOptions telemetryOptions) {
        super(context, API, telemetryOptions, GoogleApi.Settings.c);
    }

    public final Task<Void> sendData(TelemetryData telemetryData) {
        RemoteCallHelper.RemoteCallBuilder builder = new RemoteCallHelper.RemoteCallBuilder();
        // The call declares the required feature zad.zaa and, with autoResolve false, does not try
        // to resolve connection problems itself.
        builder.features = new Feature[]{zad.zaa};
        builder.autoResolve = false;
        builder.call = new TelemetryRequest(telemetryData);
        return doBestEffortWrite(builder.build());
    }
}
