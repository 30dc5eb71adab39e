/*
 * A RelativeLayout that draws its own outline from the width and height passed in at construction.
 * It takes colour changes through the FontListener callbacks: onLabelChanged acts as the colour
 * setter and triggers a redraw.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.font.FontListener;

/**
 * The decorative frame in the middle of the home page, drawn in the given colour (hex without
 * '#'): an outline with slanted left corners. A colour change redraws it.
 */
public class CenterWidget extends RelativeLayout implements FontListener {
    public final Paint paint;
    public final Path path;
    public final int width;
    public final int height;
    public String color;

    public CenterWidget(Context context, int width, int height, String color) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        setWillNotDraw(false);
    }

    @Override
    public void onFontChanged(String fontName, int fontStyle, Typeface typeface) { }

    @Override
    public void onLabelChanged(String label) {
        // The label is used as a bare hex colour, so a value that Color.parseColor rejects makes
        // the next draw throw.
        color = label;
        invalidate();
    }

    @Override
    public void onReset() { }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // unit is a fortieth of the width, and at least 1. The outline is inset by one unit and
        // drawn with a half-unit stroke.
        int unit = Math.max(1, width / 40);
        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2f);

        // The same Path object is reused, so it is cleared first; otherwise each draw would add
        // another copy.
        path.reset();
        // For width 400 and height 200, unit is 10. The path runs from (40,10) to (390,10), down
        // to (390,190), left to (40,190), diagonally to (10,160), up to (10,40), and closes
        // diagonally back to the start, cutting off both left corners.
        path.moveTo(unit * 4, unit);
        path.lineTo(width - unit, unit);
        path.lineTo(width - unit, height - unit);
        path.lineTo(unit * 4, height - unit);
        path.lineTo(unit, height - unit * 4);
        path.lineTo(unit, unit * 4);
        path.close();
        canvas.drawPath(path, paint);
    }
}
