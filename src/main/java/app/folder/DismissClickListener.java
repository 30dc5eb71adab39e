/*
 * Handles a click only by calling LauncherHelper.goHome; the clicked view is not used.
 */
package app.folder;

import android.view.View;

import app.callback.LauncherHelper;

public class DismissClickListener implements View.OnClickListener {

    public DismissClickListener(DefaultDialogCallback folderPopup) {
    }

    @Override
    public void onClick(View view) {
        LauncherHelper.goHome();
    }
}
