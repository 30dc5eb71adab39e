/*
 * Returns to the previous launcher screen on tap through Launcher.goBack; the PasswordChangeView
 * argument is not stored.
 */
package app.lock;

import android.view.View;

import com.lwsipl.coollauncher.Launcher;

public class PinPadDismissListener implements View.OnClickListener {

    public PinPadDismissListener(PasswordChangeView owner) {
    }

    @Override
    public void onClick(View view) {
        Launcher.instance.goBack();
    }
}
