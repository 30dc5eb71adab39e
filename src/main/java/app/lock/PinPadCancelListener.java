/*
 * On tap, leaves the password-change view with Launcher.goBack, then triggers the owner's
 * vibration and plays the click animation loaded from the owner's context.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

public class PinPadCancelListener implements View.OnClickListener {

    public final PasswordChangeView owner;

    public PinPadCancelListener(PasswordChangeView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Launcher.instance.goBack();
        PasswordChangeView.vibrate2(owner);
        view.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
    }
}
