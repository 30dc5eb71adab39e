/*
 * Callbacks that the launcher sends to registered home views; backToWeatherRootView calls
 * onRefresh on each weather view.
 */
package app.theme;

import android.graphics.Typeface;

/**
 * A home view that follows changes of font, language, status and weather data.
 */
public interface ThemeListener {
    void onTypefaceChanged(String typefacePath, int typefaceStyle, Typeface typeface);

    void onLanguageChanged();

    void onStatusChanged(String status);

    void onRefresh();
}
