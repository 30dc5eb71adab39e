/*
 * A view that draws itself. onDraw paints a rounded rectangle in the paint colour, then stretches
 * the bitmap over the same width by height, so the colour shows wherever the bitmap is
 * transparent.
 */
package app.callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.RelativeLayout;

/**
 * Shows a rendered preview bitmap over a rounded shape in the given colour, with the same corner
 * radius (width / 20) as the bitmap's own rounded corners.
 */
public class MaskedPreview extends RelativeLayout {
    public final int width;
    public final int height;
    public final Bitmap bitmap;
    public final Paint paint;

    public MaskedPreview(Context context, int width, int height, String colorHex, Bitmap bitmap) {
        super(context);
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Unlike the other classes here, colorHex is passed to parseColor as given, so it must
        // carry its own '#'.
        paint.setColor(Color.parseColor(colorHex));
        // Without this a RelativeLayout skips onDraw and neither the shape nor the bitmap would
        // appear.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, width 400 gives a corner radius of 20 on both axes.
        float corner = width / 20.0f;
        canvas.drawRoundRect(0, 0, width, height, corner, corner, paint);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), null);
    }
}
