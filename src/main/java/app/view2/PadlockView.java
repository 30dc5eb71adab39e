/*
 * Draws a decorative framed panel on a Canvas, and its look depends on the preferences' dark-mode
 * flag. The constructor fixes the size, both color keys and whether a bottom bar is shown.
 * onLabelChanged swaps the color key and invalidates, which runs onDraw again. In dark mode onDraw
 * rebuilds one shared Path many times to fill and stroke a notched frame, ticks, tabs, brackets
 * and side bars, and it records hingeX and lineY. Otherwise it strokes an optional bottom line and
 * a small chevron.
 */
package app.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import app.callback.LauncherPreferences;
import app.folder.ColorUtils;
import app.font.FontListener;
import app.pattern.ArcPathUtil;
import app.pattern.BarStrokes;

public class PadlockView extends LinearLayout implements FontListener{

    public final int width;
    /**
     * Set from the constructor's lineWidth argument; onDraw uses it as the vertical extent, and
     * the bracket section also takes right-hand x positions from it.
     */
    public final int height;
    public final String tintKey;
    public final boolean showBar;
    public final LauncherPreferences state;
    /**
     * Only the dark-mode branch reads this key; the light branch colors everything from tintKey.
     */
    public String colorKey;
    public final Path path,arcPath;
    public final Paint paint,shadowPaint;
    public int unit;
    /**
     * Both are written only in the dark-mode branch, so they stay 0 until the first dark draw and
     * keep their last dark values after a switch to light mode.
     */
    public float hingeX,lineY;


    public PadlockView(Context context, int width, int lineWidth, String color, String tintKey, boolean isBar, LauncherPreferences stat) {
        super(context);
        this.width = width;
        this.state = stat;
        this.height = lineWidth;
        this.colorKey = color;
        this.showBar = isBar;
        this.tintKey = tintKey;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPath = new Path();
    }

    @Override
    public void onLabelChanged(String to) {
        this.colorKey = to;
        // colorKey is read afresh on each draw, so invalidating is enough to repaint in the new
        // color.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(state.isDarkMode()){
            // Integer division: width 600 gives unit 10, while any width under 60 gives 0 and
            // collapses every unit-based offset onto the edges.
            unit = width/60;
            // outer frame with notched edges
            path.reset();
            // With unit 10 the outline starts at (2.5, 30), cuts the top-left corner to (20,
            // 12.5), then steps in and out at fixed percentages of width and height to form the
            // notches.
            path.moveTo(unit/4f,3*unit);
            path.lineTo(2*unit,unit+unit/4f);
            path.lineTo(15*width/100f,unit+unit/4f);
            path.lineTo(15*width/100f+unit,unit+unit/2f);
            path.lineTo(25*width/100f,unit+unit/2f);
            path.lineTo(25*width/100f+unit,unit+unit/4f);
            path.lineTo(40*width/100f,unit+unit/4f);
            path.lineTo(40*width/100f+unit,2*unit);
            path.lineTo(70*width/100f,2*unit);
            path.lineTo(70*width/100f+unit,unit+unit/4f);
            path.lineTo(width-2*unit,unit+unit/4f);
            path.lineTo(width-unit/4f,2*unit+unit);
            path.lineTo(width-unit/4f,25*height/100f+unit);
            path.lineTo(width-2*unit/3f,25*height/100f+unit/2f+unit);
            path.lineTo(width-2*unit/3f,70*height/100f-unit);
            path.lineTo(width-unit/4f,70*height/100f+unit/2f-unit);
            path.lineTo(width-unit/4f,height-2*unit-unit);
            path.lineTo(width-2*unit,height-unit/4f-unit);
            path.lineTo(70*width/100f,height-unit/4f-unit);
            path.lineTo(70*width/100f-unit,height-unit-unit);
            path.lineTo(35*width/100f+unit,height-unit-unit);
            path.lineTo(35*width/100f,height-unit/4f-unit);
            path.lineTo(2*unit,height-unit/4f-unit);
            path.lineTo(unit/4f,height-2*unit-unit);
            path.lineTo(unit/4f,70*height/100f+unit/2f-unit);
            path.lineTo(2*unit/3f,70*height/100f-unit);
            path.lineTo(2*unit/3f,25*height/100f+unit/2f+unit);
            path.lineTo(unit/4f,25*height/100f+unit);
            path.lineTo(unit/4f,2*unit+unit);
            path.close();

            paint.setStyle(Paint.Style.FILL);
            // Three passes over the same outline: an opaque black base, then a "#4D"-prefixed
            // variant of colorKey on top, then a thin stroke in the "#"-prefixed color.
            paint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path,paint);
            ColorUtils.appendColor(new StringBuilder("#4D"),colorKey,paint);
            canvas.drawPath(path,paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit/6f);
            ColorUtils.appendColor(new StringBuilder("#"),colorKey,paint);
            canvas.drawPath(path,paint);

