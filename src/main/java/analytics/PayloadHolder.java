/*
 * Holds one zzee value in a final field that is never reassigned.
 */
package analytics;

import com.google.android.gms.internal.measurement.zzee;

public class PayloadHolder {
    public final zzee payload;

    public PayloadHolder(zzee payload) {
        this.payload = payload;
    }
}
