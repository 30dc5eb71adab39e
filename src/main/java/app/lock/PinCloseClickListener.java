/*
 * Handles the close key of the PIN lock by sending the launcher home first, then giving press
 * feedback: PinLockFragment.vibrateOnPress and the click animation, both with Launcher.instance as
 * the context.
 */
package app.lock;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import app.callback.LauncherHelper;

public class PinCloseClickListener implements View.OnClickListener {
    public final PinLockFragment panel;

    public PinCloseClickListener(PinLockFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        Launcher current = Launcher.instance;
        LauncherHelper.goHome();

        PinLockFragment.vibrateOnPress(panel ,Launcher.instance);

        Animation anim = AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click);
        view.startAnimation(anim);
    }
}
