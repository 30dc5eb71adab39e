// Stand-in for Play services' signin.internal.zai (sign-in request), built by signin.ResultStatusCreator.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.internal.zat;

public class zai {
    public zai(int version, zat resolveAccountRequest) {
    }
}
