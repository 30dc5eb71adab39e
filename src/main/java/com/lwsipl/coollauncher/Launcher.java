/*
 * Builds the launcher's whole window in onCreate. First come preferences, the service locator and
 * the locked apps, then sizes derived from the screen width and the theme, then a root layout that
 * stacks the pager, the screen container and the ad strip. Other screens are recorded by name in
 * the static screenStack, with their view and back handler in shownScreens. goBack pops the top
 * screen and restores the one below, falling back to the settings screen or home. The Back and
 * Home keys ask swipeCallback, the handler of the screen on top, before navigating. Theme,
 * language and icon-pack changes all lead to reloadHome, which rereads preferences and rebuilds
 * the pages.
 */
package com.lwsipl.coollauncher;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.lwsipl.coollauncher.customkeyboard.CustomKeyboard;
import com.lwsipl.coollauncher.utils.CustomViewPager;

import java.util.HashMap;
import java.util.Stack;

import app.allapps.AllAppsView;
import app.callback.AppListLoader;
import app.callback.LauncherHelper;
import app.callback.LauncherPreferences;
import app.callback.ServiceLocator;
import app.callback.ServiceLocatorImpl;
import app.callback.SharedState;
import app.callback.SwipeCallback;
import app.callback.ViewRegistry;
import app.database.AppDatabaseHelper;
import app.launcher.listeners.ActionClickListener;
import app.launcher.listeners.AdsInitListener;
import app.launcher.listeners.KeyboardVisibilityListener;
import app.launcher.listeners.LauncherClickListener;
import app.launcher.listeners.LauncherPageChangeListener;
import app.launcher.listeners.SettingsClickListener;
import app.launcher.listeners.WallpaperClickListener;
import app.pages.AppDrawerPage;
import rating.RateDialogState;

/**
 * The home-screen activity: a pager with the all-apps drawer (page 0) and the home page (page 1),
 * and above it the container that every other screen of the launcher is shown in.
 */
public class Launcher extends ComponentActivity {
    /**
     * Assigned first thing in onCreate. SettingsIcon and the voice and unit listeners read it, so
     * it is usable only once onCreate has begun.
     */
    public static Launcher instance;
    /** Names of the screens shown in contentContainer, the current one on top. */
    public static final Stack<String> screenStack = new Stack<>();
    /**
     * Static registry of home views; backToWeatherRootView walks its weatherViews, which may still
     * be null.
     */
    public static final ViewRegistry viewRegistry = new ViewRegistry();

    public String themeName;
    public String databaseName;
    public String appPackageName;
    public String versionName;
    public String versionCode;
    public String adFreePackageName;
    public String moreAppsUrl;
    public String privacyUrl;
    public String termsUrl;
    public String feedbackEmail;
    public String defaultIconPack;

    public LauncherPreferences preferences;
    public int screenWidth;
    public int screenHeight;
    /**
     * At a 1080 px width, onCreate sets padding 20, iconSize 180 and cellSize 135. These values
     * are computed only once, and reloadHome does not recompute them.
     */
    public int padding;
    public int iconSize;
    public int cellSize;
    public int iconStyle;
    public float slideOffset;

    /**
     * Bare hex strings without '#', filled by readTheme; callers prepend '#' before
     * Color.parseColor, as SettingsIcon does.
     */
    public String themeColor;
    public String textColor;
    public String borderColor;
    public String iconShapeColor;
    public String labelColor;
    public Typeface typeface;
    public int fontSizeOffset;

