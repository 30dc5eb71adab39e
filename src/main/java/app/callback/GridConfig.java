/*
 * A plain settings bag passed to icon and section views. A view sharing one instance sees any
 * later change to its fields.
 */
package app.callback;

import android.graphics.Typeface;
import android.view.animation.Animation;

/**
 * How an app icon view is sized, coloured and placed, and what it answers to.
 */
public class GridConfig {
    public int width;
    public int height;
    public int padding;
    /**
     * The percent fields are whole-number percentages of the outer size; AllAppsView, for example,
     * sets both outer values to 90.
     */
    public int outerWidthPercent;
    public int outerHeightPercent;
    public int innerWidthPercent;
    public int innerHeightPercent;
    public String borderColor;
    public String secondaryColor;
    public Typeface typeface;
    public String textColor;
    public boolean labelVisible;
    public int x;
    public int y;
    public int labelPercent;
    public Animation animation;
    public boolean clickable;
    public boolean longClickable;
    /** RelativeLayout rules added to the icon's layout params. */
    public int[] rules;
    /** Font-size offset of the label (the launcher's fontSizeOffset). */
    public int fontStyle;
    /** The all-apps drawer's letter header: height in percent of the width, width in percent of that height. */
    public int sectionHeightPercent;
    public int sectionWidthPercent;
}
