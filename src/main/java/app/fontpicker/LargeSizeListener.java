/*
 * Handles the large font-size radio button. When it becomes checked, it unchecks the small and
 * medium buttons and stores size value 4 through FontSizeSection.applyFontSize. It then re-reads
 * the stored size into the section and restyles the preview text.
 */
package app.fontpicker;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.callback.LauncherHelper;

public class LargeSizeListener implements CompoundButton.OnCheckedChangeListener {
    public final FontSizeSection parent;
    public final AppCompatRadioButton smallSizeRadioBtn, mediumSizeRadioBtn;

    public LargeSizeListener(FontSizeSection parent, AppCompatRadioButton smallSizeRadioBtn, AppCompatRadioButton mediumSizeRadioBtn) {
        this.parent = parent;
        this.smallSizeRadioBtn = smallSizeRadioBtn;
        this.mediumSizeRadioBtn = mediumSizeRadioBtn;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton.isChecked()) {
            smallSizeRadioBtn.setChecked(false);
            mediumSizeRadioBtn.setChecked(false);
        }
        // Stored after the unchecking: setChecked(false) on a checked button fires that button's
        // own change listener, and writing 4 last keeps it as the final stored value.
        FontSizeSection.applyFontSize(parent, 4);
        parent.fontStyle = parent.prefs.getFontSize();
        LauncherHelper.styleText(parent.previewText, 22, parent.fontStyle, parent.textColorHex, parent.typeface, 0);
        // Removes any line limit so the larger preview text can wrap fully.
        parent.previewText.setMaxLines(Integer.MAX_VALUE);
    }
}
