/*
 * Abstract generic type bounded by Result, with a nested callback interface that is handed a
 * Status.
 */
package api.status;

import com.google.android.gms.common.api.Status;

public abstract class PendingResult<R extends Result> {

    public interface ResultCallback {
        void onResult(Status status);
    }
}
