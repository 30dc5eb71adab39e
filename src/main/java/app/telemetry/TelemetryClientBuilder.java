/*
 * Creates the client for TelemetryClient.API as a DialogCard, passing the context, looper,
 * settings and callbacks straight through. The options object must be a TelemetryOptions, or the
 * cast throws ClassCastException.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import app.playservices.ConnectionCallbacks;
import app.playservices.ConnectionFailedListener;
import app.telemetryapi.TelemetryOptions;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        return new DialogCard(context, looper, clientSettings, (TelemetryOptions) obj, connectionCallbacks, connectionFailedListener);
    }
}
