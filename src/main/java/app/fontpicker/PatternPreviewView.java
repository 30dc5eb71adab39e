/*
 * Draws a decorative frame sized to the view on every onDraw call. It has a solid octagonal
 * outline with a faint fill, a dashed octagon inset inside it, trapezoid tabs centred on the top
 * and bottom edges, and solid strokes over parts of the inner frame. All coordinates are multiples
 * of a unit equal to a twentieth of the view height, and one Path and one Paint are reused, reset
 * between shapes.
 */
package app.fontpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.folder.ColorUtils;

/**
 * Draws a framed border pattern with a dashed inner frame in the given theme colour.
 */
public class PatternPreviewView extends RelativeLayout {

    public Path p;
    public Paint paint;
    public String themeColorHex;
    /**
     * 4 px on, 10 px off, phase 0; applied only to the inner frame.
     */
    public DashPathEffect dashPathEffect;

    //Constructor to set attributes
    public PatternPreviewView(Context context, String themeColorHex) {
        super(context);
        this.themeColorHex = themeColorHex;
        p = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPathEffect = new DashPathEffect(new float[]{4, 10}, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int screenWidth = this.getWidth();
        int screenHeight = this.getHeight();
        // Worked for a 1000 x 400 view: the unit is 20 and the stroke 4. The outer octagon runs
        // (60,60) to (940,60) to (980,100) down to (980,300), so each corner is cut at 45 degrees.
        int height = screenHeight / 20;
        paint.setStrokeWidth(height / 5f);
        p.reset();
        p.moveTo(height * 3, height * 3);
        p.lineTo(screenWidth - height * 3, height * 3);
        p.lineTo(screenWidth - height, height * 5);
        p.lineTo(screenWidth - height, screenHeight - height * 5);
        p.lineTo(screenWidth - height * 3, screenHeight - height * 3);
        p.lineTo(height * 3, screenHeight - height * 3);
        p.lineTo(height, screenHeight - height * 5);
        p.lineTo(height, height * 5);
        p.close();
        ColorUtils.appendColor(new StringBuilder("#"), themeColorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(p, paint);
        // Same colour with "#26" as the prefix instead of "#", filling the shape just outlined.
        ColorUtils.appendColor(new StringBuilder("#26"), themeColorHex, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(p, paint);
        p.reset();
        // One unit further in on every side: for 1000 x 400 its top edge runs (80,80) to (920,80).
        p.moveTo(height * 4, height * 4);
        p.lineTo(screenWidth - height * 4, height * 4);
        p.lineTo(screenWidth - height * 2, height * 6);
        p.lineTo(screenWidth - height * 2, screenHeight - height * 6);
        p.lineTo(screenWidth - height * 4, screenHeight - height * 4);
        p.lineTo(height * 4, screenHeight - height * 4);
        p.lineTo(height * 2, screenHeight - height * 6);
        p.lineTo(height * 2, height * 6);
        p.close();
        ColorUtils.appendColor(new StringBuilder("#"), themeColorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(dashPathEffect);
        canvas.drawPath(p, paint);
        p.reset();
        // The tab's base sits on the outer frame's top edge at 3 units. For 1000 x 400 it goes
        // from (213.3,60) up to (333.3,20), across to (666.7,20), and down to (786.7,60). Views
        // narrower than 0.9 times their height start the tab left of x = 0.
        p.moveTo(screenWidth / 3f - height * 6, height * 3);
        p.lineTo(screenWidth / 3f, height);
        p.lineTo(screenWidth * 2 / 3f, height);
        p.lineTo(screenWidth * 2 / 3f + height * 6, height * 3);
        p.close();
        // reset clears the dash effect along with the stroke width, so the width is set again and
        // the tabs are drawn solid.
        paint.reset();
        paint.setStrokeWidth(height / 5f);
        ColorUtils.appendColor(new StringBuilder("#"), themeColorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(p, paint);
        ColorUtils.appendColor(new StringBuilder("#66"), themeColorHex, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(p, paint);
        p.reset();
        // Mirror of the top tab, based on the frame's bottom edge.
        p.moveTo(screenWidth / 3f - height * 6, screenHeight - height * 3);
        p.lineTo(screenWidth / 3f, screenHeight - height);
        p.lineTo(screenWidth * 2 / 3f, screenHeight - height);
        p.lineTo(screenWidth * 2 / 3f + height * 6, screenHeight - height * 3);
        p.close();
        ColorUtils.appendColor(new StringBuilder("#"), themeColorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(p, paint);
        ColorUtils.appendColor(new StringBuilder("#66"), themeColorHex, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(p, paint);
        p.reset();
        // Solid strokes over the inner frame's two straight sides and the middle 20 units of its
        // top and bottom edges. For 1000 x 400 these span x 300 to 700 at y 80 and y 320.
        p.moveTo(height * 2, height * 6);
        p.lineTo(height * 2, screenHeight - height * 6);
        p.moveTo(screenWidth - height * 2, height * 6);
        p.lineTo(screenWidth - height * 2, screenHeight - height * 6);
        p.moveTo(screenWidth / 2f - height * 10, height * 4);
        p.lineTo(screenWidth / 2f + height * 10, height * 4);
        p.moveTo(screenWidth / 2f - height * 10, screenHeight - height * 4);
        p.lineTo(screenWidth / 2f + height * 10, screenHeight - height * 4);
        ColorUtils.appendColor(new StringBuilder("#"), themeColorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(p, paint);
        paint.setStyle(Paint.Style.FILL);
        ColorUtils.appendColor(new StringBuilder("#"), themeColorHex, paint);
    }
}
