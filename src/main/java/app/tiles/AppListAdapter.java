/*
 * Adapts the app list to recycler rows built from configured icon views, and turns a tap on a row
 * into a choice. With an icon holder the app is saved to that holder; without one, the mode string
 * picks which default-app preference pair to write. The fragment and the search watcher swap the
 * apps field and then call setAdapter again, so rows index into whichever list is currently held.
 * Each bound row carries its position and app details as view tags, which the click handler reads
 * back.
 */
package app.tiles;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import java.util.List;

import app.callback.GridConfig;
import app.callback.LauncherHelper;
import app.callback.ServiceLocator;
import icons.AppIconFactory;
import app.math.AppIconView;
import model.AppInfo;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    public final Context context;
    public final int screenWidth;
    public final String listType;
    /**
     * Replaced from outside to switch between the full and the filtered list; getItemCount reads
     * its size directly.
     */
    public List<AppInfo> apps;
    public final GridConfig gridConfig;
    /**
     * When set, a tap binds the chosen app to it; when null, mode decides what is stored.
     */
    public AppIconView itemHolder;
    public String mode;

    public AppListAdapter(Context context, Activity activity, List<AppInfo> apps, int screenWidth, String listType, GridConfig gridConfig, AppIconView itemHolder, String mode) {
            this.context = context;
            this.apps = apps;
            this.screenWidth = screenWidth;
            this.listType = listType;
            this.gridConfig=gridConfig;
            this.itemHolder=itemHolder;
            this.mode=mode;
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            AppViewHolder appViewHolder = holder;
            // The holder's adapter position is used instead of the passed one, and a stale or
            // out-of-range position leaves the row unbound.
            int pos = appViewHolder.getAdapterPosition();
            if (apps == null || pos < 0 || pos >= apps.size()) {
                return;
            }
            appViewHolder.icon.setConfiguredApp(apps.get(pos));
            // onClick looks the app up through this position tag, so it has to be written on each
            // bind.
            appViewHolder.itemView.setTag(R.string.TAG_POSITION, pos);
            appViewHolder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(pos).appName);
            appViewHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(pos).packageName);
            appViewHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(pos).activityName);

        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Horizontal margin is 4 percent of the screen width; e.g. 1080 px gives 43.
            int apppading=(screenWidth*4)/100;

            AppIconView launcherIcon = AppIconFactory.createIconView(context, gridConfig, Launcher.instance.iconStyle);
            launcherIcon.setListType(listType);
            RelativeLayout.LayoutParams params;

            // Grid cells use the configured cell size with a sixth of the margin above and below
            // (43 / 6 = 7); list rows span the screen width at the cell height, with no vertical
            // margin.
            if(listType.equals("GRID_TYPE")) {
               params= new RelativeLayout.LayoutParams(gridConfig.width, gridConfig.height);

                params.setMargins(apppading, apppading/6, apppading, apppading/6);
           }else{
               params = new RelativeLayout.LayoutParams(screenWidth, gridConfig.height);
               params.setMargins(apppading, 0, apppading, 0);
            }
            launcherIcon.setLayoutParams(params);

            return new AppViewHolder(launcherIcon);


        }

        public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public AppIconView icon;

            public AppViewHolder(AppIconView icon) {
                super(icon);
                this.icon = icon;

                // The holder listens to clicks on its own icon view, and the icon view is the
                // row's itemView.
                icon.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

                // The position comes from the tag written at bind time and indexes the list held
                // then.
                int position = (int) v.getTag (R.string.TAG_POSITION);
                if(itemHolder!=null) {
                    // If saving or navigating throws, the exception is caught and ignored, and the
                    // steps after it, including the toast, are skipped.
                    try {
                        LauncherHelper.saveIconApp(apps.get(position), itemHolder);
                        LauncherHelper.hideKeyboard();
                        LauncherHelper.goHome();
                        Toast.makeText(context, v.getTag (R.string.TAG_APP_NAME) + " " + context.getResources().getString(R.string.changedAppMsg), Toast.LENGTH_SHORT).show();
                    }catch (Exception e){

                    }
                }else if(mode!=null) {
                            // Each known mode sets its changed flag and stores the chosen app's
                            // activity package name; an unknown mode stores nothing but still
                            // hides the keyboard and goes home.
                            switch (mode) {
                                case "MEMORY":
                                    ServiceLocator.getPreferences().putBoolean2(R.string.pref_key__is_default_memory_changed, true);
                                    ServiceLocator.getPreferences().putString2(R.string.pref_key__default_memory_activity_pkg, apps.get(position).getActivityPackageName());

                                    break;
                                case "MAP":
                                    ServiceLocator.getPreferences().putBoolean2(R.string.pref_key__is_default_map_changed, true);
                                    ServiceLocator.getPreferences().putString2(R.string.pref_key__default_map_activity_pkg, apps.get(position).getActivityPackageName());
                                    break;
                                case "CLOCK":
                                    ServiceLocator.getPreferences().putBoolean2(R.string.pref_key__is_default_clock_changed, true);
                                    ServiceLocator.getPreferences().putString2(R.string.pref_key__default_clock_activity_pkg, apps.get(position).getActivityPackageName());
                                    break;

                                case "BATTERY":
                                    ServiceLocator.getPreferences().putBoolean2(R.string.pref_key__is_default_battery_changed, true);
                                    ServiceLocator.getPreferences().putString2(R.string.pref_key__default_battery_activity_pkg, apps.get(position).getActivityPackageName());
                                    break;
                                case "CALENDER":
                                    ServiceLocator.getPreferences().putBoolean2(R.string.pref_key__is_default_calender_changed, true);
                                    ServiceLocator.getPreferences().putString2(R.string.pref_key__default_calender_activity_pkg, apps.get(position).getActivityPackageName());
                                    break;
                                case "BRIGHTNESS":
                                    ServiceLocator.getPreferences().putBoolean2(R.string.pref_key__is_default_brightness_changed, true);
                                    ServiceLocator.getPreferences().putString2(R.string.pref_key__default_brightness_activity_pkg, apps.get(position).getActivityPackageName());
                                    break;
                            }
                            LauncherHelper.hideKeyboard();
                            LauncherHelper.goHome();
                        }

                    }

        }
    }
