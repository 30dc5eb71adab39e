/*
 * Draws a rectangle with rounded corners, inset from the view's edges, first as a 1 px outline in
 * the given color and then filled with the same color with E6 prefixed as its alpha byte. Both
 * paints get their colors through ColorUtils.appendColor, and the path and paints are reused on
 * every draw.
 */
package app.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public class ColorBorderView extends RelativeLayout {

    /**
     * Hex digits without #; with six digits, the fill's #E6 prefix forms an #AARRGGBB value.
     */
    public String color;
    public Path path;
    public CornerPathEffect cornerPathEffect;
    public Paint paint;
    public Paint paint1;

    public ColorBorderView(Context context, String color) {
        super(context);
        this.color = color;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Rounds the path's corners with a 20 px radius, shared by both paints.
        cornerPathEffect = new CornerPathEffect(20);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // Inset grows with width: 600 px gives 600 / 60 = 10, so the rectangle runs from (10, 10)
        // to (590, height - 10); under 60 px the inset is 0.
        int offset = (width / 60);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerPathEffect);
        // The path is reused across draws, so it is reset before the four corners are added again.
        path.reset();
        path.moveTo(offset, offset);
        path.lineTo(offset, height - offset);
        path.lineTo(width - offset, height - offset);
        path.lineTo(width - offset, offset);
        path.close();
        StringBuilder str = new StringBuilder();
        str.append("#");
        // Color.parseColor throws IllegalArgumentException here if color is not a valid hex value.
        ColorUtils.appendColor(str, color, paint);
        canvas.drawPath(path, paint);

        paint1.setStrokeWidth(1);
        paint1.setStyle(Paint.Style.FILL);
        paint1.setPathEffect(cornerPathEffect);
        // Drawn after the stroke, so the fill covers the inside of the same path.
        str = new StringBuilder();
        str.append("#E6");
        ColorUtils.appendColor(str, color, paint1);
        canvas.drawPath(path, paint1);

    }

}
