/*
 * Checked exception that is a StatusException in all but type, built from the same Status and
 * sharing its message format.
 */
package api.status;

import com.google.android.gms.common.api.Status;

public class ResultException extends StatusException {

    public ResultException(Status status) {
        super(status);
    }
}
