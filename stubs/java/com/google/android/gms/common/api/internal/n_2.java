// Stand-in for Play services' queued API call base (R8 name common.api.internal.n_2), built with its call type.
package com.google.android.gms.common.api.internal;

public abstract class n_2 {
    public n_2(int type) {
    }
}
