/*
 * Cancel key handler for the PIN setup keypad: it calls Launcher.instance.goBack twice, stepping
 * back two screens, and only then vibrates through the setup screen and plays the click animation
 * on the key.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

public class EntryCancelKeyListener implements View.OnClickListener {
    public final PasswordSetupScreen entryScreen;
    public EntryCancelKeyListener(PasswordSetupScreen view) {
        entryScreen = view;
    }
    @Override
    public void onClick(View v) {
            Launcher.instance.goBack();
            Launcher.instance.goBack();
            PasswordSetupScreen.vibrateOnPress(entryScreen);
            v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
