/*
 * Builds the whole drawer once, in the constructor. The view tree has a top bar holding the
 * rounded search field with its clear icon and the grid, list and settings icons, then the recent
 * apps title over a four-column recycler, then the apps recycler, which takes the rest of the
 * height. App data arrives through onAppsLoaded, either at once when the loader already holds a
 * list or later, because this view registers as the loader's drawer listener. Each keystroke,
 * list-type switch and load calls showApps, which regroups apps into letter sections and installs
 * a new SectionAdapter. showRecentApps refills recentApps in place for the adapter that holds it.
 */
package app.allapps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;
import com.lwsipl.coollauncher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.callback.AppListCallback;
import app.callback.GridConfig;
import app.callback.LauncherHelper;
import app.callback.LauncherPreferences;
import app.callback.ServiceLocator;
import model.AppInfo;
import sync.AppListSync;

/**
 * The all-apps drawer, page 0 of the home pager: a search bar with the grid/list and settings
 * icons, the recent apps, and every installed app under its first letter.
 */
public class AllAppsView extends LinearLayout implements AppListCallback {
    public final Context context;
    public final LauncherPreferences prefs;
    public LinearLayout searchBar;
    public TextView appSearchTitle;
    public EditText searchEdit;
    public ImageView clearIcon;
    public ImageView gridIcon;
    public ImageView listIcon;
    public ImageView settingIcon;
    public TextView recentAppsTitle;
    public RecyclerView recentRecycler;
    public RecyclerView appsRecycler;
    public LinearLayoutManager layoutManager;
    public GridConfig gridParams;
    public GridConfig listParams;
    /**
     * onAppsLoaded replaces this with the loader's own list rather than copying it. The initial
     * empty list lets showApps run before any load.
     */
    public List<AppInfo> apps = new ArrayList<>();
    /**
     * Final because the recent AppGridAdapter is built on this very list object. showRecentApps
     * therefore clears and refills it and never reassigns it.
     */
    public final List<AppInfo> recentApps = new ArrayList<>();

