package app.launcher.listeners2;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.lwsipl.coollauncher.R;

/**
 * The dark-mode switch: stores the choice, and the status text follows the switch.
 */
public class DarkModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsView owner;
    public final TextView statusText;

    public DarkModeSwitchListener(SettingsView owner, TextView statusText) {
        this.owner = owner;
        this.statusText = statusText;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.prefs.putBoolean2(R.string.pref_key__dark_mode, isChecked);
        statusText.setText(owner.context.getResources().getString(isChecked ? R.string.enabled : R.string.disabled));
    }
}
