/*
 * Shows the section letter overlay while a finger is down on the sliding layout and hides it when
 * that finger or a second pointer lifts. Every event is then passed to the fragment's gesture
 * detector. Returning true keeps the rest of the gesture coming to this listener.
 */
package app.tiles;

import android.view.MotionEvent;
import android.view.View;

public class SearchTouchListener implements View.OnTouchListener {
    private final AppBindingFragment owner;

    public SearchTouchListener(AppBindingFragment fragment) { owner = fragment; }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (MotionEvent.ACTION_UP == motionEvent.getAction()) {

            if (owner.sectionOverlay != null) {
                owner.sectionOverlay.setVisibility(View.INVISIBLE);
            }
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

            if (owner.sectionOverlay != null) {
                owner.sectionOverlay.setVisibility(View.VISIBLE);
            }
        }

        if (MotionEvent.ACTION_POINTER_UP == motionEvent.getAction()) {

            if (owner.sectionOverlay != null) {
                owner.sectionOverlay.setVisibility(View.INVISIBLE);
            }

        }
        owner.gestureDetector.onTouchEvent(motionEvent);
        return true;
    }

}
