/*
 * Handles the small font-size radio button. Checking it unchecks the medium and large buttons and
 * stores size value 0 through applyFontSize. It then re-reads the stored size and restyles the
 * preview text.
 */
package app.fontpicker;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.callback.LauncherHelper;

public class SmallSizeListener implements CompoundButton.OnCheckedChangeListener {
    public final FontSizeSection parent;
    public final AppCompatRadioButton mediumSizeRadioBtn, largeSizeRadioBtn;

    public SmallSizeListener(FontSizeSection parent, AppCompatRadioButton mediumSizeRadioBtn, AppCompatRadioButton largeSizeRadioBtn) {
        this.parent = parent;
        this.mediumSizeRadioBtn = mediumSizeRadioBtn;
        this.largeSizeRadioBtn = largeSizeRadioBtn;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton.isChecked()) {
            mediumSizeRadioBtn.setChecked(false);
            largeSizeRadioBtn.setChecked(false);
        }
        // Comes after the unchecking, since listeners on those buttons may store their own sizes
        // as they turn off; this write of 0 comes last.
        FontSizeSection.applyFontSize(parent, 0);
        parent.fontStyle = parent.prefs.getFontSize();
        LauncherHelper.styleText(parent.previewText, 22, parent.fontStyle, parent.textColorHex, parent.typeface, 0);
        // Lets the preview wrap over any number of lines after restyling.
        parent.previewText.setMaxLines(Integer.MAX_VALUE);
    }
}
