// Stand-in for Play services' BaseGmsClient (R8 name common.internal.b_2): the members telemetry asks of a client.
package com.google.android.gms.common.internal;

public abstract class b_2<T> {
    public abstract ConnectionTelemetryConfiguration getTelemetryConfiguration();

    public abstract int getGCoreServiceId();

    public abstract boolean hasConnectionInfo();

    public abstract boolean isConnecting();
}
