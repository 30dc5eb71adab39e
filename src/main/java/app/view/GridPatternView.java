/*
 * Fills the view with light grey and strokes sixteen cells in rows of four, each an outer and an
 * inner rounded square, all sized from the view's width. Cell size, gap and inset are recomputed
 * on every draw and kept in fields, and the one path object is reset before each square.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.folder.ColorUtils;

public class GridPatternView extends RelativeLayout {
    public String colorHex;
    public Paint strokePaint;
    public CornerPathEffect cornerEffect;
    public int cellSize;
    public int currentX,currentY, bottom,right, inset, space;
    public Path path;
    public Paint gridPaint;


    public GridPatternView(Context context,String colorHex) {
        super(context);
        this.colorHex = colorHex;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // A fixed corner radius of 20 pixels, whatever the view's size.
        cornerEffect = new CornerPathEffect(20f);
    }

    // Draws a 4x4 grid of squares, each with an inner outline
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = getWidth();
        int height = getHeight();
        int gutter = size/60;
        cellSize = size/6;

        if(size == 0 || height == 0)
            return;

        canvas.drawColor(Color.parseColor("#E8E8E8"));

        // Integer division: width 600 gives a stroke of 3, and widths under 180 give 0.
        strokePaint.setStrokeWidth(gutter/3);
        strokePaint.setDither(true);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        ColorUtils.appendColor(new StringBuilder("#"), colorHex, strokePaint);
        strokePaint.setPathEffect(cornerEffect);

        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setPathEffect(cornerEffect);

        path.reset();

        // Starting at gutter minus one cell means the first step lands at gutter plus gap; at
        // width 600 (cell 100, gap 40) the columns span x 50-150, 190-290, 330-430 and 470-570.
        currentX = -cellSize + gutter;
        space = gutter*4;
        currentY = 0;
        inset = gutter*1;
        for (int j = 0; j < 4; j++) {
            // Rows start one cell plus gap down, so at width 600 they span y 140-240 up to
            // 560-660, whatever the height.
            currentY += cellSize+space;
            bottom = currentY + cellSize;
            currentX = -cellSize + gutter;
            for (int i = 0; i < 4; i++) {
                currentX += cellSize+space;
                right = currentX + cellSize;

                path.reset();
                // outer square
                path.moveTo(currentX,currentY);
                path.lineTo(right,currentY);
                path.lineTo(right,bottom);
                path.lineTo(currentX,bottom);
                path.close();
                canvas.drawPath(path,strokePaint);

                // inner square
                path.reset();
                path.moveTo(currentX+inset, currentY+inset);
                path.lineTo(right-inset, currentY+inset);
                path.lineTo(right-inset, bottom-inset);
                path.lineTo(currentX+inset, bottom-inset);
                path.close();
                canvas.drawPath(path,strokePaint);

            }
        }


    }
}
