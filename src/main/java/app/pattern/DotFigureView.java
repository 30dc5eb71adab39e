/*
 * Draws a decorative figure on a black background: two thick translucent rings and a thin circle
 * around the centre, a grid of small black dots over the inner ring, and a set of thin traces,
 * most of them capped with a dot at each end. The constructor fixes the two colours and the
 * size-derived constants, onDraw paints the layers in a fixed order, and drawFigure draws the
 * traces last. Both drawing methods share one stroke Paint, one Path and the scratch fields
 * offset, gap, span, pointX and pointY, overwriting them step by step. Every coordinate therefore
 * depends on the most recent assignment above it, and all geometry scales with size.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.ColorUtil;
import app.graphics.LinePathDown;
import app.graphics.LinePathUp;
import app.math.PolarMath;
import app.geometry.PolarYMath;

import java.util.LinkedList;
import java.util.List;

/**
 * 点线图案
 */
public class DotFigureView extends BaseView {
    /**
     * Used for the rings, the grid dots and the trace lines; its style, width and colour are set
     * again before each layer, so the drawing order decides which settings apply.
     */
    public final Paint strokePaint;
    public Paint fillPaint;

    public int size;
    public final int height;

    /**
     * Recomputed in onDraw with integer division: size 700 gives 4*700/100 = 28 pixels between
     * grid dots.
     */
    public int gridStep;
    public float pointX, pointY;
    public final Path path;
    public final float centerX, centerY;
    /**
     * Scratch distances that both drawing methods reuse. A value often carries over from one trace
     * to the next, so moving or removing an assignment shifts every coordinate below it until the
     * next assignment.
     */
    public float offset, gap, span;
    public float dotRadius;
    /**
     * Computed as size/35 in integer arithmetic and used as the base for stroke widths: size 700
     * gives 20, so the inner ring is 240 wide. Any size below 35 gives 0, and every width built
     * from it is then 0, which Android draws as a hairline.
     */
    public int unit;
    /**
     * Holds two entries: [0] is the ring hue and [1] is the translucent white for the traces and
     * their dots; both are parsed with Color.parseColor on every draw.
     */
    public final String[] colors;
    /**
     * One square reused for both rings, reset from the current offset before each drawArc.
     */
    public final RectF arcBounds;


