/*
 * Typed getters and setters for launcher settings, each bound to a string-resource key and a
 * default value, stored through PreferencesHelper. INSTANCE is built when the class is first used,
 * with the application context and a preferences file named after Launcher.instance.themeName. So
 * the launcher instance must already exist then, and the chosen file stays fixed for the process
 * even if the theme name changes later. Each getter returns its default when the key is unset. Int
 * and boolean getters also return the default when the stored value has another type, while string
 * getters throw ClassCastException in that case. Writes go through apply().
 */
package app.callback;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;
import com.lwsipl.coollauncher.utils.MyApplication;

public class LauncherPreferences extends PreferencesHelper {

    /**
     * Created during class initialisation. If this throws, for instance because Launcher.instance
     * is null, the class stays unusable for the rest of the process.
     */
    public static final LauncherPreferences INSTANCE = new LauncherPreferences(MyApplication.appContext);

    public LauncherPreferences(Context context) {
        // A null or empty theme name makes PreferencesHelper fall back to the package's default
        // preferences file.
        super(context, Launcher.instance.themeName);
    }

    public String getIconPackName() {
        // Returns an empty string, not null, when no icon pack has been chosen.
        return getString2(R.string.pref_key__icon_pack_name, "");
    }

    public void setIconPackName(String pref_key__icon_pack_name) {
        putString2(R.string.pref_key__icon_pack_name, pref_key__icon_pack_name);
    }

    public String getIconShapeColor() {
        // Colour strings in this class are six hex digits with no leading '#'.
        return getString2(R.string.pref_key__icon_shape_color, "FF0000");
    }

    public int getIconShapeNumber() {
        return getInt2(R.string.pref_key__icon_shape_number, 1);
    }


    public boolean isHiddenAppLockDone() {
        return getBoolean2(R.string.pref_key__is_hidden_app_lock_done, false);
    }

    public void setHiddenAppLockDone(boolean pref_key__is_hidden_app_lock_done) {
        putBoolean2(R.string.pref_key__is_hidden_app_lock_done, pref_key__is_hidden_app_lock_done);
    }

    public boolean isLanguageChanged() {
        return getBoolean2(R.string.pref_key__is_language_changed, false);
    }

    public void setLanguageChanged(boolean pref_key__is_language_changed) {
        putBoolean2(R.string.pref_key__is_language_changed, pref_key__is_language_changed);
    }

    public boolean isTermConditionDialogOpen() {
        // Defaults to true, so the dialog counts as open until something stores false; this class
        // has no setter for this key.
        return getBoolean2(R.string.pref_key__is_term_condition_dialog_open, true);
    }

    public int getKeyboardNumber() {
        return getInt2(R.string.pref_key__keyboard_number, 1);
    }

    public void setKeyboardNumber(int pref_key__keyboard_number) {
        putInt2(R.string.pref_key__keyboard_number, pref_key__keyboard_number);
    }

    public void setPasswordChanged(boolean pref_key__is_password_changed) {
        putBoolean2(R.string.pref_key__is_password_changed, pref_key__is_password_changed);
    }

    public void setMenuOpened(boolean pref_key__is_menu_opened) {
        putBoolean2(R.string.pref_key__is_menu_opened, pref_key__is_menu_opened);
    }

    /**
     * The boxed parameter is unboxed for putBoolean2, so passing null throws NullPointerException.
     */
    public void setRepeatOn(Boolean pref_key__is_repeat_on) {
        putBoolean2(R.string.pref_key__is_repeat_on, pref_key__is_repeat_on);
    }

    /**
     * Same null rule as setRepeatOn.
     */
    public void setShuffleOn(Boolean pref_key__is_shuffle_on) {
        putBoolean2(R.string.pref_key__is_shuffle_on, pref_key__is_shuffle_on);
    }

    public String getLanguageCode() {
        // Shares its key with getLanguage; only the unset default differs, an empty string here.
        return getString2(R.string.pref_key__language_code, "");
    }

    public String getLanguage() {
        // "NOT_FOUND" while no language has been chosen.
        return getString2(R.string.pref_key__language_code, "NOT_FOUND");
    }

    public String getLastRefreshTime() {
        // Unset keys return a fixed placeholder time string. Storing null through
        // setLastRefreshTime removes the key, so this getter returns the placeholder in that case
        // too.
        return getString2(R.string.pref_key__last_refresh_time, "01-01-2019 10:10:40 AM");
    }

