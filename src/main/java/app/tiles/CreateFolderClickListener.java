/*
 * Turns a single app tile into a folder that holds that app. A fresh folder id links two records:
 * the tile's own TAB_APP_INFO row, rewritten as a folder, and a new TAB_APP_FOLDER row for the
 * moved app. The launcher then returns home.
 */
package app.tiles;

import android.content.ContentValues;
import android.view.View;

import app.callback.LauncherHelper;
import app.database.AppDatabaseHelper;
import app.math.AppIconView;
import model.AppInfo;

import java.util.ArrayList;
import java.util.UUID;

public class CreateFolderClickListener implements View.OnClickListener {
    public final AppIconView appInfo;

    public CreateFolderClickListener(AppTileFactory appTileFactory, AppIconView appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View v) {
        AppIconView tfi = appInfo;
        // The same random id goes into both the tile row and the child row, which ties them
        // together.
        String folderId = UUID.randomUUID().toString();
        AppInfo cp0 = new AppInfo();
        cp0.iconNo = 0;
        cp0.folderId = folderId;
        // These reads happen before the configured entry is rewritten as a folder below.
        cp0.appName = tfi.getAppName();
        cp0.packageName = tfi.getPkgName();
        cp0.activityName = tfi.getActivityName();
        cp0.tileType = "ICON";

        ArrayList<AppInfo> app0List = new ArrayList<>();
        app0List.add(cp0);

        // The existing configured entry is changed in place and stored back, so it keeps its
        // iconNo, which keys the database update.
        AppInfo cp1 = tfi.getConfiguredApp();
        cp1.tileType = "FOLDER";
        cp1.appName = "Folder";
        // A folder entry stores empty package and activity names.
        cp1.packageName = "";
        cp1.activityName = "";
        cp1.folderId = folderId;
        cp1.children = app0List;
        tfi.setConfiguredApp(cp1);
        //save folder
        AppDatabaseHelper db = AppDatabaseHelper.instance;
        AppInfo configuredApp = tfi.getConfiguredApp();
        ContentValues values = new ContentValues();
        values.put("APP_NAME", configuredApp.appName);
        values.put("PACKAGE_NAME", configuredApp.packageName);
        values.put("COL_ACTIVITY_NAME", configuredApp.activityName);
        values.put("TILE_TYPE", configuredApp.tileType);
        values.put("FOLDER_ID", configuredApp.folderId);
        // Matches the tile's row by ICON_NO. If no row matches, nothing is updated, but the folder
        // insert below still runs.
        db.database.update("TAB_APP_INFO", values,
                new StringBuilder("ICON_NO=").append(configuredApp.iconNo).toString(), null);
        ContentValues folderValues = new ContentValues();
        folderValues.put("FOLDER_ID", cp0.folderId);
        // Sequence 0 makes the moved app the folder's first and only child.
        folderValues.put("SEQ_NO", Long.valueOf(0L));
        folderValues.put("APP_NAME", cp0.appName);
        folderValues.put("PACKAGE_NAME", cp0.packageName);
        folderValues.put("COL_ACTIVITY_NAME", cp0.activityName);
        db.database.insert("TAB_APP_FOLDER", null, folderValues);
        LauncherHelper.goHome();
    }
}
