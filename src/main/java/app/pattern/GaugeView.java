/*
 * Paints a fixed line drawing in a single colour on a black background, with every length taken as
 * a percentage of the view's width (size) or height. The constructor picks that colour, either
 * from ColorUtil.applyAlpha or from a 20-entry palette, and fixes the centre at half the width and
 * 45% of the height. onDraw then draws concentric rings, tick arcs, radial leader lines, a notched
 * band, a bracketed emblem and a row of slanted shapes, and calls drawHexGrid, drawDial and two
 * corner ornaments. All of these share one Paint, one Path, one RectF and a set of scratch float
 * fields that each step overwrites. Because of that sharing, each helper depends on the paint
 * settings and field values left by the step before it.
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
import app.geometry.PolarYMath;
import app.math.PolarMath;

import java.util.LinkedList;
import java.util.List;

/**
 * Lengths are recomputed from size, height and radius on every draw, so only the constructor's
 * values persist between frames; all other numeric fields are scratch.
 */
public class GaugeView extends BaseView {

    /**
     * Shared by every shape; style, width and path effect are changed in place and the paint is
     * reset twice in onDraw, so each step inherits whatever the previous one left.
     */
    public final Paint paint;
    /**
     * Horizontal centre of the main rings: half of the subType argument.
     */
    public final float centerX;
    /**
     * Vertical extent for height percentages, taken from the constructor's top argument.
     */
    public final int height;
    /**
     * Only element 0 is read, by Color.parseColor in onDraw, so it must be a colour string that
     * method accepts.
     */
    public final String[] colors;
    /**
     * Horizontal extent: the right-hand corner ornament sits at x = size, and most radii are
     * percentages of it, e.g. 28% gives 280 for size 1000.
     */
    public int size;
    /**
     * 45% of height, so the ring centre sits slightly above the middle.
     */
    public final float centerY;
    /**
     * Base line width from integer division size / 35. onDraw uses fractions of it (/15, /6, /2)
     * and drawDial uses the full value. Any size below 35 gives 0, which Paint treats as a
     * hairline.
     */
    public int strokeWidth;
    /**
     * Main ring radius, set to 28% of size in onDraw; most onDraw lengths are percentages of it.
     */
    public float radius;
    /**
     * Scratch length rewritten before almost every shape. drawTriangle and drawHexGrid read it, so
     * a caller must set it before calling them.
     */
    public float unitSize;
    /**
     * Reused oval for drawArc and arcTo, set to a square around some centre before each use.
     */
    public final RectF bounds;
    /**
     * Scratch point holding polar results and anchors such as the triangle row start and the
     * hexagon cluster centres.
     */
    public float pointX;
    public float pointY;
    /**
     * Inner edge of the notched band, later reused as a vertical offset for the emblem lines.
     */
    public float innerRadius;
    /**
     * Single path reset before each shape. Any helper call replaces its contents, so a path must
     * be drawn before the next helper runs.
     */
    public final Path path;
    /**
     * Current hexagon centre in drawHexGrid; drawDial reuses these as its centre, and onDraw as
     * the far end of radial lines.
     */
    public float hexX;
    public float hexY;
    /**
     * Column step and half-row step of the hexagon grid, derived from unitSize in drawHexGrid.
     */
    public float hexDx;
    public float hexDy;
    /**
     * Angle in radians handed to PolarMath.polarX and PolarYMath.polarY together with a distance
     * and a centre coordinate.
     */
    public double angle;
    /**
     * Rounds path corners with radius 30; used only for the notched band and cleared by
     * paint.reset().
     */
    public final CornerPathEffect cornerEffect;

    /**
     * A color of -1 with a non-null alphaToApply builds the one colour through
     * ColorUtil.applyAlpha, using a prefix chosen by isNegative. Every other combination indexes
     * the palette, including -1 with a null alphaToApply.
     */
    public GaugeView(final Context context, final int subType, final int top,
                     final int color, final String alphaToApply, final boolean isNegative){

        super(context);
        System.currentTimeMillis();
        if (color == -1 && alphaToApply != null) {
            if (isNegative) {
                colors = new String[]{ColorUtil.applyAlpha("#4D", alphaToApply)};
            } else {
                colors = new String[]{ColorUtil.applyAlpha("#1A", alphaToApply)};
            }
        } else {
            final List<String[]> possibleColorList = getPossibleColorList();
            // Out-of-range indices, negatives included, fall back to entry 0: color 25 with 20
            // entries, or color -1 with null alphaToApply, both use the first palette entry.
            if (possibleColorList != null && (color < 0 || color >= possibleColorList.size())) {
                colors = possibleColorList.get(0);
            } else {
                colors = possibleColorList.get(color);
            }
        }
        size = subType;
        // Integer division truncates: size 700 gives 20, size 34 gives 0.
        strokeWidth = (size / 35);
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        size = subType;
        height = top;
        centerX = subType / 2f;
        // 45*top is an int product before the float divide; top 2000 gives 900.0.
        centerY = 45*top / 100f;
        this.bounds = new RectF();
        cornerEffect = new CornerPathEffect(30f);
    }

