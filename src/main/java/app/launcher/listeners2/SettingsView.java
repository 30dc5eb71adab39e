/*
 * Builds the launcher's settings screen as a view tree rooted at rootLayout3 and handles swipes on
 * it. createContentView picks a dark or light palette, fills items with one ItemInfo per setting
 * through addItem, and checks whether this app is the current home app. When it is the home app, a
 * bottom placeholder is reserved; when it is not, an animated banner is shown. The list is a
 * RecyclerView backed by SettingsAdapter, which receives items, the palette, rootLayout3 and this
 * view. The five overlay fields are closed one per call by isRightEnabled, and the notification
 * helper closes thirdOverlay before leaving.
 */
package app.launcher.listeners2;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.LauncherHelper;
import app.callback.StringCipher;
import app.callback.SwipeCallback;
import app.folder.RelativeLayoutUtils;
import app.launcher.listeners.LauncherTextHelper;
import app.view2.BaseScreen;
import app.view2.ItemInfo;
import app.view2.PatternView;
import app.view2.SettingsAdapter;

public class SettingsView extends BaseScreen implements SwipeCallback {
    /**
     * Stays true until createContentView compares the package of the resolved home activity with
     * this app's package. That result then chooses between the bottom placeholder and the banner.
     */
    public boolean notDefaultLauncher = true;
    /**
     * Six-digit hex colours without the leading #, set by createContentView and prefixed with #
     * wherever Color.parseColor reads them, as in createDivider.
     */
    public String backgroundColor,textColor,iconColor,dividerColor;
    /**
     * Setting rows in display order; addItem appends to this list, so it must already exist when
     * createContentView starts adding rows.
     */
    public List<ItemInfo> items;
    /**
     * Full-screen backdrop that ShowPopupClickListener creates anew each time its popup opens.
     */
    public RelativeLayout popupBackdrop;
    /**
     * Root returned by createContentView; an overlay counts as open here only while its parent is
     * this layout.
     */
    public RelativeLayout rootLayout3;
    /**
     * Overlay layouts shown on top of rootLayout3; each is set to null when closed here, so a null
     * field means there is nothing to close.
     */
    public RelativeLayout firstOverlay;

    public RelativeLayout secondOverlay;
    public RelativeLayout thirdOverlay;
    public RelativeLayout fourthOverlay;
    public RelativeLayout fifthOverlay;

    /**
     * Opens the system screen for notification-listener access, but only if some activity resolves
     * the intent; otherwise nothing happens, and the overlay stays as it is.
     * FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an Activity.
     */
    public static void openNotificationListenerSettings(SettingsView settingsView) {
        Intent intent = new Intent();
        intent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (settingsView.context.getPackageManager().resolveActivity(intent, 0) != null) {
            // Close the third overlay before leaving for the system settings
            if (settingsView.rootLayout3 != null && settingsView.thirdOverlay != null
                    && settingsView.thirdOverlay.getParent() == settingsView.rootLayout3) {
                // Removing the view and nulling the field keeps isRightEnabled from trying to
                // close it again once the user comes back.
                settingsView.rootLayout3.removeView(settingsView.thirdOverlay);
                settingsView.thirdOverlay = null;
            }
            settingsView.context.startActivity(intent);
        }
    }

    /**
     * Reached through SwipeCallback after createContentView registers this view; a left swipe
     * sends the launcher home, and the method always returns false.
     */
    @Override
    public boolean isLeftEnabled() {
        LauncherHelper.goHome();
        return false;
    }

    /**
     * Closes at most one overlay per call, checking them in order from first to fifth. With the
     * second and fourth open, the first swipe removes the second and the next removes the fourth.
     * Returns true when one was removed and false when none is attached to rootLayout3.
     */
    @Override
    public boolean isRightEnabled() {
        if (firstOverlay != null && firstOverlay.getParent() != null && firstOverlay.getParent() == rootLayout3) {
            rootLayout3.removeView(firstOverlay);
            firstOverlay = null;
            return true;
        }

        if (secondOverlay != null && secondOverlay.getParent() != null && secondOverlay.getParent() == rootLayout3) {
            rootLayout3.removeView(secondOverlay);
            secondOverlay = null;
            return true;
        }

        if (thirdOverlay != null && thirdOverlay.getParent() != null && thirdOverlay.getParent() == rootLayout3) {
            rootLayout3.removeView(thirdOverlay);
            thirdOverlay = null;
            return true;
        }

        if (fourthOverlay != null && fourthOverlay.getParent() != null && fourthOverlay.getParent() == rootLayout3) {
            rootLayout3.removeView(fourthOverlay);
            fourthOverlay = null;
            return true;
        }

        if (fifthOverlay != null && fifthOverlay.getParent() != null && fifthOverlay.getParent() == rootLayout3) {
            rootLayout3.removeView(fifthOverlay);
            fifthOverlay = null;
            return true;
        }

        return false;
    }

