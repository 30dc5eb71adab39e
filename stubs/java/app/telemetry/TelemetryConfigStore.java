// Stand-in for Play services' RootTelemetryConfigManager: holds no root telemetry config here.
package app.telemetry;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class TelemetryConfigStore {
    private static final TelemetryConfigStore INSTANCE = new TelemetryConfigStore();

    public RootTelemetryConfiguration rootConfig;

    public static TelemetryConfigStore getInstance() {
        return INSTANCE;
    }
}
