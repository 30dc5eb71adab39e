package app.fontpicker;

import android.widget.TextView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import app.view2.BaseScreen;

public class FontSizeSection extends BaseScreen {

    public TextView previewText;

    // Stores the chosen font size and lets the launcher pick it up.
    public static void applyFontSize(FontSizeSection section, int fontSize) {
        // The value is stored before reloadHome so the launcher reads the new size.
        section.prefs.putInt2(R.string.pref_key__font_size, fontSize);
        Launcher.instance.reloadHome();
    }
}
