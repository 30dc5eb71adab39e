/*
 * Handles a tap on one keypad icon of a PasswordChangeView by entering the digit "3", triggering
 * the host's vibration feedback and playing the image_click animation on the tapped view.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lwsipl.coollauncher.R;

public class FirstIconClickListener implements View.OnClickListener{
    public final PasswordChangeView host;

    public FirstIconClickListener(PasswordChangeView host){
        this.host=host;
    }

    @Override
    public void onClick(View v) {
        PasswordChangeView.enterDigit(host,"3");
        PasswordChangeView.vibrate2(host);
        v.startAnimation(AnimationUtils.loadAnimation(host.context, R.anim.image_click));
    }
}
