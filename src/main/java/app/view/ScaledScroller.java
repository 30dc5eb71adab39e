package app.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A Scroller whose scroll duration is scaled by a factor
 */
public class ScaledScroller extends Scroller {
    // Duration multiplier
    public double durationFactor = 1.0;

    /**
     * Constructor
     *
     * @param context - app context
     * @param interpolator - custom interpolator
     */
    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Start scrolling adjusted by the duration multiplier
     *
     * @param startX   starting x position
     * @param startY   starting y position
     * @param dx       horizontal distance to travel
     * @param dy       vertical distance to travel
     * @param duration duration before scaling
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // A 600 ms scroll with factor 2.0 runs 1200 ms; the product is truncated to int, so factor
        // 0 makes scrolls instant.
        super.startScroll(startX, startY, dx, dy,
                (int) (duration * durationFactor));
    }
}
