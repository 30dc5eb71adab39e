package app.callback;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The page is held in place while it shrinks and spins. Only a page within half a page of the
 * centre is shown.
 */
public class RotatingPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        // Cancels the pager's horizontal scroll, so the page stays centred.
        view.setTranslationX(-position * view.getWidth());

        // Setting pagers visibility to gone when it is not in middle position
        if (Math.abs(position) <= 0.5) {
            view.setVisibility(View.VISIBLE);
            // Example: position 0.25 gives scale 0.75 and rotation -90. At 0.5 the page is at half
            // size, turned 180.
            view.setScaleX(1 - Math.abs(position));
            view.setScaleY(1 - Math.abs(position));
        } else if (Math.abs(position) > 0.5) {
            view.setVisibility(View.GONE);
        }

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            view.setAlpha(1);
            view.setRotation(360 * Math.abs(position));
        } else if (position <= 1) { // (0,1]
            view.setAlpha(1);
            view.setRotation(-360 * Math.abs(position));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