    public void setLastRefreshTime(String pref_key__last_refresh_time) {
        putString2(R.string.pref_key__last_refresh_time, pref_key__last_refresh_time);
    }

    public int getPagerAnimationNumber() {
        return getInt2(R.string.pref_key__pager_animation_number, 9);
    }

    public String getRecentApps() {
        // Returns null when unset, so callers must check before parsing.
        return getString2(R.string.pref_key__recent_apps, null);
    }

    public void setRecentApps(String pref_key__recent_apps) {
        putString2(R.string.pref_key__recent_apps, pref_key__recent_apps);
    }

    public void setSavedPassword(String pref_key__saved_password) {
        putString2(R.string.pref_key__saved_password, pref_key__saved_password);
    }

    public String getSelectedAppListType() {
        // "GRID_TYPE" is what callers see before any list type is saved.
        return getString2(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
    }

    public boolean isShowAds() {
        return getBoolean2(R.string.pref_key__show_ads_key, false);
    }

    public void setSongIndex(int pref_key__song_index) {
        putInt2(R.string.pref_key__song_index, pref_key__song_index);
    }

    public String getTempCity() {
        // Unset weather values fall back to fixed sample data: this city, "Clear", 7 and "C".
        return getString2(R.string.pref_key__temp_city, "New York");
    }

    public String getTempCondition() {
        return getString2(R.string.pref_key__temp_condition, "Clear");
    }

    public int getTempCurrent() {
        return getInt2(R.string.pref_key__temp_current, 7);
    }

    public String getTempUnit() {
        return getString2(R.string.pref_key__temp_unit, "C");
    }

    public String getThemeColor() {
        return getString2(R.string.pref_key__theme_color, "00FF00");
    }

    public String getFontName()    {
        // A path relative to the app's assets folder, passed as-is to Typeface.createFromAsset.
        return getString2(R.string.pref_key__font_name, "fonts/FjallaOne-Regular.ttf");
    }

    public Typeface getFontTypeface() {
        // Reads the font name on each call and builds a new Typeface. A stored path with no
        // matching asset makes createFromAsset throw.
        return Typeface.createFromAsset(context.getAssets(), getFontName());
    }

    public int getFontSize()    {
        // Returns 0 when no size has been stored.
        return getInt2(R.string.pref_key__font_size, 0);
    }

    public void setWallpaperColorIndex(int wallpaper_number) {
        putInt2(R.string.pref_key__wallpaper_color_index, wallpaper_number);
    }

    /**
     * Unset, the size percentages are those the icon reset writes (15, 20, 55, 55).
     */
    public int getIconBaseHeightPer() {
        return getInt2(R.string.pref_key__icon_base_height_per, 20);
    }

    public int getIconBaseWidthPer() {
        return getInt2(R.string.pref_key__icon_base_width_per, 15);
    }

    public int getIconImageHeightPer() {
        return getInt2(R.string.pref_key__icon_image_height_per, 55);
    }

    public int getIconImageWidthPer() {
        return getInt2(R.string.pref_key__icon_image_width_per, 55);
    }

    public int getWallpaperNumber() {
        return getInt2(R.string.pref_key__wallpaper_number, 24);
    }

    public void setWallpaperNumber(int pref_key__wallpaper_number) {
        putInt2(R.string.pref_key__wallpaper_number, pref_key__wallpaper_number);
    }

    public String getWhiteIconColor() {
        return getString2(R.string.pref_key__white_icon_color, "FFFFFF");
    }

    public void setWhiteIconColor(String color) {
        putString2(R.string.pref_key__white_icon_color, color);
    }

    public void setAdsCountValue(int value) {
        putInt2(R.string.pref_key__ads_count_value_key, value);
    }

    public void setAppRaterTargetIndex(int value) {
        putInt2(R.string.pref_key__app_rater_target_index, value);
    }

    public void setCanShowAds(boolean value) {
        putBoolean2(R.string.pref_key__can_show_ads, value);
    }

    public void setRaterCounter(int value) {
        putInt2(R.string.pref_key__app_rater_counter, value);
    }

    public void setAppLaunched(boolean value) {
        putBoolean2(R.string.pref_key__app_launched, value);
    }

    public void setIconTheme(int value) {
        putInt2(R.string.pref_key__icon_theme, value);
    }

    public void setWallpaperOpacity(int value) {
        putInt2(R.string.pref_key__wallpaper_opacity, value);
    }

    public boolean isUseDefaultKeyboard() {
        return getBoolean2(R.string.pref_key__use_default_keyboard, false);
    }

    public boolean isDarkMode() {
        // Dark mode is on until false is stored.
        return getBoolean2(R.string.pref_key__dark_mode, true);
    }

    public String getIconPackXmlName() {
        return getString2(R.string.pref_key__iconpack_xml_name, "white_appfilter");
    }

    public int getDay1Max() {
        // The default comes from LauncherHelper.randomOffsetUp(7). It is evaluated on every call,
        // even when a value is stored, and is never written back. Until setDay1Max runs, repeated
        // calls can disagree if that helper's result varies. The other day getters follow the same
        // pattern, with randomOffsetDown for the minimums.
        return getInt2(R.string.pref_key__day1_max, LauncherHelper.randomOffsetUp(7));
    }

    public int getDay1Min() {
        return getInt2(R.string.pref_key__day1_min, LauncherHelper.randomOffsetDown(7));
    }

    public int getDay2Max() {
        return getInt2(R.string.pref_key__day2_max, LauncherHelper.randomOffsetUp(7));
    }

    public int getDay2Min() {
        return getInt2(R.string.pref_key__day2_min, LauncherHelper.randomOffsetDown(7));
    }

    public int getDay3Max() {
        return getInt2(R.string.pref_key__day3_max, LauncherHelper.randomOffsetUp(7));
    }

    public int getDay3Min() {
        return getInt2(R.string.pref_key__day3_min, LauncherHelper.randomOffsetDown(7));
    }

    public int getDay4Max() {
        return getInt2(R.string.pref_key__day4_max, LauncherHelper.randomOffsetUp(7));
    }

    public int getDay4Min() {
        return getInt2(R.string.pref_key__day4_min, LauncherHelper.randomOffsetDown(7));
    }

    public int getDay5Max() {
        return getInt2(R.string.pref_key__day5_max, LauncherHelper.randomOffsetUp(7));
    }

    public int getDay5Min() {
        return getInt2(R.string.pref_key__day5_min, LauncherHelper.randomOffsetDown(7));
    }

    public int getDay6Max() {
        return getInt2(R.string.pref_key__day6_max, LauncherHelper.randomOffsetUp(7));
    }

    public int getDay6Min() {
        return getInt2(R.string.pref_key__day6_min, LauncherHelper.randomOffsetDown(7));
    }

    public void setDay1Max(int value) {
        putInt2(R.string.pref_key__day1_max, value);
    }

    public void setDay1Min(int value) {
        putInt2(R.string.pref_key__day1_min, value);
    }

    public void setDay2Max(int value) {
        putInt2(R.string.pref_key__day2_max, value);
    }

    public void setDay2Min(int value) {
        putInt2(R.string.pref_key__day2_min, value);
    }

    public void setDay3Max(int value) {
        putInt2(R.string.pref_key__day3_max, value);
    }

    public void setDay3Min(int value) {
        putInt2(R.string.pref_key__day3_min, value);
    }

    public void setDay4Max(int value) {
        putInt2(R.string.pref_key__day4_max, value);
    }

    public void setDay4Min(int value) {
        putInt2(R.string.pref_key__day4_min, value);
    }

    public void setDay5Max(int value) {
        putInt2(R.string.pref_key__day5_max, value);
    }

    public void setDay5Min(int value) {
        putInt2(R.string.pref_key__day5_min, value);
    }

    public void setDay6Max(int value) {
        putInt2(R.string.pref_key__day6_max, value);
    }

    public void setDay6Min(int value) {
        putInt2(R.string.pref_key__day6_min, value);
    }

    public Typeface getTypeface() {
        Typeface typeface;
        String old_font = getFontName();
        // Lookup chain: the typeface key first, then the font-name key, then the bundled path.
        // With neither key set, the font comes from "fonts/FjallaOne-Regular.ttf". A no-argument
        // getPreferences() resolves to this helper's own file.
        String saved_font = getPreferences().getString(context.getString(R.string.pref_key__typeface), old_font);
        AssetManager assetManager = context.getAssets();
        typeface = Typeface.createFromAsset(assetManager, saved_font);
        return typeface;
    }
}
