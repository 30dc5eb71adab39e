/*
 * Animates a black backdrop with freshly scattered specks, five glowing dots that swell and shrink
 * at random spots, and seven blurred polylines whose points are fixed fractions of the view's
 * size. The constructor picks three colours and precomputes those fractions and the dot sizes.
 * Each onDraw clears the canvas, calls drawSpecksAndGlowDots, then rebuilds and strokes each
 * polyline in the one shared path. Dot radii, shrink flags and positions persist between frames,
 * so each onDraw advances every pulse by one step.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.util.ColorUtil;

public class GlowCircleView extends BaseView {

    /**
     * Built once and reused every frame: outerBlur (NORMAL, radius 30) softens the glow-dot
     * crosses, and innerBlur (SOLID, radius 8) softens the polylines.
     */
    public final BlurMaskFilter innerBlur;
    public final BlurMaskFilter outerBlur;
    public final Paint linePaint;
    public final Path wavePath;
    public final Random random;
    /**
     * Three entries: [0] is for the polylines and the cross glow, [1] for the glow-dot fill, [2]
     * for the specks.
     */
    public final String[] colors;
    public final float width;
    public final float height;
    /**
     * Fixed fractions of the width and height passed in, computed once. For a 1080 x 1920 view,
     * leftX is 518.4 and waveY1 is 921.6.
     */
    public final float leftX;
    public final float midLeftX;
    public final float halfHeight;
    public final float waveY1;
    public final float waveY2;
    public final float waveY3;
    public final float waveY4;
    public final float waveY5;
    public final float leftEdgeX;
    public final float rightEdgeX;
    public final float wideX;
    public final float narrowX;
    public final float farX;
    public final Paint circlePaint;
    /**
     * width / 200 and width / 40, in float: 1080 gives a speck radius of 5.4, strokeSize 27, and a
     * halfStroke of 13.5, which is the peak dot radius.
     */
    public final float circleRadius;
    public final float strokeSize;
    public final float halfStroke;
    public float lineSize;
    public final float wideRightX;
    // current radius of each glowing dot
    public float offset1 = 0;
    /**
     * The different starting values put the five pulses out of step. With halfStroke 13.5, dot 1
     * first peaks after 14 frames and dot 2 after 18.
     */
    public float offset2 = -4;
    public float offset3 = -2;
    public float offset4 = -6;
    public float offset5 = -8;
    // random x, y of each glowing dot, picked again once the dot has shrunk away
    public float circleX1;
    /**
     * Until a dot first completes a cycle, its position is the default 0, 0, the top-left corner.
     */
    public float circleY1;
    public float circleX2;
    public float circleY2;
    public float circleX3;
    public float circleY3;
    public float circleX4;
    public float circleY4;
    public float circleX5;
    public float circleY5;

    // whether each dot is currently shrinking
    public Boolean reverse1 = false;
    public Boolean reverse2 = false;
    public Boolean reverse3 = false;
    public Boolean reverse4 = false;
    public Boolean reverse5 = false;

    public GlowCircleView(Context context, int width, int height, int paletteIndex, String accentColor) {
        super(context);

        // Either branch must give at least three entries, since colors[0], [1] and [2] are all
        // read while drawing.
        if (paletteIndex == -1 && accentColor != null) {
            // Generate colors based on the provided accent color
            this.colors = new String[]{ColorUtil.concat("#33", accentColor), ColorUtil.concat("#", accentColor), ColorUtil.concat("#80", accentColor)};
        } else {
            List<String[]> colorPalettes = getPossibleColorList();
            // Indices outside 0 to 19, or -1 with a null accent, fall back to row 0.
            if (colorPalettes != null && paletteIndex >= 0 && paletteIndex < colorPalettes.size()) {
                this.colors = colorPalettes.get(paletteIndex);
            } else {
                // Fall back to the first color palette in the list
                this.colors = colorPalettes.get(0);
            }
        }

        this.width = width;
        this.height = height;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerBlur = new BlurMaskFilter(30.0f, BlurMaskFilter.Blur.NORMAL);
        innerBlur = new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.SOLID);

        random = new Random();
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.parseColor(this.colors[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        float curveSize = 30.0f;
        linePaint.setPathEffect(new CornerPathEffect(curveSize));

        wavePath = new Path();

        leftX = width * 48 / 100f;

        midLeftX = width * 51 / 100f;

        halfHeight = height / 2f;

        waveY1 = height * 48 / 100f;

        waveY2 = height * 46 / 100f;

        waveY3 = height * 54 / 100f;

        waveY4 = height * 49 / 100f;

        waveY5 = height * 51 / 100f;

        leftEdgeX = width * 45 / 100f;

        rightEdgeX = width * 47 / 100f;

        wideX = width * 55 / 100f;

        wideRightX = width * 60 / 100f;

        narrowX = width * 35 / 100f;

        farX = width * 90 / 100f;

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        circleRadius = this.width / 200;

        strokeSize = this.width / 40f;

        halfStroke = this.strokeSize / 2;
    }

    /**
     * Runs before the polylines each frame. It draws the specks, steps each dot's pulse by one,
     * then draws the five glow dots through drawGlowDot.
     */
    private void drawSpecksAndGlowDots(Canvas canvas) {
        // The outerBlur mask that drawGlowDot left on circlePaint is cleared first, so the specks
        // are sharp on every frame, as on the first.
        circlePaint.setMaskFilter(null);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setDither(true);
        circlePaint.setStrokeJoin(Paint.Join.ROUND);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        circlePaint.setStrokeWidth(3);
        circlePaint.setColor(Color.parseColor(this.colors[2]));

        // scatter small dots at random positions
        for (int i = 0; i < this.width / 3; i++) {
            int randomX = random.nextInt((int) this.width);
            int randomY = random.nextInt((int) this.height);
            canvas.drawCircle(randomX, randomY, circleRadius, circlePaint);
        }
        circlePaint.setColor(Color.parseColor(colors[1]));
        circlePaint.setStrokeWidth(this.strokeSize / 2);

        // Each pulse grows by 1 per frame until it reaches halfStroke, then shrinks to its floor
        // (0 here; -2, -5, -6 and -8 for dots 2 to 5) and jumps to a new random spot. With
        // halfStroke 13.5, dot 1 climbs from 0 to 14 in 14 frames and falls back in 14.
        if (!this.reverse1) {
            this.offset1++;
            if (this.offset1 >= this.halfStroke) {
                this.reverse1 = true;
            }
        } else {
            this.offset1--;
            if (this.offset1 <= 0) {
                this.reverse1 = false;
                this.circleX1 = random.nextInt((int) this.width);
                this.circleY1 = random.nextInt((int) this.height);
            }
        }

        if (!this.reverse2) {
            this.offset2++;
            if (this.offset2 >= this.halfStroke) {
                this.reverse2 = true;
            }
        } else {
            this.offset2--;
            if (this.offset2 <= -2) {
                this.reverse2 = false;
                this.circleX2 = random.nextInt((int) this.width);
                this.circleY2 = random.nextInt((int) this.height);
            }
        }

        if (!this.reverse3) {
            this.offset3++;
            if (this.offset3 >= this.halfStroke) {
                this.reverse3 = true;
            }
        } else {
            this.offset3--;
            if (this.offset3 <= -5) {
                this.reverse3 = false;
                this.circleX3 = random.nextInt((int) this.width);
                this.circleY3 = random.nextInt((int) this.height);
            }
        }

        if (!this.reverse4) {
            this.offset4++;
            if (this.offset4 >= this.halfStroke) {
                this.reverse4 = true;
            }
        } else {
            this.offset4--;
            if (this.offset4 <= -6) {
                this.reverse4 = false;
                this.circleX4 = random.nextInt((int) this.width);
                this.circleY4 = random.nextInt((int) this.height);
            }
        }

        if (!this.reverse5) {
            this.offset5++;
            if (this.offset5 >= this.halfStroke) {
                this.reverse5 = true;
            }
        } else {
            this.offset5--;
            if (this.offset5 <= -8) {
                this.reverse5 = false;
                this.circleX5 = random.nextInt((int) this.width);
                this.circleY5 = random.nextInt((int) this.height);
            }
        }

        drawGlowDot(canvas, circlePaint, circleX1, circleY1, offset1, strokeSize);
        drawGlowDot(canvas, circlePaint, circleX2, circleY2, offset2, strokeSize);
        drawGlowDot(canvas, circlePaint, circleX3, circleY3, offset3, strokeSize);
        drawGlowDot(canvas, circlePaint, circleX4, circleY4, offset4, strokeSize);
        drawGlowDot(canvas, circlePaint, circleX5, circleY5, offset5, strokeSize);
    }

    // draws a filled dot with a blurred cross over it
    public final void drawGlowDot(Canvas canvas, Paint paint, float centerX, float centerY, float radius, float baseStroke) {
        // lineSize is the cross half-length, two more than the dot radius. Radius 13 gives arms of
        // 15 each way and a stroke width of 120 under the blur.
        this.lineSize = radius + 2.0f;
        // reset clears the mask filter and width left by an earlier call, so each dot's fill
        // circle starts from the same plain settings.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(this.colors[1]));
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3);
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(Color.parseColor(this.colors[0]));
        // drawLine always strokes and ignores the FILL style, so the stroke width and round cap
        // shape the blurred cross.
        paint.setStrokeWidth(this.lineSize * 8.0f);
        paint.setMaskFilter(this.outerBlur);
        canvas.drawLine(centerX - this.lineSize, centerY, this.lineSize + centerX, centerY, paint);
        canvas.drawLine(centerX, centerY - this.lineSize, centerX, this.lineSize + centerY, paint);
        paint.setStrokeWidth(baseStroke / 3.0f);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> possibleColors = new LinkedList<>();
        possibleColors.add(new String[]{"#2687CEFA", "#87CEFA", "#7387CEFA"});
        possibleColors.add(new String[]{"#26FFCD02", "#FFCD02", "#73FFCD02"});
        possibleColors.add(new String[]{"#260BD318", "#0BD318", "#730BD318"});
        possibleColors.add(new String[]{"#26FF0000", "#FF0000", "#73FF0000"});
        possibleColors.add(new String[]{"#2601FDD7", "#01FDD7", "#7301FDD7"});
        possibleColors.add(new String[]{"#26FF2D55", "#FF2D55", "#73FF2D55"});
        possibleColors.add(new String[]{"#26C86EDF", "#C86EDF", "#73C86EDF"});
        possibleColors.add(new String[]{"#26808000", "#808000", "#73808000"});
        possibleColors.add(new String[]{"#26F0A30A", "#F0A30A", "#73F0A30A"});
        possibleColors.add(new String[]{"#26A04000", "#A04000", "#73A04000"});
        possibleColors.add(new String[]{"#26CCCCCC", "#CCCCCC", "#73CCCCCC"});
        possibleColors.add(new String[]{"#2676608A", "#76608A", "#7376608A"});
        possibleColors.add(new String[]{"#2687794E", "#87794E", "#7387794E"});
        possibleColors.add(new String[]{"#26D80073", "#D80073", "#73D80073"});
        possibleColors.add(new String[]{"#266D8764", "#6D8764", "#736D8764"});
        possibleColors.add(new String[]{"#26825A2C", "#825A2C", "#73825A2C"});
        possibleColors.add(new String[]{"#264d79ff", "#4d79ff", "#734d79ff"});
        possibleColors.add(new String[]{"#26ff6600", "#ff6600", "#73ff6600"});
        possibleColors.add(new String[]{"#266A00FF", "#6A00FF", "#736A00FF"});
        possibleColors.add(new String[]{"#261BA1E2", "#1BA1E2", "#731BA1E2"});
        return possibleColors;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The black fill wipes the previous frame. Specks and dots go first so the polylines draw
        // over them.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        drawSpecksAndGlowDots(canvas);
        // linePaint is reset every frame, so the colour, width and innerBlur set here are what the
        // polylines use; width / 150 is 7.2 for 1080.
        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(this.width / 150.0f);
        linePaint.setMaskFilter(innerBlur);
        // Each block resets wavePath, builds one open polyline and strokes it; without the reset,
        // each draw would repeat the earlier shapes.
        wavePath.reset();

        // For 1080 x 1920 this runs from (518.4, 921.6) up to (550.8, 883.2), down to (550.8,
        // 1036.8), across to (486, 960), and ends at (507.6, 940.8).
        wavePath.moveTo(leftX, waveY1);
        wavePath.lineTo(midLeftX, waveY2);
        wavePath.lineTo(midLeftX, waveY3);
        wavePath.lineTo(leftEdgeX, halfHeight);
        wavePath.lineTo(rightEdgeX, waveY4);
        canvas.drawPath(wavePath, linePaint);

        wavePath.reset();
        TickPathUtil.moveTo(height, 47.0f, 100.0f, wavePath, width * 49.0f / 100.0f);
        wavePath.lineTo(rightEdgeX, waveY2);
        wavePath.lineTo(rightEdgeX, waveY3);
        wavePath.lineTo(width * 57.0f / 100.0f, halfHeight);
        wavePath.lineTo(width * 53.0f / 100.0f, waveY1);
        canvas.drawPath(wavePath, linePaint);

        wavePath.reset();
        TickPathUtil.moveTo(height, 45.0f, 100.0f, wavePath, width * 50.0f / 100.0f);
        TickLineUtil.lineTo(height, 43.0f, 100.0f, wavePath, wideX);
        TickLineUtil.lineTo(height, 57.0f, 100.0f, wavePath, wideX);
        wavePath.lineTo(width * 40.0f / 100.0f, halfHeight);
        wavePath.lineTo(width * 42.0f / 100.0f, waveY4);
        canvas.drawPath(wavePath, linePaint);

        wavePath.reset();
        TickPathUtil.moveTo(height, 42.0f, 100.0f, wavePath, leftEdgeX);
        TickLineUtil.lineTo(height, 40.0f, 100.0f, wavePath, leftEdgeX);
        wavePath.lineTo(width * 65.0f / 100.0f, halfHeight);
        TickLineUtil.lineTo(height, 60.0f, 100.0f, wavePath, leftEdgeX);
        wavePath.lineTo(leftEdgeX, waveY5);
        canvas.drawPath(wavePath, linePaint);

        wavePath.reset();
        TickPathUtil.moveTo(height, 56.0f, 100.0f, wavePath, leftEdgeX);
        TickLineUtil.lineTo(height, 63.0f, 100.0f, wavePath, wideRightX);
        TickLineUtil.lineTo(height, 37.0f, 100.0f, wavePath, wideRightX);
        wavePath.lineTo(width * 30.0f / 100.0f, halfHeight);
        wavePath.lineTo(width * 32.0f / 100.0f, waveY5);
        canvas.drawPath(wavePath, linePaint);

        wavePath.reset();
        TickPathUtil.moveTo(height, 69.0f, 100.0f, wavePath, width * 38.0f / 100.0f);
        TickLineUtil.lineTo(height, 70.0f, 100.0f, wavePath, narrowX);
        TickLineUtil.lineTo(height, 30.0f, 100.0f, wavePath, narrowX);
        wavePath.lineTo(width * 93.0f / 100.0f, halfHeight);
        TickLineUtil.lineTo(height, 65.0f, 100.0f, wavePath, leftX);
        canvas.drawPath(wavePath, linePaint);

        wavePath.reset();
        TickPathUtil.moveTo(height, 90.0f, 100.0f, wavePath, farX);
        TickLineUtil.lineTo(height, 95.0f, 100.0f, wavePath, farX);
        // At -10% of width, this vertex lies left of the view, so the segments to and from it run
        // off the canvas and are clipped at its edge.
        wavePath.lineTo(-width * 10.0f / 100.0f, halfHeight);
        TickLineUtil.lineTo(height, 5.0f, 100.0f, wavePath, farX);
        TickLineUtil.lineTo(height, 55.0f, 100.0f, wavePath, farX);
        canvas.drawPath(wavePath, linePaint);
    }
}
