/*
 * Removes one app from an open folder when the remove row of its long-press dialog is tapped. With
 * a single app left, the folder tile becomes that app's plain icon and the folder closes. With
 * more, the app leaves the shared list and its TAB_APP_FOLDER row is deleted.
 */
package app.folder;

import android.view.View;
import android.view.ViewGroup;

import com.lwsipl.coollauncher.Launcher;

import app.database.AppDatabaseHelper;
import app.math.AppIconView;
import model.AppInfo;

public class RemoveAppClickListener implements View.OnClickListener{
    public final FolderPopup folderView;
    public final AppIconView app;
    public final AppIconView folderIcon;

    public RemoveAppClickListener(FolderPopup folderView, AppIconView app, AppIconView folderIcon) {
        this.folderView = folderView;
        this.app = app;
        this.folderIcon = folderIcon;
    }

    @Override
    public void onClick(View v) {
        // A folder of one becomes that app's icon: the app's info takes tile type ICON and the
        // folder view's icon number, is saved, then shown on the former folder tile; an empty list
        // matches neither branch.
        if(folderView.apps.size()==1){
            AppIconView de=app;
            AppIconView view = folderIcon;
            AppInfo newInfo = de.getConfiguredApp();
            newInfo.tileType = "ICON";
            newInfo.iconNo = view.getIconNum();
            // Saved while folderId still holds the old folder id; only afterwards is it cleared on
            // the in-memory copy.
            AppDatabaseHelper.instance.updateApp(newInfo, newInfo.folderId);
            newInfo.folderId = null;
            view.setConfiguredApp(newInfo);
            ViewGroup rl = Launcher.instance.viewPager;
            if (rl != null) {
                rl.setVisibility(View.VISIBLE);
            }
            folderView.closeFolder();
        }
        else if(folderView.apps.size()>1){
            // Removes the app from the list the adapter also holds, then gives the folder icon the
            // shorter list and reloads it.
            folderView.apps.remove(app.getConfiguredApp());
            folderIcon.getConfiguredApp().children = folderView.apps;
            folderIcon.loadIcon();

            // The row is matched by the app's iconNo as SEQ_NO together with its folder id.
            AppDatabaseHelper.instance.database.execSQL("delete from TAB_APP_FOLDER where SEQ_NO  = ? AND FOLDER_ID = ?",
                    new Object[]{app.getConfiguredApp().iconNo, String.valueOf(app.getConfiguredApp().folderId)});
            folderView.adapter.notifyDataSetChanged();
            folderView.removeOverlay();
        }
    }
}
