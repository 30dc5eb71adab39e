/*
 * Handles a tap on the 1 key of PasswordSetupScreen. It stores "1" in the leftmost slot still
 * showing "_", vibrates if the app-vibration preference allows, then plays the image_click
 * animation on the tapped key.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

public class Digit1Listener implements View.OnClickListener {
    public final PasswordSetupScreen owner;

    public Digit1Listener(PasswordSetupScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PasswordSetupScreen.onDigitPressed(owner, "1");
        PasswordSetupScreen.vibrateOnPress(owner);
        v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
