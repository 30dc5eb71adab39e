/*
 * Pushes a new colour into both keyboard view classes' statics, then either drops the keyboard
 * view so it is rebuilt or redraws it.
 */
package com.lwsipl.coollauncher.customkeyboard;

import android.view.View;
import android.view.ViewGroup;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

/**
 * Gives the custom keyboard a new style or colour.
 */
public class KeyboardFactoryUpdateThemeColor {

    /**
     * After keyboard n has been stored: both views take the colour, and a keyboard view already
     * made is dropped, so the next field that shows the keyboard gets it in style n.
     */
    public static void updateKeyboard(int keyboardNumber, String hex) {
        // Both statics must be set because each view class reads its own.
        CustomKeyboardView1.setColor(hex);
        CustomKeyboardView2.setColor(hex);
        // Only the Launcher activity is searched. Removing the view makes
        // CustomKeyboard.getKeyboardView build a new one in the stored style on next use.
        View view = Launcher.instance.findViewById(R.id.custom_keyboard_view);
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The live keyboard view takes the new theme colour. */
    public static void updateKeyboard(CustomKeyboardView1 keyboardView, String hex) {
        CustomKeyboardView1.setColor(hex);
        CustomKeyboardView2.setColor(hex);
        // invalidate makes onDraw run again with the new static colour.
        keyboardView.invalidate();
    }
}
