package app.lock;

import android.widget.EditText;

import app.callback.LauncherHelper;
import app.callback.SwipeCallback;
import app.view2.BaseScreen;

public class SecurityAnswerView extends BaseScreen implements SwipeCallback {
    public int minLength;
    public EditText answerField;

    @Override
    public boolean isLeftEnabled() {
        LauncherHelper.goHome();
        return false;
    }

    /**
     * Right swipe is always refused on this screen.
     */
    @Override
    public boolean isRightEnabled() {
        return false;
    }
}
