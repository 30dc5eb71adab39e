/*
 * Draws a rounded outline open at the bottom: from the top centre to both top corners, then down
 * both sides to the bottom edge.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.folder.ColorUtils;

public class CornerPathView extends RelativeLayout {
    public String colorHex;
    public Paint strokePaint;
    public CornerPathEffect cornerEffect;
    public Path path;


    public CornerPathView(Context context,String colorHex,int radius) {
        super(context);
        this.colorHex = colorHex;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // A radius of 25 gives corners rounded by 2.5.
        cornerEffect = new CornerPathEffect(radius/10.0f);
        strokePaint.setPathEffect(cornerEffect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = getWidth();
        int height = getHeight();
        // At width 600 gutter is 10, so the stroke is 30 wide and the lines sit at x 20 and 580
        // and y 20; widths under 60 give gutter 0.
        int gutter = size/60;

        if(size == 0 || height == 0)
            return;

        strokePaint.setStyle(Paint.Style.STROKE);
        ColorUtils.appendColor(new StringBuilder("#"), colorHex, strokePaint);
        // The path field is reused, so clearing it stops earlier segments being drawn again.
        path.reset();

        strokePaint.setPathEffect(cornerEffect);

        strokePaint.setStrokeWidth(gutter*3);

        // two corner lines from the top centre down both sides
        path.moveTo(size/2.0f, gutter*2);
        path.lineTo(size-gutter*2, gutter*2);
        path.lineTo(size-gutter*2, height);

        path.moveTo(size/2.0f, gutter*2);
        path.lineTo(gutter*2, gutter*2);
        path.lineTo(gutter*2, height);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);


    }
}
