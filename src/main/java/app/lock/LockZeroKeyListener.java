/*
 * Click handler for the 0 key of the PIN lock keypad: it hands "0" to
 * PinLockFragment.onDigitEntered, then starts the click animation before vibrating, the reverse of
 * the other digit keys.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

public class LockZeroKeyListener implements View.OnClickListener {
    public final PinLockFragment lockScreen;

    public LockZeroKeyListener(PinLockFragment view) {
        lockScreen = view;
    }

    @Override
    public void onClick(View v) {
        PinLockFragment.onDigitEntered(lockScreen, "0");
        v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
        PinLockFragment.vibrateOnPress(lockScreen, Launcher.instance);
    }
}
