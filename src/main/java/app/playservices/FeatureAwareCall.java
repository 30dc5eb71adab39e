/*
 * Abstract call type whose subclasses report, for a given connection, whether they are supported
 * and which Feature values they need.
 */
package app.playservices;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.i_2;
import com.google.android.gms.common.api.internal.n_2;

public abstract class FeatureAwareCall extends n_2 {

    public FeatureAwareCall(int type) {
        super(type);
    }

    public abstract boolean isSupported(i_2<?> apiConnection);

    public abstract Feature[] getRequiredFeatures(i_2<?> apiConnection);

}
