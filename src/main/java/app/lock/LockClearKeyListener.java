/*
 * Backspace handler for the PIN lock keypad: after the click animation and vibration it resets the
 * right-most PIN box not showing "_" back to "_", so repeated presses empty boxes 4, 3, 2 and 1 in
 * order.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

public class LockClearKeyListener implements View.OnClickListener {
    public final PinLockFragment lockScreen;

    public LockClearKeyListener(PinLockFragment view) {
        lockScreen = view;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
        PinLockFragment.vibrateOnPress(lockScreen, Launcher.instance);
        // The test ignores case; if all four boxes already show "_", no branch fires and the press
        // gives only feedback.
        if (!lockScreen.pinBox4.getText().toString().equalsIgnoreCase("_")) {
            lockScreen.pinBox4.setText("_");
        } else if (!lockScreen.pinBox3.getText().toString().equalsIgnoreCase("_")) {
            lockScreen.pinBox3.setText("_");
        } else if (!lockScreen.pinBox2.getText().toString().equalsIgnoreCase("_")) {
            lockScreen.pinBox2.setText("_");
        } else if (!lockScreen.pinBox1.getText().toString().equalsIgnoreCase("_")) {
            lockScreen.pinBox1.setText("_");
        }
    }
}
