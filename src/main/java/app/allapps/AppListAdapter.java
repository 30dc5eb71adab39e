/*
 * Adapter for one section's apps, shown either as grid tiles or as full-width list rows depending
 * on the listType fixed at construction. It owns its app list, which starts empty and is refilled
 * through setApps each time SectionAdapter binds a section. Binding and clicks work as in the grid
 * adapter: the app identity travels in view tags, a tap launches through the lock check, and a
 * long press opens AppActionDialog with this adapter's listType.
 */
package app.allapps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.LauncherHelper;
import app.callback.AppEntry;
import app.callback.GridConfig;
import app.math.AppIconView;
import icons.AppIconFactory;
import model.AppInfo;

public class AppListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<AppInfo> apps;

    public final int columns;
    public final String listType;
    public final GridConfig sizes;

    public AppListAdapter(String listType, GridConfig sizes) {
        context = Launcher.instance;
        // Screen width in pixels; list rows use it as their width.
        columns = ((Launcher) context).screenWidth;
        this.listType = listType;
        this.sizes = sizes;
        // The list is final and only changed in place by setApps.
        apps = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        int pos = appViewHolder.getAdapterPosition();

        // Skips binding when the holder's position is -1 or past the end of the current list.
        if (apps != null && pos >= 0 && pos < apps.size()) {
            appViewHolder.appView.setConfiguredApp(apps.get(pos));
            appViewHolder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(pos).appName);
            appViewHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(pos).packageName);
            appViewHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(pos).activityName);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppIconView appView = AppIconFactory.createIconView(context, sizes, Launcher.instance.iconStyle);
        // The icon view receives the same mode string that the adapter uses for sizing below.
        appView.setListType(listType);
        RelativeLayout.LayoutParams layoutParams;
        // Grid tiles take the configured width and height. Any other mode gives a row as wide as
        // the screen with half the padding above and below; for example, padding 20 gives 10 px on
        // each side.
        if (listType.equals("GRID_TYPE")) {
            layoutParams = new RelativeLayout.LayoutParams(sizes.width, sizes.height);

        } else {
            layoutParams = new RelativeLayout.LayoutParams(columns, sizes.height);
            int margin = sizes.padding / 2;
            layoutParams.setMargins(0, margin, 0, margin);
        }
        appView.setLayoutParams(layoutParams);
        return new AppViewHolder(appView);
    }

    /**
     * Copies the given items into the owned list, so a null argument throws from addAll, then
     * reports positions 0 to size-1 as changed.
     */
    public void setApps(List<AppInfo> items) {
        this.apps.clear();
        this.apps.addAll(items);
        int itemCount = this.apps.size();
        notifyItemRangeChanged(0, itemCount);
    }

    /**
     * This class is non-static so onLongClick can read the adapter's listType.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public AppIconView appView;

        public AppViewHolder(View itemView) {
            super(itemView);
            appView = (AppIconView) itemView;
            itemView.setOnLongClickListener(this);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {

            String name = (String) view.getTag(R.string.TAG_APP_NAME);
            String pkgName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String activityName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);

            LauncherHelper.hideKeyboard();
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
            // The dialog shows the icon snapshot only when listType is GRID_TYPE.
            RelativeLayout appActionLayout = appActionDialog.createAppDialog(name, pkgName, activityName, view, listType);
            LauncherHelper.showView(appActionLayout, "APP_LIST_DIALOG");
            return true;
        }
    }
}
