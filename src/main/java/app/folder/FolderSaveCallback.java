/*
 * Saves the apps chosen for a folder and then reopens it. saveFolderApps stamps each app in
 * selectedApps with the folder's id and calls deleteFolder for that id. It writes one
 * TAB_APP_FOLDER row per app in a single multi-row INSERT, stores the list as the folder app's
 * children, reloads its icon and shows a fresh folder view. With nothing selected it only calls
 * IconApplier.applyIcon on the folder. Both fields must be set before any call, since they are
 * used without null checks.
 */
package app.folder;

import android.database.DatabaseUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;

import app.callback.LauncherHelper;
import app.callback.SwipeCallback;
import app.database.AppDatabaseHelper;
import app.math.AppIconView;
import model.AppInfo;

public class FolderSaveCallback implements SwipeCallback {

    public Map<String, AppInfo> selectedApps;
    public AppIconView folder;

    /**
     * Saves, goes home and reports false; isRightEnabled saves without going home and reports
     * true.
     */
    @Override
    public boolean isLeftEnabled() {
        saveFolderApps();
        LauncherHelper.goHome();
        return false;
    }

    @Override
    public boolean isRightEnabled() {
        saveFolderApps();
        return true;
    }


    public void saveFolderApps() {
        ArrayList<AppInfo> listAppFolderTable = new ArrayList<>();
        // Each AppInfo is changed in place, so the objects in selectedApps carry the new folderId
        // afterward.
        for (AppInfo appInfo : selectedApps.values()) {
            appInfo.folderId = folder.getFolderId();
            listAppFolderTable.add(appInfo);
        }

        // An empty selection skips the database entirely, so the folder's existing rows are not
        // touched.
        if (listAppFolderTable.size() > 0) {
            AppIconView appIcon = folder;

            AppDatabaseHelper manager = AppDatabaseHelper.instance;
            // deleteFolder runs before the INSERT, with the same folder id every new row is
            // stamped with.
            manager.deleteFolder(appIcon.getFolderId());
            StringBuilder query = new StringBuilder();
            StringBuilder values = new StringBuilder();
            for (int i = 0; i < listAppFolderTable.size(); i++) {
                // sqlEscapeString wraps each value in single quotes and doubles any quote inside
                // it, so Tom's becomes 'Tom''s' in the statement.
                String folderId = DatabaseUtils.sqlEscapeString(listAppFolderTable.get(i).folderId);
                String appName = DatabaseUtils.sqlEscapeString(listAppFolderTable.get(i).appName);
                String packageName = DatabaseUtils.sqlEscapeString(listAppFolderTable.get(i).packageName);
                String className = DatabaseUtils.sqlEscapeString(listAppFolderTable.get(i).activityName);
                // Each tuple is (folderId,index,appName,packageName,activityName); tuples are
                // joined by a comma and newline and only the last ends with a semicolon, e.g. two
                // apps give (...,0,...),\n(...,1,...);
                values.append("(");
                values.append(folderId);
                values.append(",");
                // SEQ_NO is the index in the map's iteration order; the app keeps it as its number,
                // which RemoveAppClickListener deletes the row by.
                listAppFolderTable.get(i).iconNo = i;
                values.append(i);
                values.append(",");
                values.append(appName);
                values.append(",");
                values.append(packageName);
                values.append(",");
                values.append(className);
                values.append(")");
                if (i == (listAppFolderTable.size() - 1)) {
                    values.append(";");
                } else {
                    values.append(",\n");
                }
            }
            query.append("INSERT INTO ").append("TAB_APP_FOLDER").append("(").append("FOLDER_ID");
            query.append(",").append("SEQ_NO").append(",").append("APP_NAME");
            query.append(",").append("PACKAGE_NAME").append(",").append("COL_ACTIVITY_NAME");
            query.append(") VALUES ").append(values);
            // The whole selection goes in one execSQL call, so the column list above must match
            // the tuple order built in the loop.
            manager.database.execSQL(query.toString());
            // Set before loadIcon and createFolderView so both run with the saved list.
            appIcon.getConfiguredApp().children = listAppFolderTable;
            appIcon.loadIcon();

            // A new FolderPopup builds the view on each save, shown under the DIALOG_FOLDER_LIST
            // tag.
            FolderPopup folderPopup = new FolderPopup();
            View view = folderPopup.createFolderView(appIcon);
            LauncherHelper.showView(view, "DIALOG_FOLDER_LIST");
        } else {
            IconApplier.applyIcon(folder);
        }
    }
}
