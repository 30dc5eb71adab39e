/*
 * RecyclerView adapter that shows one row per language: each row is a PatternView2 holding a
 * single TextView label. A click reads the row's position tag, sets the language-changed flag,
 * stores the language name, and hands the code to applyLanguage. applyLanguage saves the code,
 * applies the locale and reloads the text of every registered launcher view: toolbar labels, date,
 * battery, weather and font listeners, and the app panel titles. It then restarts home. Any
 * exception during a click finishes the activity.
 */
package app.language;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import java.util.ArrayList;

import app.allapps.AllAppsView;
import app.callback.LauncherHelper;
import app.callback.LauncherPreferences;
import app.clock.BatteryView;
import app.clock.DateClockView;
import app.font.FontListener;
import app.launcher.listeners.LauncherTextHelper;
import app.launcher.listeners.TextResourceHelper;
import app.theme.ThemeListener;
import app.view2.PatternView2;

/**
 * LanguageAdapter - RecyclerView adapter for the language picker panel
 */
public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Base width from which every row, label and padding size is derived.
     */
    public final int width;
    /**
     * Passed only to the PatternView2 constructor; the panel supplies its theme colour hex here.
     */
    public final String title;
    /**
     * Second size argument given to LauncherHelper.styleText, after the fixed value 14.
     */
    public final int textSize;

    // reference to context
    public final Context context;
    /**
     * Finished when a row click throws.
     */
    public final Activity activity;
    // languages
    public ArrayList<LanguageSettingsPanel.LanguageItem> languages;
    // prefs
    public final LauncherPreferences prefs;
    public Typeface typeface;

    /**
     * Stores the given list reference itself, so the adapter and the panel share one list.
     */
    public LanguageAdapter(final Context context, final Activity activity,
                           final int width, final String title, final int textSize,
                           final ArrayList<LanguageSettingsPanel.LanguageItem> languages,
                           final LauncherPreferences prefs,
                           final Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.width = width;
        this.title = title;
        this.textSize = textSize;
        this.languages = languages;
        this.prefs = prefs;
        this.typeface = typeface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {

        // With width 1080, sizeBox is 180 and padding is 18, so the row is 1036 x 216 and the
        // label is 180 high.
        final int sizeBox = width / 6;
        final int padding = width / 60;

        // create the patten view
        PatternView2 patternView = new PatternView2(context, width * 96 / 100, sizeBox * 120 / 100, title);
        // PatternView2 must be a LinearLayout subclass, because the same object is used as the row
        // container.
        LinearLayout linearLayout = patternView;
        LinearLayout.LayoutParams layoutParamsMain =
                new LinearLayout.LayoutParams(width * 96 / 100, sizeBox * 120 / 100);
        // The params use the same size passed to the PatternView2 constructor, so the view and its
        // layout agree.
        linearLayout.setLayoutParams(layoutParamsMain);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);

        // create label box
        TextView labelTextView = new TextView(context);
        LinearLayout.LayoutParams layoutParamsTopText =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sizeBox);
        labelTextView.setLayoutParams(layoutParamsTopText);
        labelTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Padding is 3x on the sides and 2x on top: with width 1080 that is 54 and 36 pixels, with
        // no bottom padding.
        labelTextView.setPadding(padding * 3, padding * 2, padding * 3, 0);
        // set style
        LauncherHelper.styleText(labelTextView, 14, textSize, "ffffff", typeface, 0);
        // add to the item layout
        linearLayout.addView(labelTextView);

        // return viewholder
        return new LanguageViewHolder(linearLayout);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
        // Uses getAdapterPosition rather than the position argument; it can be -1 (no position),
        // which the range check below filters out.
        final int pos = languageHolder.getAdapterPosition();

        // bind data to the views
        if (languages != null && pos >= 0 && pos < languages.size()) {
            // set the text
            languageHolder.label.setText(languages.get(pos).name);
            // The position is saved on the row so onClick can look up the item without holding a
            // reference to it.
            languageHolder.itemView.setTag(R.string.TAG_POSITION, pos);
        }
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * LanguageViewHolder - View holder for language items in RecyclerView
     */
    public class LanguageViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public TextView label;

        public LanguageViewHolder(final LinearLayout parent) {
            super(parent);
            // Relies on onCreateViewHolder having added the TextView as child 0.
            label = (TextView) parent.getChildAt(0);

            // attach click listner
            parent.setOnClickListener(this);
        }

        /**
         * If the row was never bound, the tag is null and unboxing it to int throws. The catch
         * then finishes the activity.
         */
        @Override
        public void onClick(final View view) {
            try {
                int pos = (int) view.getTag(R.string.TAG_POSITION);

                // set flag for language changed
                prefs.setLanguageChanged(true);
                prefs.putString2(R.string.pref_key__language_name, languages.get(pos).name);

                // The name is saved here and the code inside applyLanguage, so both prefs are
                // written before the locale is applied.
                LanguageAdapter.applyLanguage(LanguageAdapter.this, context, languages.get(pos).code, prefs);

            } catch (Exception e) {
                // close the activity on any exception
                activity.finish();
            }
        }
    }

    /**
     * Static, and takes the adapter only to reach its context for the toast text. The code is
     * stored before applyLocale runs. applyLocale is called both before and after goHome, and
     * restartHome is the last step, after every refresh.
     */
    public static void applyLanguage(final LanguageAdapter languageAdapter,
                                     final Context context, final String language, final LauncherPreferences prefs) {
        // save selected language
        prefs.putString2(R.string.pref_key__language_code, language);

        LauncherHelper.applyLocale();
        Toast.makeText(context, languageAdapter.context.getResources().getString(R.string.languageset), Toast.LENGTH_SHORT).show();

        LauncherHelper.goHome();

        // Used without a null check, so the launcher must already exist when a language is chosen.
        Launcher launcher = Launcher.instance;

        LauncherHelper.applyLocale();

        // set the tool bar labels
        if (launcher.themeColorLabel != null) {
            // Each toolbar label is skipped if null; otherwise its text is reloaded from resources
            // and it is redrawn.
            LauncherTextHelper.setTextFromResource(launcher, R.string.themeColor, launcher.themeColorLabel);
            launcher.themeColorLabel.invalidate();
        }

        if (launcher.wallpaperLabel != null) {
            LauncherTextHelper.setTextFromResource(launcher, R.string.wallpaper, launcher.wallpaperLabel);
            launcher.wallpaperLabel.invalidate();
        }

        if (launcher.settingsLabel != null) {
            LauncherTextHelper.setTextFromResource(launcher, R.string.settings, launcher.settingsLabel);
            launcher.settingsLabel.invalidate();
        }

        // refresh the date and clock texts
        if (Launcher.viewRegistry.dateView != null) {
            // The date view is redrawn only once attached.
            DateClockView dateClockView = (DateClockView) Launcher.viewRegistry.dateView;
            // The locale is always reapplied to the clock, but invalidate is called only while the
            // view is attached.
            dateClockView.applyLocale();
            if (dateClockView.attached) {
                dateClockView.invalidate();
            }
        }

        // reload the battery texts in the new language
        if (Launcher.viewRegistry.batteryView != null) {
            // All three texts are read again, so the
            // status takes the new wording for the current charging state.
            BatteryView batteryView = (BatteryView) Launcher.viewRegistry.batteryView;
            // All three strings are read again from resources, so the labels switch to the newly
            // applied language.
            batteryView.batteryLabel = batteryView.context.getResources().getString(R.string.battery);
            batteryView.chargingText = batteryView.context.getResources().getString(R.string.charging);
            batteryView.dischargingText = batteryView.context.getResources().getString(R.string.disCharging);
            // The status is picked from the live charging state, not from the previous statusText.
            if (LauncherHelper.isCharging()) {
                batteryView.statusText = batteryView.chargingText;
            } else {
                batteryView.statusText = batteryView.dischargingText;
            }
            if (batteryView.attached) {
                batteryView.invalidate();
            }
        }

        if (Launcher.viewRegistry.weatherViews != null) {
            // Weather views are notified through onLanguageChanged so they can reload their own
            // texts.
            for (ThemeListener listener : Launcher.viewRegistry.weatherViews) {
                listener.onLanguageChanged();
            }
        }
        if (Launcher.viewRegistry.fontListeners != null) {
            // Font listeners are reset so they re-render with the current settings.
            for (FontListener listener : Launcher.viewRegistry.fontListeners) {
                listener.onReset();
            }
        }

        // reapply text of Apps and Recent apps
        if (Launcher.viewRegistry.appListView != null) {
            // reset apps view - apps panel and recent apps panel
            AllAppsView rav = (AllAppsView) Launcher.viewRegistry.appListView;
            // The search and recent-apps titles of the apps panel are reloaded and redrawn.
            TextResourceHelper.setTextFromResource(rav.context, R.string.search, rav.appSearchTitle);
            rav.appSearchTitle.invalidate();
            TextResourceHelper.setTextFromResource(rav.context, R.string.recent_apps, rav.recentAppsTitle);
            rav.recentAppsTitle.invalidate();
        }

        // allow showing ads again
        LauncherPreferences.INSTANCE.setCanShowAds(true);

        // Runs after every refresh above, so the restarted home starts with the updated texts.
        Launcher.instance.restartHome();
    }
}