    /** Back and home of the screen on top; null on the home screen. */
    public SwipeCallback swipeCallback;
    public RelativeLayout rootLayout;
    /**
     * The same object as rootLayout.
     */
    public RelativeLayout contentView;
    public CustomViewPager viewPager;
    /**
     * goBack replaces this container's children with the view of the screen it restores.
     */
    public RelativeLayout contentContainer;
    public LinearLayout adContainer;
    public AdView adView;
    public CustomKeyboard keyboardManager;
    /**
     * These three point at the current home menu's items. Each showHomeMenu call replaces them,
     * and they stay null until the menu first opens.
     */
    public TextView settingsLabel;
    public TextView themeColorLabel;
    public TextView wallpaperLabel;
    public RateDialogState rateDialogState;
    public ActivityResultLauncher<CropImageContractOptions> cropImageLauncher;
    /** Each pushed screen's view and back handler, so that back can show it again. */
    public final HashMap<String, Object[]> shownScreens = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published before anything else, so code reached from the rest of onCreate can already
        // use Launcher.instance.
        instance = this;
        // Both must be set before LauncherPreferences and AppDatabaseHelper are first touched.
        themeName = "";
        databaseName = "launcher.db";
        appPackageName = getPackageName();
        // The launcher's own icon pack, the one the icon colour applies to.
        defaultIconPack = appPackageName;
        // If the package info cannot be read, the version falls back to an empty name and code
        // "0".
        try {
            PackageInfo info = getPackageManager().getPackageInfo(appPackageName, 0);
            versionName = info.versionName;
            versionCode = String.valueOf(info.versionCode);
        } catch (Exception e) {
            versionName = "";
            versionCode = "0";
        }
        preferences = LauncherPreferences.INSTANCE;
        // The locator must exist before ServiceLocator.getAppLoader() is called further down.
        ServiceLocator.instance = new ServiceLocatorImpl(preferences, AppListLoader.getInstance(this));
        SharedState.lockedApps = AppDatabaseHelper.instance.loadLockedApps();

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        padding = screenWidth / 54;
        iconSize = screenWidth / 6;
        cellSize = screenWidth / 8;
        // Colours and font are read before any view is built, and the locale is applied before any
        // text is resolved.
        readTheme();
        LauncherHelper.applyLocale();

