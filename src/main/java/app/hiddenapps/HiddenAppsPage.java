/*
 * Shows the apps the user has hidden in a launcher screen, lets them pick more from a full app
 * list, and saves that choice. buildContent builds the header buttons, an empty-state message, a
 * four-column grid, a hidden full-list view and a loading overlay, then starts LoadAppsTask. That
 * task collects every launchable activity off the UI thread, marks the ones whose key is in the
 * hidden-apps table and sorts them by label. Back on the UI thread it fills the grid with only the
 * hidden entries. saveHiddenApps writes the flags back to the table, drops newly hidden apps from
 * the stored recent-apps string, and reloads this grid and the app drawer. The swipe callbacks
 * close overlays one by one before leaving the page.
 */
package app.hiddenapps;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.UserHandle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.callback.GridConfig;
import app.callback.LauncherHelper;
import app.callback.LauncherPreferences;
import app.callback.ServiceLocator;
import app.callback.SharedState;
import app.callback.SwipeCallback;
import app.database.AppDatabaseHelper;
import app.launcher.listeners.ColorFilterHelper;
import app.launcher.listeners.TextResourceHelper;
import app.view2.BaseScreen;
import app.view2.CrestLabelView;
import app.view2.PatternView;
import model.AppInfo;
import launcher.AppListAdapter;
import launcher.HideAppAdapter;
import sync.AppListSync;

public class HiddenAppsPage extends BaseScreen implements SwipeCallback {

    /**
     * Square cell style: unlike gridStyle, its height equals its width. Otherwise the two styles
     * are built the same way.
     */
    public GridConfig titleStyle;
    /**
     * Cell style for the hidden-apps grid, handed to HideAppAdapter on every reload.
     */
    public GridConfig gridStyle;

    public ImageView addButton;

    public RecyclerView hiddenAppsGrid;
    public RecyclerView allAppsList;
    /**
     * Every launchable activity, sorted by label; each LoadAppsTask run replaces this list. The
     * hidden flag on each entry is what saveHiddenApps persists.
     */
    public List<AppInfo> appInfos;
    public HideAppAdapter appAdapter;

    /**
     * Icon image size in pixels, derived from preference percentages in buildContent and passed to
     * HideAppAdapter.
     */
    public int iconSize;
    public TextView emptyMessage;
    public AppListAdapter listAdapter;
    /**
     * Key of an app to unhide on the next save. saveHiddenApps clears the matching entry's hidden
     * flag before persisting, then resets this to empty.
     */
    public String pendingKey = "";
    public RelativeLayout loadingLayout;
    /**
     * Overlay layouts attached to rootLayout2. isRightEnabled removes them one per call, in the
     * order search, menu, popup.
     */
    public RelativeLayout searchLayout;
    public RelativeLayout menuLayout;
    public RelativeLayout popupLayout;

    /**
     * Full-screen container laid over rootLayout. Overlays and the loading view are added here,
     * which is the parent that removeLayout and isRightEnabled check.
     */
    public RelativeLayout rootLayout2;

    /**
     * Lets LoadAppsTask pass this page to HideAppAdapter.
     */
    public HiddenAppsPage selfRef;

