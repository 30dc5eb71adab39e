/*
 * When mode is 1, draws a rounded rectangle inset within the layout, first as a one-pixel outline
 * and then filled, each paint passed to ColorUtils.appendColor with colorKey before drawing; size
 * and inset are recomputed on every draw.
 */
package app.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

import app.folder.ColorUtils;

public class BorderedLayout extends LinearLayout {

    public final String colorKey;
    public int width;
    public int height;
    public int unit;
    public final Paint strokePaint;
    public final Path path;
    public final Paint fillPaint;
    public final CornerPathEffect cornerEffect;
    /**
     * Any mode other than 1 leaves only what LinearLayout itself draws.
     */
    public int mode = 1;

    public BorderedLayout(Context context, String colorKey) {
        super(context);
        this.colorKey=colorKey;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        cornerEffect = new CornerPathEffect(5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        width = getWidth();
        height = getHeight();
        // Integer division: width 600 gives unit 10, and a width under 60 gives 0, so the path
        // runs along the view's edges.
        this.unit=width/60;

        if (mode == 1) {

            strokePaint.setStrokeWidth(1);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setPathEffect(cornerEffect);

            path.reset();
            // At 600 by 100 the corners are (5,10), (5,90), (595,90) and (595,10), each rounded by
            // the radius-5 corner effect.
            path.moveTo(unit/2f,(float)(unit));
            path.lineTo(unit/2f,(float)(height-unit));
            path.lineTo(width-(float)unit/2,(float)(height-unit));
            path.lineTo(width-(float)unit/2,(float)unit);
            path.close();

            ColorUtils.appendColor(new StringBuilder("#"), colorKey, strokePaint);
            canvas.drawPath(path, strokePaint);

            fillPaint.setStrokeWidth(1);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setPathEffect(cornerEffect);

            ColorUtils.appendColor(new StringBuilder("#4d"), colorKey, fillPaint);
            canvas.drawPath(path, fillPaint);
        }

    }
}
