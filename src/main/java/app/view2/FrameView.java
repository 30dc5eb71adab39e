/*
 * Draws a decorative frame sized from the constructor's width and height: thick L-shaped corner
 * brackets, a thinner rectangle joining them, and four filled trapezoid tabs centred on the edges.
 * Every part scales from unit, one twentieth of the width, and is coloured through
 * ColorUtils.appendColor with a "#" prefix and the current label. onLabelChanged stores a new
 * label and invalidates, so the next onDraw repaints with it; font and reset events do nothing.
 */
package app.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.folder.ColorUtils;
import app.font.FontListener;
import app.pattern.ArcCurveHelper;

public class FrameView extends RelativeLayout implements FontListener {

    public String text;
    public int width;
    public int height;
    public Paint paint;
    public Path path;
    public int unit;

    public FrameView(Context context, int width, int height, String text) {
        super(context);
        this.text = text;
        this.width = width;
        this.height = height;
        // Integer division: width 400 gives 20, while widths under 20 give 0 and collapse every
        // shape.
        this.unit = width / 20;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public void onLabelChanged(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        path.reset();
        path.moveTo(unit, 3 * unit);
        path.lineTo(unit, unit);
        path.lineTo(3 * unit, unit);
        path.moveTo(unit, height - (3 * unit));
        path.lineTo(unit, height - unit);
        path.lineTo(3 * unit, height - unit);

        path.moveTo(width - unit, height - (3 * unit));
        path.lineTo(width - unit, height - unit);
        path.lineTo(width - (3 * unit), height - unit);

        path.moveTo(width - unit, 3 * unit);
        path.lineTo(width - unit, unit);
        path.lineTo(width - (3 * unit), unit);

        // reset drops the FILL style and stroke width left by the previous draw, and the
        // anti-alias flag too, which is why that flag is set again.
        paint.reset();
        paint.setAntiAlias(true);
        ColorUtils.appendColor(new StringBuilder("#"), text, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The brackets are stroked one unit thick, centred on the rectangle's lines that sit one
        // unit in from each edge.
        paint.setStrokeWidth(unit);
        canvas.drawPath(path, paint);

        // unit / 4 is integer division, so unit 20 gives 5 and any unit below 4 gives 0.
        paint.setStrokeWidth(unit / 4);
        path.reset();
        path.moveTo(unit, unit);
        path.lineTo(width - unit, unit);
        path.lineTo(width - unit, height - unit);
        path.lineTo(unit, height - unit);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit / 2);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Left tab with height 800 and unit 20: (20,200), (3.33,220), (3.33,580), (20,600); 25 *
        // height / 100 truncates to an int.
        path.moveTo(unit, 25 * height / 100);
        path.lineTo(unit / 6.0f, height * 25 / 100 + unit);
        path.lineTo(unit / 6.0f, (75 * height / 100) - unit);
        path.lineTo(unit, 75 * height / 100);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit, 25 * height / 100);
        path.lineTo(width - unit / 6.0f, height * 25 / 100 + unit);
        path.lineTo(width - unit / 6.0f, (75 * height / 100) - unit);
        path.lineTo(width - unit, 75 * height / 100);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width * 25 / 100, unit);
        path.lineTo(width * 25 / 100 + unit, unit / 6.0f);
        path.lineTo(width * 75 / 100 - unit, unit / 6.0f);
        path.lineTo(width * 75 / 100, unit);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width * 25 / 100, height - unit);
        // The bottom tab's two outer points come from ArcCurveHelper.lineToBottomEdge, given unit,
        // 6.0f, height and each x.
        ArcCurveHelper.lineToBottomEdge(unit, 6.0f, height, path, width * 25 / 100 + unit);
        ArcCurveHelper.lineToBottomEdge(unit, 6.0f, height, path, width * 75 / 100 - unit);
        path.lineTo(width * 75 / 100, height - unit);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onFontChanged(String fontPath, int count, Typeface font) {

    }

    @Override
    public void onReset() {

    }
}
