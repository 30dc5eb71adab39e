/*
 * Applies one preset theme color: the stored index is looked up in the panel's color list at click
 * time and handed to ApplyColorTask.
 */
package themecolor;

import android.view.View;

public class SwatchClickListener implements View.OnClickListener
{
    public final ThemeColorPanel panel;
    public final int index;
    
    public SwatchClickListener(ThemeColorPanel panel, int index)
    {
        this.panel = panel;
        this.index = index;
    }
    
    @Override
    public void onClick(View v)
    {
        panel.new ApplyColorTask(panel.colors.get(index)).execute();
    }
}
