/*
 * Handles a tap on the 6 key of the password setup keypad: passes "6" to
 * PasswordSetupScreen.onDigitPressed, then triggers the owner's press vibration, then plays the
 * click animation on the tapped view.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

public class AltPadDigit6Listener implements View.OnClickListener {

    public final PasswordSetupScreen owner;

    public AltPadDigit6Listener(PasswordSetupScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PasswordSetupScreen.onDigitPressed(owner, "6");
        PasswordSetupScreen.vibrateOnPress(owner);
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
