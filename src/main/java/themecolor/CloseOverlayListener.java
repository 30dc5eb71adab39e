/*
 * Dismisses the theme color result box: clears the panel's applying flag, empties and hides its
 * overlay, then returns to the home screen.
 */
package themecolor;

import android.view.View;

import app.callback.LauncherHelper;

public class CloseOverlayListener implements View.OnClickListener
{
    public final ThemeColorPanel panel;
    
    public CloseOverlayListener(ThemeColorPanel panel)
    {
        this.panel = panel;
    }
    
    @Override
    public void onClick(View v)
    {
        panel.applying = false;
        if(panel.overlay!=null)
        {
            panel.overlay.removeAllViews();
            panel.overlay.setVisibility(View.GONE);
        }
        LauncherHelper.goHome();
    }
}
