/*
 * Click handler for the 9 key of the PIN setup keypad: it passes "9" to
 * PasswordSetupScreen.onDigitPressed, then vibrates and plays the click animation on the pressed
 * key.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

public class EntryNineKeyListener implements View.OnClickListener {
    public final PasswordSetupScreen entryScreen;
    public EntryNineKeyListener(PasswordSetupScreen view) {
        entryScreen = view;
    }
    @Override
    public void onClick(View v) {
        PasswordSetupScreen.onDigitPressed(entryScreen, "9");
        PasswordSetupScreen.vibrateOnPress(entryScreen);
        v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
