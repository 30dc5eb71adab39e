/*
 * Draws a fixed pattern of dots, rings and branching lines on a black background, scaled from the
 * width and height passed to the constructor. The constructor picks one pair of color strings,
 * either from a custom main color or from the table that getPossibleColorList builds. It turns
 * that pair into a fill paint and a stroke paint, and it precomputes every size as a multiple of a
 * base unit equal to one fiftieth of the width. onDraw reads only those fields: it paints the
 * background, then a row of dots joined by vertical lines to a row of rings, then many polylines
 * ending in filled dots, reusing one Path that it resets between groups. onDraw widens the stroke
 * paint partway through, so each call restores the thin width at its start, and repeated draws
 * give the same picture.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.lwsipl.coollauncher.customkeyboard.PaintFactory;

import app.util.ColorUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * All geometry lives in public int fields set once in the constructor. Nothing in this class
 * recomputes them, so the pattern keeps the layout for the width and height the view was built
 * with.
 */
public class PatternView3 extends BaseView {

    /**
     * Anti-aliased paint for the solid dots. It gets colorPair[0] first, then the constructor
     * passes it through PaintFactory.applyStyle.
     */
    public Paint fillPaint;
    /**
     * Anti-aliased outline paint in colorPair[0]. onDraw sets its width to radius and then to
     * radius - strokeWidth, and restores strokeWidth at the start of each call.
     */
    public Paint strokePaint;
    /**
     * A single Path is reused for every line group. onDraw resets it before each group, so lines
     * from an earlier group are not stroked again with a later width.
     */
    public Path path;
    /**
     * Thin line width, cell/4 with integer division, also used as the radius of the two smallest
     * rings; with cell 21 it is 5.
     */
    public int strokeWidth;

    /**
     * Full available height. The bottom row is measured up from it, and the highest traces
     * subtract height/10 or height/5 from it, so those points move with the height rather than the
     * width.
     */
    public int height;
    /**
     * Base unit: availableWidth/50, truncated, so a view 1080 px wide gives 21. Below 50 px wide
     * it is 0, and every radius, offset and width derived from it is 0 as well.
     */
    public int cell;
    /**
     * Half a cell; used as the radius of the dots and rings, and later as the thick stroke width.
     */
    public int radius;
    /**
     * A third of a cell, truncated (7 for cell 21); the radius of the two mid-size rings below the
     * ring row.
     */
    public int smallRadius;

    /**
     * Each offsetN equals cell*N, so the drawing code can name distances in cells; with cell 21,
     * offset2 is 42 and offset12 is 252. onDraw writes other multiples inline as cell*N.
     */
    public int offset2;
    public int offset3;
    public int offset4;
    public int offset5;
    public int offset6;
    public int offset7;
    public int offset8;
    public int offset9;
    public int offset10;
    public int offset12;
    public int offset16;
    public int offset20;
    public int offset22;

    /**
     * A fifth of the height. The ring row sits at height - rowUnit, and every upper trace is
     * measured upward from that line.
     */
    public int rowUnit;
    /**
     * Horizontal midpoint. Every x is centerX plus or minus a cell multiple, and the main rows run
     * from 12 cells left to 6 cells right of it, so they are not centred on it.
     */
    public int centerX;

    /**
     * Two color strings read with Color.parseColor. Index 0 colors the stroke paint and is the
     * fill paint's first color; index 1 is set on the paint that applyStyle returns. A string
     * parseColor cannot read makes the constructor throw IllegalArgumentException.
     */
    public String[] colorPair;

    /**
     * colorIndex selects a row from getPossibleColorList. When colorIndex is -1 and mainColor is
     * non-null, mainColor is used instead, and isHighContrast picks between two alpha prefixes and
     * two white second colors.
     */
    public PatternView3(Context context, int availableWidth, int availableHeight, int colorIndex, String mainColor, boolean isHighContrast) {
        super(context);

        System.currentTimeMillis();

        // Select colors
        if((colorIndex == -1) && (mainColor != null)) {                     // custom main color is set, this will override color indexes
            // The two branches differ only in the prefix handed to ColorUtil.withAlpha and in the
            // alpha of the white second color.
            if(isHighContrast) {
                colorPair = new String[]{ColorUtil.withAlpha("#66", mainColor), "#8CFFFFFF"};
            } else {
                colorPair = new String[]{ColorUtil.withAlpha("#33", mainColor), "#59FFFFFF"};
            }
        } else {                                                            // get all possible color combinations and get one index
            // Reached whenever colorIndex is not -1 or mainColor is null. A null mainColor with
            // index -1 therefore lands here and falls back to entry 0.
            List<String[]> colors = getPossibleColorList();
            // Range check against the list size. With the 20 entries built below, indexes 0 to 19
            // are used as given, while -1, 20 or 99 fall back to the first pair.
            if(colors != null && colorIndex >=0 && colorIndex < colors.size() ) {
                colorPair = colors.get(colorIndex);
            }else{
                colorPair = colors.get(0);
            }
        }

        // Integer arithmetic throughout, so every size is truncated. For a 1080 x 1920 view:
        // centerX 540, rowUnit 384, cell 21, radius 10, smallRadius 7, strokeWidth 5.
        centerX = availableWidth/2;
        height = availableHeight;
        rowUnit = availableHeight/5;
        cell = availableWidth/50;
        radius = cell/2;
        smallRadius = (cell/3);
        strokeWidth = (cell/4);
        offset2 = cell*2;
        offset3 = cell*3;
        offset4 = cell*4;
        offset5 = cell*5;
        offset6 = cell*6;
        offset7 = cell*7;
        offset8 = cell*8;
        offset9 = cell*9;
        offset10 = cell*10;
        offset12 = cell*12;
        offset16 = cell*16;
        offset20 = cell*20;
        offset22 = cell*22;

        // The first color is set on the new paint. applyStyle then receives it with style FILL and
        // 1, and the second color is set on the paint applyStyle returns.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor(colorPair[0]));
        PaintFactory.applyStyle(fillPaint, Paint.Style.FILL, 1).setColor(Color.parseColor(colorPair[1]));

        // The top of onDraw repeats these three settings, because onDraw widens this stroke later
        // in every frame.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.parseColor(colorPair[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        // Shared by all line groups in onDraw; each group starts with reset.
        path = new Path();

    }

