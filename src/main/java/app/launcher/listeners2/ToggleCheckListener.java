package app.launcher.listeners2;

import android.widget.CompoundButton;

/**
 * The notification-access switch: access can only be granted or taken in the system settings, so
 * any change opens the notification-listener settings.
 */
public class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsView owner;

    public ToggleCheckListener(SettingsView owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsView.openNotificationListenerSettings(owner);
    }
}
