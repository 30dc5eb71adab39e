/*
 * On tap, builds the reset-password page and shows it under the tag FORGOT_PASSWORD; the
 * LockedAppsFragment argument is not stored.
 */
package app.lock;

import android.view.View;

import app.callback.LauncherHelper;

public class ForgotPasswordListener2 implements View.OnClickListener {

    public ForgotPasswordListener2(LockedAppsFragment owner) {
    }

    @Override
    public void onClick(View view) {
        LauncherHelper.showView(new ResetPasswordPage().buildLayout(), "FORGOT_PASSWORD");
    }
}
