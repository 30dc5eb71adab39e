/*
 * Draws a dial-like pattern on a black background: a blurred glow, a line grid, scattered
 * ornaments of circles, spokes and segmented rings, and a large central dial with a toothed gear,
 * a column of small squares, a tick ring, alternating filled arc segments and small glyphs at its
 * hub. The constructor picks a three-colour palette, either from a custom colour or from
 * getPossibleColorList by style index, and precomputes radii as percentages of size. onDraw paints
 * the whole picture in one pass through one shared Paint and Path. The drawX helpers use whatever
 * colour and width that Paint holds when called, so their order against the paint set-up calls
 * matters. Position and radius fields are scratch values overwritten during each draw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import app.geometry.PolarYMath;
import app.graphics.LinePathUp;
import app.scale.RangeMapper;
import app.math.PolarMath;
import app.util.ColorUtil;

import java.util.LinkedList;
import java.util.List;

public class DialView extends BaseView {
    /**
     * Single path shared by onDraw and every helper; most steps reset it before building, and
     * drawSpokes resets it after drawing.
     */
    public final Path path;
    /**
     * Fixed at construction: size and height are the bases for all percentages, unit is size/35
     * and scales stroke widths, and halfWidth/halfHeight locate the dial centre. With size 350,
     * unit is 10, so the common stroke of unit/12 is about 0.83 px.
     */
    public final int size, height, halfWidth, halfHeight, unit;
    /**
     * Integer percentages of size, truncated by int division; with size 350 they are arcOuter 84,
     * arcInner 63, largeRing 73, arc 66, ring 49, innerRing 45, dot 42, smallDot 35, hub 31 and
     * center 56.
     */
    public final int arcRadius, arcOuterRadius, arcInnerRadius, largeRingRadius,
            ringRadius, innerRingRadius, dotRadius, smallDotRadius, hubRadius, centerRadius;

    /**
     * One paint for every step, so style, colour, width and cap set by one step stay in force for
     * the next until changed.
     */
    public final Paint paint;
    /**
     * Scratch values that onDraw and drawSpokes overwrite; the value a step sees depends on which
     * step last assigned it.
     */
    public float pointX, pointY, bigRadius, mediumRadius, smallRadius;
    public float pointX1;
    public float pointY1;
    public float centerX;
    public float centerY;
    public int gridSpacing;
    /**
     * Counter reused twice per draw: it numbers dot-grid cells to pick the empty ones, then
     * numbers arc segments to choose fill or outline.
     */
    public int countPoint;
    public float half;
    public float sizeOne;
    /**
     * Blur whose radius is 30% of size, built once from the constructor's bigRadius.
     */
    public final BlurMaskFilter filter;


    /**
     * Three palette entries: index 0 colours the background grid, index 1 the square column,
     * central rings and ticks, and index 2 the glow, outlines, ornaments and central gear.
     */
    public final String[] colors;

    public DialView(Context context, int size, int height, int style, String color, boolean accent) {
        super(context);
        System.currentTimeMillis();
        // A custom colour is used only when style is -1 and color is non-null; accent selects the
        // first pair of prefixes passed to ColorUtil.withAlpha, otherwise the second, and the
        // middle entry is the same fixed string either way.
        if (style == -1 && color != null) {
            if (accent)
                colors = new String[]{ColorUtil.withAlpha("#4D", color), "#5DFFFFFF", ColorUtil.withAlpha("#5D", color)};
            else
                colors = new String[]{ColorUtil.withAlpha("#1A", color), "#2AFFFFFF", ColorUtil.withAlpha("#2D", color)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            // An out-of-range style falls back to the first entry of the list. Entries hold only
            // the hue, so the white and the second hue slot are filled as for a custom colour.
            if (colorList != null && style >= 0 && style < colorList.size()) {
                colors = new String[]{colorList.get(style)[0], "#2AFFFFFF", colorList.get(style)[0]};
            } else {
                colors = new String[]{colorList.get(0)[0], "#2AFFFFFF", colorList.get(0)[0]};
            }
        }
        this.size = size;
        // Integer division: any size below 35 gives unit 0, so every unit-based stroke width
        // becomes 0, which Android draws as a hairline.
        unit = size / 35;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.height = height;
        halfWidth = size / 2;
        halfHeight = height / 2;
        new RectF();

        // Float division keeps the fraction: size 350 gives 105.0, which also becomes the blur
        // radius below.
        bigRadius = size * 30 / 100f;
        mediumRadius = size * 28 / 100f;
        arcOuterRadius = size * 24 / 100;
        arcInnerRadius = size * 18 / 100;
        ringRadius = size * 14 / 100;
        innerRingRadius = size * 13 / 100;
        dotRadius = size * 12 / 100;
        smallDotRadius = size * 10 / 100;
        hubRadius = size * 9 / 100;
        largeRingRadius = size * 21 / 100;
        arcRadius = size * 19 / 100;
        centerRadius = size * 16 / 100;
        filter = new BlurMaskFilter(bigRadius, BlurMaskFilter.Blur.NORMAL);

    }

    /**
     * Outlines 12 ring segments between the two radii, starting at 2° and repeating every 30°,
     * each 24° wide with 6° gaps (2–26, 32–56, … 332–356). Only the style is set here; colour and
     * width come from the paint's current state.
     */
    public void drawSegmentedRing(Canvas canvas, float outerRadius, float innerRadius, float centerX, float centerY) {
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 2; i < 360; i += 30) {
            path.reset();
            // On a freshly reset path the first arcTo starts the contour; the second arcTo, with
            // forceMoveTo false, first draws a straight line from the outer arc's end to the inner
            // arc's start, then sweeps back by -24° so close joins the two ends.
            path.arcTo(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius, i, 24, false);
            path.arcTo(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius, i + 24, -24, false);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Sets colour index 2, a unit/12 stroke and STROKE style, which later helpers called without
     * their own set-up inherit.
     */
    public void drawDoubleCircle(Canvas canvas, float cx, float cy, float r1, float r2) {
        paint.setColor(Color.parseColor(colors[2]));
        paint.setStrokeWidth(unit / 12f);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, r1, paint);
        canvas.drawCircle(cx, cy, r2, paint);
    }

    /**
     * Each arm is radius long in total, half on each side of the centre, drawn with the current
     * paint.
     */
    public void drawCrosshair(Canvas canvas, float cx, float cy, float radius) {
        float half = radius / 2;
        canvas.drawLine(cx - half, cy, cx + half, cy, paint);
        canvas.drawLine(cx, cy - half, cx, cy + half, paint);
    }

    /**
     * Adds 72 spokes at 5° steps, each from the point at r1 to the point at r2 for the same angle,
     * into one path drawn once, then resets the path so the next step starts empty.
     */
    public void drawSpokes(Canvas canvas, float cx, float cy, float r1, float r2) {
        for (int i = 0; i < 360; i += 5) {
            // Degrees are converted to radians before the polar helpers are called.
            pointX = (float) PolarMath.polarX(i * Math.PI / 180, r1, cx);
            pointY = (float) PolarYMath.polarY(i * Math.PI / 180, r1, cy);
            pointX1 = (float) PolarMath.polarX(i * Math.PI / 180, r2, cx);
            pointY1 = (float) PolarYMath.polarY(i * Math.PI / 180, r2, cy);
            path.moveTo(pointX, pointY);
            path.lineTo(pointX1, pointY1);
        }
        canvas.drawPath(path, paint);
        path.reset();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#30FFCD02"});
        colorList.add(new String[]{"#30FF0000"});
        colorList.add(new String[]{"#300BD318"});
        colorList.add(new String[]{"#3087CEFA"});
        colorList.add(new String[]{"#3001FDD7"});
        colorList.add(new String[]{"#30b3ffb3"});
        colorList.add(new String[]{"#30C86EDF"});
        colorList.add(new String[]{"#30808000"});
        colorList.add(new String[]{"#30F0A30A"});
        colorList.add(new String[]{"#30A04000"});
        colorList.add(new String[]{"#30CCCCCC"});
        colorList.add(new String[]{"#3076608A"});
        colorList.add(new String[]{"#3087794E"});
        colorList.add(new String[]{"#30D80073"});
        colorList.add(new String[]{"#306D8764"});
        colorList.add(new String[]{"#30825A2C"});
        colorList.add(new String[]{"#304d79ff"});
        colorList.add(new String[]{"#30ff6600"});
        colorList.add(new String[]{"#306A00FF"});
        colorList.add(new String[]{"#301BA1E2"});
        return colorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Restored here because later in the previous draw bigRadius was set to 3% of size.
        bigRadius = size * 30 / 100f;
        pointX = (65 * size / 100f);
        pointY = height * 45 / 100f;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 12f);
        paint.setColor(Color.parseColor(colors[2]));
        paint.setMaskFilter(filter);
        canvas.drawCircle(pointX, pointY, bigRadius, paint);
        // reset clears the blur filter so it does not spread to later shapes, but it also clears
        // anti-aliasing, which the next line restores.
        paint.reset();
        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 12f);
        paint.setColor(Color.parseColor(colors[2]));


        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 12f);
        paint.setColor(Color.parseColor(colors[0]));
        // With size 350 the spacing is 10 px; the grid loops advance only when the spacing is
        // positive, which needs size of at least 34.
        gridSpacing = size * 3 / 100;
        for (int i = 0; i < height; i += gridSpacing) {
            canvas.drawLine(0, i, size, i, paint);
        }
        for (int j = 0; j < size; j += gridSpacing) {
            canvas.drawLine(j, 0, j, height, paint);

        }
        paint.setColor(Color.parseColor(colors[2]));//outline color
        paint.setStrokeWidth(unit / 12f);// outline thickness
        bigRadius = size * 3 / 100f;

        centerX = (size * 20 / 100f);
        centerY = height * 80 / 100f;
        canvas.drawCircle(centerX, centerY, bigRadius, paint);//circle at bottom left

        path.reset();
        // Starts the connector just outside the circle's right edge by unit/24; with size 350 and
        // height 700, centerX 70 and radius 10.5 put the start near x 80.9 on y 560.
        path.moveTo(centerX + bigRadius + unit / 24f, centerY);
        path.lineTo(centerX * 2, centerY);
        // Continues the same path via LinePathUp with the circle radius, 2, the current y and
        // three times centerX as inputs.
        LinePathUp.plotAscending(bigRadius, 2, centerY, path, centerX * 3);
        canvas.drawPath(path, paint);

        // A circle of a third of the radius, placed right of three times centerX and two radii
        // below the connector.
        canvas.drawCircle(centerX * 3 + bigRadius / 3, bigRadius * 2 + centerY, bigRadius / 3, paint);//circle at bottom


        canvas.drawCircle(size * 20 / 100f, height * 40 / 100f, size / 100f, paint);//circle at the lower end of the line

        // Runs from the top of the 1%-radius circle at 40% height up to the bottom of the
        // 2%-radius circle at 30% height; that bottom edge adds size*2/100 because the radius is
        // in size units.
        canvas.drawLine(size * 20 / 100f, height * 40 / 100f - size / 100f, size * 20 / 100f, size * 2 / 100f + height * 30 / 100f, paint);//line connecting the two circles
        canvas.drawCircle(size * 20 / 100f, height * 30 / 100f, size * 2 / 100f, paint);//circle connected to the line

        canvas.drawCircle(size * 40 / 100f, height * 30 / 100f, size / 100f, paint);//small circle
        // Joins the right edge of the 2% circle to the left edge of the 1% circle at 40% width.
        canvas.drawLine(size * 20 / 100f + size * 2 / 100f, height * 30 / 100f, size * 40 / 100f - size / 100f, height * 30 / 100f, paint);//line connected to the small circle

        smallRadius = size * 5 / 100f;
        mediumRadius = size * 3 / 100f;

        centerX = size * 20 / 100f;
        centerY = height * 15 / 100f;
        drawDoubleCircle(canvas, centerX, centerY, smallRadius, mediumRadius);
        // Spokes span 7.5% to 5.5% of size (3%×2.5 and 5%×1.1), just outside the double circle;
        // the ring below spans 12% to 8.1%.
        drawSpokes(canvas, centerX, centerY, mediumRadius * 250 / 100f, smallRadius * 110 / 100f);
        drawCrosshair(canvas, centerX, centerY, mediumRadius);
        drawSegmentedRing(canvas, mediumRadius * 400 / 100f, mediumRadius * 270 / 100f, centerX, centerY);

        centerX = size * 50 / 100f;
        centerY = height * 25 / 100f;
        drawDoubleCircle(canvas, centerX, centerY, smallRadius, mediumRadius);
        drawSegmentedRing(canvas, mediumRadius * 250 / 100f, smallRadius * 110 / 100f, centerX, centerY);

        centerX = size * 90 / 100f;
        centerY = height * 70 / 100f;
        drawDoubleCircle(canvas, centerX, centerY, smallRadius, mediumRadius);
        drawSpokes(canvas, centerX, centerY, smallRadius, mediumRadius);
        // Two spoke bands, 3%–5% and 5.5%–9% of size, around the same double circle.
        drawSpokes(canvas, centerX, centerY, mediumRadius * 300 / 100f, smallRadius * 110 / 100f);

        centerX = size * 30 / 100f;
        centerY = height * 35 / 100f;
        drawDoubleCircle(canvas, pointX, centerY, smallRadius, mediumRadius);
        drawSegmentedRing(canvas, smallRadius * 140 / 100f, smallRadius * 110 / 100f, centerX, centerY);

        centerX = size * 60 / 100f;
        centerY = size;
        // Larger ornaments from here on use 8% and 6% radii.
        smallRadius = size * 8 / 100f;
        mediumRadius = size * 6 / 100f;
        drawDoubleCircle(canvas, centerX, centerY, smallRadius, mediumRadius);

        centerX = size * 65 / 100f;
        centerY = height * 95 / 100f;
        drawDoubleCircle(canvas, centerX, centerY, smallRadius, mediumRadius);
        drawCrosshair(canvas, centerX, centerY, mediumRadius);

        centerX = size * 90 / 100f;
        centerY = height * 5 / 100f;
        drawDoubleCircle(canvas, centerX, centerY, smallRadius, mediumRadius);

        centerX = size * 80 / 100f;
        centerY = height * 25 / 100f;
        drawSpokes(canvas, centerX, centerY, smallRadius, mediumRadius);

        // Chained assignment makes the centre x equal the outer radius, so this ring's outer edge
        // touches the left edge of the view.
        centerX = smallRadius = size * 10 / 100f;
        centerY = height * 70 / 100f;
        mediumRadius = size * 8 / 100f;

        drawSegmentedRing(canvas, smallRadius, mediumRadius, centerX, centerY);
        drawSpokes(canvas, centerX, centerY, mediumRadius, smallRadius / 2);


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[2]));
        path.reset();
        // Nine teeth (i = 2, 42, … 322): each adds a 20° arc at arcRadius, whose start is joined
        // by a line from the previous point, then lines to the largeRingRadius points at i+21° and
        // i+39°; close links the last tooth back to the first arc.
        for (int i = 2; i < 360; i += 40) {
            path.arcTo(halfWidth - arcRadius, halfHeight - arcRadius,
                    halfWidth + arcRadius, halfHeight + arcRadius,
                    i, 20, false);
            pointX = (float) PolarMath.polarX((i + 21) * Math.PI / 180, largeRingRadius, halfWidth);
            pointY = (float) PolarYMath.polarY((i + 21) * Math.PI / 180, largeRingRadius, halfHeight);
            path.lineTo(pointX, pointY);

            pointX = (float) PolarMath.polarX((i + 39) * Math.PI / 180, largeRingRadius, halfWidth);
            pointY = (float) PolarYMath.polarY((i + 39) * Math.PI / 180, largeRingRadius, halfHeight);
            path.lineTo(pointX, pointY);
        }
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.FILL);
        // With size 350, sizeOne is 3.5 and half 1.75, so columns and rows step 2.8 px and each
        // square is 1.75 px wide.
        sizeOne = (size / 100f);
        half = sizeOne / 2;
        countPoint = 0;
        // The upper bound uses int division (217 for size 350) while i stays a float.
        for (float i = size * 38 / 100f; i <= size * 62 / 100; i += half * 1.6f) {
            for (float j = sizeOne; j < height; j += half * 1.6f) {
                countPoint++;
                // a few fixed positions of the dot grid stay empty
                if (countPoint != 10 && countPoint != 12 && countPoint != 120
                        && countPoint != 140 && countPoint != 60 && countPoint != 65
                        && countPoint != 1101 && countPoint != 860 && countPoint != 300 && countPoint != 800
                        && countPoint != 444 && countPoint != 1500 && countPoint != 350 && countPoint != 2000
                        && countPoint != 2500 && countPoint != 2841 && countPoint != 1620 && countPoint != 1111 && countPoint != 951 && countPoint != 2013) {
                    float quarter = half / 2;
                    canvas.drawRect(i - quarter, j - quarter, i + quarter, j + quarter, paint);
                }
            }
            // One extra count per column, so the skipped numbers index a sequence that also counts
            // column ends.
            countPoint++;
        }
        // Logs the total count under the tag "Count".
        Log.d("Count", new StringBuilder("").append(countPoint).toString());
        paint.setColor(Color.BLACK);
        // A black disc, drawn after the squares, hides the middle of the square column behind the
        // dial.
        canvas.drawCircle(halfWidth, halfHeight, centerRadius, paint);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(unit / 3f);
        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(unit / 14f);
        // mediumRadius still holds 8% of size from the last ornament, 28 px at size 350.
        canvas.drawCircle(halfWidth, halfHeight, mediumRadius, paint);
        canvas.drawCircle(halfWidth, halfHeight, innerRingRadius, paint);
        paint.setStrokeWidth(unit / 10f);
        canvas.drawCircle(halfWidth, halfHeight, ringRadius, paint);

        // 120 ticks every 3° from dotRadius in to smallDotRadius, each drawn as its own path with
        // round caps.
        for (int i = 0; i < 360; i += 3) {
            path.reset();

            pointX = (float) PolarMath.polarX(i * Math.PI / 180, dotRadius, halfWidth);
            pointY = (float) PolarYMath.polarY(i * Math.PI / 180, dotRadius, halfHeight);
            pointX1 = (float) PolarMath.polarX(i * Math.PI / 180, smallDotRadius, halfWidth);
            pointY1 = (float) PolarYMath.polarY(i * Math.PI / 180, smallDotRadius, halfHeight);
            path.moveTo(pointX, pointY);
            path.lineTo(pointX1, pointY1);
            canvas.drawPath(path, paint);
        }
        paint.setColor(Color.parseColor(colors[2]));
        countPoint = 0;
        for (int i = 2; i < 360; i += 30) {
            // Filled for counts 1, 5, 7, 9 and 11, outlined for 0, 2, 3, 4, 6, 8 and 10; the
            // segment at count k starts at 2 + 30k degrees.
            if (countPoint % 2 != 0 && countPoint != 3) {
                paint.setStyle(Paint.Style.FILL);
            } else {
                paint.setStyle(Paint.Style.STROKE);
            }
            countPoint++;
            path.reset();
            path.arcTo(halfWidth - arcOuterRadius, halfHeight - arcOuterRadius, halfWidth + arcOuterRadius, halfHeight + arcOuterRadius, i, 24, false);
            path.arcTo(halfWidth - arcInnerRadius, halfHeight - arcInnerRadius, halfWidth + arcInnerRadius, halfHeight + arcInnerRadius, i + 24, -24, false);
            path.close();
            canvas.drawPath(path, paint);
        }

        // The last segment (count 11) leaves FILL set, so the hub disc is drawn filled in colour
        // index 2.
        canvas.drawCircle(halfWidth, halfHeight, hubRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 10f);
        paint.setColor(Color.parseColor(colors[2]));
        smallRadius = size * 2 / 100f;
        pointX = (size / 2f);
        pointY = (height / 2f) - (size * 4 / 100f);
        path.reset();
        // The glyph opens with a top semicircle of radius 2% of size centred 4% of size above the
        // dial centre, then drops down the right side and steps inward by half the radius.
        path.addArc(pointX - smallRadius, pointY - smallRadius, pointX + smallRadius, pointY + smallRadius, 180, 180);
        path.lineTo(pointX + smallRadius, pointY + smallRadius);
        path.lineTo(pointX + smallRadius / 2, pointY + smallRadius);
        ArcPathUtil.appendArc(smallRadius, 4, pointY, path, pointX + smallRadius / 2);
        path.arcTo(pointX - smallRadius / 2, pointY - smallRadius / 2, pointX + smallRadius / 2, pointY + smallRadius / 2, 0, -180, false);
        path.lineTo(pointX - smallRadius / 2, pointY + smallRadius);
        path.lineTo(pointX - smallRadius, pointY + smallRadius);
        path.close();
        canvas.drawPath(path, paint);

        mediumRadius = size * 3 / 100f;
        pointX = (size / 2f);
        // The square's centre y is computed by RangeMapper from x, 12, 100 and the glyph's y
        // above.
        pointY = RangeMapper.map(pointX, 12, 100, pointY);
        canvas.drawRoundRect(pointX - mediumRadius, pointY - mediumRadius, pointX + mediumRadius, pointY + mediumRadius, mediumRadius / 4, mediumRadius / 4, paint);

        smallRadius = size / 100f;
        mediumRadius = size * 3 / 100f;
        path.reset();
        CrestWaveBuilder.addWave(mediumRadius, 2, pointY + mediumRadius, path, pointX - mediumRadius / 5);
        ArcCurveHelper.lineTo(mediumRadius, 2, pointY + mediumRadius, path, pointX + mediumRadius / 5);
        // The arc sweeps -300° from 60°, leaving a 60° opening; its top comes from
        // LinePathUtil.subtractScaled of the small radius and the square's y.
        path.arcTo(pointX - smallRadius * 80 / 100, LinePathUtil.subtractScaled(smallRadius, 160, 100, pointY), pointX + smallRadius * 80 / 100, pointY, 60, -300, false);
        path.close();
        canvas.drawPath(path, paint);


    }

    @Override
    public boolean isAnimated() {
        // Returns true unconditionally; onDraw reads no clock or counter, so every draw at the
        // same size yields the same picture.
        return true;
    }
}
