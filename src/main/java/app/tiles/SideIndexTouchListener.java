/*
 * Stores each touch on the side index as the fragment's touch point and jumps the list to the
 * section under it; returning false leaves the event unconsumed.
 */
package app.tiles;

import android.view.MotionEvent;
import android.view.View;

public class SideIndexTouchListener implements  View.OnTouchListener{
    private final AppBindingFragment owner;

    public SideIndexTouchListener(AppBindingFragment fragment) { owner = fragment; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppBindingFragment fragment = owner;
        fragment.touchX = event.getX();
        fragment.touchY = event.getY();
        AppBindingFragment.scrollToSection(fragment);
        return false;
    }

}
