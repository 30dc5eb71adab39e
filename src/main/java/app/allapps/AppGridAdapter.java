/*
 * Shows a given list of apps as icon tiles, each an AppIconView built by AppIconFactory in the
 * launcher's icon style. Binding stores the app's name, package and activity as tags on the tile.
 * The static view holder reads these tags back to launch the app through the lock check on a tap,
 * or to open AppActionDialog in grid mode on a long press.
 */
package app.allapps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import java.util.List;

import app.callback.LauncherHelper;
import app.callback.AppEntry;
import app.callback.GridConfig;
import app.math.AppIconView;
import icons.AppIconFactory;
import model.AppInfo;

public class AppGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    public List<AppInfo> apps;
    public final int columns;
    public final GridConfig sizes;

    public AppGridAdapter(List<AppInfo> appsList, GridConfig sizes) {
        context = Launcher.instance;
        this.apps = appsList;
        // Holds the screen width in pixels, not a column count; onCreateViewHolder derives tile
        // margins from it.
        columns = ((Launcher) context).screenWidth;
        this.sizes = sizes;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppGridViewHolder appViewHolder = (AppGridViewHolder) holder;
        // The holder's current adapter position is bounds-checked, so NO_POSITION (-1), or a
        // position past a shrunk list, binds nothing.
        int pos = appViewHolder.getAdapterPosition();

        if (apps != null && pos >= 0 && pos < apps.size()) {
            appViewHolder.appView.setConfiguredApp(apps.get(pos));
            // The app identity travels in tags because the static holder has no adapter reference
            // to look it up.
            appViewHolder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(pos).appName);
            appViewHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(pos).packageName);
            appViewHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(pos).activityName);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppIconView appView = null;
        // Takes 2% of the width. At 1080 px, offset is 21, which gives a (3*21)/2=31 px left
        // margin and a 21 px right margin.
        int offset = (columns * 2) / 100;
        appView = AppIconFactory.createIconView(context, sizes, Launcher.instance.iconStyle);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(sizes.width, sizes.height);
        appView.setLayoutParams(layoutParams);
        // The margins are set on the params object already attached to the view, so they still
        // apply.
        layoutParams.setMargins((3 * offset) / 2, 0, offset, 0);
        return new AppGridViewHolder(appView);
    }

    public static class AppGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public AppIconView appView;

        public AppGridViewHolder(AppIconView itemView) {
            super(itemView);
            this.appView = itemView;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            String name = (String) view.getTag(R.string.TAG_APP_NAME);
            String pkgName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String activityName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);

            LauncherHelper.hideKeyboard();
            // Goes home before the launch request, and the entry is always marked as a non-system
            // app.
            LauncherHelper.goHome();
            AppEntry launchAppStruct = new AppEntry();
            launchAppStruct.label = name;
            launchAppStruct.packageName = pkgName;
            launchAppStruct.activityName = activityName;
            launchAppStruct.systemApp = false;

            LauncherHelper.launchWithLockCheck(launchAppStruct, null);

        }

        @Override
        public boolean onLongClick(View view) {
            String name = (String) view.getTag(R.string.TAG_APP_NAME);
            String pkgName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String activityName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);

            LauncherHelper.hideKeyboard();
            AppActionDialog appActionDialog = new AppActionDialog();
            // Passes the tile view itself so the dialog can snapshot its icon.
            RelativeLayout appActionLayout = appActionDialog.createAppDialog(name, pkgName, activityName, view, "GRID_TYPE");
            LauncherHelper.showView(appActionLayout, "APP_LIST_DIALOG");
            return true;
        }

    }

}
