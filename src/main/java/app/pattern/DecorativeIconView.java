/*
 * Renders a fixed, left–right symmetric pattern of lines and nodes on a black background. Every
 * coordinate is a percentage of the view's width or height, so the drawing scales with the size it
 * was built for. The constructor picks a five-entry colour palette and precomputes the percentage
 * positions once; onDraw then reuses one Path and two Paints on every frame. onDraw draws glowing
 * accent strokes, the central motifs and the left-edge pattern, then calls drawFigureB for the
 * right edge and drawFigureA for the mirrored inner branches and the corner triangles. Most
 * segments end in a node drawn by a dot helper that fills a black disc and then outlines it, so
 * nodes must be drawn after the lines they cover.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ColorUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * Overrides getPossibleColorList, onDraw and isAnimated from BaseView; the constructor itself
 * calls getPossibleColorList to choose the palette.
 */
public class DecorativeIconView extends BaseView {
    /**
     * Shared by every drawing step and by both dot helpers, which leave it in STROKE style with a
     * palette colour. drawFigureA leaves it in FILL style, so onDraw restores its colour and style
     * at the start of each frame.
     */
    public final Paint strokePaint;

    /**
     * Recomputed on every onDraw as width / 40. The line stroke uses a third of it and the accent
     * strokes three quarters: width 400 gives 10, so 3.33 and 7.5 pixels.
     */
    public float strokeWidth = 0;
    /**
     * Draws only the accent strokes in onDraw: first in white with the blur filter, then reset and
     * redrawn sharp in palette colour 0.
     */
    public final Paint maskPaint;
    /**
     * The blur radius is one and a half unitStroke, so it scales with width. It is built once and
     * attached to maskPaint again on each frame, because the mid-frame reset removes it.
     */
    public final BlurMaskFilter filter;
    /**
     * A single path reused by every block. Each block resets it, adds its segments with moveTo and
     * lineTo, and draws it before the next reset, so no segments carry over between blocks.
     */
    public final Path path;
    /**
     * Five colour strings read by index: 0 for the main lines and plain nodes, 1 for drawFigureA's
     * lines and nodes, and 2 and 3 for the two fills laid over the corner triangles.
     */
    public final String[] colorPalette;

    /**
     * The size passed at construction, not a measured layout size. All geometry derives from these
     * two values, so the pattern is drawn at this size whatever the canvas is.
     */
    public final float width;
    public final float height;

    /**
     * One fiftieth of width. It sets the radius of the larger nodes in drawFigureA, the inward
     * offset of the innermost edge bracket and the base of the blur radius; width 500 gives 10.
     */
    public final float unitStroke;
    /**
     * Half of unitStroke, that is width / 100. It is used as the radius of most nodes; width 500
     * gives 5.
     */
    public final float halfStroke;
    /**
     * Each xAtN field holds N percent of width, computed once in the constructor. The right side
     * uses width - xAtN, so with width 500 xAt35 is 175 and its mirror is 325.
     */
    public final float xAt2;
    public final float xAt4;
    public final float xAt10;
    public final float xAt15;
    public final float xAt18;
    public final float xAt20;
    public final float xAt22;
    public final float xAt25;
    public final float xAt30;
    public final float xAt34;
    public final float xAt35;
    public final float xAt38;
    public final float xAt40;
    public final float xAt45;
    public final float xAt50;
    public final float xAt55;
    public final float xAt7;
    public final float xAt5;
    public final float xAt8;
    public final float xAt12;
    public final float xAt17;
    public final float xAt19;
    public final float xAt23;
    public final float xAt24;
    public final float xAt27;
    public final float xAt29;
    public final float xAt31;
    public final float xAt32;
    public final float xAt36;
    public final float xAt37;
    public final float xAt39;
    public final float xAt41;
    public final float xAt42;
    public final float xAt43;
    public final float xAt44;
    public final float xAt47;
    public final float xAt48;
    public final float xAt52;
    public final float xAt53;
    public final float xAt56;
    public final float xAt59;
    /**
     * Each yAtN field holds N percent of height; with height 800, yAt13 is 104 and yAt95 is 760.
     */
    public final float yAt2;
    public final float yAt3;
    public final float yAt5;
    public final float yAt6;
    public final float yAt8;
    public final float yAt10;
    public final float yAt13;
    public final float yAt20;
    public final float yAt23;
    public final float yAt25;
    public final float yAt28;
    public final float yAt30;
    public final float yAt38;
    public final float yAt40;
    public final float yAt42;
    public final float yAt50;
    public final float yAt51;
    public final float yAt53;
    public final float yAt58;
    public final float yAt59;
    public final float yAt63;
    public final float yAt65;
    public final float yAt67;
    public final float yAt68;
    public final float yAt70;
    public final float yAt75;
    public final float yAt76;
    public final float yAt78;
    public final float yAt79;
    public final float yAt85;
    public final float yAt88;
    public final float yAt90;
    public final float yAt92;
    public final float yAt93;
    public final float yAt95;
    /**
     * These further y positions follow the same N-percent-of-height rule; their declaration order
     * has no effect on their values.
     */
    public final float yAt80;
    public final float yAt35;
    public final float yAt16;
    public final float yAt15;
    public final float yAt12;
    public final float yAt22;
    public final float yAt31;
    public final float yAt32;
    public final float yAt33;
    public final float yAt44;
    public final float yAt57;
    public final float yAt62;
    public final float yAt71;
    public final float yAt77;
    public final float yAt82;
    public final float yAt97;

