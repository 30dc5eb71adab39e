/*
 * Strokes four 70-degree arcs starting at 10, 100, 190 and 280 degrees, leaving 20-degree gaps, on
 * an oval inset a tenth of the width. The inherited paint's stroke width is set once, in the
 * constructor.
 */
package scanviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * The boost page's outer ring: four arcs with gaps between them in the theme colour, so that its
 * rotation shows.
 */
public class ScanRingView extends ScanCircleView {
    public ScanRingView(Context context, String colorHex, int width, int height) {
        super(context, colorHex, width, height);
        paint.setStrokeWidth(width / 60f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float inset = width / 10f;
        RectF oval = new RectF(inset, inset, width - inset, height - inset);
        for (int i = 0; i < 4; i++) {
            canvas.drawArc(oval, i * 90 + 10, 70, false, paint);
        }
    }
}