    /**
     * Builds a new LinkedList on every call, so each caller gets its own list. It holds 20 pairs,
     * indexes 0 to 19, and every pair has the same second string.
     */
    @Override
    public List<String[]> getPossibleColorList (){
        // The constructor uses the position in this list as colorIndex, so inserting or removing
        // an entry changes which pair a stored index selects.
        List<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{"#26FF0000", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26FFCD02", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#260BD318", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#2687CEFA", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#2601FDD7", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26FF2D55", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26C86EDF", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26808000", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26F0A30A", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26A04000", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26CCCCCC", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#2676608A", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#2687794E", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26D80073", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#266D8764", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26825A2C", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#264d79ff", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26ff6600", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#266A00FF", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#261BA1E2", "#4DFFFFFF"});
        return possibleColorList;
    }

    /**
     * Positions come only from constructor fields; the canvas size is never read.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // An opaque black fill covers the whole canvas, including anything the super call drew.
        canvas.drawColor(Color.BLACK);

        // Bottom row: ten filled dots at y = height - 4 cells, with x stepping by 2 cells from
        // centerX - 12 cells to centerX + 6 cells. For 1080 x 1920 that is y 1836 and x from 288
        // to 666 in steps of 42.
        canvas.drawCircle(centerX - offset12, height - offset4, radius, fillPaint);
        canvas.drawCircle(centerX - offset10, height - offset4, radius, fillPaint);
        canvas.drawCircle(centerX - offset8, height - offset4, radius, fillPaint);
        canvas.drawCircle(centerX - offset6, height - offset4, radius, fillPaint);
        canvas.drawCircle(centerX - offset4, height - offset4, radius, fillPaint);
        canvas.drawCircle(centerX - offset2, height - offset4, radius, fillPaint);

        canvas.drawCircle(centerX, height - offset4, radius, fillPaint);
        canvas.drawCircle(centerX + offset2, height - offset4, radius, fillPaint);
        canvas.drawCircle(centerX + offset4, height - offset4, radius, fillPaint);
        canvas.drawCircle(centerX + offset6, height - offset4, radius, fillPaint);

        // The previous call left the stroke width at radius - strokeWidth. Without this reset, the
        // thin lines below would use that width on every frame after the first.
        strokePaint.setColor(Color.parseColor(colorPair[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        // Clears the last group left in the path by the previous frame.
        path.reset();

        // Ten vertical lines rise from each bottom dot's centre to the ring row at height -
        // rowUnit, for example from 1836 up to 1536, and one drawPath strokes them all. If 4 cells
        // exceed rowUnit, as on a wide, short view, the lines run downward instead.
        path.moveTo(centerX - offset12, height - offset4);
        path.lineTo(centerX - offset12, height - rowUnit);

        path.moveTo(centerX - offset10, height - offset4);
        path.lineTo(centerX - offset10, height - rowUnit);

        path.moveTo(centerX - offset8, height - offset4);
        path.lineTo(centerX - offset8, height - rowUnit);

        path.moveTo(centerX - offset6, height - offset4);
        path.lineTo(centerX - offset6, height - rowUnit);

        path.moveTo(centerX - offset4, height - offset4);
        path.lineTo(centerX - offset4, height - rowUnit);

        path.moveTo(centerX - offset2, height - offset4);
        path.lineTo(centerX - offset2, height - rowUnit);

        path.moveTo(centerX, height - offset4);
        path.lineTo(centerX, height - rowUnit);

        path.moveTo(centerX + offset2, height - offset4);
        path.lineTo(centerX + offset2, height - rowUnit);

        path.moveTo(centerX + offset4, height - offset4);
        path.lineTo(centerX + offset4, height - rowUnit);

        path.moveTo(centerX + offset6, height - offset4);
        path.lineTo(centerX + offset6, height - rowUnit);

        canvas.drawPath(path, strokePaint);

        // Ring row: outlined circles at the top end of each line, drawn after the lines so each
        // outline sits over the line end.
        canvas.drawCircle(centerX - offset12, height - rowUnit, radius, strokePaint);
        canvas.drawCircle(centerX - offset10, height - rowUnit, radius, strokePaint);
        canvas.drawCircle(centerX - offset8, height - rowUnit, radius, strokePaint);
        canvas.drawCircle(centerX - offset6, height - rowUnit, radius, strokePaint);
        canvas.drawCircle(centerX - offset4, height - rowUnit, radius, strokePaint);
        canvas.drawCircle(centerX - offset2, height - rowUnit, radius, strokePaint);
        canvas.drawCircle(centerX, height - rowUnit, radius, strokePaint);
        canvas.drawCircle(centerX + offset2, height - rowUnit, radius, strokePaint);
        canvas.drawCircle(centerX + offset4, height - rowUnit, radius, strokePaint);
        canvas.drawCircle(centerX + offset6, height - rowUnit, radius, strokePaint);

        // Between the ring row and the bottom row: two tiny rings, with radius strokeWidth, in the
        // outer columns, 2 cells below the ring row.
        canvas.drawCircle(centerX - offset12, height - rowUnit + offset2, strokeWidth, strokePaint);
        canvas.drawCircle(centerX + offset6, height - rowUnit + offset2, strokeWidth, strokePaint);

        // One column further in on each side, 3 cells below the ring row, with smallRadius.
        canvas.drawCircle(centerX - offset10, height - rowUnit + offset3, smallRadius, strokePaint);
        canvas.drawCircle(centerX + offset4, height - rowUnit + offset3, smallRadius, strokePaint);

        // Six rings in the inner columns, 4 cells below the ring row; they are outlined here and
        // filled at the same centres next.
        canvas.drawCircle(centerX - offset8, height - rowUnit + offset4, radius, strokePaint);
        canvas.drawCircle(centerX - offset6, height - rowUnit + offset4, radius, strokePaint);
        canvas.drawCircle(centerX - offset4, height - rowUnit + offset4, radius, strokePaint);
        canvas.drawCircle(centerX - offset2, height - rowUnit + offset4, radius, strokePaint);
        canvas.drawCircle(centerX, height - rowUnit + offset4, radius, strokePaint);
        canvas.drawCircle(centerX + offset2, height - rowUnit + offset4, radius, strokePaint);

        // The fill is drawn second, so it covers the inner half of each outline. Swapping the two
        // blocks would let the outline cover the fill's edge instead.
        canvas.drawCircle(centerX - offset8, height - rowUnit + offset4, radius, fillPaint);
        canvas.drawCircle(centerX - offset6, height - rowUnit + offset4, radius, fillPaint);
        canvas.drawCircle(centerX - offset4, height - rowUnit + offset4, radius, fillPaint);
        canvas.drawCircle(centerX - offset2, height - rowUnit + offset4, radius, fillPaint);
        canvas.drawCircle(centerX, height - rowUnit + offset4, radius, fillPaint);
        canvas.drawCircle(centerX + offset2, height - rowUnit + offset4, radius, fillPaint);


        // Thin stubs above each ring, from 1 to 2 cells above the ring row. Starting one cell up
        // clears the ring, whose top edge is half a cell plus half the stroke above the row.
        path.reset();

        path.moveTo(centerX - offset12, height - rowUnit - cell);
        path.lineTo(centerX - offset12, height - rowUnit - offset2);

        path.moveTo(centerX - offset10, height - rowUnit - cell);
        path.lineTo(centerX - offset10, height - rowUnit - offset2);

        path.moveTo(centerX - offset8, height - rowUnit - cell);
        path.lineTo(centerX - offset8, height - rowUnit - offset2);

        path.moveTo(centerX - offset6, height - rowUnit - cell);
        path.lineTo(centerX - offset6, height - rowUnit - offset2);

        path.moveTo(centerX - offset4, height - rowUnit - cell);
        path.lineTo(centerX - offset4, height - rowUnit - offset2);

        path.moveTo(centerX - offset2, height - rowUnit - cell);
        path.lineTo(centerX - offset2, height - rowUnit - offset2);

        path.moveTo(centerX, height - rowUnit - cell);
        path.lineTo(centerX, height - rowUnit - offset2);

        path.moveTo(centerX + offset2, height - rowUnit - cell);
        path.lineTo(centerX + offset2, height - rowUnit - offset2);

        path.moveTo(centerX + offset4, height - rowUnit - cell);
        path.lineTo(centerX + offset4, height - rowUnit - offset2);

        path.moveTo(centerX + offset6, height - rowUnit - cell);
        path.lineTo(centerX + offset6, height - rowUnit - offset2);

        canvas.drawPath(path, strokePaint);

        // Widens the stroke to radius. The thin stubs are already drawn, so only paths stroked
        // from here on use this width.
        strokePaint.setStrokeWidth(radius);

        path.reset();

        // Thick columns continue each stub from 2 to 4 cells above the ring row; the leftmost
        // column alone runs to 6 cells. For 1080 x 1920 the columns span y 1494 to 1452, and the
        // leftmost reaches 1410.
        path.moveTo(centerX - offset12, height - rowUnit - offset2);
        path.lineTo(centerX - offset12, height - rowUnit - offset6);

        path.moveTo(centerX - offset10, height - rowUnit - offset2);
        path.lineTo(centerX - offset10, height - rowUnit - offset4);

        path.moveTo(centerX - offset8, height - rowUnit - offset2);
        path.lineTo(centerX - offset8, height - rowUnit - offset4);

        path.moveTo(centerX - offset6, height - rowUnit - offset2);
        path.lineTo(centerX - offset6, height - rowUnit - offset4);

        path.moveTo(centerX - offset4, height - rowUnit - offset2);
        path.lineTo(centerX - offset4, height - rowUnit - offset4);

        path.moveTo(centerX - offset2, height - rowUnit - offset2);
        path.lineTo(centerX - offset2, height - rowUnit - offset4);

        path.moveTo(centerX, height - rowUnit - offset2);
        path.lineTo(centerX, height - rowUnit - offset4);

        path.moveTo(centerX + offset2, height - rowUnit - offset2);
        path.lineTo(centerX + offset2, height - rowUnit - offset4);

        path.moveTo(centerX + offset4, height - rowUnit - offset2);
        path.lineTo(centerX + offset4, height - rowUnit - offset4);

        path.moveTo(centerX + offset6, height - rowUnit - offset2);
        path.lineTo(centerX + offset6, height - rowUnit - offset4);

        canvas.drawPath(path, strokePaint);

        // Final width, radius - strokeWidth (10 - 5 = 5 for cell 21). Every remaining trace uses
        // it, and the next call's reset undoes it.
        strokePaint.setStrokeWidth(radius - strokeWidth);

        // In each trace group the path collects many separate polylines, each opened by moveTo.
        // The end dots are drawn at once, so all of them are under the lines when the group's
        // single drawPath runs.
        path.reset();
        path.moveTo(centerX + offset6, height - rowUnit - offset6);

        // The rightmost column's branch climbs, jogs 4 cells right, and ends at a dot 18 cells
        // right of centre and 30 cells above the ring row.
        path.lineTo(centerX + offset6, height - rowUnit - offset12);
        path.lineTo(centerX + offset10, height - rowUnit - offset16);
        path.lineTo(centerX + offset10, height - rowUnit - offset22);
        path.lineTo(centerX + cell*18, height - rowUnit - cell*30);

        canvas.drawCircle(centerX + cell*18, height - rowUnit - cell*30, radius, fillPaint);

        canvas.drawCircle(centerX + offset12, height - rowUnit - cell*19, radius, fillPaint);

        // Each following block is one branch: a dot at its start, a polyline, and a dot at its
        // end, all in cell units from centerX and the ring row.
        path.moveTo(centerX + offset12, height - rowUnit - cell*19);
        path.lineTo(centerX + offset12, height - rowUnit - cell*22);
        path.lineTo(centerX + cell*16, height - rowUnit - cell*26);

        canvas.drawCircle(centerX + cell*16, height - rowUnit - cell*26, radius, fillPaint);
        canvas.drawCircle(centerX + cell*17, height - rowUnit - cell*27, radius, fillPaint);

        path.moveTo(centerX + cell*17, height - rowUnit - cell*27);
        path.lineTo(centerX + cell*20, height - rowUnit - cell*30);

        canvas.drawCircle(centerX + cell*20, height - rowUnit - cell*30, radius, fillPaint);
        canvas.drawCircle(centerX + cell*14, height - rowUnit - cell*22, radius, fillPaint);

        path.moveTo(centerX + cell*14, height - rowUnit - cell*22);
        path.lineTo(centerX + cell*22, height - rowUnit - cell*30);

        canvas.drawCircle(centerX + cell*22, height - rowUnit - cell*30, radius, fillPaint);
        canvas.drawCircle(centerX + cell*14, height - rowUnit - cell*28, radius, fillPaint);

        // This branch turns back on itself: it reaches (23, 35) in cells and ends at a dot at (21,
        // 31), below that corner.
        path.moveTo(centerX + cell*14, height - rowUnit - cell*28);
        path.lineTo(centerX + cell*21, height - rowUnit - cell*35);
        path.lineTo(centerX + cell*23, height - rowUnit - cell*35);
        path.lineTo(centerX + cell*23, height - rowUnit - cell*33);
        path.lineTo(centerX + cell*21, height - rowUnit - cell*31);

        canvas.drawCircle(centerX + cell*21, height - rowUnit - cell*31, radius, fillPaint);
        canvas.drawCircle(centerX + cell*18, height - rowUnit - cell*34, radius, fillPaint);

        // Longest branch of this group. It starts high on the right at (18, 34), drops to (6, 16),
        // then sweeps left across the centre to end 2 cells left of centerX, 29 cells up.
        path.moveTo(centerX + cell*18, height - rowUnit - cell*34);
        path.lineTo(centerX + offset8, height - rowUnit - cell*24);
        path.lineTo(centerX + offset8, height - rowUnit - cell*18);
        path.lineTo(centerX + offset6, height - rowUnit - cell*16);
        path.lineTo(centerX + offset6, height - rowUnit - cell*18);
        path.lineTo(centerX + offset6, height - rowUnit - cell*24);
        path.lineTo(centerX + offset5, height - rowUnit - cell*25);
        path.lineTo(centerX + offset3, height - rowUnit - cell*25);
        path.lineTo(centerX + offset2, height - rowUnit - cell*24);
        path.lineTo(centerX + offset2, height - rowUnit - cell*21);
        path.lineTo(centerX + cell, height - rowUnit - cell*20);
        path.lineTo(centerX - cell, height - rowUnit - cell*20);
        path.lineTo(centerX - offset2, height - rowUnit - cell*21);
        path.lineTo(centerX - offset2, height - rowUnit - cell*29);

        canvas.drawCircle(centerX - offset2, height - rowUnit - cell*29, radius, fillPaint);
        // Branches from here to the reset each start from a dot 6 cells above the ring row, in the
        // columns from +4 cells leftward to -10 cells, 2 cells above where those thick columns
        // stop.
        canvas.drawCircle(centerX + offset4, height - rowUnit - offset6, radius, fillPaint);

        path.moveTo(centerX + offset4, height - rowUnit - offset6);
        path.lineTo(centerX + offset4, height - rowUnit - offset10);

        canvas.drawCircle(centerX + offset4, height - rowUnit - offset10, radius, fillPaint);
        canvas.drawCircle(centerX + offset2, height - rowUnit - offset6, radius, fillPaint);

        path.moveTo(centerX + offset2, height - rowUnit - offset6);
        path.lineTo(centerX + offset2, height - rowUnit - cell*11);
        path.lineTo(centerX + offset5, height - rowUnit - cell*14);

        canvas.drawCircle(centerX + offset5, height - rowUnit - cell*14, radius, fillPaint);
        canvas.drawCircle(centerX + offset4, height - rowUnit - cell*16, radius, fillPaint);

        path.moveTo(centerX + offset4, height - rowUnit - cell*16);
        path.lineTo(centerX + offset4, height - rowUnit - cell*22);

        canvas.drawCircle(centerX + offset4, height - rowUnit - cell*22, radius, fillPaint);
        canvas.drawCircle(centerX, height - rowUnit - offset6, radius, fillPaint);

        path.moveTo(centerX, height - rowUnit - offset6);
        path.lineTo(centerX, height - rowUnit - cell*12);
        path.lineTo(centerX + offset2, height - rowUnit - cell*14);
        path.lineTo(centerX + offset2, height - rowUnit - cell*18);
        canvas.drawCircle(centerX + offset2, height - rowUnit - cell*18, radius, fillPaint);

        canvas.drawCircle(centerX - cell*2, height - rowUnit - offset6, radius, fillPaint);

        path.moveTo(centerX - cell*2, height - rowUnit - offset6);
        path.lineTo(centerX - cell*2, height - rowUnit - cell*12);
        path.lineTo(centerX, height - rowUnit - cell*14);

        canvas.drawCircle(centerX, height - rowUnit - cell*14, radius, fillPaint);

        canvas.drawCircle(centerX - cell*4, height - rowUnit - offset6, radius, fillPaint);

        path.moveTo(centerX - cell*4, height - rowUnit - offset6);
        path.lineTo(centerX - cell*4, height - rowUnit - cell*12);
        path.lineTo(centerX - cell*2, height - rowUnit - cell*14);
        canvas.drawCircle(centerX - cell*2, height - rowUnit - cell*14, radius, fillPaint);

        canvas.drawCircle(centerX - cell*6, height - rowUnit - offset6, radius, fillPaint);

        path.moveTo(centerX - cell*6, height - rowUnit - offset6);
        path.lineTo(centerX - cell*6, height - rowUnit - cell*12);
        path.lineTo(centerX - cell*8, height - rowUnit - cell*14);
        canvas.drawCircle(centerX - cell*8, height - rowUnit - cell*14, radius, fillPaint);

        canvas.drawCircle(centerX - cell*8, height - rowUnit - offset6, radius, fillPaint);

        path.moveTo(centerX - cell*8, height - rowUnit - offset6);
        path.lineTo(centerX - cell*8, height - rowUnit - cell*12);
        path.lineTo(centerX - cell*10, height - rowUnit - cell*14);
        canvas.drawCircle(centerX - cell*10, height - rowUnit - cell*14, radius, fillPaint);

        canvas.drawCircle(centerX - cell*10, height - rowUnit - offset6, radius, fillPaint);

        // The -10 column's branch climbs the left side through a second dot at 30 cells up and
        // ends 41 cells up.
        path.moveTo(centerX - cell*10, height - rowUnit - offset6);
        path.lineTo(centerX - cell*10, height - rowUnit - cell*11);
        path.lineTo(centerX - cell*13, height - rowUnit - cell*14);
        path.lineTo(centerX - cell*13, height - rowUnit - cell*20);
        path.lineTo(centerX - cell*9, height - rowUnit - cell*24);
        path.lineTo(centerX - cell*9, height - rowUnit - cell*28);
        canvas.drawCircle(centerX - cell*9, height - rowUnit - cell*28, radius, fillPaint);

        canvas.drawCircle(centerX - cell*9, height - rowUnit - cell*30, radius, fillPaint);

        path.moveTo(centerX - cell*9, height - rowUnit - cell*30);
        path.lineTo(centerX - cell*9, height - rowUnit - cell*33);
        path.lineTo(centerX - cell*11, height - rowUnit - cell*35);
        path.lineTo(centerX - cell*11, height - rowUnit - cell*39);
        path.lineTo(centerX - cell*9, height - rowUnit - cell*41);
        canvas.drawCircle(centerX - cell*9, height - rowUnit - cell*41, radius, fillPaint);

        // A separate left branch starting 15 cells left of centre at 20 cells up and ending at 30
        // cells up.
        canvas.drawCircle(centerX - cell*15, height - rowUnit - cell*20, radius, fillPaint);

        path.moveTo(centerX - cell*15, height - rowUnit - cell*20);
        path.lineTo(centerX - cell*16, height - rowUnit - cell*21);
        path.lineTo(centerX - cell*16, height - rowUnit - cell*25);
        path.lineTo(centerX - cell*14, height - rowUnit - cell*27);
        path.lineTo(centerX - cell*14, height - rowUnit - cell*30);
        canvas.drawCircle(centerX - cell*14, height - rowUnit - cell*30, radius, fillPaint);

        // Strokes every branch collected since the last reset in one call, on top of their dots.
        canvas.drawPath(path, strokePaint);

        path.reset();
        // This line starts at centerX - 12 cells, 6 cells up, which is exactly where the leftmost
        // thick column ends, so the column appears to continue into the far-left branches.
        path.moveTo(centerX - offset12, height - rowUnit - offset6);
        path.lineTo(centerX - offset12, height - rowUnit - offset10);
        path.lineTo(centerX - offset16, height - rowUnit - cell*14);

        path.lineTo(centerX - offset16, height - rowUnit - cell*18);
        path.lineTo(centerX - cell*18, height - rowUnit - offset20);
        path.lineTo(centerX - cell*18, height - rowUnit - cell*26);
        path.lineTo(centerX - cell*16, height - rowUnit - cell*28);
        path.lineTo(centerX - cell*16, height - rowUnit - cell*32);
        path.lineTo(centerX - cell*18, height - rowUnit - cell*34);
        path.lineTo(centerX - cell*18, height - rowUnit - cell*38);
        canvas.drawCircle(centerX - cell*18, height - rowUnit - cell*38, radius, fillPaint);

        canvas.drawCircle(centerX - cell*18, height - rowUnit - cell*29, radius, fillPaint);

        // Further moveTo calls add more far-left branches to the same path before its single
        // drawPath.
        path.moveTo(centerX - cell*18, height - rowUnit - cell*29);

        path.lineTo(centerX - cell*20, height - rowUnit - cell*31);
        path.lineTo(centerX - cell*20, height - rowUnit - cell*39);
        path.lineTo(centerX - cell*18, height - rowUnit - cell*41);
        path.lineTo(centerX - cell*17, height - rowUnit - cell*41);
        canvas.drawCircle(centerX - cell*17, height - rowUnit - cell*41, radius, fillPaint);

        canvas.drawCircle(centerX - cell*17, height - rowUnit - cell*40, radius, fillPaint);

        path.moveTo(centerX - cell*17, height - rowUnit - cell*40);
        path.lineTo(centerX - cell*15, height - rowUnit - cell*39);
        path.lineTo(centerX - cell*15, height - rowUnit - cell*34);
        path.lineTo(centerX - cell*12, height - rowUnit - cell*31);
        path.lineTo(centerX - cell*12, height - rowUnit - cell*26);
        canvas.drawCircle(centerX - cell*12, height - rowUnit - cell*26, radius, fillPaint);

        canvas.drawCircle(centerX - cell*18, height - rowUnit - cell*28, radius, fillPaint);

        path.moveTo(centerX - cell*18, height - rowUnit - cell*28);
        path.lineTo(centerX - cell*20, height - rowUnit - cell*26);
        path.lineTo(centerX - cell*20, height - rowUnit - cell*18);
        path.lineTo(centerX - cell*17, height - rowUnit - cell*15);
        canvas.drawCircle(centerX - cell*17, height - rowUnit - cell*15, radius, fillPaint);

        canvas.drawPath(path, strokePaint);

        // The next groups follow the same order: reset, dots and polylines, then one drawPath.
        path.reset();
        canvas.drawCircle(centerX - cell*13, height - rowUnit - cell*23, radius, fillPaint);

        path.moveTo(centerX - cell*13, height - rowUnit - cell*23);
        path.lineTo(centerX - cell*11, height - rowUnit - cell*25);
        path.lineTo(centerX - cell*11, height - rowUnit - cell*31);
        path.lineTo(centerX - cell*13, height - rowUnit - cell*33);
        path.lineTo(centerX - cell*13, height - rowUnit - cell*42);
        path.lineTo(centerX - cell*12, height - rowUnit - cell*43);
        path.lineTo(centerX  - cell*10, height - rowUnit - cell*43);
        canvas.drawCircle(centerX - cell*10, height - rowUnit - cell*43, radius, fillPaint);

        canvas.drawCircle(centerX - cell*10, height - rowUnit - cell*44, radius, fillPaint);

        path.moveTo(centerX - cell*10, height - rowUnit - cell*44);
        path.lineTo(centerX - cell*9, height - rowUnit - cell*44);
        path.lineTo(centerX - cell*7, height - rowUnit - cell*42);
        path.lineTo(centerX - cell*7, height - rowUnit - cell*38);
        path.lineTo(centerX - cell*7, height - rowUnit - cell*38);
        path.lineTo(centerX - cell*8, height - rowUnit - cell*37);
        path.lineTo(centerX - cell*8, height - rowUnit - cell*35);
        path.lineTo(centerX - cell*7, height - rowUnit - cell*34);
        path.lineTo(centerX - cell*7, height - rowUnit - cell*24);
        canvas.drawCircle(centerX - cell*7, height - rowUnit - cell*24, radius, fillPaint);

        canvas.drawPath(path, strokePaint);

        // Group around the centre column, reaching up to 44 cells above the ring row.
        path.reset();
        canvas.drawCircle(centerX - cell*6, height - rowUnit - cell*36, radius, fillPaint);

        path.moveTo(centerX - cell*6, height - rowUnit - cell*36);
        path.lineTo(centerX - cell*6, height - rowUnit - cell*42);
        path.lineTo(centerX - cell*4, height - rowUnit - cell*44);
        path.lineTo(centerX - cell*2, height - rowUnit - cell*44);
        canvas.drawCircle(centerX - cell*2, height - rowUnit - cell*44, radius, fillPaint);

        canvas.drawCircle(centerX - cell, height - rowUnit - cell*44, radius, fillPaint);

        path.moveTo(centerX - cell, height - rowUnit - cell*44);
        path.lineTo(centerX, height - rowUnit - cell*43);
        path.lineTo(centerX, height - rowUnit - cell*40);
        path.lineTo(centerX - cell, height - rowUnit - cell*39);
        path.lineTo(centerX - cell, height - rowUnit - cell*32);
        path.lineTo(centerX, height - rowUnit - cell*31);
        path.lineTo(centerX, height - rowUnit - cell*22);
        canvas.drawCircle(centerX, height - rowUnit - cell*22, radius, fillPaint);

        canvas.drawCircle(centerX - offset2, height - rowUnit - cell*42, radius, fillPaint);

        path.moveTo(centerX - offset2, height - rowUnit - cell*42);
        path.lineTo(centerX - offset4, height - rowUnit - cell*40);
        path.lineTo(centerX - offset4, height - rowUnit - cell*34);
        path.lineTo(centerX - offset3, height - rowUnit - cell*33);
        path.lineTo(centerX - offset3, height - rowUnit - cell*32);
        path.lineTo(centerX - offset4, height - rowUnit - cell*31);
        path.lineTo(centerX - offset4, height - rowUnit - cell*22);
        path.lineTo(centerX - offset5, height - rowUnit - cell*21);
        path.lineTo(centerX - offset5, height - rowUnit - cell*14);
        canvas.drawCircle(centerX - offset5, height - rowUnit - cell*14, radius, fillPaint);

        canvas.drawCircle(centerX - offset7, height - rowUnit - cell*16, radius, fillPaint);

        path.moveTo(centerX - offset7, height - rowUnit - cell*16);
        path.lineTo(centerX - offset7, height - rowUnit - cell*22);
        canvas.drawCircle(centerX - offset7, height - rowUnit - cell*22, radius, fillPaint);

        canvas.drawCircle(centerX - offset10, height - rowUnit - cell*16, radius, fillPaint);

        path.moveTo(centerX - offset10, height - rowUnit - cell*16);
        path.lineTo(centerX - offset10, height - rowUnit - cell*20);
        canvas.drawCircle(centerX - offset10, height - rowUnit - cell*20, radius, fillPaint);

        canvas.drawCircle(centerX - offset3, height - rowUnit - cell*16, radius, fillPaint);

        // Two horizontal bars, 4 cells long, at 16 and 18 cells up, running from 3 cells left to 1
        // cell right of centre.
        path.moveTo(centerX - offset3, height - rowUnit - cell*16);
        path.lineTo(centerX + cell, height - rowUnit - cell*16);
        canvas.drawCircle(centerX + cell, height - rowUnit - cell*16, radius, fillPaint);

        canvas.drawCircle(centerX - offset3, height - rowUnit - cell*18, radius, fillPaint);

        path.moveTo(centerX - offset3, height - rowUnit - cell*18);
        path.lineTo(centerX + cell, height - rowUnit - cell*18);
        canvas.drawCircle(centerX + cell, height - rowUnit - cell*18, radius, fillPaint);

        canvas.drawPath(path, strokePaint);

        // Final group, right of centre and the highest in the picture. Several points subtract
        // height/10 or height/5, so their height follows the view's height while their x stays in
        // cells. For 1080 x 1920, the first branch's end dot is at y = 1536 - 861 - 192 = 483.
        path.reset();
        canvas.drawCircle(centerX + cell, height - rowUnit - cell*32, radius, fillPaint);

        path.moveTo(centerX + cell, height - rowUnit - cell*32);
        path.lineTo(centerX, height - rowUnit - cell*33);
        path.lineTo(centerX, height - rowUnit - cell*38);
        path.lineTo(centerX + cell, height - rowUnit - cell*39);
        path.lineTo(centerX + cell, height - rowUnit - cell*43);
        path.lineTo(centerX + offset4, height - rowUnit - cell*45);
        path.lineTo(centerX + offset4, height - rowUnit - cell*41 - height/10);
        canvas.drawCircle(centerX + offset4, height - rowUnit - cell*41 - height/10, radius, fillPaint);

        canvas.drawCircle(centerX + offset3, height - rowUnit - cell*42, radius, fillPaint);

        path.moveTo(centerX + offset3, height - rowUnit - cell*42);
        path.lineTo(centerX + offset6, height - rowUnit - cell*44);
        path.lineTo(centerX + offset6, height - rowUnit - cell*42 - height/10);
        path.lineTo(centerX + offset3, height - rowUnit - cell*45 - height/10);
        // Points that subtract height/5 are the highest: for 1080 x 1920, 1536 - 882 - 384 gives y
        // 270. For a 1920 x 1080 view, 42 cells is 1596, which exceeds height - rowUnit (864), so
        // these points fall at negative y, outside the canvas.
        path.lineTo(centerX + offset3, height - rowUnit - cell*42 - height/5);
        path.lineTo(centerX + offset5, height - rowUnit - cell*44 - height/5);
        canvas.drawCircle(centerX + offset5, height - rowUnit - cell*44 - height/5, radius, fillPaint);

        canvas.drawCircle(centerX + offset5, height - rowUnit - cell*41 - height/5, radius, fillPaint);

        // This branch steps down from the height/5 band through the height/10 band to plain cell
        // offsets, then turns left and down to end one cell right of centre, 33 cells up.
        path.moveTo(centerX + offset5, height - rowUnit - cell*41 - height/5);
        path.lineTo(centerX + offset6, height - rowUnit - cell*40 - height/5);
        path.lineTo(centerX + offset6, height - rowUnit - cell*44 - height/10);
        path.lineTo(centerX + offset7, height - rowUnit - cell*43 - height/10);
        path.lineTo(centerX + offset7, height - rowUnit - cell*44);
        path.lineTo(centerX + offset8, height - rowUnit - cell*43);
        path.lineTo(centerX + offset8, height - rowUnit - cell*28);
        path.lineTo(centerX + offset7, height - rowUnit - cell*27);
        path.lineTo(centerX + offset3, height - rowUnit - cell*27);
        path.lineTo(centerX + offset2, height - rowUnit - cell*28);
        path.lineTo(centerX + offset2, height - rowUnit - cell*32);
        path.lineTo(centerX + cell, height - rowUnit - cell*33);
        canvas.drawCircle(centerX + cell, height - rowUnit - cell*33, radius, fillPaint);

        canvas.drawCircle(centerX + cell, height - rowUnit - cell*36, radius, fillPaint);

        path.moveTo(centerX + cell, height - rowUnit - cell*36);
        path.lineTo(centerX + cell, height - rowUnit - cell*37);
        path.lineTo(centerX + offset2, height - rowUnit - cell*38);
        path.lineTo(centerX + offset2, height - rowUnit - cell*39);
        path.lineTo(centerX + offset6, height - rowUnit - cell*42);
        path.lineTo(centerX + offset7, height - rowUnit - cell*42);
        path.lineTo(centerX + offset7, height - rowUnit - cell*30);
        path.lineTo(centerX + offset6, height - rowUnit - cell*29);
        path.lineTo(centerX + offset4, height - rowUnit - cell*29);
        path.lineTo(centerX + offset3, height - rowUnit - cell*30);
        path.lineTo(centerX + offset3, height - rowUnit - cell*35);
        path.lineTo(centerX + offset5, height - rowUnit - cell*37);
        canvas.drawCircle(centerX + offset5, height - rowUnit - cell*37, radius, fillPaint);

        canvas.drawCircle(centerX + offset5, height - rowUnit - cell*32, radius, fillPaint);

        path.moveTo(centerX + offset5, height - rowUnit - cell*32);
        path.lineTo(centerX + offset5, height - rowUnit - cell*38);
        canvas.drawCircle(centerX + offset5, height - rowUnit - cell*38, radius, fillPaint);

        // The last branch starts in the height/5 band and steps down to end 10 cells right of
        // centre, 30 cells up.
        canvas.drawCircle(centerX + offset7, height - rowUnit - cell*44 - height/5, radius, fillPaint);

        path.moveTo(centerX + offset7, height - rowUnit - cell*44 - height/5);
        path.lineTo(centerX + offset8, height - rowUnit - cell*43 - height/5);
        path.lineTo(centerX + offset8, height - rowUnit - cell*44 - height/10);
        path.lineTo(centerX + offset9, height - rowUnit - cell*43 - height/10);
        path.lineTo(centerX + offset9, height - rowUnit - cell*38 - height/10);
        canvas.drawCircle(centerX + offset9, height - rowUnit - cell*38 - height/10, radius, fillPaint);

        canvas.drawCircle(centerX + offset9, height - rowUnit - cell*37 - height/10, radius, fillPaint);

        path.moveTo(centerX + offset9, height - rowUnit - cell*37 - height/10);
        path.lineTo(centerX + offset9, height - rowUnit - cell*34 - height/10);
        path.lineTo(centerX + offset10, height - rowUnit - cell*33 - height/10);
        path.lineTo(centerX + offset10, height - rowUnit - cell*30);
        canvas.drawCircle(centerX + offset10, height - rowUnit - cell*30, radius, fillPaint);

        // One stroke for all of this group's lines, drawn over its dots. It leaves strokePaint at
        // radius - strokeWidth, which the top of the next onDraw restores.
        canvas.drawPath(path, strokePaint);

    }

    /**
     * Returns true with no condition. onDraw reads only fields fixed in the constructor, so every
     * call draws the same picture.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
