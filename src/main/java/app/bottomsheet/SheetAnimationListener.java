/*
 * Forwards each animation frame's float value to behavior.h through r, skipping frames while h is
 * null.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import x3.h_2;

public class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public SheetAnimationListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes a float animator; an int or object animator would throw
        // ClassCastException here.
        float value = (float) animation.getAnimatedValue();
        h_2 target = behavior.h;
        if (target != null) {
            target.r(value);
        }
    }
}