    public View buildContent()
    {
        initTheme();

        selfRef = this;

        String menuPopupShapeColorHex = prefs.getIconShapeColor();
        int gridIconPaddingPercentage = prefs.getIconBaseWidthPer();
        int rowHeightPercentage = prefs.getIconBaseHeightPer();
        int shapeWidthPercentage = prefs.getInt2(R.string.pref_key__icon_shape_width_per, 100);
        int imageWidthPercentage = prefs.getIconImageWidthPer();

        // All four sizes are integer percentages of screen width, including the row height.
        // Example: width 1080, 25% gives 270; height 30% gives 324; shape 100% gives 270; image
        // 60% gives iconSize 162.
        int iconSpaceWidth = (screenWidth * gridIconPaddingPercentage) / 100;
        int iconSpaceHeight = (screenWidth * rowHeightPercentage) / 100;
        int shapeWidth = (iconSpaceWidth * shapeWidthPercentage) / 100;
        iconSize = (shapeWidth * (imageWidthPercentage)) / 100;

        // One array instance is shared by titleStyle and gridStyle, so changing an element affects
        // both.
        int[] shadowStyle =
                new int[]{15};

        titleStyle = new GridConfig();
        titleStyle.width = iconSpaceWidth;
        titleStyle.height = iconSpaceWidth;
        Objects.requireNonNull(prefs);
        titleStyle.padding = margin;
        titleStyle.outerWidthPercent = 90;
        titleStyle.outerHeightPercent = 90;
        titleStyle.innerWidthPercent = ServiceLocator.getPreferences().getIconImageWidthPer();
        titleStyle.innerHeightPercent = ServiceLocator.getPreferences().getIconImageHeightPer();
        titleStyle.fontStyle = fontStyle;
        titleStyle.typeface = typeface;
        titleStyle.borderColor = menuPopupShapeColorHex;
        titleStyle.labelVisible = true;
        titleStyle.x = 0;
        titleStyle.y = 0;
        titleStyle.labelPercent = 0;
        titleStyle.rules = shadowStyle;
        titleStyle.clickable = true;
        titleStyle.longClickable = false;
        titleStyle.textColor = textColorHex;

        gridStyle = new GridConfig();
        gridStyle.width = iconSpaceWidth;
        gridStyle.height = iconSpaceHeight;
        Objects.requireNonNull(prefs);
        gridStyle.padding = margin;
        gridStyle.outerWidthPercent = 90;
        gridStyle.outerHeightPercent = 90;
        gridStyle.innerWidthPercent = ServiceLocator.getPreferences().getIconImageWidthPer();
        gridStyle.innerHeightPercent = ServiceLocator.getPreferences().getIconImageHeightPer();
        gridStyle.fontStyle = fontStyle;
        gridStyle.typeface = typeface;
        gridStyle.borderColor = menuPopupShapeColorHex;
        gridStyle.labelVisible = true;
        gridStyle.x = 0;
        gridStyle.y = 0;
        gridStyle.labelPercent = 0;
        gridStyle.rules = shadowStyle;
        gridStyle.clickable = true;
        gridStyle.longClickable = false;
        gridStyle.textColor = textColorHex;

        // Registers this page as the launcher's swipe callback, so isRightEnabled and
        // isLeftEnabled are the handlers used.
        Launcher.instance.swipeCallback = this;

        // Copies rootLayout's layout params so this layer covers the same area.
        rootLayout2 = new RelativeLayout(context);
        rootLayout2.setBackgroundColor(Color.parseColor("#" + headerColorHex));
        rootLayout2.setLayoutParams(rootLayout.getLayoutParams());
        rootLayout.addView(rootLayout2);

        LinearLayout creditLayout = new LinearLayout(context);
        creditLayout.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        creditLayout.setBackgroundColor(Color.parseColor("#" + headerColorHex));
        creditLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout2.addView(creditLayout);

        // Header strip is 96% of the width and one-sixth of it tall. The 2% x offset centres it,
        // for example 1037 px wide at x 21.6 on a 1080 px screen.
        PatternView layoutTitle = new PatternView(context, screenWidth * 96 / 100, screenWidth / 6, themeColorHex, prefs);
        layoutTitle.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 96 / 100, screenWidth / 6));
        layoutTitle.setX(screenWidth * 2 / 100.0f);
        layoutTitle.setOrientation(LinearLayout.HORIZONTAL);
        layoutTitle.setBackgroundColor(Color.TRANSPARENT);
        creditLayout.addView(layoutTitle);

        ImageView actionBack = new ImageView(context);
        actionBack.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 6, screenWidth / 6));
        actionBack.setPadding(screenWidth / 18, screenWidth / 18, screenWidth / 18, screenWidth / 18);
        actionBack.setImageResource(R.drawable.ic_back);
        actionBack.setColorFilter(Color.parseColor("#" + this.dividerColorHex));
        layoutTitle.addView(actionBack);

        actionBack.setOnClickListener(new LockKeyBackListener(this));

        TextView pageTitle = new TextView(context);
        // Weight 1 lets the title take the space the buttons leave. The right margin of one button
        // width keeps its text clear of them.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams((screenWidth - screenWidth / 12), screenWidth / 6, 1f);
        titleParams.setMargins(0, 0, screenWidth / 6, 0);
        pageTitle.setLayoutParams(titleParams);
        TextResourceHelper.setTextFromResource(context,R.string.hiddenApps,pageTitle);
        LauncherHelper.styleText(pageTitle, 18, fontStyle, textColorHex, typeface, Typeface.BOLD);
        pageTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        layoutTitle.addView(pageTitle);

        addButton = new ImageView(context);
        LinearLayout.LayoutParams addBtnParams = new LinearLayout.LayoutParams(screenWidth / 6, screenWidth / 6);
        addButton.setLayoutParams(addBtnParams);
        addButton.setPadding(screenWidth / 18, screenWidth / 18, screenWidth / 18, screenWidth / 18);
        addButton.setImageDrawable(context.getResources().getDrawable(R.drawable.add));
        ColorFilterHelper.applyColorFilter(new StringBuilder("#"), dividerColorHex, addButton);
        layoutTitle.addView(addButton);

        addButton.setOnClickListener(new DialogCard(this,context));

        ImageView menuButton = new ImageView(context);
        menuButton.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 6, screenWidth / 6));
        menuButton.setPadding(screenWidth / 18, screenWidth / 18, screenWidth / 18, screenWidth / 18);
        menuButton.setImageDrawable(context.getResources().getDrawable(R.drawable.dots_vertical));
        menuButton.setColorFilter(Color.parseColor("#" + this.dividerColorHex));
        layoutTitle.addView(menuButton);

        menuButton.setOnClickListener(new PinTextUtil(this));

        creditLayout.addView(createSeparator());

        // The empty message and the grid both get weight 1 with zero height and start hidden.
        // onPostExecute makes exactly one of them visible.
        emptyMessage = new TextView(context);
        LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f);
        emptyMessage.setLayoutParams(emptyParams);
        emptyMessage.setGravity(Gravity.CENTER);
        emptyMessage.setVisibility(View.GONE);
        TextResourceHelper.setTextFromResource(context, R.string.noHiddenApp, emptyMessage);
        LauncherHelper.styleText(emptyMessage, 16, fontStyle, textColorHex, typeface, Typeface.NORMAL);
        creditLayout.addView(emptyMessage);

        hiddenAppsGrid = new RecyclerView(context, null);
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f);
        hiddenAppsGrid.setLayoutParams(gridParams);
        hiddenAppsGrid.setVisibility(View.GONE);
        hiddenAppsGrid.setBackgroundColor(Color.TRANSPARENT);
        creditLayout.addView(hiddenAppsGrid);

        // When headerColorHex holds six hex digits, the "#80" prefix forms an #AARRGGBB colour at
        // about half opacity. The overlay is added to rootLayout2 after the content, so it draws
        // on top.
        loadingLayout = LauncherHelper.createLoadingView(screenWidth, margin, context.getResources().getString(R.string.please_wait), "#80" + headerColorHex, "#" + textColorHex);
        loadingLayout.setVisibility(View.VISIBLE);
        rootLayout2.addView(loadingLayout);

        // The task's onPostExecute runs on the UI thread after this method returns. By then the
        // grid, empty message and adapter inputs above all exist.
        new LoadAppsTask().execute();

        // skipAuthentication is one-shot: a build with it set skips the prompt once, and it is
        // cleared right after.
        if (!SharedState.skipAuthentication && prefs.isHiddenAppLockDone())
        {
            // If the user turned on the lock, the device credential screen is launched. Its result
            // returns through the activity's onActivityResult with request code 241, not through
            // this page.
            KeyguardManager km = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
            if (km != null)
            {
                // Without a secure keyguard, the lock cannot be enforced: only a toast is shown,
                // and the page stays open.
                boolean keyguardSecure = km.isKeyguardSecure();
                if (keyguardSecure) {
                    Intent authIntent = km.createConfirmDeviceCredentialIntent("Authentication required",
                            "password");
                    activity.startActivityForResult(authIntent, 241);
                }
                else {
                    Toast.makeText(activity, "No any security setup done by user(pattern or password or pin or fingerprint", 0).show();
                }

            }
        }
        // Cleared whether or not the prompt ran, so the skip lasts for one build only.
        SharedState.skipAuthentication = false;

        // Reuses gridParams, the same LayoutParams object as the grid, so both take weight 1 in
        // the column. No adapter is set here.
        allAppsList = new RecyclerView(context, null);
        allAppsList.setLayoutParams(gridParams);
        allAppsList.setVisibility(View.GONE);
        creditLayout.addView(allAppsList);

        // A span count of 1 makes the grid manager act as a single-column vertical list.
        LinearLayoutManager appListLayoutManager = new GridLayoutManager(context, 1);
        appListLayoutManager.setOrientation(LinearLayout.VERTICAL);
        allAppsList.setLayoutManager(appListLayoutManager);

        // rootLayout is returned, not rootLayout2, because rootLayout2 was added to it as a child.
        return rootLayout;
    }

    /**
     * Turns the hidden flags in appInfos into stored state: the recent-apps preference, the
     * hidden-apps table and a reload. It must run after LoadAppsTask has filled appInfos.
     */
    public final void saveHiddenApps()
    {
        // The stored string holds entries split by "//", each "title##pkg##activity". Keys are
        // rebuilt as "activity##pkg" so they can be compared with AppInfo.getKey(). Example:
        // "Mail##com.example.mail##com.example.mail.Main//" gives
        // "com.example.mail.Main##com.example.mail".
        String recentAppsString = prefs.getRecentApps();
        //then title,pkg,activity
        HashSet<String> recentAppsLut = new HashSet<>();
        if (recentAppsString != null) {
            String[] recentAppsEntries = recentAppsString.split("//");
            for (String entry : recentAppsEntries) {
                String[] parts = entry.split("##");
                // Entries without exactly three fields are ignored, for example a stray empty
                // piece that splits to one element.
                if (3 == parts.length) {
                    String pkg = parts[1];
                    String activity = parts[2];
                    if ((activity != null) && (pkg != null)) {
                        recentAppsLut.add(activity + "##" + pkg);
                    }
                }
            }
        }
        // add all checked items
        List<AppInfo> deletedItems = new ArrayList<>();
        HashSet<String> recentToDelete = new HashSet<>();
        HashSet<String> hiddenSet = new HashSet<>();
        for (int i = 0; i < appInfos.size(); i++) {
            // This runs before the hidden check, so the app named by pendingKey is saved as
            // visible.
            if (appInfos.get(i).getKey().equals(pendingKey)) {
                appInfos.get(i).hidden = false;
                pendingKey = "";
            }
            if (appInfos.get(i).hidden) {

                // Only name, activity and package are copied. That is all the insert below writes.
                AppInfo hiddenInfo = new AppInfo();
                hiddenInfo.appName = appInfos.get(i).appName;
                hiddenInfo.activityName = appInfos.get(i).activityName;
                hiddenInfo.packageName = appInfos.get(i).packageName;

                if (recentAppsLut.contains(appInfos.get(i).getKey())) {
                    recentToDelete.add(appInfos.get(i).getKey());
                }

                deletedItems.add(hiddenInfo);
                hiddenSet.add(appInfos.get(i).getKey());
            }
        }
        // found items in recent checked for deleted items.
        if (recentToDelete.size() > 0) {
            StringBuilder recentAppsStringBuilder = new StringBuilder();
            LauncherPreferences prefs1 = prefs;
            // Parses the preference again and rebuilds it. An entry is kept only if it is valid
            // and is not one of the newly hidden keys.
            String recentAppsString1 = prefs1.getRecentApps();
            //then title,pkg,activity
            HashSet<String> recentAppsLut1 = new HashSet<>();
            if (recentAppsString1 != null) {
                String[] recentAppsEntries = recentAppsString1.split("//");
                for (String entry : recentAppsEntries) {
                    String[] parts = entry.split("##");
                    if (parts.length == 3) {
                        // Stricter than the first pass: an entry with any blank or whitespace-only
                        // field is dropped from the rewritten string.
                        if ((parts[2] != null && !parts[2].isEmpty() && !parts[2].trim().equals(""))
                                && (parts[1] != null && !parts[1].isEmpty() && !parts[1].trim().equals(""))
                                && (parts[0] != null && !parts[0].isEmpty() && !parts[0].trim().equals(""))
                        ) {
                            String title = parts[0];
                            String pkg = parts[1];
                            String activity = parts[2];

                            if (!recentToDelete.contains(activity + "##" + pkg)) {
                                recentAppsStringBuilder.append(title).append("##").append(pkg).append("##");
                                recentAppsStringBuilder.append(activity);
                                recentAppsStringBuilder.append("//");

                                recentAppsLut1.add(activity + "##" + pkg);
                            }
                        }
                    }
                }
                AppListSync.mergeRecentApps(recentAppsLut1, recentAppsStringBuilder, hiddenSet);
                LauncherPreferences prefs2 = prefs;
                prefs2.setRecentApps(recentAppsStringBuilder.toString());
                Log.d("recent apps, get-", recentAppsStringBuilder.toString());
            }
        }
        // The table is replaced wholesale: every row is deleted, then all hidden apps go back in
        // with one multi-row INSERT.
        if (deletedItems.size() > 0) {
            AppDatabaseHelper ADBH = AppDatabaseHelper.instance;
            ADBH.database.execSQL("delete from TAB_HIDDEN_APPS");
            StringBuilder tempSQL = new StringBuilder();
            StringBuilder appString = new StringBuilder();
            for (int i = 0; i < deletedItems.size(); i++) {
                // sqlEscapeString wraps each value in single quotes and doubles embedded quotes,
                // so labels such as "Bob's" become 'Bob''s'.
                String labelString = DatabaseUtils.sqlEscapeString(deletedItems.get(i).appName);
                String pkgString = DatabaseUtils.sqlEscapeString(deletedItems.get(i).packageName);
                String activityString = DatabaseUtils.sqlEscapeString(deletedItems.get(i).activityName);
                appString.append("(").append(labelString).append(",");
                appString.append(pkgString).append(",");
                appString.append(activityString).append(")");

                // Tuples are joined with ",\n", and the last one ends the statement with ";". Two
                // apps give "VALUES ('A','p','a'),\n('B','q','b');".
                if (i == deletedItems.size() - 1) {
                    appString.append(";");
                } else {
                    appString.append(",\n");
                }
            }

            tempSQL.append("INSERT INTO ");
            tempSQL.append("TAB_HIDDEN_APPS");
            tempSQL.append("(").append("COL_HIDDEN_APP_NAME");
            tempSQL.append(",").append("COL_HIDDEN_APPS_PACKG");
            tempSQL.append(",").append("COL_HIDDEN_APPS_ACTIVITY");
            tempSQL.append(") VALUES ").append(appString);

            ADBH.database.execSQL(tempSQL.toString());
            // The reload below refreshes the grid from the new table.
            // reload

            new LoadAppsTask().execute();
        } else {
            // With nothing hidden, the table is emptied and the empty state is shown directly,
            // without a reload.
            AppDatabaseHelper ADBH = AppDatabaseHelper.instance;
            ADBH.database.execSQL("delete from TAB_HIDDEN_APPS");
            hiddenAppsGrid.setVisibility(View.GONE);
            emptyMessage.setVisibility(View.VISIBLE);
        }
        // The drawer lists the apps again without the hidden ones.
        ServiceLocator.getAppLoader().reloadApps();
    }

    /**
     * Detaches popLayout only when it is a direct child of rootLayout2; a null or already detached
     * layout is left alone. The field that referenced it is not cleared.
     */
    public static void removeLayout(HiddenAppsPage p, RelativeLayout popLayout) {

        if ((p.rootLayout2 != null && (popLayout != null))) {
            if (popLayout.getParent() == p.rootLayout2)
                p.rootLayout2.removeView(popLayout);
        }
    }

    /**
     * Builds one popup menu row: a CrestLabelView itemWidth wide, with gravityId used as the row
     * height. It holds a white icon followed by white bold text.
     */
    public final RelativeLayout createMenuItem(int shadowId, int gapWidth, int itemWidth, int gravityId, int iconid, String text) {

        RelativeLayout businessItem = new CrestLabelView(context, itemWidth, gravityId, themeColorHex);
        RelativeLayout.LayoutParams businessParams = new RelativeLayout.LayoutParams(itemWidth, gravityId);
        businessItem.setLayoutParams(businessParams);
        businessItem.setPadding(margin * 2, margin, margin * 2, margin);
        businessParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        businessItem.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout popupContainer = new LinearLayout(context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(itemWidth, gravityId);
        popupContainer.setLayoutParams(containerParams);
        popupContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Shifts the row contents by half the gap minus half the item. Example: gapWidth 600 and
        // itemWidth 400 give x = 300 - 200 = 100.
        popupContainer.setX(((float) gapWidth / 2) - ((float) itemWidth / 2));
        popupContainer.setGravity(Gravity.CENTER_VERTICAL);
        businessItem.addView(popupContainer);

        ImageView popupIcon = new ImageView(context);
        // The icon is gravityId - shadowId wide and half of gravityId tall. For example, 120 and
        // 20 give 100 × 60, inset by shadowId on the left.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(gravityId - shadowId, (gravityId * 50) / 100);
        iconParams.setMargins(shadowId, 0, 0, 0);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        popupIcon.setLayoutParams(iconParams);
        popupIcon.setImageResource(iconid);
        popupIcon.setColorFilter(Color.WHITE);
        popupContainer.addView(popupIcon);

        TextView popupText = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, gravityId);
        textParams.setMargins(shadowId, 0, 0, 0);
        popupText.setLayoutParams(textParams);
        popupText.setText(text);
        popupText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        LauncherHelper.styleText(popupText, 14, fontStyle, "ffffff", typeface, Typeface.BOLD);
        popupContainer.addView(popupText);

        return businessItem;
    }

    /**
     * Back handling, one layer per call. Each open overlay is closed first, returning true. Next,
     * if the full list is showing, the selection is saved and the page returns to the grid, also
     * returning true. Otherwise the launcher goes back and false is returned.
     */
    @Override
    public boolean isRightEnabled() {
        if (rootLayout2 != null && (searchLayout != null)) {
            // The parent check skips an overlay that was already detached, for example one closed
            // through removeLayout. Such an overlay does not consume the swipe.
            if (searchLayout.getParent() == rootLayout2) {
                rootLayout2.removeView(searchLayout);
                searchLayout = null;
                return true;
            }
        }
        if (rootLayout2 != null && (menuLayout != null)) {
            if (menuLayout.getParent() == rootLayout2) {
                rootLayout2.removeView(menuLayout);
                menuLayout = null;
                return true;
            }
        }
        if (rootLayout2 != null && (popupLayout != null)) {
            if (popupLayout.getParent() == rootLayout2) {
                rootLayout2.removeView(popupLayout);
                popupLayout = null;
                return true;
            }
        }
        // Leaving the full list is the point at which this page saves the user's selection.
        if (allAppsList.getVisibility() == View.VISIBLE){
            saveHiddenApps();
            allAppsList.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
            return true;
        }

        Launcher.instance.goBack();
        return false;
    }

    /**
     * Goes to the home screen and returns false, meaning the swipe is not consumed here.
     */
    @Override
    public boolean isLeftEnabled() {
        LauncherHelper.goHome();
        return false;
    }

    /**
     * Rebuilds appInfos in the background, then refreshes the hidden-apps grid on the UI thread.
     * saveHiddenApps and buildContent both start a new instance.
     */
    public class LoadAppsTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... args) {
            // A null result is treated as no hidden apps, through the null checks below.
            HashSet<String> hiddenKeys = AppDatabaseHelper.instance.loadHiddenApps();
            List<AppInfo> allApps = new ArrayList<>();
            PackageManager packageManager = Launcher.instance.getPackageManager();
            // From API 26 it enumerates launcher activities for every user profile through
            // LauncherApps, so apps in other profiles are included. Older releases query
            // ACTION_MAIN/CATEGORY_LAUNCHER activities from the PackageManager.
            if (Build.VERSION.SDK_INT >= 26) {
                LauncherApps launcherApps = (LauncherApps) Launcher.instance.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                Iterator<UserHandle> profiles = launcherApps.getProfiles().iterator();
                while (profiles.hasNext()) {
                    for (LauncherActivityInfo info : launcherApps.getActivityList(null, profiles.next())) {
                        // An activity that throws while its fields are read is skipped, and the
                        // loop continues.
                        try {
                            String packageName = info.getComponentName().getPackageName();
                            String name = info.getName();
                            String label = info.getLabel().toString();
                            if (label.isEmpty()) {
                                // placeholder so apps without a label sort last
                                label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                            }
                            AppInfo appInfo = new AppInfo();
                            appInfo.appName = label;
                            appInfo.packageName = packageName;
                            appInfo.activityName = name;
                            appInfo.hidden = hiddenKeys != null && hiddenKeys.contains(appInfo.getKey());
                            allApps.add(appInfo);
                        } catch (Exception ignored) {
                        }
                    }
                }
            } else {
                Intent launcherIntent = new Intent(Intent.ACTION_MAIN, null);
                launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                for (ResolveInfo info : packageManager.queryIntentActivities(launcherIntent, 0)) {
                    try {
                        ActivityInfo activityInfo = info.activityInfo;
                        String packageName = activityInfo.packageName;
                        String name = activityInfo.name;
                        String label = activityInfo.loadLabel(packageManager).toString();
                        if (label.isEmpty()) {
                            label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                        }
                        AppInfo appInfo = new AppInfo();
                        appInfo.appName = label;
                        appInfo.packageName = packageName;
                        appInfo.activityName = name;
                        appInfo.hidden = hiddenKeys != null && hiddenKeys.contains(appInfo.getKey());
                        allApps.add(appInfo);
                    } catch (Exception ignored) {
                    }
                }
            }
            // The sort happens before publishing, so the full list and the grid built from it both
            // appear in label order.
            Collections.sort(allApps, LauncherHelper.labelComparator);
            // Written on the background thread. AsyncTask makes this visible to onPostExecute,
            // which reads it next.
            HiddenAppsPage.this.appInfos = allApps;
            return null;
        }

        @Override
        public void onPreExecute() {
            // Matters for reloads started by saveHiddenApps, when the overlay was hidden by an
            // earlier run.
            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(String result) {
            loadingLayout.setVisibility(View.GONE);

            // The grid receives only hidden entries; the full list stays in appInfos for the
            // selection view.
            List<AppInfo> checkedItems = new ArrayList<>();
            for (int i = 0; i < appInfos.size(); i++) {
                if (appInfos.get(i).hidden) {
                    checkedItems.add(appInfos.get(i));
                }
            }
            if (checkedItems.size() == 0) {
                hiddenAppsGrid.setVisibility(View.GONE);
                emptyMessage.setVisibility(View.VISIBLE);
            } else {
                hiddenAppsGrid.setVisibility(View.VISIBLE);
                emptyMessage.setVisibility(View.GONE);
            }

            // A new adapter and four-column manager are created on every run, replacing the
            // previous ones.
            appAdapter = new HideAppAdapter(context, activity, checkedItems, screenWidth, iconSize, gridStyle, selfRef, rootLayout2);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            layoutManager.setOrientation(LinearLayout.VERTICAL);
            hiddenAppsGrid.setLayoutManager(layoutManager);
            hiddenAppsGrid.setAdapter(appAdapter);

        }
    }
}
