/*
 * Draws an icon on a black background: two fans of straight lines spreading from the top-left and
 * bottom-left corners to evenly spaced points on the right edge, and a filled triangle-and-chevron
 * shape with a dot at each of its six vertices. The constructor resolves one color string, builds
 * both paints from it, and precomputes all integer geometry and the static outline path from width
 * and height. onDraw then rebuilds only the two ray paths on each call and draws everything with
 * that one color.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.lwsipl.coollauncher.customkeyboard.PaintFactory;

import java.util.LinkedList;
import java.util.List;

import app.util.ColorUtil;

public class GridPatternIcon extends BaseView {

    public Paint fillPaint;
    public Paint strokePaint;
    public Path gridPath;
    public Path gridPathBottom;
    public Path linePath;
    public int width;
    public int height;
    public int dotX;
    public int dotRadius;
    public int centerX;
    public int dotOffset;
    public int centerY;
    public int topY;
    public int gridStep;
    public int smallOffset;
    public String[] colors;

    public GridPatternIcon(Context context, int width, int height, int baseVariantIndex, String customColor) {
        super(context);

        System.currentTimeMillis();

        // A custom color is used only when the index is exactly -1 and a color string is given; it
        // becomes a single-entry palette passed through ColorUtil.withAlpha.
        if (baseVariantIndex == -1 && customColor != null) {
            this.colors = new String[]{ColorUtil.withAlpha("#33", customColor)};
        } else {
            List<String[]> colorList = getPossibleColorList();

            // Any index outside the list range falls back to the first variant, including -1 when
            // no custom color is given.
            if (colorList != null && baseVariantIndex >= 0 && baseVariantIndex < colorList.size()) {
                this.colors = colorList.get(baseVariantIndex);
            } else {
                this.colors = colorList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        // All geometry uses integer division. For width 350 and height 700: unit 10, dotX 20,
        // dotRadius 5, centerX 116, dotOffset 43, centerY 350, topY 175, gridStep 100 and
        // smallOffset 87. A width under 35 makes unit and dotRadius zero.
        int unit = width / 35; // Common unit

        this.dotX = unit * 2;
        this.dotRadius = unit / 2;
        this.centerX = width / 3;
        this.dotOffset = width / 8;
        this.centerY = height / 2;
        this.topY = height / 4;
        this.gridStep = height / 7;
        this.smallOffset = height / 8;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setDither(true);
        this.fillPaint.setColor(Color.parseColor(colors[0]));
        this.fillPaint.setStrokeWidth(2);
        this.strokePaint = PaintFactory.create(this.fillPaint, Paint.Style.STROKE, 1);
        // Paint.set copies every attribute of fillPaint, which replaces whatever
        // PaintFactory.create configured. The following lines then give strokePaint its own width
        // and style.
        this.strokePaint.set(this.fillPaint);
        this.strokePaint.setColor(Color.parseColor(colors[0]));
        this.strokePaint.setStrokeWidth(10);
        this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.gridPath = new Path();
        this.gridPathBottom = new Path();
        this.linePath = new Path();
        // The outer triangle runs from (dotX, topY) down to (dotX, height - topY), across to
        // (centerX, centerY) and back. The second subpath is an open chevron inset by smallOffset
        // whose tip sits dotOffset left of centerX. These six vertices are the points onDraw marks
        // with circles.
        linePath.moveTo(dotX, topY);
        linePath.lineTo(dotX, height - topY);
        linePath.lineTo(centerX, centerY);
        linePath.lineTo(dotX, topY);
        linePath.moveTo(dotX, topY + smallOffset);
        linePath.lineTo(centerX - dotOffset, centerY);
        linePath.lineTo(dotX, height - topY - smallOffset);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"#260BD318"});
        colorList.add(new String[] {"#26FFCD02"});
        colorList.add(new String[] {"#26FF0000"});
        colorList.add(new String[] {"#2687CEFA"});
        colorList.add(new String[] {"#2601FDD7"});
        colorList.add(new String[] {"#26FF2D55"});
        colorList.add(new String[] {"#26C86EDF"});
        colorList.add(new String[] {"#26808000"});
        colorList.add(new String[] {"#26F0A30A"});
        colorList.add(new String[] {"#26A04000"});
        colorList.add(new String[] {"#26CCCCCC"});
        colorList.add(new String[] {"#2676608A"});
        colorList.add(new String[] {"#2687794E"});
        colorList.add(new String[] {"#26D80073"});
        colorList.add(new String[] {"#266D8764"});
        colorList.add(new String[] {"#26825A2C"});
        colorList.add(new String[] {"#264d79ff"});
        colorList.add(new String[] {"#26ff6600"});
        colorList.add(new String[] {"#266A00FF"});
        colorList.add(new String[] {"#261BA1E2"});

        return colorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFF000000);
        int i;

        // Upper fan: rays run from the top-left corner to the right edge at y = i * gridStep for i
        // from 0 to 7, and i = 0 runs along the top edge. The shared Path is reset on each pass so
        // rays do not accumulate.
        for (i = 0; i < 8; i++) {
            this.gridPath.reset();
            this.gridPath.moveTo(0, 0);
            this.gridPath.lineTo(width, i * this.gridStep);
            canvas.drawPath(this.gridPath, this.strokePaint);
        }

        i = 8;

        // Lower fan: rays run from the bottom-left corner for i from 8 down to 1. With height 700
        // the i = 8 endpoint is y 800, past the bottom edge.
        while (i > 0) {
            this.gridPathBottom.reset();
            this.gridPathBottom.moveTo(0, height);
            this.gridPathBottom.lineTo(width, i * this.gridStep);
            canvas.drawPath(this.gridPathBottom, this.strokePaint);
            i--;
        }

        canvas.drawCircle(this.dotX, this.topY, this.dotRadius, this.strokePaint);
        canvas.drawCircle(this.dotX, height - this.topY, this.dotRadius, this.strokePaint);
        canvas.drawCircle(this.dotX, this.topY + this.smallOffset, this.dotRadius, this.strokePaint);
        canvas.drawCircle(this.dotX, height - this.topY - this.smallOffset, this.dotRadius, this.strokePaint);
        canvas.drawCircle(this.centerX, this.centerY, this.dotRadius, this.strokePaint);
        canvas.drawCircle(this.centerX - this.dotOffset, this.centerY, this.dotRadius, this.strokePaint);
        // fillPaint keeps the default fill style, so the triangle and chevron are drawn as solid
        // shapes over the dots and rays.
        canvas.drawPath(this.linePath, this.fillPaint);
    }

    @Override
    public boolean isAnimated() {
        // Always true; onDraw here uses no time-dependent value.
        return true;
    }
}
