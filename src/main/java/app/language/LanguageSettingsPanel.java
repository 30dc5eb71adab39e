/*
 * Settings screen for choosing the launcher language. createView fills a list of name and code
 * pairs and builds a body below the header. It shows the list in a single-column RecyclerView
 * backed by LanguageAdapter. The panel registers itself as the launcher's swipe callback. Swipes
 * and the back button check the prefs language-changed flag, set by the adapter on a click: when
 * it is set they restart home, otherwise they go back or home.
 */
package app.language;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import java.util.ArrayList;

import app.callback.LauncherHelper;
import app.callback.SwipeCallback;
import app.view2.BaseScreen;

/**
 * Panel to display language chooser
 *
 */
public class LanguageSettingsPanel extends BaseScreen implements SwipeCallback {

    /**
     * createView appends to this list without clearing it, so a second call on the same panel
     * would list each language twice.
     */
    public ArrayList<LanguageItem> languages;

    /**
     * Starts empty; entries are added only in createView.
     */
    public LanguageSettingsPanel() {
        languages = new ArrayList<>();
    }

    /**
     * When a language was chosen, home is restarted; goHome then runs in either case. Always
     * returns false.
     */
    @Override
    public boolean isLeftEnabled() {
        if (prefs.isLanguageChanged()) {
            Launcher.instance.restartHome();
        }
        LauncherHelper.goHome();
        return false;
    }

    /**
     * Restarts home after a language change, otherwise goes back one screen. Always returns true.
     */
    @Override
    public boolean isRightEnabled() {
        if (prefs.isLanguageChanged()) {
            Launcher.instance.restartHome();
        } else {
            Launcher.instance.goBack();
        }
        return true;
    }

    /**
     * Inner, non-static class, so creating one needs a panel instance; LanguageListHelper uses
     * panelInstance.new LanguageItem.
     */
    public class LanguageItem {
        public String name;
        public String code;

        public LanguageItem(String name, String code) {
            this.name = name;
            this.code = code;
        }
    }

