// Stand-in for Play services' per-API connection of GoogleApiManager (R8 name common.api.internal.i_2):
// f its Api.Client, p the number of calls it has run.
package com.google.android.gms.common.api.internal;

public class i_2<O> {
    public Object f;
    public int p;
}
