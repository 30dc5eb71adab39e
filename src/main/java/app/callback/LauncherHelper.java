/*
 * Static helpers that the launcher shares, all working through the single Launcher.instance
 * activity and the preferences from ServiceLocator. They start apps and route locked apps to a PIN
 * screen first. Successful launches are kept in a recent-apps string in preferences. The helpers
 * also swap what the content container shows, recording each shown view in Launcher.screenStack
 * and shownScreens. They style system bars, views and a rate-app dialog, mostly from hex color
 * strings without a leading '#', and they read device state such as network, Wi-Fi, battery,
 * airplane mode and mobile data.
 */
package app.callback;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;
import com.lwsipl.coollauncher.customkeyboard.CustomKeyboard;
import com.lwsipl.coollauncher.customkeyboard.KeyboardFactoryUpdateThemeColor;
import com.lwsipl.coollauncher.utils.CustomViewPager;
import com.lwsipl.coollauncher.utils.MyApplication;

import app.adid.*;
import app.database.AppDatabaseHelper;
import app.folder.TextLayoutUtils;
import app.graphics.BorderedLayout;
import app.launcher.listeners.LauncherTextHelper;
import app.launcher.listeners2.SettingsView;
import app.lock.PinLockFragment;
import app.math.AppIconView;
import model.AppInfo;
import dialogs.DialogContainer;
import icons.AppIconFactory;
import layout.LayoutMath;
import rating.OutsideClickListener;
import rating.RateClickListener;
import rating.RateDialogState;
import rating.RemindLaterListener;

import java.lang.reflect.Method;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * No instance is ever needed: every member is static and most methods reach the activity through
 * Launcher.instance, so they must run after it is set.
 */
public class LauncherHelper {

    /**
     * Orders apps by appName using a Collator for the default locale, so the sort follows language
     * rules rather than raw character codes. The collator is built once, when the class loads, so
     * a later Locale.setDefault in applyLocale does not change how this comparator sorts.
     */
    public static final Comparator<AppInfo> labelComparator = new Comparator<AppInfo>() {
        private final Collator collator = Collator.getInstance();
        @Override
        public int compare(AppInfo a, AppInfo b) {
            return collator.compare(a.appName, b.appName);
        }
    };

