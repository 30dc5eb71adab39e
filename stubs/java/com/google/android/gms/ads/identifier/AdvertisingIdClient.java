// Stand-in for Play services' com.google.android.gms.ads.identifier.AdvertisingIdClient: only its
// disconnect (R8 name zza), which has nothing to disconnect here.
package com.google.android.gms.ads.identifier;

public class AdvertisingIdClient {
    public final void zza() {
    }
}
