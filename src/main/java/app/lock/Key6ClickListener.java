/*
 * Handles the 6 key of the password-change keypad: passes "6" to PasswordChangeView.enterDigit,
 * then vibrates through vibrate2 and plays the click animation on the pressed key only.
 */
package app.lock;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.R;

public class Key6ClickListener implements View.OnClickListener {
    public final PasswordChangeView panel;

    public Key6ClickListener(PasswordChangeView panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        PasswordChangeView.enterDigit(panel, "6");

        PasswordChangeView.vibrate2(panel);

        Animation anim = AnimationUtils.loadAnimation(panel.context, R.anim.image_click);
        view.startAnimation(anim);
    }
}
