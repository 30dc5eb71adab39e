package app.language;

import java.util.ArrayList;

/**
 * Adds a language entry to the list of the language chooser
 *
 */
public final class LanguageListHelper {

    /**
     * Appends in call order, which is the display order. The panel is needed because LanguageItem
     * is an inner class.
     */
    public static void addLanguage(LanguageSettingsPanel languageSettingsPanel, String name, String code,
                                   ArrayList<LanguageSettingsPanel.LanguageItem> languages) {
        languages.add(languageSettingsPanel.new LanguageItem(name, code));
    }
}
