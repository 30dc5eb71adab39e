/*
 * Keeps the settings page's keyboard list in step with the default-keyboard switch and saves the
 * switch state to preferences.
 */
package keyboard.picker;

import android.widget.CompoundButton;

import com.lwsipl.coollauncher.R;

public class DefaultKeyboardSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final KeyboardSettingsPage page;

    public DefaultKeyboardSwitchListener(KeyboardSettingsPage page) {

        this.page = page;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // The list is removed only while its parent is the row, so a repeated checked event
            // does nothing.
            if (page.keyboardList.getParent() == page.defaultKeyboardRow) {
                page.defaultKeyboardRow.removeView(page.keyboardList);
            }
        } else {
            page.defaultKeyboardRow.addView(page.keyboardList);
        }

        page.prefs.putBoolean2(R.string.pref_key__use_default_keyboard, isChecked);
    }
}
