/*
 * Draws one shape tinted by the color hex given at construction: a closed outline, drawn as a
 * stroke and then filled again with a "#80" color prefix instead of "#", and two open lines that
 * rise from the shape's upper corners to the top edge. Every coordinate is derived from the
 * current width and height on each draw, so the pattern rescales with the view.
 */
package app.fontpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.folder.ColorUtils;

public class PatternPreviewView2 extends RelativeLayout {
    public String colorHex;
    public Paint paint;
    public Path path;

    public PatternPreviewView2(Context context, String str) {
        super(context);
        this.colorHex = str;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float f = getWidth();
        float f2 = getHeight();
        // All spacing derives from this unit, one sixtieth of the width: a 600 px wide view gives
        // a unit of 10, a stroke width of about 3.33, an edge inset f4 of about 1.67 and a side
        // inset f5 of 20.
        float f3 = f / 60.0f;
        ColorUtils.appendColor(new StringBuilder("#"),colorHex,paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(f3 / 3);
        float f4 = f3 / 6;
        // The path is reused across draws, so it must be reset before each new outline or segments
        // from the previous frame would accumulate.
        path.reset();
        float f5 = f3 * 2.0f;
        // With the 600 by 400 example the points are (20,290), (580,290), (580,398.3), (20,398.3),
        // then up to (20,190); close() returns to (20,290), so the left edge runs above the top
        // edge as a spike.
        path.moveTo(f5, ((3.0f * f2) / 4.0f) - f3);
        path.lineTo(f - f5, ((3.0f * f2) / 4.0f) - f3);
        path.lineTo(f - f5, f2 - f4);
        path.lineTo(f5, f2 - f4);
        path.lineTo(f5, (f2 / 2.0f) - f3);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        ColorUtils.appendColor(new StringBuilder("#80"),colorHex,paint);
        canvas.drawPath(path, paint);
        ColorUtils.appendColor(new StringBuilder("#"),colorHex,paint);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // Each side line starts half a unit below the shape's top edge, steps outward to the inset
        // f4 and runs up to y = 0, once on the left and once mirrored on the right.
        path.moveTo(f5, ((3.0f * f2) / 4.0f) - (f3 / 2.0f));
        path.lineTo(f4, ((3.0f * f2) / 4.0f) - (f3 / 2.0f));
        path.lineTo(f4, 0.0f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(f - f5, ((3.0f * f2) / 4.0f) - (f3 / 2.0f));
        path.lineTo(f - f4, ((3.0f * f2) / 4.0f) - (f3 / 2.0f));
        path.lineTo(f - f4, 0.0f);
        canvas.drawPath(path, paint);
    }
}
