/*
 * Opens the settings screen through LauncherHelper on click; the constructor's argument is not
 * stored.
 */
package app.pages;

import android.view.View;

import app.callback.LauncherHelper;

public class SettingsClickListener implements View.OnClickListener
{

    public SettingsClickListener(AppDrawerPage outerClass)
    {
    }


    @Override
    public void onClick(final View v)
    {
        LauncherHelper.showSettingsScreen();
    }

}
