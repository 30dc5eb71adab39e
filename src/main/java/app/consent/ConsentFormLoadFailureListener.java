/*
 * Callback that receives the FormError when a consent form fails to load.
 */
package app.consent;

import androidx.annotation.RecentlyNonNull;

public interface ConsentFormLoadFailureListener {
  void onConsentFormLoadFailure(@RecentlyNonNull FormError formError);
}
