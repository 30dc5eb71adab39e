package app.launcher.listeners2;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.lwsipl.coollauncher.R;

/**
 * The battery-saver switch. Saver on means animations off, so the stored animation status is the
 * opposite of the switch; the status text follows the switch.
 */
public class BatterySaverSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsView owner;
    public final TextView statusText;

    public BatterySaverSwitchListener(SettingsView owner, TextView statusText) {
        this.owner = owner;
        this.statusText = statusText;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.prefs.putBoolean2(R.string.pref_key__animation_status, !isChecked);
        statusText.setText(owner.context.getResources().getString(isChecked ? R.string.enabled : R.string.disabled));
    }
}
