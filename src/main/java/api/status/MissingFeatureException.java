/*
 * Unchecked exception that carries the missing Feature and builds its message on each call as
 * "Missing " plus that feature's string form, so a null feature reads "Missing null".
 */
package api.status;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
