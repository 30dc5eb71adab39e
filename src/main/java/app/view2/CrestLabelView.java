/*
 * Draws a notched badge outline, then a set of trim strokes and two filled tabs, all scaled to the
 * size passed at construction and to the stored label. Every length is built from unit (one
 * fortieth of the width) or from percentages of width and height, so the shape stretches with the
 * view. The main outline is painted three times: a black fill, a second fill after
 * ColorUtils.appendColor with the "#4D" prefix, and a stroke after appendColor with the "#"
 * prefix. onLabelChanged stores the new label and calls invalidate, which makes onDraw run again
 * with it.
 */
package app.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.folder.ColorUtils;
import app.font.FontListener;
import app.pattern.ArcCurveHelper;
import app.pattern.ArcPathUtil;
import app.pattern.LeftHookPathHelper;

public class CrestLabelView extends RelativeLayout implements FontListener
{
    public int width;
    public int height;
    public Paint paint;
    public Path path;
    public int unit;
    public String label;

    public CrestLabelView(Context context, int width, int height, String label)
    {
        super(context);
        this.label = label;
        this.width = width;
        this.height = height;
        // Integer division: a width of 400 gives unit 10, and any width under 40 gives 0, which
        // collapses every unit-based offset.
        unit = width / 40;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        CornerPathEffect effect = new CornerPathEffect(20);
    }

    @Override
    public void onLabelChanged(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // With unit 10 this is about 1.67 px. It is set before the fills even though only the
        // later stroke passes use it.
        paint.setStrokeWidth(unit / 6f);
        paint.setStyle(Paint.Style.FILL);
        // The same Path object is reused for every shape and on every frame, so each shape starts
        // with reset; otherwise earlier segments would be drawn again.
        path.reset();
        LeftHookPathHelper.moveToOffset(unit, 4,height, path, unit / 3f);
        // Top edge, left to right. With width 400 and unit 10 it runs at y=20 up to x=140, then
        // climbs to y=2.5 by x=160. It drops to a shelf at y=15 from x=190 to x=280, rises again,
        // and dips to y=10 between x=320 and x=330.
        path.lineTo(unit / 3f, unit * 2);
        path.lineTo(width * 35 / 100f, unit * 2);
        path.lineTo(width * 35 / 100f + unit * 2, unit / 4f);
        path.lineTo(width * 45 / 100f, unit / 4f);
        path.lineTo(width * 45 / 100f + unit, unit * 3 / 2f);
        path.lineTo(width * 70 / 100f, unit * 3 / 2f);
        path.lineTo(width * 70 / 100f, unit / 4f);
        path.lineTo(width * 80 / 100f, unit / 4f);
        path.lineTo(width * 80 / 100f, unit);
        path.lineTo(width * 80 / 100f + unit, unit);
        path.lineTo(width * 80 / 100f + unit, unit / 4f);
        path.lineTo(width - unit / 3f, unit / 4f);
        // The right side runs down to two units above the bottom. From there the bottom edge is
        // built from ArcCurveHelper calls and a short notch at 20% of the width.
        path.lineTo(width - unit / 3f, height - unit * 2);
        path.lineTo(width * 70 / 100f, height - unit * 2);
        ArcCurveHelper.lineToOffset(unit, 4,height, path, width * 70 / 100f - unit * 2);
        ArcCurveHelper.lineToOffset(unit, 4,height, path, width * 20 / 100f);
        path.lineTo(width * 20 / 100f, height - unit);
        path.lineTo(width * 20 / 100f - unit, height - unit);
        ArcCurveHelper.lineToOffset(unit, 4,height, path, width * 20 / 100f - unit);
        ArcCurveHelper.lineToOffset(unit, 4,height, path, unit / 3f);
        path.close();
        // Same path, three passes: black fill, then a second fill, then the stroke last so the
        // outline sits on top of both fills.
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);
        ColorUtils.appendColor(new StringBuilder("#4D"), label, paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.appendColor(new StringBuilder("#"), label, paint);
        canvas.drawPath(path, paint);

        //back line
        paint.setStrokeWidth(unit / 3f);
        path.reset();
        path.moveTo(width * 50 / 100f, unit / 3f);
        path.lineTo(width * 65 / 100f, unit / 3f);
        canvas.drawPath(path, paint);

        //back line 2
        paint.setStrokeWidth(unit / 6f);
        path.reset();
        path.moveTo(width * 47 / 100f, unit);
        path.lineTo(width * 68 / 100f, unit);
        canvas.drawPath(path, paint);

        //right arc
        paint.setStrokeWidth(unit / 6f);
        path.reset();
        // A bracket on the right edge from 30% to 70% of the height, stepping in to width minus
        // 1.5 units between the two ArcPathUtil segments.
        path.moveTo(width - unit / 4f, height * 30 / 100f);
        ArcPathUtil.lineToOffset(unit, 4,height * 30 / 100f, path, width - unit * 3 / 2f);
        path.lineTo(width - unit * 3 / 2f, height * 70 / 100f);
        ArcPathUtil.lineToOffset(unit, 4,height * 70 / 100f, path, width - unit / 4f);
        canvas.drawPath(path, paint);

        //right inline
        paint.setStrokeWidth(unit / 6f);
        path.reset();
        // A short diagonal inside the top-right corner, from 2 units in to two-thirds of a unit
        // in.
        path.moveTo(width - unit * 2, unit / 2f);
        path.lineTo(width - unit * 2 / 3f, unit * 3 / 2f);
        canvas.drawPath(path, paint);

        //top left tab
        paint.setStrokeWidth(unit / 6f);
        path.reset();
        // A quadrilateral from the left edge to just past the 35% notch, closed so it can be
        // filled as one shape.
        path.moveTo(unit / 3f, unit / 4f);
        path.lineTo(unit / 3f, unit * 3 / 2f);
        path.lineTo(width * 35 / 100f - unit, unit * 3 / 2f);
        path.lineTo(width * 35 / 100f + unit / 2f, unit / 4f);
        path.close();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        ColorUtils.appendColor(new StringBuilder("#"), label, paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.appendColor(new StringBuilder("#"), label, paint);

        //right tab
        path.reset();
        // A tab near the right part of the bottom, traced with helper calls and filled like the
        // top-left tab.
        LeftHookPathHelper.moveToOffset(unit, 4,height, path, width - unit / 4f);
        ArcCurveHelper.lineToOffset(unit * 3, 2,height, path, width - unit / 4f);
        ArcCurveHelper.lineToOffset(unit * 3, 2,height, path, width * 70 / 100f + unit);
        ArcCurveHelper.lineToOffset(unit, 4,height, path, width * 70 / 100f - unit / 2f);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        ColorUtils.appendColor(new StringBuilder("#"), label, paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.appendColor(new StringBuilder("#"), label, paint);
    }

    @Override
    public void onFontChanged(String fontName, int fontStyle, Typeface typeface) {    }

    @Override
    public void onReset() {

    }
}
