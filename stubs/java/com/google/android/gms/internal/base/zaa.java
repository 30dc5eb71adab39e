// Stand-in for Play services' binder proxy base (internal.base.zaa), built with the remote binder and its descriptor.
package com.google.android.gms.internal.base;

import android.os.IBinder;

public class zaa {
    public zaa(IBinder remote, String descriptor) {
    }
}
