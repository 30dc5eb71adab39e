// Stand-in for Play services' common.internal.zav (ResolveAccountResponse): its CREATOR, shape only.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public class zav {
    public static final Parcelable.Creator<zav> CREATOR = null;
}
