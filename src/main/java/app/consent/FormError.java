/*
 * Error value for consent callbacks, constructed from a numeric code and a message.
 */
package app.consent;

import androidx.annotation.RecentlyNonNull;

public class FormError {

  public FormError(int errorCode, @RecentlyNonNull String message) {}
}
