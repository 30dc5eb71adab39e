/*
 * Click listener that dismisses a folder's long-press overlay by delegating to the FolderPopup it
 * was built with.
 */
package app.folder;

import android.view.View;

public class FolderCloseListener implements View.OnClickListener {
    public final FolderPopup folderView;

    public FolderCloseListener(FolderPopup folderView) {
        this.folderView = folderView;
    }

    @Override
    public void onClick(View v) {
        folderView.removeOverlay();
    }
}