    /**
     * Chooses the palette first, then derives every position from width and height, then creates
     * the paints and the blur filter that depend on those values. Passing selectedColor -1 with a
     * non-null background hex builds a palette from that hex; any other combination picks from
     * getPossibleColorList.
     */
    public DecorativeIconView(Context context, float width, float height, int selectedColor, String backgroundColorHex) {
        super(context);

        // Only -1 together with a non-null hex takes this branch. A value of -1 with a null hex
        // falls through, fails the range check and so uses the first list entry.
        if (selectedColor == -1 && backgroundColorHex != null) {
            // Keeps the same five-slot layout as the listed palettes: three entries derived from
            // the background hex with different alpha prefixes, plus fixed translucent white and
            // black at indices 2 and 3.
            colorPalette = new String[]{
                    ColorUtil.withAlpha("#33", backgroundColorHex),
                    ColorUtil.withAlpha("#26", backgroundColorHex),
                    "#33ffffff",
                    "#33000000",
                    ColorUtil.withAlpha("#80", backgroundColorHex)
            };
        } else {
            // This class's list holds a single palette, so index 0 and every out-of-range index
            // both resolve to that palette.
            List<String[]> possibleColorsList = getPossibleColorList();
            // Negative or too-large indices fall back to the first palette instead of raising an
            // index error.
            if (possibleColorsList != null && selectedColor >= 0 && selectedColor < possibleColorsList.size()) {
                colorPalette = possibleColorsList.get(selectedColor);
            } else {
                colorPalette = possibleColorsList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        // Precomputed measurements as percentages of width and height
        unitStroke = width / 50;
        halfStroke = unitStroke / 2;

        // The arithmetic is all in float, so nothing is truncated: width 250 gives xAt2 = 5.0 and
        // xAt15 = 37.5.
        xAt2 = ((2 * width) / 100);
        xAt4 = ((4 * width) / 100);
        xAt10 = (10 * width) / 100;
        xAt15 = ((15 * width) / 100);
        xAt18 = (18 * width) / 100;
        xAt20 = (20 * width) / 100;
        xAt22 = (22 * width) / 100;
        xAt25 = (25 * width) / 100;
        xAt30 = (30 * width) / 100;
        xAt34 = (34 * width) / 100;
        xAt35 = (35 * width) / 100;
        xAt38 = (38 * width) / 100;
        xAt40 = (40 * width) / 100;
        xAt45 = (45 * width) / 100;
        xAt50 = (50 * width) / 100;
        xAt55 = (55 * width) / 100;
        xAt7 = (7 * width) / 100;
        xAt5 = (5 * width) / 100;
        xAt8 = (8 * width) / 100;
        xAt12 = (12 * width) / 100;
        xAt17 = (17 * width) / 100;
        xAt19 = (19 * width) / 100;
        xAt23 = (23 * width) / 100;
        xAt24 = (24 * width) / 100;
        xAt27 = (27 * width) / 100;
        xAt29 = (29 * width) / 100;
        xAt31 = (31 * width) / 100;
        xAt32 = (32 * width) / 100;
        xAt36 = (36 * width) / 100;
        xAt37 = (37 * width) / 100;
        xAt39 = (39 * width) / 100;
        xAt41 = (41 * width) / 100;
        xAt42 = (42 * width) / 100;
        xAt43 = (43 * width) / 100;
        xAt44 = (44 * width) / 100;
        xAt47 = (47 * width) / 100;
        xAt48 = (48 * width) / 100;
        xAt52 = (52 * width) / 100;
        xAt53 = (53 * width) / 100;
        xAt56 = (56 * width) / 100;
        xAt59 = (59 * width) / 100;
        yAt2 = (2 * height) / 100;
        yAt3 = (3 * height) / 100;
        yAt5 = (5 * height) / 100;
        yAt6 = (6 * height) / 100;
        yAt8 = (8 * height) / 100;
        yAt10 = (10 * height) / 100;
        yAt13 = (13 * height) / 100;
        yAt20 = (20 * height) / 100;
        yAt23 = (23 * height) / 100;
        yAt25 = (25 * height) / 100;
        yAt28 = (28 * height) / 100;
        yAt30 = (30 * height) / 100;
        yAt38 = (38 * height) / 100;
        yAt40 = (40 * height) / 100;
        yAt42 = (42 * height) / 100;
        yAt50 = (50 * height) / 100;
        yAt51 = (51 * height) / 100;
        yAt53 = (53 * height) / 100;
        yAt58 = (58 * height) / 100;
        yAt59 = (59 * height) / 100;
        yAt63 = (63 * height) / 100;
        yAt65 = (65 * height) / 100;
        yAt67 = (67 * height) / 100;
        yAt68 = (68 * height) / 100;
        yAt70 = (70 * height) / 100;
        yAt75 = (75 * height) / 100;
        yAt76 = (76 * height) / 100;
        yAt78 = (78 * height) / 100;
        yAt79 = (79 * height) / 100;
        yAt85 = (85 * height) / 100;
        yAt88 = (88 * height) / 100;
        yAt90 = (90 * height) / 100;
        yAt92 = (92 * height) / 100;
        yAt93 = (93 * height) / 100;
        yAt95 = (95 * height) / 100;
        yAt80 = (80 * height) / 100;
        yAt35 = (35 * height) / 100;
        yAt16 = (16 * height) / 100;
        yAt15 = (15 * height) / 100;
        yAt12 = (12 * height) / 100;
        yAt22 = (22 * height) / 100;
        yAt31 = (31 * height) / 100;
        yAt32 = (32 * height) / 100;
        yAt33 = (33 * height) / 100;
        yAt44 = (44 * height) / 100;
        yAt57 = (57 * height) / 100;
        yAt62 = (62 * height) / 100;
        yAt71 = (71 * height) / 100;
        yAt77 = (77 * height) / 100;
        yAt82 = (82 * height) / 100;
        yAt97 = (97 * height) / 100;

        // Created once here and reused on every frame, so onDraw creates no new Path or Paint
        // objects.
        path = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Initial colour only; onDraw sets the colour, style and width again before drawing.
        strokePaint.setColor(Color.parseColor(colorPalette[0]));
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Width 500 gives unitStroke 10 and a blur radius of 15.
        filter = new BlurMaskFilter(unitStroke * 3 / 2, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Draws a node of radius size at the given centre: first a black filled disc that hides any
     * line passing beneath it, then an outline in palette colour 0 at the paint's current stroke
     * width. It leaves strokePaint in STROKE style with colour 0, which the later path draws in
     * onDraw rely on. Calling it before the lines it sits on would let those lines show through
     * the disc.
     */
    public final void drawShadowedDot(Canvas canvas, float centerX, float centerY, float size) {
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, size, strokePaint);
        strokePaint.setColor(Color.parseColor(colorPalette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, size, strokePaint);
    }
    /**
     * Same as drawShadowedDot but outlines in palette colour 1, so drawFigureA's nodes match its
     * lines and the paint stays on colour 1 between that method's path draws.
     */
    public final void drawShadowedDotAlt(Canvas canvas, float centerX, float centerY, float size) {
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, size, strokePaint);
        strokePaint.setColor(Color.parseColor(colorPalette[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, size, strokePaint);
    }


    /**
     * Draws the inner figure: a branching line tree between 27 and 43 percent of width, its mirror
     * at width minus those values, a centre column at 50 percent with nodes on its endpoints, and
     * last two translucent triangles in the top corners. It expects strokePaint in STROKE style
     * with palette colour 1, as onDraw sets before calling it. It leaves the paint in FILL style
     * with colour 3.
     */
    public final void drawFigureA(Canvas canvas) {
        // === Left half ===
        path.reset();
        // Starts at the left half's main junction at (35%, 50%), which gets a large node below;
        // the trunk climbs from there to (36%, 16%).
        path.moveTo(xAt35, yAt50);
        path.lineTo(xAt35, yAt44);
        path.lineTo(xAt32, yAt42);
        path.lineTo(xAt40, yAt38);
        path.lineTo(xAt40, yAt30);
        path.lineTo(xAt42, yAt28);
        path.lineTo(xAt42, yAt20);
        path.lineTo(xAt36, yAt16);

        // Each moveTo starts a branch from a point already on the trunk, so the branch joins it
        // with no gap and no segment is drawn between branches.
        path.moveTo(xAt40, yAt30);
        path.lineTo(xAt38, yAt28);
        path.lineTo(xAt38, yAt23);

        // A second trunk from the same junction, running downward to (37%, 75%).
        path.moveTo(xAt35, yAt50);
        path.lineTo(xAt35, yAt53);
        path.lineTo(xAt43, yAt57);
        path.lineTo(xAt43, yAt65);
        path.lineTo(xAt37, yAt68);
        path.lineTo(xAt37, yAt75);

        path.moveTo(xAt43, yAt65);
        path.lineTo(xAt43, yAt70);

        // These strokes start on the bottom edge (y = height) and rise to a node, so they appear
        // to enter from below the view.
        path.moveTo(xAt43, height);
        path.lineTo(xAt43, yAt93);

        path.moveTo(xAt39, height);
        path.lineTo(xAt39, yAt88);

        path.moveTo(xAt35, height);
        path.lineTo(xAt35, yAt85);
        path.lineTo(xAt30, yAt82);
        path.lineTo(xAt30, yAt78);

        path.moveTo(xAt30, yAt82);
        path.lineTo(xAt27, yAt82);
        path.lineTo(xAt27, yAt85);
        path.lineTo(xAt30, yAt88);

        path.moveTo(xAt35, yAt85);
        path.lineTo(xAt35, yAt78);

        path.moveTo(xAt31, height);
        path.lineTo(xAt31, yAt90);

        // The lines are stroked before any node so that the black node discs cover the line ends.
        canvas.drawPath(path, strokePaint);

        // Four points get radius unitStroke and the rest get halfStroke; width 500 gives radii of
        // 10 and 5.
        drawShadowedDotAlt(canvas, xAt35, yAt50, 1 * unitStroke);
        drawShadowedDotAlt(canvas, xAt32, yAt42, 1 * halfStroke);
        drawShadowedDotAlt(canvas, xAt40, yAt38, 1 * unitStroke);
        drawShadowedDotAlt(canvas, xAt40, yAt30, 1 * halfStroke);
        drawShadowedDotAlt(canvas, xAt36, yAt16, 1 * halfStroke);
        drawShadowedDotAlt(canvas, xAt38, yAt23, 1 * halfStroke);
        drawShadowedDotAlt(canvas, xAt43, yAt65, 1 * unitStroke);
        drawShadowedDotAlt(canvas, xAt43, yAt70, 1 * halfStroke);
        drawShadowedDotAlt(canvas, xAt43, yAt93, 1 * halfStroke);
        drawShadowedDotAlt(canvas, xAt39, yAt88, 1 * halfStroke);
        drawShadowedDotAlt(canvas, xAt35, yAt85, 1 * unitStroke);
        drawShadowedDotAlt(canvas, xAt30, yAt78, 1 * halfStroke);
        drawShadowedDotAlt(canvas, xAt31, yAt90, 1 * halfStroke);

        // === Right half (mirrored) ===
        path.reset();
        // The right half repeats every left-half coordinate with x replaced by width - x, so any
        // change on the left needs the same change here to keep the figure symmetric. For example,
        // at width 500 xAt35 maps from 175 to 325.
        path.moveTo((width - xAt35), yAt50);
        path.lineTo((width - xAt35), yAt44);
        path.lineTo((width - xAt32), yAt42);
        path.lineTo((width - xAt40), yAt38);
        path.lineTo((width - xAt40), yAt30);
        path.lineTo((width - xAt42), yAt28);
        path.lineTo((width - xAt42), yAt20);
        path.lineTo((width - xAt36), yAt16);

        path.moveTo((width - xAt40), yAt30);
        path.lineTo((width - xAt38), yAt28);
        path.lineTo((width - xAt38), yAt23);

        path.moveTo((width - xAt35), yAt50);
        path.lineTo((width - xAt35), yAt53);
        path.lineTo((width - xAt43), yAt57);
        path.lineTo((width - xAt43), yAt65);
        path.lineTo((width - xAt37), yAt68);
        path.lineTo((width - xAt37), yAt75);

        path.moveTo((width - xAt43), yAt65);
        path.lineTo((width - xAt43), yAt70);

        path.moveTo((width - xAt43), height);
        path.lineTo((width - xAt43), yAt93);

        path.moveTo((width - xAt39), height);
        path.lineTo((width - xAt39), yAt88);

        path.moveTo((width - xAt35), height);
        path.lineTo((width - xAt35), yAt85);
        path.lineTo((width - xAt30), yAt82);
        path.lineTo((width - xAt30), yAt78);

        path.moveTo((width - xAt30), yAt82);
        path.lineTo((width - xAt27), yAt82);
        path.lineTo((width - xAt27), yAt85);
        path.lineTo((width - xAt30), yAt88);

        path.moveTo((width - xAt35), yAt85);
        path.lineTo((width - xAt35), yAt78);

        path.moveTo((width - xAt31), height);
        path.lineTo((width - xAt31), yAt90);

        canvas.drawPath(path, strokePaint);

        // These nodes mirror the left-half nodes one for one, with the same radii.
        drawShadowedDotAlt(canvas, width - xAt35, yAt50, 1 * unitStroke);
        drawShadowedDotAlt(canvas, width - xAt32, yAt42, 1 * halfStroke);
        drawShadowedDotAlt(canvas, width - xAt40, yAt38, 1 * unitStroke);
        drawShadowedDotAlt(canvas, width - xAt40, yAt30, 1 * halfStroke);
        drawShadowedDotAlt(canvas, width - xAt36, yAt16, 1 * halfStroke);
        drawShadowedDotAlt(canvas, width - xAt38, yAt23, 1 * halfStroke);
        drawShadowedDotAlt(canvas, width - xAt43, yAt65, 1 * unitStroke);
        drawShadowedDotAlt(canvas, width - xAt43, yAt70, 1 * halfStroke);
        drawShadowedDotAlt(canvas, width - xAt43, yAt93, 1 * halfStroke);
        drawShadowedDotAlt(canvas, width - xAt39, yAt88, 1 * halfStroke);
        drawShadowedDotAlt(canvas, width - xAt35, yAt85, 1 * unitStroke);
        drawShadowedDotAlt(canvas, width - xAt30, yAt78, 1 * halfStroke);
        drawShadowedDotAlt(canvas, width - xAt31, yAt90, 1 * halfStroke);

// === Centre column ===
        path.reset();

        // The centre column runs down x = 50 percent, which is its own mirror. Its first stroke
        // forks at (50%, 30%) into two short arms reaching 45 and 55 percent.
        path.moveTo(xAt50, yAt20);
        path.lineTo(xAt50, yAt30);
        path.lineTo(xAt48, yAt32);
        path.lineTo(xAt45, yAt32);

        path.moveTo(xAt50, yAt30);
        path.lineTo(xAt52, yAt32);
        path.lineTo(xAt55, yAt32);

        // The node drawn further down at (xAt50, 43 * height / 100) uses the same 43-of-100
        // fraction passed here, so a change to one needs the same change to the other.
        ArcPathBuilder.moveToScaled(height, 43, 100, path, xAt50);
        path.lineTo(xAt50, yAt51);

        path.moveTo(xAt50, yAt59);
        path.lineTo(xAt50, yAt68);

        path.moveTo(xAt50, yAt85);
        // Each arm from (50%, 85%) takes a helper step with fraction 83 of 100 at x 45 or 55
        // percent, then continues to yAt78.
        TickPathUtil.lineToScaled(height, 83, 100, path, xAt45);
        path.lineTo(xAt45, yAt78);

        path.moveTo(xAt50, yAt85);
        TickPathUtil.lineToScaled(height, 83, 100, path, xAt55);
        path.lineTo(xAt55, yAt78);

        path.moveTo(xAt50, yAt76);
        path.lineTo(xAt50, yAt90);

        // A stroke from the top edge; its node below uses the same 9-of-100 fraction.
        path.moveTo(xAt50, 0);
        TickPathUtil.lineToScaled(height, 9, 100, path, xAt50);

// Render accumulated geometry
        canvas.drawPath(path, strokePaint);

// === Overlay decorative dots ===
        drawShadowedDotAlt(canvas, xAt50, yAt30, 1 * halfStroke);
        // No vertex of this column lies at yAt25; this node sits partway along the segment from
        // yAt20 to yAt30.
        drawShadowedDotAlt(canvas, xAt50, yAt25, 1 * halfStroke);
        drawShadowedDotAlt(canvas, xAt50, 43 * height / 100, 1 * halfStroke);
        drawShadowedDotAlt(canvas, xAt50, yAt51, 1 * halfStroke);
        drawShadowedDotAlt(canvas, xAt50, yAt59, 1 * halfStroke);
        drawShadowedDotAlt(canvas, xAt50, yAt68, 1 * halfStroke);
        // The only large node in the column, placed where the two lower arms fork.
        drawShadowedDotAlt(canvas, xAt50, yAt85, 1 * unitStroke);
        drawShadowedDotAlt(canvas, xAt50, yAt90, 1 * halfStroke);
        drawShadowedDotAlt(canvas, xAt50, yAt76, 1 * halfStroke);
        drawShadowedDotAlt(canvas, xAt50, 9 * height / 100, 1 * halfStroke);

        // Translucent triangles in the two top corners
        strokePaint.setStyle(Paint.Style.FILL);
        // Each top corner gets one triangle: (0,0), (40%,0), (0,25%) on the left and (60%,0),
        // (width,0), (width,25%) on the right.
        path.reset();
        path.moveTo((xAt40), 0);
        path.lineTo(0, (yAt25));
        path.lineTo(0, (0));
        path.close();
        path.moveTo(60 * width / 100, (0));
        path.lineTo(width, (yAt25));
        path.lineTo(width, (0));
        path.close();
        // The same triangles are filled twice, first in colour 2 and then in colour 3 over it.
        // With the listed palette both carry alpha 0x33, so the second fill blends over the first
        // instead of replacing it.
        strokePaint.setColor(Color.parseColor(colorPalette[2]));
        canvas.drawPath(path, strokePaint);
        strokePaint.setColor(Color.parseColor(colorPalette[3]));
        canvas.drawPath(path, strokePaint);
    }

    // Right-edge pattern, the mirror image of the left-edge pattern drawn in onDraw
    public final void drawFigureB(Canvas canvas) {
        // Every coordinate here is the matching onDraw left-edge coordinate with x replaced by
        // width - x, so the two copies must change together. The method expects strokePaint in
        // STROKE style, which onDraw leaves set, and its node calls leave the paint on palette
        // colour 0.
        path.reset();

        // Three nested brackets hug the right edge between about 3 and 25 percent of height. The
        // innermost is set in by unitStroke rather than by a percentage.
        path.moveTo((width), (yAt8));
        path.lineTo((width - unitStroke), (yAt8));
        path.lineTo((width - unitStroke), (yAt20));
        path.lineTo((width), (yAt20));

        path.moveTo((width), (yAt5));
        // The helper calls with fractions 7 and 21 of 100 mirror the left-edge calls that pass
        // xAt4; here the x given is width - xAt4.
        TickPathUtil.lineToScaled(height, 7, 100, path, (width - xAt4));
        TickPathUtil.lineToScaled(height, 21, 100, path, (width - xAt4));
        path.lineTo((width), (yAt23));

        path.moveTo((width), (yAt3));
        path.lineTo((width - xAt7), (yAt6));
        path.lineTo((width - xAt7), (yAt22));
        path.lineTo((width), (yAt25));

        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo((width - xAt5), 0);
        path.lineTo((width - xAt5), (yAt3));
        path.lineTo((width - xAt12), (yAt6));
        path.lineTo((width - xAt12), (yAt23));
        path.lineTo((width - xAt2), (yAt28));
        path.lineTo((width - xAt2), (yAt33));

        path.moveTo((width - xAt10), (yAt2));
        path.lineTo((width - xAt17), (yAt5));
        path.lineTo((width - xAt17), (yAt23));
        path.lineTo((width - xAt8), (yAt28));
        path.lineTo((width - xAt8), (yAt35));

        // No precomputed field holds 16 percent, so it is written inline; the left-edge version
        // uses width * 16 / 100.
        path.moveTo(width - 16 * width / 100, (0));
        path.lineTo((width - xAt20), (yAt2));
        path.lineTo((width - xAt20), (yAt15));

        path.moveTo((width - xAt20), (0));
        path.lineTo((width - xAt24), (yAt2));
        path.lineTo((width - xAt24), (yAt12));

        path.moveTo((width - xAt30), (0));
        path.lineTo((width - xAt30), (yAt13));
        path.lineTo((width - xAt22), (yAt20));
        path.lineTo((width - xAt22), (yAt28));

        path.moveTo((width - xAt19), (yAt31));
        path.lineTo((width - xAt12), (yAt35));

        path.moveTo((width - xAt30), (yAt20));
        path.lineTo((width - xAt34), (yAt22));
        path.lineTo((width - xAt34), (yAt35));
        path.lineTo((width - xAt25), (yAt42));
        path.lineTo((width - xAt25), (yAt53));
        path.lineTo((width - xAt34), (yAt58));
        path.lineTo((width - xAt34), (yAt68));
        path.lineTo((width - xAt30), (yAt71));
        path.lineTo((width - xAt23), (yAt75));

        path.moveTo((width - xAt25), (yAt42));
        path.lineTo((width - xAt29), (yAt44));
        path.lineTo((width - xAt29), (yAt53));
        path.lineTo((width - xAt38), (yAt58));
        path.lineTo((width - xAt38), (yAt65));

        canvas.drawPath(path, strokePaint);


        // The nodes go on after this branch group is stroked. Each one matches a left-edge node in
        // onDraw at width minus its x.
        drawShadowedDot(canvas, (width - xAt2), (yAt33), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt5), (yAt3), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt10), (yAt2), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt8), (yAt35), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt20), (yAt15), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt24), (yAt12), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt30), (1 * height / 100), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt22), (yAt20), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt22), (yAt28), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt19), (yAt31), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt12), (yAt35), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt30), (yAt20), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt25), (yAt53), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt30), (yAt71), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt23), (yAt75), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt38), (yAt65), 1 * halfStroke);

        // The second branch group covers the lower right edge, from 38 percent of height down to
        // the bottom edge.
        path.reset();
        path.moveTo((width - xAt18), yAt38);
        path.lineTo((width - xAt18), yAt51);
        path.lineTo((width - xAt30), yAt58);
        path.lineTo((width - xAt30), yAt68);
        path.lineTo((width - xAt15), yAt77);
        path.lineTo((width - xAt15), yAt90);
        path.lineTo((width - xAt25), yAt95);

        // Continues the same subpath straight down to the bottom edge rather than starting a new
        // one.
        path.lineTo((width - xAt25), height);

        path.moveTo((width - xAt20), yAt80);
        path.lineTo((width - xAt20), yAt90);
        // The left-edge counterpart places this point at width * 26 / 100. The helper receives the
        // same 26 of 100 together with width, so the two must change together.
        path.lineTo(LinePathUtil.subtractScaled(width, 26, 100, width), yAt93);
        path.moveTo((width - xAt24), yAt90);
        path.lineTo((width - xAt24), yAt79);
        path.lineTo(LinePathUtil.subtractScaled(width, 28, 100, width), yAt76);
        path.moveTo((width - xAt12), yAt42);
        path.lineTo((width - xAt12), yAt51);
        path.lineTo((width - xAt25), yAt59);
        path.lineTo((width - xAt25), yAt67);
        path.lineTo((width - xAt10), yAt76);
        path.lineTo((width - xAt10), yAt85);

        path.moveTo((width - xAt2), yAt42);
        path.lineTo((width - xAt2), yAt51);
        path.lineTo((width - xAt15), yAt59);
        path.lineTo((width - xAt15), yAt67);
        path.lineTo((width - xAt2), yAt76);
        path.lineTo((width - xAt2), yAt90);

        path.moveTo((width), (yAt65));
        path.lineTo((width - xAt8), (yAt65));
        path.lineTo((width - xAt10), (yAt63));

        path.moveTo((width), (yAt62));
        path.lineTo((width - xAt4), (yAt62));
        // A helper step with fraction 60 of 100, whose x comes from a second helper given 6 of
        // 100. It matches the left-edge call that passes width * 6 / 100.
        TickPathUtil.lineToScaled(height, 60, 100, path, LinePathUtil.subtractScaled(width, 6, 100, width));
        path.lineTo((width - xAt2), (yAt58));
        path.lineTo((width - xAt2), (yAt53));

        path.moveTo((width - xAt18), (height));
        path.lineTo((width - xAt10), (yAt95));

        path.moveTo((width - xAt12), (height));
        path.lineTo((width - xAt4), (yAt95));

        path.moveTo((width), (yAt92));
        path.lineTo((width - xAt10), (yAt92));

        canvas.drawPath(path, strokePaint);

        drawShadowedDot(canvas, (width - xAt18), (yAt38), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt15), (yAt77), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt25), (yAt95), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt20), (yAt90), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt24), (yAt79), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt12), (yAt42), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt10), (yAt85), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt2), (yAt42), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt15), (yAt59), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt2), (yAt90), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt10), (yAt63), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt18), (height), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt10), (yAt95), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt4), (yAt95), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt10), (yAt92), 1 * halfStroke);
        drawShadowedDot(canvas, (width - xAt7), (yAt58), 1 * halfStroke);
        // This node's x comes from the helper with 3 of 100, mirroring the left-edge node at width
        // * 3 / 100.
        drawShadowedDot(canvas, LinePathUtil.subtractScaled(width, 3, 100, width), (yAt68), 1 * halfStroke);

    }

    /**
     * Returns one palette in the five-slot layout that the drawing code indexes; a new list is
     * built on each call.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        // Slots 0, 1 and 4 share one RGB value at alphas 0x33, 0x26 and 0x80. Slots 2 and 3 are
        // the translucent white and black used for the corner fills.
        list.add(new String[]{
                "#3300ff00",
                "#2600ff00",
                "#33ffffff",
                "#33000000",
                "#8000ff00"
        });
        return list;
    }

    /**
     * Paints the whole frame from scratch: black background, glowing accent strokes, the centre
     * motifs, the left-edge pattern, then drawFigureB and drawFigureA. Each step resets the shared
     * path and relies on the paint state left by the step before, so reordering steps changes
     * colours and styles.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fills the canvas with opaque black, so nothing from the previous frame remains and the
        // black node discs match the background.
        canvas.drawColor(Color.BLACK);

        // Width 400 gives 10; the fallback to 2 applies only when width is negative.
        strokeWidth = width / 40;
        if (strokeWidth < 0) {
            strokeWidth = 2;
        }

        // Restores colour 0 and STROKE style, because drawFigureA left the paint in FILL style
        // with colour 3 on the previous frame.
        strokePaint.setColor(Color.parseColor(colorPalette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        // Lines are a third of strokeWidth: width 400 gives 3.33 pixels.
        strokePaint.setStrokeWidth(strokeWidth / 3);
        maskPaint.setStyle(Paint.Style.STROKE);
        // White must be set again on every frame, because the reset further down ends with colour
        // 0 on this paint.
        maskPaint.setColor(Color.parseColor("#FFFFFFFF"));

        path.reset();
        // The accent strokes: short segments on the left, then the same segments at width - x on
        // the right. They share one path so both draw passes cover them together.
        path.moveTo(xAt18, yAt38);
        path.lineTo(xAt18, yAt51);

        path.moveTo(xAt24, yAt85);
        path.lineTo(xAt24, yAt79);

        // A helper step with fraction 45 of 100 at x = xAt2; its right-side twin passes width -
        // xAt2.
        ArcPathBuilder.moveToScaled(height, 45, 100, path, xAt2);
        path.lineTo(xAt2, yAt51);

        path.moveTo(xAt15, yAt59);
        path.lineTo(xAt15, yAt63);

        path.moveTo(xAt20, yAt88);
        path.lineTo(xAt20, yAt90);

        path.moveTo(xAt25, yAt59);
        path.lineTo(xAt25, yAt67);

        path.moveTo(xAt2, yAt76);
        path.lineTo(xAt2, yAt80);

        path.moveTo(xAt8, yAt30);
        path.lineTo(xAt8, yAt35);

        path.moveTo(0, yAt65);
        path.lineTo(xAt8, yAt65);

        path.moveTo(xAt22, yAt20);
        path.lineTo(xAt22, yAt28);

        path.moveTo(width - xAt18, yAt38);
        path.lineTo(width - xAt18, yAt51);

        path.moveTo(width - xAt24, yAt85);
        path.lineTo(width - xAt24, yAt79);

        ArcPathBuilder.moveToScaled(height, 45, 100, path, width - xAt2);
        path.lineTo(width - xAt2, yAt51);

        path.moveTo(width - xAt15, yAt59);
        path.lineTo(width - xAt15, yAt63);

        path.moveTo(width - xAt20, yAt88);
        path.lineTo(width - xAt20, yAt90);

        path.moveTo(width - xAt25, yAt59);
        path.lineTo(width - xAt25, yAt67);

        path.moveTo(width - xAt2, yAt76);
        path.lineTo(width - xAt2, yAt80);

        path.moveTo(width - xAt8, yAt30);
        path.lineTo(width - xAt8, yAt35);

        path.moveTo(width, yAt65);
        path.lineTo(width - xAt8, yAt65);

        path.moveTo(width - xAt22, yAt20);
        path.lineTo(width - xAt22, yAt28);

        // Blurred glow first, then the sharp line on top
        maskPaint.setStrokeWidth((strokeWidth * 3) / 4);
        // The filter must be attached before the first drawPath. It blurs the white stroke into a
        // soft glow, which the sharp pass then covers along its centre.
        maskPaint.setMaskFilter(filter);
        canvas.drawPath(path, maskPaint);

        // reset() clears the mask filter along with anti-aliasing, width, colour and style, so
        // each of these is set again below. Without the reset the second pass would be blurred
        // too.
        maskPaint.reset();
        maskPaint.setAntiAlias(true);
        maskPaint.setStrokeWidth((strokeWidth * 3) / 4);
        maskPaint.setColor(Color.parseColor(colorPalette[0]));
        maskPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, maskPaint);

        path.reset();
        // The top motif: two inner strokes meet at (50%, 13%), and two outer strokes from 35 and
        // 65 percent each end in a helper step with fraction 18 of 100 on the centre line.
        path.moveTo(xAt45, 0);
        path.lineTo(xAt45, yAt10);
        path.lineTo(xAt50, yAt13);

        path.moveTo(xAt55, 0);
        path.lineTo(xAt55, yAt10);
        path.lineTo(xAt50, yAt13);

        path.moveTo(xAt35, 0);
        path.lineTo(xAt35, yAt10);
        TickPathUtil.lineToScaled(height, 18, 100, path, xAt50);
        // No precomputed field holds 65 percent, so it is computed inline.
        path.moveTo(65 * width / 100, 0);
        path.lineTo(65 * width / 100, yAt10);
        TickPathUtil.lineToScaled(height, 18, 100, path, xAt50);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // The central frame: two short bars at 35 and 40 percent of height, then two sides that
        // bow out to 45 and 55 percent and return to the centre line through helper steps at 52
        // and 54 of 100. Outer sides at 41 and 59 percent converge at (50%, 57%).
        path.moveTo(xAt47, yAt35);
        path.lineTo(xAt53, yAt35);

        path.moveTo(xAt48, yAt40);
        path.lineTo(xAt52, yAt40);

        path.moveTo(xAt48, yAt40);
        path.lineTo(xAt45, yAt42);
        TickPathUtil.lineToScaled(height, 52, 100, path, xAt45);
        TickPathUtil.lineToScaled(height, 54, 100, path, xAt50);

        path.moveTo(xAt52, yAt40);
        path.lineTo(xAt55, yAt42);
        TickPathUtil.lineToScaled(height, 52, 100, path, xAt55);
        TickPathUtil.lineToScaled(height, 54, 100, path, xAt50);

        path.moveTo(xAt41, yAt42);
        path.lineTo(xAt41, yAt53);
        path.lineTo(xAt50, yAt57);

        path.moveTo(xAt59, yAt42);
        path.lineTo(xAt59, yAt53);
        path.lineTo(xAt50, yAt57);
        canvas.drawPath(path, strokePaint);

        // These nodes cap the bar ends and the tops of the outer sides; drawing them sets the
        // paint to colour 0 in STROKE style.
        drawShadowedDot(canvas, (xAt47), yAt35, 1 * halfStroke);
        drawShadowedDot(canvas, (xAt53), (yAt35), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt48), (yAt40), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt52), (yAt40), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt41), (yAt42), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt59), (yAt42), 1 * halfStroke);

        path.reset();
        // The lower motif: an outline from (50%, 70%) out to 41 and 59 percent and back in to 44
        // and 56 percent, plus two inner strokes and a short bar near the bottom.
        path.moveTo(xAt50, yAt70);
        path.lineTo(xAt41, yAt75);
        path.lineTo(xAt41, yAt85);
        path.lineTo(xAt44, yAt88);

        path.moveTo(xAt50, yAt70);
        path.lineTo(xAt59, yAt75);
        path.lineTo(xAt59, yAt85);
        path.lineTo(xAt56, yAt88);
        // A helper call with fraction 72 of 100 on the centre line comes before each of the two
        // inner strokes, which end at (44%, 75%) and (56%, 75%).
        ArcPathBuilder.moveToScaled(height, 72, 100, path, xAt50);

        path.lineTo(xAt44, yAt75);
        ArcPathBuilder.moveToScaled(height, 72, 100, path, xAt50);

        path.lineTo(xAt56, yAt75);

        path.moveTo(xAt47, yAt97);
        path.lineTo(xAt53, yAt97);
        canvas.drawPath(path, strokePaint);

        drawShadowedDot(canvas, xAt47, yAt97, 1 * halfStroke);
        drawShadowedDot(canvas, xAt53, yAt97, 1 * halfStroke);
        drawShadowedDot(canvas, xAt44, yAt88, 1 * halfStroke);
        drawShadowedDot(canvas, xAt56, yAt88, 1 * halfStroke);
        drawShadowedDot(canvas, xAt44, yAt75, 1 * halfStroke);
        drawShadowedDot(canvas, xAt56, yAt75, 1 * halfStroke);

        // Left-edge pattern
        path.reset();

        // The left-edge pattern begins with three nested brackets; drawFigureB repeats each
        // coordinate at width - x.
        path.moveTo(0, (yAt8));
        path.lineTo((0 + unitStroke), (yAt8));
        path.lineTo((0 + unitStroke), (yAt20));
        path.lineTo(0, (yAt20));

        path.moveTo(0, (yAt5));
        TickPathUtil.lineToScaled(height, 7, 100, path, xAt4);
        TickPathUtil.lineToScaled(height, 21, 100, path, xAt4);
        path.lineTo(0, (yAt23));

        path.moveTo(0, (yAt3));
        path.lineTo((xAt7), (yAt6));
        path.lineTo((xAt7), (yAt22));
        path.lineTo(0, (yAt25));

        canvas.drawPath(path, strokePaint);

        path.reset();
        // The branch group of the upper left edge. Its strokes start on or near the top edge and
        // end at the nodes drawn below.
        path.moveTo((xAt5), 0);
        path.lineTo((xAt5), (yAt3));
        path.lineTo((xAt12), (yAt6));
        path.lineTo((xAt12), (yAt23));
        path.lineTo((xAt2), (yAt28));
        path.lineTo((xAt2), (yAt33));

        path.moveTo((xAt10), (yAt2));
        path.lineTo((xAt17), (yAt5));
        path.lineTo((xAt17), (yAt23));
        path.lineTo((xAt8), (yAt28));
        path.lineTo((xAt8), (yAt35));

        // 16 percent of width is written inline; drawFigureB's mirror uses width - 16 * width /
        // 100.
        path.moveTo(width * 16 / 100, (0));
        path.lineTo((xAt20), (yAt2));
        path.lineTo((xAt20), (yAt15));

        path.moveTo((xAt20), (0));
        path.lineTo((xAt24), (yAt2));
        path.lineTo((xAt24), (yAt12));

        path.moveTo((xAt30), (0));
        path.lineTo((xAt30), (yAt13));
        path.lineTo((xAt22), (yAt20));
        path.lineTo((xAt22), (yAt28));

        path.moveTo((xAt19), (yAt31));
        path.lineTo((xAt12), (yAt35));

        path.moveTo((xAt30), (yAt20));
        path.lineTo((xAt34), (yAt22));
        path.lineTo((xAt34), (yAt35));
        path.lineTo((xAt25), (yAt42));
        path.lineTo((xAt25), (yAt53));
        path.lineTo((xAt34), (yAt58));
        path.lineTo((xAt34), (yAt68));
        path.lineTo((xAt30), (yAt71));
        path.lineTo((xAt23), (yAt75));

        path.moveTo((xAt25), (yAt42));
        path.lineTo((xAt29), (yAt44));
        path.lineTo((xAt29), (yAt53));
        path.lineTo((xAt38), (yAt58));
        path.lineTo((xAt38), (yAt65));

        canvas.drawPath(path, strokePaint);

        // Each node's position must match its mirror in drawFigureB for the two edges to look
        // symmetric.
        drawShadowedDot(canvas, (xAt2), (yAt33), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt5), (yAt3), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt10), (yAt2), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt8), (yAt35), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt20), (yAt15), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt24), (yAt12), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt30), (1 * height / 100), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt22), (yAt20), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt22), (yAt28), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt19), (yAt31), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt12), (yAt35), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt30), (yAt20), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt25), (yAt53), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt30), (yAt71), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt23), (yAt75), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt38), (yAt65), 1 * halfStroke);

        // The lower left-edge branch group, running down to the bottom edge.
        path.reset();
        path.moveTo((xAt18), yAt38);
        path.lineTo((xAt18), yAt51);
        path.lineTo((xAt30), yAt58);
        path.lineTo((xAt30), yAt68);
        path.lineTo((xAt15), yAt77);
        path.lineTo((xAt15), yAt90);
        path.lineTo((xAt25), yAt95);

        path.lineTo((xAt25), height);

        path.moveTo((xAt20), yAt80);
        path.lineTo((xAt20), yAt90);
        path.lineTo(width * 26 / 100, yAt93);
        path.moveTo((xAt24), yAt90);
        path.lineTo((xAt24), yAt79);
        path.lineTo(width * 28 / 100, yAt76);
        path.moveTo((xAt12), yAt42);
        path.lineTo((xAt12), yAt51);
        path.lineTo((xAt25), yAt59);
        path.lineTo((xAt25), yAt67);
        path.lineTo((xAt10), yAt76);
        path.lineTo((xAt10), yAt85);

        path.moveTo((xAt2), yAt42);
        path.lineTo((xAt2), yAt51);
        path.lineTo((xAt15), yAt59);
        path.lineTo((xAt15), yAt67);
        path.lineTo((xAt2), yAt76);
        path.lineTo((xAt2), yAt90);

        path.moveTo(0, (yAt65));
        path.lineTo((xAt8), (yAt65));
        path.lineTo((xAt10), (yAt63));

        path.moveTo(0, (yAt62));
        path.lineTo((xAt4), (yAt62));
        // A helper step with fraction 60 of 100 and x at 6 percent of width, mirrored in
        // drawFigureB.
        TickPathUtil.lineToScaled(height, 60, 100, path, (width * 6 / 100));
        path.lineTo((xAt2), (yAt58));
        path.lineTo((xAt2), (yAt53));

        path.moveTo((xAt18), (height));
        path.lineTo((xAt10), (yAt95));

        path.moveTo((xAt12), (height));
        path.lineTo((xAt4), (yAt95));

        path.moveTo(0, (yAt92));
        path.lineTo((xAt10), (yAt92));

        canvas.drawPath(path, strokePaint);

        drawShadowedDot(canvas, (xAt18), (yAt38), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt15), (yAt77), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt25), (yAt95), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt20), (yAt90), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt24), (yAt79), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt12), (yAt42), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt10), (yAt85), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt2), (yAt42), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt15), (yAt59), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt2), (yAt90), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt10), (yAt63), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt18), (height), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt10), (yAt95), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt4), (yAt95), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt10), (yAt92), 1 * halfStroke);
        drawShadowedDot(canvas, (xAt7), (yAt58), 1 * halfStroke);
        // 3 percent of width is written inline because no field holds it.
        drawShadowedDot(canvas, width * 3 / 100, (yAt68), 1 * halfStroke);


        // The right edge is drawn first, still in the colour 0 left by the last node call.
        // drawFigureA needs colour 1 set here, because it strokes its first path before any of its
        // own node calls set the colour.
        drawFigureB(canvas);
        strokePaint.setColor(Color.parseColor(colorPalette[1]));
        drawFigureA(canvas);
    }

    /**
     * Returns true for every instance, regardless of size or palette.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
