/*
 * Passes "2" to PasswordChangeView.enterDigit when its key is tapped, then triggers the owner's
 * vibration and plays the click animation from the owner's context.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.R;

public class PinPadDigit2Listener implements View.OnClickListener {

    public final PasswordChangeView owner;

    public PinPadDigit2Listener(PasswordChangeView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PasswordChangeView.enterDigit(owner, "2");
        PasswordChangeView.vibrate2(owner);
        view.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
    }
}
