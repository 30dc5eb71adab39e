/*
 * Checked exception that keeps the Status it was built from and takes its message from that Status
 * in "<code>: <message>" form.
 */
package api.status;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    @Deprecated
    public final Status status;

    public StatusException(Status status) {
        // describe runs before the field is assigned and dereferences the status, so a null status
        // throws here.
        super(describe(status));
        this.status = status;
    }

    // Builds "<code>: <message>", with an empty message when none is set.
    private static String describe(Status status) {
        int statusCode = status.f;
        String message = status.g;
        if (message == null) {
            message = "";
        }
        int length = String.valueOf(message).length();
        // Capacity 13 fits the longest int, "-2147483648" (11 chars), plus ": ", so only the
        // message length varies.
        StringBuilder builder = new StringBuilder(length + 13);
        return TextJoiner.joinValues(builder, statusCode, ": ", message);
    }
}