    /**
     * The theme is initialised before any view is built. Afterwards the method fills the list,
     * builds the body and header, and attaches the RecyclerView and adapter.
     */
    public View createView() {
        // set theme
        initTheme();
        // Registers this panel so the launcher's swipe callback points at its isLeftEnabled and
        // isRightEnabled.
        Launcher.instance.swipeCallback = this;

        // create languages from list and make label and code
        LanguageListHelper.addLanguage(this, "العربية(Arabic) ", "ar", languages);
        LanguageListHelper.addLanguage(this, "Azərbaycan (Azerbaijani)", "az", languages);
        // Chinese codes use the Android resource-qualifier form with "-r" before the region.
        LanguageListHelper.addLanguage(this, "简体中文 (Chinese simplified)", "zh-rCN", languages);
        LanguageListHelper.addLanguage(this, "中國傳統的 (Chinese traditional)", "zh-rTW", languages);
        LanguageListHelper.addLanguage(this, "Hrvatski (Croatian)", "hr", languages);
        LanguageListHelper.addLanguage(this, "čeština (Czech)", "cs", languages);
        LanguageListHelper.addLanguage(this, "dansk (Danish)", "da", languages);
        LanguageListHelper.addLanguage(this, "English", "en", languages);
        LanguageListHelper.addLanguage(this, "Pilipino (Filipino)", "fil", languages);
        LanguageListHelper.addLanguage(this, "Vedä loppuun (Finish)", "fi", languages);
        LanguageListHelper.addLanguage(this, "français (French)", "fr", languages);
        LanguageListHelper.addLanguage(this, "\u10e5\ufffd?\u10e0\u10d7\u10e3\u10da\u10d8 (Georgian)", "ka", languages);
        LanguageListHelper.addLanguage(this, "Deutsche (German)", "de", languages);
        LanguageListHelper.addLanguage(this, "ελληνικά (Greek)", "el", languages);
        LanguageListHelper.addLanguage(this, "\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea (Hebrew)", "iw", languages);
        LanguageListHelper.addLanguage(this, "हिंदी (Hindi)", "hi", languages);
        LanguageListHelper.addLanguage(this, "Magyar (Hungarian)", "hu", languages);
        // "in" here and "iw" for Hebrew are legacy ISO 639 codes, the forms Java's Locale has long
        // used.
        LanguageListHelper.addLanguage(this, "bahasa Indonesia (Indonesian)", "in", languages);
        LanguageListHelper.addLanguage(this, "italiano (Italian)", "it", languages);
        LanguageListHelper.addLanguage(this, "日本語 (Japanese)", "ja", languages);
        LanguageListHelper.addLanguage(this, "한국어 (Korean)", "ko", languages);
        LanguageListHelper.addLanguage(this, "ລາວ (Lao)", "lo", languages);
        LanguageListHelper.addLanguage(this, "Latvietis (Latvian)", "lv", languages);
        LanguageListHelper.addLanguage(this, "Lietuvis (Lithuanian)", "lt", languages);
        LanguageListHelper.addLanguage(this, "\u041c\u0430\u043a\u0435\u0434\u043e\u043d\ufffd?\u043a\u0438 (Macedonian)", "mk", languages);
        LanguageListHelper.addLanguage(this, "Melayu (Malay)", "ms", languages);
        LanguageListHelper.addLanguage(this, "norsk (Norwegian)", "no", languages);
        LanguageListHelper.addLanguage(this, "\ufffd?\u0627\u0631\u0633\u06cc(Persian)", "fa", languages);
        LanguageListHelper.addLanguage(this, "Polskie (Polish)", "pl", languages);
        LanguageListHelper.addLanguage(this, "português (Portugues)", "pt", languages);
        LanguageListHelper.addLanguage(this, "Română (Romanian)", "ro", languages);
        LanguageListHelper.addLanguage(this, "\u0440\u0443\ufffd?\ufffd?\u043a\u0438\u0439 (Russian)", "ru", languages);
        LanguageListHelper.addLanguage(this, "\u0421\u0440\u043f\ufffd?\u043a\u0438 (Serbian)", "sr", languages);
        LanguageListHelper.addLanguage(this, "slovenský (Slovak)", "sk", languages);
        LanguageListHelper.addLanguage(this, "svenska (Swedish)", "sv", languages);
        LanguageListHelper.addLanguage(this, "\u0ba4\u0bae\u0bbf\u0bb4\ufffd? (Tamil)", "ta", languages);
        LanguageListHelper.addLanguage(this, "\u0c24\u0c46\u0c32\ufffd?\u0c17\ufffd? (Telugu)", "te", languages);
        LanguageListHelper.addLanguage(this, "Español (Spanish)", "es", languages);
        LanguageListHelper.addLanguage(this, "ไทย (Thai)", "th", languages);
        LanguageListHelper.addLanguage(this, "Türk (Turkish)", "tr", languages);
        LanguageListHelper.addLanguage(this, "\u0443\u043a\u0440\u0430\u0457\u043d\ufffd?\u044c\u043a\u0438\u0439 (Ukrainian)", "uk", languages);
        // Built with the constructor directly instead of the helper; the effect is the same
        // append.
        languages.add(new LanguageItem("Tiếng Việt (Vietnamese)", "vi"));

        // create layout for header and main body
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // With screenWidth 1080 the body is 1036 wide. The header height margin below keeps it
        // from overlapping the header.
        RelativeLayout.LayoutParams layoutParams
                = new RelativeLayout.LayoutParams(screenWidth * 96 / 100, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams);
        // The rule is added after setLayoutParams, which still works because the view holds this
        // same params object.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.setMargins(0, headerHeight, 0, 0);
        // headerColorHex must be hex digits without the '#'; Color.parseColor throws
        // IllegalArgumentException otherwise.
        relativeLayout.setBackgroundColor(Color.parseColor("#" + headerColorHex));
        rootLayout.addView(relativeLayout);

        // Add Header
        String title = context.getResources().getString(R.string.language);
        addHeader(title);

        // setup recycle viewer and adapter
        LinearLayoutManager layoutManager = new GridLayoutManager(Launcher.instance, 1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        // create recycler view
        RecyclerView recyclerView = new RecyclerView(Launcher.instance, null);
        RelativeLayout.LayoutParams recyclerViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(recyclerViewParams);
        relativeLayout.addView(recyclerView);

        recyclerView.setLayoutManager(layoutManager);
        // Gets screenWidth, so items match the body's 96% width. themeColorHex and fontStyle fill the
        // adapter's title and textSize parameters.
        recyclerView.setAdapter(new LanguageAdapter(context, activity, screenWidth, themeColorHex, fontStyle, languages, prefs, typeface));

        // setup onclick event
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.isLanguageChanged()) {
                    Launcher.instance.restartHome();
                } else {
                    Launcher.instance.goBack();
                }
            }
        });

        // Returns the screen's root layout, to which the body and header were added.
        return rootLayout;
    }
}
