/*
 * Draws an animated backdrop on black: sixteen columns of strings from PrefsProvider.appendRandom,
 * with five nested shield outlines centered on the view. The constructor picks one six-digit color
 * from the scheme list or a custom string, derives every size from the width by integer division,
 * and sets up two fill paints whose alpha depends on the dark flag. onDraw fills each column from
 * top to bottom with new strings on every call, then strokes the shields through drawGlyph.
 * drawGlyph resets the Paint it is handed, and onDraw passes textPaint, so the end of onDraw
 * restores textPaint's style, color and text size for the next frame.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.folder.ColorUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class TextPatternView extends BaseView {

    public int width;
    public int height;
    /**
     * These are integer fractions of the width, with remainders dropped. With a width of 1080,
     * unit is 30, halfUnit 15, quarterUnit 7 and fifteenthWidth 72.
     */
    public int unit;
    /**
     * step is both the large text size and the vertical gap between rows. A width below 35 makes
     * unit and step 0, and the row loops in onDraw would then never advance.
     */
    public int step;
    public int halfUnit;
    public int quarterUnit;
    public int halfWidth;
    public int thirdWidth;
    public int quarterWidth;
    public int fifthWidth;
    public int seventhWidth;
    public int fifteenthWidth;
    public String[] colors;
    /**
     * Selects the stronger alpha prefixes ("#99" for text, "#66" for shields) over the lighter
     * "#40" and "#33".
     */
    public boolean dark;
    public Paint textPaint, backgroundPaint, smallTextPaint;
    public Random random;
    public Path path;

    /**
     * colorType indexes getPossibleColorList. -1 with a non-null customColor uses customColor
     * instead, and any other out-of-range index falls back to entry 0.
     */
    public TextPatternView(Context context, int width, int height, int colorType, String customColor, boolean isDark) {
        super(context);
        System.currentTimeMillis();
        this.dark = isDark;

        if (colorType == -1 && customColor != null) {
            this.colors = new String[]{customColor};
        } else {
            List<String[]> possibleColorScheme = getPossibleColorList();
            if (possibleColorScheme != null && colorType >= 0 && colorType < possibleColorScheme.size()) {
                // Entries are already bare six-digit strings, so the chosen array is kept
                // untrimmed, and only colors[0] is ever read.
                this.colors = possibleColorScheme.get(colorType);
            } else {
                this.colors = possibleColorScheme.get(0);
            }
        }

        path = new Path();
        this.width = width;
        this.height = height;
        unit = width / 35;
        step = 2 * unit;
        halfUnit = unit / 2;
        quarterUnit = unit / 4;
        halfWidth = width / 2;
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        fifthWidth = width / 5;
        seventhWidth = width / 7;
        fifteenthWidth = width / 15;
        int halfHeight = height / 2;
        int thirdHeight = height / 3;
        int quarterHeight = height / 4;
        int fifthHeight = height / 5;
        int sixthHeight = height / 6;
        int seventhHeight = height / 7;

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = com.lwsipl.coollauncher.customkeyboard.PaintFactory.createPaint(backgroundPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);

        // textPaint and smallTextPaint share a color and alpha and differ only in text size: step
        // (two units) against unit.
        if (isDark) {
            ColorUtils.appendColor(new StringBuilder("#99"), this.colors[0], textPaint);
        } else {
            ColorUtils.appendColor(new StringBuilder("#40"), this.colors[0], textPaint);
        }
        textPaint.setTextSize(step);

        smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallTextPaint.setStyle(Paint.Style.FILL);

        if (isDark) {
            ColorUtils.appendColor(new StringBuilder("#99"), this.colors[0], smallTextPaint);
        } else {
            ColorUtils.appendColor(new StringBuilder("#40"), this.colors[0], smallTextPaint);
        }
        smallTextPaint.setTextSize(unit);

        random = new Random();
    }

    // Strokes a shield-like outline inside a box of size by 1.5 * size
    public final void drawGlyph(Canvas canvas, float x, float y, float size, Path path, Paint paint) {
        // Example with size 100: wideOffset is 50, deepOffset 5 and the box 100 by 150. The
        // outline starts at top center, about 1.7 below y, runs down the left side at x + 5 to y +
        // 75, curves to a point at (x + 50, y + 145), then climbs the right side at x + 95 back to
        // the start.
        float wideOffset = size / 2;
        float deepOffset = size / 20;
        float width = size;
        float height = size * 3 / 2;
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + width, y);
        path.lineTo(x + width, y + height);
        path.lineTo(x, y + height);
        path.lineTo(x, y);
        path.reset();

        path.moveTo(x + wideOffset, y + deepOffset / 3);
        path.lineTo(x + deepOffset, y + height / 7);
        path.lineTo(x + deepOffset, y + height / 2);
        path.quadTo(x + deepOffset, y + height / 2 + height / 4,
                x + wideOffset, y + height - deepOffset);
        path.quadTo(x + width - deepOffset, y + height / 2 + height / 4,
                x + width - deepOffset, y + height / 2 - deepOffset);
        path.lineTo(x + width - deepOffset, y + height / 2);
        path.lineTo(x + width - deepOffset, y + height / 7);
        path.lineTo(x + wideOffset, y + deepOffset / 3);
        path.close();

        // The caller's paint is reset here, which wipes its text size, style and color. onDraw
        // relies on restoring textPaint afterwards.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        if (dark) {
            ColorUtils.appendColor(new StringBuilder("#66"), this.colors[0], paint);
        } else {
            ColorUtils.appendColor(new StringBuilder("#33"), this.colors[0], paint);
        }
        // The line width scales with the glyph at size / 40, so a 270 px glyph gets a 6.75 px
        // line.
        paint.setStrokeWidth(deepOffset / 2);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call, and the constructor keeps one entry from it.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"01FDD7"});
        colorList.add(new String[]{"FFCD02"});
        colorList.add(new String[]{"0BD318"});
        colorList.add(new String[]{"87CEFA"});
        colorList.add(new String[]{"FF0000"});
        colorList.add(new String[]{"FF2D55"});
        colorList.add(new String[]{"C86EDF"});
        colorList.add(new String[]{"808000"});
        colorList.add(new String[]{"F0A30A"});
        colorList.add(new String[]{"A04000"});
        colorList.add(new String[]{"CCCCCC"});
        colorList.add(new String[]{"76608A"});
        colorList.add(new String[]{"87794E"});
        colorList.add(new String[]{"D80073"});
        colorList.add(new String[]{"6D8764"});
        colorList.add(new String[]{"825A2C"});
        colorList.add(new String[]{"4d79ff"});
        colorList.add(new String[]{"ff6600"});
        colorList.add(new String[]{"6A00FF"});
        colorList.add(new String[]{"1BA1E2"});
        return colorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        canvas.drawPaint(backgroundPaint);

        // Each loop fills one column, going down from y 0 in steps of step. y is the text
        // baseline, so the row at 0 falls almost entirely above the view. With a height of 1920
        // and a step of 60, each column gets 32 rows of new strings on every call.
        for (int i = 0; i < height; i += step) {
            canvas.drawText(PrefsProvider.appendRandom(random, 2, new StringBuilder("")), 0, i, textPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(PrefsProvider.appendRandom(random, 2, new StringBuilder("")), fifteenthWidth, i, textPaint);
        }

        // Columns alternate between textPaint (size step) and smallTextPaint (size unit). With a
        // width of 1080 and a unit of 30, the left-side columns sit at x 0, 72, 154, 209, 285 and
        // 360, and the middle ones at 420, 480, 540 and 585.
        for (int i = 0; i < height; i += step) {
            canvas.drawText(PrefsProvider.appendRandom(random, 2, new StringBuilder("")), seventhWidth, i, smallTextPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(PrefsProvider.appendRandom(random, 2, new StringBuilder("")), fifthWidth - quarterUnit, i, textPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(PrefsProvider.appendRandom(random, 2, new StringBuilder("")), quarterWidth + halfUnit, i, textPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(PrefsProvider.appendRandom(random, 2, new StringBuilder("")), thirdWidth, i, textPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(PrefsProvider.appendRandom(random, 2, new StringBuilder("")), thirdWidth + step, i, smallTextPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(PrefsProvider.appendRandom(random, 2, new StringBuilder("")), thirdWidth + 4 * unit, i, smallTextPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(PrefsProvider.appendRandom(random, 2, new StringBuilder("")), halfWidth, i, smallTextPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(PrefsProvider.appendRandom(random, 2, new StringBuilder("")), halfWidth + step - halfUnit, i, textPaint);
        }

        for (int i = 0; i < height; i += step) {
            // The right-side columns are measured back from the width. With a width of 1080, they
            // sit at 660, 735, 810, 881, 941 and 1008.
            canvas.drawText(PrefsProvider.appendRandom(random, 2, new StringBuilder("")), width - thirdWidth - step, i, textPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(PrefsProvider.appendRandom(random, 2, new StringBuilder("")), width - thirdWidth + halfUnit, i, textPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(PrefsProvider.appendRandom(random, 2, new StringBuilder("")), width - quarterWidth, i, smallTextPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(PrefsProvider.appendRandom(random, 2, new StringBuilder("")), width - seventhWidth - unit - halfUnit, i, smallTextPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(PrefsProvider.appendRandom(random, 2, new StringBuilder("")), width - seventhWidth + halfUnit, i, textPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(PrefsProvider.appendRandom(random, 2, new StringBuilder("")), width - fifteenthWidth, i, textPaint);
        }

        // Each of the five shields is four units wider than the last and shifted two units left,
        // so all stay centered on width / 2. With a width of 1080 and a unit of 30, x + size / 2
        // gives 405 + 135, then 345 + 195, both 540.
        float x = width / 2 - width / 8;
        float y = height / 2 - width / 8;
        float size = width / 4;
        // The operands are ints, so width / 8 and unit / 2 truncate (1080 / 8 is 135) before
        // promotion to float. The first box is nudged down half a unit, the later ones up by
        // growing amounts.
        drawGlyph(canvas, x, y + unit / 2, size, path, textPaint);

        x = width / 2 - width / 8 - 2 * unit;
        y = height / 2 - width / 8 - 2 * unit;
        size += 4 * unit;
        drawGlyph(canvas, x, y - unit / 2, size, path, textPaint);

        x = width / 2 - width / 8 - 4 * unit;
        y = height / 2 - width / 8 - 4 * unit;
        size = width / 4 + 8 * unit;
        drawGlyph(canvas, x, y - unit, size, path, textPaint);

        x = width / 2 - width / 8 - 6 * unit;
        size = width / 4 + 12 * unit;
        drawGlyph(canvas, x, IntMath.applyFraction(unit, 3, 2, height / 2 - width / 8 - 6 * unit), size, path, textPaint);

        x = width / 2 - width / 8 - 8 * unit;
        y = height / 2 - width / 8 - 8 * unit;
        size = width / 4 + 16 * unit;
        drawGlyph(canvas, x, y - 2 * unit, size, path, textPaint);

        // Restores what drawGlyph's reset removed from textPaint, so the next frame's text uses
        // the style, color and size the constructor set.
        textPaint.setStyle(Paint.Style.FILL);
        if (dark) {
            ColorUtils.appendColor(new StringBuilder("#99"), this.colors[0], textPaint);
        } else {
            ColorUtils.appendColor(new StringBuilder("#40"), this.colors[0], textPaint);
        }
        textPaint.setTextSize(step);
    }
}
