/*
 * Draws a fixed abstract line doodle over a black background scattered with blurred random dots,
 * scaled to the width and height given at construction. The constructor picks a three-color scheme
 * of line, background and dot colors. It builds that scheme from a caller-given stroke color or
 * takes it from the palette that getPossibleColorList returns, and it precomputes percentage
 * offsets of width and height. onDraw then reuses one Paint and one Path through a fixed order of
 * passes: background, blurred dots via drawDots, stroked path layers at widths 4, 3, 8 and 8,
 * filled shapes, and a black arc. Every pass mutates the shared strokePaint, so each pass sets the
 * style, width and color it needs before it draws. Dot positions come from the shared Random, so
 * they differ on every draw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.ColorUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class DoodleView extends BaseView {

    /**
     * One path is rebuilt for every layer in onDraw, and each layer calls reset before adding
     * contours. Each moveTo starts a separate contour, so one drawPath call strokes many
     * disconnected lines.
     */
    public final Path doodlePath;
    /**
     * Bounds of the final arc, set again on every onDraw from unitSize and the point at 18% of
     * width and 42% of height; the same object is reused on each draw.
     */
    public final RectF arcBounds;
    /**
     * onDraw sets this to width / 200 before any drawDots call, and drawDots reads it. A drawDots
     * call made before the first onDraw draws dots of radius 0. Example: width 1080 gives 5.4.
     */
    public float dotRadius;

    public final float width;
    public final float height;
    /**
     * Each widthPctN is width * N / 100 and each heightPctN is height * N / 100, computed once in
     * the constructor. Example: width 1080 gives widthPct25 = 270 and widthPct8 = 86.4.
     */
    public final float widthPct8;
    public final float widthPct9;
    public final float widthPct10;
    public final float widthPct11;
    public final float widthPct12;
    public final float widthPct15;
    public final float widthPct18;
    public final float widthPct20;
    public final float widthPct22;
    public final float widthPct25;
    public final float widthPct27;
    public final float widthPct28;
    public final float widthPct30;
    public final float widthPct32;
    public final float widthPct35;
    public final float widthPct38;
    public final float widthPct40;
    public final float widthPct45;
    public final float widthPct55;
    public final float widthPct60;
    public final float widthPct75;
    public final float heightPct15;
    public final float heightPct20;
    public final float heightPct22;
    public final float heightPct27;
    public final float heightPct29;
    public final float heightPct30;
    public final float heightPct37;
    public final float heightPct40;
    public final float heightPct41;
    public final float heightPct42;
    public final float heightPct43;
    public final float heightPct45;
    public final float heightPct46;
    public final float heightPct50;
    public final float heightPct57;
    public final float heightPct60;
    public final float heightPct65;
    public final float heightPct69;
    public final float heightPct70;
    public final float heightPct74;
    public final float heightPct75;
    public final float heightPct80;

    // [0] = line color, [1] = background color, [2] = dot color
    public final String[] colorScheme;
    /**
     * Shared by every pass of onDraw and by drawDots. drawDots uses whatever style, color and mask
     * filter the paint holds at the moment of the call.
     */
    public final Paint strokePaint;
    /**
     * Unseeded, so the dot layout differs between instances and between successive draws.
     */
    public final Random random;
    public final BlurMaskFilter blurFilter;

    /**
     * Half the side of the square that bounds the closing arc. Example: width 700 gives 20, so the
     * square is 40 px wide.
     */
    public final float unitSize;

    public DoodleView(Context context, float width, float height, int colorIndex, String strokeColor, boolean lightColor) {
        super(context);

        // A caller color is used only when colorIndex is exactly -1 and strokeColor is non-null.
        // Every other case, including -1 with a null strokeColor, takes the palette branch.
        if (colorIndex == -1 && strokeColor != null) {
            // lightColor pairs lines prefixed "#66" with a dot color that has no prefix; otherwise
            // lines get "#33" and dots "#CC". Both cases use a black background. Color.parseColor
            // accepts #RRGGBB or #AARRGGBB, so the built strings must take one of those forms, or
            // parseColor throws IllegalArgumentException here or in onDraw.
            if (lightColor) {
                colorScheme = new String[]{ColorUtil.concat("#66", strokeColor), "#000000", ColorUtil.concat("#", strokeColor)};
            } else {
                colorScheme = new String[]{ColorUtil.concat("#33", strokeColor), "#000000", ColorUtil.concat("#CC", strokeColor)};
            }
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            // The palette holds one entry, so only colorIndex 0 selects directly. Example:
            // colorIndex 3 fails the size check and falls back to entry 0.
            if (possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
                colorScheme = possibleColors.get(colorIndex);
            } else {
                colorScheme = possibleColors.get(0);
            }
        }

        this.width = width;
        this.height = height;

        // Example: width 1080 gives about 30.86.
        unitSize = width / 35f;

        widthPct10 = width * 10 / 100f;
        widthPct20 = width * 20 / 100f;
        widthPct30 = width * 30 / 100f;
        widthPct45 = width * 45 / 100f;
        widthPct60 = width * 60 / 100f;
        widthPct75 = width * 75 / 100f;
        widthPct8 = width * 8 / 100f;
        widthPct12 = width * 12 / 100f;
        widthPct18 = width * 18 / 100f;
        widthPct11 = width * 11 / 100f;
        widthPct28 = width * 28 / 100f;
        widthPct27 = width * 27 / 100f;
        widthPct32 = width * 32 / 100f;
        widthPct25 = width * 25 / 100f;
        widthPct9 = width * 9 / 100f;
        widthPct22 = width * 22 / 100f;
        widthPct35 = width * 35 / 100f;
        widthPct15 = width * 15 / 100f;
        widthPct55 = width * 55 / 100f;
        widthPct40 = width * 40 / 100f;
        widthPct38 = width * 38 / 100f;

        heightPct15 = height * 15 / 100f;
        heightPct30 = height * 30 / 100f;
        heightPct20 = height * 20 / 100f;
        heightPct27 = height * 27 / 100f;
        heightPct29 = height * 29 / 100f;
        heightPct40 = height * 40 / 100f;
        heightPct41 = height * 41 / 100f;
        heightPct45 = height * 45 / 100f;
        heightPct46 = height * 46 / 100f;
        heightPct74 = height * 74 / 100f;
        heightPct75 = height * 75 / 100f;
        heightPct80 = height * 80 / 100f;
        heightPct60 = height * 60 / 100f;
        heightPct65 = height * 65 / 100f;
        heightPct70 = height * 70 / 100f;
        heightPct50 = height * 50 / 100f;
        heightPct57 = height * 57 / 100f;
        heightPct69 = height * 69 / 100f;
        heightPct37 = height * 37 / 100f;
        heightPct42 = height * 42 / 100f;
        heightPct22 = height * 22 / 100f;
        heightPct43 = height * 43 / 100f;

        doodlePath = new Path();
        arcBounds = new RectF();
        random = new Random();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.parseColor(colorScheme[0]));
        // The constructor's width and color hold only until the first onDraw. That method resets
        // the paint and sets its own style, color and widths.
        strokePaint.setStrokeWidth(3f);
        // The blur radius scales with width: 1080 gives 6 px. onDraw attaches the filter only for
        // the dots, before the reset.
        blurFilter = new BlurMaskFilter(width / 180f, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call, holding one scheme in the same order as colorScheme:
        // line, background, dot.
        List<String[]> list = new LinkedList<>();
        list.add(new String[] { "#3300ff00", "#000000", "#CC00ff00"});
        return list;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background is filled first so that every later pass draws over it. The color string
        // is parsed again on every draw.
        canvas.drawColor(Color.parseColor(colorScheme[1]));

        // The dots use FILL with the blur mask in the dot color. drawDots draws with exactly this
        // state.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setMaskFilter(blurFilter);
        strokePaint.setColor(Color.parseColor(colorScheme[2]));

        dotRadius = width / 200f;

        // Five regions get dots. A top band 10% high and a band starting at 90% of the height each
        // take 15 dots. A full-height strip from 75% of the width takes 25. Two boxes 25% wide and
        // 20% high at x = 60%, one at the top and one at 80% of the height, take 10 each, for 75
        // dots per draw.
        drawDots(canvas, width , 10 * height / 100f, 0, 0, 15);
        drawDots(canvas, width, 10 * height / 100f, 0, 90 * height / 100f, 15);
        drawDots(canvas, widthPct25, height, widthPct75, 0, 25);
        drawDots(canvas, widthPct25, heightPct20, widthPct60, heightPct80, 10);
        drawDots(canvas, widthPct25, heightPct20, widthPct60, 0, 10);

        // Paint.reset restores defaults, which removes the blur mask and the anti-alias flag. The
        // lines are therefore drawn sharp, and anti-aliasing has to be turned on again.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colorScheme[0]));
        strokePaint.setStrokeWidth(4);

        // First layer: 4 px strokes. The ArcPathBuilder.moveToScaled and TickPathUtil.lineToScaled
        // calls receive height, a numerator, the denominator 100, this path and an x coordinate,
        // interleaved with direct moveTo and lineTo calls.
        doodlePath.reset();

        ArcPathBuilder.moveToScaled(height, 12, 100, doodlePath, widthPct22);
        doodlePath.lineTo(widthPct10, heightPct15);

        TickPathUtil.lineToScaled(height, 17, 100, doodlePath, widthPct8);
        TickPathUtil.lineToScaled(height, 18, 100, doodlePath, 0);
        ArcPathBuilder.moveToScaled(height, 17, 100, doodlePath, widthPct8);

        doodlePath.lineTo(0, heightPct22);
        ArcPathBuilder.moveToScaled(height, 24, 100, doodlePath, 0);
        doodlePath.lineTo(width * 14 / 100f, heightPct22);

        doodlePath.moveTo(0, heightPct30);
        TickPathUtil.lineToScaled(height, 23, 100, doodlePath, width * 6 / 100f);

        doodlePath.moveTo(widthPct25, heightPct15);
        TickPathUtil.lineToScaled(height, 14, 100, doodlePath, widthPct35);
        TickPathUtil.lineToScaled(height, 16, 100, doodlePath, widthPct40);
        TickPathUtil.lineToScaled(height, 21, 100, doodlePath, widthPct35);

        doodlePath.moveTo(width * 26 / 100f, heightPct30);
        TickPathUtil.lineToScaled(height, 24, 100, doodlePath,  widthPct45);
        TickPathUtil.lineToScaled(height, 18, 100, doodlePath,  width * 46 / 100f);
        TickPathUtil.lineToScaled(height, 19, 100, doodlePath, width * 37 / 100f);

        doodlePath.moveTo(widthPct12, heightPct69);
        doodlePath.lineTo(width * 14 / 100f, heightPct70);
        doodlePath.lineTo(width * 26 / 100f, heightPct69);
        doodlePath.moveTo(widthPct40, heightPct50);
        doodlePath.lineTo(widthPct38, heightPct60);
        doodlePath.lineTo(width * 31 / 100f, heightPct65);

        doodlePath.moveTo(0, heightPct70);
        doodlePath.lineTo(widthPct10, heightPct70);
        doodlePath.lineTo(widthPct12, heightPct69);
        doodlePath.lineTo(0, heightPct65);

        doodlePath.moveTo(widthPct10, heightPct57);
        TickPathUtil.lineToScaled(height, 54, 100, doodlePath, widthPct15);
        ArcPathBuilder.moveToScaled(height, 52, 100, doodlePath, 0);
        doodlePath.lineTo(widthPct10, heightPct57);
        doodlePath.lineTo(widthPct12, heightPct50);
        ArcPathBuilder.moveToScaled(height, 44, 100, doodlePath, 0);
        TickPathUtil.lineToScaled(height, 49, 100, doodlePath, widthPct12);

        doodlePath.moveTo(widthPct11, heightPct40);
        TickPathUtil.lineToScaled(height, 35, 100, doodlePath, widthPct8);
        doodlePath.lineTo(0, heightPct37);
        ArcPathBuilder.moveToScaled(height, 35, 100, doodlePath, widthPct8);
        doodlePath.lineTo(widthPct10, heightPct29);

        doodlePath.moveTo(widthPct20, heightPct29);
        TickPathUtil.lineToScaled(height, 32, 100, doodlePath, widthPct9);

        doodlePath.moveTo(widthPct22, heightPct37);
        TickPathUtil.lineToScaled(height, 38, 100, doodlePath, widthPct35);
        doodlePath.lineTo(width * 33 / 100f, heightPct46);

        doodlePath.moveTo(widthPct30, heightPct41);
        doodlePath.lineTo(widthPct30, heightPct42);
        doodlePath.lineTo(width * 29 / 100f, heightPct43);
        TickPathUtil.lineToScaled(height, 44, 100, doodlePath, widthPct27);
        doodlePath.lineTo(width * 24 / 100f, heightPct45);
        doodlePath.lineTo(width * 20 / 100f, heightPct46);
        TickPathUtil.lineToScaled(height, 47, 100, doodlePath, widthPct15);
        doodlePath.lineTo(widthPct10, heightPct46);

        // A single drawPath strokes every contour added since the reset above.
        canvas.drawPath(doodlePath, strokePaint);

        // Second layer: the same path object is cleared and refilled with contours stroked 3 px
        // wide.
        strokePaint.setStrokeWidth(3f);
        doodlePath.reset();

        ArcPathBuilder.moveToScaled(height, 32, 100, doodlePath, widthPct32);
        doodlePath.lineTo(widthPct55, heightPct30);
        doodlePath.lineTo(widthPct75, heightPct45);
        doodlePath.lineTo(widthPct55, heightPct40);
        TickPathUtil.lineToScaled(height, 39, 100, doodlePath, widthPct40);
        doodlePath.moveTo(width * 67 / 100f, heightPct43);
        doodlePath.lineTo(width * 69 / 100f, heightPct50);
        doodlePath.moveTo(widthPct55, heightPct40);
        doodlePath.lineTo(width * 41 / 100f, heightPct43);
        doodlePath.moveTo(widthPct55, heightPct45);
        doodlePath.lineTo(widthPct40, heightPct50);

        doodlePath.moveTo(width * 65 / 100f, heightPct57);
        doodlePath.lineTo(width * 66 / 100f, heightPct70);
        doodlePath.lineTo(widthPct38, heightPct60);
        ArcPathBuilder.moveToScaled(height, 55, 100, doodlePath, width * 39 / 100f);
        doodlePath.lineTo(width * 52 / 100f, heightPct65);
        doodlePath.lineTo(width * 54 / 100f, heightPct75);
        doodlePath.lineTo(widthPct45, heightPct80);
        doodlePath.lineTo(widthPct40, heightPct70);
        doodlePath.lineTo(widthPct27, heightPct69);

        doodlePath.moveTo(width * 43 / 100f, heightPct75);
        doodlePath.lineTo(widthPct35, heightPct80);
        doodlePath.lineTo(widthPct25, heightPct80);
        doodlePath.lineTo(widthPct28, heightPct75);
        TickPathUtil.lineToScaled(height, 73, 100, doodlePath, widthPct18);
        doodlePath.moveTo(widthPct32, heightPct65);
        doodlePath.lineTo(widthPct28, heightPct75);
        ArcPathBuilder.moveToScaled(height, 73, 100, doodlePath, widthPct18);
        TickPathUtil.lineToScaled(height, 86, 100, doodlePath, widthPct20);

        doodlePath.moveTo(widthPct15, heightPct74);
        TickPathUtil.lineToScaled(height, 84, 100, doodlePath, widthPct32);
        TickPathUtil.lineToScaled(height, 86, 100, doodlePath, widthPct20);
        doodlePath.lineTo(widthPct15, heightPct80);
        doodlePath.lineTo(0, heightPct75);
        doodlePath.moveTo(widthPct15, heightPct74);
        TickPathUtil.lineToScaled(height, 88, 100, doodlePath, widthPct10);
        TickPathUtil.lineToScaled(height, 88, 100, doodlePath, 0);
        doodlePath.lineTo(width * 5 / 100f, heightPct80);
        doodlePath.lineTo(0, heightPct75);
        ArcPathBuilder.moveToScaled(height, 82, 100, doodlePath, width * 17 / 100f);
        TickPathUtil.lineToScaled(height, 85, 100, doodlePath, widthPct11);

        ArcPathBuilder.moveToScaled(height, 53, 100, doodlePath, width * 50 / 100f);
        TickPathUtil.lineToScaled(height, 68, 100, doodlePath, widthPct60);
        TickPathUtil.lineToScaled(height, 72, 100, doodlePath, width * 53 / 100f);

        canvas.drawPath(doodlePath, strokePaint);

        // Third layer: 8 px strokes for the heavy outline segments.
        strokePaint.setStrokeWidth(8f);
        doodlePath.reset();

        doodlePath.moveTo(width * 41 / 100f, heightPct43);
        doodlePath.lineTo(widthPct55, heightPct45);
        TickPathUtil.lineToScaled(height, 52, 100, doodlePath, width * 74 / 100f);
        doodlePath.lineTo(widthPct75, heightPct60);
        doodlePath.lineTo(widthPct40, heightPct50);
        doodlePath.moveTo(widthPct40, heightPct70);
        doodlePath.lineTo(widthPct32, heightPct65);
        // The path is drawn in black first, then in the line color at the same width. The line
        // color can carry alpha below opaque, as with the "#33" prefix, so the black pass covers
        // the dots and thinner lines beneath. The translucent color then blends over black only;
        // without it, lower layers would show through the thick strokes.
        strokePaint.setColor(Color.BLACK);
        canvas.drawPath(doodlePath, strokePaint);
        strokePaint.setColor(Color.parseColor(colorScheme[0]));
        canvas.drawPath(doodlePath, strokePaint);

        // Fourth layer: the same width and the same black-then-color double draw, tracing the long
        // outline and its branches.
        strokePaint.setStrokeWidth(8f);
        doodlePath.reset();
        doodlePath.moveTo(0, heightPct30);
        doodlePath.lineTo(widthPct10, heightPct27);
        doodlePath.lineTo(widthPct10, heightPct29);
        doodlePath.lineTo(widthPct20, heightPct27);
        doodlePath.lineTo(widthPct20, heightPct29);
        doodlePath.lineTo(widthPct30, heightPct30);
        doodlePath.lineTo(width * 42 / 100f, heightPct40);
        doodlePath.lineTo(widthPct40, heightPct50);
        TickPathUtil.lineToScaled(height, 58, 100, doodlePath, widthPct30);
        doodlePath.lineTo(width * 31 / 100f, heightPct65);
        TickPathUtil.lineToScaled(height, 66, 100, doodlePath, widthPct27);
        doodlePath.lineTo(widthPct27, heightPct69);
        doodlePath.lineTo(widthPct15, heightPct74);
        doodlePath.lineTo(0, heightPct75);
        doodlePath.moveTo(widthPct10, heightPct27);
        TickPathUtil.lineToScaled(height, 25, 100, doodlePath, widthPct9);
        doodlePath.lineTo(widthPct25, heightPct15);
        TickPathUtil.lineToScaled(height, 12, 100, doodlePath, widthPct22);

        doodlePath.moveTo(widthPct20, heightPct27);
        doodlePath.lineTo(widthPct28, heightPct22);
        doodlePath.lineTo(widthPct45, heightPct20);
        doodlePath.lineTo(widthPct55, heightPct22);
        doodlePath.lineTo(width * 65 / 100f, heightPct30);
        doodlePath.lineTo(width * 48 / 100f, heightPct30);
        TickPathUtil.lineToScaled(height, 36, 100, doodlePath, widthPct38);
        doodlePath.moveTo(widthPct22, heightPct37);
        doodlePath.lineTo(widthPct11, heightPct40);
        doodlePath.lineTo(widthPct9, heightPct45);
        TickPathUtil.lineToScaled(height, 54, 100, doodlePath, widthPct15);
        TickPathUtil.lineToScaled(height, 55, 100, doodlePath, widthPct25);
        TickPathUtil.lineToScaled(height, 63, 100, doodlePath, width * 31 / 100f);
        strokePaint.setColor(Color.BLACK);
        canvas.drawPath(doodlePath, strokePaint);
        strokePaint.setColor(Color.parseColor(colorScheme[0]));
        canvas.drawPath(doodlePath, strokePaint);

        strokePaint.setColor(Color.parseColor(colorScheme[0]));

        // Three shapes are filled in the line color. Filling treats open contours as closed, so
        // only the first triangle calls close, and the other two end on their starting points.
        strokePaint.setStyle(Paint.Style.FILL);

        doodlePath.reset();
        doodlePath.moveTo(0, heightPct69);
        TickPathUtil.lineToScaled(height, 68, 100, doodlePath, widthPct9);
        doodlePath.lineTo(0, heightPct65);
        doodlePath.close();

        // This contour starts and ends at (0, heightPct65), tracing a closed outline along the
        // left edge.
        doodlePath.moveTo(0, heightPct65);
        TickPathUtil.lineToScaled(height, 59, 100, doodlePath, 0);
        TickPathUtil.lineToScaled(height, 58, 100, doodlePath, width * 2 / 100f);
        doodlePath.lineTo(widthPct10, heightPct57);
        TickPathUtil.lineToScaled(height, 59, 100, doodlePath, widthPct9);
        doodlePath.lineTo(width * 5 / 100f, heightPct60);
        doodlePath.lineTo(0, heightPct65);

        // This outline runs along the 40% to 46% height band and returns to (widthPct10,
        // heightPct46).
        doodlePath.moveTo(widthPct10, heightPct46);
        doodlePath.lineTo(widthPct15, heightPct42);
        doodlePath.lineTo(widthPct18, heightPct41);
        doodlePath.lineTo(widthPct25, heightPct40);
        doodlePath.lineTo(widthPct30, heightPct41);
        doodlePath.lineTo(widthPct10, heightPct46);
        canvas.drawPath(doodlePath, strokePaint);

        // The final mark is an unfilled black curve 10 px wide, drawn over everything else.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(10f);
        strokePaint.setColor(Color.BLACK);
        // A square of side 2 * unitSize centered on (widthPct18, heightPct42). Example: width 700
        // and height 1000 give center (126, 420) and bounds 106..146 by 400..440.
        arcBounds.set(widthPct18 - unitSize, heightPct42 - unitSize, widthPct18 + unitSize, heightPct42 + unitSize);
        // Canvas angles run clockwise from 3 o'clock, so the arc starts 50° above that point and
        // sweeps 220° clockwise. With useCenter false, only the curve is stroked, with no lines to
        // the center.
        canvas.drawArc(arcBounds, -50, 220, false, strokePaint);

        // The paint is left in the line color with STROKE style and width 10. The next onDraw sets
        // the style, mask filter and color again before the dots.
        strokePaint.setColor(Color.parseColor(colorScheme[0]));
    }

    // Draws count dots at random positions inside the rectangle starting at (fromX, fromY) with size deltaX x deltaY.
    public final void drawDots(Canvas canvas, float deltaX, float deltaY, float fromX, float fromY, int count) {
        // Example: count 15 draws exactly 15 circles, and count 0 or below draws none.
        for(int i = 0; i < count; i++){
            // Random.nextInt requires a positive bound, so deltaX and deltaY must each truncate to
            // at least 1, or it throws IllegalArgumentException. The offsets are integers in [0,
            // delta), so every center lies inside the rectangle. The radius can still reach past
            // its edge. Example: deltaX 270.5 gives x offsets from 0 to 269.
            canvas.drawCircle(fromX + random.nextInt((int) deltaX), fromY + random.nextInt((int) deltaY), dotRadius, strokePaint);
        }
    }


}
