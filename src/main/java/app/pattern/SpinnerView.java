/*
 * Draws a full-screen decorative scene on a black background in one theme color: a honeycomb of
 * hexagon outlines, a black top band, border lines with rows of ticks near the top and bottom, a
 * large emblem with dots and thin bands, and several small ornaments made of rings and arcs. The
 * constructor picks the color string and builds the paint, path and two blur filters once. onDraw
 * redraws everything each frame: first the grid and bands, then the emblem, then drawRingSegments,
 * drawTickRing, drawGauge, drawIndicator and drawDottedRings in that order. All sizes are
 * fractions of viewWidth; height is used for grid rows, the lower border and the indicator. The
 * helpers share one Paint, one Path and a set of geometry fields, so each leaves state that the
 * next one reads.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ColorUtil;
import app.geometry.PolarYMath;
import app.math.PolarMath;
import app.shape.ExpressLinePathUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * Fields such as centerX, centerY, ringRadius, innerRadius, middleRadius, smallRadius and
 * tickWidth are scratch geometry. Each drawing method overwrites them with its own fractions of
 * viewWidth, so their meaning changes within one frame. A method that reads a field it did not set
 * depends on the order of calls in onDraw.
 */
public class SpinnerView extends BaseView {

    /**
     * One paint is shared by every drawing step. Style, stroke width, color and mask filter carry
     * over from one step to the next unless a step sets or resets them.
     */
    public final Paint paint;
    /**
     * Built once from the constructor's innerRadius (33.7% of viewWidth), so its blur radius stays
     * at half that value after the draw methods overwrite innerRadius; for viewWidth 900 the
     * radius is about 151.65.
     */
    public final BlurMaskFilter innerBlur;
    public float innerRadius;
    public float lineEndX;

    /**
     * The only dimension taken from the height argument; it bounds the grid rows and places the
     * middle blur line, the lower tick row and the indicator.
     */
    public final int height;

    public float unitSize;
    public float arcRadius;
    public float dotRadius;
    public float dotRingRadius;

    public final BlurMaskFilter outerBlur;
    /**
     * Set to π/3 radians each frame, the 60 degree step between hexagon corners passed to
     * WaveXMath and WaveYMath together with a corner index from 1 to 5.
     */
    public Double angleStep;

    /**
     * Integer base for stroke widths, viewWidth / 45 with integer division: 900 gives 20, and any
     * width below 45 gives 0, which makes every stroke derived from it 0 as well.
     */
    public int strokeUnit;
    public float pointX;
    public float waveSpacing;
    public float waveLength;
    public float centerY;
    public float centerX;
    public float pointY;
    public float tickWidth;
    public float outerRadius;
    public float middleRadius;
    public float smallRadius;
    public float lineEndY;
    /**
     * Reused for every shape. Each shape resets it first, except the hexagon grid, which collects
     * all its cells before a single drawPath.
     */
    public final Path path;
    public float headerHeight;
    public float waveEndX;
    /**
     * Pixel spacing between ticks in both tick rows, recomputed each frame.
     */
    public int tickStep;
    public int viewWidth;
    public float waveOffset;
    public float ringRadius;
    public float centerDotRadius;
    /**
     * Only element 0 is read; it colors the grid, the emblem and every ornament.
     */
    public final String[] colors;