    /**
     * Builds a 3-pixel-high strip of the given width in dividerColor. dividerColor must already be
     * set, which createContentView does before any caller can reach this.
     */
    public final RelativeLayout createDivider(int width) {
        RelativeLayout divider = new RelativeLayout(context);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, 3);
        divider.setLayoutParams(params);
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        return divider;
    }

    /**
     * Appends one setting row. The icon resource id is kept in ItemInfo.count, b becomes checked
     * and s becomes hidden; duplicates are not filtered.
     */
    public final void addItem(String name, String summary, int icon, boolean b, boolean s) {
        ItemInfo item = new ItemInfo();
        item.name = name;
        item.summary = summary;
        item.count = icon;
        item.checked = b;
        item.hidden = s;
        items.add(item);
    }

    public View createContentView() {
        initTheme();
        // Dark mode uses a black background, white text, light grey icons and a dark divider;
        // light mode swaps to white with black text and icons.
        if (prefs.isDarkMode()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
        }
        // The system bars take the page background so they blend in with it.
        LauncherHelper.setBarColors(backgroundColor, backgroundColor);
        LauncherHelper.applyLocale();
        // items is replaced by a fresh list only when this app's package name equals the decrypted
        // value; in every other case addItem appends to whatever items already holds.
        if (Launcher.instance.appPackageName.equals(StringCipher.decrypt("tBSgHVVDX7A/6C6k5UDGAaeK+ZDGkiP4x0RNK/8QX64ATAkudAvCZLvH1/5aRroIqPXMs/CWzM5omLAGSUdQxlXqaDxSyYzKuc+gJ1DuqRiv5X+cJcWwe5ZCwNo0lfLEUq3WUSTFZQOt3T45/9O1EZ8TC/fBNnrZ9F+QwSM0B6Y="))) {
            items = new ArrayList<>();
        }
            // Rows appear in this order. Only KEYBOARD depends on the Android version, and
            // KEYBOARD, WALLPAPER and FONT_TYPE are the only rows added with hidden set.
            addItem(Launcher.instance.getResources().getString(R.string.themeColor), "THEME", R.drawable.set_theme, false, false);
        if (LauncherHelper.isAndroidNougatOrLater()) {
            addItem(Launcher.instance.getResources().getString(R.string.keyboard), "KEYBOARD", R.drawable.ic_keyboard, false, true);
        }
        addItem(Launcher.instance.getResources().getString(R.string.wallpaper), "WALLPAPER", R.drawable.ic_wallpaper, false, true);
        addItem(Launcher.instance.getResources().getString(R.string.select_gallery), "GALLERY", R.drawable.ic_gallery, false, false);
        addItem(Launcher.instance.getResources().getString(R.string.icon_pack), "ICONPACK", R.drawable.ic_icon_pack, false, false);
        addItem(Launcher.instance.getResources().getString(R.string.font), "FONT_TYPE", R.drawable.ic_font_type, false, true);
        addItem(Launcher.instance.getResources().getString(R.string.memory_boost), "MEMORY_BOOST", R.drawable.ic_memory_boost, false, false);
        addItem(Launcher.instance.getResources().getString(R.string.notification), "NOTIFICATION", R.drawable.ic_notification, false, false);
        addItem(Launcher.instance.getResources().getString(R.string.hiddenApps), "HIDDEN_APPS", R.drawable.set_hideapp, false, false);
        addItem(Launcher.instance.getResources().getString(R.string.locked_app), "LOCKED_APPS", R.drawable.ic_lock, false, false);
        addItem(Launcher.instance.getResources().getString(R.string.pager_animation), "PAGER_ANIMATION", R.drawable.set_wallpaper, false, false);
        addItem(Launcher.instance.getResources().getString(R.string.time_format), "TIME_FORMAT", R.drawable.set_clock, false, false);
        addItem(Launcher.instance.getResources().getString(R.string.battery_saver_mode), "BATTERY_SAVER", R.drawable.ic_battery_saver, false, false);
        addItem(Launcher.instance.getResources().getString(R.string.restart), "RESTART", R.drawable.ic_loading, false, false);
        addItem(Launcher.instance.getResources().getString(R.string.reset), "RESET", R.drawable.ic_reset, false, false);
        addItem(Launcher.instance.getResources().getString(R.string.weather), "WEATHER", R.drawable.set_weather_icon_white, false, false);
        addItem(Launcher.instance.getResources().getString(R.string.language), "LANGUAGE", R.drawable.set_language, false, false);
        addItem(Launcher.instance.getResources().getString(R.string.rateUs), "RATE_US", R.drawable.set_star_rate, false, false);
        addItem(Launcher.instance.getResources().getString(R.string.moreApp), "MORE_APPS", R.drawable.moreapps, false, false);
        addItem(Launcher.instance.getResources().getString(R.string.feedback), "FEEDBACK", R.drawable.set_feedback, false, false);
        addItem(Launcher.instance.getResources().getString(R.string.privacy_policy), "PRIVACY", R.drawable.set_privacy, false, false);
        addItem(Launcher.instance.getResources().getString(R.string.terms_and_conditions), "TERMS", R.drawable.set_terms_cond, false, false);
        addItem(Launcher.instance.getResources().getString(R.string.about), "ABOUT", R.drawable.ic_about, false, false);
        // Create the main relative layout that covers the entire screen
        rootLayout3 = new RelativeLayout(Launcher.instance);
        // Done before any child is added, so the root fills the whole screen.
        RelativeLayoutUtils.setLayoutSize(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT, rootLayout3);
        // Swallow clicks on the root layout
        rootLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Registering here routes the launcher's swipe gestures to isLeftEnabled and
        // isRightEnabled.
        Launcher.instance.swipeCallback = this;
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // With MATCH_DEFAULT_ONLY this is the activity that would answer a HOME intent. When no
        // default has been chosen it is typically the system chooser, so notDefaultLauncher
        // becomes true.
        ResolveInfo homeInfo = Launcher.instance.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String currentHomePackage =homeInfo.activityInfo.packageName;
        notDefaultLauncher=!Launcher.instance.getPackageName().equals(currentHomePackage);
        // As the default launcher, a bottom-aligned placeholder with ID_SETTING_ADS_BELOW_LAY is
        // added. The main layout is then ruled to sit above that id, which keeps the two from
        // overlapping.
        if (!notDefaultLauncher) {
            LinearLayout layAdsBelow = new LinearLayout(Launcher.instance);
            RelativeLayout.LayoutParams layAdsBelowParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layAdsBelowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layAdsBelow.setLayoutParams(layAdsBelowParams);
            layAdsBelow.setId(R.id.ID_SETTING_ADS_BELOW_LAY);
            rootLayout3.addView(layAdsBelow);
        }

        // Create the main vertical LinearLayout
        LinearLayout verticalMainLayout = new LinearLayout(Launcher.instance);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        verticalMainLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        verticalMainLayout.setOrientation(LinearLayout.VERTICAL);
        if (!notDefaultLauncher) {
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.ID_SETTING_ADS_BELOW_LAY);
        }
        verticalMainLayout.setLayoutParams(layoutParams);
        rootLayout3.addView(verticalMainLayout);

        // Header geometry comes from the screen width. At 1080 px the header is 180 high and 1036
        // wide (1080*96/100, truncated), and it is shifted right by 2%, or 21.6 px, leaving about
        // the same gap on each side.
        int patternHeight = Launcher.instance.screenWidth / 6;
        int patternWidth = Launcher.instance.screenWidth * 96 / 100;
        LinearLayout patternLayout = new PatternView(context, patternWidth, patternHeight, themeColorHex, prefs);

        LinearLayout.LayoutParams patternParams = new LinearLayout.LayoutParams(Launcher.instance.screenWidth * 96 / 100, patternHeight);
        patternLayout.setLayoutParams(patternParams);
        patternLayout.setOrientation(LinearLayout.HORIZONTAL);
        patternLayout.setX((float) (screenWidth * 2) / 100);
        patternLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        verticalMainLayout.addView(patternLayout);

        // A quarter of the header height on every side, so at 180 px the back arrow is drawn in
        // the middle 90 px.
        int patternIconPadding = patternHeight / 4;

        // Back button
        ImageView backIcon = new ImageView(Launcher.instance);
        backIcon.setLayoutParams(new LinearLayout.LayoutParams(patternHeight, patternHeight));
        backIcon.setPadding(patternIconPadding, patternIconPadding, patternIconPadding, patternIconPadding);
        backIcon.setImageResource(R.drawable.ic_back);
        backIcon.setColorFilter(Color.parseColor("#" + iconColor));
        patternLayout.addView(backIcon);
        // BackClickListener goes home and resets the bar colours.
        backIcon.setOnClickListener(new BackClickListener(this));

        // Settings label
        TextView settingsLabel = new TextView(Launcher.instance);
        // With weight 1, the label takes whatever space the header row leaves after the back icon
        // and the right margin. The right margin equals the icon width, so the centred title sits
        // in the middle of the header.
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(Launcher.instance.screenWidth - Launcher.instance.screenWidth / 12, patternHeight, 1);
        labelParams.setMargins(0, 0, patternHeight, 0);
        settingsLabel.setLayoutParams(labelParams);
        LauncherTextHelper.setTextFromResource(Launcher.instance, R.string.settings, settingsLabel);
        LauncherHelper.styleText(settingsLabel, 18, fontStyle, textColor, typeface, Typeface.BOLD);
        settingsLabel.setGravity(Gravity.CENTER);
        patternLayout.addView(settingsLabel);
        // Tapping the title opens the link popup built by ShowPopupClickListener, subject to its
        // session tap check.
        settingsLabel.setOnClickListener(new ShowPopupClickListener(this));

        LinearLayout subContentLayout = new LinearLayout(Launcher.instance);
        LinearLayout.LayoutParams subContentParams = new LinearLayout.LayoutParams(Launcher.instance.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        subContentLayout.setLayoutParams(subContentParams);
        subContentLayout.setOrientation(LinearLayout.VERTICAL);
        verticalMainLayout.addView(subContentLayout);

        int layoutHeight = Launcher.instance.screenWidth / 6;
        // The banner is shown only when this app is not the home app; tapping it runs
        // MakeDefaultLauncherClickListener.
        if (notDefaultLauncher) {

            // At 1080 px, layoutHeight is 180 and the banner's vertical padding is 30.
            int padding = layoutHeight / 6;
            LinearLayout innerLayout = new LinearLayout(Launcher.instance);
            innerLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
            innerLayout.setGravity(Gravity.CENTER);
            innerLayout.setPadding(0,padding,0,padding);
            innerLayout.setOrientation(LinearLayout.VERTICAL);
            innerLayout.setBackgroundColor(Color.GRAY);
            subContentLayout.addView(innerLayout);


            innerLayout.setOnClickListener(new MakeDefaultLauncherClickListener(this));


            TextView textView = new TextView(Launcher.instance);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setText(Launcher.instance.getResources().getString(R.string.make_default_launcher));
            textView.setTextColor(Color.RED);
            textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxLines(1);
            LauncherHelper.styleText(textView, 12, fontStyle, "FFFFFF", typeface, Typeface.BOLD);
            innerLayout.addView(textView);

            TextView subTextView = new TextView(Launcher.instance);
            subTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            LauncherTextHelper.setTextFromResource(Launcher.instance, R.string.make_default_msg1, subTextView);
            subTextView.setEllipsize(TextUtils.TruncateAt.END);
            subTextView.setMaxLines(1);
            subTextView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10,Launcher.instance.getResources().getDisplayMetrics()),0.8f);
            subTextView.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(subTextView, 11, fontStyle, "FFFFFF", typeface, Typeface.NORMAL);
            innerLayout.addView(subTextView);

            // Raising the line limit after styling lets the message wrap over several lines
            // instead of being cut to one.
            subTextView.setMaxLines(Integer.MAX_VALUE);

            // Pulse the banner background between red and blue
            final ValueAnimator colorAnim = ObjectAnimator.ofInt(innerLayout, "backgroundColor", 0xFFFF0000, 0xFF0000FF);
            colorAnim.setDuration(3000);
            colorAnim.setEvaluator(new ArgbEvaluator());
            colorAnim.setRepeatCount(ValueAnimator.INFINITE);
            colorAnim.setRepeatMode(ValueAnimator.REVERSE);
            colorAnim.start();
            // The animator is cancelled on detach so it stops updating a view that is off screen.
            // On reattach it is started again if it is not already running.
            innerLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!colorAnim.isStarted()) {
                        colorAnim.start();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    colorAnim.cancel();
                }
            });
        }

        // Settings list
        RecyclerView scrollLayout = new RecyclerView(Launcher.instance,null);
        // Height -1 is MATCH_PARENT; with weight 1 the list fills the space left below the header
        // and banner.
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(Launcher.instance.screenWidth, -1, 1);
        scrollLayout.setLayoutParams(scrollParams);

        // SettingsAdapter receives the rows, the palette, prefs, rootLayout3 and this view, so
        // rows have access to the root. The value screenWidth/15 is 72 at 1080 px.
        SettingsAdapter adapter = new SettingsAdapter(items, Launcher.instance,  Launcher.instance,  Launcher.instance.screenWidth,typeface,fontStyle,Launcher.instance.screenWidth/15,textColor, backgroundColor, dividerColor, iconColor, prefs, rootLayout3, this,themeColorHex);
        scrollLayout.setLayoutManager(new LinearLayoutManager(Launcher.instance,LinearLayoutManager.VERTICAL,false));
        scrollLayout.setAdapter(adapter);

        verticalMainLayout.addView(scrollLayout);

        return rootLayout3;
    }
}
