/*
 * Shows a list of every launchable activity with a lock flag per entry, and stores the locked ones
 * in the TAB_LOCKED_APPS table. buildView builds a themed header (back arrow, title, options
 * icon), a separator and a single-column RecyclerView. It then starts LoadAppsTask. That task's
 * onPreExecute gives originalApps a fresh list, doInBackground fills and sorts it from the package
 * manager, and onPostExecute binds it to an AppListAdapter. Both swipe callbacks call
 * saveLockedApps when SharedState.lockedAppsChanged is set, then leave the screen.
 */
package app.lock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.GridConfig;
import app.callback.LauncherHelper;
import app.callback.ServiceLocator;
import app.callback.SharedState;
import app.callback.SwipeCallback;
import app.database.AppDatabaseHelper;
import app.launcher.listeners.TextResourceHelper;
import app.view2.BaseScreen;
import app.view2.PatternView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import model.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class LockedAppsFragment extends BaseScreen implements SwipeCallback {
    /**
     * The one list shared by LoadAppsTask (which fills it), the adapter (which shows it) and
     * saveLockedApps (which reads each entry's locked flag).
     */
    public ArrayList<AppInfo> originalApps;
    public RecyclerView recyclerView;
    /**
     * When non-null and attached to parentView, the next isRightEnabled call removes this overlay
     * instead of leaving the screen.
     */
    public RelativeLayout overlayRoot;
    public GridConfig config;
    public RelativeLayout parentView;
    public LockedAppsFragment(){
    }

    /**
     * Two stages. If the overlay is attached, it is removed, the bar colours are reset to white
     * and true is returned. Otherwise any pending lock changes are saved, the launcher goes back,
     * and false is returned.
     */
    @Override
    public boolean isRightEnabled() {
        if (overlayRoot != null && overlayRoot.getParent() == parentView) {
            parentView.removeView(overlayRoot);
            overlayRoot = null;
            LauncherHelper.setBarColors("ffffff","ffffff");
            return true;
        }

        // The flag is cleared before saving, so a later call does not save the same changes a
        // second time.
        if (SharedState.lockedAppsChanged) {
            SharedState.lockedAppsChanged = false;
            saveLockedApps();
            Launcher.instance.goBack();
        }
        return false;
    }

    /**
     * Saves pending lock changes and goes home when something changed; in every case it returns
     * true.
     */
    @Override
    public boolean isLeftEnabled() {
        if (SharedState.lockedAppsChanged) {
            SharedState.lockedAppsChanged = false;
            saveLockedApps();
            LauncherHelper.goHome();
        }
        return true;
    }

    public View buildView() {
        initTheme();


        String fontFile = prefs.getIconShapeColor();
        int iconSize = prefs.getIconBaseWidthPer();
        int appTextSize = prefs.getIconBaseHeightPer();
        int resWidth = Launcher.instance.screenWidth;
        // Both preference values are percentages of screen width. For example, with width 1080 and
        // 15, the icon size is 15*1080/100 = 162 px.
        iconSize=(iconSize*resWidth)/100;
        appTextSize=(resWidth*appTextSize)/100;
        int topPadding=0;
        topPadding += prefs.getInt2(R.string.pref_key__icon_shape_width_per, 100);
        int[] rippleColor = {15};
        config = new GridConfig();
        config.width = iconSize;
        config.height = iconSize;
        config.padding = (margin);
        config.outerWidthPercent=90;
        config.outerHeightPercent=90;
        config.innerWidthPercent = ServiceLocator.getPreferences().getIconImageWidthPer();
        config.innerHeightPercent = ServiceLocator.getPreferences().getIconImageHeightPer();

        config.fontStyle=(fontStyle);
        config.typeface=(typeface);

        config.borderColor=(fontFile);
        config.labelVisible=(true);
        config.x=(0);
        config.y=(0);
        config.labelPercent=(0);
        config.rules=(rippleColor);
        config.clickable =(true);
        config.longClickable=(false);
        config.textColor=(textColorHex);


        // ---- ROOT RELATIVE LAYOUT ----



        parentView = new RelativeLayout(Launcher.instance);
        // parentView copies rootLayout's layout params and lives inside rootLayout, which is the
        // view buildView returns.
        parentView.setLayoutParams(rootLayout.getLayoutParams());
        rootLayout.addView(parentView);

        // Registers this screen as the launcher's swipeCallback, the SwipeCallback whose
        // isRightEnabled/isLeftEnabled are defined above.
        Launcher.instance.swipeCallback=this;

        LinearLayout ll = new LinearLayout(Launcher.instance);
        RelativeLayout.LayoutParams compress_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ll.setLayoutParams(compress_params);
        ll.setBackgroundColor(Color.parseColor("#" + headerColorHex));
        ll.setOrientation(LinearLayout.VERTICAL);
        parentView.addView(ll);

        // ---- HEADER PATTERN VIEW ----

        int headerHeight = Launcher.instance.screenWidth / 6;

        LinearLayout patternLayout = new PatternView(Launcher.instance,Launcher.instance.screenWidth,headerHeight,themeColorHex,prefs);

        patternLayout.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth,headerHeight));
        patternLayout.setOrientation(LinearLayout.HORIZONTAL);
        patternLayout.setBackgroundColor(Color.parseColor("#"+headerColorHex));
        ll.addView(patternLayout);

        // ---- BACK ARROW IMAGE ----
        int imgSize = headerHeight;
        // The back icon is a header-height square padded by a quarter on each side, so 180 px
        // gives 45 px padding and a 90 px image area.
        int imgPadding = imgSize / 4;

        ImageView ivBack = new ImageView(Launcher.instance);
        ivBack.setLayoutParams(new LinearLayout.LayoutParams(
                imgSize, imgSize));
        ivBack.setPadding(imgPadding, imgPadding, imgPadding, imgPadding);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setColorFilter(Color.parseColor("#"+dividerColorHex));
        patternLayout.addView(ivBack);
        ivBack.setOnClickListener(new SettingsCloseListener(this));

        // ---- HEADER TEXT ----

        TextView tv = new TextView(Launcher.instance);
        // The title asks for screenWidth minus a twelfth (1080 gives 990) with weight 1, and
        // leaves a right margin of one header height.
        LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(
                Launcher.instance.screenWidth-(Launcher.instance.screenWidth/12), headerHeight, 1);
        tv_params.setMargins(0, 0, headerHeight, 0);
        tv.setLayoutParams(tv_params);
        TextResourceHelper.setTextFromResource(context, R.string.locked_app,tv);
        LauncherHelper.styleText(
                tv, 18, fontStyle, textColorHex, typeface, Typeface.BOLD);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        patternLayout.addView(tv);

        // ---- OPTIONS IMAGE ----
        int optionsIconSize = headerHeight;
        int optionsImgPadding = imgSize / 4;

        ImageView optionsImage = new ImageView(Launcher.instance);
        optionsImage.setLayoutParams(new LinearLayout.LayoutParams(
                optionsIconSize, optionsIconSize));
        optionsImage.setPadding(optionsImgPadding, optionsImgPadding, optionsImgPadding, optionsImgPadding);
        optionsImage.setImageResource(R.drawable.dots_vertical);
        optionsImage.setColorFilter(Color.parseColor("#" + dividerColorHex));
        patternLayout.addView(optionsImage);
        // The options icon's click goes to a ShowChangePasswordListener bound to this screen.
        optionsImage.setOnClickListener(new ShowChangePasswordListener(this));

        // ---- TOP SEPARATOR ----

        RelativeLayout rlSeparator = new RelativeLayout(Launcher.instance);
        RelativeLayout.LayoutParams sep_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        rlSeparator.setLayoutParams(sep_params);
        rlSeparator.setBackgroundColor(Color.parseColor("#" + separatorColorHex));
        ll.addView(rlSeparator);

        // ---- RECYCLERVIEW ----

        recyclerView = new RecyclerView(Launcher.instance, null);
        // Zero height with weight 1 makes the list take all vertical space left below the header
        // and the separator.
        LinearLayout.LayoutParams recycler_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
        recyclerView.setLayoutParams(recycler_params);
        // Shifted down by one tenth of the margin.
        recyclerView.setY(margin * 10 / 100f);
        ll.addView(recyclerView);

        // A GridLayoutManager with a span count of 1, set to vertical, lays items out as a plain
        // one-column list.
        LinearLayoutManager layoutManager =
                new GridLayoutManager(Launcher.instance, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Apps load off the UI thread. The RecyclerView has no adapter until onPostExecute runs,
        // so the list stays empty until then.
        new LoadAppsTask().execute();

        return rootLayout;
    }

    /**
     * Rewrites TAB_LOCKED_APPS from the locked flags in originalApps. If originalApps is empty,
     * nothing runs and the table is left as it was. If no app is locked, the table is emptied and
     * nothing is inserted.
     */
    public final void saveLockedApps(){
        if (originalApps.size() > 0) {
            ArrayList<AppInfo> appsToSave = new ArrayList<AppInfo>();
            for (int count = 0; count < originalApps.size(); count++) {
                if (originalApps.get(count).locked) {
                    appsToSave.add(originalApps.get(count));
                }
            }
            AppDatabaseHelper appDbHelper=AppDatabaseHelper.instance;
            // Every existing row is deleted first, so the table ends up holding exactly the apps
            // locked now.
            appDbHelper.database.execSQL("delete from TAB_LOCKED_APPS");
            if (appsToSave.size() > 0) {
                StringBuilder text= new StringBuilder();
                StringBuilder values= new StringBuilder();
                for (int index = 0; index < appsToSave.size(); index++) {
                    // sqlEscapeString returns each value as a quoted SQL literal with inner quotes
                    // escaped, so labels containing apostrophes do not break the statement.
                    String labelValue = DatabaseUtils.sqlEscapeString(appsToSave.get(index).appName);
                    String packageValue = DatabaseUtils.sqlEscapeString(appsToSave.get(index).packageName);
                    String classValue = DatabaseUtils.sqlEscapeString(appsToSave.get(index).activityName);
                    values.append("(");
                    values.append(labelValue);
                    values.append(",");
                    values.append(packageValue);
                    values.append(",");
                    values.append(classValue);
                    values.append(")");
                    // Rows are joined with ",\n" and the last one ends with ";". For example, two
                    // locked apps give "(a,b,c),\n(d,e,f);".
                    if (index == appsToSave.size() - 1) {
                        values.append(";");
                    } else {
                        values.append(",\n");
                    }
                }
                // One INSERT with several VALUES rows writes all locked apps in a single
                // statement.
                text.append("INSERT INTO ").append("TAB_LOCKED_APPS").append("(").append("COL_HIDDEN_APP_NAME");
                text.append(",").append("COL_ALL_APPS_PACKG").append(",").append("COL_ALL_APPS_ACTIVITY");
                text.append(") VALUES ").append(values);
                appDbHelper.database.execSQL(text.toString());
            }
            // Reloads the shared locked set from the database, so SharedState matches what was
            // just stored.
            SharedState.lockedApps = appDbHelper.loadLockedApps();
        }
    }
    /**
     * Fills originalApps in the background and attaches the adapter on the UI thread. onPreExecute
     * must run first so that originalApps is non-null.
     */
    public class LoadAppsTask extends AsyncTask<String, Void, String> {

        /**
         * Queries all MAIN/LAUNCHER activities and builds one AppInfo per activity. Each entry is
         * flagged as locked when the stored set contains its key. The list is then sorted by
         * label. The result travels through the originalApps field, not the return value.
         */
        @Override
        public String doInBackground(String... params) {
            ArrayList<AppInfo> appList = originalApps;
            // Clearing drops any entries left from an earlier fill of the same list.
            if (appList == null) appList = new ArrayList<>();
            else appList.clear();

            long t0=System.currentTimeMillis();
            final PackageManager pm = Launcher.instance.getPackageManager();

            Intent launchIntent = new Intent(Intent.ACTION_MAIN, null);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> apps = pm.queryIntentActivities(launchIntent, 0);

            // Keys in this set have the form "activityName##packageName", which is the form built
            // a few lines below.
            HashSet<String> hiddenSet = AppDatabaseHelper.instance.loadLockedApps();

            for (ResolveInfo ri : apps) {
                try {
                    String pkg = ri.activityInfo.packageName;
                    String act = ri.activityInfo.name;

                    String lbl = ri.activityInfo.loadLabel(pm).toString();
                    // placeholder label for apps without one
                    if (lbl.isEmpty()) lbl = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";

                    AppInfo info = new AppInfo();
                    info.appName = lbl;
                    info.packageName = pkg;
                    info.activityName = act;
                    // An activity counts as locked only if both its activity name and its package
                    // match a stored key.
                    info.locked=hiddenSet.contains(act+"##"+pkg);

                    appList.add(info);

                } catch (Exception e) {
                    // skip
                }
            }

            // Sorting by LauncherHelper.labelComparator sets the order in which apps appear in the
            // list.
            Collections.sort(appList, LauncherHelper.labelComparator);

            return null;
        }

        /**
         * Runs on the UI thread after loading. It binds the filled list and adds a divider, using
         * the dark drawable when dark mode is on.
         */
        @Override
        public void onPostExecute(String result) {
            AppListAdapter adapter = new AppListAdapter(Launcher.instance,
                    Launcher.instance,
                    originalApps,
                    Launcher.instance.screenWidth,
                    config,themeColorHex);
            recyclerView.setAdapter(adapter);
            DividerItemDecoration dividerItemDecoration =
                    new DividerItemDecoration(Launcher.instance, DividerItemDecoration.VERTICAL);

            if(prefs.isDarkMode()) {
                dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.custom_divider_dark));
            }else{
                dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.custom_divider));
            }
            recyclerView.addItemDecoration(dividerItemDecoration);
        }

        @Override
        public void onPreExecute() {
            // A fresh list on the UI thread, before the background work starts, means
            // doInBackground never gets null. Any list given to an earlier adapter is not cleared
            // in place.
            originalApps = new ArrayList<>();
        }
    }
}
