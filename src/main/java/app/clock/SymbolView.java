/*
 * Draws a fixed line-art figure that scales with the view's current width and height, and colours
 * it from the symbol string. A FontListener hands in a new label through onLabelChanged, which
 * stores it and asks for a redraw while the view is attached. Each onDraw recomputes unit, width,
 * height and offset from the view's size, then builds several shapes one after another in the
 * single shared path. Each shape is stroked, and most are then filled with the same path using a
 * colour obtained through ColorUtils.appendColor with a "#8C" prefix instead of "#".
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.font.FontListener;
import app.folder.ColorUtils;
import app.pattern.IntMath;

public class SymbolView extends RelativeLayout implements FontListener {

    /**
     * The paint and path are shared by every shape in onDraw, so each shape must reset the path
     * and set the paint's style and colour again before drawing.
     */
    public final Paint paint;
    public final Path path;
    /**
     * The text given to ColorUtils.appendColor for every stroke and fill colour; the constructor
     * sets it and onLabelChanged replaces it.
     */
    public String symbol = "";

    /**
     * These four fields are overwritten at the start of each onDraw and are only meaningful during
     * or after a draw.
     */
    public int unit;
    public int width;
    public int height;

    public int offset;

    public boolean attached = false;

    public SymbolView(Context context, String text) {
        super(context);
        symbol = text;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public void onFontChanged(String string, int textStyle, Typeface typeface) {
        // Not used
    }

    @Override
    public void onLabelChanged(String string) {
        // The new symbol is stored even while detached, so the next onDraw picks it up; invalidate
        // is requested only while attached.
        symbol = string;
        if (attached) invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onReset() {
        // Not used
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        width = getWidth();
        height = getHeight();

        // One unit is a sixtieth of the width in integer math, e.g. width 600 gives 10; any width
        // under 60 gives 0 and collapses every unit-based offset.
        unit = width / 60;

        // The vertical gap between the upper bar row (height*3/8 + unit*4) and the lower baseline
        // (height*7/8 + unit*3/2); with width 600 and height 400 that is 365 - 190 = 175.
        offset = unit * 3 / 2 + height * 7/8 - (
                unit * 4 + height * 3/8
        );

        ColorUtils.appendColor(new StringBuilder("#"), symbol, paint);
        // Integer division, so unit 10 gives a stroke width of 2 and any unit below 4 gives 0.
        paint.setStrokeWidth(unit / 4);
        paint.setStyle(Paint.Style.STROKE);

        // Without this reset, the segments of the earlier shape would be drawn again with this
        // one.
        path.reset();
        path.moveTo(width * 3/4, 0);
        path.lineTo(width, height/4 + unit);
        path.lineTo(width/6 - unit * 3, height/4 + unit);
        path.lineTo(width / 14 - unit * 3 + 1, height/6);
        path.lineTo(0, height/6);
        path.lineTo(width * 3/4 - unit * 2 + unit, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width, unit * 3 / 2 + height * 7/8);
        path.lineTo(
                width * 5/8 + unit * 4 + unit/6,
                unit * 3 / 2 + height * 7/8
        );
        path.lineTo(width * 3/4 - unit * 2 + unit, height - unit/6);
        path.lineTo(width, height - unit/6);
        canvas.drawPath(path, paint);

        // The fill reuses the open stroked path, which Android fills as if it were closed, and
        // paints over the stroke.
        paint.setStyle(Paint.Style.FILL);
        ColorUtils.appendColor(new StringBuilder("#8C"), symbol, paint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.appendColor(new StringBuilder("#"), symbol, paint);
        path.reset();
        path.moveTo(0, height);
        path.lineTo(
                width * 5/8 - unit * 3 - unit/4,
                height * 3 / 4 + unit + unit/6
        );
        path.lineTo(0, height / 6);
        // This x is negative, so these corners fall outside the view's left edge.
        path.lineTo(-unit * 2, height / 6);
        path.lineTo(-unit * 2, height/2 - height/20);
        path.lineTo(0, height/2 - height/20);
        path.lineTo(width / 4, IntMath.applyFraction(unit, 7, 2, height * 3/4));
        path.lineTo(
                0,
                IntMath.applyFraction(unit, 3, 2, height * 3/4 + height/12)
        );
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        ColorUtils.appendColor(new StringBuilder("#8C"), symbol, paint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.appendColor(new StringBuilder("#"), symbol, paint);
        path.reset();
        path.moveTo(width, height * 3/8 + unit*4);
        path.lineTo(width/4 - unit/2, height * 3/8 + unit*4);

        // Each moveTo starts a separate bar within one drawPath call; the bars sit at 1/4, 1/2 and
        // 3/4 of offset below the upper row, e.g. 43, 87 and 131 pixels for offset 175.
        path.moveTo(width*3/8 - unit - unit/2, height * 3/8 + unit*4 + offset/4);
        path.lineTo(width*3/8 + width/4 - unit - unit/2, height * 3/8 + unit*4 + offset/4);

        path.moveTo(
                width/2 - unit * 2 - 1,
                height * 3/8 + unit*4 + offset/2
        );
        path.lineTo(
                width/2 - unit * 2 - 1 + width/4,
                height * 3/8 + unit*4 + offset/2
        );

        path.moveTo(
                IntMath.applyFraction(unit, 5, 2, width * 5/8) - unit/4,
                offset * 3 / 4 + unit*4 + height * 3/8
        );
        path.lineTo(
                IntMath.applyFraction(unit, 5, 2, width * 5/8) - unit/4 + width/4,
                offset * 3 / 4 + unit*4 + height * 3/8
        );
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        // Each circle's centre lies unit/2 past the right end of its bar, so the dot of radius
        // unit/2 touches the end of the bar.
        canvas.drawCircle(
                width*3/8 - unit - unit/2 + width/4  + unit/2,
                height * 3/8 + unit*4 + offset/4,
                unit/2,
                paint);
        canvas.drawCircle(
                width/2 - unit * 2 - 1 + width/4 + unit/2,
                height * 3/8 + unit*4 + offset/2,
                unit/2,
                paint);
        canvas.drawCircle(
                IntMath.applyFraction(unit, 5, 2, width * 5/8) - unit/4 + width/4 + unit/2,
                offset * 3 / 4 + unit*4 + height * 3/8,
                unit/2,
                paint);

        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.appendColor(new StringBuilder("#"), symbol, paint);
        path.reset();
        path.moveTo(width/6 - unit*3, height/4 + unit);
        path.lineTo(
                width / 14 - unit * 3 + 1,
                height/6
        );
        path.lineTo(0, height/6);
        path.lineTo(width/4 - unit/2 - unit/4 + 1, height * 3/8 + unit*4);
        path.lineTo(width/14 + (width/4 - unit/2 - 1) - unit * 3 + 1, height * 3/8 + unit*4);
        path.lineTo(width/4 - unit*3.5f, height * 3/8 - unit*4);
        path.lineTo(width*3/8 + unit, height * 3/8 - unit*4);
        path.lineTo(width/4 + unit*4, height/4 + unit);
        path.lineTo(width/6, height/4 + unit);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        ColorUtils.appendColor(new StringBuilder("#8C"), symbol, paint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.appendColor(new StringBuilder("#"), symbol, paint);
        path.reset();
        // This shape is built from four segments joined between the rows at height*3/8 - unit*4
        // and height*3/8 + unit*4 along the right edge, then stroked and filled.
        path.moveTo(width, height * 3/8 - unit*4);
        path.lineTo(width*3/4 - unit*3, height * 3/8 - unit*4);
        path.lineTo(width*3/4 + unit*2, height * 3/8 + unit*4);
        path.lineTo(width, height * 3/8 + unit*4);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        ColorUtils.appendColor(new StringBuilder("#8C"), symbol, paint);
        canvas.drawPath(path, paint);
    }
}
