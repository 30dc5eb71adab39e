/*
 * Draws a dialog background sized by the width and height given at construction, not the measured
 * size. The RelativeLayout's children are then drawn on top of it.
 */
package dialogs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.folder.ColorUtils;

/**
 * The card of a dialog: a rounded outline in the given colour (hex without '#') over a dark fill,
 * inset by a sixtieth of its width.
 */
public class DialogContainer extends RelativeLayout {
    public final int width;
    public final int height;
    public final String color;
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public DialogContainer(Context context, int width, int height, String color) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
        // Without this, the ViewGroup skips onDraw and nothing is painted.
        setWillNotDraw(false);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);
        // CornerPathEffect rounds the path's corners with radius 20, turning the rectangle into a
        // rounded card.
        strokePaint.setPathEffect(new CornerPathEffect(20));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(new CornerPathEffect(20));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width 600 gives offset 10, so the path runs from (10, 10) to (590, height - 10) and
        // keeps the outline inside the view.
        int offset = width / 60;
        path.reset();
        path.moveTo(offset, offset);
        path.lineTo(offset, height - offset);
        path.lineTo(width - offset, height - offset);
        path.lineTo(width - offset, offset);
        path.close();
        // The fill is drawn before the outline so the outline stays visible on top.
        ColorUtils.appendColor(new StringBuilder("#E6"), "000000", fillPaint);
        canvas.drawPath(path, fillPaint);
        ColorUtils.appendColor(new StringBuilder("#"), color, strokePaint);
        canvas.drawPath(path, strokePaint);
    }
}
