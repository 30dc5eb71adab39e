// Stand-in for Play services' common.internal.zat (ResolveAccountRequest): its CREATOR, shape only.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public class zat {
    public static final Parcelable.Creator<zat> CREATOR = null;
}
