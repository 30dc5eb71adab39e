// Stand-in for Play services' com.google.android.gms.common.api.Status: status code (R8 name f), message (g)
// and connection result (i).
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import com.google.android.gms.common.ConnectionResult;

public class Status {
    public final int f;
    public final String g;
    public final ConnectionResult i;

    /**
     * Drops version and pendingIntent, which the real Status keeps.
     */
    public Status(int version, int code, String message, PendingIntent pendingIntent, ConnectionResult connectionResult) {
        this.f = code;
        this.g = message;
        this.i = connectionResult;
    }
}