    /**
     * Outlines hexagons in seven groups: two staggered blocks at the left and five seven-hexagon
     * rosettes. Each hexagon is drawPolygon with 6 sides and radius unitSize. The style is forced
     * to STROKE, but colour and width come from the caller. pointX, pointY, hexX, hexY and
     * unitSize are left changed.
     */
    public final void drawHexGrid(final Canvas canvas){
        // The first block anchors at 7% of width and 55% of height, with unitSize at 3% of width.
        // For size 1000 and height 2000 the anchor is (70, 1100) and unitSize is 30.
        pointX = (size * 7) / 100f;
        pointY = (height * 55) / 100f;
        unitSize = (size * 3) / 100f;
        paint.setStyle(Paint.Style.STROKE);
        // Column step √3·unitSize and half-row step unitSize, both scaled by 0.98: for unitSize
        // 30, hexDx ≈ 50.9 and hexDy = 29.4.
        hexDx = (unitSize * (float)Math.sqrt(3) * 98 / 100f);
        hexDy = (98 * unitSize/100f);

        // Column k sits at pointX + k·hexDx and uses row multiples of hexDy with the same parity
        // as k, so neighbouring columns are offset by one hexDy. Rows are listed by hand, so
        // column 0 has 0 and 4 to 12 but not 2.
        drawPolygon(canvas, pointX, pointY, unitSize, 6);
        hexX = pointX;
        hexY = pointY + 4*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX;
        hexY = pointY + 6*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX;
        hexY = pointY + 8*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX;
        hexY = pointY + 10*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX;
        hexY = pointY + 12*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);

