/*
 * Consent form type whose nested callback reports a dismissal with a FormError.
 */
package app.consent;

public interface ConsentForm {

  interface DismissCallback {
    void onDismissed(FormError formError);
  }
}
