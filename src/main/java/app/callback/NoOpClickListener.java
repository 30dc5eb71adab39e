package app.callback;

import android.view.View;

/**
 * A click listener that does nothing.
 */
public class NoOpClickListener implements View.OnClickListener {
    /**
     * Setting this listener makes the view clickable, so taps stop here.
     */
    @Override
    public void onClick(View v) {
    }
}
