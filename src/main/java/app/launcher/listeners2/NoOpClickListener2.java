/*
 * Click listener whose onClick does nothing, so the view it is set on swallows taps.
 */
package app.launcher.listeners2;

import android.view.View;

public class NoOpClickListener2 implements View.OnClickListener {
    public NoOpClickListener2(SettingsView l) {
    }
    @Override public void onClick(View v) { /* no-op */ }
}