        rootLayout = new RelativeLayout(this);
        contentView = rootLayout;
        viewPager = new CustomViewPager(this);
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rootLayout.addView(viewPager);
        SharedState.folderView = viewPager;
        adContainer = new LinearLayout(this);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adContainer.setLayoutParams(adParams);
        // In a RelativeLayout the add order sets the drawing order: the pager at the bottom,
        // contentContainer over it, and the ad strip, aligned to the bottom edge, on top.
        contentContainer = new RelativeLayout(this);
        contentContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rootLayout.addView(contentContainer);
        rootLayout.addView(adContainer);
        setContentView(rootLayout);
        keyboardManager = new CustomKeyboard(this, this, R.xml.qwerty_layout);
        // Runs only after viewPager exists, since it sets the pager's adapter.
        buildPages();
        viewPager.addOnPageChangeListener(new LauncherPageChangeListener(this));
        applyPagerAnimation(preferences.getPagerAnimationNumber());
        // A long press on the root opens the same menu that buildPages attaches to the home page.
        rootLayout.setOnLongClickListener(v -> showHomeMenu());
        // Runs on every layout pass of the root tree.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
        MobileAds.initialize(this, new AdsInitListener(this));
        // registerForActivityResult must be called before the activity starts, which is why it
        // happens here in onCreate. The callback runs when a crop ends.
        cropImageLauncher = registerForActivityResult(new CropImageContract(), result -> {
            // A crop that did not succeed changes nothing.
            if (result.isSuccessful()) {
                try {
                    WallpaperManager.getInstance(this).setBitmap(BitmapFactory.decodeFile(result.getUriFilePath(this, true)));
                    // No drawn design is on screen now, so a theme change leaves this one alone.
                    preferences.setWallpaperNumber(-1);
                } catch (Exception e) {
                    // A failure here is only logged. Because it skips setWallpaperNumber, the
                    // stored number is left unchanged.
                    e.printStackTrace();
                }
            }
        });
        ServiceLocator.getAppLoader().reloadApps();
        LauncherHelper.setTransparentBars();
        LauncherHelper.showAppRaterIfNeeded();
    }

    /** The launcher's colours and font, as the preferences hold them. */
    public void readTheme() {
        themeColor = preferences.getThemeColor();
        // Text and border always copy the theme colour, and labels are always white, whatever the
        // preferences hold.
        textColor = themeColor;
        borderColor = themeColor;
        iconShapeColor = preferences.getIconShapeColor();
        labelColor = "FFFFFF";
        typeface = preferences.getTypeface();
        fontSizeOffset = preferences.getFontSize();
    }

    /** Page 0 the all-apps drawer, page 1 the home page. */
    public void buildPages() {
        // The two page views are made once per call and captured by the adapter. instantiateItem
        // adds these same instances, which is why isViewFromObject can compare by identity.
        View[] pages = {new AllAppsView(this), new AppDrawerPage(this, this, preferences).createLayout(rootLayout)};
        pages[1].setOnLongClickListener(v -> showHomeMenu());
        // Each call sets a new adapter, so reloadHome shows freshly built pages.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Detaching the view lets the pager add the same instance again later.
                container.removeView((View) object);
            }
        });
        // Every build, including a rebuild, opens on the home page rather than the drawer.
        viewPager.setCurrentItem(1);
    }

    /** The long-press menu of the home page: settings, theme colour, wallpaper. */
    public boolean showHomeMenu() {
        LinearLayout menu = new LinearLayout(this);
        menu.setOrientation(LinearLayout.VERTICAL);
        // Two thirds of the screen width, which is 720 px at 1080, centred.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth * 2 / 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        menu.setLayoutParams(params);
        LauncherHelper.setViewRoundedBackground(menu, "CC000000", themeColor, 2, padding);
        int[] labels = {R.string.settings, R.string.themeColor, R.string.wallpaper};
        // Each item gets the listener at its own index in actions.
        View.OnClickListener[] actions = {new ActionClickListener(this), new SettingsClickListener(this), new WallpaperClickListener(this)};
        TextView[] items = new TextView[labels.length];
        for (int i = 0; i < labels.length; i++) {
            TextView item = items[i] = new TextView(this);
            item.setText(labels[i]);
            // Twice the padding on every side, which is 40 px at a 1080 px width.
            item.setPadding(padding * 2, padding * 2, padding * 2, padding * 2);
            LauncherHelper.styleText(item, 18, fontSizeOffset, "FFFFFF", typeface, Typeface.NORMAL);
            item.setOnClickListener(actions[i]);
            menu.addView(item);
        }
        settingsLabel = items[0];
        themeColorLabel = items[1];
        wallpaperLabel = items[2];
        RelativeLayout backdrop = new RelativeLayout(this);
        backdrop.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        backdrop.setBackgroundColor(Color.parseColor("#80000000"));
        backdrop.setOnClickListener(new LauncherClickListener(this));
        backdrop.addView(menu);
        // The backdrop with the menu inside is shown under the name HOME_MENU.
        LauncherHelper.showView(backdrop, "HOME_MENU");
        // Returning true marks the long press as handled.
        return true;
    }

    /** Before a screen is pushed: the bars take the screens' header colour. */
    public void onScreenOpened() {
        LauncherHelper.updateStatusBarStyle();
    }

    public void showHomeScreen() {
        // With no callback, onBackPressed always calls goBack and a Home press always goes home.
        swipeCallback = null;
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(1);
    }

    /** Back one screen: the one below is shown again, or the home when there is none. */
    public void goBack() {
        // The top name is popped and its saved entry dropped; an empty stack is left as it is.
        if (!screenStack.isEmpty()) {
            shownScreens.remove(screenStack.pop());
        }
        // below is null both when the stack is empty and when the name under the top has no saved
        // entry.
        Object[] below = screenStack.isEmpty() ? null : shownScreens.get(screenStack.peek());
        // Take a stack of SETTING then WEATHER, with only WEATHER saved. WEATHER is popped and
        // SETTING has no entry, so the settings screen is built again instead of going home.
        if (below == null && !screenStack.isEmpty() && screenStack.peek().equals("SETTING")) {
            LauncherHelper.showSettingsScreen();
        } else if (below == null) {
            LauncherHelper.goHome();
        } else {
            // The name stays on the stack; only the view and the back handler are put back.
            contentContainer.removeAllViews();
            contentContainer.addView((View) below[0]);
            swipeCallback = (SwipeCallback) below[1];
        }
    }

    /** After the weather was saved or its unit changed: the weather screen anew, and the home's weather views reload. */
    public void backToWeatherRootView() {
        // Only a WEATHER name on top is popped, so the stack does not keep the old weather entry
        // under the new one.
        if (!screenStack.isEmpty() && screenStack.peek().equals("WEATHER")) {
            screenStack.pop();
        }
        LauncherHelper.showView(new app.weather.WeatherFragment().createView(), "WEATHER");
        // weatherViews may be null before any weather view has registered.
        if (viewRegistry.weatherViews != null) {
            for (app.theme.ThemeListener weatherView : viewRegistry.weatherViews) {
                weatherView.onRefresh();
            }
        }
    }

    public void applyPagerAnimation(int number) {
        // true makes the ViewPager draw its pages in reverse order.
        viewPager.setPageTransformer(true, LauncherHelper.createPageTransformer(number));
    }

    /** Scales the view about its centre from one size to another (1 = full size); keep holds the end size. */
    public static void scaleView(View view, float from, float to, boolean keep) {
        // The pivot is at half the view's own width and height. For example, scaleView(v, 0.8f,
        // 1f, false) grows v from 80% to full size over 300 ms, then draws it normally again.
        android.view.animation.ScaleAnimation scale = new android.view.animation.ScaleAnimation(from, to, from, to,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setFillAfter(keep);
        view.startAnimation(scale);
    }

    /** Rebuilds both pages with the colours and font the preferences now hold. */
    public void reloadHome() {
        // The theme is reread before the pages are rebuilt, so the new pages take the current
        // colours and font.
        readTheme();
        buildPages();
    }

    /** After a language change: the locale is applied and the home built again in it. */
    public void restartHome() {
        // The locale is applied before the rebuild so the new pages resolve their texts in the new
        // language. goHome then leaves any screen that was open.
        LauncherHelper.applyLocale();
        reloadHome();
        LauncherHelper.goHome();
    }

    /** After an icon-pack change: the apps are listed again with the new icons. */
    public void updatePages() {
        // The app reload is started before the rebuild, so the new pages are built after the new
        // icons were requested.
        ServiceLocator.getAppLoader().reloadApps();
        reloadHome();
    }

    /** After the locked apps changed. */
    public void refreshApps() {
        // Only the shared list is reloaded. The pages are not rebuilt here, which is why
        // onActivityResult calls updatePages after this.
        SharedState.lockedApps = AppDatabaseHelper.instance.loadLockedApps();
    }

    /**
     * Back goes to the screen on top; false from it lets the back through to the screen below,
     * unless the screen has already left itself.
     */
    @Override
    public void onBackPressed() {
        // The callback is read once before isRightEnabled runs. If that call itself leaves the
        // screen, swipeCallback no longer matches, goBack is skipped, and one press never pops two
        // screens. && binds tighter than ||. super.onBackPressed is never called, so Back never
        // closes the launcher.
        SwipeCallback callback = swipeCallback;
        if (callback == null || !callback.isRightEnabled() && swipeCallback == callback) {
            goBack();
        }
    }

    /** Home: true from the screen on top lets it through, unless the screen has already left. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SwipeCallback callback = swipeCallback;
        // Only ACTION_MAIN intents, which a Home press sends to a running launcher, lead home. As
        // in onBackPressed, the snapshot comparison keeps a screen that already left from
        // triggering a second move.
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && (callback == null || callback.isLeftEnabled() && swipeCallback == callback)) {
            LauncherHelper.goHome();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: the uninstall that LauncherHelper.uninstallPackage started for the saved
        // activity##package; once it is gone it leaves the locked apps and the lists.
        if (requestCode == 1004 && resultCode == RESULT_OK) {
            // A value such as "com.x.Main##com.x" splits into activity then package, the same
            // order as the two placeholders.
            String[] key = preferences.getString2(R.string.pref_key__pack_activity_name, "").split("##");
            // Any value without exactly one "##" skips the delete but still refreshes the lists.
            if (key.length == 2) {
                AppDatabaseHelper.instance.database.delete("TAB_LOCKED_APPS", "COL_ALL_APPS_ACTIVITY = ? AND COL_ALL_APPS_PACKG = ?", key);
            }
            refreshApps();
            updatePages();
        }
        // 241: the screen lock the hidden apps page asked for; without it the page closes.
        if (requestCode == 241 && resultCode != RESULT_OK) {
            goBack();
        }
    }
}
