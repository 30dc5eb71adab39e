/*
 * Draws inside an oval inset a quarter of the width from every edge, using the paint inherited
 * from the base view. Each pass sets its own style, width and alpha because that paint keeps its
 * state between draws.
 */
package scanviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The boost page's inner sweep: a translucent quarter sector and a half arc in the theme colour.
 */
public class ScanOverlayView extends ScanCircleView {
    public ScanOverlayView(Context context, String colorHex, int width, int height) {
        super(context, colorHex, width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float inset = width / 4f;
        RectF oval = new RectF(inset, inset, width - inset, height - inset);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(60);
        canvas.drawArc(oval, 0, 90, true, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width / 100f);
        // Restores full opacity, because the next onDraw starts from this paint's state.
        paint.setAlpha(255);
        canvas.drawArc(oval, 180, 180, false, paint);
    }
}
