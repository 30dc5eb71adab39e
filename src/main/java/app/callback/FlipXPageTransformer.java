/*
 * Flips ViewPager pages about the X axis in place: the translation cancels the pager's slide, only
 * the page within half a page of center is visible, and the rotation is edge-on where the pages
 * swap.
 */
package app.callback;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FlipXPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setTranslationX(-position * view.getWidth());
        view.setCameraDistance(20000);

        if (position < 0.5 && position > -0.5) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            view.setAlpha(1);
            // At -0.5 this is 180 * 1.5 = 270 degrees, edge-on, which is where visibility
            // switches; at 0 it is 360, a full turn that looks flat.
            view.setRotationX(180 * (1 + (1 - Math.abs(position))));

        } else if (position <= 1) { // (0,1]
            view.setAlpha(1);
            view.setRotationX(-180 * (1 + (1 - Math.abs(position))));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);

        }
    }
}