            // Four short diagonals, one inside each cut corner, drawn with the stroke paint still
            // set from the frame pass.
            path.reset();
            path.moveTo(unit/3f,unit+3*unit/2f);
            path.lineTo(3*unit/2f,unit+unit/4f);
            path.moveTo(unit/3f,height-unit-3*unit/2f);
            path.lineTo(3*unit/2f,height-unit-unit/4f);
            path.moveTo(width-unit/3f,unit+3*unit/2f);
            path.lineTo(width-3*unit/2f,unit+unit/4f);
            path.moveTo(width-unit/3f,height-unit-3*unit/2f);
            path.lineTo(width-3*unit/2f,height-unit-unit/4f);
            canvas.drawPath(path,paint);


            path.reset();
            // Top tab: a trapezoid from 41% to 70.5% of width whose lower edge is inset by half a
            // unit at each end; it sits on the notch of the frame's top edge.
            path.moveTo(41*width/100f,unit+unit/4f);
            path.lineTo(70.5f*width/100f,unit+unit/4f);
            path.lineTo(70.5f*width/100f-unit/2f,unit+2*unit/3f);
            path.lineTo(41*width/100f+unit/2f,unit+2*unit/3f);
            path.lineTo(41*width/100f,unit+unit/4f);
            path.close();
            paint.setStyle(Paint.Style.FILL);
            ColorUtils.appendColor(new StringBuilder("#"),colorKey,paint);
            canvas.drawPath(path,paint);

            path.reset();
            path.moveTo(36*width/100f,height-unit-unit/4f);
            path.lineTo(69*width/100f,height-unit-unit/4f);
            path.lineTo(69*width/100f-unit/2f,height-unit-2*unit/3f);
            path.lineTo(36*width/100f+unit/2f,height-unit-2*unit/3f);
            path.close();
            canvas.drawPath(path,paint);


            // A second, coarser step: width 600 gives margin 7, so the brackets start at x 21.
            int margin = width/80;
            // corner brackets
            path.reset();
            path.moveTo(margin*3,margin*6);
            path.lineTo(margin*3,margin*4);
            path.lineTo(margin*5,margin*4);
            path.moveTo(margin*3,height-margin*6);
            path.lineTo(margin*3,height-margin*4);
            path.lineTo(margin*5,height-margin*4);

            // The right-hand brackets take their x positions from height rather than width.
            path.moveTo(height-margin*5,height-margin*6);
            path.lineTo(height-margin*5,height-margin*4);
            path.lineTo(height-margin*7,height-margin*4);
            path.moveTo(height-margin*5,margin*6);
            path.lineTo(height-margin*5,margin*4);
            path.lineTo(height-margin*7,margin*4);

