/*
 * Draws a notched, bevelled frame sized from the constructor's width and height. One closed
 * outline is filled black, filled again with a colour from ColorUtils.appendColor using a "#4D"
 * prefix and the label, then stroked with the "#"-prefixed colour. The stroke paint then draws
 * diagonals across the four cut corners, and a fill adds two trapezoids along the top and bottom
 * notches. onLabelChanged replaces the label and invalidates so onDraw repaints; font and reset
 * events are ignored.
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

public class PatternView2 extends LinearLayout implements FontListener {

    public final Paint paint;
    public String text;
    public final int width;
    public final int height;
    public final Path path;
    /**
     * Zero until the first onDraw sets it.
     */
    public int unit;

    public PatternView2(Context context, int width, int height, String text) {
        super(context);
        this.width = width;
        this.height = height;
        this.text = text;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onLabelChanged(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public void onFontChanged(String fontPath, int count, Typeface font) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Recomputed each draw by integer division: width 600 gives 10, and widths under 60 give
        // 0, collapsing every offset and the stroke width.
        unit = width / 60;

        // Outer frame
        path.reset();
        // Traced clockwise from the top-left cut corner; at width 600 and unit 10 the top edge
        // sits at y 12.5, dips to 15 between x 100 and 150 and to 20 between x 250 and 420, and
        // the sides move in from unit/4 to unit*2/3 off the edge between about 25% and 70% of
        // height.
        path.moveTo(unit / 4.0f, 3 * unit);
        path.lineTo(2 * unit, unit + (unit / 4.0f));
        path.lineTo(15 * width / 100.0f, unit + (unit / 4.0f));
        path.lineTo(unit + 15 * width / 100.0f, unit + (unit / 2.0f));
        path.lineTo(25 * width / 100.0f, unit + (unit / 2.0f));
        path.lineTo(unit + 25 * width / 100.0f, unit + (unit / 4.0f));
        path.lineTo(40 * width / 100.0f, unit + (unit / 4.0f));
        path.lineTo(unit + 40 * width / 100.0f, unit + unit);
        path.lineTo(70 * width / 100.0f, unit + unit);
        path.lineTo(unit + 70 * width / 100.0f, unit + unit / 4.0f);
        path.lineTo(width - (2 * unit), unit + unit / 4.0f);
        path.lineTo(width - (unit / 4.0f), unit + (2 * unit));
        path.lineTo(width - (unit / 4.0f), unit + (25 * height / 100.0f));
        path.lineTo(width - (unit * 2 / 3.0f), unit + (unit / 2.0f) + (25 * height / 100.0f));
        path.lineTo(width - (unit * 2 / 3.0f), (70 * height / 100.0f) - unit);
        path.lineTo(width - (unit / 4.0f), (unit / 2.0f) + (70 * height / 100.0f) - unit);
        path.lineTo(width - (unit / 4.0f), height - (2 * unit) - unit);
        path.lineTo(width - (2 * unit), height - (unit / 4.0f) - unit);
        path.lineTo(70 * width / 100.0f, height - (unit / 4.0f) - unit);
        path.lineTo(70 * width / 100.0f - unit, height - unit - unit);
        path.lineTo(35 * width / 100.0f + unit, height - unit - unit);
        path.lineTo(35 * width / 100.0f, height - (unit / 4.0f) - unit);
        path.lineTo(2 * unit, height - (unit / 4.0f) - unit);
        path.lineTo(unit / 4.0f, height - (2 * unit) - unit);
        path.lineTo(unit / 4.0f, (unit / 2.0f) + (70 * height / 100.0f) - unit);
        path.lineTo(2 * unit / 3.0f, (70 * height / 100.0f) - unit);
        path.lineTo(2 * unit / 3.0f, unit + (unit / 2.0f) + (25 * height / 100.0f));
        path.lineTo(unit / 4.0f, unit + (25 * height / 100.0f));
        path.lineTo(unit / 4.0f, unit + (2 * unit));
        path.close();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);
        // Drawn over the black fill on the same path, with the "#4D"-prefixed colour.
        ColorUtils.appendColor(new StringBuilder("#4D"), text, paint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        // About 1.67 px at unit 10; the paint keeps this STROKE style and width for the corner
        // diagonals below.
        paint.setStrokeWidth(unit / 6.0f);
        ColorUtils.appendColor(new StringBuilder("#"), text, paint);
        canvas.drawPath(path, paint);

        // Draw design 1
        path.reset();
        // Each moveTo starts a separate segment; the top-left one runs from (3.33, 25) to (15,
        // 12.5) at unit 10, just inside the cut corner.
        path.moveTo(unit / 3.0f, unit + (3 * unit / 2.0f));
        path.lineTo(3 * unit / 2.0f, unit + (unit / 4.0f));
        path.moveTo(unit / 3.0f, height - (unit + 3 * unit / 2.0f));
        path.lineTo(3 * unit / 2.0f, height - (unit / 4.0f) - unit);

        path.moveTo(width - (unit / 3.0f), unit + (3 * unit / 2.0f));
        path.lineTo(width - (3 * unit / 2.0f), unit + (unit / 4.0f));
        path.moveTo(width - (unit / 3.0f), height - (unit + 3 * unit / 2.0f));
        path.lineTo(width - (3 * unit / 2.0f), height - (unit / 4.0f) - unit);
        canvas.drawPath(path, paint);

        // Design 2
        path.reset();
        // Top trapezoid from y unit+unit/4 to unit+unit*2/3; at width 600 it spans x 246 to 423,
        // across the deeper top notch at 250 to 420.
        path.moveTo(41 * width / 100.0f, unit +  (unit / 4.0f));
        path.lineTo(70.5f * width / 100.0f, unit +  (unit / 4.0f));
        path.lineTo(70.5f * width / 100.0f - unit / 2.0f, unit +  (2 * unit / 3.0f));
        path.lineTo(41 * width / 100.0f + unit / 2.0f, unit +  (2 * unit / 3.0f));
        path.lineTo(41 * width / 100.0f, unit + (unit / 4.0f));
        path.close();

        // Design 3 reuses this FILL style and colour unchanged.
        paint.setStyle(Paint.Style.FILL);
        ColorUtils.appendColor(new StringBuilder("#"), text, paint);
        canvas.drawPath(path, paint);

        // Design 3
        path.reset();
        // Mirrors Design 2 along the bottom, spanning 36% to 69% of width against the 35% to 70%
        // bottom notch.
        path.moveTo(36 * width / 100.0f, height - unit - (unit / 4.0f));
        path.lineTo(69 * width / 100.0f, height - unit - (unit / 4.0f));
        path.lineTo(69 * width / 100.0f - unit / 2.0f, height - (2 * unit / 3.0f) - unit);
        path.lineTo(36 * width / 100.0f + unit / 2.0f, height - (2 * unit / 3.0f) - unit);
        path.close();

        canvas.drawPath(path, paint);
    }
}
