/*
 * Presents the launcher's settings menu as a RecyclerView list and carries out the action behind
 * each row. Each ItemInfo becomes one of three row kinds, chosen by its checked and hidden flags.
 * The two action kinds store the item's summary string as a view tag, and a tap passes that string
 * to handleMenuAction. Depending on the string, handleMenuAction hands a newly built page to
 * LauncherHelper.showView, starts an outside activity, or builds one of five overlay dialogs on
 * rootLayout. Each overlay is kept in a field of settingsView, and the dialog's click listeners
 * are built from settingsView. Row views take their colors and sizes from the constructor
 * arguments, while the dialogs read theirs from settingsView.
 */
package app.view2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;
import com.lwsipl.coollauncher.customkeyboard.ColorUtils;
import com.lwsipl.coollauncher.utils.NLService;

import app.lock.PasswordSetupScreen;
import app.lock.PinLockFragment;
import app.hiddenapps.HiddenAppsPage;
import app.boost.BoostView;
import app.language.LanguageSettingsPanel;
import app.view.PagerAnimationSettings;
import wallpaper.WallpaperPicker;
import app.weather.WeatherFragment;
import app.iconbar.IconStripView;
import app.iconbar.IconsRefreshListener;
import app.iconbar.LauncherClickListener;
import app.iconbar.IconPackPage;
import app.database.AppDatabaseHelper;
import keyboard.picker.KeyboardSettingsPage;
import themecolor.ThemeColorPanel;
import app.fontpicker.ThemePreviewPager;
import app.fontpicker.PatternPreviewView;
import app.fontpicker.PatternPreviewView2;
import app.fontpicker.FontPagerListener;
import app.fontpicker.ReloadClickListener;
import app.folder.RelativeLayoutUtils;
import app.graphics.BorderedLayout;
import app.launcher.listeners.TextResourceHelper;
import app.launcher.listeners.LauncherTextHelper;
import app.launcher.listeners.ColorFilterHelper;
import app.launcher.listeners2.SettingsView;
import app.launcher.listeners2.DarkModeOverlayClickListener;
import app.launcher.listeners2.DarkModeSwitchListener;
import app.launcher.listeners2.BatterySaverOverlayClickListener;
import app.launcher.listeners2.BatterySaverSwitchListener;
import app.launcher.listeners2.NotificationOverlayClickListener;
import app.launcher.listeners2.ToggleCheckListener;
import app.launcher.listeners2.RemoveFirstOverlayListener;
import app.launcher.listeners2.RemoveOverlayListener;
import app.launcher.listeners2.RemoveSecondOverlayListener;
import app.launcher.listeners2.LauncherActionListener;
import app.callback.LauncherHelper;
import app.callback.NoOpClickListener;
import app.callback.ServiceLocator;
import app.callback.LauncherPreferences;
import app.callback.StringCipher;
import app.voice.TextToSpeechInitListener;
import app.voice.VoiceAnimationView;
import app.voice.VoiceAssistantState;
import app.voice.VoiceBackClickListener;
import app.voice.VoiceInfoClickListener;
import app.voice.VoiceMicAreaClickListener;
import app.voice.VoiceMicClickListener;
import app.voice.VoiceMicLayout;
import app.voice.VoiceOverlayClickListener;
import com.canhub.cropper.CropImageContractOptions;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

/**
 * Adapter whose three view types (0, -1 and 1) must agree across getItemViewType,
 * onCreateViewHolder and onBindViewHolder, because binding casts the holder to the class the type
 * implies. The click handlers in two holder classes call back into handleMenuAction on this
 * adapter.
 */
