/*
 * Forgot-password click handler: it sets the password-changed preference flag on the lock screen's
 * prefs, then shows a newly built reset page under the tag "FORGOT_PASSWORD".
 */
package app.lock;

import android.view.View;

import app.callback.LauncherHelper;

public class ForgotPasswordListener implements View.OnClickListener {
    public final PinLockFragment lockScreen;
    public ForgotPasswordListener(PinLockFragment view) {
        lockScreen = view;
    }
    @Override
    public void onClick(View v) {
        lockScreen.prefs.setPasswordChanged(true);
        LauncherHelper.showView(new ResetPasswordPage().buildLayout(),"FORGOT_PASSWORD");
    }
}