    /**
     * Reports only whether some network is active, not whether it reaches the internet.
     * getActiveNetworkInfo returns null when there is none, and any exception, such as a missing
     * service, also gives false.
     */
    public static boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) Launcher.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo() != null;
        } catch (Exception e) { return false; }
    }

    /**
     * Locked apps are held in SharedState.lockedApps as "activity##package" strings. A match shows
     * the PIN lock view in place of launching, with mode "launch" passed to PinLockFragment.
     * Otherwise the app starts at once. allAppView may be null, as launchRecentEntry passes, and
     * when present it is made visible on every path.
     */
    public static void launchWithLockCheck(AppEntry appEntry, CustomViewPager allAppView) {
        // A null or empty lock set skips the lookup entirely and launches directly.
        if (SharedState.lockedApps == null || SharedState.lockedApps.size() <= 0) {
            if(allAppView!=null)allAppView.setVisibility(View.VISIBLE);
            launchApp(appEntry);
        } else {
            // For example, activity "com.x.Main" in package "com.x" is looked up as
            // "com.x.Main##com.x".
            boolean containsKey = SharedState.lockedApps.contains(appEntry.activityName + "##" + appEntry.packageName);
            if (containsKey) {
                // The bars are restyled before the lock view replaces the content, so the PIN
                // screen gets the light or dark bars chosen by updateStatusBarStyle.
                updateStatusBarStyle();
                PinLockFragment pinLockFragment = new PinLockFragment();
                View pin_lock_view = pinLockFragment.buildView(appEntry.packageName, appEntry.activityName, appEntry.label, "launch");
                showView(pin_lock_view, "LOCKED_SCREEN_VIEW");
                if(allAppView!=null)allAppView.setVisibility(View.VISIBLE);
            } else {
                if(allAppView!=null)allAppView.setVisibility(View.VISIBLE);
                launchApp(appEntry);
            }
        }
    }


    /**
     * First tries an explicit MAIN/LAUNCHER intent for the exact component. If startActivity
     * throws, it falls back to the package's default launch intent. When getLaunchIntentForPackage
     * returns null, setFlags throws, the inner catch swallows it and launched stays false, so
     * nothing below runs.
     */
    public static void launchApp(AppEntry appEntry) {
        boolean launched = false;
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName(appEntry.packageName, appEntry.activityName));
            // NEW_TASK starts the target in its own task rather than stacking it on the
            // launcher's.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Launcher.instance.startActivity(intent);
            launched = true;
        } catch (Exception e) {
            try {
                Intent intent = Launcher.instance.getPackageManager().getLaunchIntentForPackage(appEntry.packageName);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Launcher.instance.startActivity(intent);
                launched = true;
            } catch (Exception e2) {
            }
        }
        // History and the launched flag are only touched after one of the two starts succeeded.
        if (launched) {
            // All three fields must be non-blank for the recent list to change. setAppLaunched
            // below is outside this check, so it still runs for any successful launch, system apps
            // included.
            if (appEntry.activityName != null && !appEntry.activityName.isEmpty() && !appEntry.activityName.trim().equals("")
                    && appEntry.packageName != null && !appEntry.packageName.isEmpty() && !appEntry.packageName.trim().equals("")
                    && appEntry.label != null && !appEntry.label.isEmpty() && !appEntry.label.trim().equals(""))
                if (!appEntry.systemApp) {

                    String label = appEntry.label;
                    String pkgName = appEntry.packageName;
                    String activityName = appEntry.activityName;

                    String item1 = "";
                    String item2 = "";
                    String item3 = "";
                    // The recent list is one string of entries "base64(label)##package##activity",
                    // each ending in "//", stored most recent first.
                    String recentApps = ServiceLocator.getPreferences().getRecentApps();

                    StringBuilder newRecentAppstr = new StringBuilder();
                    // The launched app goes first, so it becomes the newest entry. Its label is
                    // Base64-encoded with flag 0 before it is stored.
                    newRecentAppstr.append(new String(Base64.encode(label.getBytes(), 0))).append("##").append(pkgName).append("##").append(activityName).append("//");

                    if (recentApps != null) {
                        // split drops the trailing empty piece left by the final "//", so an old
                        // list "A//B//" gives two entries.
                        String[] recentAppsList = recentApps.split("//");
                        int count = 1;
                        for (String recentAppStr : recentAppsList) {
                            String[] recentAppArr = recentAppStr.split("##");
                            // Only entries with exactly three non-blank parts are carried over;
                            // malformed ones are silently dropped from the rewritten list.
                            if (recentAppArr.length == 3 && recentAppArr[2] != null && !recentAppArr[2].isEmpty() && !recentAppArr[2].trim().equals("")
                                    && recentAppArr[1] != null && !recentAppArr[1].isEmpty() && !recentAppArr[1].trim().equals("")
                                    && recentAppArr[0] != null && !recentAppArr[0].isEmpty() && !recentAppArr[0].trim().equals("")) {
                                item1 = recentAppArr[0];
                                item2 = recentAppArr[1];
                                item3 = recentAppArr[2];

                                // An old entry is kept only if both its package and its activity
                                // differ from the launched app's. An older entry of the same
                                // package is dropped even when its activity differs.
                                if (!pkgName.equals(item2) && !item3.equals(activityName)) {
                                    // count starts at 1 and grows only when an entry is kept, so
                                    // at most seven old entries follow the new one, for eight in
                                    // all.
                                    if (count <= 7) {
                                        newRecentAppstr.append(item1).append("##").append(item2).append("##").append(item3).append("//");
                                        count++;
                                    }
                                }
                            }
                        }
                    }
                    Log.d("recent apps, update", newRecentAppstr.toString());
                    ServiceLocator.getPreferences().setRecentApps(newRecentAppstr.toString());
                }
            ServiceLocator.getPreferences().setAppLaunched(true);
        }
    }
    
    
    /**
     * Splits the string on "##", reading index 0 as the activity and index 1 as the package;
     * missing parts become empty strings. label stays null, so launchApp's label check fails and a
     * launch from here never rewrites the recent list. The lock check still applies.
     */
    public static void launchRecentEntry(String recentAppStr) {
        String[] recentAppArr = recentAppStr.split("##");

        String activityName = "";
        String packageName = "";
        boolean systemApp = false;
        if (recentAppArr.length > 0) {
            activityName = recentAppArr[0];
        }
        if (recentAppArr.length > 1) {
            packageName = recentAppArr[1];
        }
        AppEntry appEntry = new AppEntry();
        appEntry.packageName = packageName;
        appEntry.activityName = activityName;
        appEntry.systemApp = systemApp;
        launchWithLockCheck(appEntry, null);
    }

    /**
     * Opens the system app-details page for pkg. If no activity handles that action, it opens the
     * general application list instead; an exception from that second start is not caught.
     */
    public static void openAppSettings(String pkg) {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + pkg));
            Launcher.instance.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            Launcher.instance.startActivity(intent);
        }
    }


    /**
     * The settings screen opens only when the launcher's package name equals the string returned
     * by StringCipher.decrypt; otherwise the call does nothing. When it matches, the content and
     * screen stack are reset so "SETTING" is the only entry, and a banner ad is loaded if
     * preferences allow ads.
     */
    public static void showSettingsScreen() {
        if (Launcher.instance.appPackageName.equals(StringCipher
                .decrypt("tBSgHVVDX7A/6C6k5UDGAaeK+ZDGkiP4x0RNK/8QX64ATAkudAvCZLvH1/5aRroIqPXMs/CWzM5omLAGSUdQxlXqaDxSyYzKuc+gJ1DuqRiv5X+cJcWwe5ZCwNo0lfLEUq3WUSTFZQOt3T45/9O1EZ8TC/fBNnrZ9F+QwSM0B6Y="))) {
            Launcher.instance.contentContainer.removeAllViews();
            Launcher.screenStack.clear();
            Launcher.instance.contentContainer.addView(new SettingsView().createContentView());
            Launcher.screenStack.push("SETTING");
            updateStatusBarStyle();
            if (Launcher.instance.preferences.isShowAds()) {
                // A new AdView is created and added to adContainer on every call that reaches this
                // branch.
                Launcher.instance.adView = new AdView(Launcher.instance);
                // The test-ads preference picks the test unit id; otherwise the production banner
                // id is used.
                if (Launcher.instance.preferences.getBoolean2(R.string.pref_key__show_test_ads, false)) {
                    Launcher.instance.adView.setAdUnitId(Launcher.instance.getResources().getString(R.string.all_apps_banner_ads_test));
                } else {
                    Launcher.instance.adView.setAdUnitId(Launcher.instance.getResources().getString(R.string.all_apps_banner_ads));
                }
                Launcher.instance.adContainer.addView(Launcher.instance.adView);

                AdRequest adRequest = new AdRequest.Builder().build();
                // The adaptive banner API takes a width in dp, so pixels are divided by density.
                // For example, 1080 px at density 3.0 gives 360.
                Display display = Launcher.instance.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;
                int adWidth = (int) (widthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Launcher.instance, adWidth);
                Launcher.instance.adView.setAdSize(adSize);
                Launcher.instance.adView.loadAd(adRequest);
            }
        }
    }

    /**
     * Restores transparent bars, drops every pushed screen, and then asks the launcher to show
     * home. The null check on screenStack guards only the clearing; showHomeScreen runs either
     * way.
     */
    public static void goHome() {
        setTransparentBars();
        if (Launcher.screenStack != null) {

            Launcher.instance.contentContainer.removeAllViews();
            Launcher.screenStack.clear();
        }
        Launcher.instance.showHomeScreen();
    }

    /**
     * Shows any view, not only the lock screen: showAppRaterIfNeeded passes its dialog here. The
     * view replaces all current content, its key is pushed on screenStack, and shownScreens stores
     * the view with the current swipeCallback under that key. A repeated key overwrites the
     * earlier shownScreens entry but is pushed on the stack again.
     */
    public static void showView(View pin_lock_view, String viewScreen) {
        Launcher.instance.contentContainer.removeAllViews();
        Launcher.instance.contentContainer.addView(pin_lock_view);
        Launcher.screenStack.push(viewScreen);
        Launcher.instance.shownScreens.put(viewScreen, new Object[]{pin_lock_view, Launcher.instance.swipeCallback});
    }

    /**
     * Binds the app to the icon slot numbered by the view, then writes name, package and activity
     * to TAB_APP_INFO in the row whose ICON_NO matches. tileType "ICON" is set only on the
     * in-memory object. If no row has that number, the update changes nothing.
     */
    public static void saveIconApp(AppInfo mApp, AppIconView mAppIconView) {
        AppInfo mAppInfo = new AppInfo();
        mAppInfo.iconNo = mAppIconView.getIconNum();
        mAppInfo.appName = mApp.appName;
        mAppInfo.packageName = mApp.packageName;
        mAppInfo.activityName = mApp.activityName;
        mAppInfo.tileType = "ICON";
        mAppIconView.setConfiguredApp(mAppInfo);
        ContentValues values = new ContentValues();
        values.put("APP_NAME", mAppInfo.appName);
        values.put("PACKAGE_NAME", mAppInfo.packageName);
        values.put("COL_ACTIVITY_NAME", mAppInfo.activityName);
        AppDatabaseHelper.instance.database.update("TAB_APP_INFO", values, "ICON_NO=" + mAppInfo.iconNo, null);
    }

    /**
     * A null view is ignored. The text is forced to one line with an end ellipsis, so callers
     * wanting more lines must set maxLines afterward. color is hex without '#'. With a null
     * typeface the default is used and style is ignored.
     */
    public static void styleText(TextView textView, int defaultSize, int modifier, String color, Typeface typeface, int style) {
        if (textView != null) {
            // For example, size 18 with modifier -2 gives 16 sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize + modifier);
            textView.setTextColor(Color.parseColor("#" + color));
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            if (typeface != null) {
                textView.setTypeface(typeface, style);
            } else {
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Four background helpers share this pattern and differ only in shape and in the view type
     * they accept. Each builds a fresh GradientDrawable, and both colors are hex without '#',
     * either RRGGBB or AARRGGBB. strokeWidth is in pixels.
     */
    public static void setGroupOvalBackground(ViewGroup linearLayout, String color, String strokeColor, int strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(Color.parseColor("#" + color));
        gradientDrawable.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        linearLayout.setBackground(gradientDrawable);
    }

    /**
     * Oval fill and stroke for a single TextView, built the same way as the group variant.
     */
    public static void setViewOvalBackground(TextView textView, String color, String strokeColor, int strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(Color.parseColor("#" + color));
        gradientDrawable.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        textView.setBackground(gradientDrawable);
    }

    /**
     * Rounded rectangle for any View; cornerRadius is in pixels, and 0 gives square corners.
     */
    public static void setViewRoundedBackground(View textView, String color, String strokeColor, int strokeWidth, int cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#" + color));
        gradientDrawable.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        gradientDrawable.setCornerRadius(cornerRadius);
        textView.setBackground(gradientDrawable);
    }

    /**
     * Rounded rectangle for a ViewGroup, identical to the View variant apart from the parameter
     * type.
     */
    public static void setGroupRoundedBackground(ViewGroup textView, String color, String strokeColor, int strokeWidth, int cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#" + color));
        gradientDrawable.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        gradientDrawable.setCornerRadius(cornerRadius);
        textView.setBackground(gradientDrawable);
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on for the window to paint the status and
     * navigation bar colors that follow.
     */
    public static void setBarColors(String statusBarColor, String navigationBarColor) {
        Window window = Launcher.instance.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#" + statusBarColor));
        window.setNavigationBarColor(Color.parseColor("#" + navigationBarColor));
    }

    /**
     * The status bar becomes fully transparent. The navigation bar gets alpha 0x02 of 0xFF, which
     * is nearly but not fully transparent.
     */
    public static void setTransparentBars() {
        Window window = Launcher.instance.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#" + "00000000"));
        window.setNavigationBarColor(Color.parseColor("#" + "02000000"));

    }

    /**
     * Counts calls until the stored counter reaches the stored target, then shows a rate-app
     * dialog. With the defaults, counter 1 and target 15, each earlier call writes counter+1, and
     * the fifteenth call reads 15 and shows the dialog. Showing it first calls
     * updateRatingState(0, 4), which sets the target to 40 and the counter to 0. Nothing happens
     * once is_rating_done is true.
     */
    public static void showAppRaterIfNeeded() {
        if (!ServiceLocator.getPreferences().getBoolean2(R.string.pref_key__is_rating_done, false)) {
            int keyboardNumber = ServiceLocator.getPreferences().getInt2(R.string.pref_key__app_rater_counter, 1);
            int c4 = ServiceLocator.getPreferences().getInt2(R.string.pref_key__app_rater_target_index, 15);
            if (keyboardNumber >= c4) {
                updateRatingState(0, 4);
                RateDialogState state = new RateDialogState();
                Launcher.instance.rateDialogState = state;
                // All sizes derive from screenWidth: one unit is width/40, the dialog is 3 units
                // narrower than the screen, and its height is 80% of the width. For example, 1080
                // gives a unit of 27, a width of 999 and a height of 864.
                int height = Launcher.instance.screenWidth / 40;
                int width = Launcher.instance.screenWidth - height * 3;
                int height1 = (Launcher.instance.screenWidth * 80) / 100;
                // The bars and the full-screen backdrop use the same 0xD9 alpha black, so the dim
                // looks continuous across the bars.
                setBarColors("D9" + "000000", "D9" + "000000");
                RelativeLayout contentView = new RelativeLayout(Launcher.instance);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                contentView.setLayoutParams(params);
                contentView.setBackgroundColor(Color.parseColor("#" + "D9" + "000000"));
                // Taps on the dim backdrop go to OutsideClickListener. The dialog below is made
                // clickable so taps inside it are consumed and do not reach the backdrop.
                contentView.setOnClickListener(new OutsideClickListener(state));

                DialogContainer dialog = new DialogContainer(Launcher.instance, width, height1, Launcher.instance.themeColor);
                RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(width, height1);
                dialog.setLayoutParams(dialogParams);
                dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                dialog.setBackgroundColor(Color.TRANSPARENT);
                dialog.setClickable(true);

                TextView title = new TextView(Launcher.instance);
                // The title spans the dialog width minus 4 units on each side and starts 4 units
                // in. For example, 999 - 8*27 = 783 px.
                RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(width - (height * 8), height1 / 7);
                title.setLayoutParams(titleParams);
                title.setText(Launcher.instance.getResources().getString(R.string.rateUs));
                title.setX(height * 4);
                title.setY(height1 / 11);
                title.setGravity(Gravity.CENTER);
                title.setMaxLines(1);
                title.setPadding(10, 0, 10, 0);
                styleText(title, 18, Launcher.instance.fontSizeOffset, "FFFFFF", Launcher.instance.typeface, Typeface.NORMAL);
                dialog.addView(title);

                TextView description = new TextView(Launcher.instance);
                LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(width - (height * 10), LinearLayout.LayoutParams.WRAP_CONTENT);
                description.setLayoutParams(descParams);
                LauncherTextHelper.setTextFromResource(Launcher.instance, R.string.rateOurApp, description);
                // setLineSpacing adds 10 dp, converted to pixels here, and scales line height by
                // 0.8.
                float spacing_mult = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Launcher.instance.getResources().getDisplayMetrics());
                description.setLineSpacing(spacing_mult, 0.8f);
                description.setX(height * 5);
                description.setY(LayoutMath.offset(height, 11, 2, height1 / 2));
                description.setTextColor(Color.WHITE);
                description.setEllipsize(TextUtils.TruncateAt.END);
                description.setGravity(Gravity.START);
                description.setPadding(20, 15, 15, 15);
                styleText(description, 14, Launcher.instance.fontSizeOffset, "FFFFFF", Launcher.instance.typeface, Typeface.NORMAL);
                // This must come after styleText, which forces one line; the description may wrap
                // to five.
                description.setMaxLines(5);
                dialog.addView(description);

                LinearLayout remindLaterContainer = new BorderedLayout(Launcher.instance, Launcher.instance.themeColor);
                // Each button is width/2 - width/8 wide and width/8 tall. With width 999 that is
                // 499 - 124 = 375 by 124 px.
                LinearLayout.LayoutParams remindParams = new LinearLayout.LayoutParams(width / 2 - width / 8, width / 8);
                remindLaterContainer.setLayoutParams(remindParams);
                remindLaterContainer.setOrientation(LinearLayout.HORIZONTAL);
                // Both buttons share this Y: the height less one and a half button heights less 2
                // units. For example, 864 - 186 - 54 = 624.
                remindLaterContainer.setY((float) (height1 - (width / 8 * 1.5f) - 2 * height));
                // The left button ends one unit left of the dialog's centre: 499 - 375 - 27 = 97.
                // The right button starts one unit right of it at 526, leaving a gap of two units.
                remindLaterContainer.setX((width / 2 - (width / 2 - width / 8) - height));
                remindLaterContainer.setGravity(Gravity.CENTER_VERTICAL);
                remindLaterContainer.setBackgroundColor(Color.TRANSPARENT);
                dialog.addView(remindLaterContainer);

                TextView remindLaterBtn = new TextView(Launcher.instance);
                TextLayoutUtils.setLayoutSize(width / 2 - width / 8, width / 8, remindLaterBtn);
                remindLaterBtn.setText(Launcher.instance.getResources().getString(R.string.remindLater));
                remindLaterBtn.setGravity(Gravity.CENTER);
                styleText(remindLaterBtn, 14, Launcher.instance.fontSizeOffset, "FFFFFF", Launcher.instance.typeface, Typeface.NORMAL);
                remindLaterContainer.addView(remindLaterBtn);
                // The backdrop and both button listeners receive the same RateDialogState instance
                // created above.
                remindLaterBtn.setOnClickListener(new RemindLaterListener(state));

                LinearLayout rateAppContainer = new BorderedLayout(Launcher.instance, Launcher.instance.themeColor);
                LinearLayout.LayoutParams rateParams = new LinearLayout.LayoutParams(width / 2 - width / 8, width / 8);
                rateAppContainer.setLayoutParams(rateParams);
                rateAppContainer.setOrientation(LinearLayout.HORIZONTAL);
                rateAppContainer.setY((float) (height1 - (width / 8 * 1.5f) - 2 * height));
                rateAppContainer.setX((width / 2 + height));
                rateAppContainer.setGravity(Gravity.CENTER_VERTICAL);
                rateAppContainer.setBackgroundColor(Color.TRANSPARENT);
                dialog.addView(rateAppContainer);

                TextView rateAppBtn = new TextView(Launcher.instance);
                TextLayoutUtils.setLayoutSize(width / 2 - width / 8, width / 8, rateAppBtn);
                rateAppBtn.setText(Launcher.instance.getResources().getString(R.string.rateUs));
                rateAppBtn.setGravity(Gravity.CENTER);
                styleText(rateAppBtn, 14, Launcher.instance.fontSizeOffset, "FFFFFF", Launcher.instance.typeface, Typeface.BOLD);
                rateAppContainer.addView(rateAppBtn);
                rateAppBtn.setOnClickListener(new RateClickListener(state));

                contentView.addView(dialog);
                // Pushed as the "APP_RATER_DIALOG" screen, replacing whatever content was showing.
                showView(contentView, "APP_RATER_DIALOG");

            } else {
                // Below the target, only the counter is advanced, through the state-0 branch of
                // updateRatingState.
                updateRatingState(keyboardNumber + 1, 0);
            }
        }
    }

    /**
     * The search walks up the parents of v. The first CoordinatorLayout wins, and the decor
     * content FrameLayout ends the search. Any other FrameLayout is remembered while the walk
     * continues, so the highest one seen is used. A null v, or a tree with neither kind of layout,
     * throws IllegalArgumentException.
     */
    public static void showSnackbar(View v, String message,String themeColor) {
        View parent = v;
        ViewGroup targetParent = null;
        do {
            if (parent instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                targetParent = (CoordinatorLayout) parent;
                break;
            } else if (parent instanceof FrameLayout) {
                if (parent.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a
                    // CoL in the hierarchy, so use it.
                    targetParent = (FrameLayout) parent;
                    break;
                }
                // It's not the best match, but it is a FrameLayout so use it
                targetParent = (FrameLayout) parent;
            }

            // This guard matters only when v itself is null: the body then does nothing, the loop
            // ends, and the throw below follows.
            if (parent != null) {
                final ViewParent actualParent = parent.getParent();
                parent = (actualParent instanceof View) ? (View) actualParent : null;
            }
        } while (parent != null);
        if (targetParent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }
        // Snackbar.make repeats this search; the parent found here is handed to it.
        final Snackbar snackbar = Snackbar.make(targetParent, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        // themeColor must be six hex digits, since "BF" is prefixed as alpha. For example,
        // "FFFF00" becomes "#BFFFFF00", yellow at about 75% opacity.
        snackbar.getView().setBackgroundColor(Color.parseColor("#"+"BF"+themeColor));
        String actionText = Launcher.instance.getResources().getString(R.string.dismiss);
        View.OnClickListener callback = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        };
        // An empty dismiss string shows no action button.
        if (!TextUtils.isEmpty(actionText)) {
            snackbar.setAction(actionText, callback);
        }
        snackbar.show();
    }

    /**
     * Starts the system uninstall flow and asks for a result with request code 1004, which is
     * delivered to Launcher's onActivityResult. The package and activity travel as intent extras
     * and are also saved as "activity##package" under pref_key__pack_activity_name.
     */
    public static void uninstallPackage(String pkgName,String activityName) {
        Uri packageUri = Uri.parse("package:" + pkgName);
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
        intent.putExtra("pkgName",pkgName);
        intent.putExtra("activityName",activityName);
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        Launcher.instance.startActivityForResult(intent, 1004);
        ServiceLocator.getPreferences().putString2(R.string.pref_key__pack_activity_name, activityName+"##"+pkgName);
    }


    /**
     * state picks the action, and updateState is used only by state 0, which stores it as the
     * counter. States 1, 2 and 4 do the same thing: target 40 and counter 0. State 3 marks rating
     * done, which stops all further prompts; any other value changes nothing.
     */
    public static void updateRatingState(int updateState,int state) {
        LauncherPreferences preferences = ServiceLocator.getPreferences();
        if(state==0)
            preferences.putInt2(R.string.pref_key__app_rater_counter,updateState);
        else if(state==1){
            preferences.setAppRaterTargetIndex(40);
            preferences.setRaterCounter(0);
        }else if(state==2){
            preferences.setAppRaterTargetIndex(40);
            preferences.setRaterCounter(0);
        }else if(state==3){
            preferences.putBoolean2(R.string.pref_key__is_rating_done,true);
        }else if(state==4){
            preferences.setAppRaterTargetIndex(40);
            preferences.setRaterCounter(0);
        }
    }

    /**
     * First applies transparent bars through setBarColors. On M and later it then replaces all
     * system UI visibility flags with Integer.MIN_VALUE, which clears any light-bar flags that
     * updateStatusBarStyle set. Both bars end fully transparent on either path, overriding the
     * 0x02 navigation alpha.
     */
    public static void applyWindowTransparency() {
        setBarColors("00000000", "02000000");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Launcher.instance.getWindow().getDecorView().setSystemUiVisibility(Integer.MIN_VALUE);
            Launcher.instance.getWindow().setStatusBarColor(Color.parseColor("#00000000"));
            Launcher.instance.getWindow().setNavigationBarColor(Color.parseColor("#00000000"));
        } else {
            Window window = Launcher.instance.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#00000000"));
            window.setStatusBarColor(Color.parseColor("#00000000"));
        }
    }

    /**
     * "NOT_FOUND" means no language was chosen, and the current locale is kept. Otherwise the
     * stored value becomes the default locale and is pushed into the activity's resource
     * configuration.
     */
    public static void applyLocale() {
        if (!"NOT_FOUND".equals(ServiceLocator.getPreferences().getLanguage())) {
            String value = ServiceLocator.getPreferences().getLanguage();
            Locale locale = new Locale(value);
            if (value != null && !value.equals("")) {
                // The Locale(String) constructor treats its whole argument as a language code, so
                // the two "zh-r" forms are mapped to the library's Traditional and Simplified
                // Chinese constants.
                if (value.equals("zh-rTW")) {
                    locale = Locale.TRADITIONAL_CHINESE;
                } else if (value.equals("zh-rCN")) {
                    locale = Locale.SIMPLIFIED_CHINESE;
                }
            }
            Locale.setDefault(locale);

            Resources resources = Launcher.instance.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            config.setLocale(locale);

            // This updates the configuration of the existing Resources object, so later resource
            // lookups through Launcher.instance use the new locale.
            resources.updateConfiguration(config, dm);
        }
    }


    /**
     * Renders view onto a width by height bitmap and sets it as the system wallpaper. The canvas
     * is filled black first, so transparent parts of the view end up black. ARGB_4444 uses 2 bytes
     * per pixel, so 1080x2400 takes about 5.2 MB. The bitmap is recycled only after setBitmap
     * succeeds; a failure is logged.
     */
    public static void setWallpaperFromView(View view,Context context,int width,int height) {
        Bitmap b = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_4444  );
        Canvas c = new Canvas( b );
        c.drawColor(Color.BLACK);
        view.draw( c );
        WallpaperManager manager = WallpaperManager.getInstance(context);
        try {
            manager.setBitmap(b);
            b.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * On M and later, unless dark mode is on, both bars become white and the light-bar flags are
     * OR-ed in so the bar icons draw dark. The navigation flag needs O or later. The flags are
     * read from the current decor view and only ever added here, never removed. Before M, both
     * bars are black.
     */
    public static void updateStatusBarStyle() {
        String color = "000000";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = Launcher.instance.getWindow().getDecorView().getSystemUiVisibility();
            boolean symbolSwitch = LauncherPreferences.INSTANCE.isDarkMode();
            if (!symbolSwitch) {
                color = "FFFFFF";
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            Launcher.instance.getWindow().getDecorView().setSystemUiVisibility(flags);
            Launcher.instance.getWindow().setStatusBarColor(Color.parseColor("#" + color));
            Launcher.instance.getWindow().setNavigationBarColor(Color.parseColor("#" + color));
        } else {
            Window window = Launcher.instance.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + "000000"));
            window.setStatusBarColor(Color.parseColor("#" + "000000"));
        }
        String statusBarColor = color;
        String navigationBarColor = color;
        // Repeats the chosen color through setBarColors, which also adds
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on the M and later path.
        setBarColors(statusBarColor, navigationBarColor);
    }


     /**
      * A null list or an out-of-range index, including any index into an empty list, gives false.
      */
     public static boolean isValidIndex(List<AppInfo> Shortcuts,int Index) {
        return Shortcuts != null && Index >= 0 && Index < Shortcuts.size();
    }

    /**
     * densityDpi/160 is the dp-to-pixel factor, applied to value + fixFactor in dp. For example,
     * 480 dpi gives a factor of 3.0, and 10 + 2 dp becomes 36 px.
     */
    public static float scaleDimension(Context context,float value,float fixFactor) {
        return ((context.getResources().getDisplayMetrics().densityDpi / 160f)) * (value+fixFactor);
    }
    /**
     * Gives the view a listener that does nothing. Setting any click listener also makes the view
     * clickable, so taps stop there and do not reach the views behind it.
     */
    public static void setNoOpClick(View clickTransparentView) {
        clickTransparentView.setOnClickListener(new NoOpClickListener());
    }

    /**
     * Reads the global setting, which counts as off when absent (default 0); any exception also
     * gives false.
     */
    public static boolean isAirplaneModeOn() {
        try {
            return Settings.Global.getInt(Launcher.instance.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        } catch (Exception e) { return false; }
    }


    /**
     * Unlike the other helpers, viewColor and tintColor go straight to parseColor, so they must
     * include '#'. The full-size view is clickable, which blocks touches to what lies beneath. The
     * spinner is a square one sixth of drawerLayoutHeight, centred and then lifted by half its own
     * size. The text is centred and then lowered by 1/12 of drawerLayoutHeight plus
     * listParentLayoutHeight. For example, a height of 1200 gives a 200 px spinner lifted 100 px.
     */
    public static RelativeLayout createLoadingView(int drawerLayoutHeight, int listParentLayoutHeight, String message, String viewColor, String tintColor) {
        RelativeLayout loading_view = new RelativeLayout(Launcher.instance);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        loading_view.setLayoutParams(layoutParams);
        loading_view.setBackgroundColor(Color.parseColor(viewColor));
        loading_view.setClickable(true);
        ProgressBar progressBar = new ProgressBar(Launcher.instance);
        RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(drawerLayoutHeight/6, drawerLayoutHeight/6);
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(tintColor), android.graphics.PorterDuff.Mode.MULTIPLY);
        progressBar.setLayoutParams(progressBarParams);
        progressBar.setY(-(drawerLayoutHeight / 12));
        loading_view.addView(progressBar);

        TextView loading_text = new TextView(Launcher.instance);
        RelativeLayout.LayoutParams text_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        text_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        loading_text.setLayoutParams(text_params);
        loading_text.setText(message);
        loading_text.setTextColor(Color.parseColor(tintColor));
        loading_text.setGravity(Gravity.CENTER);
        // Without a unit argument, setTextSize treats 16 as sp.
        loading_text.setTextSize(16);
        loading_text.setY((drawerLayoutHeight / 12) + listParentLayoutHeight);
        loading_view.addView(loading_text);
        return loading_view;
    }


    /**
     * dayOffset is added to today, so 0 gives today and -1 yesterday, and Calendar rolls over
     * month ends. The day is formatted in English to match the keys of getLocalizedDayName. The
     * result is the first three characters of the localized name, or the whole name if it is
     * shorter.
     */
    public static String getShortDayName(int dayOffset) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        if(getLocalizedDayName(sdf.format(calendar.getTime())).length()>=3)
            return getLocalizedDayName(sdf.format(calendar.getTime())).substring(0, 3);
        else
            return getLocalizedDayName(sdf.format(calendar.getTime()));
    }



    /**
     * Only the seven English full day names match; any other input returns the Saturday string.
     */
    public static String getLocalizedDayName(String day) {
        switch (day) {
            case "Monday":
                return Launcher.instance.getString(R.string.monday);
            case "Tuesday":
                return Launcher.instance.getString(R.string.tuesday);
            case "Wednesday":
                return Launcher.instance.getString(R.string.wednesday);
            case "Thursday":
                return Launcher.instance.getString(R.string.thursday);
            case "Friday":
                return Launcher.instance.getString(R.string.friday);
            case "Saturday":
                return Launcher.instance.getString(R.string.saturday);
            case "Sunday":
                return Launcher.instance.getString(R.string.sunday);
            default:
                return Launcher.instance.getString(R.string.saturday);
        }
    }


    /**
     * Builds the icon through AppIconFactory and applies the config's size, rules and position.
     * Separate IconClickListener instances are attached for click and for long click, each only
     * when its flag is set. The view is added to Launcher.viewRegistry.iconViews, creating the
     * list on first use; nothing is registered when viewRegistry is null.
     */
    public static AppIconView createAppIcon(AppInfo app, GridConfig config, int theme) {
        AppIconView iconView = AppIconFactory.createIconView(Launcher.instance, config, theme);
        iconView.setConfiguredApp(app);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(config.width, config.height);
        if (config.rules != null) {
            for (int i = 0; i < config.rules.length; i++) {
                layoutParams.addRule(config.rules[i]);
            }
        }
        iconView.setLayoutParams(layoutParams);
        iconView.setX(config.x);
        iconView.setY(config.y);

        if (config.clickable) {
            iconView.setOnClickListener(new IconClickListener());
        }

        if (config.longClickable) {
            iconView.setOnLongClickListener(new IconClickListener());
        }
        if (Launcher.viewRegistry != null) {
            if(Launcher.viewRegistry.iconViews==null)
                Launcher.viewRegistry.iconViews=new ArrayList();
            Launcher.viewRegistry.iconViews.add(iconView);
        }
        return iconView;
    }

    /**
     * API 24 or later.
     */
    public static boolean isAndroidNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Hides the system input method using the focused view's window token. A new, unattached View
     * stands in when nothing has focus, so the call never gets a null view. On N and later, when
     * the default keyboard is not selected, a CustomKeyboard is also constructed just to check
     * whether the custom keyboard is visible and to hide it.
     */
    public static void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) Launcher.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = Launcher.instance.getCurrentFocus();
        if (view == null) {
            view = new View(Launcher.instance);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (isAndroidNougatOrLater()&&!LauncherPreferences.INSTANCE.isUseDefaultKeyboard()) {
            CustomKeyboard mCustomKeyboard = new CustomKeyboard(Launcher.instance, Launcher.instance, R.xml.qwerty_layout);
            if (mCustomKeyboard.isCustomKeyboardVisible()) {
                mCustomKeyboard.hideCustomKeyboard();
            }

        }
    }


    /**
     * Same system-keyboard hiding as hideKeyboard, without touching the custom keyboard.
     */
    public static void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) Launcher.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = Launcher.instance.getCurrentFocus();
        if (view == null) {
            view = new View(Launcher.instance);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * nextInt(6) gives 0 to 5, so the result runs from base+3 to base+8 inclusive.
     */
    public static int randomOffsetUp(int base) { return base + 3 + new Random().nextInt(6); }

    /**
     * Gives base-7 to base-2 inclusive.
     */
    public static int randomOffsetDown(int base) { return base - 2 - new Random().nextInt(6); }


    /**
     * Writes fixed defaults for icon sizes, shape, theme, font, theme color, wallpaper opacity and
     * color index. It then recolors the keyboard and regenerates the wallpaper. If building or
     * setting the first wallpaper throws, a second one is tried with different arguments to
     * WallpaperFactory.create, and an exception there propagates.
     */
    public static void resetIconSettings(LayoutProvider layoutProvider) {
        LauncherPreferences preferences = ServiceLocator.getPreferences();
        preferences.putInt2(R.string.pref_key__icon_base_width_per, 15);
        preferences.putInt2(R.string.pref_key__icon_base_height_per, 20);
        // The shape color is written as null here and then overwritten with "FFFF00" further down,
        // so the later write wins.
        preferences.putString2(R.string.pref_key__icon_shape_color,null);
        preferences.putInt2(R.string.pref_key__icon_shape_width_per, 100);
        preferences.putInt2(R.string.pref_key__icon_shape_height_per, 100);
        preferences.putInt2(R.string.pref_key__icon_image_width_per, 55);
        preferences.putInt2(R.string.pref_key__icon_image_height_per, 55);
        preferences.putInt2(R.string.pref_key__icon_folder_size_per, 100);
        preferences.putInt2(R.string.pref_key__icon_shape_number, 2);
        preferences.putString2(R.string.pref_key__icon_shape_color,"FFFF00");
        preferences.setIconTheme(layoutProvider.ICON_THEME_NUMBER);
        preferences.putString2(R.string.pref_key__font_color,"FFFFFF");
        preferences.putInt2(R.string.pref_key__font_size, 0);
        preferences.putString2(R.string.pref_key__font_name,"fonts/FjallaOne-Regular.ttf");
        preferences.putString2(R.string.pref_key__theme_color,"FFFF00");
        preferences.setWallpaperOpacity(100);
        preferences.setWallpaperColorIndex(-1);
        KeyboardFactoryUpdateThemeColor.updateKeyboard(preferences.getKeyboardNumber(),"FFFF00");
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            Launcher.instance.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int displayWidth = metrics.widthPixels;
            int displayHeight = metrics.heightPixels;
            // The height adds the status bar height. The width adds (width/height) times that
            // height in integer math. A portrait 1080x2340 display gives 0, so the width stays
            // 1080, while a landscape 2340x1080 display adds the bar height twice.
            int heightWithBars = displayHeight + getStatusBarHeight();
            int widthWithBars = displayWidth + ( (displayWidth/displayHeight)*getStatusBarHeight());
            View view = app.pattern.WallpaperFactory.create(100, Launcher.instance, widthWithBars, heightWithBars, "FFFF00", -1, false);
            view.setLayoutParams(new RelativeLayout.LayoutParams(widthWithBars, heightWithBars));
            view.setBackgroundColor(Color.TRANSPARENT);
            setWallpaperFromView(view,Launcher.instance,widthWithBars,heightWithBars);
        } catch (Exception e) {

            DisplayMetrics metrics = new DisplayMetrics();
            Launcher.instance.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int displayWidth = metrics.widthPixels;
            int displayHeight = metrics.heightPixels;
            int heightWithBars = displayHeight + getStatusBarHeight();
            int widthWithBars = displayWidth + ( (displayWidth/displayHeight)*getStatusBarHeight());
            View view = app.pattern.WallpaperFactory.create(1, Launcher.instance, widthWithBars, heightWithBars, "FFFF00", 0, false);
            view.setLayoutParams(new RelativeLayout.LayoutParams(widthWithBars, heightWithBars));
            view.setBackgroundColor(Color.TRANSPARENT);
            setWallpaperFromView(view,Launcher.instance,widthWithBars,heightWithBars);
        }

    }

    /**
     * Returns 0 to bound-1; a bound of 0 or less makes Random.nextInt throw
     * IllegalArgumentException.
     */
    public static int randomInt(int bound) { return new Random().nextInt(bound); }

    /**
     * Looks up the framework dimen "status_bar_height" by name. getIdentifier returns 0 when it is
     * absent, and then the result stays 0.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = Launcher.instance.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = Launcher.instance.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Only the twelve English full month names match. Any other input returns the literal
     * "January", not a localized string.
     */
    public static String getLocalizedMonthName(String month) {
        switch (month) {
            case "January":
                return Launcher.instance.getString(R.string.january);
            case "February":
                return Launcher.instance.getString(R.string.febrary);
            case "March":
                return Launcher.instance.getString(R.string.march);
            case "April":
                return Launcher.instance.getString(R.string.april);
            case "May":
                return Launcher.instance.getString(R.string.may);
            case "June":
                return Launcher.instance.getString(R.string.june);
            case "July":
                return Launcher.instance.getString(R.string.july);
            case "August":
                return Launcher.instance.getString(R.string.august);
            case "September":
                return Launcher.instance.getString(R.string.september);
            case "October":
                return Launcher.instance.getString(R.string.october);
            case "November":
                return Launcher.instance.getString(R.string.november);
            case "December":
                return Launcher.instance.getString(R.string.december);
            default:
                return "January";
        }
    }

    /**
     * 0 returns null, meaning no custom transformer and the pager's default sliding. 1 to 8 each
     * build a new transformer, and any other number also returns null.
     */
    public static ViewPager.PageTransformer createPageTransformer(int TRANS_NUM) {
        switch (TRANS_NUM) {
            case 0:
                return null;
            case 1:
                return new DepthPageTransformer();
            case 2:
                return new ScalePageTransformer();
            case 3:
                return new FadeScalePageTransformer();
            case 4:
                return new SlidePageTransformer();
            case 5:
                return new FlipYPageTransformer();
            case 6:
                return new FlipXPageTransformer();
            case 7:
                return new RotatingPageTransformer();
            case 8:

                return new CubeYPageTransformer();

        }
        return null;
    }

    /**
     * Integer arithmetic that truncates toward zero. For example, 20 gives 180/5 + 32 = 68, 1
     * gives 9/5 + 32 = 33, and -40 gives -40.
     */
    public static int computeAdDimension(int number) {
        return number * 9 / 5 + 32;
    }

    /**
     * Returns the versionCode field of this launcher's own package, or 0 if the package manager
     * cannot find it.
     */
    public static int getAppVersionCode() {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = Launcher.instance.getPackageManager().getPackageInfo(Launcher.instance.appPackageName, 0);
            return versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) { return versionCode; }
    }

    /**
     * True only in WIFI_STATE_ENABLED; the enabling, disabling and unknown states all give false,
     * as does any exception.
     */
    public static boolean isWifiEnabled() {
        try {
            WifiManager wifiManager = (WifiManager) Launcher.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            int wifiState = wifiManager.getWifiState();
            return WifiManager.WIFI_STATE_ENABLED == wifiState;
        } catch (Exception e) { return false; }

    }

    /**
     * Registering a null receiver for the sticky ACTION_BATTERY_CHANGED only returns the last
     * battery broadcast and registers nothing. The result is true when the status is CHARGING or
     * the plug is AC or USB. A null intent gives 0 for both reads, which matches none of them, so
     * the result is false.
     */
    public static boolean isCharging() {
        Intent intent = Launcher.instance.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = intent != null ? intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) : 0;
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;

        int chargePlug = intent != null ? intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) : 0;
        boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;

        return acCharge || isCharging || usbCharge;

    }

    /**
     * Looks up the getMobileDataEnabled method declared on the ConnectivityManager's runtime
     * class, obtained by name, and calls it through reflection. getDeclaredMethod finds only
     * methods declared on that exact class, not inherited ones. Any failure in lookup or
     * invocation returns false. The service comes from MyApplication.appContext rather than
     * Launcher.instance.
     */
    public static boolean isMobileDataEnabled() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean mobileDataEnabled = false; // Assume disabled
        try {
            Class cmClass = Class.forName(cm.getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true); // Make the method callable
            // get the setting for "mobile data"
            mobileDataEnabled = (Boolean) method.invoke(cm);
        } catch (Exception e) { return mobileDataEnabled; }
        return mobileDataEnabled;
    }
}
