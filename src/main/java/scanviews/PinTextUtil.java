/*
 * Reuses ScanCircleView's paint with a thicker stroke and draws only its arc, not the ring.
 */
package scanviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * One of the boost page's rotating layers: a single arc of a third of a turn in the theme colour.
 */
public class PinTextUtil extends ScanCircleView {
    public PinTextUtil(Context context, String colorHex, int width, int height) {
        super(context, colorHex, width, height);
        paint.setStrokeWidth(width / 80f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float inset = width / 6f;
        // The inset is a sixth of the width, so width 600 gives an oval from 100 to 500. The arc
        // starts at 200 degrees and sweeps 120 clockwise without joining the centre.
        canvas.drawArc(new RectF(inset, inset, width - inset, height - inset), 200, 120, false, paint);
    }
}
