/*
 * Turns raw touches into long-press and vertical swipe callbacks. onTouch first hands each event
 * to onTouchPreview, then to a GestureDetector whose inner listener reports long presses and
 * flings through the outer class's hook methods. Subclasses supply onTouchPreview, onLongPressed
 * and onSwipeDown, since the base versions throw; onSwipeUp does nothing by default.
 */
package app.callback;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public GestureTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    public boolean onTouch(final View v, final MotionEvent event) {
        onTouchPreview(v, event);
        // Returns true when the detector handled the event; because onDown returns true, the down
        // event is consumed and the view keeps getting the rest of the gesture.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
        }
        return false;
    }

    // Must be overridden by subclasses.
    public void onTouchPreview(View v, MotionEvent evt) {
        throw new NullPointerException();
    }

    // Must be overridden by subclasses.
    public void onLongPressed() {
        throw new NullPointerException();
    }

    public void onSwipeUp() {
    }

    // Must be overridden by subclasses.
    public void onSwipeDown() {
        throw new NullPointerException();
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Both limits are raw values, pixels and pixels per second, and a fling must exceed 100 on
         * its dominant axis for both distance and speed.
         */
        private static final int SWIPE_DISTANCE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            onLongPressed();
            super.onLongPress(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float distanceY = e2.getY() - e1.getY();
                float distanceX = e2.getX() - e1.getX();
                // The dominant axis decides the gesture: dx=150, dy=40 is horizontal and only
                // consumed, while dx=40, dy=-150 at speed over 100 is a swipe up, since screen Y
                // grows downward.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    // Horizontal swipes are consumed without any action.
                    if (Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        result = true;
                    }
                } else if (Math.abs(distanceY) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceY > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                    result = true;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return result;
        }
    }

}
