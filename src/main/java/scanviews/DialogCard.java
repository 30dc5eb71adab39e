package scanviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

/**
 * One of the boost page's rotating layers: a small filled dot on the scan circle in the theme
 * colour.
 */
public class DialogCard extends RelativeLayout {
    public final int width;
    public final int height;
    public final Paint paint;

    public DialogCard(Context context, String colorHex, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(width / 2f, height / 5f, width / 40f, paint);
    }
}
