/*
 * Holds paints and static gradient color and stop arrays shared by every instance. applyBaseColor
 * derives three alpha variants of one base color and sets fillPaint from the medium variant.
 */
package glow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class GlowPaints {
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowStops = {0f, 0.5f, 1f};

    public static final int[] haloColors = new int[4];
    public static final float[] haloStops = {0f, 0f, 0.5f, 1f};

    public int mediumAlphaColor;
    public int softAlphaColor;
    public int clearAlphaColor;

    public final Path path = new Path();
    public Paint transparentPaint = new Paint();

    public final Paint fillPaint = new Paint();
    public final Paint shadowPaint;
    public final Paint haloPaint;

    public GlowPaints() {
        // Running this before the paints below are set up works because fillPaint is created by
        // its field initializer before the constructor body runs.
        applyBaseColor(Color.BLACK);

        transparentPaint.setColor(Color.TRANSPARENT);

        shadowPaint = new Paint(Paint.DITHER_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);

        // haloPaint copies shadowPaint's flags and fill style, so shadowPaint must be configured
        // first.
        haloPaint = new Paint(shadowPaint);
    }

    /**
     * Apply alpha levels based on base color.
     */
    public void applyBaseColor(int baseColor) {
        // The alphas are out of 255: 68 is about 27 percent and 20 is about 8 percent. With black
        // as the base, mediumAlphaColor is 0x44000000.
        this.mediumAlphaColor = ColorUtils.setAlphaComponent(baseColor, 68);
        this.softAlphaColor   = ColorUtils.setAlphaComponent(baseColor, 20);
        this.clearAlphaColor  = ColorUtils.setAlphaComponent(baseColor, 0);

        fillPaint.setColor(mediumAlphaColor);
    }
}
