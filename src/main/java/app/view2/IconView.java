/*
 * Paints a scalable decorative frame over a black background tinted with the hex color in label,
 * all from onDraw. Every horizontal position and most offsets come from unit, the width divided by
 * 40, while vertical anchors near the bottom and left side use percentages of the height. One Path
 * and one Paint are reused for every segment: each shape resets the path before drawing, and the
 * paint switches from fill to stroke and back. onLabelChanged swaps the color and invalidates so
 * the frame is repainted; the font and reset callbacks do nothing.
 */
package app.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import app.folder.ColorUtils;
import app.font.FontListener;
import app.graphics.LinePathDown;
import app.pattern.LineCurveHelper;

// ---------- ICON VIEW ----------
/**
 * Custom view that draws a framed outline made of {@link Path} segments
 * in the color given by its hex string.
 */
public class IconView extends LinearLayout implements FontListener {

    /** Hex color (without the leading '#') used for the drawing. */
    public String label;

    /**
     * Shared by every segment of onDraw; each segment calls reset first so points from the
     * previous shape are not joined to the next one.
     */
    public final Path path;
    /**
     * Recomputed at the start of every onDraw from the current size, so they hold the last drawn
     * dimensions rather than values fixed at construction.
     */
    public int viewWidth, viewHeight, unit;
    public final Paint paint;

    /**
     * Constructs an IconView with the given context and color.
     *
     * @param context Android context
     * @param label   hex color without the leading '#'
     */
    public IconView(Context context, String label) {
        super(context);
        this.label = label;

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onFontChanged(String fontName, int fontStyle, Typeface typeface) { }

    /**
     * Storing the new color alone would not repaint; invalidate schedules another onDraw, which
     * reads label again for both the tint and the outline.
     */
    @Override
    public void onLabelChanged(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * Draws the frame outline using Path elements.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewHeight = getHeight();
        viewWidth = getWidth();

        // Integer division truncates, e.g. width 1000 gives 25 but width 1015 also gives 25, so
        // shapes placed at viewWidth minus an offset can sit slightly right of 40 units.
        unit = viewWidth / 40; // Scale unit based on width

        // Black background
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);

        // Translucent tint
        ColorUtils.appendColor(new StringBuilder("#30"), label, paint);
        // Second full-size rectangle, still in FILL style, laid over the black one with the paint
        // ColorUtils prepared from the "#30" prefix and the label.
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);

        // Solid color for the outline
        ColorUtils.appendColor(new StringBuilder("#"), label, paint);
        paint.setStyle(Paint.Style.STROKE);
        // unit / 6 is integer division: unit 25 gives a width of 4, and any unit below 6 gives 0,
        // which Android draws as a one-pixel hairline.
        paint.setStrokeWidth(unit / 6);

        // Top-left lines
        path.reset();
        path.moveTo(unit * 2, unit * 4);
        path.lineTo(unit * 5, unit / 2);
        path.lineTo(unit * 15, unit / 2);
        path.lineTo(unit * 16, unit * 1.5f);
        canvas.drawPath(path, paint);

        // Middle lines
        path.reset();
        path.moveTo(unit * 12, unit / 2);
        path.lineTo(unit * 11, unit * 1.5f);
        path.lineTo(unit * 4, unit * 1.5f);
        canvas.drawPath(path, paint);

        // Dashed-like short lines
        for (int i = unit * 16; i <= unit * 22 + unit / 4; i += unit * 2) {
            // i runs from 16 units while it stays within 22.25 units, stepping 2 units; with unit
            // 10 that is 160, 180, 200 and 220, so four closed parallelograms fill the top gap.
            path.reset();
            path.moveTo(i, unit / 2);
            path.lineTo(i + unit, unit / 2);
            path.lineTo(i + unit * 2, unit * 1.5f);
            path.lineTo(i + unit, unit * 1.5f);
            path.close();
            canvas.drawPath(path, paint);
        }

        path.reset();
        path.moveTo(unit * 24, unit / 2);
        path.lineTo(unit * 25, unit * 1.5f);
        path.lineTo(unit * 28, unit * 1.5f);
        path.lineTo(unit * 29, unit / 2);
        // The right end is measured from the real width, not from unit, so the top edge reaches
        // the right side even when truncation leaves spare pixels.
        path.lineTo(viewWidth - unit, unit / 2);
        path.lineTo(viewWidth - unit * 2, unit * 1.5f);
        path.lineTo(34 * unit, unit * 1.5f);
        path.lineTo(33 * unit, unit / 2);
        canvas.drawPath(path, paint);

        // Right side and bottom edge
        path.reset();
        path.moveTo(viewWidth - unit / 2, unit * 9.5f);
        path.lineTo(viewWidth - unit * 1.5f, unit * 7.5f);
        path.lineTo(viewWidth - unit * 1.5f, unit * 1.5f + unit / 4);
        path.lineTo(viewWidth - unit / 2, unit / 4 + unit / 2);
        // The right edge stops at 60 percent of the height, then steps inward by one unit before
        // the helper calls carry the path along the bottom.
        path.lineTo(viewWidth - unit / 2, viewHeight * 60 / 100);
        path.lineTo(viewWidth - unit, viewHeight * 60 / 100 + unit);
        LinePathDown.plotDescending(unit, 1.5f, viewHeight, path, viewWidth - unit);
        LinePathDown.plotDescending(unit, 1.5f, viewHeight, path, unit * 35);
        path.lineTo(unit * 34, viewHeight - unit / 2);
        path.lineTo(unit * 29, viewHeight - unit / 2);
        LinePathDown.plotDescending(unit, 1.5f, viewHeight, path, unit * 28);
        LinePathDown.plotDescending(unit, 1.5f, viewHeight, path, unit * 24);
        path.lineTo(unit * 23, viewHeight - unit / 2);
        canvas.drawPath(path, paint);

