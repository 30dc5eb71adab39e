// Stand-in for Play services' client-telemetry GmsClient (the Api.Client that TelemetryClientBuilder builds):
// there is no telemetry service to connect to.
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import app.playservices.ConnectionCallbacks;
import app.playservices.ConnectionFailedListener;
import app.telemetryapi.TelemetryOptions;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;

public final class DialogCard implements Api.Client {
    public DialogCard(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions options, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
    }
}
