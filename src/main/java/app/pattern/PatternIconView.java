/*
 * Draws a static pattern on a black background: a blurred circle, three concentric rings and a
 * symmetric zigzag at the view's centre; short traces that end in small dots and fan out from
 * those rings; and traces that enter from all four edges. The constructor fixes one color string,
 * derived either from a text color or from getPossibleColorList by index, along with the
 * dimensions, centre, paints and effects. onDraw paints the centre pieces and then calls drawIcon
 * for every trace. Both methods share the path, the paints and the scratch offset fields, and each
 * draw recomputes every position from size and height.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.graphics.LinePathDown;
import app.graphics.LinePathUp;
import app.util.ColorUtil;

import java.util.LinkedList;
import java.util.List;

public class PatternIconView extends BaseView {


    /**
     * Pixel width from the constructor. Every x offset is a percentage of it, and the central
     * traces also use it for their y offsets, so the centre figure keeps its proportions when
     * height differs from width.
     */
    public int size;

    /**
     * Integer division: width 500 gives 14. Any width under 35 gives 0, and Android draws a stroke
     * width of 0 as a one-pixel hairline.
     */
    public int strokeSize;
    /**
     * fillPaint draws only the dots. strokePaint is reconfigured many times per frame for the
     * circle, rings, zigzag, lines and paths.
     */
    public final Paint fillPaint, strokePaint;
    /**
     * Single scratch path shared by onDraw and drawIcon. Each new shape is built after a reset, so
     * it does not carry the previous shape's contours.
     */
    public final Path path;
    /**
     * Used only for the inner circle in onDraw, and cleared from strokePaint by the reset that
     * follows it.
     */
    public final BlurMaskFilter blurFilter;
    public final CornerPathEffect cornerEffect;
    /**
     * Computed once from the constructor arguments. Drawing uses these values rather than the
     * view's measured size. With width 500 and height 800 the centre is (250, 400).
     */
    public final float centerX;
    public final float centerY;

    /**
     * Pixel height from the constructor. Every y position of the edge traces is a percentage of
     * it.
     */
    public final int height;

    /**
     * width and height set every later dimension. randomColorIndex selects a palette entry. An
     * index of -1 together with a non-null randomNameTextColor switches to a color derived from
     * that text color.
     */
    public PatternIconView(Context context, int width, int height, int randomColorIndex,String randomNameTextColor, boolean isLightEnable) {
        super(context);
        System.currentTimeMillis();

        // Derived color: ColorUtil.withAlpha gets the text color with "#4D" when isLightEnable is
        // true, and with "#33" otherwise. The result is the only element of colorPair.
        // Color.parseColor parses it on every draw, so it must be a string that method accepts.
        if (randomColorIndex == -1 && randomNameTextColor != null) {
            if (isLightEnable) {
                colorPair = new String[]{ColorUtil.withAlpha("#4D", randomNameTextColor)};
            } else {
                // generate Muted color from calling method text color.
                colorPair = new String[]{ColorUtil.withAlpha("#33", randomNameTextColor)};
            }
        } else {

            // Every other combination lands here, including -1 with a null text color and any
            // index of 0 or more.
            List<String[]> colorList = getPossibleColorList();
            // With the 20-entry palette, index 3 picks the fourth entry. Out-of-range values such
            // as 20 or -2 fall through to entry 0.
            if (colorList != null && randomColorIndex >= 0 && randomColorIndex < colorList.size()) {
                colorPair = colorList.get(randomColorIndex);
            } else {
                colorPair = colorList.get(0);
            }
        }


        // size and height are fixed here; nothing else in this class reassigns them.
        this.size = width;
        // Every stroke width is a fraction of this value: strokeSize/9 for traces, /2 for the
        // inner circle, /12 for the rings and zigzag.
        strokeSize = width / 35;
        path = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.size = width;
        this.height = height;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Float division keeps half pixels: width 501 gives centerX 250.5.
        centerX = width / 2.0f;
        centerY = height / 2.0f;
        // Corner radius 20 and blur radius 60 are fixed pixel values. Unlike every other dimension
        // here, they do not scale with width.
        cornerEffect = new CornerPathEffect(20);
        blurFilter = new BlurMaskFilter(60, BlurMaskFilter.Blur.SOLID);
    }

    /**
     * Scratch fields that both drawing methods reassign step by step. Several steps rely on a
     * value left by an earlier step, so reordering the assignments moves shapes.
     */
    public float edgeOffset;
    public float tipOffset;

    /**
     * columnX is the current x in the edge-trace section and stepWidth the sideways shift in the
     * central section. dotRadius is the radius of every end dot, size/130, about 3.85 px at width
     * 500. Only drawIcon sets these three.
     */
    public float columnX;
    public float stepWidth;
    public float dotRadius;

    // Draws the traces around the center and along the edges of the view.
    public final void drawIcon(Canvas canvas) {

        // drawIcon sets both paint colors from colorPair[0] itself, so its output does not depend
        // on which color strokePaint held when the call was made.
        fillPaint.setColor(Color.parseColor(colorPair[0]));
        strokePaint.setColor(Color.parseColor(colorPair[0]));
        fillPaint.setStyle(Paint.Style.FILL);
        // With size 500: edgeOffset 88, tipOffset 180, dotRadius about 3.85.
        edgeOffset = 17.6f * size / 100;
        tipOffset = 36 * size / 100.0f;
        dotRadius = size / 130.0f;
        strokePaint.setStyle(Paint.Style.FILL);
        // At width 500 every trace gets a stroke of about 1.56 px (14/9).
        strokePaint.setStrokeWidth(strokeSize / 9.0f);
        // Leftmost trace: along the centre line from centerX-88 to centerX-180 at width 500, with
        // the dot on its outer end. drawLine ignores the paint's style, so the FILL style set
        // above does not affect these single lines.
        canvas.drawLine(centerX - edgeOffset, centerY, centerX - tipOffset, centerY, strokePaint);
        canvas.drawCircle(centerX - tipOffset, centerY, dotRadius, fillPaint);
        // Only tipOffset changes here. This downward trace starts at the same 17.6% as the left
        // one but stops at 25% instead of 36%.
        tipOffset = 25 * size / 100.0f;
        canvas.drawLine(centerX, centerY + edgeOffset, centerX, centerY + tipOffset, strokePaint);
        canvas.drawCircle(centerX, centerY + tipOffset, dotRadius, fillPaint);
        // This trace sits 4% of size right of the vertical axis and starts at 17.2%. At width 500
        // it runs from centerY+86 to centerY+115 at x = centerX+20.
        stepWidth = 4 * size / 100.0f;
        edgeOffset = 17.2f * size / 100;
        tipOffset = 23 * size / 100.0f;
        canvas.drawLine(centerX + stepWidth, centerY + edgeOffset, centerX + stepWidth, centerY + tipOffset, strokePaint);
        canvas.drawCircle(centerX + stepWidth, centerY + tipOffset, dotRadius, fillPaint);
        // Restores the 17.6% / 25% pair so the upward trace mirrors the downward one exactly.
        edgeOffset = 17.6f * size / 100;
        tipOffset = 25 * size / 100.0f;
        canvas.drawLine(centerX, centerY - edgeOffset, centerX, centerY - tipOffset, strokePaint);
        canvas.drawCircle(centerX, centerY - tipOffset, dotRadius, fillPaint);
        stepWidth = 4 * size / 100.0f;
        edgeOffset = 17.2f * size / 100;
        // Path traces need STROKE. Under FILL, a bent path would be filled as an area instead of
        // drawn as a line.
        strokePaint.setStyle(Paint.Style.STROKE);
        // tipOffset still holds 25% here. The trace rises at 4% left from 17.2% to 25% above the
        // centre, then angles to 8% left at 30%, where the dot sits.
        path.reset();
        path.moveTo(centerX - stepWidth, centerY - edgeOffset);
        path.lineTo(centerX - stepWidth, centerY - tipOffset);
        tipOffset = 30 * size / 100.0f;
        path.lineTo(centerX - stepWidth * 2, centerY - tipOffset);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - stepWidth * 2, centerY - tipOffset, dotRadius, fillPaint);

        // Same two-segment shape, one step further left. At width 500 it runs from (cx-35,
        // cy-79.5) up to cy-125, then to (cx-70, cy-165).
        stepWidth = 7 * size / 100.0f;
        edgeOffset = 15.9f * size / 100;
        tipOffset = 25 * size / 100.0f;
        path.reset();
        path.moveTo(centerX - stepWidth, centerY - edgeOffset);
        path.lineTo(centerX - stepWidth, centerY - tipOffset);
        tipOffset = 33 * size / 100.0f;
        path.lineTo(centerX - stepWidth * 2, centerY - tipOffset);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - stepWidth * 2, centerY - tipOffset, dotRadius, fillPaint);

        // Every central trace starts between about 17.5% and 17.8% of size from the centre; here
        // √(10² + 14.6²) ≈ 17.7. That places each start just outside the 17% blurred circle and
        // inside the 19% ring from onDraw. When changing one offset of a start point, adjust its
        // partner to keep that distance.
        stepWidth = 10 * size / 100.0f;
        edgeOffset = 14.6f * size / 100;
        tipOffset = 23 * size / 100.0f;
        canvas.drawLine(centerX - stepWidth, centerY - edgeOffset, centerX - stepWidth, centerY - tipOffset, strokePaint);
        canvas.drawCircle(centerX - stepWidth, centerY - tipOffset, dotRadius, fillPaint);

        // centerX - stepWidth/2 - stepWidth is 1.5·stepWidth left. At width 500 the trace starts
        // at (cx-73, cy-50), bends to (cx-109.5, cy-80) and rises to cy-115 for the dot.
        stepWidth = 14.6f * size / 100;
        edgeOffset = 10.0f * size / 100;
        path.reset();
        path.moveTo(centerX - stepWidth, centerY - edgeOffset);
        tipOffset = 16.0f * size / 100;
        path.lineTo(centerX - stepWidth / 2 - stepWidth, centerY - tipOffset);
        tipOffset = 23.0f * size / 100;
        path.lineTo(centerX - stepWidth / 2 - stepWidth, centerY - tipOffset);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - stepWidth / 2 - stepWidth, centerY - tipOffset, dotRadius, fillPaint);

        // At width 500 the flat run goes from cx-85 to cx-127.5 at cy-25, before the two
        // LinePathDown calls extend the path.
        stepWidth = 17.0f * size / 100;
        edgeOffset = 5.0f * size / 100;
        path.reset();
        path.moveTo(centerX - stepWidth, centerY - edgeOffset);
        path.lineTo(centerX - stepWidth / 2 - stepWidth, centerY - edgeOffset);
        // The dot below uses the same x and multiplier (4.0) as the last LinePathDown call, so
        // change them together. With width 500 the dot lands 153 px left of and 100 px above
        // centre.
        LinePathDown.plotDescending(edgeOffset, 2.0f, centerY, path, centerX - stepWidth * 1.8f);
        LinePathDown.plotDescending(edgeOffset, 4.0f, centerY, path, centerX - stepWidth * 1.8f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - stepWidth * 1.8f, centerY - edgeOffset * 4.0f, dotRadius, fillPaint);

        // Mirror of the previous trace below the centre line, using LinePathUp and centerY +
        // edgeOffset.
        path.reset();
        path.moveTo(centerX - stepWidth, centerY + edgeOffset);
        path.lineTo(centerX - stepWidth / 2 - stepWidth, centerY + edgeOffset);
        LinePathUp.plotAscending(edgeOffset, 2.0f, centerY, path, centerX - stepWidth * 1.8f);
        LinePathUp.plotAscending(edgeOffset, 4.0f, centerY, path, centerX - stepWidth * 1.8f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - stepWidth * 1.8f, centerY + edgeOffset * 4.0f, dotRadius, fillPaint);

        // At width 500 the start is (cx-72.5, cy+50). The dot uses x = cx-181.25 (2.5·stepWidth)
        // and y = cy+125 (edgeOffset·2.5), the same x and multiplier as the last plotAscending
        // call. Every plot-based trace below keeps that same pairing between its last call and its
        // dot.
        stepWidth = 14.5f * size / 100;
        edgeOffset = 10.0f * size / 100;
        path.reset();
        path.moveTo(centerX - stepWidth, centerY + edgeOffset);
        path.lineTo(centerX - stepWidth / 2 - stepWidth, centerY + edgeOffset);
        LinePathUp.plotAscending(edgeOffset, 2.5f, centerY, path, centerX - stepWidth * 1.8f);
        LinePathUp.plotAscending(edgeOffset, 2.5f, centerY, path, centerX - stepWidth * 2.5f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - stepWidth * 2.5f, centerY + edgeOffset * 2.5f, dotRadius, fillPaint);

        // One horizontal run at cy+14% from 10.6% to 19.08% left of centre (1.8 × 10.6). At width
        // 500 that is cx-53 to cx-95.4 at cy+70.
        stepWidth = 10.6f * size / 100;
        edgeOffset = 14.0f * size / 100;
        canvas.drawLine(centerX - stepWidth, centerY + edgeOffset, centerX - stepWidth * 1.8f, centerY + edgeOffset, strokePaint);
        canvas.drawCircle(centerX - stepWidth * 1.8f, centerY + edgeOffset, dotRadius, fillPaint);

        // Both plotAscending calls use multiplier 1.5 with different x values: 12% and then 20%
        // left of centre. The dot at cy+23.7% matches the second call.
        stepWidth = 8.0f * size / 100;
        edgeOffset = 15.8f * size / 100;
        path.reset();
        path.moveTo(centerX - stepWidth, centerY + edgeOffset);
        LinePathUp.plotAscending(edgeOffset, 1.5f, centerY, path, centerX - stepWidth / 2 - stepWidth);
        LinePathUp.plotAscending(edgeOffset, 1.5f, centerY, path, centerX - stepWidth * 2.5f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - stepWidth * 2.5f, centerY + edgeOffset * 1.5f, dotRadius, fillPaint);

        // Both calls share x = cx-7.5% and step the multiplier from 1.4 to 2.0, so the dot lands
        // at cy+34%, 170 px at width 500.
        stepWidth = 5.0f * size / 100;
        edgeOffset = 17.0f * size / 100;
        path.reset();
        path.moveTo(centerX - stepWidth, centerY + edgeOffset);
        LinePathUp.plotAscending(edgeOffset, 1.4f, centerY, path, centerX - stepWidth / 2 - stepWidth);
        LinePathUp.plotAscending(edgeOffset, 2.0f, centerY, path, centerX - stepWidth / 2 - stepWidth);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - stepWidth / 2 - stepWidth, centerY + edgeOffset * 2.0f, dotRadius, fillPaint);

        // From here to the end of the central section, traces lie right of the vertical axis. They
        // run first below the centre, with LinePathUp and centerY + edgeOffset·k, and then above
        // it, with LinePathDown and centerY - edgeOffset·k.
        edgeOffset = 15.8f * size / 100;
        stepWidth = 8 * size / 100.0f;
        path.reset();
        path.moveTo(centerX + stepWidth, centerY + edgeOffset);
        LinePathUp.plotAscending(edgeOffset, 1.6f, centerY, path, centerX + stepWidth);
        LinePathUp.plotAscending(edgeOffset, 2.0f, centerY, path, stepWidth / 2 + centerX);
        LinePathUp.plotAscending(edgeOffset, 2.5f, centerY, path, stepWidth / 2 + centerX);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(stepWidth / 2 + centerX, centerY + edgeOffset * 2.5f, dotRadius, fillPaint);


        // Three plotAscending calls: one at the start x, then two at centerX + stepWidth/1.5. The
        // dot lands at (cx+6.67%, cy+43.8%).
        edgeOffset = 14.6f * size / 100;
        stepWidth = 10 * size / 100.0f;
        path.reset();
        path.moveTo(centerX + stepWidth, centerY + edgeOffset);
        LinePathUp.plotAscending(edgeOffset, 1.9f, centerY, path, centerX + stepWidth);
        LinePathUp.plotAscending(edgeOffset, 2.5f, centerY, path, stepWidth / 1.5f + centerX);
        LinePathUp.plotAscending(edgeOffset, 3.0f, centerY, path, stepWidth / 1.5f + centerX);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(stepWidth / 1.5f + centerX, centerY + edgeOffset * 3.0f, dotRadius, fillPaint);

        // stepWidth·1.5 for the last two calls puts the dot at 19.5% right and 36% below at
        // multiplier 3.0.
        edgeOffset = 12.0f * size / 100;
        stepWidth = 13 * size / 100.0f;
        path.reset();
        path.moveTo(centerX + stepWidth, centerY + edgeOffset);
        LinePathUp.plotAscending(edgeOffset, 1.9f, centerY, path, centerX + stepWidth);
        LinePathUp.plotAscending(edgeOffset, 2.5f, centerY, path, stepWidth * 1.5f + centerX);
        LinePathUp.plotAscending(edgeOffset, 3.0f, centerY, path, stepWidth * 1.5f + centerX);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(stepWidth * 1.5f + centerX, centerY + edgeOffset * 3.0f, dotRadius, fillPaint);

        // At width 500: start (cx+75, cy+47.5), dot at (cx+112.5, cy+118.75).
        edgeOffset = 9.5f * size / 100;
        stepWidth = 15 * size / 100.0f;
        path.reset();
        path.moveTo(centerX + stepWidth, centerY + edgeOffset);
        LinePathUp.plotAscending(edgeOffset, 1.9f, centerY, path, stepWidth * 1.5f + centerX);
        LinePathUp.plotAscending(edgeOffset, 2.5f, centerY, path, stepWidth * 1.5f + centerX);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(stepWidth * 1.5f + centerX, centerY + edgeOffset * 2.5f, dotRadius, fillPaint);

        // stepWidth/0.9 is about 1.11·stepWidth, so the last call pulls the trace back toward the
        // centre. At width 500 it moves from x = cx+136 to cx+94.4, and the dot drops to cy+225.
        edgeOffset = 5.0f * size / 100;
        stepWidth = 17 * size / 100.0f;
        path.reset();
        path.moveTo(centerX + stepWidth, centerY + edgeOffset);
        LinePathUp.plotAscending(edgeOffset, 2.5f, centerY, path, stepWidth * 1.6f + centerX);
        LinePathUp.plotAscending(edgeOffset, 7.0f, centerY, path, stepWidth * 1.6f + centerX);
        LinePathUp.plotAscending(edgeOffset, 9.0f, centerY, path, stepWidth / 0.9f + centerX);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(stepWidth / 0.9f + centerX, centerY + edgeOffset * 9.0f, dotRadius, fillPaint);

        // At width 500 the trace starts 10 px below the centre line at cx+87.5, runs flat to
        // cx+157.5, then reaches the dot at cy+60.
        edgeOffset = 2.0f * size / 100;
        stepWidth = 17.5f * size / 100;
        path.reset();
        path.moveTo(centerX + stepWidth, centerY + edgeOffset);
        path.lineTo(stepWidth * 1.8f + centerX, centerY + edgeOffset);
        LinePathUp.plotAscending(edgeOffset, 6.0f, centerY, path, stepWidth * 1.8f + centerX);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(stepWidth * 1.8f + centerX, centerY + edgeOffset * 6.0f, dotRadius, fillPaint);

        // The trace starts exactly on the centre line, continuing the left trace's axis on the
        // right. edgeOffset 3% sets only the plot step and the dot's drop of 2 × 3% = 6%.
        edgeOffset = 3.0f * size / 100;
        stepWidth = 17.5f * size / 100;
        path.reset();
        path.moveTo(centerX + stepWidth, centerY);
        path.lineTo(stepWidth * 2.0f + centerX, centerY);
        LinePathUp.plotAscending(edgeOffset, 2.0f, centerY, path, stepWidth * 2.5f + centerX);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(stepWidth * 2.5f + centerX, centerY + edgeOffset * 2.0f, dotRadius, fillPaint);

        // Reuses edgeOffset 3% and stepWidth 17.5% to draw the previous trace's reflection just
        // above the centre line, ending at (cx+35%, cy-6%).
        path.reset();
        path.moveTo(centerX + stepWidth, centerY - edgeOffset);
        path.lineTo(stepWidth * 1.5f + centerX, centerY - edgeOffset);
        LinePathDown.plotDescending(edgeOffset, 2.0f, centerY, path, stepWidth * 2.0f + centerX);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(stepWidth * 2.0f + centerX, centerY - edgeOffset * 2.0f, dotRadius, fillPaint);

        // At width 500 the flat run is cx+83 to cx+124.5 at cy-30, and the dot is at (cx+182.6,
        // cy-60).
        edgeOffset = 6.0f * size / 100;
        stepWidth = 16.6f * size / 100;
        path.reset();
        path.moveTo(centerX + stepWidth, centerY - edgeOffset);
        path.lineTo(stepWidth * 1.5f + centerX, centerY - edgeOffset);
        LinePathDown.plotDescending(edgeOffset, 2.0f, centerY, path, stepWidth * 2.0f + centerX);
        LinePathDown.plotDescending(edgeOffset, 2.0f, centerY, path, stepWidth * 2.2f + centerX);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(stepWidth * 2.2f + centerX, centerY - edgeOffset * 2.0f, dotRadius, fillPaint);

        // Two LinePathDown calls at the same x with multipliers 1.5 and 2.5. The dot lands at
        // (cx+21.9%, cy-25%).
        edgeOffset = 10.0f * size / 100;
        stepWidth = 14.6f * size / 100;
        path.reset();
        path.moveTo(centerX + stepWidth, centerY - edgeOffset);
        LinePathDown.plotDescending(edgeOffset, 1.5f, centerY, path, stepWidth * 1.5f + centerX);
        LinePathDown.plotDescending(edgeOffset, 2.5f, centerY, path, stepWidth * 1.5f + centerX);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(stepWidth * 1.5f + centerX, centerY - edgeOffset * 2.5f, dotRadius, fillPaint);

        // The last call moves out to 2·stepWidth: dot at (cx+22%, cy-42%), or (cx+110, cy-210) at
        // width 500.
        edgeOffset = 14.0f * size / 100;
        stepWidth = 11.0f * size / 100;
        path.reset();
        path.moveTo(centerX + stepWidth, centerY - edgeOffset);
        LinePathDown.plotDescending(edgeOffset, 1.5f, centerY, path, stepWidth * 1.5f + centerX);
        LinePathDown.plotDescending(edgeOffset, 2.5f, centerY, path, stepWidth * 1.5f + centerX);
        LinePathDown.plotDescending(edgeOffset, 3.0f, centerY, path, stepWidth * 2.0f + centerX);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(stepWidth * 2.0f + centerX, centerY - edgeOffset * 3.0f, dotRadius, fillPaint);

        // The first call uses the start x, so the trace rises vertically before angling to 8%
        // right at cy-34.4%.
        edgeOffset = 17.2f * size / 100;
        stepWidth = 4.0f * size / 100;
        path.reset();
        path.moveTo(centerX + stepWidth, centerY - edgeOffset);
        LinePathDown.plotDescending(edgeOffset, 1.5f, centerY, path, centerX + stepWidth);
        LinePathDown.plotDescending(edgeOffset, 2.0f, centerY, path, stepWidth * 2.0f + centerX);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(stepWidth * 2.0f + centerX, centerY - edgeOffset * 2.0f, dotRadius, fillPaint);

        // Last central trace: from (cx+8%, cy-15.8%) to the dot at (cx+12%, cy-31.6%).
        edgeOffset = 15.8f * size / 100;
        stepWidth = 8.0f * size / 100;
        path.reset();
        path.moveTo(centerX + stepWidth, centerY - edgeOffset);
        LinePathDown.plotDescending(edgeOffset, 1.5f, centerY, path, stepWidth * 1.5f + centerX);
        LinePathDown.plotDescending(edgeOffset, 2.0f, centerY, path, stepWidth * 1.5f + centerX);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(stepWidth * 1.5f + centerX, centerY - edgeOffset * 2.0f, dotRadius, fillPaint);



        // Edge traces start here. Their x values are percentages of size and their y values
        // percentages of height, so unlike the central traces they stretch with the aspect ratio.
        // Traces that begin on an edge get a dot only at their inner end. This one enters from the
        // top at 5% and jogs to 10%, ending at 11% of height.
        columnX = 5 * size / 100.0f;
        path.reset();
        path.moveTo(columnX, 0);
        path.lineTo(columnX, height * 5 / 100.0f);
        columnX = 10 * size / 100.0f;
        path.lineTo(columnX, height * 8 / 100.0f);
        path.lineTo(columnX, height * 11 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 11 / 100.0f, dotRadius, fillPaint);

        // Enters at 10% and detours out to 15% between 8% and 14% of height, passing around the
        // dot left at (10%, 11%). It then returns to 10% and ends at 22%.
        columnX = 10 * size / 100.0f;
        path.reset();
        path.moveTo(columnX, 0);
        path.lineTo(columnX, height * 5 / 100.0f);
        columnX = 15 * size / 100.0f;
        path.lineTo(columnX, height * 8 / 100.0f);
        path.lineTo(columnX, height * 14 / 100.0f);
        columnX = 10 * size / 100.0f;
        path.lineTo(columnX, height * 18 / 100.0f);
        path.lineTo(columnX, height * 22 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 22 / 100.0f, dotRadius, fillPaint);

        // The start dot is drawn at (columnX, height·16.5/100), built from the same height, 16.5,
        // 100 and columnX passed to ArcPathBuilder.moveToScaled, so change them together.
        columnX = 15 * size / 100.0f;
        path.reset();
        ArcPathBuilder.moveToScaled(height, 16.5f, 100.0f, path, columnX);
        path.lineTo(18 * size / 100.0f, height * 18 / 100.0f);
        path.lineTo(18 * size / 100.0f, height * 21 / 100.0f);
        canvas.drawPath(path, strokePaint);

        canvas.drawCircle(columnX, height * 16.5f / 100, dotRadius, fillPaint);
        canvas.drawCircle(18 * size / 100.0f, height * 21 / 100.0f, dotRadius, fillPaint);

        // Stub from the top edge at 20% down to 4% of height. A separate trace then begins at 6%.
        columnX = 20 * size / 100.0f;
        canvas.drawLine(columnX, 0, columnX, height * 4 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 4 / 100.0f, dotRadius, fillPaint);


        path.reset();
        path.moveTo(columnX, height * 6 / 100.0f);
        path.lineTo(columnX, height * 10 / 100.0f);
        // The jog is columnX/5, proportional to the column: 4% of size here, 4.8% for the 24%
        // column. Traces further right therefore bend further.
        path.lineTo(columnX + columnX / 5, height * 13 / 100.0f);
        path.lineTo(columnX + columnX / 5, height * 16 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 6 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX + columnX / 5, height * 16 / 100.0f, dotRadius, fillPaint);

        // 24% column: a stub to 2% of height, then a trace from 4% to 8% that bends to 28.8% of
        // size at 11%.
        columnX = 24 * size / 100.0f;
        canvas.drawLine(columnX, 0, columnX, height * 2 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 2 / 100.0f, dotRadius, fillPaint);

        path.reset();
        path.moveTo(columnX, height * 4 / 100.0f);
        path.lineTo(columnX, height * 8 / 100.0f);
        path.lineTo(columnX + columnX / 5, height * 11 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 4 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX + columnX / 5, height * 11 / 100.0f, dotRadius, fillPaint);


        // columnX/4 at 28% bends this trace to 35% of size at 6% of height.
        columnX = 28 * size / 100.0f;
        path.moveTo(columnX, 0);
        path.lineTo(columnX, height * 3 / 100.0f);
        path.lineTo(columnX + columnX / 4, height * 6 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX + columnX / 4, height * 6 / 100.0f, dotRadius, fillPaint);


        // 34% column: bends right by columnX/4 to 42.5%, runs down to 15% of height, then bends by
        // columnX/2 to 51% for its dot at 19%.
        columnX = 34 * size / 100.0f;
        path.moveTo(columnX, 0);
        path.lineTo(columnX, height * 3 / 100.0f);
        path.lineTo(columnX + columnX / 4, height * 7 / 100.0f);
        path.lineTo(columnX + columnX / 4, height * 15 / 100.0f);
        path.lineTo(columnX + columnX / 2, height * 19 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX + columnX / 2, height * 19 / 100.0f, dotRadius, fillPaint);


        // Sets columnX to 42.5%, the x of that first bend, so this stub lines up above the trace's
        // vertical run from 7% to 15%.
        columnX = columnX + columnX / 4;
        canvas.drawLine(columnX, 0, columnX, height * 4 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 4 / 100.0f, dotRadius, fillPaint);

        // 45% column: jogs by columnX/3 to 60% of size, runs down to 20% of height, then returns
        // to 45% at 25%.
        columnX = 45 * size / 100.0f;
        path.moveTo(columnX, 0);
        path.lineTo(columnX, height * 7 / 100.0f);
        path.lineTo(columnX + columnX / 3, height * 13 / 100.0f);
        path.lineTo(columnX + columnX / 3, height * 20 / 100.0f);
        path.lineTo(columnX, height * 25 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 25 / 100.0f, dotRadius, fillPaint);

        // A second 45% branch between 9% and 13% of height, ending at 52.5% (columnX/6) at 16%,
        // with dots at both ends.
        path.moveTo(columnX, height * 9 / 100.0f);
        path.lineTo(columnX, height * 13 / 100.0f);
        path.lineTo(columnX + columnX / 6, height * 16 / 100.0f);
        canvas.drawPath(path, strokePaint);

        canvas.drawCircle(columnX, height * 9 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX + columnX / 6, height * 16 / 100.0f, dotRadius, fillPaint);

        // Back at 28%: starts at 5% of height, steps to 33.6% (columnX/5), runs to 15%, and ends
        // at about 37.33% (columnX/3) at 18%.
        columnX = 28 * size / 100.0f;
        path.moveTo(columnX, height * 5 / 100.0f);
        path.lineTo(columnX + columnX / 5, height * 8 / 100.0f);
        path.lineTo(columnX + columnX / 5, height * 15 / 100.0f);
        path.lineTo(columnX + columnX / 3, height * 18 / 100.0f);
        canvas.drawPath(path, strokePaint);

        canvas.drawCircle(columnX, height * 5 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX + columnX / 3, height * 18 / 100.0f, dotRadius, fillPaint);


        // A separate segment at 28% between 14% and 19% of height, with a dot on each end. columnX
        // still holds 28% here.
        canvas.drawLine(columnX, height * 14 / 100.0f, columnX, height * 19 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 14 / 100.0f, dotRadius, fillPaint);

        canvas.drawCircle(columnX, height * 19 / 100.0f, dotRadius, fillPaint);



        // 28% column again, from 22% to 33% of height, ending at 33.6% of size at 36%.
        path.reset();
        path.moveTo(columnX, height * 22 / 100.0f);
        path.lineTo(columnX, height * 33 / 100.0f);
        path.lineTo(columnX + columnX / 5, height * 36 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 22 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX + columnX / 5, height * 36 / 100.0f, dotRadius, fillPaint);

        // Bends left instead: columnX - columnX/5 takes 24% to 19.2% at 33% of height.
        columnX = 24 * size / 100.0f;
        path.reset();
        path.moveTo(columnX, height * 19 / 100.0f);
        path.lineTo(columnX, height * 29 / 100.0f);
        path.lineTo(columnX - columnX / 5, height * 33 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 19 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX - columnX / 5, height * 33 / 100.0f, dotRadius, fillPaint);

        // 18% column bending left by a quarter to 13.5% at 31% of height.
        columnX = 18 * size / 100.0f;
        path.reset();
        path.moveTo(columnX, height * 24 / 100.0f);
        path.lineTo(columnX, height * 28 / 100.0f);
        path.lineTo(columnX - columnX / 4, height * 31 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 24 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX - columnX / 4, height * 31 / 100.0f, dotRadius, fillPaint);


        // Enters from the left edge at 26% of height, runs to 7% of size, then angles to 10% at
        // 28%.
        path.reset();
        path.moveTo(0, height * 26 / 100.0f);
        path.lineTo(7 * size / 100.0f, height * 26 / 100.0f);
        path.lineTo(10 * size / 100.0f, height * 28 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(10 * size / 100.0f, height * 28 / 100.0f, dotRadius, fillPaint);

        // Free-standing segment at 37% of size between 21% and 28% of height, dotted at both ends.
        columnX = 37 * size / 100.0f;
        canvas.drawLine(columnX, height * 21 / 100.0f, columnX, height * 28 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 21 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX, height * 28 / 100.0f, dotRadius, fillPaint);

        // 55% column: the top entry bends to 66% (columnX/5) at 11%. The next two pieces continue
        // at 66% and then angle back to 48.125% (columnX - columnX/8).
        columnX = 55 * size / 100.0f;
        path.reset();
        path.moveTo(columnX, 0);
        path.lineTo(columnX, height * 7 / 100.0f);
        path.lineTo(columnX + columnX / 5, height * 11 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX + columnX / 5, height * 11 / 100.0f, dotRadius, fillPaint);


        canvas.drawLine(columnX + columnX / 5, height * 13 / 100.0f, columnX + columnX / 5, height * 21 / 100.0f, strokePaint);
        canvas.drawCircle(columnX + columnX / 5, height * 13 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX + columnX / 5, height * 21 / 100.0f, dotRadius, fillPaint);

        path.reset();
        path.moveTo(columnX + columnX / 5, height * 24 / 100.0f);
        path.lineTo(columnX - columnX / 8, height * 29 / 100.0f);
        path.lineTo(columnX - columnX / 8, height * 34 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX + columnX / 5, height * 24 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX - columnX / 8, height * 34 / 100.0f, dotRadius, fillPaint);


        // 60% column: bends to 72% at 9%, runs to 20%, then moves to 80% (columnX/3) for its dot
        // at 24% of height.
        columnX = 60 * size / 100.0f;
        path.reset();
        path.moveTo(columnX, 0);
        path.lineTo(columnX, height * 5 / 100.0f);
        path.lineTo(columnX + columnX / 5, height * 9 / 100.0f);
        path.lineTo(columnX + columnX / 5, height * 20 / 100.0f);
        path.lineTo(columnX + columnX / 3, height * 24 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX + columnX / 3, height * 24 / 100.0f, dotRadius, fillPaint);


        // Three plain stubs from the top edge at 65%, 70% and 75% of size, ending at 3%, 5% and 3%
        // of height.
        columnX = 65 * size / 100.0f;
        canvas.drawLine(columnX, 0, columnX, height * 3 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 3 / 100.0f, dotRadius, fillPaint);


        columnX = 70 * size / 100.0f;
        canvas.drawLine(columnX, 0, columnX, height * 5 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 5 / 100.0f, dotRadius, fillPaint);


        columnX = 75 * size / 100.0f;
        canvas.drawLine(columnX, 0, columnX, height * 3 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 3 / 100.0f, dotRadius, fillPaint);

        // 80% column bending left by columnX/15, about 5.33% of size, to about 74.67%.
        columnX = 80 * size / 100.0f;
        path.reset();
        path.moveTo(columnX, 0);
        path.lineTo(columnX, height * 5 / 100.0f);
        path.lineTo(columnX - columnX / 15, height * 9 / 100.0f);
        path.lineTo(columnX - columnX / 15, height * 14 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX - columnX / 15, height * 14 / 100.0f, dotRadius, fillPaint);


        // Second 80% trace between 8% and 18% of height, bending right by columnX/10 to 88% at
        // 22%.
        path.reset();
        path.moveTo(columnX, height * 8 / 100.0f);
        path.lineTo(columnX, height * 18 / 100.0f);
        path.lineTo(columnX + columnX / 10, height * 22 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 8 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX + columnX / 10, height * 22 / 100.0f, dotRadius, fillPaint);

        // Continues from 88% at 25% down to 35%, then angles back to 76% (columnX - columnX/20) at
        // 41% of height.
        path.reset();
        path.moveTo(columnX + columnX / 10, height * 25 / 100.0f);
        path.lineTo(columnX + columnX / 10, height * 35 / 100.0f);
        path.lineTo(columnX - columnX / 20, height * 41 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX + columnX / 10, height * 25 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX - columnX / 20, height * 41 / 100.0f, dotRadius, fillPaint);


        // 85% column bending right by columnX/15 to about 90.67% of size, ending at 16% of height.
        columnX = 85 * size / 100.0f;
        path.reset();
        path.moveTo(columnX, 0);
        path.lineTo(columnX, height * 5 / 100.0f);
        path.lineTo(columnX + columnX / 15, height * 9 / 100.0f);
        path.lineTo(columnX + columnX / 15, height * 16 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX + columnX / 15, height * 16 / 100.0f, dotRadius, fillPaint);


        // Bottom-edge traces start here. This one is the point reflection of the first top-edge
        // trace through the view's centre: x becomes size - x and y becomes height - y, so (5%, 0)
        // maps to (95%, height). Many traces that follow reflect top ones this way, though
        // proportional jogs such as columnX/15 make some bends land at slightly different x
        // values.
        columnX = 95 * size / 100.0f;
        path.reset();
        path.moveTo(columnX, height);
        path.lineTo(columnX, height * 95 / 100.0f);
        columnX = 90 * size / 100.0f;
        path.lineTo(columnX, height * 92 / 100.0f);
        path.lineTo(columnX, height * 89 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 89 / 100.0f, dotRadius, fillPaint);


        // Reflection of the 10%/15% detour trace: 90% → 85% → 90% from the bottom edge up to 78%
        // of height.
        path.reset();
        columnX = 90 * size / 100.0f;
        path.moveTo(columnX, height);
        path.lineTo(columnX, height * 95 / 100.0f);
        columnX = 85 * size / 100.0f;
        path.lineTo(columnX, height * 92 / 100.0f);
        path.lineTo(columnX, height * 86 / 100.0f);
        columnX = 90 * size / 100.0f;
        path.lineTo(columnX, height * 82 / 100.0f);
        path.lineTo(columnX, height * 78 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 78 / 100.0f, dotRadius, fillPaint);


        // Reflection of the 15%/18% trace near the top. As there, the start dot at (85%, 83.5% of
        // height) reuses the numbers given to moveToScaled.
        columnX = 85 * size / 100.0f;
        path.reset();
        ArcPathBuilder.moveToScaled(height, 83.5f, 100.0f, path, columnX);
        path.lineTo(82 * size / 100.0f, height * 82 / 100.0f);
        path.lineTo(82 * size / 100.0f, height * 79 / 100.0f);
        canvas.drawPath(path, strokePaint);

        canvas.drawCircle(columnX, height * 83.5f / 100, dotRadius, fillPaint);
        canvas.drawCircle(82 * size / 100.0f, height * 79 / 100.0f, dotRadius, fillPaint);


        // 80% column from the bottom: a stub up to 96%, then a separate trace from 94% to 90%
        // bending left by columnX/15 to about 74.67% at 87%.
        columnX = 80 * size / 100.0f;
        canvas.drawLine(columnX, height, columnX, height * 96 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 96 / 100.0f, dotRadius, fillPaint);

        path.reset();
        path.moveTo(columnX, height * 94 / 100.0f);
        path.lineTo(columnX, height * 90 / 100.0f);
        path.lineTo(columnX - columnX / 15, height * 87 / 100.0f);
        path.lineTo(columnX - columnX / 15, height * 84 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 94 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX - columnX / 15, height * 84 / 100.0f, dotRadius, fillPaint);


        // 76% column: a stub to 98%, then a trace from 96% to 92% bending to about 70.93% (76 -
        // 76/15) at 89%.
        columnX = 76 * size / 100.0f;
        canvas.drawLine(columnX, height, columnX, height * 98 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 98 / 100.0f, dotRadius, fillPaint);

        path.reset();
        path.moveTo(columnX, height * 96 / 100.0f);
        path.lineTo(columnX, height * 92 / 100.0f);
        path.lineTo(columnX - columnX / 15, height * 89 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 96 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX - columnX / 15, height * 89 / 100.0f, dotRadius, fillPaint);


        // 72% column bending left by columnX/14 to about 66.86% of size at 94% of height.
        columnX = 72 * size / 100.0f;
        path.moveTo(columnX, height);
        path.lineTo(columnX, height * 97 / 100.0f);
        path.lineTo(columnX - columnX / 14, height * 94 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX - columnX / 14, height * 94 / 100.0f, dotRadius, fillPaint);

        // 66% column: bends to about 61.29% (columnX/14), runs up to 85%, then moves to 57.75%
        // (columnX/8) for its dot at 81%.
        columnX = 66 * size / 100.0f;
        path.moveTo(columnX, height);
        path.lineTo(columnX, height * 97 / 100.0f);
        path.lineTo(columnX - columnX / 14, height * 93 / 100.0f);
        path.lineTo(columnX - columnX / 14, height * 85 / 100.0f);
        path.lineTo(columnX - columnX / 8, height * 81 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX - columnX / 8, height * 81 / 100.0f, dotRadius, fillPaint);


        // Sets columnX to about 61.29%, the x of that bend, so this stub from the bottom edge
        // lines up below the trace's run from 93% to 85%.
        columnX = columnX - columnX / 14;
        canvas.drawLine(columnX, height, columnX, height * 96 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 96 / 100.0f, dotRadius, fillPaint);

        // 55% column: jogs left by columnX/5 to 44%, runs up to 80%, and returns to 55% at 75% for
        // the dot.
        columnX = 55 * size / 100.0f;
        path.moveTo(columnX, height);
        path.lineTo(columnX, height * 93 / 100.0f);
        path.lineTo(columnX - columnX / 5, height * 87 / 100.0f);
        path.lineTo(columnX - columnX / 5, height * 80 / 100.0f);
        path.lineTo(columnX, height * 75 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 75 / 100.0f, dotRadius, fillPaint);

        // Second branch in the 55% column between 91% and 87%, ending at about 48.89% (columnX/9)
        // at 84%.
        path.moveTo(columnX, height * 91 / 100.0f);
        path.lineTo(columnX, height * 87 / 100.0f);
        path.lineTo(columnX - columnX / 9, height * 84 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 91 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX - columnX / 9, height * 84 / 100.0f, dotRadius, fillPaint);


        // 72% column: from 95% to 67.2% (columnX/15), up to 85%, then to 64.8% (columnX/10) at
        // 82%.
        columnX = 72 * size / 100.0f;
        path.moveTo(columnX, height * 95 / 100.0f);
        path.lineTo(columnX - columnX / 15, height * 92 / 100.0f);
        path.lineTo(columnX - columnX / 15, height * 85 / 100.0f);
        path.lineTo(columnX - columnX / 10, height * 82 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 95 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX - columnX / 10, height * 82 / 100.0f, dotRadius, fillPaint);


        // Segment at 72% between 86% and 81% of height with dots at both ends. It is the exact
        // reflection of the 28% segment between 14% and 19%.
        canvas.drawLine(columnX, height * 86 / 100.0f, columnX, height * 81 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 86 / 100.0f, dotRadius, fillPaint);

        canvas.drawCircle(columnX, height * 81 / 100.0f, dotRadius, fillPaint);


        // 76% column from 81% up to 71%, bending right to about 81.07% (columnX/15) at 67%.
        columnX = 76 * size / 100.0f;
        path.reset();
        path.moveTo(columnX, height * 81 / 100.0f);
        path.lineTo(columnX, height * 71 / 100.0f);
        path.lineTo(columnX + columnX / 15, height * 67 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 81 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX + columnX / 15, height * 67 / 100.0f, dotRadius, fillPaint);


        // 82% column from 76% up to 72%, bending right by columnX/14 to about 87.86% at 69%.
        columnX = 82 * size / 100.0f;
        path.reset();
        path.moveTo(columnX, height * 76 / 100.0f);
        path.lineTo(columnX, height * 72 / 100.0f);
        path.lineTo(columnX + columnX / 14, height * 69 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 76 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX + columnX / 14, height * 69 / 100.0f, dotRadius, fillPaint);


        // Enters from the right edge (x = size) at 74% of height, reflecting the left-edge trace
        // at 26%: to 93% of size, then 90% at 72%.
        path.reset();
        path.moveTo(size, height * 74 / 100.0f);
        path.lineTo(93 * size / 100.0f, height * 74 / 100.0f);
        path.lineTo(90 * size / 100.0f, height * 72 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(90 * size / 100.0f, height * 72 / 100.0f, dotRadius, fillPaint);

        // Free-standing segment at 63% between 79% and 72%, the exact reflection of the 37%
        // segment near the top.
        columnX = 63 * size / 100.0f;
        canvas.drawLine(columnX, height * 79 / 100.0f, columnX, height * 72 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 79 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX, height * 72 / 100.0f, dotRadius, fillPaint);

        // 45% column: bends left to 36% (columnX/5) at 89%. The segment and trace after it reuse
        // that 36% x.
        columnX = 45 * size / 100.0f;
        path.reset();
        path.moveTo(columnX, height);
        path.lineTo(columnX, height * 93 / 100.0f);
        path.lineTo(columnX - columnX / 5, height * 89 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX - columnX / 5, height * 89 / 100.0f, dotRadius, fillPaint);
        canvas.drawLine(columnX - columnX / 5, height * 87 / 100.0f, columnX - columnX / 5, height * 79 / 100.0f, strokePaint);
        canvas.drawCircle(columnX - columnX / 5, height * 87 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX - columnX / 5, height * 79 / 100.0f, dotRadius, fillPaint);


        // Angles from 36% at 76% to 50.625% (columnX/8) and rises to 66% of height.
        path.reset();
        path.moveTo(columnX - columnX / 5, height * 76 / 100.0f);
        path.lineTo(columnX + columnX / 8, height * 71 / 100.0f);
        path.lineTo(columnX + columnX / 8, height * 66 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX - columnX / 5, height * 76 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX + columnX / 8, height * 66 / 100.0f, dotRadius, fillPaint);


        // 40% column: jogs left by a fifth to 32%, runs up to 80%, then moves to about 26.67%
        // (columnX/3) at 76%.
        columnX = 40 * size / 100.0f;
        path.reset();
        path.moveTo(columnX, height);
        path.lineTo(columnX, height * 95 / 100.0f);
        path.lineTo(columnX - columnX / 5, height * 91 / 100.0f);
        path.lineTo(columnX - columnX / 5, height * 80 / 100.0f);
        path.lineTo(columnX - columnX / 3, height * 76 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX - columnX / 3, height * 76 / 100.0f, dotRadius, fillPaint);


        // Stubs from the bottom edge at 35%, 30% and 25% of size, ending at 97%, 95% and 97% of
        // height. They reflect the top stubs at 65%, 70% and 75%.
        columnX = 35 * size / 100.0f;
        canvas.drawLine(columnX, height, columnX, height * 97 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 97 / 100.0f, dotRadius, fillPaint);


        columnX = 30 * size / 100.0f;
        canvas.drawLine(columnX, height, columnX, height * 95 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 95 / 100.0f, dotRadius, fillPaint);


        columnX = 25 * size / 100.0f;
        canvas.drawLine(columnX, height, columnX, height * 97 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 97 / 100.0f, dotRadius, fillPaint);

        // 20% column: bends right by a third to about 26.67% and ends at 86% of height.
        columnX = 20 * size / 100.0f;
        path.reset();
        path.moveTo(columnX, height);
        path.lineTo(columnX, height * 95 / 100.0f);
        path.lineTo(columnX + columnX / 3, height * 91 / 100.0f);
        path.lineTo(columnX + columnX / 3, height * 86 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX + columnX / 3, height * 86 / 100.0f, dotRadius, fillPaint);


        // Two more 20% traces: one from 92% to 82% bending left to about 13.33% at 78%, and one
        // from 80% to 70% bending right to 30% (columnX/2) at 65%.
        path.reset();
        path.moveTo(columnX, height * 92 / 100.0f);
        path.lineTo(columnX, height * 82 / 100.0f);
        path.lineTo(columnX - columnX / 3, height * 78 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 92 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX - columnX / 3, height * 78 / 100.0f, dotRadius, fillPaint);

        path.reset();
        path.moveTo(columnX, height * 80 / 100.0f);
        path.lineTo(columnX, height * 70 / 100.0f);
        path.lineTo(columnX + columnX / 2, height * 65 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 80 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX + columnX / 2, height * 65 / 100.0f, dotRadius, fillPaint);


        // 15% column: bends left by half to 7.5% and rises to 84% of height. Only the upper end
        // gets a dot, because the lower end lies on the bottom edge.
        columnX = 15 * size / 100.0f;
        path.reset();
        path.moveTo(columnX, height);
        path.lineTo(columnX, height * 95 / 100.0f);
        path.lineTo(columnX - columnX / 2, height * 91 / 100.0f);
        path.lineTo(columnX - columnX / 2, height * 84 / 100.0f);
        canvas.drawPath(path, strokePaint);


        canvas.drawCircle(columnX - columnX / 2, height * 84 / 100.0f, dotRadius, fillPaint);

        // Left-edge group, from 30% to 72% of height. This trace runs from x = 0 to 7% of size,
        // steps down to 10.5% at 35%, and ends at 14%.
        columnX = 7 * size / 100.0f;
        path.reset();
        path.moveTo(0, height * 30 / 100.0f);
        path.lineTo(columnX, height * 30 / 100.0f);
        path.lineTo(columnX + columnX / 2, height * 35 / 100.0f);
        path.lineTo(columnX * 2, height * 35 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX * 2, height * 35 / 100.0f, dotRadius, fillPaint);

        columnX = 7 * size / 100.0f;
        // Three stubs from the left edge at 40%, 43% and 46% of height, reaching 7%, 10% and 7% of
        // size.
        canvas.drawLine(0, height * 40 / 100.0f, columnX, height * 40 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 40 / 100.0f, dotRadius, fillPaint);

        columnX = 10 * size / 100.0f;
        canvas.drawLine(0, height * 43 / 100.0f, columnX, height * 43 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 43 / 100.0f, dotRadius, fillPaint);

        columnX = 7 * size / 100.0f;
        canvas.drawLine(0, height * 46 / 100.0f, columnX, height * 46 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 46 / 100.0f, dotRadius, fillPaint);

        // Vertical segment at 5% of size between 49% and 55% of height. It does not touch the edge
        // and has a dot at each end.
        columnX = 5 * size / 100.0f;
        canvas.drawLine(columnX, height * 49 / 100.0f, columnX, height * 55 / 100.0f, strokePaint);
        canvas.drawCircle(columnX, height * 49 / 100.0f, dotRadius, fillPaint);
        canvas.drawCircle(columnX, height * 55 / 100.0f, dotRadius, fillPaint);

        // From the left edge at 58% to 8% of size, then up to about 10.67% (columnX/3) at 55% of
        // height.
        columnX = 8 * size / 100.0f;
        path.reset();
        path.moveTo(0, height * 58 / 100.0f);
        path.lineTo(columnX, height * 58 / 100.0f);
        path.lineTo(columnX + columnX / 3, height * 55 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX + columnX / 3, height * 55 / 100.0f, dotRadius, fillPaint);


        // Runs to 7% of size at 61% of height, then turns straight down to 66%.
        columnX = 7 * size / 100.0f;
        path.reset();
        path.moveTo(0, height * 61 / 100.0f);
        path.lineTo(columnX, height * 61 / 100.0f);
        path.lineTo(columnX, height * 66 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX, height * 66 / 100.0f, dotRadius, fillPaint);

        // Last trace: to 6% of size at 68% of height, then to 9% (columnX/2) at 72%.
        columnX = 6 * size / 100.0f;
        path.reset();
        path.moveTo(0, height * 68 / 100.0f);
        path.lineTo(columnX, height * 68 / 100.0f);
        path.lineTo(columnX + columnX / 2, height * 72 / 100.0f);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(columnX + columnX / 2, height * 72 / 100.0f, dotRadius, fillPaint);
    }

    /**
     * Set once by the constructor on every branch. Only element 0 is ever read, and it is parsed
     * by Color.parseColor on each draw.
     */
    public final String[] colorPair;

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty one-element entries, all starting with the same "#30" alpha byte. A new instance
        // is built on each call. The constructor indexes this list, so new entries should go at
        // the end to keep existing indices pointing at the same color.
        List<String[]> colorPallets = new LinkedList<String[]>();
        colorPallets.add(new String[]{"#30FFCD02"});
        colorPallets.add(new String[]{"#30FF0000"});
        colorPallets.add(new String[]{"#300BD318"});
        colorPallets.add(new String[]{"#3087CEFA"});
        colorPallets.add(new String[]{"#3001FDD7"});
        colorPallets.add(new String[]{"#30b3ffb3"});
        colorPallets.add(new String[]{"#30C86EDF"});

        colorPallets.add(new String[]{"#30808000"});
        colorPallets.add(new String[]{"#30F0A30A"});
        colorPallets.add(new String[]{"#30A04000"});
        colorPallets.add(new String[]{"#30CCCCCC"});
        colorPallets.add(new String[]{"#3076608A"});
        colorPallets.add(new String[]{"#3087794E"});
        colorPallets.add(new String[]{"#30D80073"});
        colorPallets.add(new String[]{"#306D8764"});
        colorPallets.add(new String[]{"#30825A2C"});

        colorPallets.add(new String[]{"#304d79ff"});
        colorPallets.add(new String[]{"#30ff6600"});
        colorPallets.add(new String[]{"#306A00FF"});
        colorPallets.add(new String[]{"#301BA1E2"});

        return colorPallets;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // super.onDraw runs first. The black fill then covers the whole canvas, so everything
        // after it draws on an opaque background.
        canvas.drawColor(Color.BLACK);

        // inner circle
        strokePaint.setColor(Color.parseColor(colorPair[0]));
        // Inner circle: radius 17% of size and stroke width strokeSize/2, which at width 500 is 85
        // px and 7 px. The SOLID blur filter keeps the stroke solid and adds a blur outside it.
        strokePaint.setStrokeWidth(strokeSize / 2.0f);
        strokePaint.setStyle(Paint.Style.STROKE);
        edgeOffset = 17 * size / 100.0f;
        strokePaint.setMaskFilter(blurFilter);
        canvas.drawCircle(centerX, centerY, edgeOffset, strokePaint);
        // reset clears the mask filter so later shapes are not blurred. It also clears the
        // anti-alias flag set in the constructor, so anti-aliasing is switched back on right away.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);

        // rings around the inner circle
        strokePaint.setColor(Color.parseColor(colorPair[0]));
        // Three thin rings at 19%, 21% and 23% of size (95, 105 and 115 px at width 500), drawn
        // with stroke width strokeSize/12.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeSize / 12.0f);
        edgeOffset = 19 * size / 100.0f;
        canvas.drawCircle(centerX, centerY, edgeOffset, strokePaint);
        edgeOffset = 21 * size / 100.0f;
        canvas.drawCircle(centerX, centerY, edgeOffset, strokePaint);
        edgeOffset = 23 * size / 100.0f;
        canvas.drawCircle(centerX, centerY, edgeOffset, strokePaint);


        // Zigzag of vertical strokes from 10% left to 10% right of centre in 2% steps. Its
        // half-heights grow toward the middle (4, 5, 8, 10, 12, then 13% at the centre) and shrink
        // symmetrically after it. Top and bottom ends alternate, so each vertical stroke takes its
        // y from the tipOffset set just before it. The corner effect rounds every turn.
        strokePaint.setPathEffect(cornerEffect);
        edgeOffset = 10 * size / 100.0f;
        tipOffset = 2 * size / 100.0f;
        path.reset();
        path.moveTo(centerX - edgeOffset, centerY + tipOffset);
        tipOffset = 4 * size / 100.0f;
        path.lineTo(centerX - edgeOffset, centerY - tipOffset);
        edgeOffset = 8 * size / 100.0f;
        path.lineTo(centerX - edgeOffset, centerY - tipOffset);
        tipOffset = 5 * size / 100.0f;
        path.lineTo(centerX - edgeOffset, centerY + tipOffset);
        edgeOffset = 6 * size / 100.0f;
        path.lineTo(centerX - edgeOffset, centerY + tipOffset);
        tipOffset = 8 * size / 100.0f;
        path.lineTo(centerX - edgeOffset, centerY - tipOffset);
        edgeOffset = 4 * size / 100.0f;
        path.lineTo(centerX - edgeOffset, centerY - tipOffset);
        tipOffset = 10 * size / 100.0f;
        path.lineTo(centerX - edgeOffset, centerY + tipOffset);
        edgeOffset = 2 * size / 100.0f;
        path.lineTo(centerX - edgeOffset, centerY + tipOffset);
        tipOffset = 12 * size / 100.0f;
        path.lineTo(centerX - edgeOffset, centerY - tipOffset);
        edgeOffset =  size / 100.0f;
        path.lineTo(centerX , centerY - tipOffset);
        tipOffset = 13 * size / 100.0f;
        path.lineTo(centerX, centerY + tipOffset);
        edgeOffset = 2 * size / 100.0f;
        path.lineTo(centerX + edgeOffset, centerY + tipOffset);
        tipOffset = 12 * size / 100.0f;
        path.lineTo(centerX + edgeOffset, centerY - tipOffset);
        edgeOffset = 4 * size / 100.0f;
        path.lineTo(centerX + edgeOffset, centerY - tipOffset);
        tipOffset = 10 * size / 100.0f;
        path.lineTo(centerX + edgeOffset, centerY + tipOffset);
        edgeOffset = 6 * size / 100.0f;
        path.lineTo(centerX + edgeOffset, centerY + tipOffset);
        tipOffset = 8 * size / 100.0f;
        path.lineTo(centerX + edgeOffset, centerY - tipOffset);
        edgeOffset = 8 * size / 100.0f;
        path.lineTo(centerX + edgeOffset, centerY - tipOffset);
        tipOffset = 5 * size / 100.0f;
        path.lineTo(centerX + edgeOffset, centerY + tipOffset);
        edgeOffset = 10 * size / 100.0f;
        path.lineTo(centerX + edgeOffset, centerY + tipOffset);
        tipOffset = 4 * size / 100.0f;
        path.lineTo(centerX + edgeOffset, centerY - tipOffset);
        // The corner effect stays on strokePaint until the reset below. Without that reset,
        // drawIcon's bent traces would also get rounded corners.
        canvas.drawPath(path, strokePaint);
        strokePaint.reset();
        strokePaint.setAntiAlias(true);

        strokePaint.setStrokeWidth(strokeSize / 12.0f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colorPair[0]));
        // drawIcon runs last, so its traces and dots are drawn over the circle, rings and zigzag.
        // Its first path trace resets path, so the zigzag is not drawn again.
        drawIcon(canvas);
    }


}
