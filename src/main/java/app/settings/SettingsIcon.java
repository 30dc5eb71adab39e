/*
 * A RelativeLayout that draws itself as a circular outline, sized from the width and height passed
 * in at construction rather than from its measured size. The colour is read from Launcher.instance
 * on every draw. The launcher activity must therefore exist before the first draw, and a new theme
 * colour appears at the next redraw.
 */
package app.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

import com.lwsipl.coollauncher.Launcher;

/**
 * The round frame behind the settings button of the home page: a ring in the theme colour the
 * launcher holds when it is drawn.
 */
public class SettingsIcon extends RelativeLayout {
    public final Paint paint;
    public final int width;
    public final int height;

    public SettingsIcon(Context context, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A ViewGroup skips onDraw by default, so without this call the ring would never be drawn.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is a twentieth of the size wide and sits fully inside the view.
        int stroke = Math.max(1, width / 20);
        // For a 200 by 160 view the stroke is 10 and the radius is 80 - 10 = 70. The stroke is
        // centred on that radius, so it reaches out to 75, inside the half-height of 80. Math.max
        // keeps the stroke at least 1 for widths under 20.
        float radius = Math.min(width, height) / 2f - stroke;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#" + Launcher.instance.themeColor));
        canvas.drawCircle(width / 2f, height / 2f, radius, paint);
    }
}
