// Stand-in for Play services' signin.internal.zak (sign-in response), built by signin.ConnectionResultCreator.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public class zak {
    public zak(int version, ConnectionResult connectionResult, zav resolveAccountResponse) {
    }
}
