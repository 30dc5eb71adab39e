/*
 * Draws a fixed, full-screen pattern of line traces with small square markers on black, in two
 * tones held in the colors array. The constructor picks those two color strings. They come either
 * from a base color string passed through ColorUtil.withAlpha or from a 20-entry palette. It also
 * sizes everything from the view: a grid step of 3% of the height, a marker half-size of
 * height/140 and a stroke width derived from the width. onDraw clears to black, then drawMainGlyph
 * lays out traces mostly below the centre and drawSecondaryGlyph those above it. Both share one
 * Paint and one Path: each trace resets the path, appends segments through helper classes and
 * strokes it. Each square helper hands the paint back as a colors[0] stroke.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.graphics.LinePathDown;
import app.graphics.LinePathUp;
import app.util.ColorUtil;

import java.util.LinkedList;
import java.util.List;

public class PatternView extends BaseView {

    /**
     * Two color strings in the form Color.parseColor reads: index 0 is the primary tone for
     * traces, filled squares and outline squares; index 1 is the secondary tone for accent, ring
     * and centre markers. They are parsed again on every use, so a string parseColor rejects makes
     * drawing throw IllegalArgumentException, not the constructor.
     */
    public final String[] colors;
    /**
     * Size captured once at construction; every coordinate below is computed from these fields
     * rather than from the view's current size, so the pattern keeps these dimensions even if the
     * view is later resized.
     */
    public final int width;
    public final int height;
    /**
     * Single paint shared by every draw method; each trace and marker mutates it, and the helpers
     * restore it to a colors[0] stroke before returning so the next trace can stroke without any
     * setup.
     */
    public final Paint paint;
    /**
     * One path object reused for every trace; each trace block resets it first so earlier segments
     * are not stroked a second time.
     */
    public final Path path;
    /**
     * Half the side of the full-size square markers, scaled from the height; small markers use a
     * quarter of it. With height 1920 it is 13.71, giving squares about 27.4 px across before the
     * stroke is added.
     */
    public float dotRadius;
    /**
     * Grid spacing for all coordinates: rows sit at height/2 plus or minus whole multiples of it,
     * columns at width/2 plus or minus half-step multiples. With 3% of the height per step, row 17
     * lies 51% of the height from the centre, just past the edge.
     */
    public float step;
    /**
     * Integer division of the width by 35, so the remainder is dropped: width 1080 gives 30, not
     * 30.86. Below width 35 it becomes 0 and the stroke width unit/5 becomes 0, which Android
     * draws as a one-pixel hairline.
     */
    public final int unit;

    public PatternView(Context context, int width, int height, int color, String image, boolean semitransparent) {
        super(context);

        long start_time = System.currentTimeMillis();
        // A color index of -1 with a base color derives both colors from it; otherwise pick from the palette
        if (color == -1 && image != null) {
            // The semitransparent flag only matters on this path; when a palette index is used it
            // is ignored.
            if (semitransparent) {
                colors = new String[2];
                // The image string is combined with one of two prefixes by ColorUtil.withAlpha;
                // whatever comes back must be accepted by Color.parseColor, as it is parsed during
                // every draw.
                colors[0] = ColorUtil.withAlpha("#4D", image);
                colors[1] = "#4DFFFFFF";
            } else {
                colors = new String[2];
                colors[0] = ColorUtil.withAlpha("#33", image);
                colors[1] = "#2BFFFFFF";
            }
        } else {
            // getPossibleColorList is overridable and is called from the constructor, before the
            // rest of this instance is set up; as defined in this class it returns 20 entries, so
            // valid indices are 0 to 19.
            List<String[]> palette = getPossibleColorList();
            // An index of -1 without an image, or any index outside the palette, falls back to
            // entry 0. Entries hold only the hue; the accent white is the one a custom colour gets.
            if (palette != null && color >= 0 && color < palette.size()) {
                // Only the first string of the palette entry is read; the accent string is
                // supplied here. Example: color 3 gives {"#3087CEFA", "#2BFFFFFF"}, while color 20
                // falls to the branch below and takes entry 0.
                colors = new String[]{palette.get(color)[0], "#2BFFFFFF"};
            } else {
                colors = new String[]{palette.get(0)[0], "#2BFFFFFF"};
            }
        }

        // Assigned before unit because unit is derived from it on the next line.
        this.width = width;

        // Must be set before the stroke width below, which divides it by 5; width 1080 gives unit
        // 30 and a 6 px stroke.
        this.unit = width / 35;

        path = new Path();
        // Anti-aliasing is set through the constructor flag here; the helpers that call
        // paint.reset() later must set it again themselves.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(unit / 5f);

        this.height = height;
        int centreX = width / 2;
        int centreY = height / 2;

        // Scales with the height only, so marker size does not change with the width: height 1920
        // gives 13.71, height 1280 gives 9.14.
        dotRadius = height / 140f;
        // 3 * height is an int product before the float division, so height 1920 gives 5760 / 100f
        // = 57.6; rows 17 steps from the centre then land at 960 + 979.2 = 1939.2, beyond the
        // bottom edge.
        step = 3 * height / 100f;
    }

    // Traces drawn from the centre towards the bottom edge
    public final void drawMainGlyph(Canvas c) {

        // Establishes the paint state every trace in this method draws with; each square helper
        // restores exactly this color and style when it returns, so it is set only once here.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        // reset removes all contours left from the previous frame or method, so only this trace's
        // segments are stroked.
        path.reset();
        // The first trace starts above the centre, at 40% of the height (768 of 1920), and drops
        // straight to the centre row before the helper calls extend it.
        path.moveTo(width / 2f, 40 * height / 100f);
        path.lineTo(width / 2f, height / 2f);
        ArcPathUp.plotAscending(height, 2, step, path, width / 2f - step);
        LinePathUp.plotAscending(step, 4, height / 2f, path, width / 2f - step);
        c.drawPath(path, paint);

        // Ring marker placed on the first trace's starting point; it is drawn after the stroke, so
        // it covers the line end.
        drawRingSquare(c, width / 2f, 40 * height / 100f);

        // Marker two and a half steps above the centre: with height 1920 and step 57.6 that is 960
        // − 144 = 816.
        drawCenterSquare(c, width / 2f, height / 2f - step * 2f - step / 2f);
        drawCenterSquare(c, width / 2f, height / 2f);

        // This trace also starts at the exact centre, so several traces fan out from one shared
        // point.
        path.reset();
        path.moveTo(width / 2f, height / 2f);
        LinePathUp.plotAscending(step, 2, height / 2f, path, width / 2f);
        LinePathUp.plotAscending(step, 3, height / 2f, path, width / 2f + step);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 6f, path, width / 2f + step);
        c.drawPath(path, paint);

        // Marker half a step below row 6, the base row passed to the arc call that ends the
        // preceding trace.
        drawFilledSquare(c, width / 2f + step, height / 2f + step * 6f + step / 2f);

        path.reset();
        path.moveTo(width / 2f, height / 2f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 2f, path, width / 2f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 3f, path, width / 2f + step);
        c.drawPath(path, paint);

        drawCenterSquare(c, width / 2f + step, height / 2f + step * 3f + step / 2f);

        path.reset();
        // Starts half a step left of the centre column and one and a half steps below the centre
        // row.
        path.moveTo(width / 2f - step / 2f, height / 2f + step * 2f - step / 2f);
        LinePathUp.plotAscending(step, 3, height / 2f, path, width / 2f - step / 2f);
        ArcCurveHelper.plotCurve(step, 2, height / 2f + step * 4f, path, width / 2f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 5f, path, width / 2f);
        LinePathUp.plotAscending(step, 6, height / 2f, path, width / 2f + step / 2f);
        c.drawPath(path, paint);

        // Accent marker at half a step right and six steps below the centre, e.g. (540 + 28.8, 960
        // + 345.6) for a 1080×1920 view.
        drawAccentSquare(c, width / 2f + step / 2f, height / 2f + step * 6f);

        path.reset();
        // No moveTo here: after the reset the trace begins with whatever HookStrokes.start
        // appends.
        HookStrokes.start(step, 3, height / 2f, path, width / 2f - step / 2f);
        ArcPathUp.plotAscending(step, 3, height / 2f + step * 3f, path, width / 2f - step / 2f);
        ArcPathUp.plotAscending(step, 3, height / 2f + step * 4f - step / 2f, path, width / 2f);
        c.drawPath(path, paint);

        // Row offset is 3.5 steps plus a third of a step, about 3.83 steps, which is 220.8 px
        // below the centre with step 57.6.
        drawCenterSquare(c, width / 2f, height / 2f + step * 4f - step / 2f + step / 3f);

        path.reset();
        HookStrokes.start(step, 7, height / 2f, path, width / 2f + step / 2f);
        LinePathUp.plotAscending(step, 9, height / 2f, path, width / 2f + step / 2f);
        LinePathUp.plotAscending(step, 10, height / 2f, path, width / 2f - step / 2f);
        LinePathUp.plotAscending(step, 12, height / 2f, path, width / 2f - step / 2f);
        LinePathUp.plotAscending(step, 13, height / 2f, path, width / 2f - step * 2f + step / 2f);
        c.drawPath(path, paint);

        // Three markers placed after the trace so they sit on top of it; the outline squares leave
        // their interiors showing the line underneath.
        drawCenterSquare(c, width / 2f - step / 2f, height / 2f + step * 11f);
        drawOutlineSquare(c, width / 2f + step / 2f, height / 2f + step * 7f);
        drawOutlineSquare(c, width / 2f - step * 2f + step / 2f, height / 2f + step * 13f);

        path.reset();
        // HookStrokes.start gets the same row and column as the LinePathUp call below, so both
        // stay in one column at rows 14 and 15.
        HookStrokes.start(step, 14, height / 2f, path, width / 2f - step * 2f + step / 2f);
        LinePathUp.plotAscending(step, 15, height / 2f, path, width / 2f - step * 2f + step / 2f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 15f, path, width / 2f - step);
        LinePathUp.plotAscending(step, 17, height / 2f, path, width / 2f - step);
        c.drawPath(path, paint);

        drawCenterSquare(c, width / 2f - step, height / 2f + step * 15f + step / 2f);
        drawAccentSquare(c, width / 2f - step * 2f + step / 2f, height / 2f + step * 14f);
        drawAccentSquare(c, width / 2f - step, height / 2f + step * 17f);

        path.reset();
        HookStrokes.start(step, 15, height / 2f, path, width / 2f - step * 2f + step / 2f);
        // SegmentStrokes.plotSegment takes an extra half-step argument before the path, unlike the
        // line and arc helpers whose fourth argument is the path.
        SegmentStrokes.plotSegment(step, 15, height / 2f, step / 2f, path, width / 2f - step * 2f + step / 2f);
        LinePathUp.plotAscending(step, 16, height / 2f, path, width / 2f - step);
        c.drawPath(path, paint);

        path.reset();
        // BarStrokes.start is given a row already offset by 15 steps as its base, while the
        // LinePathUp calls take height / 2 and a row index.
        BarStrokes.start(step, 2, height / 2f + step * 15f, path, width / 2f - step);
        ArcCurveHelper.plotCurve(step, 2, height / 2f + step * 14f, path, width / 2f - step);
        LinePathUp.plotAscending(step, 12, height / 2f, path, width / 2f + step / 2f);
        LinePathUp.plotAscending(step, 10, height / 2f, path, width / 2f + step / 2f);
        c.drawPath(path, paint);

        // Filled marker at half a step right and ten steps down, sharing its column with the two
        // LinePathUp calls just above it.
        drawFilledSquare(c, width / 2f + step / 2f, height / 2f + step * 10f);

        path.reset();
        HookStrokes.start(step, 6, height / 2f, path, width / 2f - step);
        LinePathUp.plotAscending(step, 5, height / 2f, path, width / 2f - step);
        SegmentStrokes.plotSegment(step, 5, height / 2f, step / 2f, path, width / 2f - step / 2f);
        LinePathUp.plotAscending(step, 7, height / 2f, path, width / 2f - step / 2f);
        LinePathUp.plotAscending(step, 8, height / 2f, path, width / 2f - step - step / 2f);
        ArcPathUp.plotAscending(height, 2, step / 2f, path, width / 2f - step - step / 2f);
        // Runs up to half a step above the centre, so this trace crosses from the lower half into
        // the upper half before LinePathDown continues it upward.
        path.lineTo(width / 2f - step / 2f, height / 2f - step / 2f);
        LinePathDown.plotDescending(step, 2, height / 2f, path, width / 2f - step / 2f);
        c.drawPath(path, paint);

        // Placed two steps above the centre (960 − 115.2 = 844.8 with step 57.6), where the upward
        // leg of the previous trace heads.
        drawFilledSquare(c, width / 2f - step / 2f, height / 2f - step * 2f);
        drawFilledSquare(c, width / 2f - step - step / 2f, height / 2f + step * 8f + step / 2f);

        path.reset();
        // A standalone diagonal: one step right and one step up, from 8.5 to 6.5 half-steps...
        // precisely from (−1.5, +7.5) to (−0.5, +6.5) steps, a 45° segment because x and y use the
        // same step.
        path.moveTo(width / 2f - step - step / 2f, height / 2f + step * 8f - step / 2f);
        path.lineTo(width / 2f - step / 2f, height / 2f + step * 7f - step / 2f);
        c.drawPath(path, paint);

        path.reset();
        // Starts in the same column as the filled marker at row 8.5, then shifts half a step right
        // at row 7 before climbing.
        HookStrokes.start(step, 8, height / 2f, path, width / 2f - step - step / 2f);
        SegmentStrokes.plotSegment(step, 8, height / 2f, step / 2f, path, width / 2f - step - step / 2f);
        SegmentStrokes.plotSegment(step, 7, height / 2f, step / 2f, path, width / 2f - step / 2f);
        LinePathUp.plotAscending(step, 7, height / 2f, path, width / 2f);
        LinePathUp.plotAscending(step, 7, height / 2f, path, width / 2f + step / 2f);
        c.drawPath(path, paint);

        drawFilledSquare(c, width / 2f + step / 2f, height / 2f + step * 7f);

        path.reset();
        // Begins with another 45° diagonal, from (−2.5, +2.5) to (−1.5, +1.5) steps relative to
        // the centre.
        path.moveTo(width / 2f - step * 2f - step / 2f, height / 2f + step * 2f + step / 2f);
        path.lineTo(width / 2f - step - step / 2f, height / 2f + step + step / 2f);
        ArcPathUp.plotAscending(height, 2, step, path, width / 2f - step - step / 2f);
        ArcPathUp.plotAscending(height, 2, step * 2f, path, width / 2f - step * 2f - step / 2f);
        LinePathUp.plotAscending(step, 6, height / 2f, path, width / 2f - step * 2f - step / 2f);
        c.drawPath(path, paint);

        // Marker on the column −2.5 steps at row 6, the row the preceding LinePathUp call was
        // given.
        drawFilledSquare(c, width / 2f - step * 2f - step / 2f, height / 2f + step * 6f);

        path.reset();
        HookStrokes.start(step, 7, height / 2f, path, width / 2f - step * 2f - step / 2f);
        SegmentStrokes.plotSegment(step, 8, height / 2f, step / 2f, path, width / 2f - step * 2f - step / 2f);
        LinePathUp.plotAscending(step, 10, height / 2f, path, width / 2f - step);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 11f, path, width / 2f - step);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 12f, path, width / 2f - step * 2f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 13f, path, width / 2f - step * 2f);
        LinePathUp.plotAscending(step, 14, height / 2f, path, width / 2f - step * 2f);
        SegmentStrokes.plotSegment(step, 14, height / 2f, step / 2f, path, width / 2f - step * 2f - step / 2f);
        c.drawPath(path, paint);

        // Accent and outline markers stacked in the same column at rows 7 and 14.5.
        drawAccentSquare(c, width / 2f - step * 2f - step / 2f, height / 2f + step * 7f);
        drawOutlineSquare(c, width / 2f - step * 2f - step / 2f, height / 2f + step * 14f + step / 2f);

        path.reset();
        // A short connector from row 9.5 that is finished entirely by one SegmentStrokes call.
        path.moveTo(width / 2f - step - step / 2f, height / 2f + step * 9f + step / 2f);
        SegmentStrokes.plotSegment(step, 8, height / 2f, step / 2f, path, width / 2f - step / 2f);
        c.drawPath(path, paint);

        path.reset();
        // Starts at row 5.5 and shifts one full column left, to −3.5 steps, through
        // SegmentStrokes.
        path.moveTo(width / 2f - step * 2f - step / 2f, height / 2f + step * 5f + step / 2f);
        SegmentStrokes.plotSegment(step, 4, height / 2f, step / 2f, path, width / 2f - step * 3f - step / 2f);
        LinePathUp.plotAscending(step, 4, height / 2f, path, width / 2f - step * 3f - step / 2f);
        c.drawPath(path, paint);

        // Centre marker at (−3.5, +4) steps, the column and row passed to the LinePathUp call just
        // before.
        drawCenterSquare(c, width / 2f - step * 3f - step / 2f, height / 2f + step * 4f);

        path.reset();
        HookStrokes.start(step, 5, height / 2f, path, width / 2f - step * 2f - step / 2f);
        LinePathUp.plotAscending(step, 4, height / 2f, path, width / 2f - step * 3f - step / 2f);
        ArcPathUp.plotAscending(height, 2, step * 3f, path, width / 2f - step * 3f - step / 2f);
        c.drawPath(path, paint);

        // Ring marker on a quarter-step row, 3.25 steps below the centre (187.2 px with step
        // 57.6).
        drawRingSquare(c, width / 2f - step * 3f - step / 2f, height / 2f + step * 3f + step / 4f);

        path.reset();
        HookStrokes.start(step, 6, height / 2f, path, width / 2f - step * 3f - step / 2f);
        LinePathUp.plotAscending(step, 7, height / 2f, path, width / 2f - step * 3f - step / 2f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 7f, path, width / 2f - step * 3f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 9f, path, width / 2f - step * 3f);
        // The final LinePathUp call jumps two columns right, to −1.5 steps, where the ring marker
        // below is placed at row 11.
        LinePathUp.plotAscending(step, 11, height / 2f, path, width / 2f - step - step / 2f);
        c.drawPath(path, paint);

        drawCenterSquare(c, width / 2f - step * 3f - step / 2f, height / 2f + step * 6f);
        drawRingSquare(c, width / 2f - step - step / 2f, height / 2f + step * 11f);

        path.reset();
        // CrestWaveBuilder.start and the first arc call receive identical base row and column, so
        // the trace continues from the same anchor.
        CrestWaveBuilder.start(step, 2, height / 2f + step * 11f, path, width / 2f - step * 2f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 11f, path, width / 2f - step * 2f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 12f, path, width / 2f - step * 3f);
        LinePathUp.plotAscending(step, 13, height / 2f, path, width / 2f - step * 3f);
        LinePathUp.plotAscending(step, 14, height / 2f, path, width / 2f - step * 4f);
        LinePathUp.plotAscending(step, 15, height / 2f, path, width / 2f - step * 4f);
        LinePathUp.plotAscending(step, 16, height / 2f, path, width / 2f - step * 3f);
        // Extends the trace straight down to the bottom edge; y = height is the last visible row
        // boundary, unlike the rows that overshoot it.
        path.lineTo(width / 2f - step * 3f, height);
        c.drawPath(path, paint);

        // Centre markers at row 10.5 on column −2 and at row 13 on column −3, the anchors of the
        // trace just drawn.
        drawCenterSquare(c, width / 2f - step * 2f, height / 2f + step * 11f - step / 2f);
        drawCenterSquare(c, width / 2f - step * 3f, height / 2f + step * 13f);

        path.reset();
        // Short trace from row 13 on column −3 through two arcs ending toward column −4.
        HookStrokes.start(step, 13, height / 2f, path, width / 2f - step * 3f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 13f, path, width / 2f - step * 3f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 14f, path, width / 2f - step * 4f);
        c.drawPath(path, paint);

        path.reset();
        // Starts at (−3.5, +2.5) steps and is carried one column left by SegmentStrokes before
        // climbing.
        path.moveTo(width / 2f - step * 4f + step / 2f, height / 2f + step * 2f + step / 2f);
        SegmentStrokes.plotSegment(step, 3, height / 2f, step / 2f, path, width / 2f - step * 5f + step / 2f);
        LinePathUp.plotAscending(step, 6, height / 2f, path, width / 2f - step * 5f + step / 2f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 6f, path, width / 2f - step * 5f);
        LinePathUp.plotAscending(step, 8, height / 2f, path, width / 2f - step * 5f);
        c.drawPath(path, paint);

        // Marker placed on the starting point of the previous trace, so it covers the line's open
        // end.
        drawCenterSquare(c, width / 2f - step * 4f + step / 2f, height / 2f + step * 2f + step / 2f);
        drawCenterSquare(c, width / 2f - step * 5f, height / 2f + step * 8f);

        path.reset();
        // Starts at (−4.5, +6.5) steps; the centre marker below is placed on this same point.
        path.moveTo(width / 2f - step * 5f + step / 2f, height / 2f + step * 6f + step / 2f);
        SegmentStrokes.plotSegment(step, 7, height / 2f, step / 2f, path, width / 2f - step * 5f + step / 2f);
        SegmentStrokes.plotSegment(step, 8, height / 2f, step / 2f, path, width / 2f - step * 5f - step / 2f);
        LinePathUp.plotAscending(step, 10, height / 2f, path, width / 2f - step * 5f - step / 2f);
        c.drawPath(path, paint);

        drawCenterSquare(c, width / 2f - step * 5f + step / 2f, height / 2f + step * 6f + step / 2f);
        drawCenterSquare(c, width / 2f - step * 5f - step / 2f, height / 2f + step * 10f);

        path.reset();
        // Hook-started trace on column −4 from row 8, switching to column −3 at row 11 and back to
        // −4 through the arcs.
        HookStrokes.start(step, 8, height / 2f, path, width / 2f - step * 4f);
        LinePathUp.plotAscending(step, 10, height / 2f, path, width / 2f - step * 4f);
        LinePathUp.plotAscending(step, 11, height / 2f, path, width / 2f - step * 3f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 11f, path, width / 2f - step * 3f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 12f, path, width / 2f - step * 4f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 13f, path, width / 2f - step * 4f);
        c.drawPath(path, paint);

        // Filled marker at the trace's starting row 8; centre marker at row 13.5 near its arc end.
        drawFilledSquare(c, width / 2f - step * 4f, height / 2f + step * 8f);
        drawCenterSquare(c, width / 2f - step * 4f, height / 2f + step * 13f + step / 2f);

        path.reset();
        // Short trace from row 10 whose arcs move from column −4 to −3, ending near the centre
        // marker at row 11.5.
        HookStrokes.start(step, 10, height / 2f, path, width / 2f - step * 4f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 10f, path, width / 2f - step * 4f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 11f, path, width / 2f - step * 3f);
        c.drawPath(path, paint);

        drawCenterSquare(c, width / 2f - step * 3f, height / 2f + step * 11f + step / 2f);

        path.reset();
        // Starts at (−4.5, +5.5) steps, between the columns used by the two calls that follow.
        path.moveTo(width / 2f - step * 4f - step / 2f, height / 2f + step * 5f + step / 2f);
        LinePathUp.plotAscending(step, 6, height / 2f, path, width / 2f - step * 5f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 6f, path, width / 2f - step * 5f);
        c.drawPath(path, paint);

        path.reset();
        // Starts at (−5.5, +10.5) steps, the same point as the outline marker drawn after this
        // trace.
        path.moveTo(width / 2f - step * 5f - step / 2f, height / 2f + step * 10f + step / 2f);
        LinePathUp.plotAscending(step, 12, height / 2f, path, width / 2f - step * 5f - step / 2f);
        LinePathUp.plotAscending(step, 13, height / 2f, path, width / 2f - step * 6f - step / 2f);
        LinePathUp.plotAscending(step, 15, height / 2f, path, width / 2f - step * 6f - step / 2f);
        LinePathUp.plotAscending(step, 16, height / 2f, path, width / 2f - step * 5f - step / 2f);
        // Final run to the bottom edge from the last helper segment, on column −5.5 steps.
        path.lineTo(width / 2f - step * 5f - step / 2f, height);
        c.drawPath(path, paint);

        drawOutlineSquare(c, width / 2f - step * 5f - step / 2f, height / 2f + step * 10f + step / 2f);

        path.reset();
        // Joins rows 15 and 16 through two SegmentStrokes calls on columns −6.5 and −5.5.
        HookStrokes.start(step, 15, height / 2f, path, width / 2f - step * 6f - step / 2f);
        SegmentStrokes.plotSegment(step, 15, height / 2f, step / 2f, path, width / 2f - step * 6f - step / 2f);
        SegmentStrokes.plotSegment(step, 16, height / 2f, step / 2f, path, width / 2f - step * 5f - step / 2f);
        c.drawPath(path, paint);

        path.reset();
        // Walks left in one-column jumps from −5.5 to −7.5 steps as the row rises from 9 to 14.
        HookStrokes.start(step, 9, height / 2f, path, width / 2f - step * 5f - step / 2f);
        LinePathUp.plotAscending(step, 10, height / 2f, path, width / 2f - step * 6f - step / 2f);
        SegmentStrokes.plotSegment(step, 11, height / 2f, step / 2f, path, width / 2f - step * 6f - step / 2f);
        SegmentStrokes.plotSegment(step, 12, height / 2f, step / 2f, path, width / 2f - step * 7f - step / 2f);
        SegmentStrokes.plotSegment(step, 14, height / 2f, step / 2f, path, width / 2f - step * 7f - step / 2f);
        c.drawPath(path, paint);

        // Marker at row 14.5 on column −7.5, the column of the last segment call in the trace
        // above.
        drawCenterSquare(c, width / 2f - step * 7f - step / 2f, height / 2f + step * 14f + step / 2f);

        path.reset();
        // Starts at (−6.5, +13.5) steps and settles on column −8 for rows 15 and 16.
        path.moveTo(width / 2f - step * 6f - step / 2f, height / 2f + step * 13f + step / 2f);
        LinePathUp.plotAscending(step, 15, height / 2f, path, width / 2f - step * 8f);
        LinePathUp.plotAscending(step, 16, height / 2f, path, width / 2f - step * 8f);
        c.drawPath(path, paint);

        // Accent marker at row 16 on column −8, the end column of the trace above.
        drawAccentSquare(c, width / 2f - step * 8f, height / 2f + step * 16f);

        path.reset();
        HookStrokes.start(step, 14, height / 2f, path, width / 2f - step * 7f);
        LinePathUp.plotAscending(step, 15, height / 2f, path, width / 2f - step * 7f);
        c.drawPath(path, paint);

        // Two centre markers one row apart, at rows 14 and 15, on the column of the short trace
        // above.
        drawCenterSquare(c, width / 2f - step * 7f, height / 2f + step * 14f);
        drawCenterSquare(c, width / 2f - step * 7f, height / 2f + step * 15f);

        path.reset();
        // Single-segment connector from row 9.5 toward column −6.5.
        path.moveTo(width / 2f - step * 5f - step / 2f, height / 2f + step * 9f + step / 2f);
        SegmentStrokes.plotSegment(step, 10, height / 2f, step / 2f, path, width / 2f - step * 6f - step / 2f);
        c.drawPath(path, paint);

        drawCenterSquare(c, width / 2f - step * 6f - step / 2f, height / 2f + step * 11f);

        path.reset();
        // Hook-started at row 11, column −5.5; the arcs shift half a column right before the line
        // call returns to −5.5.
        HookStrokes.start(step, 11, height / 2f, path, width / 2f - step * 5f - step / 2f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 11f, path, width / 2f - step * 5f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 13f, path, width / 2f - step * 5f);
        LinePathUp.plotAscending(step, 14, height / 2f, path, width / 2f - step * 5f - step / 2f);
        c.drawPath(path, paint);

        path.reset();
        // Connector from row 11.5 one half-column right, to −5 steps.
        path.moveTo(width / 2f - step * 5f - step / 2f, height / 2f + step * 11f + step / 2f);
        LinePathUp.plotAscending(step, 12, height / 2f, path, width / 2f - step * 5f);
        c.drawPath(path, paint);

        path.reset();
        // BarStrokes.start base row is 14 steps below the centre, while the following LinePathUp
        // call uses row index 16 on the same column.
        BarStrokes.start(step, 2, height / 2f + step * 14f, path, width / 2f - step * 5f);
        LinePathUp.plotAscending(step, 16, height / 2f, path, width / 2f - step * 5f);
        c.drawPath(path, paint);

        // Markers at rows 14.5 and 16 on column −5, the column of the trace above.
        drawCenterSquare(c, width / 2f - step * 5f, height / 2f + step * 14f + step / 2f);
        drawCenterSquare(c, width / 2f - step * 5f, height / 2f + step * 16f);

        path.reset();
        // After the QuarterStrokes segment, the trace runs back to the centre row at +0.5 steps
        // before the arc call.
        QuarterStrokes.start(step, 2, height / 2f, path, width / 2f + step / 2f);
        path.lineTo(width / 2f + step / 2f, height / 2f);
        ArcPathUp.plotAscending(height, 2, step, path, width / 2f + step + step / 2f);
        c.drawPath(path, paint);

        // Centre marker two steps above the centre on column +0.5.
        drawCenterSquare(c, width / 2f + step / 2f, height / 2f - step * 2f);

        path.reset();
        // Starts half a step above the centre on column +0.5.
        path.moveTo(width / 2f + step / 2f, height / 2f - step / 2f);
        ArcPathUp.plotAscending(height, 2, step / 2f, path, width / 2f + step + step / 2f);
        LinePathUp.plotAscending(step, 4, height / 2f, path, width / 2f + step + step / 2f);
        c.drawPath(path, paint);

        // Centre marker at (+1.5, +4) steps, matching the column and row of the LinePathUp call
        // above.
        drawCenterSquare(c, width / 2f + step + step / 2f, height / 2f + step * 4f);

        path.reset();
        // BarStrokes.start receives the height as first argument and the step as third here, the
        // reverse of the step-first calls elsewhere.
        BarStrokes.start(height, 2, step, path, width / 2f + step / 2f);
        LinePathUp.plotAscending(step, 3, height / 2f, path, width / 2f + step * 2f + step / 2f);
        LinePathUp.plotAscending(step, 4, height / 2f, path, width / 2f + step * 2f + step / 2f);
        c.drawPath(path, paint);

        // Markers at the centre column +0.5 one step down, and at (+2.5, +4) steps.
        drawCenterSquare(c, width / 2f + step / 2f, height / 2f + step);
        drawCenterSquare(c, width / 2f + step * 2f + step / 2f, height / 2f + step * 4f);

        path.reset();
        // BarStrokes.start with base row 6 on column +2, then two line calls ending one column
        // left.
        BarStrokes.start(step, 2, height / 2f + step * 6f, path, width / 2f + step * 2f);
        LinePathUp.plotAscending(step, 7, height / 2f, path, width / 2f + step * 2f);
        LinePathUp.plotAscending(step, 8, height / 2f, path, width / 2f + step);
        c.drawPath(path, paint);

        path.reset();
        // A long chain of arc calls stepping down rows 6 to 14 while the column moves between +1
        // and +3 steps.
        BarStrokes.start(step, 2, height / 2f + step * 4f, path, width / 2f + step * 2f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 6f, path, width / 2f + step * 2f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 7f, path, width / 2f + step);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 9f, path, width / 2f + step);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 10f, path, width / 2f + step * 2f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 11f, path, width / 2f + step * 2f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 12f, path, width / 2f + step * 3f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 13f, path, width / 2f + step * 3f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 14f, path, width / 2f + step * 2f);
        c.drawPath(path, paint);

        // Ring marker at row 4.5 on column +2, the starting row given to BarStrokes.start above.
        drawRingSquare(c, width / 2f + step * 2f, height / 2f + step * 4f + step / 2f);
        drawCenterSquare(c, width / 2f + step * 2f, height / 2f + step * 14f + step / 2f);

        path.reset();
        // Starts on the centre column at row 12 and, through SegmentStrokes, ends half a column
        // left.
        BarStrokes.start(step, 2, height / 2f + step * 12f, path, width / 2f);
        LinePathUp.plotAscending(step, 14, height / 2f, path, width / 2f);
        SegmentStrokes.plotSegment(step, 14, height / 2f, step / 2f, path, width / 2f - step / 2f);
        c.drawPath(path, paint);

        // Centre marker at (−0.5, +14.5) steps.
        drawCenterSquare(c, width / 2f - step / 2f, height / 2f + step * 14f + step / 2f);

        path.reset();
        BarStrokes.start(step, 2, height / 2f + step * 13f, path, width / 2f);
        LinePathUp.plotAscending(step, 14, height / 2f, path, width / 2f - step / 2f);
        // Drops to the bottom edge on column −0.5.
        path.lineTo(width / 2f - step / 2f, height);
        c.drawPath(path, paint);

        path.reset();
        // Starts on column +2 at row 11 and steps to column +3 at row 13.
        BarStrokes.start(step, 2, height / 2f + step * 11f, path, width / 2f + step * 2f);
        LinePathUp.plotAscending(step, 12, height / 2f, path, width / 2f + step * 2f);
        LinePathUp.plotAscending(step, 13, height / 2f, path, width / 2f + step * 3f);
        c.drawPath(path, paint);

        path.reset();
        // Hook-started at row 10 on column +1.5; the centre marker below sits one row further
        // down.
        HookStrokes.start(step, 10, height / 2f, path, width / 2f + step + step / 2f);
        LinePathUp.plotAscending(step, 11, height / 2f, path, width / 2f + step + step / 2f);
        c.drawPath(path, paint);

        drawCenterSquare(c, width / 2f + step + step / 2f, height / 2f + step * 11f);

        path.reset();
        // Connector from (+0.5, +11.5) steps to column +1.
        path.moveTo(width / 2f + step / 2f, height / 2f + step * 11f + step / 2f);
        LinePathUp.plotAscending(step, 12, height / 2f, path, width / 2f + step);
        c.drawPath(path, paint);

        path.reset();
        // Hook-started at row 11, moving right from +0.5 to +2 steps as the row rises to 15.
        HookStrokes.start(step, 11, height / 2f, path, width / 2f + step / 2f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 11f, path, width / 2f + step);
        LinePathUp.plotAscending(step, 13, height / 2f, path, width / 2f + step);
        LinePathUp.plotAscending(step, 14, height / 2f, path, width / 2f + step * 2f);
        LinePathUp.plotAscending(step, 15, height / 2f, path, width / 2f + step * 2f);
        c.drawPath(path, paint);

        // Ring marker at row 15 on column +2.
        drawRingSquare(c, width / 2f + step * 2f, height / 2f + step * 15f);

        path.reset();
        BarStrokes.start(step, 2, height / 2f + step * 15f, path, width / 2f + step * 2f);
        // Runs from the BarStrokes segment straight down to the bottom edge on column +2.
        path.lineTo(width / 2f + step * 2f, height);
        c.drawPath(path, paint);

        // Centre marker half a step below the ring marker at the same column.
        drawCenterSquare(c, width / 2f + step * 2f, height / 2f + step * 15f + step / 2f);

        path.reset();
        HookStrokes.start(step, 16, height / 2f, path, width / 2f + step * 2f);
        // Ends at the bottom edge on column +1.5, half a step left of the column given to
        // HookStrokes.start.
        path.lineTo(width / 2f + step + step / 2f, height);
        c.drawPath(path, paint);

        path.reset();
        // Hook-started at row 14 on column +1, with an arc at row 15 and a line call on column
        // +0.5 at row 16.
        HookStrokes.start(step, 14, height / 2f, path, width / 2f + step);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 15f, path, width / 2f + step);
        LinePathUp.plotAscending(step, 16, height / 2f, path, width / 2f + step / 2f);
        c.drawPath(path, paint);

        // Outline marker at (+1, +14) steps, the starting row of the trace above.
        drawOutlineSquare(c, width / 2f + step, height / 2f + step * 14f);

        path.reset();
        // Same column and row pattern as the previous trace, one row lower, ending at row 17 on
        // column +0.5.
        HookStrokes.start(step, 15, height / 2f, path, width / 2f + step);
        SegmentStrokes.plotSegment(step, 15, height / 2f, step / 2f, path, width / 2f + step / 2f);
        LinePathUp.plotAscending(step, 17, height / 2f, path, width / 2f + step / 2f);
        c.drawPath(path, paint);

        path.reset();
        // Starts at (+3.5, +4.5) steps, where the ring marker below is drawn, then moves to
        // columns +3 and +2.
        path.moveTo(width / 2f + step * 3f + step / 2f, height / 2f + step * 4f + step / 2f);
        LinePathUp.plotAscending(step, 5, height / 2f, path, width / 2f + step * 3f);
        LinePathUp.plotAscending(step, 8, height / 2f, path, width / 2f + step * 3f);
        LinePathUp.plotAscending(step, 9, height / 2f, path, width / 2f + step * 2f);
        c.drawPath(path, paint);

        drawRingSquare(c, width / 2f + step * 3f + step / 2f, height / 2f + step * 4f + step / 2f);

        path.reset();
        // BarStrokes.start at row 7 on column +3, then arcs at rows 8 and 9 on column +2.
        BarStrokes.start(step, 2, height / 2f + step * 7f, path, width / 2f + step * 3f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 8f, path, width / 2f + step * 2f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 9f, path, width / 2f + step * 2f);
        c.drawPath(path, paint);

        // Outline marker at (+2, +9.5) steps, below the last arc row of the trace above.
        drawOutlineSquare(c, width / 2f + step * 2f, height / 2f + step * 9f + step / 2f);

        path.reset();
        // Hook-started at row 8 on column +4, stepping to column +3 for rows 9 and 10.
        HookStrokes.start(step, 8, height / 2f, path, width / 2f + step * 4f);
        LinePathUp.plotAscending(step, 9, height / 2f, path, width / 2f + step * 3f);
        LinePathUp.plotAscending(step, 10, height / 2f, path, width / 2f + step * 3f);
        c.drawPath(path, paint);

        // Centre marker at (+3, +10) steps, the final row and column of the trace above.
        drawCenterSquare(c, width / 2f + step * 3f, height / 2f + step * 10f);

        path.reset();
        // BarStrokes.start at row 6 on column +3, then one arc at row 7 on column +4.
        BarStrokes.start(step, 2, height / 2f + step * 6f, path, width / 2f + step * 3f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 7f, path, width / 2f + step * 4f);
        c.drawPath(path, paint);

        path.reset();
        // Hook-started at row 6 on column +3, going out to column +4 for rows 7 to 10 and back to
        // +3 at row 11.
        HookStrokes.start(step, 6, height / 2f, path, width / 2f + step * 3f);
        LinePathUp.plotAscending(step, 7, height / 2f, path, width / 2f + step * 4f);
        LinePathUp.plotAscending(step, 10, height / 2f, path, width / 2f + step * 4f);
        LinePathUp.plotAscending(step, 11, height / 2f, path, width / 2f + step * 3f);
        c.drawPath(path, paint);

        // Centre marker at (+3, +11) steps.
        drawCenterSquare(c, width / 2f + step * 3f, height / 2f + step * 11f);

        path.reset();
        // Jumps from column +4 to +5.5 through SegmentStrokes at row 9.
        HookStrokes.start(step, 8, height / 2f, path, width / 2f + step * 4f);
        SegmentStrokes.plotSegment(step, 9, height / 2f, step / 2f, path, width / 2f + step * 5f + step / 2f);
        LinePathUp.plotAscending(step, 12, height / 2f, path, width / 2f + step * 5f + step / 2f);
        c.drawPath(path, paint);

        // Centre marker at (+5.5, +12) steps, matching the previous LinePathUp call.
        drawCenterSquare(c, width / 2f + step * 5f + step / 2f, height / 2f + step * 12f);

        path.reset();
        path.moveTo(width / 2f + step * 5f + step / 2f, height / 2f + step * 12f + step / 2f);
        // Plain vertical drop from row 12.5 to the bottom edge at +5.5 steps, e.g. x = 540 + 316.8
        // = 856.8 for a 1080-wide view with step 57.6.
        path.lineTo(width / 2f + step * 5f + step / 2f, height);
        c.drawPath(path, paint);

        // Markers drawn after the drop, one at its upper end, so they cover the line start.
        drawCenterSquare(c, width / 2f + step * 5f + step / 2f, height / 2f + step * 12f + step / 2f);
        drawCenterSquare(c, width / 2f + step * 5f + step / 2f, height / 2f + step * 10f + step / 2f);

        path.reset();
        // Hook-started at row 15 on column +5.5 and run to the bottom edge one column left, at
        // +4.5 steps.
        HookStrokes.start(step, 15, height / 2f, path, width / 2f + step * 5f + step / 2f);
        LinePathUp.plotAscending(step, 16, height / 2f, path, width / 2f + step * 4f + step / 2f);
        path.lineTo(width / 2f + step * 4f + step / 2f, height);
        c.drawPath(path, paint);

        path.reset();
        // Connector from (+5.5, +15.5) steps to column +4.5 at row 16.
        path.moveTo(width / 2f + step * 5f + step / 2f, height / 2f + step * 15f + step / 2f);
        SegmentStrokes.plotSegment(step, 16, height / 2f, step / 2f, path, width / 2f + step * 4f + step / 2f);
        c.drawPath(path, paint);

        path.reset();
        // Starts at (+5.5, +10.5) steps, the centre marker drawn above, and moves one column
        // right.
        path.moveTo(width / 2f + step * 5f + step / 2f, height / 2f + step * 10f + step / 2f);
        SegmentStrokes.plotSegment(step, 11, height / 2f, step / 2f, path, width / 2f + step * 6f + step / 2f);
        SegmentStrokes.plotSegment(step, 13, height / 2f, step / 2f, path, width / 2f + step * 6f + step / 2f);
        c.drawPath(path, paint);

        // Accent marker at (+6.5, +13.5) steps, the column of the segments above.
        drawAccentSquare(c, width / 2f + step * 6f + step / 2f, height / 2f + step * 13f + step / 2f);

        path.reset();
        // Hook-started at row 11 on column +5.5 and climbing one column right.
        HookStrokes.start(step, 11, height / 2f, path, width / 2f + step * 5f + step / 2f);
        LinePathUp.plotAscending(step, 12, height / 2f, path, width / 2f + step * 6f + step / 2f);
        c.drawPath(path, paint);

        path.reset();
        // Hook-started at row 11 on column +4.5, staying in that column through row 15.
        HookStrokes.start(step, 11, height / 2f, path, width / 2f + step * 4f + step / 2f);
        LinePathUp.plotAscending(step, 15, height / 2f, path, width / 2f + step * 4f + step / 2f);
        c.drawPath(path, paint);

        // Filled marker at (+4.5, +15) steps, the end row of the trace above.
        drawFilledSquare(c, width / 2f + step * 4f + step / 2f, height / 2f + step * 15f);

        path.reset();
        // Hook-started at row 12 on column +4.5, ending one column left at row 13.
        HookStrokes.start(step, 12, height / 2f, path, width / 2f + step * 4f + step / 2f);
        LinePathUp.plotAscending(step, 13, height / 2f, path, width / 2f + step * 3f + step / 2f);
        c.drawPath(path, paint);

        // Centre marker at (+4.5, +12) steps.
        drawCenterSquare(c, width / 2f + step * 4f + step / 2f, height / 2f + step * 12f);

        path.reset();
        // Starts at (+4.5, +11.5) steps; the outline marker below is placed on this same point.
        path.moveTo(width / 2f + step * 4f + step / 2f, height / 2f + step * 11f + step / 2f);
        SegmentStrokes.plotSegment(step, 12, height / 2f, step / 2f, path, width / 2f + step * 3f + step / 2f);
        LinePathUp.plotAscending(step, 14, height / 2f, path, width / 2f + step * 3f + step / 2f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 14f, path, width / 2f + step * 4f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 15f, path, width / 2f + step * 4f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 16f, path, width / 2f + step * 3f);
        ArcPathUp.plotAscending(step, 2, height / 2f + step * 15f, path, width / 2f + step * 3f);
        c.drawPath(path, paint);

        // Final markers of the lower glyph; the outline square sits on the last trace's starting
        // point.
        drawOutlineSquare(c, width / 2f + step * 4f + step / 2f, height / 2f + step * 11f + step / 2f);
        drawCenterSquare(c, width / 2f + step * 3f, height / 2f + step * 15f + step / 2f);
    }

    // Solid square in the primary color; leaves the paint reset to a stroke
    public final void drawFilledSquare(Canvas c, float x, float y) {
        // paint.reset() clears every setting, anti-aliasing and stroke width included, so both are
        // set again; this puts the shared paint in a known state no matter what the caller left.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unit / 5f);
        paint.setColor(Color.parseColor(colors[0]));
        // FILL_AND_STROKE fills the rectangle and also strokes its border, so the square reaches
        // half a stroke width past ±dotRadius: dotRadius 13.71 with a 6 px stroke gives about 16.7
        // px each side of the centre.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        c.drawRect(x - dotRadius, y - dotRadius, x + dotRadius, y + dotRadius, paint);
        // Back to STROKE so the next trace is outlined rather than filled.
        paint.setStyle(Paint.Style.STROKE);
    }

    // Solid square in the secondary color
    public final void drawAccentSquare(Canvas c, float x, float y) {
        // No reset here: the anti-aliasing and stroke width already on the shared paint are used
        // as they are.
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Full-size square, side 2 × dotRadius plus the stroke, same footprint as a filled square
        // but in the secondary tone.
        c.drawRect(x - dotRadius, y - dotRadius, x + dotRadius, y + dotRadius, paint);
        // Restores the primary color and STROKE so the paint matches the state the other helpers
        // leave.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
    }

    // Outlined square with a small filled centre, both in the secondary color
    public final void drawRingSquare(Canvas c, float x, float y) {
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.STROKE);
        // Outer square stroked at full size in the secondary tone.
        c.drawRect(x - dotRadius, y - dotRadius, x + dotRadius, y + dotRadius, paint);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Inner square a quarter of the outer size: with dotRadius 13.71 its rectangle is about
        // 6.86 px wide before the stroke is added.
        c.drawRect(x - dotRadius / 4f, y - dotRadius / 4f, x + dotRadius / 4f, y + dotRadius / 4f, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Leaves the paint as a colors[0] stroke, the same state every other helper returns.
        paint.setColor(Color.parseColor(colors[0]));
    }

    // Small filled square in the secondary color; leaves the paint reset to a stroke
    public final void drawCenterSquare(Canvas c, float x, float y) {
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Quarter-size square: its rectangle spans dotRadius/2 on each axis, about 6.86 px with
        // dotRadius 13.71, and the filled stroke adds half the stroke width on every side (about
        // 12.9 px overall at a 6 px stroke).
        c.drawRect(x - dotRadius / 4f, y - dotRadius / 4f, x + dotRadius / 4f, y + dotRadius / 4f, paint);
        // The reset here drops any leftover paint setting; the next lines rebuild the standard
        // stroke state.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unit / 5f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
    }

    // Outlined square in the primary color
    public final void drawOutlineSquare(Canvas c, float x, float y) {
        // Starts from a reset, so the outline is drawn with exactly these settings regardless of
        // the paint's earlier state.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unit / 5f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // Stroke only: the square's inside is not painted, so any trace passing under it stays
        // visible.
        c.drawRect(x - dotRadius, y - dotRadius, x + dotRadius, y + dotRadius, paint);
    }

    @Override
    public boolean isAnimated() {
        // Returns true unconditionally; no field of this class is consulted.
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Alpha prefix shared by all entries; two hex digits in front of six RGB digits form the
        // #AARRGGBB string Color.parseColor accepts.
        String originalA = "#30";
        // A new list is built on every call. This local variable hides the field of the same name
        // inside the method.
        List<String[]> colors = new LinkedList<>();
        // Each entry is a one-element array; the constructor reads only element 0 and supplies the
        // accent string itself. List order defines the index, and entry 0 is also the fallback for
        // invalid indices.
        colors.add(new String[] {originalA + "FFCD02"});
        colors.add(new String[] {originalA + "FF0000"});
        colors.add(new String[] {originalA + "0BD318"});
        colors.add(new String[] {originalA + "87CEFA"});
        colors.add(new String[] {originalA + "01FDD7"});
        colors.add(new String[] {originalA + "b3ffb3"});
        colors.add(new String[] {originalA + "C86EDF"});
        colors.add(new String[] {originalA + "808000"});
        colors.add(new String[] {originalA + "F0A30A"});
        colors.add(new String[] {originalA + "A04000"});
        colors.add(new String[] {originalA + "CCCCCC"});
        colors.add(new String[] {originalA + "76608A"});
        colors.add(new String[] {originalA + "87794E"});
        colors.add(new String[] {originalA + "D80073"});
        colors.add(new String[] {originalA + "6D8764"});
        colors.add(new String[] {originalA + "825A2C"});
        colors.add(new String[] {originalA + "4d79ff"});
        colors.add(new String[] {originalA + "ff6600"});
        colors.add(new String[] {originalA + "6A00FF"});
        colors.add(new String[] {originalA + "1BA1E2"});
        // 20 entries, so the constructor accepts indices 0 to 19.
        return colors;
    }

    // Traces drawn from the centre towards the top edge
    public final void drawSecondaryGlyph(Canvas c) {

        // Sets the same stroke state as the main glyph, so this method does not depend on being
        // called after it.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
        // First upper trace: the row indices given to LinePathDown rise from 5 to 12 while the
        // column steps left from +0.5 to −1.5 steps.
        BarStrokes.start(40 * height, 100, step / 2f, path, width / 2f + step / 2f);
        LinePathDown.plotDescending(step, 5, height / 2f, path, width / 2f + step / 2f);
        LinePathDown.plotDescending(step, 6, height / 2f, path, width / 2f - step / 2f);
        LinePathDown.plotDescending(step, 8, height / 2f, path, width / 2f - step / 2f);
        LinePathDown.plotDescending(step, 9, height / 2f, path, width / 2f - step - step / 2f);
        LinePathDown.plotDescending(step, 12, height / 2f, path, width / 2f - step - step / 2f);
        c.drawPath(path, paint);

        path.reset();
        QuarterStrokes.start(step, 8, height / 2f, path, width / 2f - step / 2f);
        // After the QuarterStrokes segment, runs to (−0.5, −8.5) steps and then diagonally, one
        // step left and one up, to (−1.5, −9.5).
        path.lineTo(width / 2f - step / 2f, height / 2f - step * 8f - step / 2f);
        path.lineTo(width / 2f - step - step / 2f, height / 2f - step * 9f - step / 2f);
        c.drawPath(path, paint);

        // Accent marker half a step below 40% of the height: 768 + 28.8 = 796.8 for height 1920.
        drawAccentSquare(c, width / 2f + step / 2f, 40 * height / 100f + step / 2f);
        drawCenterSquare(c, width / 2f + step / 2f, height / 2f - step * 4f);
        drawAccentSquare(c, width / 2f - step / 2f, height / 2f - step * 8f);
        // Ring marker at (−1.5, −12) steps, on the column the first trace ends in.
        drawRingSquare(c, width / 2f - step - step / 2f, height / 2f - step * 12f);

        path.reset();
        QuarterStrokes.start(step, 13, height / 2f, path, width / 2f - step - step / 2f);
        LinePathDown.plotDescending(step, 16, height / 2f, path, width / 2f - step - step / 2f);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 16f, path, width / 2f - step);
        // Runs from the last curve to the top edge at y = 0 on column −1 step.
        path.lineTo(width / 2f - step, 0);
        c.drawPath(path, paint);

        // Accent marker at row −13 on column −1.5.
        drawAccentSquare(c, width / 2f - step - step / 2f, height / 2f - step * 13f);

        path.reset();
        QuarterStrokes.start(step, 15, height / 2f, path, width / 2f - step - step / 2f);
        // QuarterStrokes at row 15, then line calls on column −2.5 for rows 14 and 11.
        LinePathDown.plotDescending(step, 14, height / 2f, path, width / 2f - step * 2f - step / 2f);
        LinePathDown.plotDescending(step, 11, height / 2f, path, width / 2f - step * 2f - step / 2f);
        c.drawPath(path, paint);

        // Filled marker at (−2.5, −11) steps, the last row of the trace above.
        drawFilledSquare(c, width / 2f - step * 2f - step / 2f, height / 2f - step * 11f);

        path.reset();
        // Chain from row 10 through curves that move out to columns −4 and −5, closed by
        // CapStrokes.plotCap.
        QuarterStrokes.start(step, 10, height / 2f, path, width / 2f - step * 2f - step / 2f);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 11f, path, width / 2f - step * 4f);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 14f, path, width / 2f - step * 4f);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 15f, path, width / 2f - step * 5f);
        CapStrokes.plotCap(step, 5, width / 2f, path, 0);
        c.drawPath(path, paint);

        // Ring markers at (−2.5, −10) and (−4, −14.5) steps.
        drawRingSquare(c, width / 2f - step * 2f - step / 2f, height / 2f - step * 10f);
        drawRingSquare(c, width / 2f - step * 4f, height / 2f - step * 14f - step / 2f);

        path.reset();
        // QuarterStrokes at row 12 on column −4, then a line and a curve on column −5.
        QuarterStrokes.start(step, 12, height / 2f, path, width / 2f - step * 4f);
        LinePathDown.plotDescending(step, 13, height / 2f, path, width / 2f - step * 5f);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 14f, path, width / 2f - step * 5f);
        c.drawPath(path, paint);

        // Centre marker at (−5, −14.5) steps.
        drawCenterSquare(c, width / 2f - step * 5f, height / 2f - step * 14f - step / 2f);

        path.reset();
        // This trace and the next begin with the identical CrestWaveBuilder.start call, then
        // split: this one curves toward column −5, the next toward column −3.
        CrestWaveBuilder.start(step, 2, height / 2f - step * 12f, path, width / 2f - step * 4f);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 13f, path, width / 2f - step * 5f);
        c.drawPath(path, paint);

        path.reset();
        CrestWaveBuilder.start(step, 2, height / 2f - step * 12f, path, width / 2f - step * 4f);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 13f, path, width / 2f - step * 3f);
        LinePathDown.plotDescending(step, 16, height / 2f, path, width / 2f - step * 3f);
        c.drawPath(path, paint);

        // Two centre markers one row apart, at rows −15 and −16 on column −3.
        drawCenterSquare(c, width / 2f - step * 3f, height / 2f - step * 15f);
        drawCenterSquare(c, width / 2f - step * 3f, height / 2f - step * 16f);

        path.reset();
        // Short trace from row 13 on column −4 to column −3 at row 14.
        QuarterStrokes.start(step, 13, height / 2f, path, width / 2f - step * 4f);
        LinePathDown.plotDescending(step, 14, height / 2f, path, width / 2f - step * 3f);
        c.drawPath(path, paint);

        path.reset();
        // QuarterStrokes at row 15 on column −4, closed by CapStrokes.plotCap.
        QuarterStrokes.start(step, 15, height / 2f, path, width / 2f - step * 4f);
        CapStrokes.plotCap(step, 4, width / 2f, path, 0);
        c.drawPath(path, paint);

        // Centre marker at (−4, −15) steps.
        drawCenterSquare(c, width / 2f - step * 4f, height / 2f - step * 15f);

        path.reset();
        // Starts one step right of the centre column and one step above the centre row.
        path.moveTo(width / 2f + step, height / 2f - step);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 5f, path, width / 2f + step);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 6f, path, width / 2f);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 9f, path, width / 2f);
        c.drawPath(path, paint);

        // Ring marker on the previous trace's starting point, so it covers the open line end.
        drawRingSquare(c, width / 2f + step, height / 2f - step);
        drawCenterSquare(c, width / 2f + step, height / 2f - step * 3f);
        // Filled marker at (0, −9.5) steps, half a step above the base row of the last curve call.
        drawFilledSquare(c, width / 2f, height / 2f - step * 9f - step / 2f);

        path.reset();
        // Starts at (−0.5, −8.5) steps, the point the diagonal in the second trace passes through.
        path.moveTo(width / 2f - step / 2f, height / 2f - step * 8f - step / 2f);
        LinePathDown.plotDescending(step, 13, height / 2f, path, width / 2f - step / 2f);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 11f, path, width / 2f + step);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 11f, path, width / 2f + step * 2f);
        LinePathDown.plotDescending(step, 15, height / 2f, path, width / 2f + step * 2f);
        LinePathDown.plotDescending(step, 16, height / 2f, path, width / 2f + step);
        // Extends to the top edge on column +1.
        path.lineTo(width / 2f + step, 0);
        c.drawPath(path, paint);

        // Markers along the trace above, at rows −13, −11.5 and −16.
        drawFilledSquare(c, width / 2f - step / 2f, height / 2f - step * 13f);
        drawAccentSquare(c, width / 2f + step * 2f, height / 2f - step * 11f - step / 2f);
        drawCenterSquare(c, width / 2f + step, height / 2f - step * 16f);

        path.reset();
        // Starts at (−0.5, −12.5) steps and swings right to column +1.
        path.moveTo(width / 2f - step / 2f, height / 2f - step * 12f - step / 2f);
        LinePathDown.plotDescending(step, 11, height / 2f, path, width / 2f + step);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 10f, path, width / 2f + step);
        LinePathDown.plotDescending(step, 10, height / 2f, path, width / 2f + step / 2f);
        // Ends at (+0.5, −10.5) steps, exactly where the centre marker below is drawn, so the
        // marker covers the line end.
        path.lineTo(width / 2f + step / 2f, height / 2f - step * 10f - step / 2f);
        c.drawPath(path, paint);

        drawCenterSquare(c, width / 2f + step / 2f, height / 2f - step * 10f - step / 2f);

        path.reset();
        // CrestWaveBuilder.start at row −16 on column −1, then curves at rows −15 and −14 moving
        // toward the centre column.
        CrestWaveBuilder.start(step, 2, height / 2f - step * 16f, path, width / 2f - step);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 15f, path, width / 2f - step);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 14f, path, width / 2f);
        c.drawPath(path, paint);

        // Centre marker at (−1, −16.5) steps.
        drawCenterSquare(c, width / 2f - step, height / 2f - step * 16f - step / 2f);

        path.reset();
        // QuarterStrokes at row 16 on column −1, then line calls on the centre column for rows 15
        // and 14.
        QuarterStrokes.start(step, 16, height / 2f, path, width / 2f - step);
        LinePathDown.plotDescending(step, 15, height / 2f, path, width / 2f);
        LinePathDown.plotDescending(step, 14, height / 2f, path, width / 2f);
        c.drawPath(path, paint);

        // Centre marker at (0, −14) steps.
        drawCenterSquare(c, width / 2f, height / 2f - step * 14f);

        path.reset();
        // Starts at the top edge on the centre column and drops to row −16; the expression step *
        // 15f + step is 16 steps.
        path.moveTo(width / 2f, 0);
        path.lineTo(width / 2f, height / 2f - step * 15f - step);
        LinePathDown.plotDescending(step, 15, height / 2f, path, width / 2f + step);
        LinePathDown.plotDescending(step, 13, height / 2f, path, width / 2f + step);
        c.drawPath(path, paint);

        // Outline marker at (+1, −13) steps.
        drawOutlineSquare(c, width / 2f + step, height / 2f - step * 13f);

        path.reset();
        // CrestWaveBuilder.start at row −5 on column +1, then line calls on columns +1 and +2 for
        // rows 8 and 9.
        CrestWaveBuilder.start(step, 2, height / 2f - step * 5f, path, width / 2f + step);
        LinePathDown.plotDescending(step, 8, height / 2f, path, width / 2f + step);
        LinePathDown.plotDescending(step, 9, height / 2f, path, width / 2f + step * 2f);
        c.drawPath(path, paint);

        path.reset();
        // BarStrokes.start at row −8 on column +1, then an arc and a curve on column +2.
        BarStrokes.start(step, 2, height / 2f - step * 8f, path, width / 2f + step);
        ArcPathUp.plotAscending(step, 2, height / 2f - step * 9f, path, width / 2f + step * 2f);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 10f, path, width / 2f + step * 2f);
        c.drawPath(path, paint);

        // Outline marker at (+2, −10.5) steps.
        drawOutlineSquare(c, width / 2f + step * 2f, height / 2f - step * 10f - step / 2f);

        path.reset();
        QuarterStrokes.start(step, 3, height / 2f, path, width / 2f + step + step / 2f);
        // After the QuarterStrokes segment, runs to (+1.5, −5.5) steps, since −6 steps plus half a
        // step is −5.5.
        path.lineTo(width / 2f + step + step / 2f, height / 2f - step * 6f + step / 2f);
        LinePathDown.plotDescending(step, 7, height / 2f, path, width / 2f + step * 3f);
        c.drawPath(path, paint);

        // Outline marker at (+1.5, −3) steps, on the row that QuarterStrokes.start was given.
        drawOutlineSquare(c, width / 2f + step + step / 2f, height / 2f - step * 3f);

        path.reset();
        // QuarterStrokes at row 5 on column +1.5, then curves on column +3 at rows −6 and −10.
        QuarterStrokes.start(step, 5, height / 2f, path, width / 2f + step + step / 2f);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 6f, path, width / 2f + step * 3f);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 10f, path, width / 2f + step * 3f);
        c.drawPath(path, paint);

        // Filled marker at (+3, −10.5) steps and centre marker at (+3, −8.5) steps.
        drawFilledSquare(c, width / 2f + step * 3f, height / 2f - step * 10f - step / 2f);
        drawCenterSquare(c, width / 2f + step * 3f, height / 2f - step * 8f - step / 2f);

        path.reset();
        // QuarterStrokes at row 7 on column +2, then moves to column +4 for rows 9 and 10.
        QuarterStrokes.start(step, 7, height / 2f, path, width / 2f + step * 2f);
        LinePathDown.plotDescending(step, 9, height / 2f, path, width / 2f + step * 4f);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 10f, path, width / 2f + step * 4f);
        c.drawPath(path, paint);

        // Centre marker on the start row 7, ring marker at (+4, −10.5) steps.
        drawCenterSquare(c, width / 2f + step * 2f, height / 2f - step * 7f);
        drawRingSquare(c, width / 2f + step * 4f, height / 2f - step * 10f - step / 2f);

        path.reset();
        // QuarterStrokes at row 11 on column +3.5, continuing to row 13 and curving to column +3.
        QuarterStrokes.start(step, 11, height / 2f, path, width / 2f + step * 4f - step / 2f);
        LinePathDown.plotDescending(step, 13, height / 2f, path, width / 2f + step * 4f - step / 2f);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 13f, path, width / 2f + step * 3f);
        c.drawPath(path, paint);

        // Centre marker at (+3.5, −11) steps.
        drawCenterSquare(c, width / 2f + step * 4f - step / 2f, height / 2f - step * 11f);

        path.reset();
        // Starts at (+3.5, −12.5) steps and finishes with a run to the top edge on column +4.
        path.moveTo(width / 2f + step * 4f - step / 2f, height / 2f - step * 13f + step / 2f);
        LinePathDown.plotDescending(step, 13, height / 2f, path, width / 2f + step * 3f);
        LinePathDown.plotDescending(step, 15, height / 2f, path, width / 2f + step * 3f);
        LinePathDown.plotDescending(step, 16, height / 2f, path, width / 2f + step * 4f);
        path.lineTo(width / 2f + step * 4f, 0);
        c.drawPath(path, paint);

        path.reset();
        // Starts at the top edge on column +2.5 and comes down to row 16.
        path.moveTo(width / 2f + step * 3f - step / 2f, 0);
        LinePathDown.plotDescending(step, 16, height / 2f, path, width / 2f + step * 3f - step / 2f);
        ArcPathUp.plotAscending(step, 2, height / 2f - step * 16f, path, width / 2f + step * 2f);
        c.drawPath(path, paint);

        // Centre marker at (+2, −15.5) steps.
        drawCenterSquare(c, width / 2f + step * 2f, height / 2f - step * 16f + step / 2f);

        path.reset();
        // QuarterStrokes at row 17 on column +2.5, then a curve at row −16 on column +3.
        QuarterStrokes.start(step, 17, height / 2f, path, width / 2f + step * 3f - step / 2f);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 16f, path, width / 2f + step * 3f);
        c.drawPath(path, paint);

        // Accent marker at (+3, −16.5) steps.
        drawAccentSquare(c, width / 2f + step * 3f, height / 2f - step * 16f - step / 2f);

        path.reset();
        // QuarterStrokes at row 11 on column +5, then line calls on column +4 for rows 12 and 15.
        QuarterStrokes.start(step, 11, height / 2f, path, width / 2f + step * 5f);
        LinePathDown.plotDescending(step, 12, height / 2f, path, width / 2f + step * 4f);
        LinePathDown.plotDescending(step, 15, height / 2f, path, width / 2f + step * 4f);
        c.drawPath(path, paint);

        // Outline marker at (+5, −11) steps and centre marker at (+4, −15) steps.
        drawOutlineSquare(c, width / 2f + step * 5f, height / 2f - step * 11f);
        drawCenterSquare(c, width / 2f + step * 4f, height / 2f - step * 15f);

        path.reset();
        // Short trace from row 13 on column +4 to column +5 at row 14.
        QuarterStrokes.start(step, 13, height / 2f, path, width / 2f + step * 4f);
        LinePathDown.plotDescending(step, 14, height / 2f, path, width / 2f + step * 5f);
        c.drawPath(path, paint);

        path.reset();
        // BarStrokes.start at row −13 on column +4, stepping out to column +6 and ending at the
        // top edge.
        BarStrokes.start(step, 2, height / 2f - step * 13f, path, width / 2f + step * 4f);
        ArcPathUp.plotAscending(step, 2, height / 2f - step * 14f, path, width / 2f + step * 5f);
        LinePathDown.plotDescending(step, 16, height / 2f, path, width / 2f + step * 5f);
        LinePathDown.plotDescending(step, 17, height / 2f, path, width / 2f + step * 6f);
        path.lineTo(width / 2f + step * 6f, 0);
        c.drawPath(path, paint);

        // Centre marker at (+5, −15) steps.
        drawCenterSquare(c, width / 2f + step * 5f, height / 2f - step * 15f);

        path.reset();
        // Hand-built polyline: a 45° diagonal from (+5.5, −12.5) to (+6.5, −13.5) steps, a
        // vertical drop to −14.5, then another diagonal to (+7.5, −15.5).
        path.moveTo(width / 2f + step * 5f + step / 2f, height / 2f - step * 13f + step / 2f);
        path.lineTo(width / 2f + step * 6f + step / 2f, height / 2f - step * 14f + step / 2f);
        path.lineTo(width / 2f + step * 6f + step / 2f, height / 2f - step * 15f + step / 2f);
        path.lineTo(width / 2f + step * 7f + step / 2f, height / 2f - step * 16f + step / 2f);
        c.drawPath(path, paint);

        // Accent marker on the polyline's starting point.
        drawAccentSquare(c, width / 2f + step * 5f + step / 2f, height / 2f - step * 13f + step / 2f);

        path.reset();
        // QuarterStrokes at row 14 on column +6.5, then line to row 15 on column +7.5 and up to
        // the top edge.
        QuarterStrokes.start(step, 14, height / 2f, path, width / 2f + step * 6f + step / 2f);
        LinePathDown.plotDescending(step, 15, height / 2f, path, width / 2f + step * 7f + step / 2f);
        path.lineTo(width / 2f + step * 7f + step / 2f, 0);
        c.drawPath(path, paint);

        path.reset();
        // Starts at the top edge on column +6.5, comes down to row 16 and curves toward column +6.
        path.moveTo(width / 2f + step * 6f + step / 2f, 0);
        LinePathDown.plotDescending(step, 16, height / 2f, path, width / 2f + step * 6f + step / 2f);
        ArcCurveHelper.plotCurve(step, 2, height / 2f - step * 15f, path, width / 2f + step * 6f);
        c.drawPath(path, paint);

        // Last marker, an outline square at (+6, −15.5) steps.
        drawOutlineSquare(c, width / 2f + step * 6f, height / 2f - step * 15f - step / 2f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The superclass draws first; the black fill right after covers every pixel it produced,
        // so only the two glyphs show.
        super.onDraw(canvas);

        // Opaque black background; the translucent palette tones are blended over it.
        canvas.drawColor(Color.BLACK);

        // Main glyph before secondary, so where their traces or markers overlap, the upper glyph's
        // drawing lands on top; the paint state left by the first carries into the second, which
        // then sets it again.
        drawMainGlyph(canvas);
        drawSecondaryGlyph(canvas);
    }
}
