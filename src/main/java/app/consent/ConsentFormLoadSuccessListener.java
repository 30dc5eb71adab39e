/*
 * Callback that receives the loaded ConsentForm once loading succeeds.
 */
package app.consent;

import androidx.annotation.RecentlyNonNull;

public interface ConsentFormLoadSuccessListener {
  void onConsentFormLoadSuccess(@RecentlyNonNull ConsentForm consentForm);
}
