// Stand-in for Play services' measurement payload type zzee (type only).
package com.google.android.gms.internal.measurement;

public class zzee {
}