    /**
     * possibleColorIndex -1 together with a non-null defaultColor selects the custom branch, where
     * isLight picks the alpha prefix passed to ColorUtil.withAlpha and the trace white. Every
     * other combination reads the palette.
     */
    public DotFigureView(Context context, int size, final int height, int possibleColorIndex, String defaultColor, boolean isLight) {
        super(context);

        System.currentTimeMillis();
        if (possibleColorIndex == -1 && defaultColor != null) {
            if (isLight) {
                colors = new String[]{ColorUtil.withAlpha("#4D", defaultColor), "#25ffffff"};
            } else {
                colors = new String[]{ColorUtil.withAlpha("#1A", defaultColor), "#15ffffff"};
            }
        } else {
            List<String[]> colorList = this.getPossibleColorList();
            // Any index outside the list, or -1 with a null defaultColor, falls back to the first
            // entry. Entries hold only the ring hue; the trace white is the one a custom colour gets.
            if (colorList != null && possibleColorIndex >= 0 && possibleColorIndex < colorList.size()) {
                colors = new String[]{colorList.get(possibleColorIndex)[0], "#15ffffff"};
            } else {
                colors = new String[]{colorList.get(0)[0], "#15ffffff"};
            }
        }

        this.size = size;
        unit = size / 35;
        path = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.size = size;
        this.height = height;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The centre takes x from size and y from height, so size serves as the width, while every
        // radius and offset is a fraction of size alone.
        centerX = size / 2f;
        centerY = height / 2f;
        arcBounds = new RectF();
        new CornerPathEffect(centerX * 3.0f);
    }


    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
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
        return list;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filling with black first clears the previous frame and gives the grid dots the same
        // colour as the background.
        canvas.drawColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);

        strokePaint.setStrokeWidth(unit * 12f);
        strokePaint.setColor(Color.parseColor(colors[0]));
        // The inner ring radius is centerX minus 8% of size: with size 700, 350 - 56 = 294, and a
        // 240-wide stroke spreads the band from 174 to 414 out from the centre.
        offset = centerX - 8 * size / 100f;
        arcBounds.set(centerX - offset, centerY - offset, centerX + offset, centerY + offset);
        // A 360-degree sweep with useCenter false draws a closed ring with no wedge lines.
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);

        // grid of small black dots over the ring
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(unit / 15f);
        // The dot radius is size/140, which is 5 for size 700.
        offset = size / 140f;
        gridStep = 4 * size / 100;
        // Both loops include the far edges: with size 700 and gridStep 28 there are 26 columns at
        // x = 0, 28, ..., 700.
        for (int x = 0; x <= size; x += gridStep) {
            for (int y = 0; y <= height; y += gridStep) {
                canvas.drawCircle(x, y, offset, strokePaint);
            }
        }

        strokePaint.setStyle(Paint.Style.STROKE);

        strokePaint.setStrokeWidth(unit * 5f);
        strokePaint.setColor(Color.parseColor(colors[0]));
        // The outer ring radius is centerX plus 10% of size: 350 + 70 = 420 for size 700. With a
        // 100-wide stroke the band runs from 370 to 470, so on a square view it only appears near
        // the corners.
        offset = centerX + size * 10 / 100f;
        arcBounds.set(centerX - offset, centerY - offset, centerX + offset, centerY + offset);
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);

        // Radius 40% of size (280 for size 700) falls inside the inner ring band, so this thin
        // circle is drawn on top of the ring and the grid.
        offset = 40 * size / 100f;
        strokePaint.setStrokeWidth(unit * 2.5f);
        canvas.drawCircle(centerX, centerY, offset, strokePaint);

        // Called last so that the traces sit above the rings and the grid.
        drawFigure(canvas);

    }

    // Circuit-like traces: each segment of the path ends in a dot.
    public final void drawFigure(Canvas canvas) {
        // The end-dot radius is size/110, about 6.4 for size 700.
        dotRadius = size / 110f;

        // The lines and the end dots share colors[1], so a trace and its caps always match.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 8f);
        strokePaint.setColor(Color.parseColor(colors[1]));

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(unit / 8f);
        fillPaint.setColor(Color.parseColor(colors[1]));

        // First trace: it drops straight down from 5% to 35% below the centre, jogs 8% to the
        // right between 39% and 50%, returns to the centre line at 54% and ends at 57%.
        offset = 5 * size / 100f;
        path.reset();
        path.moveTo(centerX, centerY + offset);
        offset = 35 * size / 100f;
        path.lineTo(centerX, centerY + offset);

        gap = 8 * size / 100f;
        offset = 39 * size / 100f;
        path.lineTo(centerX + gap, centerY + offset);

        offset = 50 * size / 100f;
        path.lineTo(centerX + gap, centerY + offset);

        offset = 54 * size / 100f;
        path.lineTo(centerX, centerY + offset);

        offset = 57 * size / 100f;
        path.lineTo(centerX, centerY + offset);

        canvas.drawPath(path, strokePaint);

        // offset still holds 57% from the last lineTo, so this dot caps the lower end; offset is
        // then set back to 5% to cap the start point.
        canvas.drawCircle(centerX, centerY + offset, dotRadius, fillPaint);
        offset = 5 * size / 100f;
        canvas.drawCircle(centerX, centerY + offset, dotRadius, fillPaint);

        offset = 5 * size / 100f;
        gap = 25 * size / 100f;
        path.reset();
        // The start point uses offset on both axes, giving a diagonal 5% out from the centre. The
        // end dot reuses offset 19% and gap 29% from the last lineTo, and offset is then reset to
        // 5% for the start dot.
        path.moveTo(centerX + offset, centerY + offset);
        offset = 11 * size / 100f;
        path.lineTo(centerX + offset, centerY + gap);
        offset = 19 * size / 100f;
        gap = 29 * size / 100f;
        path.lineTo(centerX + offset, centerY + gap);

        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + offset, centerY + gap, dotRadius, fillPaint);
        offset = 5 * size / 100f;
        canvas.drawCircle(centerX + offset, centerY + offset, dotRadius, fillPaint);


        offset = 5 * size / 100f;
        span = 17 * size / 100f;

        path.reset();
        path.moveTo(centerX + span, centerY + offset);
        LinePathUp.plotAscending(offset, 2.5f, centerY, path, centerX + span * 1.6f);
        LinePathUp.plotAscending(offset, 7.0f, centerY, path, centerX + span * 1.6f);
        LinePathUp.plotAscending(offset, 9.0f, centerY, path, centerX + span / 0.9f);
        canvas.drawPath(path, strokePaint);

        // The end dot takes the x of the last plotAscending call and centerY plus offset times
        // that call's factor, 9 here.
        canvas.drawCircle(centerX + span, centerY + offset, dotRadius, fillPaint);
        canvas.drawCircle(centerX + span / 0.9f, centerY + offset * 9f, dotRadius, fillPaint);

        offset = 5 * size / 100f;
        span = 30 * size / 100f;

        path.reset();
        // A horizontal run from 5% to 30% right of the centre; the end dot uses span*1.5 and
        // offset*1.5, the arguments of the last helper call.
        path.moveTo(centerX + offset, centerY);
        path.lineTo(centerX + span, centerY);
        LinePathUp.plotAscending(offset, 1.5f, centerY, path, centerX + span * 1.2f);
        LinePathUp.plotAscending(offset, 1.5f, centerY, path, centerX + span * 1.5f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + offset, centerY, dotRadius, fillPaint);
        canvas.drawCircle(centerX + span * 1.5f, centerY + offset * 1.5f, dotRadius, fillPaint);

        offset = 5 * size / 100f;
        span = 30 * size / 100f;

        path.reset();
        path.moveTo(centerX + offset, centerY);
        path.lineTo(centerX + span, centerY);
        LinePathUp.plotAscending(offset, 1.5f, centerY, path, centerX + span * 1.2f);
        LinePathUp.plotAscending(offset, 1.5f, centerY, path, centerX + span * 1.5f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + offset, centerY, dotRadius, fillPaint);
        canvas.drawCircle(centerX + span * 1.5f, centerY + offset * 1.5f, dotRadius, fillPaint);


        offset = 6 * size / 100f;
        span = 28 * size / 100f;
        path.reset();
        // The start dot sits at centerY - span/4, span divided by the factor 4 given to
        // LeftHookPathHelper: 196/4 = 49 above the centre for size 700. The end dot uses span/2
        // and the x of the last ArcCurveHelper call.
        LeftHookPathHelper.moveTo(span, 4, centerY, path, centerX + offset);
        ArcCurveHelper.lineTo(span, 2, centerY, path, centerX + offset * 4);
        ArcCurveHelper.lineTo(span, 2, centerY, path, centerX + offset * 7);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + offset, centerY - span / 4f, dotRadius, fillPaint);
        canvas.drawCircle(centerX + offset * 7, centerY - span / 2f, dotRadius, fillPaint);


        offset = 5 * size / 100f;
        span = 30 * size / 100f;
        path.reset();
        // Same pattern with factor 3 for the start and 1.5 for the end. Between them the path runs
        // level at span above the centre, from offset*4 to offset*7.
        LeftHookPathHelper.moveTo(span, 3, centerY, path, centerX + offset);
        path.lineTo(centerX + offset * 4, centerY - span);
        path.lineTo(centerX + offset * 7, centerY - span);
        ArcCurveHelper.lineTo(span, 1.5f, centerY, path, centerX + offset * 9);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + offset, centerY - span / 3f, dotRadius, fillPaint);
        canvas.drawCircle(centerX + offset * 9, centerY - span / 1.5f, dotRadius, fillPaint);

        // offset is not reassigned here and stays at 5% of size. plotDescending takes span as its
        // base, so the end dot is span*1.8 above the centre: 196*1.8 = 352.8 for size 700.
        span = 28 * size / 100f;
        path.reset();
        path.moveTo(centerX, centerY - offset);
        path.lineTo(centerX, centerY - span);
        LinePathDown.plotDescending(span, 1.3f, centerY, path, centerX + offset * 2);
        LinePathDown.plotDescending(span, 1.8f, centerY, path, centerX + offset * 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX, centerY - offset, dotRadius, fillPaint);
        canvas.drawCircle(centerX + offset * 2, centerY - span * 1.8f, dotRadius, fillPaint);


        span = 32 * size / 100f;
        path.reset();
        path.moveTo(centerX - offset / 1.2f, centerY - offset);
        path.lineTo(centerX - offset * 2, centerY - span);
        LinePathDown.plotDescending(span, 1.5f, centerY, path, centerX + offset / 3);
        LinePathDown.plotDescending(span, 1.8f, centerY, path, centerX + offset / 3);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - offset / 1.2f, centerY - offset, dotRadius, fillPaint);
        canvas.drawCircle(centerX + offset / 3, centerY - span * 1.8f, dotRadius, fillPaint);


        // The end dot sits span*2.5 above the centre, which is 175*2.5 = 437.5 for size 700.
        span = 25 * size / 100f;
        path.reset();
        path.moveTo(centerX - offset * 1.8f, centerY - offset);
        path.lineTo(centerX - offset * 4f, centerY - span);
        LinePathDown.plotDescending(span, 2.5f, centerY, path, centerX - offset);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - offset * 1.8f, centerY - offset, dotRadius, fillPaint);
        canvas.drawCircle(centerX - offset, centerY - span * 2.5f, dotRadius, fillPaint);

        // Here the roles swap: offset (8%) is the vertical base passed to plotDescending and span
        // sets the x positions, so the end dot is at centerX - span*1.9 and centerY - offset*3.
        offset = 8 * size / 100f;
        span = 24 * size / 100f;
        path.reset();
        path.moveTo(centerX - offset * 1.9f, centerY - offset);
        LinePathDown.plotDescending(offset, 4f, centerY, path, centerX - span * 1.2f);
        LinePathDown.plotDescending(offset, 3f, centerY, path, centerX - span * 1.9f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - offset * 1.9f, centerY - offset, dotRadius, fillPaint);
        canvas.drawCircle(centerX - span * 1.9f, centerY - offset * 3, dotRadius, fillPaint);


        span = 14 * size / 100f;
        path.reset();
        // offset is still 8%. Factor 2 places the start dot offset/2 above the centre, and the
        // path then runs level at offset above the centre out to three spans left: 294 for size
        // 700.
        LeftHookPathHelper.moveTo(offset, 2, centerY, path, centerX - offset * 2.5f);
        path.lineTo(centerX - span * 2f, centerY - offset);
        path.lineTo(centerX - span * 3f, centerY - offset);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - offset * 2.5f, centerY - offset / 2, dotRadius, fillPaint);
        canvas.drawCircle(centerX - span * 3f, centerY - offset, dotRadius, fillPaint);

        offset = 5 * size / 100f;
        span = 20 * size / 100f;
        path.reset();
        // A plain horizontal line left of the centre, from 1.9*offset to 2*span, which is 66.5 to
        // 280 for size 700.
        path.moveTo(centerX - offset * 1.9f, centerY);
        path.lineTo(centerX - span * 2, centerY);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - offset * 1.9f, centerY, dotRadius, fillPaint);
        canvas.drawCircle(centerX - span * 2f, centerY, dotRadius, fillPaint);


        path.reset();
        // offset is back to 5%. The ascending calls step outward to the left, and the end dot
        // takes the last call's x multiplier 9 and factor 4.
        path.moveTo(centerX - offset * 1.2f, centerY + offset);
        path.lineTo(centerX - offset * 5f, centerY + offset);
        LinePathUp.plotAscending(offset, 2f, centerY, path, centerX - offset * 6f);
        LinePathUp.plotAscending(offset, 3f, centerY, path, centerX - offset * 6f);
        LinePathUp.plotAscending(offset, 4f, centerY, path, centerX - offset * 7f);
        LinePathUp.plotAscending(offset, 4f, centerY, path, centerX - offset * 9f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - offset * 1.2f, centerY + offset, dotRadius, fillPaint);
        canvas.drawCircle(centerX - offset * 9f, centerY + offset * 4f, dotRadius, fillPaint);


        path.reset();
        // The factors rise from 3.5 to 11, so the end dot is 11*offset, or 55% of size, below the
        // centre.
        path.moveTo(centerX - offset * 2f, centerY + offset * 2f);
        LinePathUp.plotAscending(offset, 3.5f, centerY, path, centerX - offset * 2.9f);
        LinePathUp.plotAscending(offset, 6.0f, centerY, path, centerX - offset * 2.9f);
        LinePathUp.plotAscending(offset, 7.5f, centerY, path, centerX - offset * 4f);
        LinePathUp.plotAscending(offset, 9.5f, centerY, path, centerX - offset * 4f);
        LinePathUp.plotAscending(offset, 11f, centerY, path, centerX - offset * 2.9f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - offset * 2f, centerY + offset * 2f, dotRadius, fillPaint);
        canvas.drawCircle(centerX - offset * 2.9f, centerY + offset * 11f, dotRadius, fillPaint);


        span = 15 * size / 100f;
        path.reset();
        // These two traces repeat the same call sequence with span 15% and 16.5% and slightly
        // different x multipliers; neither one gets end dots.
        LineCurveHelper.begin(span, 3.7f, centerY, path, centerX - offset * 1.5f);
        LinePathDown.plotDescending(span, 3.7f, centerY, path, centerX + offset * 1.5f);
        LinePathDown.plotDescending(span, 3.9f, centerY, path, centerX + offset * 1.5f);
        LinePathDown.plotDescending(span, 3.8f, centerY, path, centerX + offset * 4);
        canvas.drawPath(path, strokePaint);

        span = 16.5f * size / 100f;
        path.reset();
        LineCurveHelper.begin(span, 3.7f, centerY, path, centerX - offset * 1.3f);
        LinePathDown.plotDescending(span, 3.7f, centerY, path, centerX + offset * 1.3f);
        LinePathDown.plotDescending(span, 3.9f, centerY, path, centerX + offset * 1.3f);
        LinePathDown.plotDescending(span, 3.8f, centerY, path, centerX + offset * 3);
        canvas.drawPath(path, strokePaint);

        // short bracket segments at fixed angles (radians) around the centre
        pointX = (float) PolarMath.polarX(5.1487212933832724, (span = 15 * size / 100f) * 4, centerX);
        pointY = (float) PolarYMath.polarY(5.1487212933832724, span * 4, centerY);
        path.reset();
        path.moveTo(pointX, pointY);
        pointX = (float) PolarMath.polarX(5.323254218582705, span * 4, centerX);
        pointY = (float) PolarYMath.polarY(5.323254218582705, span * 4, centerY);
        path.lineTo(pointX, pointY);

        pointX = (float) PolarMath.polarX(5.323254218582705, span * 3.8f, centerX);
        pointY = (float) PolarYMath.polarY(5.323254218582705, span * 3.8f, centerY);
        path.lineTo(pointX, pointY);

        pointX = (float) PolarMath.polarX(5.497787143782138, span * 3.8f, centerX);
        pointY = (float) PolarYMath.polarY(5.497787143782138, span * 3.8f, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, strokePaint);


        // The second bracket has the same shape: it starts at the outer radius and steps inward at
        // the middle angle.
        pointX = (float) PolarMath.polarX(0.6981317007977318, span * 4, centerX);
        pointY = (float) PolarYMath.polarY(0.6981317007977318, span * 4, centerY);
        path.reset();
        path.moveTo(pointX, pointY);
        pointX = (float) PolarMath.polarX(0.8726646259971648, span * 4, centerX);
        pointY = (float) PolarYMath.polarY(0.8726646259971648, span * 4, centerY);
        path.lineTo(pointX, pointY);

        pointX = (float) PolarMath.polarX(0.8726646259971648, span * 3.8f, centerX);
        pointY = (float) PolarYMath.polarY(0.8726646259971648, span * 3.8f, centerY);
        path.lineTo(pointX, pointY);

        pointX = (float) PolarMath.polarX(1.0471975511965976, span * 3.8f, centerX);
        pointY = (float) PolarYMath.polarY(1.0471975511965976, span * 3.8f, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, strokePaint);


        // The third bracket steps outward instead, from 3.7*span to 3.9*span, which is 388.5 to
        // 409.5 for size 700.
        pointX = (float) PolarMath.polarX(1.9198621771937625, span * 3.7f, centerX);
        pointY = (float) PolarYMath.polarY(1.9198621771937625, span * 3.7f, centerY);
        path.reset();
        path.moveTo(pointX, pointY);
        pointX = (float) PolarMath.polarX(2.0943951023931953, span * 3.7f, centerX);
        pointY = (float) PolarYMath.polarY(2.0943951023931953, span * 3.7f, centerY);
        path.lineTo(pointX, pointY);

        pointX = (float) PolarMath.polarX(2.0943951023931953, span * 3.9f, centerX);
        pointY = (float) PolarYMath.polarY(2.0943951023931953, span * 3.9f, centerY);
        path.lineTo(pointX, pointY);

        pointX = (float) PolarMath.polarX(2.2689280275926285, span * 3.9f, centerX);
        pointY = (float) PolarYMath.polarY(2.2689280275926285, span * 3.9f, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, strokePaint);
    }
}
