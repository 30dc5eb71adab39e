// Stand-in for Play services' com.google.android.gms.common.internal.TelemetryData (type only).
package com.google.android.gms.common.internal;

public class TelemetryData {
}
