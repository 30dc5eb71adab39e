/*
 * Handles a tap on the 2 key of PasswordSetupScreen. It hands "2" to onDigitPressed, then to
 * vibrateOnPress, and finally starts the image_click animation on the tapped view.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

public class Digit2Listener implements View.OnClickListener {
    public final PasswordSetupScreen owner;

    public Digit2Listener(PasswordSetupScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PasswordSetupScreen.onDigitPressed(owner, "2");
        PasswordSetupScreen.vibrateOnPress(owner);
        v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