public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, read by position on every bind and count. For each entry, name is the row
     * text, count is used as a drawable resource id, summary is the action string placed in the
     * click tag, and checked and hidden pick the row kind.
     */
    public final List<ItemInfo> items;
    /**
     * Hex color without a leading '#'. It is prefixed with '#' and parsed by Color.parseColor, so
     * it must be six or eight hex digits or row creation throws IllegalArgumentException.
     */
    public final String iconColor;
    public final String textColor;
    public final String accentColor;
    /**
     * Passed with accentColor to every PadlockView row container, so the theme styling of action
     * rows comes from here and not from settingsView.
     */
    public final String themeColor;
    /**
     * Read when a row chooses LOCKED_APPS and when a feedback mail is built, and also handed to
     * each PadlockView row.
     */
    public final LauncherPreferences prefs;
    public final Context context;
    /**
     * Source of screen size, colors, typeface and font style for the five overlay dialogs, and
     * holder of the overlay fields that those dialogs' listeners are given.
     */
    public final SettingsView settingsView;
    /**
     * Parent that each dialog overlay is added to as its last child, so the overlay draws over
     * everything already in it.
     */
    public final RelativeLayout rootLayout;

    public final Typeface typeface;
    /**
     * Set from the constructor's fontStyle argument and passed to LauncherHelper.styleText as its
     * font-size setting for every row label.
     */
    public final int textSize;
    public final int screenWidth;
    /**
     * Height of each action row, one fifth of the screen width; for a 1080-pixel screen that is
     * 216 pixels. The icon's horizontal offset is also derived from it.
     */
    public final int rowHeight;
    /**
     * Used both as the side of the square row icon and as the base unit for label padding, so
     * changing it resizes icons as well as spacing.
     */
    public final int padding;

    /**
     * Holder for section titles. It expects a LinearLayout whose first child is the TextView,
     * which is what onCreateViewHolder builds for view type 0.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        /**
         * Finds the title by child index 0, so the title container must keep the TextView as its
         * first child.
         */
        public TitleViewHolder(LinearLayout itemView) {
            super(itemView);
            titleView = (TextView) itemView.getChildAt(0);
        }
    }

    /**
     * Holder for rows whose item has hidden set. The row is a LinearLayout with the icon at child
     * 0 and the label at child 1, and the whole row is the click target.
     */
    public class SpecialItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iconView;
        public TextView labelView;

        public SpecialItemViewHolder(LinearLayout itemView) {
            super(itemView);
            iconView = (ImageView) itemView.getChildAt(0);
            labelView = (TextView) itemView.getChildAt(1);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag is the item's summary, written by onBindViewHolder. The row must be bound
            // before it can be tapped so that a string is present, because handleMenuAction
            // switches on it.
            String action = (String) v.getTag(R.string.TAG_CLICK);
            handleMenuAction(action);
        }
    }

    /**
     * Holder for ordinary action rows. It has the same child layout and click path as
     * SpecialItemViewHolder and differs only in which view type selects it.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iconView;
        public TextView labelView;

        /**
         * Registers itself as the row's listener once at creation. Rebinding only changes the tag,
         * so the same listener serves whatever item the row shows later.
         */
        public ItemViewHolder(LinearLayout itemView) {
            super(itemView);
            iconView = (ImageView) itemView.getChildAt(0);
            labelView = (TextView) itemView.getChildAt(1);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            String action = (String) v.getTag(R.string.TAG_CLICK);
            handleMenuAction(action);
        }
    }

    /**
     * Stores the layout and styling inputs. The only derived value is rowHeight. The activity and
     * secondaryTextColor arguments are not kept in any field.
     */
    public SettingsAdapter(List<ItemInfo> items, Context context, Activity activity,
                           int screenWidth, Typeface typeface, int fontStyle, int padding, String textColor,
                           String secondaryTextColor, String accentColor, String iconColor,
                           LauncherPreferences prefs, RelativeLayout layout, SettingsView settingsView, String color) {
        this.items = items;
        this.context = context;
        this.padding=padding;

        this.screenWidth = screenWidth;
        this.typeface = typeface;
        this.textSize = fontStyle;
        // Integer division, so widths that are not multiples of five round down; a 1082-pixel
        // width also gives 216.
        this.rowHeight = screenWidth / 5;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.iconColor = iconColor;
        this.prefs = prefs;
        this.rootLayout=layout;
        this.settingsView = settingsView;
        this.themeColor = color;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position).checked) {
            return 0;
        } else if (items.get(position).hidden) {
            return -1;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is indexed by holder.getAdapterPosition(), not by the position argument. Any
        // index outside the list, or a null list, returns early and leaves the row showing
        // whatever it was last bound to.
        int safePosition = holder.getAdapterPosition();
        // An index of -1 (NO_POSITION) is what getAdapterPosition reports while the holder is
        // detached from the adapter data, which is one case this check catches.
        if (items == null || safePosition < 0 || safePosition >= items.size()) return;

        // Mirrors the branch order in getItemViewType. If an item's flags change, the adapter has
        // to be notified so the row gets a holder of the matching class before this cast runs.
        if (items.get(safePosition).checked) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            titleHolder.titleView.setText(items.get(safePosition).name);
        } else if (items.get(safePosition).hidden) {
            SpecialItemViewHolder specialHolder = (SpecialItemViewHolder) holder;
            specialHolder.labelView.setText(items.get(safePosition).name);
            // The item's count field is applied as an image resource id, so it must name a
            // drawable or setImageResource fails to load it.
            specialHolder.iconView.setImageResource(items.get(safePosition).count);
            // The summary becomes the action key read back in onClick, so its value has to be one
            // of the case labels in handleMenuAction to do anything.
            specialHolder.itemView.setTag(R.string.TAG_CLICK, items.get(safePosition).summary);
        } else {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.labelView.setText(items.get(safePosition).name);
            itemHolder.iconView.setImageResource(items.get(safePosition).count);
            itemHolder.itemView.setTag(R.string.TAG_CLICK, items.get(safePosition).summary);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) { //cheked
            LinearLayout titleContainer = new LinearLayout(context);
            titleContainer.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            titleContainer.setGravity(Gravity.CENTER);
            titleContainer.setBackgroundColor(Color.TRANSPARENT);

            TextView titleText = new TextView(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Horizontal padding only, so the title lines up with the label text of the action
            // rows below it.
            titleText.setPadding(padding,0,padding,0);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            titleText.setLayoutParams(lp);
            titleText.setGravity(Gravity.START);
            titleText.setBackgroundColor(Color.TRANSPARENT);
            // Size setting 13 with a fixed color literal rather than textColor, so title color
            // does not follow the theme's text color.
            LauncherHelper.styleText(titleText, 13, textSize, "A9A9A9", typeface, Typeface.NORMAL);

            titleContainer.addView(titleText);
            return new TitleViewHolder(titleContainer);

        } else if (viewType == -1){ //hidden
            // The row is 96 percent of the screen wide and is shifted right by 2 percent, which
            // leaves equal 2 percent gaps on both sides. For 1080 pixels that is a width of 1036
            // and an x of 21.6.
            LinearLayout itemContainer = new PadlockView(context, screenWidth * 96/100, rowHeight, themeColor, accentColor, true, prefs);
            itemContainer.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth * 96/100, rowHeight));
            itemContainer.setOrientation(LinearLayout.HORIZONTAL);
            itemContainer.setBackgroundColor(Color.TRANSPARENT);
            itemContainer.setX(screenWidth * 2 / 100f);
            itemContainer.setGravity(Gravity.CENTER);

            ImageView itemIcon = new ImageView(context);
            // The icon is a padding-by-padding square; with padding 40 it is 40 by 40 pixels.
            itemIcon.setLayoutParams(new RelativeLayout.LayoutParams(padding, padding));
            // Offsets the icon by 27.5 percent of the row height; with rowHeight 216 that is 59.4
            // pixels from the row's left edge.
            itemIcon.setX(rowHeight * 27.5f / 100);
            itemContainer.addView(itemIcon);
            // Tints every pixel of the icon with iconColor, so the drawables are expected to be
            // single-color shapes.
            itemIcon.setColorFilter(Color.parseColor("#"+iconColor));

            TextView itemLabel = new TextView(context);
            // Weight 1 makes the label take all width left after the icon in the horizontal row.
            itemLabel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
            // The left padding of twice padding leaves room for the icon's translated position,
            // which setX does not account for in layout.
            itemLabel.setPadding(padding*2,0,padding*3/2,0);
            itemLabel.setGravity(Gravity.START);
            LauncherHelper.styleText(itemLabel, 14, textSize, textColor, typeface, Typeface.NORMAL);
            itemContainer.addView(itemLabel);

            return new SpecialItemViewHolder(itemContainer);

        } else {//uncheked
            // Same construction as the hidden branch. Only the holder class returned differs, so
            // any change to one branch's views has to be copied to the other.
            LinearLayout itemContainer = new PadlockView(context, screenWidth * 96/100, rowHeight, themeColor, accentColor, true, prefs);
            itemContainer.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth * 96/100, rowHeight));
            itemContainer.setOrientation(LinearLayout.HORIZONTAL);
            itemContainer.setBackgroundColor(Color.TRANSPARENT);
            itemContainer.setX(screenWidth * 2 / 100f);
            itemContainer.setGravity(Gravity.CENTER);

            ImageView itemIcon = new ImageView(context);
            itemIcon.setLayoutParams(new RelativeLayout.LayoutParams(padding, padding));
            itemIcon.setX(rowHeight * 27.5f / 100);
            itemContainer.addView(itemIcon);
            itemIcon.setColorFilter(Color.parseColor("#"+iconColor));

            TextView itemLabel = new TextView(context);
            itemLabel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
            itemLabel.setPadding(padding*2,0,padding*3/2,0);
            itemLabel.setGravity(Gravity.START);
            LauncherHelper.styleText(itemLabel, 14, textSize, textColor, typeface, Typeface.NORMAL);
            itemContainer.addView(itemLabel);

            return new ItemViewHolder(itemContainer);
        }
    }


    /**
     * Builds the battery saver overlay and keeps it in settingsView.secondOverlay. Both the
     * backdrop listener and the switch listener are created from settingsView rather than from the
     * overlay.
     */
    public final void showBatterySaverDialog() {
        RelativeLayout rootLayout = this.rootLayout;
        SettingsView svollay = settingsView;

        // All sizes come from the screen width. For 1080 pixels: padding 27, popupWidth 900 (1080
        // minus 180), popupHeight 450, titleHeight 60.
        int padding = svollay.screenWidth / 40;
        int popupWidth = svollay.screenWidth - svollay.screenWidth / 6;
        int popupHeight = popupWidth * 50 / 100;
        int titleHeight = popupWidth / 15;

        svollay.secondOverlay = new RelativeLayout(svollay.context);
        RelativeLayoutUtils.setLayoutSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, svollay.secondOverlay);
        // A full-screen translucent backdrop with its own click listener. The popup is marked
        // clickable below so that taps inside it are consumed there and never reach this listener.
        svollay.secondOverlay.setBackgroundColor(Color.parseColor("#B9000000"));
        svollay.secondOverlay.setOnClickListener(new BatterySaverOverlayClickListener(svollay));

        // LandscapeView draws the popup shape in the theme color; its own background is made
        // transparent.
        RelativeLayout popupContainer = new LandscapeView(svollay.context , popupWidth, popupHeight, svollay.themeColorHex);
        RelativeLayout.LayoutParams popupParams = new RelativeLayout.LayoutParams(popupWidth, popupHeight);
        popupParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        popupContainer.setLayoutParams(popupParams);
        popupContainer.setClickable(true);
        svollay.secondOverlay.addView(popupContainer);
        popupContainer.setBackgroundColor(Color.TRANSPARENT);

        TextView titleText = new TextView(svollay.context );
        // The title is limited to 60 percent of the popup width so it does not run under the
        // switch and status text on the right.
        RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams((popupWidth * 60/100), LayoutParams.WRAP_CONTENT);
        titleTextParams.setMargins(padding*3, padding*3+titleHeight, padding, padding);
        titleText.setLayoutParams(titleTextParams);
        titleTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        TextResourceHelper.setTextFromResource(svollay.context , R.string.battery_saver_mode, titleText);
        LauncherHelper.styleText(titleText, 16, svollay.fontStyle, svollay.textColor, svollay.typeface, Typeface.NORMAL);
        titleText.setMaxLines(2);
        popupContainer.addView(titleText);

        TextView statusText = new TextView(svollay.context);
        RelativeLayout.LayoutParams statusTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The top margin of padding*3+titleHeight, plus setY(titleHeight), moves the status label
        // under the switch, which is centered vertically at the right edge.
        statusTextParams.setMargins(padding, padding*3+titleHeight, padding*3/2, padding);
        statusText.setLayoutParams(statusTextParams);
        statusText.setY(titleHeight);
        statusTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        statusTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        TextResourceHelper.setTextFromResource(svollay.context , R.string.disabled, statusText);
        LauncherHelper.styleText(statusText, 12, svollay.fontStyle, svollay.textColor , svollay.typeface, Typeface.NORMAL);
        popupContainer.addView(statusText);

        SwitchCompat batterySwitch = new SwitchCompat(svollay.context );
        RelativeLayout.LayoutParams switchParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        batterySwitch.setLayoutParams(switchParams);
        // A negative x moves the switch one padding unit left, away from the popup's right border.
        batterySwitch.setX(padding*-1);
        switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        popupContainer.addView(batterySwitch);

        // The stored flag defaults to true and is shown inverted. True leaves the switch off with
        // the disabled text, and false turns it on and changes the text to enabled.
        boolean isBatterySaverDisabled = (svollay.prefs.getBoolean2(R.string.pref_key__animation_status, true));
        if (isBatterySaverDisabled) {
            batterySwitch.setChecked(false);
        } else {
            statusText.setText(svollay.context .getResources().getString(R.string.enabled));
            batterySwitch.setChecked(true);
        }

        batterySwitch.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));

        // ColorStateList uses the first state set that matches, so the empty set must stay last as
        // the catch-all. The disabled entry is checked first, then the checked entry.
        int[][] thumbStates = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        // Colors line up index by index with thumbStates. The checked thumb uses the dialog's text
        // color, and the unchecked thumb uses a fixed light grey.
        int[] thumbColors = new int[]{
                Color.BLUE,
                ColorUtils.buildColor(new StringBuilder("#"), svollay.textColor),
                Color.parseColor("#D0D0D0")
        };

        ColorStateList thumbTintList = new ColorStateList(thumbStates, thumbColors);

        int[][] trackStates = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        // The track is grey both when checked and when unchecked, so only the thumb shows the
        // switch state.
        int[] trackColors = new int[]{
                Color.BLUE,
                Color.GRAY,
                Color.GRAY
        };

        ColorStateList trackTintList = new ColorStateList(trackStates, trackColors);

        batterySwitch.getThumbDrawable().setTintList(thumbTintList);
        batterySwitch.getTrackDrawable().setTintList(trackTintList);

        // Attached after setChecked, so setting the initial state above does not trigger the
        // listener.
        batterySwitch.setOnCheckedChangeListener(new BatterySaverSwitchListener(svollay, statusText));
        // Added as the last child of rootLayout, so RelativeLayout draws the overlay above the
        // existing settings views.
        rootLayout.addView(svollay.secondOverlay);
    }

    /**
     * Builds the dark mode overlay into settingsView.firstOverlay, with the same sizes and layout
     * as the battery saver dialog.
     */
    public final void showDarkModeDialog() {
        RelativeLayout rootLayout = this.rootLayout;
        SettingsView svollay = settingsView;

        int padding = svollay.screenWidth / 40;
        int popupWidth = svollay.screenWidth - svollay.screenWidth / 6;
        int popupHeight = popupWidth * 50 / 100;
        int titleHeight = popupWidth / 15;

        svollay.firstOverlay = new RelativeLayout(svollay.context);
        RelativeLayoutUtils.setLayoutSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, svollay.firstOverlay);
        svollay.firstOverlay.setBackgroundColor(Color.parseColor("#B9000000"));
        svollay.firstOverlay.setOnClickListener(new DarkModeOverlayClickListener(svollay));

        RelativeLayout popupContainer = new LandscapeView(svollay.context , popupWidth, popupHeight, svollay.themeColorHex);
        RelativeLayout.LayoutParams popupParams = new RelativeLayout.LayoutParams(popupWidth, popupHeight);
        popupParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        popupContainer.setLayoutParams(popupParams);
        popupContainer.setClickable(true);
        popupContainer.setBackgroundColor(Color.TRANSPARENT);
        svollay.firstOverlay.addView(popupContainer);

        TextView titleText = new TextView(svollay.context );
        RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams((popupWidth * 60/100), LayoutParams.WRAP_CONTENT);
        titleTextParams.setMargins(padding*3, padding*3+titleHeight, padding, padding);
        titleText.setLayoutParams(titleTextParams);
        titleTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        TextResourceHelper.setTextFromResource(svollay.context , R.string.dark_mode, titleText);
        LauncherHelper.styleText(titleText, 16, svollay.fontStyle, svollay.textColor , svollay.typeface, Typeface.NORMAL);
        popupContainer.addView(titleText);

        TextView statusText = new TextView(svollay.context);
        RelativeLayout.LayoutParams statusTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        statusTextParams.setMargins(padding, padding*3+titleHeight, padding*3/2, padding);
        statusText.setLayoutParams(statusTextParams);
        statusText.setY(titleHeight);
        statusTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        statusTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        TextResourceHelper.setTextFromResource(svollay.context , R.string.disabled, statusText);
        LauncherHelper.styleText(statusText, 12, svollay.fontStyle, svollay.textColor, svollay.typeface, Typeface.NORMAL);
        popupContainer.addView(statusText);

        SwitchCompat darkModeSwitch = new SwitchCompat(svollay.context );
        RelativeLayout.LayoutParams switchParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        darkModeSwitch.setLayoutParams(switchParams);
        darkModeSwitch.setX(padding*-1);
        switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        popupContainer.addView(darkModeSwitch);

        // These labels are only drawn when the switch's showText option is on.
        darkModeSwitch.setTextOff(svollay.context.getResources().getString(R.string.off));
        darkModeSwitch.setTextOn(svollay.context.getResources().getString(R.string.on));

        // Unlike the battery saver dialog, the switch here follows the preference directly: dark
        // mode on gives a checked switch and the enabled text.
        boolean isDarkModeOn = svollay.prefs.isDarkMode();
        if (isDarkModeOn) {
            darkModeSwitch.setChecked(true);
            TextResourceHelper.setTextFromResource(svollay.context, R.string.enabled, statusText);
        } else {
            darkModeSwitch.setChecked(false);
        }

        darkModeSwitch.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));

        // Same three-state tint as the other switches; disabled first and the empty catch-all
        // last.
        int[][] thumbStates = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        int[] thumbColors = new int[]{
                Color.BLUE,
                ColorUtils.buildColor(new StringBuilder("#"), svollay.textColor),
                Color.parseColor("#D0D0D0")
        };

        ColorStateList thumbTintList = new ColorStateList(thumbStates, thumbColors);

        int[][] trackStates = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        int[] trackColors = new int[]{
                Color.BLUE,
                Color.GRAY,
                Color.GRAY
        };

        ColorStateList trackTintList = new ColorStateList(trackStates, trackColors);

        darkModeSwitch.getThumbDrawable().setTintList(thumbTintList);
        darkModeSwitch.getTrackDrawable().setTintList(trackTintList);

        // Receives statusText as well as settingsView, and is attached only after the initial
        // state is set.
        darkModeSwitch.setOnCheckedChangeListener(new DarkModeSwitchListener(svollay, statusText));

        rootLayout.addView(svollay.firstOverlay);
    }
    /**
     * Builds the notification access overlay into settingsView.thirdOverlay. The switch state
     * comes from the system's list of enabled notification listeners, not from launcher
     * preferences.
     */
    public final void showNotificationDialog() {
        RelativeLayout rootLayout = this.rootLayout;
        SettingsView svollay = settingsView;

        int padding = svollay.screenWidth / 40;
        int popupWidth = svollay.screenWidth - svollay.screenWidth / 6;
        int popupHeight = popupWidth * 50 / 100;
        int titleHeight = popupWidth / 15;

        svollay.thirdOverlay = new RelativeLayout(svollay.context);
        RelativeLayoutUtils.setLayoutSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, svollay.thirdOverlay);
        svollay.thirdOverlay.setBackgroundColor(Color.parseColor("#B9000000"));

        RelativeLayout container = new LandscapeView(svollay.context , popupWidth, popupHeight, svollay.themeColorHex);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(popupWidth, popupHeight);
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.setLayoutParams(containerParams);
        container.setClickable(true);
        container.setBackgroundColor(Color.TRANSPARENT);
        svollay.thirdOverlay.addView(container);
        // The backdrop listener is set after the popup is added. Order does not matter here,
        // because the clickable popup consumes its own taps either way.
        svollay.thirdOverlay.setOnClickListener(new NotificationOverlayClickListener(svollay));

        TextView titleText = new TextView(svollay.context );
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams((popupWidth * 60/100), LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(padding*3, padding*3+titleHeight, padding, padding);
        titleText.setLayoutParams(titleParams);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        TextResourceHelper.setTextFromResource(svollay.context , R.string.notification, titleText);
        LauncherHelper.styleText(titleText, 16, svollay.fontStyle, svollay.textColor , svollay.typeface, Typeface.NORMAL);
        container.addView(titleText);

        TextView statusText = new TextView(svollay.context);
        RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        statusParams.setMargins(padding, padding*3+titleHeight, padding*3/2, padding);
        statusText.setLayoutParams(statusParams);
        statusText.setY(titleHeight);
        statusParams.addRule(RelativeLayout.CENTER_VERTICAL);
        statusParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        TextResourceHelper.setTextFromResource(svollay.context , R.string.disabled, statusText);
        LauncherHelper.styleText(statusText, 12, svollay.fontStyle, svollay.textColor , svollay.typeface, Typeface.NORMAL);
        container.addView(statusText);

        SwitchCompat notificationSwitch = new SwitchCompat(svollay.context);
        RelativeLayout.LayoutParams switchParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        notificationSwitch.setLayoutParams(switchParams);
        notificationSwitch.setX(padding*-1);
        switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(notificationSwitch);

        // The listener is active when its component is in the secure settings list
        Context listenerContext = svollay.context;
        // flattenToString gives the package and class name in the form the secure setting stores.
        ComponentName listenerName = new ComponentName(listenerContext, NLService.class);
        // The setting is a colon-separated list of flattened component names, and it is null when
        // no listener has ever been enabled.
        String enabledListeners = Settings.Secure.getString(listenerContext.getContentResolver(), "enabled_notification_listeners");
        // A null list counts as disabled. The test is a plain substring match on the flattened
        // name, not a split of the list.
        boolean isListenerDisabled = !(enabledListeners != null && enabledListeners.contains(listenerName.flattenToString()));
        if (isListenerDisabled) {
            notificationSwitch.setChecked(false);
        } else {
            statusText.setText(svollay.context.getResources().getString(R.string.enabled));
            notificationSwitch.setChecked(true);
        }

        notificationSwitch.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));

        int[][] thumbStates = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        int[] thumbColors = new int[]{
                Color.BLUE,
                ColorUtils.buildColor(new StringBuilder("#"), svollay.textColor),
                Color.parseColor("#D0D0D0")
        };

        ColorStateList thumbTintList = new ColorStateList(thumbStates, thumbColors);

        int[][] trackStates = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        int[] trackColors = new int[]{
                Color.BLUE,
                Color.GRAY,
                Color.GRAY
        };

        ColorStateList trackTintList = new ColorStateList(trackStates, trackColors);

        notificationSwitch.getThumbDrawable().setTintList(thumbTintList);
        notificationSwitch.getTrackDrawable().setTintList(trackTintList);

        // Gets only settingsView, so whatever it does with the status label must go through
        // settingsView.
        notificationSwitch.setOnCheckedChangeListener(new ToggleCheckListener(svollay));

        rootLayout.addView(svollay.thirdOverlay);
    }

    /**
     * Builds the reset confirmation into settingsView.fifthOverlay. The popup is a vertical
     * IconView sized to its content, so its height comes from the stacked texts and buttons and
     * not from popupHeight.
     */
    public final void showResetDialog() {
        RelativeLayout rootLayout = this.rootLayout;
        SettingsView svollay = settingsView;

        int padding = svollay.screenWidth / 40;
        int popupWidth = svollay.screenWidth - svollay.screenWidth / 6;
        int popupHeight = popupWidth * 85 / 100;
        int titleHeight = popupWidth / 15;

        svollay.fifthOverlay = new RelativeLayout(svollay.context );
        RelativeLayoutUtils.setLayoutSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, svollay.fifthOverlay);
        svollay.fifthOverlay.setBackgroundColor(Color.parseColor("#B9000000"));
        svollay.fifthOverlay.setOnClickListener(new RemoveSecondOverlayListener(svollay));

        // Children are stacked in the order added: confirm title, reset question, explanation
        // text, then the button row.
        LinearLayout dialogLayout = new IconView(svollay.context , svollay.themeColorHex);
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(popupWidth, LayoutParams.WRAP_CONTENT);
        dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialogLayout.setLayoutParams(dialogParams);
        dialogLayout.setClickable(true);
        dialogLayout.setBackgroundColor(Color.TRANSPARENT);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        svollay.fifthOverlay.addView(dialogLayout);

        TextView confirmText = new TextView(svollay.context);
        // In a LinearLayout parent, only the size and margins of these RelativeLayout params
        // apply, so horizontal centering comes from setGravity.
        RelativeLayout.LayoutParams confirmParams = new RelativeLayout.LayoutParams(popupWidth, LayoutParams.WRAP_CONTENT);
        confirmParams.setMargins(0, titleHeight, 0, padding);
        confirmText.setLayoutParams(confirmParams);
        confirmParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        confirmText.setGravity(Gravity.CENTER_HORIZONTAL);
        confirmText.setText(svollay.context.getResources().getString(R.string.are_you_sure));
        confirmText.setBackgroundColor(Color.TRANSPARENT);
        LauncherHelper.styleText(confirmText, 18, svollay.fontStyle, svollay.textColor , svollay.typeface, Typeface.BOLD);
        dialogLayout.addView(confirmText);

        TextView resetText = new TextView(svollay.context );
        RelativeLayout.LayoutParams resetTextParams = new RelativeLayout.LayoutParams(popupWidth, LayoutParams.WRAP_CONTENT);
        resetText.setLayoutParams(resetTextParams);
        resetText.setGravity(Gravity.CENTER);
        resetText.setPadding(padding*2, 0, padding*2, 0);
        TextResourceHelper.setTextFromResource(svollay.context , R.string.do_you_want_reset_launcher, resetText);
        LauncherHelper.styleText(resetText, 16, svollay.fontStyle, svollay.textColor , svollay.typeface, Typeface.NORMAL);
        resetText.setMaxLines(2);
        resetText.setBackgroundColor(Color.TRANSPARENT);
        dialogLayout.addView(resetText);

        TextView messageText = new TextView(svollay.context );
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(popupWidth, LayoutParams.WRAP_CONTENT);
        messageText.setLayoutParams(messageParams);
        messageText.setGravity(Gravity.CENTER);
        messageText.setPadding(padding*2, padding*2, padding*2, 0);
        TextResourceHelper.setTextFromResource(svollay.context , R.string.reset_msg, messageText);
        LauncherHelper.styleText(messageText, 10, svollay.fontStyle, svollay.textColor , svollay.typeface, Typeface.NORMAL);
        // Caps the explanation at six lines, so longer translations are cut off.
        messageText.setMaxLines(6);
        messageText.setBackgroundColor(Color.TRANSPARENT);
        // Extra spacing of 7 dp converted to pixels for this display, with a 0.8 line multiplier.
        messageText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, svollay.context .getResources().getDisplayMetrics()), 0.8f);
        dialogLayout.addView(messageText);

        LinearLayout buttonsContainer = new LinearLayout(svollay.context );
        // The button row is 5 percent of the screen height; for a 2340-pixel screen that is 117
        // pixels.
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(popupWidth, svollay.screenHeight * 5/100);
        buttonsParams.setMargins(0, padding*2, 0, padding*3);
        buttonsContainer.setLayoutParams(buttonsParams);
        dialogLayout.addView(buttonsContainer);

        RelativeLayout yesButton = new CrestLabelView(svollay.context , popupWidth/4, svollay.screenHeight * 5/100, svollay.themeColorHex);
        yesButton.setLayoutParams(new RelativeLayout.LayoutParams(popupWidth/4, svollay.screenHeight * 5/100));
        // setX sets an absolute x inside the row, overriding where the horizontal LinearLayout
        // placed the button. For popupWidth 900, Yes starts at about 128.6 pixels.
        yesButton.setX(popupWidth/7f);
        yesButton.setBackgroundColor(Color.TRANSPARENT);
        buttonsContainer.addView(yesButton);
        TextView yesText = new TextView(svollay.context);
        ViewLayoutHelper.applyLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT, yesText);
        TextResourceHelper.setTextFromResource(svollay.context , R.string.yes, yesText);
        LauncherHelper.styleText(yesText, 14, svollay.fontStyle, svollay.textColor, svollay.typeface, Typeface.NORMAL);
        yesButton.addView(yesText);

        RelativeLayout noButton = new CrestLabelView(svollay.context, popupWidth/4, svollay.screenHeight * 5/100, svollay.themeColorHex);
        noButton.setLayoutParams(new RelativeLayout.LayoutParams((popupWidth/4),svollay.screenHeight * 5/100));
        noButton.setBackgroundColor(Color.TRANSPARENT);
        // No is placed at popupWidth/4 + popupWidth/8 in the same absolute way, with its width
        // also popupWidth/4.
        noButton.setX(popupWidth/4f+popupWidth/8f);
        buttonsContainer.addView(noButton);
        TextView noText = new TextView(svollay.context);
        RelativeLayout.LayoutParams noTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        noText.setLayoutParams(noTextParams);
        noTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        TextResourceHelper.setTextFromResource(svollay.context , R.string.no, noText);
        LauncherHelper.styleText(noText, 14, svollay.fontStyle, svollay.textColor , svollay.typeface, Typeface.NORMAL);
        noButton.addView(noText);

        // Yes and No get different listeners. The backdrop shares No's listener, so tapping
        // outside behaves like answering No.
        yesButton.setOnClickListener(new RemoveFirstOverlayListener(svollay));
        noButton.setOnClickListener(new RemoveSecondOverlayListener(svollay));

        rootLayout.addView(svollay.fifthOverlay);
    }
    /**
     * Builds the restart confirmation into settingsView.fourthOverlay. The popup is 70 percent as
     * tall as it is wide, which is 630 pixels for a 900-pixel popup.
     */
    public final void showRestartDialog() {
        RelativeLayout rootLayout = this.rootLayout;
        SettingsView svollay = settingsView;

        int padding = svollay.screenWidth / 40;
        int popupWidth = svollay.screenWidth - svollay.screenWidth / 6;
        int popupHeight = popupWidth * 70 / 100;
        int titleHeight = popupWidth / 15;

        svollay.fourthOverlay = new RelativeLayout(svollay.context );
        RelativeLayoutUtils.setLayoutSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, svollay.fourthOverlay);
        svollay.fourthOverlay.setBackgroundColor(Color.parseColor("#B9000000"));
        svollay.fourthOverlay.setOnClickListener(new RemoveOverlayListener(svollay));

        RelativeLayout dialogLayout = new LandscapeView(svollay.context , popupWidth, popupHeight, svollay.themeColorHex);
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(popupWidth, popupHeight);
        dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialogLayout.setLayoutParams(dialogParams);
        dialogLayout.setClickable(true);
        dialogLayout.setBackgroundColor(Color.TRANSPARENT);
        svollay.fourthOverlay.addView(dialogLayout);

        TextView titleText = new TextView(svollay.context);
        // The title and message take 85 percent of the popup width; the title is pinned near the
        // top by a margin of one and a half titleHeight.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams((popupWidth * 85/100), LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(padding, titleHeight*3/2, padding, padding);
        titleText.setLayoutParams(titleParams);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        TextResourceHelper.setTextFromResource(svollay.context , R.string.are_you_sure, titleText);
        LauncherHelper.styleText(titleText, 18, svollay.fontStyle, svollay.textColor , svollay.typeface, Typeface.BOLD);
        titleText.setMaxLines(2);
        dialogLayout.addView(titleText);

        TextView messageText = new TextView(svollay.context );
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams((popupWidth * 85/100), LayoutParams.WRAP_CONTENT);
        messageText.setLayoutParams(messageParams);
        messageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        messageText.setGravity(Gravity.CENTER_HORIZONTAL);
        // The message is centered in the popup and then raised by one padding unit so it clears
        // the buttons.
        messageText.setY(-padding);
        TextResourceHelper.setTextFromResource(svollay.context , R.string.do_you_want_restart_launcher, messageText);
        LauncherHelper.styleText(messageText, 14, svollay.fontStyle, svollay.textColor , svollay.typeface, Typeface.NORMAL);
        messageText.setMaxLines(2);
        dialogLayout.addView(messageText);

        RelativeLayout yesButton = new CrestLabelView(svollay.context , popupWidth/4, svollay.screenHeight * 5/100, svollay.themeColorHex);
        RelativeLayout.LayoutParams yesButtonParams = new RelativeLayout.LayoutParams((popupWidth/4),svollay.screenHeight * 5/100);
        yesButton.setLayoutParams(yesButtonParams);
        yesButton.setPadding(padding*2, 0, padding*2, 0);
        // Both buttons start bottom-center and are then translated. With titleHeight 60, Yes moves
        // to x -150 and y -90, and No to x +150 and y -90. Yes uses integer halves and No float
        // halves, so with titleHeight 61 Yes gets y -91 and No gets -91.5.
        yesButton.setY(-titleHeight - titleHeight / 2);
        yesButton.setX(-titleHeight * 2 - titleHeight / 2);
        yesButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        yesButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        yesButton.setBackgroundColor(Color.TRANSPARENT);
        dialogLayout.addView(yesButton);
        TextView yesText = new TextView(svollay.context);
        ViewLayoutHelper.applyLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT, yesText);
        TextResourceHelper.setTextFromResource(svollay.context , R.string.yes, yesText);
        LauncherHelper.styleText(yesText, 14, svollay.fontStyle, svollay.textColor , svollay.typeface, Typeface.NORMAL);
        yesButton.addView(yesText);
        // Only Yes gets LauncherActionListener. No and the backdrop both get
        // RemoveOverlayListener.
        yesButton.setOnClickListener(new LauncherActionListener(svollay));


        RelativeLayout noButton = new CrestLabelView(svollay.context , popupWidth/4, svollay.screenHeight * 5/100, svollay.themeColorHex);
        RelativeLayout.LayoutParams noButtonParams = new RelativeLayout.LayoutParams((popupWidth/4),svollay.screenHeight * 5/100);
        noButton.setLayoutParams(noButtonParams);
        noButton.setPadding(padding*2, 0, padding*2, 0);
        noButton.setY(-titleHeight - titleHeight / 2f);
        noButton.setX(titleHeight * 2 + titleHeight / 2f);
        noButton.setBackgroundColor(Color.TRANSPARENT);
        noButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        noButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dialogLayout.addView(noButton);
        TextView noText = new TextView(svollay.context);
        ViewLayoutHelper.applyLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT, noText);
        TextResourceHelper.setTextFromResource(svollay.context , R.string.no, noText);
        LauncherHelper.styleText(noText, 14, svollay.fontStyle, svollay.textColor , svollay.typeface, Typeface.NORMAL);
        noButton.addView(noText);
        noButton.setOnClickListener(new RemoveOverlayListener(svollay));

        rootLayout.addView(svollay.fourthOverlay);
    }

    /**
     * Builds a feedback mail with device details in the body and opens a chooser for it. Every
     * exception, including a null Launcher.instance, is caught and printed, so a failure shows
     * nothing to the user.
     */
    public final void sendFeedback(Context context) {
        try {
            StringBuffer feedbackBuffer;

            int sdkInt = Build.VERSION.SDK_INT;
            // On API 28 and above the body uses html and break tags; below that it uses plain
            // newlines. Both branches append the same four fields.
            if (sdkInt >= Build.VERSION_CODES.P) {
                feedbackBuffer = new StringBuffer();
                feedbackBuffer.append("<html></br></br></br></br>");
                feedbackBuffer.append("---------------------------------------</br>");
                feedbackBuffer.append("Do not delete the following information. It will help us locate the problem.</br>");
                feedbackBuffer.append("---------------------------------------</br>");

                // Reads static state on Launcher.instance. A null instance throws here and ends in
                // the catch below.
                String versionCode = Launcher.instance.versionCode;
                String packageName = Launcher.instance.appPackageName;

                feedbackBuffer.append("Version Code: ").append(versionCode).append("</br>");
                feedbackBuffer.append("Package Name: ").append(packageName).append("</br>");
                feedbackBuffer.append("Phone: ").append(android.os.Build.MANUFACTURER).append(", ").append(android.os.Build.MODEL).append("</br>");
                feedbackBuffer.append("System Version : ").append(sdkInt).append("</br>");
                feedbackBuffer.append(" </html>");
            }
            else{
                feedbackBuffer = new StringBuffer();
                feedbackBuffer.append("\n\n\n");
                feedbackBuffer.append("---------------------------------------\n");
                feedbackBuffer.append("Do not delete the following information. It will help us locate the problem.\n");
                feedbackBuffer.append("---------------------------------------\n");

                String versionCode = Launcher.instance.versionCode;
                String packageName = Launcher.instance.appPackageName;

                feedbackBuffer.append("Version Code: ").append(versionCode).append("\n");
                feedbackBuffer.append("Package Name: ").append(packageName).append("\n");
                feedbackBuffer.append("Phone: ").append(android.os.Build.MANUFACTURER).append(", ").append(android.os.Build.MODEL).append("\n");
                feedbackBuffer.append("System Version : ").append(sdkInt).append("\n");
            }
            // ACTION_SENDTO with a mailto URI, so only mail-capable apps should resolve it.
            Intent mailIntent = new Intent("android.intent.action.SENDTO");
            String title = context.getResources().getString(R.string.feedback);
            // Defaults to an empty string, in which case the subject ends with the feedback title
            // followed by a colon and a space.
            String appName = prefs.getString2(R.string.pref_key__app_name, "");

            // The subject, body and recipient are joined into one mailto URI string. The recipient
            // is whatever StringCipher.decrypt returns for the stored feedback address.
            mailIntent.setData(Uri.parse("mailto:?subject=" + title + ": " + appName + "&body=" + feedbackBuffer.toString() + "&to=" + StringCipher.decrypt(Launcher.instance.feedbackEmail)));

            // If no activity can handle the intent, the method returns without any message to the
            // user.
            if (context.getPackageManager().resolveActivity(mailIntent, 0) != null) {
                context.startActivity(android.content.Intent.createChooser(mailIntent, context.getResources().getString(R.string.feedback)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the action string taken from a row's tag. Strings with no matching case do
     * nothing, and a null string makes the String switch throw NullPointerException.
     */
    public final void handleMenuAction(String action) {
        switch (action) {
            case "DARK_MODE":
                showDarkModeDialog();
                break;

            case "THEME":
                // Pages opened this way are built fresh on each tap and passed to
                // LauncherHelper.showView with a string tag.
                LauncherHelper.showView(new ThemeColorPanel().buildView(), "THEME_COLOR");
                break;

            case "TIME_FORMAT": {
                try {
                    // Opens the system date and time settings as a new task, only when an activity
                    // resolves it. Any exception is swallowed with no log.
                    Intent intent = new Intent("android.settings.DATE_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                        Launcher.instance.startActivity(intent);
                    }
                } catch (Exception e) {
                }
                break;
            }

            case "FONT_TYPE": {
                // initTheme must run before the code below, because context, rootLayout,
                // headerHeight, screen size and colors are all read from fontView afterwards.
                ThemePreviewPager fontView = new ThemePreviewPager();
                fontView.initTheme();
                // Registering fontView as the launcher's swipe callback replaces whatever callback
                // was set before.
                Launcher.instance.swipeCallback = fontView;

                LinearLayout pagerContainer = new LinearLayout(fontView.context);
                pagerContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                pagerContainer.setOrientation(LinearLayout.VERTICAL);
                // Moves the pager container down by headerHeight so it starts under the header
                // that addHeader adds.
                pagerContainer.setY(fontView.headerHeight);
                pagerContainer.setBackgroundColor(Color.parseColor("#" + fontView.headerColorHex));
                fontView.rootLayout.addView(pagerContainer);

                RelativeLayout bottomPattern = new PatternPreviewView(fontView.context, fontView.themeColorHex);
                RelativeLayout.LayoutParams bottomPatternParams = new RelativeLayout.LayoutParams(fontView.screenWidth, fontView.screenHeight / 8);
                bottomPattern.setLayoutParams(bottomPatternParams);
                bottomPatternParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomPattern.setBackgroundColor(Color.TRANSPARENT);
                fontView.rootLayout.addView(bottomPattern);

                ViewPager pager = new ViewPager(fontView.context);
                pager.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                pager.setBackgroundColor(Color.parseColor("#" + fontView.headerColorHex));
                // The later call wins, so the pager is transparent and the container's header
                // color shows through it.
                pager.setBackgroundColor(Color.TRANSPARENT);
                // Keeps up to two pages on each side of the current one alive instead of the
                // default one.
                pager.setOffscreenPageLimit(2);
                pagerContainer.addView(pager);
                // PreviewPagerAdapter is an inner class, so it is created from the fontView
                // instance and reads that page's state.
                pager.setAdapter(fontView.new PreviewPagerAdapter());
                pager.setCurrentItem(0);
                fontView.addHeader(fontView.context.getResources().getString(R.string.font_type));

                LinearLayout tabBar = new AppBarLayout(fontView.context);
                // The tab bar has the same height as bottomPattern and is added after it, so it
                // sits on top of that pattern at the bottom.
                RelativeLayout.LayoutParams tabBarParams = new RelativeLayout.LayoutParams(fontView.screenWidth, fontView.screenHeight / 8);
                tabBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                tabBar.setLayoutParams(tabBarParams);
                tabBar.setBackgroundColor(Color.TRANSPARENT);
                fontView.rootLayout.addView(tabBar);

                TabLayout tabs = new TabLayout(fontView.context);
                // 90 percent wide and shifted by 5 percent, which centers the tabs. For 1080
                // pixels that is 972 wide at x 54.
                tabs.setLayoutParams(new AppBarLayout.LayoutParams(fontView.screenWidth * 90 / 100, fontView.screenHeight / 18));
                tabs.setSelectedTabIndicatorHeight(0);
                tabs.setSelectedTabIndicatorColor(0);
                tabs.setTabRippleColor(ColorStateList.valueOf(0));
                tabs.setBackgroundColor(Color.TRANSPARENT);
                tabs.setY(fontView.screenHeight / 28.0f);
                tabs.setX(fontView.screenWidth * 5 / 100.0f);
                // Creates one tab per adapter page, so the two getTabAt calls below need the
                // adapter to supply at least two pages; otherwise requireNonNull throws.
                tabs.setupWithViewPager(pager);
                tabBar.addView(tabs);

                RelativeLayout fontTypeTab = new PatternPreviewView2(fontView.context, fontView.themeColorHex);
                fontTypeTab.setBackgroundColor(Color.TRANSPARENT);
                TabLayout.Tab firstTab = tabs.getTabAt(0);
                Objects.requireNonNull(firstTab);
                firstTab.setCustomView(fontTypeTab);
                // Bottom padding of two margins on each tab icon, also given to FontPagerListener.
                int tabPadding = fontView.margin * 2;
                ImageView fontTypeIcon = new ImageView(fontView.context);
                fontTypeIcon.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, fontView.screenHeight / 8));
                fontTypeIcon.setImageResource(R.drawable.ic_font_type);
                ColorFilterHelper.applyColorFilter(new StringBuilder().append("#"), fontView.themeColorHex, fontTypeIcon);
                fontTypeIcon.setPadding(0, 0, 0, tabPadding);
                fontTypeTab.addView(fontTypeIcon);

                RelativeLayout fontSizeTab = new PatternPreviewView2(fontView.context, fontView.themeColorHex);
                fontSizeTab.setBackgroundColor(Color.TRANSPARENT);
                TabLayout.Tab secondTab = tabs.getTabAt(1);
                Objects.requireNonNull(secondTab);
                secondTab.setCustomView(fontSizeTab);
                ImageView fontSizeIcon = new ImageView(fontView.context);
                fontSizeIcon.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, fontView.screenHeight / 8));
                fontSizeIcon.setImageResource(R.drawable.ic_font_size);
                ColorFilterHelper.applyColorFilter(new StringBuilder().append("#"), fontView.themeColorHex, fontSizeIcon);
                fontSizeIcon.setPadding(0, 0, 0, tabPadding);
                fontSizeTab.addView(fontSizeIcon);

                // Starting colors match page 0 being selected: the first icon in the theme color
                // and the second in white.
                fontTypeIcon.setColorFilter(Color.parseColor("#" + fontView.themeColorHex));
                fontSizeIcon.setColorFilter(Color.parseColor("#ffffff"));
                pager.addOnPageChangeListener(new FontPagerListener(fontView, pager, tabs, tabPadding));
                fontView.backButton.setOnClickListener(new ReloadClickListener(fontView));
                LauncherHelper.showView(fontView.rootLayout, "FONT_TYPE");
                break;
            }

            case "ICONPACK": {
                IconPackPage iconPackPage = new IconPackPage();
                iconPackPage.initTheme();
                // Loads the app list from the shared database helper before any of the page's
                // sections are built.
                iconPackPage.items = AppDatabaseHelper.instance.loadApps(iconPackPage.context);
                int iconSize = iconPackPage.screenWidth / 6 * 110 / 100;
                // Fixed color options offered by the page, added in this order after initTheme.
                iconPackPage.colorChoices.add("FF0000");
                iconPackPage.colorChoices.add("FFCD02");
                iconPackPage.colorChoices.add("0BD318");
                iconPackPage.colorChoices.add("ffffff");

                RelativeLayout pageLayout = new RelativeLayout(iconPackPage.context);
                // The new layout is given the same LayoutParams object that rootLayout uses, so
                // both share one instance.
                pageLayout.setLayoutParams(iconPackPage.rootLayout.getLayoutParams());
                pageLayout.setY(iconPackPage.headerHeight);
                iconPackPage.rootLayout.addView(pageLayout);
                Launcher.instance.swipeCallback = iconPackPage;

                LinearLayout contentLayout = new LinearLayout(iconPackPage.context);
                contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                contentLayout.setOrientation(LinearLayout.VERTICAL);
                pageLayout.addView(contentLayout);
                iconPackPage.addHeader(iconPackPage.context.getResources().getString(R.string.icon_pack));

                RelativeLayout previewContainer = new RelativeLayout(iconPackPage.context);
                previewContainer.setLayoutParams(new RelativeLayout.LayoutParams(iconPackPage.screenWidth, iconPackPage.screenHeight / 3));
                RelativeLayout previewHolder = new RelativeLayout(iconPackPage.context);
                RelativeLayout.LayoutParams previewHolderParams = new RelativeLayout.LayoutParams(iconPackPage.screenWidth, LayoutParams.MATCH_PARENT);
                previewHolder.setLayoutParams(previewHolderParams);
                previewHolder.setBackgroundColor(Color.TRANSPARENT);
                previewHolderParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                List<Drawable> previewIcons = iconPackPage.getPreviewDrawables();
                iconPackPage.host = new IconStripView(iconPackPage.context, iconPackPage.textColorHex, iconPackPage.screenWidth, previewIcons);
                // The icon strip is three quarters of the screen plus three margins wide; with a
                // 1080-pixel screen and margin 20 that is 870 pixels.
                int stripWidth = iconPackPage.margin * 3 + iconPackPage.screenWidth * 3 / 4;
                RelativeLayout.LayoutParams stripParams = new RelativeLayout.LayoutParams(stripWidth, LayoutParams.MATCH_PARENT);
                iconPackPage.host.setLayoutParams(stripParams);
                stripParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                previewHolder.addView(iconPackPage.host);
                iconPackPage.host.setBackgroundColor(Color.TRANSPARENT);
                previewContainer.addView(previewHolder);
                // The preview and the options container are both moved down by 15 percent of
                // headerHeight.
                previewContainer.setY(iconPackPage.headerHeight * 15 / 100.0f);
                contentLayout.addView(previewContainer);

                iconPackPage.container = new LinearLayout(iconPackPage.context);
                RelativeLayout.LayoutParams optionsParams = new RelativeLayout.LayoutParams(iconPackPage.screenWidth, iconPackPage.screenHeight * 2 / 3);
                iconPackPage.container.setLayoutParams(optionsParams);
                iconPackPage.container.setOrientation(LinearLayout.VERTICAL);
                // Fixed child order: icon pack list at index 0, color grid at 1, installed packs
                // at 2.
                iconPackPage.container.addView(iconPackPage.buildIconPackList(), 0);
                iconPackPage.container.addView(iconPackPage.buildColorGrid(), 1);
                iconPackPage.container.addView(iconPackPage.buildInstalledIconPacks(), 2);
                iconPackPage.container.setY(iconPackPage.headerHeight * 15 / 100.0f);
                contentLayout.addView(iconPackPage.container);
                iconPackPage.buildInstalledIconPacks();

                // The loading panel's background is "#BF" followed by the header color, which
                // makes a translucent eight-digit ARGB color, so headerColorHex must be six hex
                // digits. The panel starts GONE.
                pageLayout.addView(iconPackPage.panel = LauncherHelper.createLoadingView(iconPackPage.screenWidth, iconPackPage.margin,
                        iconPackPage.context.getResources().getString(R.string.please_wait),
                        new StringBuilder("#BF").append(iconPackPage.headerColorHex).toString(),
                        new StringBuilder("#").append(iconPackPage.textColorHex).toString()));
                iconPackPage.panel.setVisibility(View.GONE);
                iconPackPage.backButton.setOnClickListener(new LauncherClickListener(iconPackPage));
                // The app loader holds one refresh listener, so opening this page replaces
                // any listener a previous icon-pack page registered.
                ServiceLocator.getAppLoader().appListener = new IconsRefreshListener(iconPackPage);
                // Shown only after the refresh listener is registered.
                LauncherHelper.showView(iconPackPage.rootLayout, "ICON_PACK");
                break;
            }

            case "WALLPAPER":
                LauncherHelper.showView(new WallpaperPicker().buildPage(), "WALLPAPER");
                break;

            case "GALLERY": {
                Launcher launcher = Launcher.instance;
                DisplayMetrics metrics = new DisplayMetrics();
                // getRealMetrics includes the system bar areas, so the crop ratio matches the full
                // physical screen.
                launcher.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                int width = metrics.widthPixels;
                int height = metrics.heightPixels;

                CropImageOptions options = new CropImageOptions();
                CropImageContractOptions request = new CropImageContractOptions(null, options);
                CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
                CropImageOptions requestOptions = request.getCropImageOptions();
                requestOptions.guidelines = guidelines;
                // The crop aspect ratio is the raw pixel size. For 1080 by 2340 the crop box is
                // fixed to 1080:2340, the shape of a full-screen wallpaper.
                requestOptions.aspectRatioX = width;
                requestOptions.aspectRatioY = height;
                requestOptions.fixAspectRatio = true;
                requestOptions.fixAspectRatio = true;
                // The result is delivered to whatever callback cropImageLauncher was registered
                // with on Launcher.
                launcher.cropImageLauncher.launch(request, null);
                break;
            }

            case "HIDDEN_APPS":
                LauncherHelper.showView(new HiddenAppsPage().buildContent(), "HIDDEN_APP");
                break;

            case "SUPPORT":
                LauncherHelper.showView(new CardBuilder().buildCard(), "SUPPORT");
                break;

            case "LANGUAGE":
                LauncherHelper.showView(new LanguageSettingsPanel().createView(), "LANGUAGE");
                break;

            case "MEMORY_BOOST":
                LauncherHelper.showView(new BoostView().buildBoostView(), "MEMORY_BOOST");
                break;

            case "LOCKED_APPS":
                // The flag defaults to false, so until it is set the user is sent to set a
                // password first, and after that to the PIN screen.
                if (!prefs.getBoolean2(R.string.pref_key__is_app_lock_done, false)) {
                    LauncherHelper.showView(new PasswordSetupScreen().createContentView(), "SET_PASSWORD_VIEW");
                } else {
                    // Opened with three empty strings and a fixed fragment name as arguments.
                    LauncherHelper.showView(new PinLockFragment().buildView("","","","locked_app_fragment"), "LOCKED_SCREEN_VIEW");
                }
                break;

            case "VOICE": {
                // The voice assistant page is built here from a fresh state object, and each field
                // is filled in by hand before any view is created.
                VoiceAssistantState voiceState = new VoiceAssistantState();
                Launcher launcher = Launcher.instance;
                voiceState.context = launcher;
                voiceState.launcher = launcher;
                int voiceWidth = voiceState.screenWidth = launcher.screenWidth;
                voiceState.screenHeight = launcher.screenHeight;
                // unit is one sixtieth of the screen width, 18 pixels on a 1080 screen. Most
                // spacing on this page is a multiple of it.
                voiceState.unit = voiceWidth / 60;
                // The chained assignment stores the shared preferences first and then reads the
                // theme color from them.
                voiceState.themeColor = (voiceState.prefs = LauncherPreferences.INSTANCE).getThemeColor();
                voiceState.typeface = voiceState.prefs.getTypeface();
                voiceState.textSize = voiceState.prefs.getFontSize();
                // Dark mode chooses a fixed four-color palette; light mode uses the inverted set.
                if (voiceState.prefs.isDarkMode()) {
                    voiceState.backgroundColor = "000000";
                    voiceState.textColor = "FFFFFF";
                    voiceState.iconColor = "D3D3D3";
                    voiceState.panelColor = "282828";
                } else {
                    voiceState.backgroundColor = "FFFFFF";
                    voiceState.textColor = "000000";
                    voiceState.iconColor = "000000";
                    voiceState.panelColor = "E8E8E8";
                }
                // Cleared first so that opening the page again does not duplicate entries. These
                // English phrases are the text shown in the numbered example list.
                voiceState.examples.clear();
                voiceState.examples.add("Open or launch your app name (To open any app)");
                voiceState.examples.add("Delete or Uninstall your app name (To Uninstall any app)");
                voiceState.examples.add("Change color (To change your theme Color )");
                voiceState.examples.add("Change wallpaper (To change your wallpaper)");
                voiceState.examples.add("Change icon pack (To change your icon pack)");
                voiceState.examples.add("Change font (To change your font type)");
                voiceState.examples.add("Change dark mode (To change switch between dark mode and light mode)");
                voiceState.examples.add("Restart launcher (To restart you launcher)");
                voiceState.examples.add("Make Default launcher (To set your launcher as default)");
                // TextToSpeech sets up its engine asynchronously and reports the result through
                // the listener.
                voiceState.textToSpeech = new TextToSpeech(voiceState.context, new TextToSpeechInitListener(voiceState));

                RelativeLayout voiceLayout = new RelativeLayout(voiceState.context);
                voiceLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                voiceLayout.setBackgroundColor(Color.parseColor("#" + voiceState.backgroundColor));
                voiceLayout.setOnClickListener(new NoOpClickListener());

                LinearLayout headerColumn = new LinearLayout(voiceState.context);
                headerColumn.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                headerColumn.setOrientation(LinearLayout.VERTICAL);
                voiceLayout.addView(headerColumn);

                Context headerContext = voiceState.context;
                // The header bar is one eighth of the screen width tall, 135 pixels on a 1080
                // screen. The back icon is padded by a quarter of that, 33 pixels.
                int headerHeight = voiceState.screenWidth / 8;
                LinearLayout headerBar = new LinearLayout(headerContext);
                headerBar.setLayoutParams(new LinearLayout.LayoutParams(voiceState.screenWidth, headerHeight));
                headerBar.setOrientation(LinearLayout.HORIZONTAL);
                headerColumn.addView(headerBar);

                int backPadding = headerHeight / 4;
                ImageView backIcon = new ImageView(headerContext);
                backIcon.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
                backIcon.setPadding(backPadding, backPadding, backPadding, backPadding);
                backIcon.setImageDrawable(Launcher.instance.getResources().getDrawable(R.drawable.ic_back));
                backIcon.setColorFilter(Color.parseColor("#" + voiceState.iconColor));
                headerBar.addView(backIcon);
                backIcon.setOnClickListener(new VoiceBackClickListener(voiceState));

                TextView headerTitle = new TextView(headerContext);
                LinearLayout.LayoutParams headerTitleParams = new LinearLayout.LayoutParams(voiceState.screenWidth, headerHeight, 1.0f);
                // Margins of one header height on each side keep the centered title clear of the
                // back and info icons.
                headerTitleParams.setMargins(headerHeight, 0, headerHeight, 0);
                headerTitle.setLayoutParams(headerTitleParams);
                LauncherTextHelper.setTextFromResource(Launcher.instance, R.string.voice_assistant, headerTitle);
                LauncherHelper.styleText(headerTitle, 18, voiceState.textSize, voiceState.textColor, voiceState.typeface, Typeface.BOLD);
                headerTitle.setGravity(Gravity.CENTER);
                headerBar.addView(headerTitle);

                int infoPadding = headerHeight / 8;
                ImageView infoIcon = new ImageView(headerContext);
                RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(headerHeight, headerHeight);
                infoIcon.setLayoutParams(infoParams);
                infoParams.setMargins(0, 0, headerHeight / 6, 0);
                infoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                infoIcon.setPadding(infoPadding, infoPadding, infoPadding, infoPadding);
                infoIcon.setImageDrawable(Launcher.instance.getResources().getDrawable(R.drawable.ic_appinfo));
                infoIcon.setColorFilter(Color.parseColor("#" + voiceState.iconColor));
                headerBar.addView(infoIcon);
                infoIcon.setOnClickListener(new VoiceInfoClickListener(voiceState));
                voiceState.addDivider(headerColumn, headerContext);

                Context animationContext = voiceState.context;
                int animationSize = voiceState.screenWidth;
                RelativeLayout animationContainer = new RelativeLayout(animationContext);
                RelativeLayout.LayoutParams animationContainerParams = new RelativeLayout.LayoutParams(animationSize, animationSize);
                animationContainer.setLayoutParams(animationContainerParams);
                animationContainer.setBackgroundColor(Color.TRANSPARENT);
                animationContainerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                voiceState.animationView = new VoiceAnimationView(animationContext, voiceState.themeColor);
                RelativeLayout.LayoutParams animationParams = new RelativeLayout.LayoutParams(animationSize, animationSize);
                voiceState.animationView.setLayoutParams(animationParams);
                voiceState.animationView.setBackgroundColor(Color.TRANSPARENT);
                animationParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // The animation view is started before it is placed in the container at index 0.
                voiceState.startAnimation(voiceState.animationView);
                animationContainer.addView(voiceState.animationView, 0);
                // The mic layout is two thirds of the square, 720 pixels on a 1080 screen. It is
                // added at index 1, so it draws over the animation.
                int micLayoutSize = animationSize * 2 / 3;
                RelativeLayout micLayout = new VoiceMicLayout(animationContext, voiceState.themeColor, voiceState.backgroundColor, micLayoutSize, micLayoutSize);
                RelativeLayout.LayoutParams micLayoutParams = new RelativeLayout.LayoutParams(micLayoutSize, micLayoutSize);
                micLayout.setLayoutParams(micLayoutParams);
                micLayout.setBackgroundColor(Color.TRANSPARENT);
                micLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                animationContainer.addView(micLayout, 1);
                voiceLayout.addView(animationContainer);

                voiceState.welcomeText = new TextView(voiceState.context);
                RelativeLayout.LayoutParams welcomeParams = new RelativeLayout.LayoutParams(voiceState.screenWidth * 3 / 4, LayoutParams.WRAP_CONTENT);
                voiceState.welcomeText.setLayoutParams(welcomeParams);
                voiceState.welcomeText.setY(voiceState.screenHeight / 6.0f);
                welcomeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                voiceState.welcomeText.setGravity(Gravity.CENTER);
                LauncherTextHelper.setTextFromResource(Launcher.instance, R.string.hello_welcome, voiceState.welcomeText);
                LauncherHelper.styleText(voiceState.welcomeText, 15, voiceState.textSize, voiceState.textColor, voiceState.typeface, Typeface.NORMAL);
                voiceLayout.addView(voiceState.welcomeText);
                voiceState.welcomeText.setBackgroundColor(Color.TRANSPARENT);

                voiceState.hintText = new TextView(voiceState.context);
                RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(voiceState.screenWidth * 3 / 4, LayoutParams.WRAP_CONTENT);
                voiceState.hintText.setLayoutParams(hintParams);
                voiceState.hintText.setY(voiceState.screenHeight * 75 / 100.0f);
                hintParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                voiceState.hintText.setGravity(Gravity.CENTER);
                LauncherTextHelper.setTextFromResource(Launcher.instance, R.string.click_on_mic, voiceState.hintText);
                LauncherHelper.styleText(voiceState.hintText, 13, voiceState.textSize, voiceState.textColor, voiceState.typeface, Typeface.NORMAL);
                voiceLayout.addView(voiceState.hintText);

                RelativeLayout micArea = new RelativeLayout(voiceState.context);
                int micAreaSize = voiceState.screenWidth / 4;
                RelativeLayout.LayoutParams micAreaParams = new RelativeLayout.LayoutParams(micAreaSize, micAreaSize);
                micArea.setLayoutParams(micAreaParams);
                micAreaParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                int voiceHeight = voiceState.screenHeight;
                micArea.setY(voiceHeight * 2 / 3.0f - voiceHeight / 15.0f);
                micArea.setBackgroundColor(Color.BLUE);
                micArea.setOnClickListener(new VoiceMicAreaClickListener(voiceState));

                // The mic button is one seventh of the screen width, about 154 pixels on a 1080
                // screen, inside a holder at the bottom center with a bottom margin of one unit.
                int micSize = voiceState.screenWidth / 7;
                RelativeLayout micHolder = new RelativeLayout(voiceState.context);
                RelativeLayout.LayoutParams micHolderParams = new RelativeLayout.LayoutParams(micSize, micSize);
                micHolder.setLayoutParams(micHolderParams);
                micHolderParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                micHolderParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                micHolderParams.setMargins(0, 0, 0, voiceState.unit);
                LauncherHelper.setGroupOvalBackground(micHolder, "00000000", voiceState.themeColor, voiceState.unit / 4);
                int micPadding = voiceState.unit / 4;
                voiceState.micButton = new ImageView(voiceState.context);
                LinearLayout.LayoutParams micParams = new LinearLayout.LayoutParams(micSize, micSize);
                voiceState.micButton.setLayoutParams(micParams);
                voiceState.micButton.setPadding(micPadding, micPadding, micPadding, micPadding);
                // Starts with the mic-off drawable and the icon color tint.
                voiceState.micButton.setImageDrawable(Launcher.instance.getResources().getDrawable(R.drawable.mic_off));
                ColorFilterHelper.applyColorFilter(new StringBuilder("#"), voiceState.iconColor, voiceState.micButton);
                micHolder.addView(voiceState.micButton);
                voiceState.micButton.setOnClickListener(new VoiceMicClickListener(voiceState));
                voiceLayout.addView(micHolder);
                TextToSpeech textToSpeech = voiceState.textToSpeech;
                // speak is only called when the engine object exists.
                if (textToSpeech != null) {
                    textToSpeech.speak("Welcome, How can i Help you?", TextToSpeech.QUEUE_FLUSH, null);
                }

                voiceState.examplesOverlay = new RelativeLayout(voiceState.context);
                RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                voiceState.examplesOverlay.setLayoutParams(overlayParams);
                voiceState.examplesOverlay.setBackgroundColor(Color.parseColor("#D9000000"));
                // The examples overlay starts GONE. The panel inside it is clickable, so taps on
                // the panel do not reach the overlay's listener.
                voiceState.examplesOverlay.setVisibility(View.GONE);
                voiceLayout.addView(voiceState.examplesOverlay);
                voiceState.examplesOverlay.setOnClickListener(new VoiceOverlayClickListener(voiceState));

                // For a 1080 by 2340 screen with unit 18, the panel is 990 by 1755 pixels.
                int panelWidth = voiceState.screenWidth - voiceState.unit * 5;
                int panelHeight = voiceState.screenHeight * 3 / 4;
                RelativeLayout panel = new RelativeLayout(voiceState.context);
                RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
                panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                panel.setLayoutParams(panelParams);
                panel.setBackgroundColor(Color.TRANSPARENT);
                panel.setClickable(true);
                voiceState.examplesOverlay.addView(panel);

                int panelMargin = voiceState.unit * 3;
                LinearLayout panelHeader = new LinearLayout(voiceState.context);
                LinearLayout.LayoutParams panelHeaderParams = new LinearLayout.LayoutParams(panelWidth, LayoutParams.WRAP_CONTENT);
                panelHeader.setLayoutParams(panelHeaderParams);
                panelHeaderParams.setMargins(panelMargin, panelMargin, panelMargin, panelMargin);
                panelHeader.setY(voiceState.unit);
                panelHeader.setOrientation(LinearLayout.VERTICAL);
                panel.addView(panelHeader);

                TextView examplesTitle = new TextView(voiceState.context);
                LinearLayout.LayoutParams examplesTitleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
                examplesTitle.setLayoutParams(examplesTitleParams);
                examplesTitleParams.setMargins(0, voiceState.unit, 0, 0);
                LauncherTextHelper.setTextFromResource(Launcher.instance, R.string.voice_command_examples, examplesTitle);
                LauncherHelper.styleText(examplesTitle, 18, voiceState.textSize, "FFFFFF", voiceState.typeface, Typeface.BOLD);
                examplesTitle.setGravity(Gravity.CENTER);
                panelHeader.addView(examplesTitle);
                voiceState.addDivider(panelHeader, voiceState.context);

                int unit = voiceState.unit;
                int doubleUnit = unit * 2;
                // With those numbers, listHeight is 1719 and listWidth is 882. The scroll view is
                // 82 percent of listHeight (1409) tall and starts at 214.9.
                int listHeight = panelHeight - doubleUnit;
                int listWidth = panelWidth - doubleUnit - unit * 4;
                ScrollView examplesScroll = new ScrollView(voiceState.context);
                RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(listWidth, listHeight * 82 / 100);
                examplesScroll.setLayoutParams(scrollParams);
                examplesScroll.setY(listHeight / 8.0f);
                scrollParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                examplesScroll.setBackgroundColor(Color.TRANSPARENT);

                LinearLayout examplesList = new LinearLayout(voiceState.context);
                RelativeLayout.LayoutParams examplesListParams = new RelativeLayout.LayoutParams(listWidth, LayoutParams.WRAP_CONTENT);
                examplesList.setLayoutParams(examplesListParams);
                examplesListParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                examplesList.setOrientation(LinearLayout.VERTICAL);
                examplesList.setBackgroundColor(Color.TRANSPARENT);
                examplesScroll.addView(examplesList);

                // Each example row is 10 percent of listHeight, 171 pixels here, so the nine
                // examples take 1539 pixels and the list scrolls inside its 1409-pixel view.
                int exampleRowHeight = listHeight * 10 / 100;
                for (int index = 0; index < voiceState.examples.size(); index++) {
                    LinearLayout exampleRow = new BorderedLayout(voiceState.context, voiceState.themeColor);
                    RelativeLayout.LayoutParams exampleRowParams = new RelativeLayout.LayoutParams(listWidth - voiceState.unit, exampleRowHeight);
                    exampleRow.setLayoutParams(exampleRowParams);
                    exampleRowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    exampleRow.setBackgroundColor(Color.TRANSPARENT);
                    examplesList.addView(exampleRow);

                    TextView exampleText = new TextView(voiceState.context);
                    RelativeLayout.LayoutParams exampleTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, exampleRowHeight);
                    exampleText.setLayoutParams(exampleTextParams);
                    exampleTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    exampleTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    int textUnit = voiceState.unit;
                    int halfUnit = textUnit / 2;
                    exampleText.setPadding(textUnit * 2, halfUnit, textUnit, halfUnit);
                    // Numbered from 1 in list order.
                    exampleText.setText((index + 1) + ". Say:  " + voiceState.examples.get(index));
                    exampleText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, voiceState.context.getResources().getDisplayMetrics()), 0.8f);
                    exampleText.setTypeface(voiceState.typeface);
                    exampleText.setTextSize(12.0f);
                    exampleText.setTextColor(Color.WHITE);
                    exampleText.setGravity(Gravity.LEFT);
                    // This later setGravity replaces the LEFT gravity set just before it.
                    exampleText.setGravity(Gravity.CENTER_VERTICAL);
                    exampleRow.addView(exampleText);
                }
                // The scroll view is added after the header, so RelativeLayout draws it above the
                // header.
                panel.addView(examplesScroll);
                LauncherHelper.showView(voiceLayout, "VOICE_ASSISTANT");
                break;
            }

            case "WEATHER":
                // Like the other page cases, it builds a new page on each tap and shows it under a
                // fixed string tag.
                LauncherHelper.showView(new WeatherFragment().createView(), "WEATHER");
                break;

            case "KEYBOARD":
                LauncherHelper.showView(new KeyboardSettingsPage().buildView(), "KEYBOARD");
                break;

            case "BATTERY_SAVER":
                // The three toggle dialogs build their overlays on rootLayout instead of opening a
                // page.
                showBatterySaverDialog();
                break;

            case "NOTIFICATION":
                showNotificationDialog();
                break;

            case "PAGER_ANIMATION":
                LauncherHelper.showView(new PagerAnimationSettings().buildView(), "PAGER_ANIMATION");
                break;

            case "RESTART":
                showRestartDialog();
                break;

            case "RESET":
                showResetDialog();
                break;

            // Opens the store listing for the package named by adFreePackageName. Failures such as
            // ActivityNotFoundException are caught and printed.
            case "REMOVE_ADS":
                try {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + Launcher.instance.adFreePackageName);
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "MORE_APPS":
                try {
                    // The URL is kept encrypted on Launcher and decrypted each time it is opened.
                    Uri uri = Uri.parse(StringCipher.decrypt(Launcher.instance.moreAppsUrl));
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "RATE_US":
                try {
                    Uri uri = Uri.parse("market://details?id=" + Launcher.instance.appPackageName);
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    // Runs only if startActivity returned normally, because an exception jumps
                    // straight to the catch.
                    LauncherHelper.updateRatingState(0, 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "FEEDBACK":
                // Uses the adapter's context for both resources and startActivity.
                sendFeedback(context);
                break;

            case "ABOUT":
                LauncherHelper.showView(new AboutScreen().buildAboutView(), "ABOUT");
                break;

            case "TERMS":
                try {
                    // Terms and privacy follow the same pattern as MORE_APPS: a decrypted URL
                    // opened with ACTION_VIEW, and errors only printed.
                    Uri uri = Uri.parse(StringCipher.decrypt(Launcher.instance.termsUrl));
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "PRIVACY":
                try {
                    Uri uri = Uri.parse(StringCipher.decrypt(Launcher.instance.privacyUrl));
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
