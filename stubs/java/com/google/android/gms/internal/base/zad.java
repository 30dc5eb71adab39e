// Stand-in for Play services' internal.base.zad: zaa, the client-telemetry Feature.
package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

public final class zad {
    public static final Feature zaa = new Feature();
}
