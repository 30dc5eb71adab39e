// Stand-in for Play services' com.google.android.gms.common.internal.RootTelemetryConfiguration, with its R8
// field names: e version, f/g the two enabled flags, h batch period, i max calls.
package com.google.android.gms.common.internal;

public class RootTelemetryConfiguration {
    public int e;
    public boolean f;
    public boolean g;
    public int h;
    public int i;
}
