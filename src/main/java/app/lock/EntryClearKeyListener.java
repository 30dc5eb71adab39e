/*
 * Backspace handler for the PIN setup keypad: after the vibration and click animation it resets
 * the right-most filled digit slot to the "_" placeholder, so repeated presses clear slots 4, 3, 2
 * and 1 in turn.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

public class EntryClearKeyListener implements View.OnClickListener {
    public final PasswordSetupScreen entryScreen;

    public EntryClearKeyListener(PasswordSetupScreen view) {
        this.entryScreen = view;
    }

    @Override
    public void onClick(View v) {
        PasswordSetupScreen.vibrateOnPress(entryScreen);
        v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
        // Checks run from slot 4 down; when every slot already shows "_", no branch matches and
        // the press gives only feedback.
        if (!TextMatchUtils.matches(entryScreen.digitSlot4, "_")) {
            entryScreen.digitSlot4.setText("_");
        } else if (!TextMatchUtils.matches(entryScreen.digitSlot3, "_")) {
            entryScreen.digitSlot3.setText("_");
        } else if (!TextMatchUtils.matches(entryScreen.digitSlot2, "_")) {
            entryScreen.digitSlot2.setText("_");
        } else if (!TextMatchUtils.matches(entryScreen.digitSlot1, "_")) {
            entryScreen.digitSlot1.setText("_");
        }
    }
}
