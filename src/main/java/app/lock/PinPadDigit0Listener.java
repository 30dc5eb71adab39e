/*
 * Passes "0" to PasswordChangeView.enterDigit when its key is tapped, then plays the click
 * animation from the owner's context and triggers the owner's vibration.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.R;

public class PinPadDigit0Listener implements View.OnClickListener {

    public final PasswordChangeView owner;

    public PinPadDigit0Listener(PasswordChangeView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PasswordChangeView.enterDigit(owner, "0");
        view.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
        PasswordChangeView.vibrate2(owner);
    }
}
