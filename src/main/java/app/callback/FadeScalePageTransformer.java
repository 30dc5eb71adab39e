package app.callback;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FadeScalePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);
        } else if (position <= 0) { // [-1,0]
            // Use the default slide transition when moving to the left page
            view.setAlpha(1);
            // Views are reused, so the values a page was given on the right side must be reset
            // here.
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) { // (0,1]
            // The right page is held in place while it fades and shrinks. Example: 0.4 gives alpha
            // 0.6 and scale 0.6.
            view.setTranslationX(-position * view.getWidth());
            view.setAlpha(1 - Math.abs(position));
            view.setScaleX(1 - Math.abs(position));
            view.setScaleY(1 - Math.abs(position));
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }

    }
}
