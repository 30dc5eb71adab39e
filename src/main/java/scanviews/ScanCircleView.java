/*
 * Base layer that owns the coloured paint for the boost page's drawings; subclasses adjust the
 * paint and override onDraw.
 */
package scanviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

/**
 * The boost page's middle ring: a thin circle with 36 ticks around it in the theme colour. The
 * page's other layers draw their own shape with its paint.
 */
public class ScanCircleView extends RelativeLayout {
    public final int width;
    public final int height;
    public final Paint paint;

    public ScanCircleView(Context context, String colorHex, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width / 200f);
        // Needed so that this ViewGroup calls onDraw at all.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = width / 2f;
        float cy = height / 2f;
        // Width 400 gives radius 120. The centre uses height, but the radius and tick length use
        // width only.
        float r = width * 3 / 10f;
        canvas.drawCircle(cx, cy, r, paint);
        // 36 ticks at 10 degree steps go all the way round, each reaching outward from the ring by
        // width / 30, about 13 px at width 400.
        for (int i = 0; i < 36; i++) {
            double a = Math.toRadians(i * 10);
            canvas.drawLine(cx + (float) Math.cos(a) * r, cy + (float) Math.sin(a) * r,
                    cx + (float) Math.cos(a) * (r + width / 30f), cy + (float) Math.sin(a) * (r + width / 30f), paint);
        }
    }
}
