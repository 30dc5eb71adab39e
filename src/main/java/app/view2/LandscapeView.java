/*
 * Paints a landscape frame: a full-size background, then an outline of flags, notches and a left
 * pole in stroked lines, then filled accents along the bottom and the pole. Sizes come from unit
 * (width/40) and percentages of the height, mostly in integer arithmetic, so odd values are
 * truncated. The background is drawn twice, first in black and then after ColorUtils.appendColor
 * with the "#30" prefix. The paint then goes through appendColor again with "#" before the trim is
 * drawn. onLabelChanged stores the label and invalidates so the next onDraw uses it.
 */
package app.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.folder.ColorUtils;
import app.font.FontListener;
import app.graphics.LinePathDown;
import app.pattern.LineCurveHelper;

public class LandscapeView extends RelativeLayout implements FontListener
{
    /**
     * Size, path and paint are fixed at construction. The path and paint are reused for every
     * shape in each onDraw.
     */
    public final int width;
    public final int height;
    public final Path path;
    public final Paint paint;
    public int unit;
    public String label;

    public LandscapeView(Context context, int width, int height, String label)
    {
        super(context);
        this.width = width;
        this.height = height;
        this.label = label;
        // Integer division: width 400 gives unit 10, and anything under 40 gives 0.
        unit = width / 40;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onLabelChanged(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawRect(0,0,width,height,paint);
        ColorUtils.appendColor(new StringBuilder("#30"), label, paint);
        canvas.drawRect(0,0,width,height,paint);
        ColorUtils.appendColor(new StringBuilder("#"), label, paint);

        paint.setStyle(Paint.Style.STROKE);
        // Integer division: unit 10 gives a width of 1, and a unit under 6 gives 0, which Android
        // draws as a one-pixel hairline.
        paint.setStrokeWidth(unit / 6);
        //top left flag
        path.reset();
        // Top-left flag: a diagonal from (2u, 4u) up to (5u, u/2), across the top to 15u, then
        // down to (16u, 1.5u). With unit 10 that is (20,40) to (50,5) to (150,5) to (160,15).
        path.moveTo(unit * 2, unit * 4);
        path.lineTo(unit * 5, unit / 2);
        path.lineTo(unit * 15, unit / 2);
        path.lineTo(unit * 16, unit * 1.5f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 12, unit/2);
        path.lineTo(unit * 11, unit*1.5f);
        path.lineTo(unit * 4, unit*1.5f);
        canvas.drawPath(path, paint);
        // For any positive unit, i takes 16u, 18u, 20u and 22u, drawing four slanted
        // parallelograms. The extra u/4 in the bound makes sure 22u is included.
        for(int i = unit * 16; i <= unit * 22 + unit/4; i += unit * 2)
        {
            path.reset();
            path.moveTo(i, unit/2);
            path.lineTo(i + unit, unit / 2);
            path.lineTo(i + unit * 2, unit * 1.5f);
            path.lineTo(i + unit, unit * 1.5f);
            path.close();
            canvas.drawPath(path, paint);
        }
        path.reset();
        // The top-right run: a dip between 24u and 29u, then the top edge out to width minus u,
        // then back along the lower line to 33u.
        path.moveTo(unit * 24, unit/2);
        path.lineTo(unit * 25, unit * 1.5f);
        path.lineTo(unit * 28, unit * 1.5f);
        path.lineTo(unit * 29, unit/2);
        path.lineTo(width - unit, unit/2);
        path.lineTo(width - unit * 2, unit * 1.5f);
        path.lineTo(unit * 34, unit * 1.5f);
        path.lineTo(unit * 33, unit/2);
        canvas.drawPath(path, paint);
        //right flag
        path.reset();
        // Down the right side to 60% of the height. The bottom edge then runs leftward at height
        // minus u/2, with LinePathDown segments placed at the x positions listed.
        path.moveTo(width - unit / 2, unit * 9.5f);
        path.lineTo(width - unit * 1.5f, unit * 7.5f);
        path.lineTo(width - unit * 1.5f, unit * 1.5f + unit / 4);
        path.lineTo(width - unit / 2, unit / 4 + unit / 2);
        path.lineTo(width - unit / 2, height * 60 / 100);
        path.lineTo(width - unit, height * 60 / 100 + unit);
        LinePathDown.plotDescending(unit,1.5f, height,path, width - unit);
        LinePathDown.plotDescending(unit,1.5f, height,path, unit * 35);
        path.lineTo(unit * 34, height - unit / 2);
        path.lineTo(unit * 29, height - unit / 2);
        LinePathDown.plotDescending(unit,1.5f, height,path, unit * 28);
        LinePathDown.plotDescending(unit,1.5f, height,path, unit * 24);
        path.lineTo(unit * 23, height - unit / 2);
        canvas.drawPath(path, paint);
        //base key
        path.reset();
        // The bottom edge continues left to 2u and rises to (2u, 4u), meeting the start of the
        // top-left flag.
        LineCurveHelper.moveToOffset(unit,1.5f, height,path, unit * 23);
        path.lineTo(unit * 22, height - unit / 2);
        path.lineTo(unit * 16, height - unit / 2);
        LinePathDown.plotDescending(unit,1.5f, height,path, unit * 15);
        LinePathDown.plotDescending(unit,1.5f, height,path, unit * 8);
        path.lineTo(unit * 7, height - unit / 2);
        path.lineTo(unit * 2, height - unit / 2);
        path.lineTo(unit * 2, unit * 4);
        canvas.drawPath(path, paint);
        //left pole key
        path.reset();
        path.moveTo(unit * 2, height - unit / 2);
        path.lineTo(unit, height - unit / 2);
        path.lineTo(unit, height * 75 / 100);
        path.lineTo(unit * 2, height * 75 / 100 - unit);
        canvas.drawPath(path, paint);
        //bottom corner triangles
        path.reset();
        // Two right triangles with 2-unit legs, one inset at each bottom corner.
        path.moveTo(width - unit * 2, height - unit * 2);
        path.lineTo(width - unit * 2, height - unit * 4);
        path.lineTo(width - unit * 4, height - unit * 2);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 3, height - unit * 2);
        path.lineTo(unit * 3, height - unit * 4);
        path.lineTo(unit * 5, height - unit * 2);
        path.close();
        canvas.drawPath(path, paint);

        // Everything after this point is filled rather than stroked.
        paint.setStyle(Paint.Style.FILL);

        // a takes 35u, 36u, 37u and 38u: four small slanted blocks on the bottom edge.
        for(int a = unit * 35; a <= unit * 38; a += unit)
        {
            path.reset();
            path.moveTo(a, height - unit/2);
            path.lineTo(a + unit * 0.3f, height - unit);
            path.lineTo(a + unit * 0.8f, height - unit);
            path.lineTo(a + unit * 0.5f, height - unit / 2);
            path.close();
            canvas.drawPath(path, paint);
        }

        // The step is u plus u/4. With unit 10 it is 12, so a runs 220, 208, 196, 184, 172 and
        // five slanted blocks are drawn.
        for(int a = unit * 22; a >= unit * 17; a -= unit + unit/4)
        {
            path.reset();
            path.moveTo(a, height - unit * 2);
            path.lineTo(a - unit * 0.6f, height - unit);
            path.lineTo(a - unit * 1.1f, height - unit);
            path.lineTo(a - unit * 0.5f, height - unit * 2);
            path.close();
            canvas.drawPath(path, paint);
        }

        path.reset();
        // A trapezoid filling the bottom notch between 8u and 15u.
        path.moveTo(unit * 15, height - unit / 2);
        path.lineTo(unit * 8, height - unit / 2);
        path.lineTo(unit * 8.5f, height - unit);
        path.lineTo(unit * 14.5f, height - unit);
        path.close();
        canvas.drawPath(path, paint);

        //left pole
        path.reset();
        // Lower section of the left pole, from half the height to 73% of it.
        path.moveTo(unit, height * 73 / 100);
        path.lineTo(unit, height / 2);
        path.lineTo(unit + unit / 2, height / 2 + unit);
        path.lineTo(unit + unit / 2, height * 73 / 100 - unit);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit / 2);
        // Hatch strokes, each u/2 thick, running from (2u, i) to (u, i-u). With height 300 and
        // unit 10, i runs from 110 to 160 in steps of 10, giving six lines.
        for (int i = unit / 2 + height * 35 / 100; i <= height / 2 + unit; i += unit)
        {
            canvas.drawLine(unit*2, i, unit, i-unit, paint);
        }

        path.reset();
        // Upper section of the left pole, from 4u down to a unit above the hatching start at 35%
        // of the height.
        path.moveTo(unit, height * 35 / 100 - unit);
        path.lineTo(unit, unit * 4);
        path.lineTo(unit + unit / 2, unit * 5);
        path.lineTo(unit + unit / 2, height * 35 / 100 - unit * 2);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onFontChanged(String fontName, int fontStyle, Typeface typeface) {    }

    @Override
    public void onReset() {

    }
}
