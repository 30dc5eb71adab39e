/*
 * Backspace key for the password-change keypad: after the click animation and vibration, it resets
 * the last filled digit box to "_".
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.R;

public class PinPadDeleteListener implements View.OnClickListener {

    public final PasswordChangeView owner;

    public PinPadDeleteListener(PasswordChangeView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
        PasswordChangeView.vibrate2(owner);
        // Checks from box 4 down to box 1 and clears only the first one not showing "_". For
        // example, with boxes 1 and 2 filled, box 2 is cleared. When every box shows "_", nothing
        // changes.
        if (!TextMatchUtils.matches(owner.digit4View, "_")) {
            owner.digit4View.setText("_");
        } else if (!TextMatchUtils.matches(owner.digit3View, "_")) {
            owner.digit3View.setText("_");
        } else if (!TextMatchUtils.matches(owner.digit2View, "_")) {
            owner.digit2View.setText("_");
        } else if (!TextMatchUtils.matches(owner.digit1View, "_")) {
            owner.digit1View.setText("_");
        }
    }
}
