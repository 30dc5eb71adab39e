/*
 * Click handler for the 0 key of the PIN setup keypad: it passes "0" to
 * PasswordSetupScreen.onDigitPressed, then vibrates and plays the click animation on the pressed
 * key.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

public class EntryZeroKeyListener implements View.OnClickListener {
    public final PasswordSetupScreen entryScreen;
    public EntryZeroKeyListener(PasswordSetupScreen view) {
        entryScreen = view;
    }
    @Override
    public void onClick(View v) {
        PasswordSetupScreen.onDigitPressed(entryScreen, "0");
        PasswordSetupScreen.vibrateOnPress(entryScreen);
        v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
