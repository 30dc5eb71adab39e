/*
 * Turns drags into side index scrolling: each scroll delta is subtracted from the fragment's
 * stored touch point, and scrollToSection runs only while both coordinates are non-negative.
 */
package app.tiles;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SideIndexScrollListener extends GestureDetector.SimpleOnGestureListener {
    private final AppBindingFragment owner;

    public SideIndexScrollListener(AppBindingFragment fragment) { owner = fragment; }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float x, float y) {

        AppBindingFragment fragment = owner;
        fragment.touchX -= x;
        fragment.touchY -= y;
        if ((fragment.touchX >= 0) && (fragment.touchY >= 0)) {

            AppBindingFragment.scrollToSection(fragment);
        }
        return super.onScroll(e1, e2, x, y);
    }

    /**
     * Returning true from onDown lets the detector go on to report the scrolls that follow.
     */
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