    /**
     * viewWidth comes from the radius argument, and every size below is a fraction of it.
     */
    public SpinnerView(Context context, int radius, int height, int theme, String color, boolean tick) {
        super(context);
        System.currentTimeMillis();
        // If theme is -1 and color is non-null, the array has one entry built by
        // ColorUtil.withAlpha, with prefix "#4D" when tick is true and "#1A" otherwise. Any other
        // theme indexes getPossibleColorList and falls back to entry 0 when out of range: theme 5
        // takes the sixth entry, while theme 30, or -1 with a null color, takes the first.
        if (theme == -1 && color != null) {
            if (tick) {
                this.colors = new String[]{ColorUtil.withAlpha("#4D", color)};
            } else {
                this.colors = new String[]{ColorUtil.withAlpha("#1A", color)};
            }
        } else {
            List<String[]> list = getPossibleColorList();
            if (list != null && theme >= 0 && theme < list.size()) {
                this.colors = list.get(theme);
            } else {
                this.colors = list.get(0);
            }
        }

        this.viewWidth = radius;
        strokeUnit = radius / 45;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        viewWidth = radius;
        this.height = height;
        // 33.7% of the width (303.3 for 900); its only use is sizing innerBlur below before the
        // draw methods replace it.
        innerRadius = viewWidth * 337 / 1000.0F;
        paint.setStrokeWidth((float) 3);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // Blur radius is 6% of height: a height of 1600 gives 96.
        outerBlur = new BlurMaskFilter((float) (height * 6) / 100, BlurMaskFilter.Blur.NORMAL);
        innerBlur = new BlurMaskFilter((float) innerRadius / 2, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Draws an ornament centered at 24% across and 86% down, both as fractions of viewWidth: four
     * ring segments between radii of 10% and 8%, a three-quarter ring between 7% and 6%, five
     * small squares and a blurred disc. Each ring shape is drawn filled and then outlined with the
     * same paint. It ends by resetting the paint so the blur mask does not reach later shapes,
     * leaving FILL style, colors[0] and width strokeUnit / 8.
     */
    public void drawRingSegments(Canvas canvas) {
        ringRadius = (float) (viewWidth * 10) / 100;
        innerRadius = (float) (viewWidth * 8) / 100;
        middleRadius = (float) (viewWidth * 7) / 100;
        smallRadius = (float) (viewWidth * 6) / 100;
        tickWidth = (float) (viewWidth * 2) / 100;
        centerX = (float) (viewWidth * 24) / 100;
        centerY = (float) (viewWidth * 86) / 100;

        paint.setStyle(Paint.Style.FILL);
        // Segments start at 4, 94, 184 and 274 degrees. Each runs 85 degrees clockwise along the
        // outer circle and returns 84 degrees along the inner one, so the inner edge stops at i +
        // 1; for i = 4 the outer edge spans 4 to 89 degrees and the inner edge 89 back to 5, and
        // close() joins the ends.
        for (int i = 4; i < 360; i += 90) {
            path.reset();
            path.arcTo(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius, i, 85, false);
            path.arcTo(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius, i + 85, -84, false);
            path.close();
            canvas.drawPath(path, paint);
        }
        path.reset();

        // The outer arc runs from 270 through 540 degrees, that is, to 180. The inner arc runs
        // back from 180 to 270, so the band covers three quarters of the circle and leaves the 180
        // to 270 quadrant open.
        path.arcTo(centerX - middleRadius, centerY - middleRadius, centerX + middleRadius, centerY + middleRadius, 270f, 270f, false);
        path.arcTo(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius, centerY + smallRadius, 180f, -270f, false);
        path.close();
        canvas.drawPath(path, paint);

        // The second pass draws the same shapes with STROKE, adding an outline of width strokeUnit
        // / 8, as onDraw sets before this call, over the filled shapes.
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 4; i < 360; i += 90) {
            path.reset();
            path.arcTo(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius, i, 85, false);
            path.arcTo(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius, i + 85, -84, false);
            path.close();
            canvas.drawPath(path, paint);
        }
        path.reset();


        path.arcTo(centerX - middleRadius, centerY - middleRadius, centerX + middleRadius, centerY + middleRadius, 270f, 270f, false);
        path.arcTo(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius, centerY + smallRadius, 180f, -270f, false);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        // Angles 45, 135, 225 and 315 place four squares on the diagonals at distance tickWidth
        // (2% of the width) from the center. Each square has side 2 * tickWidth / 3, so for
        // viewWidth 900 the distance is 18 and the side 12; the bound 405 equals 45 + 4 * 90.
        for (int i = 45; i < 405; i += 90) {
            pointX = (float) PolarMath.polarX(Math.PI * i / 180, tickWidth, centerX);
            pointY = (float) PolarYMath.polarY(Math.PI * i / 180, tickWidth, centerY);
            canvas.drawRect(pointX - tickWidth / 3, pointY - tickWidth / 3, pointX + tickWidth / 3, pointY + tickWidth / 3, paint);
        }
        // A fifth square sits on the center itself.
        canvas.drawRect(centerX - tickWidth / 3, centerY - tickWidth / 3, centerX + tickWidth / 3, centerY + tickWidth / 3, paint);
        // The blur-masked disc of radius smallRadius sits 10% of viewWidth below the center,
        // outside the rings.
        paint.setMaskFilter(innerBlur);
        canvas.drawCircle(centerX, centerY + viewWidth * 10 / 100.0F, smallRadius, paint);
        // reset clears the mask filter along with everything else, so antialiasing, color, width
        // and style must be restored before the next method draws.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(strokeUnit / 8f);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws two concentric arcs centered at 22% and 18% of viewWidth, each starting at 10 degrees
     * and sweeping 150. One has radius 101% and the full strokeUnit width; the other has radius
     * 92% and a quarter of that width. Radial ticks run outward from the inner arc. The STROKE
     * style set here stays on the paint, and drawGauge relies on it for its outlines.
     */
    public void drawTickRing(Canvas canvas) {
        centerX = (float) (viewWidth * 22) / 100;
        centerY = (float) (viewWidth * 18) / 100;
        outerRadius = (float) (viewWidth * 101) / 100;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit);

        canvas.drawArc(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius, 10, 150, false, paint);
        outerRadius = (float) (viewWidth * 92) / 100;
        paint.setStrokeWidth(strokeUnit / 4f);
        canvas.drawArc(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius, 10, 150, false, paint);

        // Fourteen ticks, at 10 through 140 degrees in steps of 10. Each runs from radius
        // outerRadius (92%) to that plus 6% of viewWidth, so for viewWidth 900 from 828 to 882;
        // the added term uses integer division before the float sum.
        for (int i = 10; i < 150; i += 10) {

            path.reset();
            pointX = (float) PolarMath.polarX(Math.PI * i / 180, outerRadius, centerX);
            pointY = (float) PolarYMath.polarY(Math.PI * i / 180, outerRadius, centerY);
            lineEndX = (float) PolarMath.polarX(Math.PI * i / 180, outerRadius + (viewWidth * 6) / 100, centerX);
            lineEndY = (float) PolarYMath.polarY(Math.PI * i / 180, outerRadius + (viewWidth * 6) / 100, centerY);
            path.moveTo(pointX, pointY);
            path.lineTo(lineEndX, lineEndY);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Draws two rings of short radial strokes centered at 24% and 96% of viewWidth, one between
     * radii 12% and 9% and one between 18% and 14%, with strokes strokeUnit / 6 wide. It leaves
     * innerRadius at 9%, the value onDraw sets again for the emblem.
     */
    public void drawDottedRings(Canvas canvas) {
        ringRadius = (float) (viewWidth * 12) / 100;
        innerRadius = (float) (viewWidth * 9) / 100;
        middleRadius = (float) (viewWidth * 18) / 100;
        smallRadius = (float) (viewWidth * 14) / 100;
        centerX = (float) (viewWidth * 24) / 100;
        centerY = (float) (viewWidth * 96) / 100;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 6.0f);
        // 120 angles, every 3 degrees from 0 to 357, each giving one stroke in each ring. The path
        // is reset between the two so each drawPath draws a single segment.
        for (int i = 0; i < 360; i += 3) {
            path.reset();
            pointX = (float) PolarMath.polarX(Math.PI * i / 180, ringRadius, centerX);
            pointY = (float) PolarYMath.polarY(Math.PI * i / 180, ringRadius, centerY);
            lineEndX = (float) PolarMath.polarX(Math.PI * i / 180, innerRadius, centerX);
            lineEndY = (float) PolarYMath.polarY(Math.PI * i / 180, innerRadius, centerY);
            path.moveTo(pointX, pointY);
            path.lineTo(lineEndX, lineEndY);
            canvas.drawPath(path, paint);
            path.reset();

            pointX = (float) PolarMath.polarX(Math.PI * i / 180, middleRadius, centerX);
            pointY = (float) PolarYMath.polarY(Math.PI * i / 180, middleRadius, centerY);
            lineEndX = (float) PolarMath.polarX(Math.PI * i / 180, smallRadius, centerX);
            lineEndY = (float) PolarYMath.polarY(Math.PI * i / 180, smallRadius, centerY);
            path.moveTo(pointX, pointY);
            path.lineTo(lineEndX, lineEndY);
            canvas.drawPath(path, paint);

        }
    }

    /**
     * Builds a fresh list on every call with 21 one-element color arrays. The constructor's theme
     * argument indexes it, so valid themes run from 0 to 20.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#30FFCD02"});
        list.add(new String[]{"#30FF0000"});
        list.add(new String[]{"#300BD318"});
        list.add(new String[]{"#3087CEFA"});
        list.add(new String[]{"#3001FDD7"});
        list.add(new String[]{"#30b3ffb3"});
        list.add(new String[]{"#30C86EDF"});
        list.add(new String[]{"#30808000"});
        list.add(new String[]{"#30F0A30A"});
        list.add(new String[]{"#30A04000"});
        list.add(new String[]{"#30CCCCCC"});
        list.add(new String[]{"#3076608A"});
        list.add(new String[]{"#3087794E"});
        list.add(new String[]{"#30D80073"});
        list.add(new String[]{"#306D8764"});
        list.add(new String[]{"#30825A2C"});
        list.add(new String[]{"#304d79ff"});
        list.add(new String[]{"#30ff6600"});
        list.add(new String[]{"#306A00FF"});
        list.add(new String[]{"#301BA1E2"});
        list.add(new String[]{"#3080ccff"});
        return list;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A black fill clears the previous frame before anything else is drawn.
        canvas.drawColor(Color.BLACK);
        path.reset();
        // All grid sizes derive from unitSize, one sixtieth of viewWidth. For 900 it is 15, so the
        // cell radius waveLength is 30 and the reference point is (60, 60).
        unitSize = viewWidth / 60.0F;
        paint.setStrokeWidth(5);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        pointX = unitSize * 4;
        pointY = unitSize * 4;
        waveLength = unitSize * 2;

        // Corners computed around the reference point yield the grid spacing: waveOffset is the x
        // difference between corners 1 and 2, and waveSpacing is the y difference between corner 1
        // and the angle-0 point.
        angleStep = (2 * Math.PI) / 6;
        lineEndX = (float) WaveXMath.waveX(angleStep, 1, waveLength, pointX);
        waveEndX = (float) WaveXMath.waveX(angleStep, 2, waveLength, pointX);
        lineEndY = (float) PolarYMath.polarY(0, waveLength, pointY);
        float waveEndY = (float) WaveYMath.waveY(angleStep, 1, waveLength, pointY);
        waveOffset = lineEndX - waveEndX;
        waveSpacing = waveEndY - lineEndY;
        // hexagon grid, first set of columns
        for (float x = 0; x < viewWidth + unitSize * 6; ) {

            // Each cell has six points, the angle-0 point from PolarMath and PolarYMath and
            // corners 1 to 5 from WaveXMath and WaveYMath, joined back to the start into a closed
            // outline. Rows step by twice waveSpacing until y reaches height.
            for (float y = 0; y < height; y += waveSpacing * 2) {
                path.moveTo((float) PolarMath.polarX(0, waveLength, x), (float) PolarYMath.polarY(0, waveLength, y));
                path.lineTo((float) WaveXMath.waveX(angleStep, 1, waveLength, x), (float) WaveYMath.waveY(angleStep, 1, waveLength, y));
                path.lineTo((float) WaveXMath.waveX(angleStep, 2, waveLength, x), (float) WaveYMath.waveY(angleStep, 2, waveLength, y));
                path.lineTo((float) WaveXMath.waveX(angleStep, 3, waveLength, x), (float) WaveYMath.waveY(angleStep, 3, waveLength, y));
                path.lineTo((float) WaveXMath.waveX(angleStep, 4, waveLength, x), (float) WaveYMath.waveY(angleStep, 4, waveLength, y));
                path.lineTo((float) WaveXMath.waveX(angleStep, 5, waveLength, x), (float) WaveYMath.waveY(angleStep, 5, waveLength, y));
                path.lineTo((float) PolarMath.polarX(0, waveLength, x), (float) PolarYMath.polarY(0, waveLength, y));

            }
            // Columns advance by two cell radii plus waveOffset and continue until x passes
            // viewWidth plus six units, so the last column can lie partly beyond the right edge.
            x = x + waveLength * 2 + waveOffset;
        }

        // interleaved columns, shifted half a cell in both directions
        for (float x = waveLength + waveOffset / 2; x < viewWidth + unitSize * 6; ) {
            // Rows here start one waveSpacing down, midway between the first set's rows, which
            // step by 2 * waveSpacing.
            for (float y = waveSpacing; y < height; y += waveSpacing * 2) {
                path.moveTo((float) PolarMath.polarX(0, waveLength, x), (float) PolarYMath.polarY(0, waveLength, y));
                path.lineTo((float) WaveXMath.waveX(angleStep, 1, waveLength, x), (float) WaveYMath.waveY(angleStep, 1, waveLength, y));
                path.lineTo((float) WaveXMath.waveX(angleStep, 2, waveLength, x), (float) WaveYMath.waveY(angleStep, 2, waveLength, y));
                path.lineTo((float) WaveXMath.waveX(angleStep, 3, waveLength, x), (float) WaveYMath.waveY(angleStep, 3, waveLength, y));
                path.lineTo((float) WaveXMath.waveX(angleStep, 4, waveLength, x), (float) WaveYMath.waveY(angleStep, 4, waveLength, y));
                path.lineTo((float) WaveXMath.waveX(angleStep, 5, waveLength, x), (float) WaveYMath.waveY(angleStep, 5, waveLength, y));
                path.lineTo((float) PolarMath.polarX(0, waveLength, x), (float) PolarYMath.polarY(0, waveLength, y));

            }

            x = x + waveLength * 2 + waveOffset;
        }


        // Every cell of both sets is stroked by this one drawPath call, at width 5 in colors[0].
        canvas.drawPath(path, paint);

        // A wide black line across the vertical middle, softened by outerBlur, draws a dark band
        // over the grid; with strokeUnit 20 it is 200 pixels wide before blurring.
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(strokeUnit * 10);
        paint.setMaskFilter(outerBlur);

        canvas.drawLine(0, ((float) height / 2), viewWidth, ((float) height / 2), paint);


        // reset removes the blur mask, so the bands and ticks below have sharp edges.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(strokeUnit * 10);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 3f);

        // at least one pixel so the tick loops always advance
        tickStep = Math.max(1, (viewWidth * 18) / 1000);
        // headerHeight is 11% of viewWidth (99 for 900) and sets the depth of both border lines.
        // tickStep for the same width is 900 * 18 / 1000 = 16 pixels.
        headerHeight = (float) (viewWidth * 11) / 100;
        paint.setColor(Color.BLACK);

        // The filled black band covers the top headerHeight with its lower corners cut at 45
        // degrees. Its outline goes down the left edge to half depth, slants to full depth at x =
        // headerHeight / 2, runs across, and mirrors that on the right.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, headerHeight / 2);
        path.lineTo(headerHeight / 2, headerHeight);
        path.lineTo(viewWidth - headerHeight / 2, headerHeight);
        path.lineTo(viewWidth, headerHeight / 2);
        path.lineTo(viewWidth, 0);
        path.close();
        canvas.drawPath(path, paint);

        // A black border line is drawn along the band's lower edge at width strokeUnit / 3.
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(0, headerHeight);
        path.lineTo(viewWidth, headerHeight);
        canvas.drawPath(path, paint);


        paint.setStrokeWidth(strokeUnit / 4f);

        // Ticks run from x = 0 to viewWidth inclusive. Each starts on the border line, and
        // TickPathUtil.lineToScaled adds the rest of its path from headerHeight and the arguments
        // 126 and 100.
        for (int i = 0; i <= viewWidth; i += tickStep) {
            path.reset();
            path.moveTo((float) i, headerHeight);
            TickPathUtil.lineToScaled(headerHeight, 126, 100, path, (float) i);

            canvas.drawPath(path, paint);
        }

        // The lower border mirrors the upper one at height - headerHeight. Its ticks are completed
        // by ArcExpressLinePathUtil.arcExpressLinePath, which also receives height.
        path.reset();
        path.moveTo(0, height - headerHeight);
        path.lineTo(viewWidth, height - headerHeight);
        canvas.drawPath(path, paint);


        paint.setStrokeWidth(strokeUnit / 4f);

        for (int i = 0; i <= viewWidth; i += tickStep) {
            path.reset();
            path.moveTo((float) i, height - headerHeight);
            ArcExpressLinePathUtil.arcExpressLinePath(headerHeight, 126, 100, height, path, (float) i);

            canvas.drawPath(path, paint);
        }

        // The paint returns to the theme color for the emblem and every later ornament.
        paint.setColor(Color.parseColor(colors[0]));


        // The emblem reuses the scratch fields with new meanings, all around (50%, 27%).
        // waveLength becomes its outer radius (32% of viewWidth), middleRadius and smallRadius
        // become the edges of its thin bands (40% and 41%), and tickWidth becomes the base radius
        // of the notched pieces (41.5%).
        waveLength = (float) (viewWidth * 32) / 100;
        middleRadius = (float) (viewWidth * 40) / 100;
        smallRadius = (float) (viewWidth * 41) / 100;
        tickWidth = (float) (viewWidth * 415) / 1000;
        centerX = (float) viewWidth / 2;
        centerY = (float) (viewWidth * 27) / 100;
        // The value drawDottedRings leaves at the end of a frame, set here so that the first frame
        // draws the emblem and its dots as every later one does.
        innerRadius = (float) (viewWidth * 9) / 100;

        // For viewWidth 900, waveLength is 288. That gives a dot circle of radius 262.08, dots of
        // radius 0.81 (one hundredth of innerRadius 81) and an open arc of radius 236.16.
        dotRingRadius = 91.0F * waveLength / 100;
        dotRadius = innerRadius * 1.0F / 100;
        arcRadius = waveLength * 82.0F / 100;


        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 8f);


        // The main outline starts with a 190 degree arc of the outer circle, from -30 to 160
        // degrees. It then alternates helper-computed points with short backward arcs on the
        // innerRadius circle (160 to 130, 116 to 64, 50 to 22, 8 to -19) before closing, and is
        // filled rather than stroked.
        path.reset();

        path.addArc(centerX - waveLength, centerY - waveLength, centerX + waveLength, centerY + waveLength, -30, 190);
        ArcPathUtil.arcPath(viewWidth * 11, 100, centerY, path, LinePathUtil.linePath(innerRadius, 95, 100, centerX));

        path.arcTo(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius, 160, -30, false);
        PathOffsetUtil.offsetLineTo(waveLength, 92, 100, centerY, path, LinePathUtil.linePath(waveLength, 68, 100, centerX));
        path.lineTo(LinePathUtil.linePath(waveLength, 56, 100, centerX), centerY + waveLength);
        PathOffsetUtil.offsetLineTo(waveLength, 95, 100, centerY, path, LinePathUtil.linePath(waveLength, 47, 100, centerX));

        path.arcTo(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius, 116, -52, false);

        path.lineTo(ExpressLinePathUtil.expressLinePath(waveLength, 56, 100, centerX), centerY + waveLength);
        PathOffsetUtil.offsetLineTo(waveLength, 92, 100, centerY, path, ExpressLinePathUtil.expressLinePath(waveLength, 68, 100, centerX));
        PathOffsetUtil.offsetLineTo(waveLength, 80, 100, centerY, path, ExpressLinePathUtil.expressLinePath(waveLength, 68, 100, centerX));

        path.arcTo(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius, 50, -28, false);

        PathOffsetUtil.offsetLineTo(waveLength, 38, 100, centerY, path, ExpressLinePathUtil.expressLinePath(waveLength, 109, 100, centerX));
        PathOffsetUtil.offsetLineTo(waveLength, 24, 100, centerY, path, ExpressLinePathUtil.expressLinePath(waveLength, 113, 100, centerX));
        PathOffsetUtil.offsetLineTo(waveLength, 16, 100, centerY, path, ExpressLinePathUtil.expressLinePath(waveLength, 104, 100, centerX));

        path.arcTo(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius, 8, -27, false);

        ArcExpressLinePathUtil.arcExpressLinePath(waveLength, 44, 100, centerY, path, ExpressLinePathUtil.expressLinePath(waveLength, 107, 100, centerX));
        ArcExpressLinePathUtil.arcExpressLinePath(waveLength, 51, 100, centerY, path, ExpressLinePathUtil.expressLinePath(waveLength, 104, 100, centerX));
        path.close();
        canvas.drawPath(path, paint);

        // Seventeen dots, at -10, -2 and so on up to 118 degrees, 8 degrees apart along
        // dotRingRadius.
        for (int i = -10; i < 125; i += 8) {
            pointX = (float) PolarMath.polarX(Math.PI * i / 180, dotRingRadius, centerX);
            pointY = (float) PolarYMath.polarY(Math.PI * i / 180, dotRingRadius, centerY);
            canvas.drawCircle(pointX, pointY, dotRadius, paint);

        }

        // A stroked arc of radius arcRadius runs from -15 to 125 degrees, at the width strokeUnit
        // / 8 set above, inside the dot ring.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius, -15, 140, false, paint);

        // Eight filled pieces follow in four pairs. Each thin band between middleRadius and
        // smallRadius (-14 to 4, 28 to 46, 70 to 110 and 135 to 164 degrees) is followed by a
        // piece that starts on the tickWidth circle, spans about one degree more at each end, and
        // is completed by helper-computed points.
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.addArc(centerX - middleRadius, centerY - middleRadius, centerX + middleRadius, centerY + middleRadius, -14, 18);
        PathOffsetUtil.offsetLineTo(middleRadius, 9, 100, centerY, path, ExpressLinePathUtil.expressLinePath(middleRadius, 102, 100, centerX));
        path.arcTo(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius, centerY + smallRadius, 5, -20, false);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - tickWidth, centerY - tickWidth, centerX + tickWidth, centerY + tickWidth, -15, 20);
        PathOffsetUtil.offsetLineTo(smallRadius, 11, 100, centerY, path, ExpressLinePathUtil.expressLinePath(104, smallRadius, 100, centerX));
        PathOffsetUtil.offsetLineTo(smallRadius, 2, 100, centerY, path, ExpressLinePathUtil.expressLinePath(smallRadius, 105, 100, centerX));
        ArcExpressLinePathUtil.arcExpressLinePath(smallRadius, 1, 100, centerY, path, ExpressLinePathUtil.expressLinePath(smallRadius, 103, 100, centerX));
        ArcExpressLinePathUtil.arcExpressLinePath(smallRadius, 17, 100, centerY, path, ExpressLinePathUtil.expressLinePath(smallRadius, 101.5f, 100, centerX));
        ArcExpressLinePathUtil.arcExpressLinePath(smallRadius, 20, 100, centerY, path, ExpressLinePathUtil.expressLinePath(smallRadius, 103, 100, centerX));
        ArcExpressLinePathUtil.arcExpressLinePath(smallRadius, 29, 100, centerY, path, ExpressLinePathUtil.expressLinePath(smallRadius, 101, 100, centerX));
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - middleRadius, centerY - middleRadius, centerX + middleRadius, centerY + middleRadius, 28, 18);
        PathOffsetUtil.offsetLineTo(smallRadius, 73, 100, centerY, path, ExpressLinePathUtil.expressLinePath(smallRadius, 68, 100, centerX));
        path.arcTo(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius, centerY + smallRadius, 47, -20, false);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - tickWidth, centerY - tickWidth, centerX + tickWidth, centerY + tickWidth, 27, 20);
        PathOffsetUtil.offsetLineTo(smallRadius, 78, 100, centerY, path, ExpressLinePathUtil.expressLinePath(smallRadius, 70, 100, centerX));
        PathOffsetUtil.offsetLineTo(smallRadius, 71, 100, centerY, path, ExpressLinePathUtil.expressLinePath(smallRadius, 77, 100, centerX));
        PathOffsetUtil.offsetLineTo(smallRadius, 68, 100, centerY, path, ExpressLinePathUtil.expressLinePath(smallRadius, 77, 100, centerX));
        PathOffsetUtil.offsetLineTo(smallRadius, 55, 100, centerY, path, ExpressLinePathUtil.expressLinePath(smallRadius, 87, 100, centerX));
        PathOffsetUtil.offsetLineTo(smallRadius, 54, 100, centerY, path, ExpressLinePathUtil.expressLinePath(smallRadius, 90, 100, centerX));
        PathOffsetUtil.offsetLineTo(smallRadius, 46, 100, centerY, path, ExpressLinePathUtil.expressLinePath(smallRadius, 94, 100, centerX));
        path.close();
        canvas.drawPath(path, paint);


        path.reset();
        path.addArc(centerX - middleRadius, centerY - middleRadius, centerX + middleRadius, centerY + middleRadius, 70, 40);
        PathOffsetUtil.offsetLineTo(smallRadius, 93, 100, centerY, path, LinePathUtil.linePath(smallRadius, 36, 100, centerX));
        path.arcTo(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius, centerY + smallRadius, 111, -42, false);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - tickWidth, centerY - tickWidth, centerX + tickWidth, centerY + tickWidth, 69, 42);
        PathOffsetUtil.offsetLineTo(smallRadius, 97, 100, centerY, path, LinePathUtil.linePath(smallRadius, 40, 100, centerX));
        PathOffsetUtil.offsetLineTo(smallRadius, 102, 100, centerY, path, LinePathUtil.linePath(smallRadius, 26, 100, centerX));
        PathOffsetUtil.offsetLineTo(smallRadius, 101, 100, centerY, path, LinePathUtil.linePath(24, smallRadius, 100, centerX));
        // This piece turns back along a circle 2% larger than tickWidth, from 103 to 77 degrees,
        // before its last two points.
        path.arcTo(centerX - tickWidth * 102 / 100, centerY - tickWidth * 102 / 100, centerX + tickWidth * 102 / 100, centerY + tickWidth * 102 / 100, 103, -26, false);
        PathOffsetUtil.offsetLineTo(smallRadius, 102, 100, centerY, path, ExpressLinePathUtil.expressLinePath(smallRadius, 26, 100, centerX));
        PathOffsetUtil.offsetLineTo(smallRadius, 97, 100, centerY, path, ExpressLinePathUtil.expressLinePath(smallRadius, 40, 100, centerX));
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - middleRadius, centerY - middleRadius, centerX + middleRadius, centerY + middleRadius, 135, 29);
        PathOffsetUtil.offsetLineTo(middleRadius, 27, 100, centerY, path, LinePathUtil.linePath(middleRadius, 99, 100, centerX));
        path.arcTo(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius, centerY + smallRadius, 164, -30, false);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - tickWidth, centerY - tickWidth, centerX + tickWidth, centerY + tickWidth, 134, 31);
        PathOffsetUtil.offsetLineTo(smallRadius, 26, 100, centerY, path, LinePathUtil.linePath(smallRadius, 102, 100, centerX));
        PathOffsetUtil.offsetLineTo(smallRadius, 39, 100, centerY, path, LinePathUtil.linePath(smallRadius, 98, 100, centerX));
        PathOffsetUtil.offsetLineTo(smallRadius, 40, 100, centerY, path, LinePathUtil.linePath(95, smallRadius, 100, centerX));
        // As above, it turns back along the slightly larger circle, here from 156 to 142 degrees.
        path.arcTo(centerX - tickWidth * 102 / 100, centerY - tickWidth * 102 / 100, centerX + tickWidth * 102 / 100, centerY + tickWidth * 102 / 100, 156, -14, false);
        PathOffsetUtil.offsetLineTo(smallRadius, 67, 100, centerY, path, LinePathUtil.linePath(82, smallRadius, 100, centerX));
        PathOffsetUtil.offsetLineTo(smallRadius, 77, 100, centerY, path, LinePathUtil.linePath(smallRadius, 73, 100, centerX));
        path.close();
        canvas.drawPath(path, paint);


        // The helpers run after the emblem and in this order because they share paint and
        // geometry. drawRingSegments leaves FILL and width strokeUnit / 8, drawTickRing leaves
        // STROKE for drawGauge's outlines, and drawIndicator starts its line from drawGauge's
        // smallRadius.
        drawRingSegments(canvas);
        drawTickRing(canvas);
        drawGauge(canvas);
        drawIndicator(canvas);
        drawDottedRings(canvas);


    }

    /**
     * Draws a ring ornament centered at 83% across and 115% down, both as fractions of viewWidth:
     * outlined circles, a 250 degree arc at about twice the outer radius, then filled discs. It
     * sets no style before its outlines, so they are strokes only because drawTickRing left STROKE
     * on the paint; it finishes in FILL.
     */
    public final void drawGauge(Canvas canvas) {
        centerX = (float) (viewWidth * 83) / 100;
        centerY = (float) (viewWidth * 115) / 100;
        // Radii shrink by fractions of strokeUnit. For viewWidth 900 and strokeUnit 20: ringRadius
        // 63, innerRadius 47.33, middleRadius 31, smallRadius 22, tickWidth 17 and centerDotRadius
        // 9.
        ringRadius = (float) (viewWidth * 7) / 100;
        innerRadius = (float) (viewWidth * 6) / 100 - (strokeUnit / 3f);
        middleRadius = (float) (viewWidth * 4) / 100 - (strokeUnit / 4f);
        smallRadius = (float) (viewWidth * 3) / 100 - (strokeUnit / 4f);
        tickWidth = (float) (viewWidth * 2) / 100 - (strokeUnit / 20f);
        centerDotRadius = viewWidth / 100f;


        paint.setStrokeWidth(strokeUnit / 2f);
        canvas.drawCircle(centerX, centerY, ringRadius, paint);
        canvas.drawCircle(centerX, centerY, innerRadius, paint);

        paint.setStrokeWidth(strokeUnit / 6f);
        // The arc's bounds are twice ringRadius, inset by strokeUnit / 3 on each side (radius
        // 119.33 in that example), and it runs from -5 to 245 degrees.
        canvas.drawArc(centerX - (ringRadius * 2) + strokeUnit / 3f, centerY - (ringRadius * 2) + strokeUnit / 3f, centerX + (ringRadius * 2) - strokeUnit / 3f, centerY + (ringRadius * 2) - strokeUnit / 3f, -5, 250, false, paint);


        paint.setStrokeWidth(strokeUnit / 7f);

        canvas.drawCircle(centerX, centerY, middleRadius, paint);
        canvas.drawCircle(centerX, centerY, smallRadius, paint);
        paint.setStyle(Paint.Style.FILL);


        // The filled discs are drawn over the outlines with the same paint, and smallRadius keeps
        // its value here for drawIndicator.
        canvas.drawCircle(centerX, centerY, ringRadius, paint);
        canvas.drawCircle(centerX, centerY, tickWidth, paint);
        canvas.drawCircle(centerX, centerY, centerDotRadius, paint);
    }

    /**
     * Draws an outlined ring with a filled center at 40% of viewWidth across and 84% of height
     * down. It then strokes a line from beside the ring toward the right edge, which bends down
     * and is finished by two ArcPathUtil.arcPath calls. It reads smallRadius without setting it,
     * so the line starts that far right of the center, using drawGauge's value: for viewWidth 900,
     * strokeUnit 20 and height 1600 the center is (360, 1344) and the line starts at x 382.
     */
    public final void drawIndicator(Canvas canvas) {
        ringRadius = (float) (viewWidth * 4) / 100 - (strokeUnit / 4f);
        innerRadius = (float) (viewWidth * 3) / 100 - (strokeUnit / 4f);
        centerX = (float) (viewWidth * 40) / 100;
        centerY = (float) (height * 84) / 100;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 3f);
        canvas.drawCircle(centerX, centerY, ringRadius, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, innerRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(centerX + smallRadius, centerY);
        // The line runs horizontally to 90% of viewWidth (810), then steps down at 45 degrees to
        // 95% across and 5% of viewWidth lower (855, 1389).
        path.lineTo(viewWidth - ((float) (viewWidth * 10)) / 100, centerY);
        path.lineTo(viewWidth - ((float) (viewWidth * 5)) / 100, centerY + ((float) (viewWidth * 5)) / 100);
        ArcPathUtil.arcPath(viewWidth * 10, 100, centerY, path, viewWidth - ((float) (viewWidth * 5)) / 100);
        ArcPathUtil.arcPath(viewWidth * 15, 100, centerY, path, viewWidth - ((float) (viewWidth * 10)) / 100);
        canvas.drawPath(path, paint);

    }

    @Override
    public boolean isAnimated() {
        return true;
    }


}
