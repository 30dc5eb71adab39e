/*
 * Lets back close the launcher's own keyboard before anything else sees the key. It checks that
 * keyboard's visibility in the activity given through setSearchActivity.
 */
package com.lwsipl.coollauncher.bindappactivity;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.lwsipl.coollauncher.R;
import com.lwsipl.coollauncher.customkeyboard.CustomKeyboard;

/**
 * The search bar of the app picker on Nougat and later, where the launcher's own keyboard types
 * into the search field: back while that keyboard is up closes the keyboard first.
 */
public class BindAppSearchLayout extends LinearLayout {
    /**
     * Static and shared by every instance; while it is null the back key is never intercepted.
     */
    public static Activity searchActivity;

    public BindAppSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setSearchActivity(Activity activity) {
        searchActivity = activity;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only key release is handled, so the down event passes on normally and one press hides
        // the keyboard once.
        if (searchActivity != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // A fresh CustomKeyboard is enough because it finds the activity's keyboard view by
            // id. If none exists yet, this check creates and attaches a hidden one, so the test
            // below then fails.
            CustomKeyboard keyboard = new CustomKeyboard(searchActivity, searchActivity, R.xml.qwerty_layout);
            if (keyboard.isCustomKeyboardVisible()) {
                keyboard.hideCustomKeyboard();
                // Consuming the event stops back from reaching the rest of the window.
                return true;
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
