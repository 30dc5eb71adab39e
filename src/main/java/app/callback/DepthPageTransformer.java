/*
 * Shrinks and fades each ViewPager page as it leaves the center, with scale floored at 0.65 and
 * alpha at 0.3; pages more than one page away become transparent.
 */
package app.callback;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        if (position < -1) { // [-Infinity,-1)
            view.setAlpha(0);
        } else if (position <= 1) { // [-1,1]
            view.setScaleX(Math.max(0.65f, 1 - Math.abs(position)));
            view.setScaleY(Math.max(0.65f, 1 - Math.abs(position)));
            view.setAlpha(Math.max(0.3f, 1 - Math.abs(position)));
        } else { // (1,+Infinity]
            view.setAlpha(0);
        }
    }
}