        path.reset();
        // This second half of the frame runs leftward along the bottom line and then up the left
        // side to (2 units, 4 units), the point where the top-left segment began, closing the
        // outline.
        LineCurveHelper.plotCurve(unit, 1.5f, viewHeight, path, unit * 23);
        path.lineTo(unit * 22, viewHeight - unit / 2);
        path.lineTo(unit * 16, viewHeight - unit / 2);
        LinePathDown.plotDescending(unit, 1.5f, viewHeight, path, unit * 15);
        LinePathDown.plotDescending(unit, 1.5f, viewHeight, path, unit * 8);
        path.lineTo(unit * 7, viewHeight - unit / 2);
        path.lineTo(unit * 2, viewHeight - unit / 2);
        path.lineTo(unit * 2, unit * 4);
        canvas.drawPath(path, paint);

        // Bottom-left corner
        path.reset();
        path.moveTo(unit * 2, viewHeight - unit / 2);
        path.lineTo(unit, viewHeight - unit / 2);
        path.lineTo(unit, viewHeight * 75 / 100);
        path.lineTo(unit * 2, viewHeight * 75 / 100 - unit);
        canvas.drawPath(path, paint);

        // Bottom-right triangle
        path.reset();
        path.moveTo(viewWidth - unit * 2, viewHeight - unit * 2);
        path.lineTo(viewWidth - unit * 2, viewHeight - unit * 4);
        path.lineTo(viewWidth - unit * 4, viewHeight - unit * 2);
        path.close();
        canvas.drawPath(path, paint);

        // Bottom-left triangle
        path.reset();
        path.moveTo(unit * 3, viewHeight - unit * 2);
        path.lineTo(unit * 3, viewHeight - unit * 4);
        path.lineTo(unit * 5, viewHeight - unit * 2);
        path.close();
        canvas.drawPath(path, paint);

        // From here the shapes are solid; the stroke width still matters for the drawLine calls
        // further down.
        paint.setStyle(Paint.Style.FILL);

        // Small slanted marks along the bottom right
        for (int i = unit * 35; i <= unit * 38; i += unit) {
            // Four marks at 35, 36, 37 and 38 units; with unit 10 they start at x 350 through 380.
            path.reset();
            path.moveTo(i, viewHeight - unit / 2);
            path.lineTo(i + unit * 0.3f, viewHeight - unit);
            path.lineTo(i + unit * 0.8f, viewHeight - unit);
            path.lineTo(i + unit * 0.5f, viewHeight - unit / 2);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Small slanted marks above the bottom middle
        for (int i = unit * 22; i >= unit * 17; i -= unit / 4 + unit) {
            // The step is a quarter unit plus one unit; with unit 10 it is 12, giving i = 220,
            // 208, 196, 184 and 172 before 160 falls below 170, so five marks.
            path.reset();
            path.moveTo(i, viewHeight - unit * 2f);
            path.lineTo(i - unit * 0.6f, viewHeight - unit);
            path.lineTo(i - unit * 1.1f, viewHeight - unit);
            path.lineTo(i - unit * 0.5f, viewHeight - unit * 2f);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Bottom trapezoid
        path.reset();
        path.moveTo(unit * 15, viewHeight - unit / 2);
        path.lineTo(unit * 8, viewHeight - unit / 2);
        path.lineTo(unit * 8.5f, viewHeight - unit);
        path.lineTo(unit * 14.5f, viewHeight - unit);
        path.close();
        canvas.drawPath(path, paint);

        // Left vertical bar
        path.reset();
        // The bar spans 50 to 73 percent of the height; with height 200 that is y 100 to 146.
        path.moveTo(unit, viewHeight * 73 / 100);
        path.lineTo(unit, viewHeight / 2);
        path.lineTo(unit + unit / 2, viewHeight / 2 + unit);
        path.lineTo(unit + unit / 2, viewHeight * 73 / 100 - unit);
        path.close();
        canvas.drawPath(path, paint);

        // Diagonal pattern
        paint.setStrokeWidth(unit / 2);
        // With height 200 and unit 10, i takes 75, 85, 95 and 105 (stopping before 115 exceeds
        // 110), each line slanting up-left from x 20 to x 10 at a width of 5.
        for (int i = unit / 2 + viewHeight * 35 / 100; i <= viewHeight / 2 + unit; i += unit) {
            canvas.drawLine(unit * 2, i, unit, i - unit, paint);
        }

        path.reset();
        // Fills the left side from 4 units down to just above the slanted lines, leaving the gap
        // they occupy between 35 and 50 percent of the height.
        path.moveTo(unit, viewHeight * 35 / 100 - unit);
        path.lineTo(unit, unit * 4);
        path.lineTo(unit + unit / 2, unit * 5);
        path.lineTo(unit + unit / 2, viewHeight * 35 / 100 - unit * 2);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onReset() { }
}
