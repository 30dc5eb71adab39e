/*
 * Saves the folder selection on click by calling saveFolderApps directly, without the goHome step
 * that isLeftEnabled adds.
 */
package app.folder;

import android.view.View;

public class FolderSaveClickListener implements View.OnClickListener {

    public final FolderSaveCallback folderSaveCallback;

    public FolderSaveClickListener(FolderSaveCallback saveCallback) {
        folderSaveCallback = saveCallback;
    }

    @Override
    public void onClick(View view) {
        folderSaveCallback.saveFolderApps();
    }
}
