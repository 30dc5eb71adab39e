/*
 * Draws a symmetric line emblem on a black background: concentric rings at the centre, with traces
 * ending in dots above and below, mirrored left to right. The constructor picks a two-colour pair
 * and derives a pixel step and centre point from the view size. onDraw then reuses one Paint and
 * one Path for every shape, resetting the path before each trace and setting only the paint state
 * that changes between blocks. The upper half appends segments through LineCurveHelper and
 * LinePathDown; the lower half mirrors it with LowerLineCurveHelper and LinePathUp and the sign of
 * every vertical offset flipped.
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

public class EmblemView extends BaseView {

    /**
     * Shared by every draw call in onDraw. Its style, colour and stroke width stay set between
     * calls, so each block must set whatever differs from the block before it.
     */
    public Paint paint;
    /**
     * Size of one grid step in pixels, computed as dim / 40 with integer division. Every
     * coordinate, stroke width and radius is a multiple or fraction of it. A dim of 1000 gives 25,
     * and any dim below 40 gives 0, which collapses the whole drawing onto the centre point.
     */
    public int unit;
    public int centerX;
    public int centerY;
    /**
     * Reused for every multi-segment trace; each trace resets it first so earlier segments are not
     * stroked a second time.
     */
    public Path path;
    /**
     * Two colour strings that Color.parseColor must accept. Index 0 draws the two inner rings and
     * the main traces and large dots; index 1 draws the outer ring and everything from the
     * thin-trace section onward.
     */
    public String[] colors;
    /**
     * Recomputed in onDraw with integer division, first as unit / 2 and then as unit / 3. With
     * unit 25 that gives 12 and then 8.
     */
    public int dotRadius;

    /**
     * dim sets both the grid step and the horizontal centre, while height only sets the vertical
     * centre. A colorIdx of -1 together with a non-null color selects the custom-colour branch;
     * any other combination selects from the palette.
     */
    public EmblemView(Context context, int dim, int height, int colorIdx, String color, boolean isBg) {
        super(context);

        // Both conditions must hold. A colorIdx of -1 with a null color falls to the palette
        // branch, where -1 fails the range check and index 0 is used.
        if (colorIdx == -1 && color != null) {
            if (isBg) {
                // The background variant passes the prefixes "#5D" and "#4D", and the foreground
                // variant passes "#33" and "#2B". In both cases the first prefix is the larger hex
                // value, the same ordering the palette pairs use.
                colors = new String[]{ColorUtil.withAlpha("#5D", color), ColorUtil.withAlpha("#4D", color)};
            } else {
                colors = new String[]{ColorUtil.withAlpha("#33", color), ColorUtil.withAlpha("#2B", color)};
            }
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            // Out-of-range indices fall back to the first pair. For example, colorIdx 7 selects
            // the eighth pair, while 20, any larger value or any negative value yields index 0.
            if (possibleColors != null && colorIdx >= 0 && colorIdx < possibleColors.size()) {
                colors = possibleColors.get(colorIdx);
            } else {
                colors = possibleColors.get(0);
            }
        }

        // Anti-aliasing smooths the edges of strokes as thin as unit / 4 and of dots as small as
        // unit / 3.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        // Worked example: dim 1000 and height 2000 give unit 25 and a centre at (500, 1000).
        unit = dim / 40;
        centerX = dim / 2;
        centerY = height / 2;
    }

    /**
     * Builds a new list of 20 pairs on every call; a pair's position in the list is the colorIdx
     * that selects it. Each string uses the #AARRGGBB form read by Color.parseColor. Within a pair
     * the RGB part is identical, and the alpha byte is 33 for the first entry and 26 for the
     * second, so the second entry is slightly more transparent.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();

        colorList.add(new String[]{"#3301FDD7","#2601FDD7"});
        colorList.add(new String[]{"#33FFCD02","#26FFCD02"});
        colorList.add(new String[]{"#330BD318","#260BD318"});
        colorList.add(new String[]{"#3387CEFA","#2687CEFA"});
        colorList.add(new String[]{"#33FF0000","#26FF0000"});
        colorList.add(new String[]{"#33FF2D55","#26FF2D55"});
        colorList.add(new String[]{"#33C86EDF","#26C86EDF"});
        colorList.add(new String[]{"#33808000","#26808000"});
        colorList.add(new String[]{"#33F0A30A","#26F0A30A"});
        colorList.add(new String[]{"#33A04000","#26A04000"});
        colorList.add(new String[]{"#33CCCCCC","#26CCCCCC"});
        colorList.add(new String[]{"#3376608A","#2676608A"});
        colorList.add(new String[]{"#3387794E","#2687794E"});
        colorList.add(new String[]{"#33D80073","#26D80073"});
        colorList.add(new String[]{"#336D8764","#266D8764"});
        colorList.add(new String[]{"#33825A2C","#26825A2C"});
        colorList.add(new String[]{"#334d79ff","#264d79ff"});
        colorList.add(new String[]{"#33ff6600","#26ff6600"});
        colorList.add(new String[]{"#336A00FF","#266A00FF"});
        colorList.add(new String[]{"#331BA1E2","#261BA1E2"});

        return colorList;
    }

    /**
     * Reports true for every instance, whatever its colours or size.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * Drawing order: black fill, then the rings, then the main traces and large filled dots in
     * colors[0]. After that come the thin traces in colors[1], small ring-shaped dots, small
     * filled dots, the central traces and their dots. Later shapes paint over earlier ones where
     * they overlap.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // drawColor fills the whole clip with opaque black, so the translucent palette colours
        // always blend against black.
        canvas.drawColor(Color.BLACK);

        // circles
        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.STROKE);
        // Colours are parsed on every frame. Color.parseColor throws IllegalArgumentException for
        // a string it cannot read, so a bad colour surfaces at the first draw rather than in the
        // constructor.
        paint.setColor(Color.parseColor(colors[1]));
        // Outer ring: radius 15 steps with a stroke one step wide. At unit 25 that is radius 375
        // px, so the outer edge reaches 387.5 px from the centre, inside a 500 px half-width.
        canvas.drawCircle(centerX, centerY, unit * 15, paint);

        paint.setColor(Color.parseColor(colors[0]));
        // Float division keeps the half step exact, so unit 25 gives a 12.5 px stroke rather than
        // 12.
        paint.setStrokeWidth((float)unit / 2f);
        canvas.drawCircle(centerX, centerY, unit * 13, paint);
        canvas.drawCircle(centerX, centerY, unit * 12, paint);

        paint.setColor(Color.parseColor(colors[0]));
        // This one-third-step stroke width applies to every trace and large dot until the colour
        // switch further down.
        paint.setStrokeWidth((float)unit / 3f);
        // A short spoke rises from the inner ring at 12 steps to 14.5 steps, then forks to points
        // 3 steps either side at 17.5 steps, where large dots are placed later.
        canvas.drawLine(centerX, centerY - unit * 12, centerX, centerY - unit * 14.5f, paint);
        canvas.drawLine(centerX, centerY - unit * 14.5f, centerX - unit * 3, centerY - unit * 17.5f, paint);
        canvas.drawLine(centerX, centerY - unit * 14.5f, centerX + unit * 3, centerY - unit * 17.5f, paint);

        // The helper calls append to the path. The following lineTo calls continue from wherever
        // the helpers leave the current point and end at (-12, -28) steps, which later gets a dot.
        path.reset();
        LineCurveHelper.plotCurve(unit, 17.5f, centerY, path, centerX - unit * 8);
        LinePathDown.plotDescending(unit, 21.5f, centerY, path, centerX - unit * 8);
        path.lineTo(centerX - unit * 12, centerY - unit * 26);
        path.lineTo(centerX - unit * 12, centerY - unit * 28);
        canvas.drawPath(path, paint);

        // Mirror of the previous trace, using the same helper arguments with the x position
        // flipped to the right side.
        path.reset();
        LineCurveHelper.plotCurve(unit, 17.5f, centerY, path, centerX + unit * 8);
        LinePathDown.plotDescending(unit, 21.5f, centerY, path, centerX + unit * 8);
        path.lineTo(centerX + unit * 12, centerY - unit * 26);
        path.lineTo(centerX + unit * 12, centerY - unit * 28);
        canvas.drawPath(path, paint);

        // Vertical stem from 20 to 27 steps above the centre; its lower end gets a dot and its
        // upper end meets the cup drawn next.
        canvas.drawLine(centerX, centerY - unit * 20, centerX, centerY - unit * 27, paint);

        // Open U-shape with no close call, so its top stays open at 35 steps. Its bottom vertex
        // sits at 27 steps, where the stem ends.
        path.reset();
        path.moveTo(centerX - unit * 3, centerY - unit * 35);
        path.lineTo(centerX - unit * 3, centerY - unit * 29);
        path.lineTo(centerX, centerY - unit * 27);
        path.lineTo(centerX + unit * 3, centerY - unit * 29);
        path.lineTo(centerX + unit * 3, centerY - unit * 35);
        canvas.drawPath(path, paint);

        // The lower half repeats the upper shapes with every vertical offset added instead of
        // subtracted, and swaps in LowerLineCurveHelper and LinePathUp.
        canvas.drawLine(centerX, centerY + unit * 12, centerX, centerY + unit * 14.5f, paint);
        canvas.drawLine(centerX, centerY + unit * 14.5f, centerX - unit * 3, centerY + unit * 17.5f, paint);
        canvas.drawLine(centerX, centerY + unit * 14.5f, centerX + unit * 3, centerY + unit * 17.5f, paint);

        path.reset();
        LowerLineCurveHelper.plotCurve(unit, 17.5f, centerY, path, centerX - unit * 8);
        LinePathUp.plotAscending(unit, 21.5f, centerY, path, centerX - unit * 8);
        path.lineTo(centerX - unit * 12, centerY + unit * 26);
        path.lineTo(centerX - unit * 12, centerY + unit * 28);
        canvas.drawPath(path, paint);

        path.reset();
        LowerLineCurveHelper.plotCurve(unit, 17.5f, centerY, path, centerX + unit * 8);
        LinePathUp.plotAscending(unit, 21.5f, centerY, path, centerX + unit * 8);
        path.lineTo(centerX + unit * 12, centerY + unit * 26);
        path.lineTo(centerX + unit * 12, centerY + unit * 28);
        canvas.drawPath(path, paint);

        canvas.drawLine(centerX, centerY + unit * 20, centerX, centerY + unit * 27, paint);

        path.reset();
        path.moveTo(centerX - unit * 3, centerY + unit * 35);
        path.lineTo(centerX - unit * 3, centerY + unit * 29);
        path.lineTo(centerX, centerY + unit * 27);
        path.lineTo(centerX + unit * 3, centerY + unit * 29);
        path.lineTo(centerX + unit * 3, centerY + unit * 35);
        canvas.drawPath(path, paint);

        // circles
        paint.setStyle(Paint.Style.FILL);
        // Integer division here, unlike the float stroke widths: unit 25 gives a radius of 12
        // while the stroke just used was 12.5 px.
        dotRadius = unit / 2;

        // Filled dots cap the fork tips. The dots at plus or minus 8 steps and 17.5 steps sit at
        // the same x and multiple that were passed to LineCurveHelper.
        canvas.drawCircle(centerX - unit * 3, centerY - unit * 17.5f, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 3, centerY - unit * 17.5f, dotRadius, paint);

        canvas.drawCircle(centerX - unit * 8, centerY - unit * 17.5f, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 12, centerY - unit * 28f, dotRadius, paint);

        canvas.drawCircle(centerX + unit * 8, centerY - unit * 17.5f, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 12, centerY - unit * 28f, dotRadius, paint);

        canvas.drawCircle(centerX, centerY - unit * 20f, dotRadius, paint);
        // Sits on the axis between the fork junction at 14.5 steps and the stem base at 20 steps.
        canvas.drawCircle(centerX, centerY - unit * 18f, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 3, centerY - unit * 35f, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 3, centerY - unit * 35f, dotRadius, paint);

        canvas.drawCircle(centerX - unit * 3, centerY + unit * 17.5f, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 3, centerY + unit * 17.5f, dotRadius, paint);

        canvas.drawCircle(centerX - unit * 8, centerY + unit * 17.5f, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 12, centerY + unit * 28f, dotRadius, paint);

        canvas.drawCircle(centerX + unit * 8, centerY + unit * 17.5f, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 12, centerY + unit * 28f, dotRadius, paint);

        canvas.drawCircle(centerX, centerY + unit * 20f, dotRadius, paint);
        canvas.drawCircle(centerX, centerY + unit * 18f, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 3, centerY + unit * 35f, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 3, centerY + unit * 35f, dotRadius, paint);

        // Switches to colors[1] and a quarter-step stroke for the thinner secondary traces, which
        // are drawn once per quadrant.
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float)unit / 4f);

        path.reset();
        // A three-point polyline from (-4, -11) steps to (-10, -17) steps; its far end later gets
        // a ring-shaped dot.
        path.moveTo(centerX - unit * 4, centerY - unit * 11);
        path.lineTo(centerX - unit * 4, centerY - unit * 13);
        path.lineTo(centerX - unit * 10, centerY - unit * 17);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - unit * 6, centerY - unit * 10);
        path.lineTo(centerX - unit * 12, centerY - unit * 15);
        // The descending segment is appended after the diagonal. A small dot is later drawn at
        // (-12, -20.5) steps, matching the x and 20.5 passed here.
        LinePathDown.plotDescending(unit, 20.5f, centerY, path, centerX - unit * 12);
        canvas.drawPath(path, paint);

        path.reset();
        // The trailing space before the closing parenthesis has no effect; this polyline runs
        // outward to 30 steps above the centre.
        path.moveTo(centerX - unit * 9.5f, centerY - unit * 18 );
        path.lineTo(centerX - unit * 9.5f, centerY - unit * 21);
        path.lineTo(centerX - unit * 13, centerY - unit * 25);
        path.lineTo(centerX - unit * 13, centerY - unit * 30);
        canvas.drawPath(path, paint);

        path.reset();
        // Starts with moveTo at (-13, -15) steps so the helper continues from that point; the
        // trace ends at (-15, -32) steps, which gets a filled dot.
        path.moveTo(centerX - unit * 13, centerY - unit * 15);
        LinePathDown.plotDescending(unit, 20.5f, centerY, path, centerX - unit * 13);
        path.lineTo(centerX - unit * 15, centerY - unit * 22);
        path.lineTo(centerX - unit * 15, centerY - unit * 32);
        canvas.drawPath(path, paint);

        // Re-applies the same colour, style and width, so this quadrant block does not rely on the
        // state left by the block before it.
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float)unit / 4f);

        path.reset();
        path.moveTo(centerX + unit * 4, centerY - unit * 11);
        path.lineTo(centerX + unit * 4, centerY - unit * 13);
        path.lineTo(centerX + unit * 10, centerY - unit * 17);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + unit * 6, centerY - unit * 10);
        path.lineTo(centerX + unit * 12, centerY - unit * 15);
        LinePathDown.plotDescending(unit, 20.5f, centerY, path, centerX + unit * 12);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + unit * 9.5f, centerY - unit * 18 );
        path.lineTo(centerX + unit * 9.5f, centerY - unit * 21);
        path.lineTo(centerX + unit * 13, centerY - unit * 25);
        path.lineTo(centerX + unit * 13, centerY - unit * 30);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + unit * 13, centerY - unit * 15);
        LinePathDown.plotDescending(unit, 20.5f, centerY, path, centerX + unit * 13);
        path.lineTo(centerX + unit * 15, centerY - unit * 22);
        path.lineTo(centerX + unit * 15, centerY - unit * 32);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float)unit / 4f);

        path.reset();
        // The lower-left quadrant uses the upper-left coordinates with vertical offsets flipped
        // and LinePathUp in place of LinePathDown.
        path.moveTo(centerX - unit * 4, centerY + unit * 11);
        path.lineTo(centerX - unit * 4, centerY + unit * 13);
        path.lineTo(centerX - unit * 10, centerY + unit * 17);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - unit * 6, centerY + unit * 10);
        path.lineTo(centerX - unit * 12, centerY + unit * 15);
        LinePathUp.plotAscending(unit, 20.5f, centerY, path, centerX - unit * 12);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - unit * 9.5f, centerY + unit * 18 );
        path.lineTo(centerX - unit * 9.5f, centerY + unit * 21);
        path.lineTo(centerX - unit * 13, centerY + unit * 25);
        path.lineTo(centerX - unit * 13, centerY + unit * 30);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - unit * 13, centerY + unit * 15);
        LinePathUp.plotAscending(unit, 20.5f, centerY, path, centerX - unit * 13);
        path.lineTo(centerX - unit * 15, centerY + unit * 22);
        path.lineTo(centerX - unit * 15, centerY + unit * 32);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float)unit / 4f);

        path.reset();
        // The lower-right quadrant combines both flips: x offsets added and y offsets added.
        path.moveTo(centerX + unit * 4, centerY + unit * 11);
        path.lineTo(centerX + unit * 4, centerY + unit * 13);
        path.lineTo(centerX + unit * 10, centerY + unit * 17);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + unit * 6, centerY + unit * 10);
        path.lineTo(centerX + unit * 12, centerY + unit * 15);
        LinePathUp.plotAscending(unit, 20.5f, centerY, path, centerX + unit * 12);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + unit * 9.5f, centerY + unit * 18 );
        path.lineTo(centerX + unit * 9.5f, centerY + unit * 21);
        path.lineTo(centerX + unit * 13, centerY + unit * 25);
        path.lineTo(centerX + unit * 13, centerY + unit * 30);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + unit * 13, centerY + unit * 15);
        LinePathUp.plotAscending(unit, 20.5f, centerY, path, centerX + unit * 13);
        path.lineTo(centerX + unit * 15, centerY + unit * 22);
        path.lineTo(centerX + unit * 15, centerY + unit * 32);
        canvas.drawPath(path, paint);

        // circles
        dotRadius = unit / 3;

        // The paint is still in STROKE style here, so these small circles render as rings of
        // radius unit / 3 with a quarter-step outline in colors[1]. They mark trace ends such as
        // (-10, -17) steps.
        canvas.drawCircle(centerX - unit * 10, centerY - unit * 17, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 12, centerY - unit * 20.5f, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 9.5f, centerY - unit * 18, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 13, centerY - unit * 30, dotRadius, paint);

        canvas.drawCircle(centerX + unit * 10, centerY - unit * 17, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 12, centerY - unit * 20.5f, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 9.5f, centerY - unit * 18, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 13, centerY - unit * 30, dotRadius, paint);

        canvas.drawCircle(centerX - unit * 10, centerY + unit * 17, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 12, centerY + unit * 20.5f, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 9.5f, centerY + unit * 18, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 13, centerY + unit * 30, dotRadius, paint);

        canvas.drawCircle(centerX + unit * 10, centerY + unit * 17, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 12, centerY + unit * 20.5f, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 9.5f, centerY + unit * 18, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 13, centerY + unit * 30, dotRadius, paint);

        // Switches to FILL, so the dots at the outer trace ends, at plus or minus 13 by 15 steps
        // and plus or minus 15 by 32 steps, are solid.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX - unit * 13, centerY - unit * 15, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 15, centerY - unit * 32, dotRadius, paint);

        canvas.drawCircle(centerX + unit * 13, centerY - unit * 15, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 15, centerY - unit * 32, dotRadius, paint);

        canvas.drawCircle(centerX - unit * 13, centerY + unit * 15, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 15, centerY + unit * 32, dotRadius, paint);

        canvas.drawCircle(centerX + unit * 13, centerY + unit * 15, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 15, centerY + unit * 32, dotRadius, paint);

        // Back to outline mode for the central traces, which keep colors[1] and the quarter-step
        // width.
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
        // Two verticals at plus or minus 1.5 steps are joined through the descending segment
        // centred on the axis. A 4-step crossbar is then drawn separately at 29.5 steps.
        path.moveTo(centerX - unit * 1.5f, centerY - unit * 34);
        path.lineTo(centerX - unit * 1.5f, centerY - unit * 31);
        LinePathDown.plotDescending(unit, 29.5f, centerY, path, centerX);
        path.lineTo(centerX + unit * 1.5f,  centerY - unit * 31);
        path.lineTo(centerX + unit * 1.5f,  centerY - unit * 34);
        canvas.drawPath(path, paint);
        canvas.drawLine(centerX - unit * 2, centerY - unit * 29.5f, centerX + unit * 2, centerY - unit * 29.5f, paint);

        path.reset();
        // Open six-point outline from 26 steps up to a flat base at 19 steps above the centre; a
        // dot marks each top end and the base midpoint.
        path.moveTo(centerX - unit * 4, centerY - unit * 26);
        path.lineTo(centerX - unit * 4, centerY - unit * 22);
        path.lineTo(centerX - unit * 2, centerY - unit * 19);
        path.lineTo(centerX + unit * 2, centerY - unit * 19);
        path.lineTo(centerX + unit * 4, centerY - unit * 22);
        path.lineTo(centerX + unit * 4, centerY - unit * 26);
        canvas.drawPath(path, paint);

        path.reset();
        // Starts at x plus 3 steps and 22.5 steps, then ends in a horizontal run to 9 steps right
        // at 29 steps; the mirrored left version follows.
        LineCurveHelper.plotCurve(unit, 22.5f, centerY, path, centerX + unit * 3);
        LinePathDown.plotDescending(unit, 26.5f, centerY, path, centerX + unit * 3);
        path.lineTo(centerX + unit * 6, centerY - unit * 29);
        path.lineTo(centerX + unit * 9, centerY - unit * 29);
        canvas.drawPath(path, paint);

        path.reset();
        LineCurveHelper.plotCurve(unit, 22.5f, centerY, path, centerX - unit * 3);
        LinePathDown.plotDescending(unit, 26.5f, centerY, path, centerX - unit * 3);
        path.lineTo(centerX - unit * 6, centerY - unit * 29);
        path.lineTo(centerX - unit * 9, centerY - unit * 29);
        canvas.drawPath(path, paint);

        path.reset();
        // Two descending segments are chained at different x positions and multiples, 31.5 and
        // 32.5. A final vertical then reaches 36 steps, the furthest point from the centre. The
        // figure therefore spans 72 steps vertically, 1800 px at unit 25, against 30 steps
        // horizontally.
        path.moveTo(centerX - unit * 7.5f, centerY - unit * 30);
        LinePathDown.plotDescending(unit, 31.5f, centerY, path, centerX - unit * 7.5f);
        LinePathDown.plotDescending(unit, 32.5f, centerY, path, centerX - unit * 6);
        path.lineTo(centerX - unit * 6, centerY - unit * 36);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + unit * 7.5f, centerY - unit * 30);
        LinePathDown.plotDescending(unit, 31.5f, centerY, path, centerX + unit * 7.5f);
        LinePathDown.plotDescending(unit, 32.5f, centerY, path, centerX + unit * 6);
        path.lineTo(centerX + unit * 6, centerY - unit * 36);
        canvas.drawPath(path, paint);

        // Lower-half central traces mirror the upper ones, with LowerLineCurveHelper and
        // LinePathUp.
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
        path.moveTo(centerX - unit * 1.5f, centerY + unit * 34);
        path.lineTo(centerX - unit * 1.5f, centerY + unit * 31);
        LinePathUp.plotAscending(unit, 29.5f, centerY, path, centerX);
        path.lineTo(centerX + unit * 1.5f,  centerY + unit * 31);
        path.lineTo(centerX + unit * 1.5f,  centerY + unit * 34);
        canvas.drawPath(path, paint);
        canvas.drawLine(centerX - unit * 2, centerY + unit * 29.5f, centerX + unit * 2, centerY + unit * 29.5f, paint);

        path.reset();
        path.moveTo(centerX - unit * 4, centerY + unit * 26);
        path.lineTo(centerX - unit * 4, centerY + unit * 22);
        path.lineTo(centerX - unit * 2, centerY + unit * 19);
        path.lineTo(centerX + unit * 2, centerY + unit * 19);
        path.lineTo(centerX + unit * 4, centerY + unit * 22);
        path.lineTo(centerX + unit * 4, centerY + unit * 26);
        canvas.drawPath(path, paint);

        path.reset();
        LowerLineCurveHelper.plotCurve(unit, 22.5f, centerY, path, centerX + unit * 3);
        LinePathUp.plotAscending(unit, 26.5f, centerY, path, centerX + unit * 3);
        path.lineTo(centerX + unit * 6, centerY + unit * 29);
        path.lineTo(centerX + unit * 9, centerY + unit * 29);
        canvas.drawPath(path, paint);

        path.reset();
        LowerLineCurveHelper.plotCurve(unit, 22.5f, centerY, path, centerX - unit * 3);
        LinePathUp.plotAscending(unit, 26.5f, centerY, path, centerX - unit * 3);
        path.lineTo(centerX - unit * 6, centerY + unit * 29);
        path.lineTo(centerX - unit * 9, centerY + unit * 29);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - unit * 7.5f, centerY + unit * 30);
        LinePathUp.plotAscending(unit, 31.5f, centerY, path, centerX - unit * 7.5f);
        LinePathUp.plotAscending(unit, 32.5f, centerY, path, centerX - unit * 6);
        path.lineTo(centerX - unit * 6, centerY + unit * 36);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + unit * 7.5f, centerY + unit * 30);
        LinePathUp.plotAscending(unit, 31.5f, centerY, path, centerX + unit * 7.5f);
        LinePathUp.plotAscending(unit, 32.5f, centerY, path, centerX + unit * 6);
        path.lineTo(centerX + unit * 6, centerY + unit * 36);
        canvas.drawPath(path, paint);

        // circles
        paint.setStyle(Paint.Style.FILL);

        // Filled colors[1] dots of radius unit / 3 at the central trace ends. Examples are the
        // vertical tops at plus or minus 1.5 by 34 steps, the crossbar ends at 29.5 steps and the
        // horizontal runs ending at plus or minus 9 by 29 steps.
        canvas.drawCircle(centerX - unit * 1.5f, centerY - unit * 34, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 1.5f, centerY - unit * 34, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 2, centerY - unit * 29.5f, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 2, centerY - unit * 29.5f, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 4, centerY - unit * 26, dotRadius, paint);
        canvas.drawCircle(centerX, centerY - unit * 19, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 4, centerY - unit * 26, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 3, centerY - unit * 22.5f, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 9, centerY - unit * 29, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 3, centerY - unit * 22.5f, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 9, centerY - unit * 29, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 7.5f, centerY - unit * 30, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 6, centerY - unit * 36, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 7.5f, centerY - unit * 30, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 6, centerY - unit * 36, dotRadius, paint);

        // The same dot set mirrored below the centre.
        canvas.drawCircle(centerX - unit * 1.5f, centerY + unit * 34, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 1.5f, centerY + unit * 34, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 2, centerY + unit * 29.5f, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 2, centerY + unit * 29.5f, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 4, centerY + unit * 26, dotRadius, paint);
        canvas.drawCircle(centerX, centerY + unit * 19, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 4, centerY + unit * 26, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 3, centerY + unit * 22.5f, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 9, centerY + unit * 29, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 3, centerY + unit * 22.5f, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 9, centerY + unit * 29, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 7.5f, centerY + unit * 30, dotRadius, paint);
        canvas.drawCircle(centerX - unit * 6, centerY + unit * 36, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 7.5f, centerY + unit * 30, dotRadius, paint);
        canvas.drawCircle(centerX + unit * 6, centerY + unit * 36, dotRadius, paint);
    }
}
