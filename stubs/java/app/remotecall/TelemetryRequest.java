// Stand-in for Play services' remote call that logs TelemetryData to the telemetry service (never run here).
package app.remotecall;

import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryRequest {
    public TelemetryRequest(TelemetryData telemetryData) {
    }
}
