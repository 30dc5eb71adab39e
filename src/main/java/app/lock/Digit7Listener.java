/*
 * Handles a tap on the 7 key for a PinLockFragment. It forwards "7" to onDigitEntered, calls
 * vibrateOnPress with Launcher.instance, and then animates the tapped view with image_click.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

public class Digit7Listener implements View.OnClickListener {
    public final PinLockFragment owner;

    public Digit7Listener(PinLockFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PinLockFragment.onDigitEntered(owner, "7");
        PinLockFragment.vibrateOnPress(owner, Launcher.instance);
        v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
