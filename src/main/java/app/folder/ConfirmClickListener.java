/*
 * On click, calls LauncherHelper.goHome and then passes two hex color strings to
 * LauncherHelper.setBarColors.
 */
package app.folder;

import android.view.View;

import app.callback.LauncherHelper;

public class ConfirmClickListener implements View.OnClickListener {

    public ConfirmClickListener(DefaultDialogCallback folderPopup) {
    }

    @Override
    public void onClick(View view) {
        LauncherHelper.goHome();
        LauncherHelper.setBarColors("00000000", "02000000");
    }
}
