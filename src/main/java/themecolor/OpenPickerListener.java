/*
 * Opens a color wheel dialog starting at green and turns the chosen color into a six-digit hex
 * that ApplyColorTask applies; the dialog is kept on the panel so a swipe can cancel it.
 */
package themecolor;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

public class OpenPickerListener implements View.OnClickListener
{
    public final ThemeColorPanel panel;
    
    public OpenPickerListener(ThemeColorPanel panel)
    {
        this.panel = panel;
    }
    
    @Override
    public void onClick(View v)
    {
        panel.colorPicker = new AmbilWarnaDialog(panel.context, Color.GREEN,new AmbilWarnaDialog.OnAmbilWarnaListener() 
        {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) 
            {
                // The mask drops the alpha byte: 0xFF336699 formats as "#336699" and substring(1)
                // leaves "336699".
                String hex = String.format("#%06X", (0xFFFFFF & color));
                panel.new ApplyColorTask(hex.substring(1)).execute();
            }
            
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {}
        });
        panel.colorPicker.show();
    }
}
