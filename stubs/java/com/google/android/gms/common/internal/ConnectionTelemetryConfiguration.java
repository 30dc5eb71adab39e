// Stand-in for Play services' com.google.android.gms.common.internal.ConnectionTelemetryConfiguration, with its R8
// field names: f/g the two enabled flags, h included methods, i max calls, j excluded methods.
package com.google.android.gms.common.internal;

public class ConnectionTelemetryConfiguration {
    public boolean f;
    public boolean g;
    public int[] h;
    public int i;
    public int[] j;
}
