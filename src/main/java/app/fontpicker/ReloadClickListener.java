/*
 * Back-button action: steps the launcher back one screen, then reloads its home screen.
 */
package app.fontpicker;

import android.view.View;

import com.lwsipl.coollauncher.Launcher;

public class ReloadClickListener implements View.OnClickListener {

    public ReloadClickListener(ThemePreviewPager parent) {
    }

    @Override
    public void onClick(View view) {
        Launcher.instance.goBack();
        Launcher.instance.reloadHome();
    }
}
