/*
 * Both swipe checks call LauncherHelper.goHome before answering; left reports false and right
 * reports true.
 */
package app.folder;

import app.callback.LauncherHelper;
import app.callback.SwipeCallback;

public class DefaultDialogCallback implements SwipeCallback {

    @Override
    public boolean isLeftEnabled() {
        LauncherHelper.goHome();
        return false;
    }

    @Override
    public boolean isRightEnabled() {
        LauncherHelper.goHome();
        return true;
    }
}
