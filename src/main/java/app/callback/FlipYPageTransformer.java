/*
 * Flips ViewPager pages about the Y axis in place, showing only the page within half a page of
 * center; at ±0.5 the rotation is ±270 degrees, so the swap happens edge-on.
 */
package app.callback;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FlipYPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        // Cancels the pager's own horizontal slide, so every page stays at the center and only the
        // rotation shows the change.
        view.setTranslationX(-position * view.getWidth());
        view.setCameraDistance(12000);

        if (position < 0.5 && position > -0.5) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }

        if (position < -1f) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0f);

        } else if (position <= 0) { // [-1,0]
            view.setAlpha(1f);
            view.setRotationY(180f * (1 + (1 - Math.abs(position))));

        } else if (position <= 1) { // (0,1]
            view.setAlpha(1f);
            view.setRotationY(-180f * (1 + (1 - Math.abs(position))));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0f);
        }
    }
}
