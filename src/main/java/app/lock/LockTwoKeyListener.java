/*
 * Click handler for the 2 key of the PIN lock keypad: it hands "2" to
 * PinLockFragment.onDigitEntered, then vibrates and plays the click animation on the pressed key.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

public class LockTwoKeyListener implements View.OnClickListener {
    public final PinLockFragment lockScreen;
    public LockTwoKeyListener(PinLockFragment view) {
        lockScreen = view;
    }

    @Override
    public void onClick(View v) {
        PinLockFragment.onDigitEntered(lockScreen, "2");
        PinLockFragment.vibrateOnPress(lockScreen, Launcher.instance);
        v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
