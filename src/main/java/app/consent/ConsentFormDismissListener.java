/*
 * Callback that receives the FormError when a consent form is dismissed.
 */
package app.consent;

import androidx.annotation.RecentlyNonNull;

public interface ConsentFormDismissListener {
  void onDismissed(@RecentlyNonNull FormError formError);
}
