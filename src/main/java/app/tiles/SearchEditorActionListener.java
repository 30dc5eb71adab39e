/*
 * Consumes the keyboard's search action by reporting it handled, and leaves every other action to
 * default handling; the fragment passed in is not kept.
 */
package app.tiles;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public SearchEditorActionListener(AppBindingFragment fragment) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            return true;
        }
        return false;
    }

}