    public AllAppsView(Launcher launcher) {
        super(launcher);
        context = launcher;
        prefs = ServiceLocator.getPreferences();
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#CC000000"));
        int padding = launcher.padding;
        // The bar is an eighth of the screen width tall. On a 1080-pixel screen that is 135, which
        // makes the clear icon 90 square and the other icons 135 square.
        int barHeight = launcher.screenWidth / 8;
        // Both configs are computed once from the current preferences, and showApps reuses
        // whichever one matches the stored list type.
        gridParams = createParams("GRID_TYPE");
        listParams = createParams("LIST_TYPE");

        LinearLayout topBar = new LinearLayout(context);
        // -1 is MATCH_PARENT, so the bar spans the full width at barHeight.
        topBar.setLayoutParams(new LinearLayout.LayoutParams(-1, barHeight));
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(padding, padding, padding, 0);
        addView(topBar);

        searchBar = new LinearLayout(context);
        // Width 0 with weight 1 lets the search bar take whatever width the three icons leave.
        searchBar.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1));
        searchBar.setGravity(Gravity.CENTER_VERTICAL);
        searchBar.setPadding(padding, 0, padding, 0);
        LauncherHelper.setGroupRoundedBackground(searchBar, "4D" + launcher.themeColor, launcher.themeColor, launcher.cellSize / 5, 50);
        topBar.addView(searchBar);

        appSearchTitle = new TextView(context);
        appSearchTitle.setText(R.string.search);
        appSearchTitle.setPadding(0, 0, padding, 0);
        LauncherHelper.styleText(appSearchTitle, 14, launcher.fontSizeOffset, "FFFFFF", launcher.typeface, Typeface.BOLD);
        searchBar.addView(appSearchTitle);

        searchEdit = new EditText(context);
        searchEdit.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1));
        searchEdit.setSingleLine(true);
        searchEdit.setBackgroundColor(Color.TRANSPARENT);
        searchEdit.setHint(R.string.searchappbyname);
        LauncherHelper.styleText(searchEdit, 14, launcher.fontSizeOffset, "FFFFFF", launcher.typeface, Typeface.NORMAL);
        searchBar.addView(searchEdit);
        // The keyboard is chosen as a touch on the field begins, as in the app picker's search:
        // the launcher's own one types into it unless the preference asks for the system's.
        searchEdit.setOnTouchListener((v, event) -> {
            // Only the start of a touch chooses the keyboard; moves and releases pass straight
            // through.
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            if (LauncherHelper.isAndroidNougatOrLater() && !prefs.isUseDefaultKeyboard()) {
                launcher.keyboardManager.registerEditText(searchEdit);
            } else {
                searchEdit.setShowSoftInputOnFocus(true);
                searchEdit.setOnFocusChangeListener(null);
                searchEdit.setOnClickListener(null);
            }
            // Returning false leaves the touch unconsumed, so the EditText still takes focus and
            // places its cursor.
            return false;
        });

        // The clear icon starts hidden and is shown by the text watcher once the field holds any
        // text.
        clearIcon = createIcon(R.drawable.cancel, barHeight * 2 / 3, "FFFFFF");
        clearIcon.setVisibility(View.GONE);
        clearIcon.setOnClickListener(new SearchClearListener(this));
        searchBar.addView(clearIcon);

        // Any stored value other than "GRID_TYPE" counts as the list layout here and in showApps.
        boolean grid = prefs.getSelectedAppListType().equals("GRID_TYPE");
        // The "66" put before the theme colour becomes the alpha byte of an #AARRGGBB colour when
        // the theme colour has six digits, so the inactive icon is drawn faint. The active icon
        // gets the plain colour.
        gridIcon = createIcon(R.drawable.ic_grid, barHeight, (grid ? "" : "66") + launcher.themeColor);
        listIcon = createIcon(R.drawable.ic_list, barHeight, (grid ? "66" : "") + launcher.themeColor);
        settingIcon = createIcon(R.drawable.settings, barHeight, "66" + launcher.themeColor);
        topBar.addView(gridIcon);
        topBar.addView(listIcon);
        topBar.addView(settingIcon);
        gridIcon.setOnClickListener(v -> setListType("GRID_TYPE"));
        listIcon.setOnClickListener(v -> setListType("LIST_TYPE"));
        settingIcon.setOnClickListener(v -> LauncherHelper.showSettingsScreen());

        recentAppsTitle = new TextView(context);
        recentAppsTitle.setText(R.string.recent_apps);
        recentAppsTitle.setPadding(padding * 2, padding, padding, padding);
        LauncherHelper.styleText(recentAppsTitle, 16, launcher.fontSizeOffset, launcher.textColor, launcher.typeface, Typeface.BOLD);
        addView(recentAppsTitle);

        recentRecycler = new RecyclerView(context);
        recentRecycler.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Four columns match the limit of four that showRecentApps trims to, so the recent apps
        // fill exactly one row.
        recentRecycler.setLayoutManager(new WrapContentGridLayoutManager(context, 4));
        recentRecycler.setAdapter(new AppGridAdapter(recentApps, gridParams));
        addView(recentRecycler);

        appsRecycler = new RecyclerView(context);
        // Height 0 with weight 1 gives this recycler the height left under the bar, title and
        // recent row, so only the app list scrolls.
        appsRecycler.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1));
        layoutManager = new LinearLayoutManager(context);
        appsRecycler.setLayoutManager(layoutManager);
        addView(appsRecycler);

        // The search shows the sections of the apps whose label holds the typed text.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s holds the whole new text, so an empty field hides the clear icon again.
                // showApps reads the same text back from searchEdit.
                clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                showApps();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // These registrations come after every child view exists, because onAppsLoaded goes
        // straight into the recyclers.
        Launcher.viewRegistry.appListView = this;
        ServiceLocator.getAppLoader().drawerListener = this;
        // A null list means loading has not finished. The listener set just above then delivers
        // the apps later through onAppsLoaded.
        if (ServiceLocator.getAppLoader().apps != null) {
            onAppsLoaded(ServiceLocator.getAppLoader().apps);
        }
    }

    /** Sizes as in the app picker: the icon size settings, 4 columns in the grid, full rows in the list. */
    public final GridConfig createParams(String listType) {
        Launcher launcher = Launcher.instance;
        GridConfig config = new GridConfig();
        // For example, a 1080 screen with a base width of 20 gives width 216. In the list the
        // height equals that width, while the grid uses the height percent, and padding is 1080/60
        // = 18.
        config.width = launcher.screenWidth * prefs.getIconBaseWidthPer() / 100;
        config.height = listType.equals("GRID_TYPE") ? launcher.screenWidth * prefs.getIconBaseHeightPer() / 100 : config.width;
        config.padding = launcher.screenWidth / 60;
        config.outerWidthPercent = 90;
        config.outerHeightPercent = 90;
        config.innerWidthPercent = prefs.getIconImageWidthPer();
        config.innerHeightPercent = prefs.getIconImageHeightPer();
        config.fontStyle = launcher.fontSizeOffset;
        config.textColor = launcher.themeColor;
        config.typeface = launcher.typeface;
        config.borderColor = launcher.iconShapeColor;
        config.labelVisible = true;
        config.sectionHeightPercent = 50;
        config.sectionWidthPercent = 80;
        return config;
    }

    /**
     * colorHex comes without '#'. Padding of a fifth on each side leaves the drawable the middle
     * three fifths, for example 81 of a 135 icon.
     */
    public final ImageView createIcon(int drawable, int size, String colorHex) {
        ImageView icon = new ImageView(context);
        icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        icon.setPadding(size / 5, size / 5, size / 5, size / 5);
        icon.setImageResource(drawable);
        icon.setColorFilter(Color.parseColor("#" + colorHex));
        return icon;
    }

    /** Stores the list type, tints its icon as the active one and lays the apps out again. */
    public void setListType(String listType) {
        // The type is stored before showApps, because showApps reads the layout type back from
        // prefs rather than from this argument.
        prefs.putString2(R.string.pref_key__selected_app_list_type, listType);
        boolean grid = listType.equals("GRID_TYPE");
        gridIcon.setColorFilter(Color.parseColor("#" + (grid ? "" : "66") + Launcher.instance.themeColor));
        listIcon.setColorFilter(Color.parseColor("#" + (grid ? "66" : "") + Launcher.instance.themeColor));
        showApps();
    }

    @Override
    public boolean onAppsLoaded(List<AppInfo> loaded) {
        // The list is kept by reference, so later changes the loader makes to it show up on the
        // next showApps. The method always returns true.
        apps = loaded;
        showRecentApps();
        showApps();
        return true;
    }

    /** Back on the launcher after an app it started: the recent apps row shows that launch. */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing focus does nothing. Only regaining it re-reads the recent apps.
        if (hasWindowFocus) {
            showRecentApps();
        }
    }

    public void showRecentApps() {
        recentApps.clear();
        // The row keeps the first four entries in the order AppListSync returns them.
        recentApps.addAll(AppListSync.getRecentApps(context, prefs));
        // The grid row shows one line of recent apps.
        while (recentApps.size() > 4) {
            recentApps.remove(recentApps.size() - 1);
        }
        // The adapter is never null here, because the constructor sets it before anything can call
        // this method.
        recentRecycler.getAdapter().notifyDataSetChanged();
    }

    /**
     * One section per first letter (a digit gives "#", an empty label "."), in the order of the
     * sorted apps, of the apps that match the search text.
     */
    public void showApps() {
        // The match ignores case on both sides. An empty search text matches every app, because
        // contains("") is always true.
        String text = searchEdit.getText().toString().toLowerCase();
        LinkedHashMap<String, List<AppInfo>> byLetter = new LinkedHashMap<>();
        for (AppInfo app : apps) {
            // A null label is treated as empty, so that app matches only an empty search and lands
            // under ".".
            String label = app.appName == null ? "" : app.appName;
            if (!label.toLowerCase().contains(text)) {
                continue;
            }
            // For example, "maps" gives "M" and "7zip" becomes "#" below. "." is not a digit, so
            // it stays as it is.
            String letter = label.isEmpty() ? "." : label.substring(0, 1).toUpperCase();
            if (Character.isDigit(letter.charAt(0))) {
                letter = "#";
            }
            // LinkedHashMap keeps sections in the order their first app appears, so the letters
            // follow the order of apps. Lower-case and upper-case initials share one section.
            if (!byLetter.containsKey(letter)) {
                byLetter.put(letter, new ArrayList<>());
            }
            byLetter.get(letter).add(app);
        }
        List<HashMap<String, Object>> sections = new ArrayList<>();
        for (String letter : byLetter.keySet()) {
            // SectionAdapter reads each section through these two keys.
            HashMap<String, Object> section = new HashMap<>();
            section.put("SECTION_ALPHABET", letter);
            section.put("SECTION_LIST", byLetter.get(letter));
            sections.add(section);
        }
        String listType = prefs.getSelectedAppListType();
        // A new adapter is built on every call. It gets the config matching the layout type that
        // was just read.
        appsRecycler.setAdapter(new SectionAdapter(sections, listType, listType.equals("GRID_TYPE") ? gridParams : listParams));
    }
}