            // reset() also clears the anti-alias flag and the earlier stroke width, so
            // anti-aliasing is set again before the color is applied.
            paint.reset();
            paint.setAntiAlias(true);
            ColorUtils.appendColor(new StringBuilder("#"),colorKey,paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((margin*3)/4f);
            canvas.drawPath(path,paint);

            // A hairline rectangle joins the bracket corners, drawn at a third of the bracket
            // stroke.
            paint.setStrokeWidth(margin/4f);
            path.reset();
            path.moveTo(3*margin,4*margin);
            path.lineTo(height-5*margin,4*margin);
            path.lineTo(height-5*margin,height-4*margin);
            path.lineTo(3*margin,height-4*margin);
            path.close();
            canvas.drawPath(path,paint);

            paint.setStrokeWidth(margin/2f);
            paint.setStyle(Paint.Style.STROKE);
            path.reset();

            // left side bar
            BarStrokes.moveToScaled(35 * height, 100f, margin, path, 3 * margin);
            // With margin 7 this is 7/6 + 14 + 3.5 ≈ 18.67, the inner x edge of the left bar.
            float barRight = margin / 6f + 2 * margin + margin / 2f;
            ArcPathUtil.lineToScaled(35 * height, 100f, 2 * margin, path, barRight);
            path.lineTo(barRight,65 * height/100f-2*margin);
            path.lineTo(3 * margin,65 * height/100f-margin);
            path.close();
            canvas.drawPath(path,paint);

            // The mirror of barRight from the right side: height 600 with margin 7 gives 600 −
            // 1.17 − 31.5 ≈ 567.33.
            float arcLeft = height-margin/6f-4*margin-margin/2f;
            // Stored so other code can read the right bar's inner edge after a draw.
            hingeX = arcLeft;

            // right side bar
            path.reset();
            BarStrokes.moveToScaled(35 * height, 100f, margin, path, height-5 * margin);
            ArcPathUtil.lineToScaled(35 * height, 100f, 2 * margin, path, arcLeft);
            path.lineTo(arcLeft,65 * height/100f-2*margin);
            path.lineTo(height-5*margin,65 * height/100f-margin);
            path.close();
            canvas.drawPath(path,paint);

            path.reset();
            path.moveTo(6*margin,4*margin);
            path.lineTo(7*margin,4*margin-margin/2f);
            path.lineTo(height-9*margin,4*margin-margin/2f);
            path.lineTo(height-8*margin,4*margin);
            path.close();
            canvas.drawPath(path,paint);
            // Bottom edge of the lower rail, 3.5 margins above height; it is kept in the field as
            // well as used as the rail's y position.
            lineY = height-4*margin + margin/2f;
            path.reset();
            path.moveTo(6*margin,height-4*margin);
            path.lineTo(7*margin,lineY);
            path.lineTo(height-9*margin,lineY);
            path.lineTo(height-8*margin,height-4*margin);
            path.close();
            canvas.drawPath(path,paint);

        }else{
            // Light mode uses tintKey and none of the dark frame geometry.
            unit = width/60;

            paint.setStrokeWidth(unit/6f);
            paint.setStyle(Paint.Style.STROKE);
            ColorUtils.appendColor(new StringBuilder("#"),tintKey,paint);

            // The chevron is drawn with this shadow paint: a stroke 0.45 unit wide, nearly three
            // times the main stroke, with a "#80"-prefixed color.
            shadowPaint.setStrokeWidth(unit*45/100f);
            shadowPaint.setStyle(Paint.Style.STROKE);
            ColorUtils.appendColor(new StringBuilder("#80"),tintKey,shadowPaint);

            // Both paths are rebuilt on every draw. When showBar is false, no bar is drawn.
            path.reset();
            // Both paths are cleared before anything is added, so with showBar false path stays
            // empty and drawing it below paints nothing.
            arcPath.reset();
            if(showBar) {
                // A horizontal segment at y = height, inset one unit from each side.
                path.moveTo(unit, height);
                path.lineTo(width - unit, height);
                path.close();
            }

            // Chevron points at 93%, 95% and 93% of width, at 38%, 50% and 62% of height: a small
            // right-pointing mark near the right edge.
            arcPath.moveTo(93*width/100f,38*height/100f);
            arcPath.lineTo(95*width/100f,50*height/100f);
            arcPath.lineTo(93*width/100f,62*height/100f);

            canvas.drawPath(path,paint);
            canvas.drawPath(arcPath,shadowPaint);
        }
    }

    /**
     * Font changes leave the drawing as it is; only onLabelChanged changes what is painted.
     */
    @Override
    public void onFontChanged(String folderLabelColorKey, int gravity, Typeface fontFace) {

    }

    @Override
    public void onReset() {

    }
}
