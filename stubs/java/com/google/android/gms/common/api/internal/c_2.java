// Stand-in for Play services' GoogleApiManager (R8 name common.api.internal.c_2): b() whether telemetry may be
// sent, n the connections by API key, r its handler.
package com.google.android.gms.common.api.internal;

import android.os.Handler;

import app.playservices.ApiKey;

import java.util.Map;

public abstract class c_2 {
    public Map<ApiKey<?>, i_2<?>> n;
    public Handler r;

    public abstract boolean b();
}
