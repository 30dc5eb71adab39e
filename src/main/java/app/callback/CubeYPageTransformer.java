package app.callback;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CubeYPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // A large camera distance keeps the Y rotation from looking strongly distorted by
        // perspective.
        page.setCameraDistance(20000);
        if (position < -1){ // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 0){ // [-1,0]
            page.setAlpha(1);
            // Each page pivots on the edge it shares with its neighbour. Example: position -0.5
            // turns 45 degrees about the right edge.
            page.setPivotX(page.getWidth());
            page.setRotationY(90 * Math.abs(position));

        } else if (position <= 1){ // (0,1]
            page.setAlpha(1);
            page.setPivotX(0);
            page.setRotationY(-90 * Math.abs(position));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);

        }
    }
}