        // Column 1 takes the odd multiples 1 to 13, seven hexagons.
        hexX = pointX + hexDx;
        hexY = pointY + hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx;
        hexY = pointY + 3*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx;
        hexY = pointY + 5*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx;
        hexY = pointY + 7*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx;
        hexY = pointY + 9*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx;
        hexY = pointY + 11*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx;
        hexY = pointY + 13*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);

        // Column 2 takes the even multiples 4 to 12.
        hexX = pointX + hexDx*2;
        hexY = pointY + 4*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx*2;
        hexY = pointY + 6*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx*2;
        hexY = pointY + 8*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx*2;
        hexY = pointY + 10*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx*2;
        hexY = pointY + 12*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);

        // Column 3 takes the odd multiples 3 to 13.
        hexX = pointX + hexDx*3;
        hexY = pointY + 3*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx*3;
        hexY = pointY + 5*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx*3;
        hexY = pointY + 7*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx*3;
        hexY = pointY + 9*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx*3;
        hexY = pointY + 11*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx*3;
        hexY = pointY + 13*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);

        // Column 4 has rows 4, 6, 8 and 12 only.
        hexX = pointX + hexDx*4;
        hexY = pointY + 4*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx*4;
        hexY = pointY + 6*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx*4;
        hexY = pointY + 8*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx*4;
        hexY = pointY + 12*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);

        // Column 5 has just rows 7 and 9.
        hexX = pointX + hexDx*5;
        hexY = pointY + 7*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx*5;
        hexY = pointY + 9*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);

        // The second block starts at x = 0 rather than pointX, so its first column is centred on
        // the left edge and half of each of those hexagons lies left of x = 0. Rows run from 16 to
        // 25 half-steps below the same pointY, keeping the parity stagger.
        hexX = 0;
        hexY = pointY + 16*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = 0;
        hexY = pointY + 18*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = 0;
        hexY = pointY + 20*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = 0;
        hexY = pointY + 22*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = 0;
        hexY = pointY + 24*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);

        // Column 1 of the second block takes the odd multiples 17 to 25.
        hexX = hexDx;
        hexY = pointY + 17*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = hexDx;
        hexY = pointY + 19*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = hexDx;
        hexY = pointY + 21*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = hexDx;
        hexY = pointY + 23*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = hexDx;
        hexY = pointY + 25*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);

        hexX = hexDx*2;
        hexY = pointY + 16*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = hexDx*2;
        hexY = pointY + 18*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = hexDx*2;
        hexY = pointY + 20*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = hexDx*2;
        hexY = pointY + 22*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = hexDx*2;
        hexY = pointY + 24*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);

        hexX = hexDx*3;
        hexY = pointY + 17*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = hexDx*3;
        hexY = pointY + 19*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = hexDx*3;
        hexY = pointY + 21*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = hexDx*3;
        hexY = pointY + 23*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = hexDx*3;
        hexY = pointY + 25*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);

        // Column 4 of the second block has only rows 20, 22 and 24.
        hexX = hexDx*4;
        hexY = pointY + 20*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = hexDx*4;
        hexY = pointY + 22*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = hexDx*4;
        hexY = pointY + 24*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);

        hexX = hexDx*5;
        hexY = pointY + 17*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = hexDx*5;
        hexY = pointY + 19*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = hexDx*5;
        hexY = pointY + 21*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = hexDx*5;
        hexY = pointY + 23*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = hexDx*5;
        hexY = pointY + 25*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);

        // Each rosette is a centre hexagon plus six around it at (0, ±2·hexDy) and (±hexDx,
        // ±hexDy), reusing the steps from the first block. This one is centred at 55% width and
        // 75% height: (550, 1500) for 1000 × 2000.
        pointX = (size * 55) / 100f;
        pointY = (height * 75) / 100f;
        drawPolygon(canvas, pointX, pointY, unitSize, 6);
        hexX = pointX;
        hexY = pointY + 2*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX;
        hexY = pointY - 2*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx;
        hexY = pointY - hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX - hexDx;
        hexY = pointY - hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX - hexDx;
        hexY = pointY + hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx;
        hexY = pointY + hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);

        // Rosette at 18% width, 23% height.
        pointX = (size * 18) / 100f;
        pointY = (height * 23) / 100f;
        drawPolygon(canvas, pointX, pointY, unitSize, 6);

        hexX = pointX;
        hexY = pointY + 2*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX;
        hexY = pointY - 2*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx;
        hexY = pointY - hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX - hexDx;
        hexY = pointY - hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX - hexDx;
        hexY = pointY + hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx;
        hexY = pointY + hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);

        // Rosette on the horizontal centre line, 12% down.
        pointX = (size / 2f);
        pointY = (height * 12) / 100f;
        drawPolygon(canvas, pointX, pointY, unitSize, 6);

        hexX = pointX;
        hexY = pointY + 2*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX;
        hexY = pointY - 2*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx;
        hexY = pointY - hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX - hexDx;
        hexY = pointY - hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX - hexDx;
        hexY = pointY + hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx;
        hexY = pointY + hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);

        // Rosette at 82% width, the mirror of the 18% one about the centre line.
        pointX = (size * 82) / 100f;
        pointY = (height * 23) / 100f;
        drawPolygon(canvas, pointX, pointY, unitSize, 6);

        hexX = pointX;
        hexY = pointY + 2*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX;
        hexY = pointY - 2*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx;
        hexY = pointY - hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX - hexDx;
        hexY = pointY - hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX - hexDx;
        hexY = pointY + hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx;
        hexY = pointY + hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);

        // Rosette at 82% width, 65% height.
        pointX = (size * 82) / 100f;
        pointY = (height * 65) / 100f;
        drawPolygon(canvas, pointX, pointY, unitSize, 6);
        hexX = pointX;
        hexY = pointY + 2*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX;
        hexY = pointY - 2*hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx;
        hexY = pointY - hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX - hexDx;
        hexY = pointY - hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX - hexDx;
        hexY = pointY + hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
        hexX = pointX + hexDx;
        hexY = pointY + hexDy;
        drawPolygon(canvas, hexX, hexY, unitSize, 6);
    }

    /**
     * Draws a four-point slanted shape with the caller's paint style. The bottom edge runs from
     * vertexX to vertexX + unitSize at vertexY + unitSize, and the top edge is shifted right by
     * unitSize/2 at vertexY − unitSize. With unitSize 20 and a vertex at (0, 900) the points are
     * (0,920), (20,920), (30,880), (10,880). Size comes from the unitSize field, not a parameter.
     */
    public final void drawTriangle(final Canvas canvas, final float vertexX, final float vertexY){
        path.reset();
        path.moveTo(vertexX,              vertexY + unitSize);
        path.lineTo(vertexX + unitSize,   vertexY + unitSize);
        path.lineTo(vertexX + unitSize * 1.5f, vertexY - unitSize);
        path.lineTo(vertexX + unitSize / 2f,  vertexY - unitSize);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Draws five filled wedges and a dashed ring around a centre at 85% width and 85% height. Each
     * wedge is bounded by two angles and an inner and outer radius. The centre is kept in
     * hexX/hexY, and unitSize switches from inner to outer radius partway through each wedge.
     */
    public final void drawDial(final Canvas canvas){
        paint.setStyle(Paint.Style.FILL);
        // Stroke width has no effect on FILL shapes; the width that matters is set for the dashes
        // at the end.
        paint.setStrokeWidth(strokeWidth / 10f);
        hexX = ((85 * size) / 100f);
        hexY = ((85 * height) / 100f);
        unitSize = (size * 4) / 100f;
        // Wedge 1 runs from 30° to 70° (π/6 to 7π/18 rad), inner radius 4% of width, outer 15%.
        angle = 0.5235987755982988;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        // Point order is: inner at the first angle, inner at the second, outer at the second,
        // outer at the first. The outer side is therefore a straight chord, not an arc.
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 1.2217304763960306;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.lineTo(pointX, pointY);
        // Changing unitSize while angle stays fixed moves the next point straight outward along
        // the second edge.
        unitSize = (size * 15) / 100f;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.lineTo(pointX, pointY);
        angle = 0.5235987755982988;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.lineTo(pointX, pointY);
        path.close();
        canvas.drawPath(path, paint);

        // Wedge 2 runs from 100° to 130°, with radii of 2% and 12% of width.
        unitSize = (size * 2) / 100f;
        angle = 1.7453292519943295;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 2.2689280275926285;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.lineTo(pointX, pointY);
        unitSize = (size * 12) / 100f;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.lineTo(pointX, pointY);
        angle = 1.7453292519943295;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.lineTo(pointX, pointY);
        path.close();
        canvas.drawPath(path, paint);

        // Wedge 3 runs from 190° to 220°, with radii of 5% and 10%.
        unitSize = (size * 5) / 100f;
        angle = 3.3161255787892263;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 3.839724354387525;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.lineTo(pointX, pointY);
        unitSize = (size * 10) / 100f;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.lineTo(pointX, pointY);
        angle = 3.3161255787892263;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.lineTo(pointX, pointY);
        path.close();
        canvas.drawPath(path, paint);

        // Wedge 4 runs from 250° to 270°, with radii of 3% and 10%.
        unitSize = (size * 3) / 100f;
        angle = 4.363323129985823;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 4.71238898038469;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.lineTo(pointX, pointY);
        unitSize = (size * 10) / 100f;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.lineTo(pointX, pointY);
        angle = 4.363323129985823;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.lineTo(pointX, pointY);
        path.close();
        canvas.drawPath(path, paint);

        // Wedge 5 runs from 300° to 340°, with radii of 2% and 10%.
        unitSize = (size * 2) / 100f;
        angle = 5.235987755982989;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 5.934119456780721;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.lineTo(pointX, pointY);
        unitSize = (size * 10) / 100f;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.lineTo(pointX, pointY);
        angle = 5.235987755982989;
        pointX = (float) PolarMath.polarX(angle, unitSize, hexX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, hexY);
        path.lineTo(pointX, pointY);
        path.close();
        canvas.drawPath(path, paint);

        // Leaves the paint in STROKE at the full base width for whatever the caller draws next.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        unitSize = (size * 5) / 100f;
        float rx = unitSize;
        bounds.set(hexX - rx, hexY - rx, hexX + rx, hexY + rx);
        // drawArc takes degrees: starts at 20, 50, … 350 with 20° sweeps give twelve dashes
        // separated by 10° gaps, and the last dash crosses 360°.
        for (int i = 20; i <= 360; i = i + 30) {
            canvas.drawArc(bounds, i, 20, false, paint);
        }
    }

    // Regular polygon with the given number of sides around (centerX, centerY)
    public final void drawPolygon(final Canvas canvas, final float centerX, final float centerY,
                             final float radius, final int sides){
        // For sides = 6, θ = π/3 ≈ 1.047 rad, so the vertices fall at 0, 60, … 300 degrees. The
        // parameters centerX and centerY shadow the fields, so the view's centre fields are
        // untouched here.
        final double theta = (2*Math.PI / sides);
        path.reset();
        // The first vertex is at angle 0 and the loop adds the other sides − 1 vertices; close()
        // supplies the last edge.
        path.moveTo((float) PolarMath.polarX(0, radius, centerX),
                (float) PolarYMath.polarY(0, radius, centerY));
        double currentTheta;
        for(int i = 1; i < sides; i++){
            currentTheta = i * theta;
            path.lineTo((float) PolarMath.polarX(currentTheta, radius, centerX),
                    (float) PolarYMath.polarY(currentTheta, radius, centerY));
        }
        path.close();
        // Uses whatever style, width and colour the paint already carries, so drawHexGrid's look
        // is set by its caller.
        canvas.drawPath(path, paint);
    }

    /**
     * Builds a new 20-entry list on every call. Each entry is a one-element array, matching
     * onDraw's read of colors[0], and every string carries the same leading alpha pair. The
     * constructor indexes this list by its color argument.
     */
    @Override
    public List<String[]> getPossibleColorList(){
        List<String[]> theList = new LinkedList<>();
        theList.add(new String[]{"#30FFCD02"});  //0
        theList.add(new String[]{"#30FF0000"});
        theList.add(new String[]{"#300BD318"});
        theList.add(new String[]{"#3087CEFA"});
        theList.add(new String[]{"#3001FDD7"});
        theList.add(new String[]{"#30b3ffb3"});  //5
        theList.add(new String[]{"#30C86EDF"});
        theList.add(new String[]{"#30808000"});
        theList.add(new String[]{"#30F0A30A"});
        theList.add(new String[]{"#30A04000"});  //9
        theList.add(new String[]{"#30CCCCCC"});  //10
        theList.add(new String[]{"#3076608A"});
        theList.add(new String[]{"#3087794E"});
        theList.add(new String[]{"#30D80073"});
        theList.add(new String[]{"#306D8764"});
        theList.add(new String[]{"#30825A2C"});  //15
        theList.add(new String[]{"#304d79ff"});
        theList.add(new String[]{"#30ff6600"});
        theList.add(new String[]{"#306A00FF"});
        theList.add(new String[]{"#301BA1E2"});

        return theList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black fill repaints the whole canvas before any shape, so each frame starts from a
        // blank picture.
        canvas.drawColor(Color.BLACK);

        // Every shape uses this one colour; paint.reset() clears it later, so it is set again
        // after each reset.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 15f);
        // Main ring radius is 28% of width: size 1000 gives 280, and the second ring at 96% has
        // radius 268.8.
        radius = size * 28 / 100f;
        canvas.drawCircle(centerX, centerY, radius, paint);
        unitSize = radius * 96 / 100f;
        canvas.drawCircle(centerX, centerY, unitSize, paint);

        // Open arc at 80% of the radius, starting at −90° (straight up in drawArc's
        // clockwise-from-three-o'clock convention) and sweeping 280°. That leaves an 80° gap
        // between 190° and 270°.
        unitSize = (radius * 80) / 100f;
        bounds.set(centerX - unitSize, centerY - unitSize,
                centerX + unitSize, centerY + unitSize);
        canvas.drawArc(bounds, -90, 280, false, paint);

        unitSize = radius * 63 / 100f;
        bounds.set(centerX - unitSize, centerY - unitSize,
                centerX + unitSize, centerY + unitSize);
        // Ticks at 63% of the radius: starts at 90, 99, … 225 give sixteen 5° ticks.
        for(int i = 90; i <= 230; i = i + 9){
            canvas.drawArc(bounds, i, 5, false, paint);
        }

        // Two thin circles at 50% and 40% enclose the thicker dashes drawn next.
        unitSize = radius * 50 / 100f;
        canvas.drawCircle(centerX, centerY, unitSize, paint);
        unitSize = radius * 40 / 100f;
        canvas.drawCircle(centerX, centerY, unitSize, paint);

        // Full-width dashes at 45%, between the 40% and 50% circles: starts from −60 to 60 in 6°
        // steps give 21 ticks of 3°.
        paint.setStrokeWidth(strokeWidth);
        unitSize = radius * 45 / 100f;
        bounds.set(centerX - unitSize, centerY - unitSize,
                centerX + unitSize, centerY + unitSize);
        for(int i = -60; i <= 60; i = i + 6){
            canvas.drawArc(bounds, i, 3, false, paint);
        }

        // Thin ticks just outside the main ring at 110%: starts at −100, −89, … 32 give thirteen
        // 7° ticks.
        unitSize = radius * 110 / 100f;
        paint.setStrokeWidth(strokeWidth / 15f);
        bounds.set(centerX - unitSize, centerY - unitSize,
                centerX + unitSize, centerY + unitSize);
        for(int i = -100; i <= 40; i = i + 11){
            canvas.drawArc(bounds, i, 7, false, paint);
        }

        // Leader at angle 290° (5.0615 rad): a ray from 50% to 140% of the radius, then a
        // horizontal run of half that outer length to the right. The open path is stroked. With
        // radius 280 the run is 196 long.
        angle = 5.061454830783555;
        unitSize = radius * 50 / 100f;
        pointX = (float) PolarMath.polarX(angle, unitSize, centerX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, centerY);
        path.reset();
        path.moveTo(pointX, pointY);
        unitSize = radius * 140 / 100f;
        pointX = (float) PolarMath.polarX(angle, unitSize, centerX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, centerY);
        path.lineTo(pointX, pointY);
        path.lineTo(pointX + unitSize/2f, pointY);
        canvas.drawPath(path, paint);

        // Radial line at 300° from 50% to 130% of the radius; hexX/hexY hold its outer end.
        angle = 5.235987755982989;
        unitSize = radius * 50 / 100f;
        pointX = (float) PolarMath.polarX(angle, unitSize, centerX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, centerY);
        unitSize = radius * 130 / 100f;
        hexX = (float) PolarMath.polarX(angle, unitSize, centerX);
        hexY = (float) PolarYMath.polarY(angle, unitSize, centerY);
        canvas.drawLine(pointX, pointY, hexX, hexY, paint);

        // Line at 40° starting at 29% of the radius, the emblem circle's edge, and reaching 140%.
        angle = 0.6981317007977318;
        unitSize = radius * 29 / 100f;
        pointX = (float) PolarMath.polarX(angle, unitSize, centerX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, centerY);
        unitSize = radius * 140 / 100f;
        hexX = (float) PolarMath.polarX(angle, unitSize, centerX);
        hexY = (float) PolarYMath.polarY(angle, unitSize, centerY);
        canvas.drawLine(pointX, pointY, hexX, hexY, paint);

        // Line at 43° from 50% to 140%, running close beside the 40° line.
        angle = 0.7504915783575616;
        unitSize = radius * 50 / 100f;
        pointX = (float) PolarMath.polarX(angle, unitSize, centerX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, centerY);
        unitSize = radius * 140 / 100f;
        hexX = (float) PolarMath.polarX(angle, unitSize, centerX);
        hexY = (float) PolarYMath.polarY(angle, unitSize, centerY);
        canvas.drawLine(pointX, pointY, hexX, hexY, paint);

        // notched segment between the outer ring and the inner radius
        paint.setStyle(Paint.Style.FILL);
        // The corner effect rounds every notch corner, and it stays on the paint until the reset
        // below.
        paint.setPathEffect(cornerEffect);
        // Band between 82% (innerRadius) and 96% of the radius from 180° to 280°. The polyline
        // alternates 10° steps along innerRadius with 8° steps along 94%, so the fill between it
        // and the closing 96% arc is thick for 10° and thin (94–96%) for 8°. That gives five
        // notches, at 190–198, 208–216, 226–234, 244–252 and 262–270 degrees.
        radius = size * 28 / 100f;
        unitSize = radius * 96 / 100f;
        innerRadius = radius * 82 / 100f;
        angle = Math.PI;
        pointX = (float) PolarMath.polarX(angle, unitSize, centerX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, centerY);
        path.reset();
        path.moveTo(pointX, pointY);
        angle = Math.PI;
        pointX = (float) PolarMath.polarX(angle, innerRadius, centerX);
        pointY = (float) PolarYMath.polarY(angle, innerRadius, centerY);
        path.lineTo(pointX, pointY);
        angle = 3.3161255787892263;
        pointX = (float) PolarMath.polarX(angle, innerRadius, centerX);
        pointY = (float) PolarYMath.polarY(angle, innerRadius, centerY);
        path.lineTo(pointX, pointY);
        // The notch floor is 94% of the radius, 2% inside the 96% outer arc.
        unitSize = radius * 94 / 100f;
        pointX = (float) PolarMath.polarX(angle, unitSize, centerX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, centerY);
        path.lineTo(pointX, pointY);
        angle = 3.455751918948773;
        pointX = (float) PolarMath.polarX(angle, unitSize, centerX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, centerY);
        path.lineTo(pointX, pointY);
        angle = 3.455751918948773;
        pointX = (float) PolarMath.polarX(angle, innerRadius, centerX);
        pointY = (float) PolarYMath.polarY(angle, innerRadius, centerY);
        path.lineTo(pointX, pointY);
        angle = 3.6302848441482056;
        pointX = (float) PolarMath.polarX(angle, innerRadius, centerX);
        pointY = (float) PolarYMath.polarY(angle, innerRadius, centerY);
        path.lineTo(pointX, pointY);
        angle = 3.6302848441482056;
        pointX = (float) PolarMath.polarX(angle, unitSize, centerX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, centerY);
        path.lineTo(pointX, pointY);
        angle = 3.7699111843077517;
        pointX = (float) PolarMath.polarX(angle, unitSize, centerX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, centerY);
        path.lineTo(pointX, pointY);
        angle = 3.7699111843077517;
        pointX = (float) PolarMath.polarX(angle, innerRadius, centerX);
        pointY = (float) PolarYMath.polarY(angle, innerRadius, centerY);
        path.lineTo(pointX, pointY);
        angle = 3.9444441095071845;
        pointX = (float) PolarMath.polarX(angle, innerRadius, centerX);
        pointY = (float) PolarYMath.polarY(angle, innerRadius, centerY);
        path.lineTo(pointX, pointY);
        angle = 3.9444441095071845;
        pointX = (float) PolarMath.polarX(angle, unitSize, centerX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, centerY);
        path.lineTo(pointX, pointY);
        angle = 4.084070449666731;
        pointX = (float) PolarMath.polarX(angle, unitSize, centerX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, centerY);
        path.lineTo(pointX, pointY);
        angle = 4.084070449666731;
        pointX = (float) PolarMath.polarX(angle, innerRadius, centerX);
        pointY = (float) PolarYMath.polarY(angle, innerRadius, centerY);
        path.lineTo(pointX, pointY);
        angle = 4.258603374866164;
        pointX = (float) PolarMath.polarX(angle, innerRadius, centerX);
        pointY = (float) PolarYMath.polarY(angle, innerRadius, centerY);path.lineTo(pointX, pointY);
        angle = 4.258603374866164;
        pointX = (float) PolarMath.polarX(angle, unitSize, centerX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, centerY);path.lineTo(pointX, pointY);
        angle = 4.39822971502571;
        pointX = (float) PolarMath.polarX(angle, unitSize, centerX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, centerY);path.lineTo(pointX, pointY);
        angle = 4.39822971502571;
        pointX = (float) PolarMath.polarX(angle, innerRadius, centerX);
        pointY = (float) PolarYMath.polarY(angle, innerRadius, centerY);path.lineTo(pointX, pointY);
        angle = 4.572762640225144;
        pointX = (float) PolarMath.polarX(angle, innerRadius, centerX);
        pointY = (float) PolarYMath.polarY(angle, innerRadius, centerY);path.lineTo(pointX, pointY);
        angle = 4.572762640225144;
        pointX = (float) PolarMath.polarX(angle, unitSize, centerX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, centerY);path.lineTo(pointX, pointY);
        angle = 4.71238898038469;
        pointX = (float) PolarMath.polarX(angle, unitSize, centerX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, centerY);path.lineTo(pointX, pointY);
        angle = 4.71238898038469;
        pointX = (float) PolarMath.polarX(angle, innerRadius, centerX);
        pointY = (float) PolarYMath.polarY(angle, innerRadius, centerY);path.lineTo(pointX, pointY);
        angle = 4.886921905584122;
        pointX = (float) PolarMath.polarX(angle, innerRadius, centerX);
        pointY = (float) PolarYMath.polarY(angle, innerRadius, centerY);path.lineTo(pointX, pointY);
        angle = 4.886921905584122;
        // The final point moves out to 96.1% at 280°, just beyond the arc's radius.
        unitSize = radius * 96.1f / 100f;
        pointX = (float) PolarMath.polarX(angle, unitSize, centerX);
        pointY = (float) PolarYMath.polarY(angle, unitSize, centerY);
        path.lineTo(pointX, pointY);
        unitSize = radius * 96/100f;
        bounds.set(centerX - unitSize, centerY - unitSize,
                centerX + unitSize, centerY + unitSize);

        // arcTo adds a line from the current point to the arc start at 280°, then sweeps −100°
        // back to 180°, forming the outer edge. close() then returns to the starting point on the
        // 96% circle at 180°.
        path.arcTo(bounds, 280, -100);
        path.close();
        canvas.drawPath(path, paint);

        // reset() drops the corner effect along with the colour, anti-alias flag, style and width,
        // so each is set again before the emblem.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth / 15f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        radius = size * 28 / 100f;
        // Emblem circle at 29% of the radius, with a horizontal diameter through the centre.
        unitSize = radius * 29 / 100f;

        canvas.drawCircle(centerX, centerY, unitSize, paint);
        canvas.drawLine(centerX - unitSize, centerY,
                centerX + unitSize, centerY, paint);
        // Lines at ±10% of the radius with half-length 27%, close to the circle's half-chord at
        // that height: √(29² − 10²) ≈ 27.2.
        unitSize = radius * 27 / 100f;
        innerRadius = radius * 10 / 100f;
        canvas.drawLine(centerX - unitSize, centerY - innerRadius,
                centerX + unitSize, centerY - innerRadius, paint);
        canvas.drawLine(centerX - unitSize, centerY + innerRadius,
                centerX + unitSize, centerY + innerRadius, paint);
        // Lines at ±20% with half-length 21% = √(29² − 20²), so their ends lie on the emblem
        // circle.
        unitSize = radius * 21 / 100f;
        innerRadius = radius * 20 / 100f;
        canvas.drawLine(centerX - unitSize, centerY - innerRadius,
                centerX + unitSize, centerY - innerRadius, paint);
        canvas.drawLine(centerX - unitSize, centerY + innerRadius,
                centerX + unitSize, centerY + innerRadius, paint);
        // Two open bracket paths run from the top to the bottom of the circle, bowing 13% of the
        // radius to the left and right.
        unitSize = radius * 13 / 100f;
        innerRadius = radius * 29 / 100f;
        // This effect replaces cornerEffect on the paint and rounds the middle vertex of each
        // bracket drawn until the next reset.
        paint.setPathEffect(new CornerPathEffect(60));
        path.reset();
        path.moveTo(centerX, centerY - innerRadius);
        path.lineTo(centerX - unitSize, centerY);
        path.lineTo(centerX, centerY + innerRadius);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX, centerY - innerRadius);
        path.lineTo(centerX + unitSize, centerY);
        path.lineTo(centerX, centerY + innerRadius);
        canvas.drawPath(path, paint);

        // Outer brackets start 6.5% off centre at ±28% height and bow out to 26%, outside the
        // inner pair.
        unitSize = radius * 13 / 100f;
        innerRadius = radius * 28 / 100f;
        path.reset();
        path.moveTo(centerX - unitSize / 2f, centerY - innerRadius);
        path.lineTo(centerX - 2*unitSize, centerY);
        path.lineTo(centerX - unitSize / 2f, centerY + innerRadius);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + unitSize / 2f, centerY - innerRadius);
        path.lineTo(centerX + unitSize * 2, centerY);
        path.lineTo(centerX + unitSize / 2f, centerY + innerRadius);
        canvas.drawPath(path, paint);

        // The second reset removes the 60-radius corner effect so the straight shapes below keep
        // sharp corners.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 15f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(strokeWidth / 15f);
        paint.setStyle(Paint.Style.FILL);

        // Row of six slanted shapes at 45% of height, the same as centerY, starting at the left
        // edge and spaced 2·unitSize apart. Each spans 1.5·unitSize, so gaps of unitSize remain
        // between neighbours. For size 1000, unitSize 20 gives x = 0, 40, … 200.
        pointX = 0;
        pointY = (height * 45) / 100f;
        unitSize = (size * 2) / 100f;

        drawTriangle(canvas, pointX, pointY);
        pointX = unitSize * 2;
        drawTriangle(canvas, pointX, pointY);
        pointX = unitSize * 4;
        drawTriangle(canvas, pointX, pointY);
        pointX = unitSize * 6;
        drawTriangle(canvas, pointX, pointY);
        pointX = unitSize * 8;
        drawTriangle(canvas, pointX, pointY);
        pointX = unitSize * 10;
        drawTriangle(canvas, pointX, pointY);

        paint.setStyle(Paint.Style.STROKE);
        // Three lines run from pointX + unitSize/2 (210 in that example) to centerX at offsets 0
        // and ±unitSize/2.1 (±9.5). They rely on pointX still holding the last shape's position.
        canvas.drawLine(pointX + unitSize / 2f, pointY - unitSize / 2.1f,
                centerX, pointY - unitSize / 2.1f, paint);
        canvas.drawLine(pointX + unitSize / 2f, pointY,
                centerX, pointY, paint);
        canvas.drawLine(pointX + unitSize / 2f, pointY + unitSize / 2.1f,
                centerX, pointY + unitSize / 2.1f, paint);

        radius = size * 28 / 100f;
        // Small ring offset 11% of width up and right of the centre, radius 7%, at a sixth of the
        // base width; that width carries into drawHexGrid.
        pointX = centerX + (size * 11) / 100f;
        pointY = centerY - (size * 11) / 100f;
        unitSize = (size * 7) / 100f;
        paint.setStrokeWidth(strokeWidth / 6f);
        canvas.drawCircle(pointX, pointY, unitSize, paint);

        // drawHexGrid sets STROKE itself but inherits this width, and overwrites pointX, pointY,
        // hexX, hexY and unitSize.
        drawHexGrid(canvas);

        // drawDial leaves the paint in STROKE at full width; the ornaments below set their own
        // width.
        drawDial(canvas);

        // Ornament centred on the top-left corner: an outline at 15% of width, dashes at 18%, an
        // outline at 21% and a filled disc at 9%. Only the quarter inside the view shows.
        pointX = 0;
        pointY = 0;
        unitSize = (size * 15) / 100f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 2f);
        canvas.drawCircle(pointX, pointY, unitSize, paint);
        unitSize = (size * 18) / 100f;
        bounds.set(pointX - unitSize, pointY - unitSize,
                pointX + unitSize, pointY + unitSize);
        // Dashes start every 30° from 0 to 360 with 20° sweeps, leaving 10° gaps.
        for(int i = 0; i <= 360; i = i+30){
            canvas.drawArc(bounds, i, 20, false, paint);
        }

        unitSize = (size * 21) / 100f;
        canvas.drawCircle(pointX, pointY, unitSize, paint);
        paint.setStyle(Paint.Style.FILL);
        unitSize = (size * 9) / 100f;
        canvas.drawCircle(pointX, pointY, unitSize, paint);

        // Same ornament centred on the top-right corner at x = size.
        pointX = size;
        pointY = 0;
        unitSize = (size * 15) / 100f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 2f);
        canvas.drawCircle(pointX, pointY, unitSize, paint);
        unitSize = (size * 18) / 100f;
        bounds.set(pointX - unitSize, pointY - unitSize,
                pointX + unitSize, pointY + unitSize);
        for(int i = 0; i <= 360; i = i+30){
            canvas.drawArc(bounds, i, 20, false, paint);
        }

        unitSize = (size * 21) / 100f;
        canvas.drawCircle(pointX, pointY, unitSize, paint);
        paint.setStyle(Paint.Style.FILL);
        unitSize = (size * 9) / 100f;
        canvas.drawCircle(pointX, pointY, unitSize, paint);
    }

    /**
     * Always true; onDraw keeps no time-based state, so each frame redraws the same picture from
     * the constructor's values.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }

}
