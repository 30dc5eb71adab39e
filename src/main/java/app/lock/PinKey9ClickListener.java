/*
 * Handles the 9 key of the PIN lock: reports "9" to PinLockFragment.onDigitEntered, then vibrates
 * and animates the pressed key, with Launcher.instance as the context.
 */
package app.lock;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

public class PinKey9ClickListener implements View.OnClickListener {
    public final PinLockFragment panel;

    public PinKey9ClickListener(PinLockFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        PinLockFragment.onDigitEntered(panel, "9");

        Launcher current = Launcher.instance;
        PinLockFragment.vibrateOnPress(panel, Launcher.instance);

        Animation anim = AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click);
        view.startAnimation(anim);
    }
}
