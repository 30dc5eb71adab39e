/*
 * Callbacks that views implement to react to font, label and reset events.
 */
package app.font;

import android.graphics.Typeface;

public interface FontListener {
    void onFontChanged(String fontLabel, int position, Typeface typeface);
    void onLabelChanged(String name);
    void onReset();
}
