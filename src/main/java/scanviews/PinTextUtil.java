package scanviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * One of the boost page's rotating layers: a single arc of a third of a turn in the theme colour.
 */
public class PinTextUtil extends RelativeLayout {
    public final int width;
    public final int height;
    public final Paint paint;

    public PinTextUtil(Context context, String colorHex, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width / 80f);
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = width / 6f;
        canvas.drawArc(new RectF(inset, inset, width - inset, height - inset), 200, 120, false, paint);
    }
}
