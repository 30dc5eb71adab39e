/*
 * Draws twelve spokes around the view's centre on black, with a short dash sliding along each
 * spoke once per second. Each spoke goes to exactly one of six paths, two per path, and each path
 * has its own paint. The constructor picks one colour, styles every paint alike, lays out the
 * spokes and measures three paths. Then onDraw reads the clock, rebuilds each paint's dash effect
 * from that one phase and strokes the paths. The lengths are measured only once, so any change to
 * a path needs a fresh measurement.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;

import com.lwsipl.coollauncher.customkeyboard.PolarX;
import com.lwsipl.coollauncher.customkeyboard.PolarY;

import java.util.LinkedList;
import java.util.List;

import polarmath.OffsetX;
import polarmath.OffsetY;
import app.util.ColorUtil;

public class DashLineView extends BaseView {

    /**
     * One paint per path, matching linePathN. Each setPhase method installs a different effect
     * before anything is drawn, so a single shared Paint would leave every path with the last
     * effect.
     */
    public final Paint strokePaint1;
    public final Paint strokePaint2;
    public final Paint strokePaint3;
    public final Paint strokePaint4;
    public final Paint strokePaint5;
    public final Paint strokePaint6;
    /**
     * Each path holds two spokes as separate moveTo/lineTo contours; the constructor loop fixes
     * which spoke indices each path gets.
     */
    public final Path linePath1;
    public final Path linePath2;
    public final Path linePath3;
    public final Path linePath4;
    public final Path linePath5;
    public final Path linePath6;
    public String[] colorValues;
    /**
     * Measured in the constructor and never updated. Each serves as the off-interval of a dash
     * pattern and as the length the per-frame phase is scaled by.
     */
    public float firstPathLength;
    public float thirdPathLength;
    public float fourthPathLength;

    public DashLineView(Context context, int width, int height, int paletteIndex, String accentColor) {
        super(context);

        if (paletteIndex == -1 && accentColor != null) {
            // Generate colors based on the provided accent color
            colorValues = new String[]{ColorUtil.concat("#33", accentColor)};
        } else {
            List<String[]> colorPalettes = getPossibleColorList();
            // An index outside 0 to 19 for the twenty palettes below, such as 25, or -1 with a
            // null accent, falls back to palette 0.
            if (colorPalettes != null && paletteIndex >= 0 && paletteIndex < colorPalettes.size()) {
                colorValues = colorPalettes.get(paletteIndex);
            } else {
                // Fall back to the first color palette in the list
                colorValues = colorPalettes.get(0);
            }
        }

        // Sizes scale with width using integer division: width 700 gives r = 20, strokeWidth 40, a
        // centre stroke of (5 * 20) / 2 = 50, and below, radius 350 - 30 = 320.
        int r = width / 35;
        int strokeWidth = 2 * r;
        int centerX = width / 2;
        int centerY = height / 2;

        Paint centerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint6 = new Paint(Paint.ANTI_ALIAS_FLAG);

        linePath1 = new Path();
        linePath2 = new Path();
        linePath3 = new Path();
        linePath4 = new Path();
        linePath5 = new Path();
        linePath6 = new Path();
        int centerStrokeWidth = (5 * r) / 2;
        String color = colorValues[0];

        configurePaint(centerCirclePaint, centerStrokeWidth, color);
        configurePaint(strokePaint1, strokeWidth, color);
        configurePaint(strokePaint2, strokeWidth, color);
        configurePaint(strokePaint3, strokeWidth, color);
        configurePaint(strokePaint4, strokeWidth, color);
        configurePaint(strokePaint5, strokeWidth, color);
        configurePaint(strokePaint6, strokeWidth, color);

        int radius = centerX - (3 * r) / 2;
        int index = 1;
        float angle = 0.0f;
        // twelve spokes, 30 degrees apart, each split among the six paths
        while (index <= 12) {
            // The start point comes from radius and the current angle through OffsetX/OffsetY plus
            // the centre. The stop point uses radius / 3 through PolarX/PolarY; that division is
            // on ints before widening, so 320 gives 106.
            double x = radius;
            double y = angle;
            float startX = (float) (OffsetX.compute(y, x) + centerX);
            float startY = (float) (OffsetY.compute(y, x) + centerY);
            double innerRadius = radius / 3;
            float stopX = (float) PolarX.compute(y, innerRadius, centerX);
            float stopY = (float) PolarY.compute(y, innerRadius, centerY);
            // Indices map to paths as 1,7 to path 1; 2,8 to 2; 9,11 to 3; 4,10 to 4; 3,5 to 5;
            // 6,12 to 6. So index 1 at angle 0 and index 7 at angle 180 share linePath1.
            if (index == 1 || index == 7) {
                linePath1.moveTo(startX, startY);
                linePath1.lineTo(stopX, stopY);
            }
            if (index == 2 || index == 8) {
                linePath2.moveTo(startX, startY);
                linePath2.lineTo(stopX, stopY);
            }
            // Paths 3, 4 and 5 move only the start y, by radius / 4 or radius / 2 (80 or 160 for
            // radius 320). It moves up for indices 9, 11 and 10, and down for 3, 4 and 5.
            if (index == 9 || index == 11) {
                linePath3.moveTo(startX, startY - (radius / 4));
                linePath3.lineTo(stopX, stopY);
            }
            if (index == 4) {
                linePath4.moveTo(startX, startY + (radius / 2));
                linePath4.lineTo(stopX, stopY);
            }
            if (index == 10) {
                linePath4.moveTo(startX, startY - (radius / 2));
                linePath4.lineTo(stopX, stopY);
            }
            if (index == 5 || index == 3) {
                linePath5.moveTo(startX, startY + (radius / 4));
                linePath5.lineTo(stopX, stopY);
            }
            if (index == 6 || index == 12) {
                linePath6.moveTo(startX, startY);
                linePath6.lineTo(stopX, stopY);
            }
            index++;
            angle += 30.0f;
        }
        // PathMeasure reports the length of its current contour, here only the first moveTo/lineTo
        // pair, not both spokes. linePath2, 5 and 6 are not measured; their setPhase methods take
        // firstPathLength or thirdPathLength instead.
        PathMeasure pathMeasure = new PathMeasure(linePath1, false);
        firstPathLength = pathMeasure.getLength();
        PathMeasure pathMeasure2 = new PathMeasure(linePath3, false);
        thirdPathLength = pathMeasure2.getLength();
        PathMeasure pathMeasure3 = new PathMeasure(linePath4, false);
        fourthPathLength = pathMeasure3.getLength();
    }

    private void drawSpokes(Canvas canvas) {
        canvas.drawPath(linePath1, strokePaint1);
        canvas.drawPath(linePath2, strokePaint2);
        canvas.drawPath(linePath3, strokePaint3);
        canvas.drawPath(linePath4, strokePaint4);
        canvas.drawPath(linePath5, strokePaint5);
        canvas.drawPath(linePath6, strokePaint6);
    }

    /**
     * The pattern is one on-interval, then one off-interval. The phase, 0 to 1 as onDraw passes
     * it, scales pathLength into the dash offset, which never drops below phaseOffset. With
     * pathLength 200 and phase 0.25, the offset is 50.
     */
    public static PathEffect createDashEffect(float firstIntervalLength, float intervalLengthSum, float pathLength, float phase, float phaseOffset) {
        float[] intervals = {firstIntervalLength, intervalLengthSum};
        float phaseValue = pathLength * phase;
        float actualPhase = Math.max(phaseValue, phaseOffset);
        return new DashPathEffect(intervals, actualPhase);
    }

    /**
     * Round caps draw each 1-unit dash as a dot about the stroke width across. STROKE style makes
     * drawPath outline the spokes instead of filling them.
     */
    public final void configurePaint(Paint paint, int strokeWidth, String color) {
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * ComposePathEffect runs the inner CornerPathEffect first and dashes its result. The dash is 1
     * unit long with a gap of firstPathLength, so dots repeat every firstPathLength + 1 along the
     * path.
     */
    private void setPhase1(float pp1) {
        PathEffect dashPathEffect1 = createDashEffect(1.0f, firstPathLength, firstPathLength, pp1, 0.0f);
        PathEffect cornerPathEffect1 = new CornerPathEffect(0.0f);
        strokePaint1.setPathEffect(new ComposePathEffect(dashPathEffect1, cornerPathEffect1));
    }

    private void setPhase6(float pp2) {
        PathEffect dashPathEffect2 = createDashEffect(1.0f, firstPathLength, firstPathLength, pp2, 0.0f);
        PathEffect cornerPathEffect2 = new CornerPathEffect(30.0f);
        strokePaint6.setPathEffect(new ComposePathEffect(dashPathEffect2, cornerPathEffect2));
    }

    private void setPhase2(float pp3) {
        PathEffect dashPathEffect3 = createDashEffect(1.0f, firstPathLength, firstPathLength, pp3, 0.0f);
        PathEffect cornerPathEffect3 = new CornerPathEffect(30.0f);
        strokePaint2.setPathEffect(new ComposePathEffect(dashPathEffect3, cornerPathEffect3));
    }

    /**
     * Paths 3 and 5 use thirdPathLength and path 4 uses fourthPathLength. The offset each covers
     * per second, and so its dot's speed, follows that path's own first spoke.
     */
    private void setPhase3(float pp4) {
        PathEffect dashPathEffect4 = createDashEffect(1.0f, thirdPathLength, thirdPathLength, pp4, 0.0f);
        PathEffect cornerPathEffect4 = new CornerPathEffect(30.0f);
        strokePaint3.setPathEffect(new ComposePathEffect(dashPathEffect4, cornerPathEffect4));
    }

    private void setPhase4(float pp5) {
        PathEffect dashPathEffect5 = createDashEffect(1.0f, fourthPathLength, fourthPathLength, pp5, 0.0f);
        PathEffect cornerPathEffect5 = new CornerPathEffect(30.0f);
        strokePaint4.setPathEffect(new ComposePathEffect(dashPathEffect5, cornerPathEffect5));
    }

    private void setPhase5(float pp6) {
        PathEffect dashPathEffect6 = createDashEffect(1.0f, thirdPathLength, thirdPathLength, pp6, 0.0f);
        PathEffect cornerPathEffect6 = new CornerPathEffect(30.0f);
        strokePaint5.setPathEffect(new ComposePathEffect(dashPathEffect6, cornerPathEffect6));
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> possibleColors = new LinkedList<String[]>();
        possibleColors.add(new String[]{"#2601FDD7"});
        possibleColors.add(new String[]{"#26FFCD02"});
        possibleColors.add(new String[]{"#260BD318"});
        possibleColors.add(new String[]{"#2687CEFA"});
        possibleColors.add(new String[]{"#26FF0000"});
        possibleColors.add(new String[]{"#26FF2D55"});
        possibleColors.add(new String[]{"#26C86EDF"});
        possibleColors.add(new String[]{"#26808000"});
        possibleColors.add(new String[]{"#26F0A30A"});
        possibleColors.add(new String[]{"#26A04000"});
        possibleColors.add(new String[]{"#26CCCCCC"});
        possibleColors.add(new String[]{"#2676608A"});
        possibleColors.add(new String[]{"#2687794E"});
        possibleColors.add(new String[]{"#26D80073"});
        possibleColors.add(new String[]{"#266D8764"});
        possibleColors.add(new String[]{"#26825A2C"});
        possibleColors.add(new String[]{"#264d79ff"});
        possibleColors.add(new String[]{"#26ff6600"});
        possibleColors.add(new String[]{"#266A00FF"});
        possibleColors.add(new String[]{"#261BA1E2"});
        return possibleColors;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black fill covers the previous frame before the spokes are stroked.
        canvas.drawColor(Color.BLACK);

        // The phase is the fraction of the current second, 0 to 0.999. At a clock reading ending
        // in 345 ms it is 0.345, so every dash offset is 34.5% of its path length; it wraps to 0
        // each second.
        float phase = (System.currentTimeMillis() % 1000L) / 1000.0f;
        setPhase1(phase);
        setPhase2(phase);
        setPhase3(phase);
        setPhase4(phase);
        setPhase5(phase);
        setPhase6(phase);

        drawSpokes(canvas);

    }

}
