package app.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager whose paging can be disabled and whose scroll duration can be scaled.
 */
public class ScrollablePager extends ViewPager {

    // Scroller applying the duration multiplier
    public ScaledScroller scroller = null;

    // Allow or disallow scrolling
    public boolean pagingEnabled = true;

    public ScrollablePager(Context context) {
        super(context);

        // Reflection on the pager's fields "mScroller" and "sInterpolator"; any failure is
        // swallowed, leaving scroller null and the default duration in effect.
        try {
            // Replace the pager's private scroller with one that scales the duration,
            // keeping the pager's own interpolator
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);

            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            // get(null) reads sInterpolator as a static field.
            scroller = new ScaledScroller(getContext(), (Interpolator) interpolatorField.get(null));
            field.set(this, scroller);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false while disabled lets child views receive the touches instead of the
        // pager.
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, swipes are not consumed, so the pager never pages by touch.
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        }

        return false;
    }

    /**
     * Sets the enabling state of paging
     *
     * @param pagingEnabled - true to enable paging; otherwise false
     */
    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    /**
     * Sets the duration multiplier
     *
     * @param multiplier double
     */
    public void setScrollDurationFactor(double multiplier) {
        // Needs the scroller installed by the constructor's reflection; otherwise scroller is null
        // here.
        scroller.durationFactor = multiplier;
    }
}
