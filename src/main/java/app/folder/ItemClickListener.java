/*
 * On click, applies the icon to the stored app view through IconApplier.applyIcon, passes two hex
 * color strings to LauncherHelper.setBarColors, then calls LauncherHelper.goHome.
 */
package app.folder;

import android.view.View;

import app.callback.LauncherHelper;
import app.math.AppIconView;

public class ItemClickListener implements View.OnClickListener {

    public final AppIconView item;

    public ItemClickListener(DefaultDialogCallback folderPopup, AppIconView appIconView) {
        item = appIconView;
    }

    @Override
    public void onClick(View view) {
        IconApplier.applyIcon(item);
        LauncherHelper.setBarColors("00000000", "02000000");
        LauncherHelper.goHome();
    }
}
