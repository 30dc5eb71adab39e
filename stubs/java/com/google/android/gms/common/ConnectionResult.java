// Stand-in for Play services' com.google.android.gms.common.ConnectionResult: its error code (R8 name f)
// and its CREATOR (shape only: no connection result is ever parcelled here).
package com.google.android.gms.common;

import android.os.Parcelable;

public class ConnectionResult {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = null;

    public int f;
}
