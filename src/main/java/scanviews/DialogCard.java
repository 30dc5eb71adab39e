/*
 * Draws only a dot, without the ring: onDraw replaces ScanCircleView's drawing and never calls
 * super.
 */
package scanviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One of the boost page's rotating layers: a small filled dot on the scan circle in the theme
 * colour.
 */
public class DialogCard extends ScanCircleView {
    public DialogCard(Context context, String colorHex, int width, int height) {
        super(context, colorHex, width, height);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A 400 x 400 view gets a dot of radius 10 centred at (200, 80).
        canvas.drawCircle(width / 2f, height / 5f, width / 40f, paint);
    }
}
