package scanviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * The boost page's outer ring: four arcs with gaps between them in the theme colour, so that its
 * rotation shows.
 */
public class ScanRingView extends RelativeLayout {
    public final int width;
    public final int height;
    public final Paint paint;

    public ScanRingView(Context context, String colorHex, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width / 60f);
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = width / 10f;
        RectF oval = new RectF(inset, inset, width - inset, height - inset);
        for (int i = 0; i < 4; i++) {
            canvas.drawArc(oval, i * 90 + 10, 70, false, paint);
        }
    }
}
