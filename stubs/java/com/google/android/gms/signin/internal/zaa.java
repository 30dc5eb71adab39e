// Stand-in for Play services' signin.internal.zaa (auth-account result), built by signin.ResolveResultCreator.
package com.google.android.gms.signin.internal;

import android.content.Intent;

public class zaa {
    public zaa(int version, int connectionResultCode, Intent rawAuthResolutionIntent) {
    }
}
