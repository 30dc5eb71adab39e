/*
 * Draws a layered scene on black: background bands at the top and bottom, stacked elliptical rings
 * near the top and bottom center, and several sets of lines converging on points at topY, 15% of
 * the height. The constructor resolves a three-entry palette and precomputes every proportion of
 * width and height, plus reusable Path, RectF, Paint, blur and dash objects. onDraw builds each
 * layer in the one shared path and keeps reconfiguring and resetting the single paint. The order
 * of draws and resets therefore decides which strokes are blurred, dashed, filled or hairline.
 * Every ring goes through drawEllipse.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import app.util.ColorUtil;

public class PaintedSceneIcon extends BaseView {

    public final float width;
    public final float height;
    /**
     * Palette order as onDraw uses it: index 0 for sharp outlines and fills, 1 for the blurred
     * ring glows and the last line set, and 2 for the background fill.
     */
    public final String[] colors;
    /**
     * Several of these proportions serve other roles. innerTop is both a ring's vertical radius
     * and an x coordinate, ringRadius and ringRadiusY also act as x start points, and innerRight
     * and innerBottom are x coordinates where lines converge.
     */
    public final float unit;
    public final float halfUnit;
    public final float centerX;
    public final float ringRadius;
    public final float ringRadiusY;
    public final float bigRingRadius;
    public final float innerLeft ;
    public final float innerTop;
    public final float innerRight;
    public final float innerBottom;
    public final float ringCenterY;
    public final float topY ;
    public final float bottomY;
    public final float smallY;
    public final Path path;
    public final RectF bounds;
    public final Paint paint;
    public final BlurMaskFilter outerBlur;
    public final BlurMaskFilter innerBlur;
    public final DashPathEffect dashEffect;


    public PaintedSceneIcon(Context context, float width, float height, int baseVariantIndex, String customColor) {
        super(context);

        // Only index -1 with a non-null custom color builds a custom palette: three
        // ColorUtil.withAlpha variants of the same color, in the palette order above.
        if (baseVariantIndex == -1 && customColor != null) {
            this.colors = new String[]{
                    ColorUtil.withAlpha("#33", customColor),
                    ColorUtil.withAlpha("#CC", customColor),
                    ColorUtil.withAlpha("#1A", customColor)};
        } else {
            List<String[]> colorList = getPossibleColorList();

            // The built-in list has a single entry, so index 0 and every unmatched index resolve
            // to the same palette.
            if (colorList != null && baseVariantIndex >= 0 && baseVariantIndex < colorList.size()) {
                this.colors = colorList.get(baseVariantIndex);
            } else {
                this.colors = colorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // Worked example for width 350 and height 700: unit 10, halfUnit 5, ringRadius 70,
        // ringRadiusY 35, bigRingRadius 63, ringCenterY 91, topY 105, bottomY 630, smallY 77. All
        // of this is float math, so nothing truncates.
        this.unit = width / 35f;
        this.halfUnit = unit / 2f;
        this.centerX = width / 2;
        this.ringRadius = 20f * width / 100;;
        this.ringRadiusY = 10f * width / 100;;
        this.bigRingRadius = 18f * width / 100;
        this.innerLeft = 44f * width / 100;
        this.innerTop = 8f * width / 100;
        this.innerRight = 43f * width / 100;
        this.innerBottom = 56f * width / 100;
        this.ringCenterY = 13f * height / 100;
        this.topY = 15f * height / 100;
        this.bottomY = 90f * height / 100;
        this.smallY = 11f * height / 100;
        this.path = new Path();
        this.bounds = new RectF();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The blurs and the dash are created once and attached to the shared paint in onDraw.
        // Paint.reset clears them, so each layer that needs one sets it again.
        this.outerBlur = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
        this.innerBlur = new BlurMaskFilter(halfUnit, BlurMaskFilter.Blur.NORMAL);
        // Dash and gap are both halfUnit long (5 px at width 350), with the pattern phase shifted
        // by a quarter unit.
        this.dashEffect = new DashPathEffect(new float[]{halfUnit, halfUnit}, unit / 4f);
    }
    
    /**
     * Loads the shared bounds rect with the box centered on (cx, cy) with radii rx and ry. A full
     * 0 to 360 arc without center then gives an outlined ring under STROKE and a solid ellipse
     * under FILL.
     */
    public final void drawEllipse(Canvas canvas, float cx, float cy, float rx, float ry, Paint p) {
        bounds.set(cx - rx, cy - ry, cx + rx, cy + ry);
        canvas.drawArc(bounds, 0f, 360f, false, p);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // ══════════ Background ══════════
        canvas.drawColor(0xFF000000);

        // Background layer, filled in colors[2]. The first subpath closes a band from bottomY down
        // to the bottom edge. The second runs from the top-left corner, dips to horizon (topY)
        // between 40% and 60% of the width, and returns to the top-right corner.
        paint.setColor(Color.parseColor(colors[2]));
        paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        float horizon = this.topY;

        ArcPathBuilder.moveToScaled(height, 10, 100, path, 33f * width / 100);
        this.path.lineTo(0, bottomY);
        this.path.lineTo(0, height); // to bottom-left
        this.path.lineTo(width, height); // bottom right
        this.path.lineTo(width, bottomY);
        TickPathUtil.lineToScaled(height, 10, 100, path, 67f * width / 100);
        this.path.close();

        this.path.moveTo(0, 0);
        TickPathUtil.lineToScaled(height, 5, 100, path, 0);
        this.path.lineTo(40f * width / 100, horizon);
        this.path.lineTo(60f * width / 100, horizon);
        TickPathUtil.lineToScaled(height, 5, 100, path, width);
        this.path.lineTo(width, 0);
        this.path.close();
        // The background is drawn once blurred in colors[2], then again with the same blur in a
        // fixed overlay color.
        paint.setMaskFilter(outerBlur);
        canvas.drawPath(this.path, paint);

        paint.setColor(Color.parseColor("#4D000000"));
        canvas.drawPath(this.path, paint);
        // Paint.reset returns the paint to defaults, which clears anti-aliasing, mask filter, path
        // effect, stroke width and style. That is why anti-aliasing is switched back on after
        // every reset in onDraw.
        paint.reset();
        paint.setAntiAlias(true);

        paint.setColor(Color.parseColor("#4D000000"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4.0f);
        paint.setMaskFilter(outerBlur);

        // Top ring at (centerX, ringCenterY): it is drawn blurred in black first, then blurred in
        // colors[1] along the same outline.
        paint.setColor(0xFF000000);
        drawEllipse(canvas, this.centerX, this.ringCenterY, ringRadius, ringRadiusY, paint);

        paint.setColor(Color.parseColor(colors[1]));
        drawEllipse(canvas, this.centerX, this.ringCenterY, ringRadius, ringRadiusY, paint);
        paint.reset();
        paint.setAntiAlias(true);

        paint.setColor(Color.parseColor(colors[1]));

        paint.setStrokeWidth(unit / 6.0f);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(outerBlur);
        // Blurred colors[1] glow for three concentric ellipses with radii ringRadius by
        // ringRadiusY, bigRingRadius by innerTop, and 14% by 6% of the width (49 by 21 at width
        // 350).
        drawEllipse(canvas, this.centerX, this.ringCenterY, ringRadius, ringRadiusY, paint);
        drawEllipse(canvas, this.centerX, this.ringCenterY, bigRingRadius, innerTop, paint);
        drawEllipse(canvas, this.centerX, this.ringCenterY, 14f * width / 100, 6f * width / 100, paint);
        paint.reset();
        paint.setAntiAlias(true);

        paint.setColor(Color.parseColor(colors[1]));

        // After the reset the style is the default fill and no blur is set, so these three
        // ellipses come out as sharp solid shapes in colors[0].
        paint.setColor(Color.parseColor(colors[0]));
        drawEllipse(canvas, this.centerX, this.ringCenterY, ringRadius, ringRadiusY, paint);
        drawEllipse(canvas, this.centerX, this.ringCenterY, bigRingRadius, innerTop, paint);
        drawEllipse(canvas, this.centerX, this.ringCenterY, 14f * width / 100, 6f * width / 100, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4.0f);
        paint.setMaskFilter(outerBlur);

        // The bottom ring at bottomY gets the same blurred black-then-colors[1] pair as the top
        // ring.
        paint.setColor(0xFF000000);
        drawEllipse(canvas, this.centerX, this.bottomY, ringRadius, ringRadiusY, paint);

        paint.setColor(Color.parseColor(colors[1]));
        drawEllipse(canvas, this.centerX, this.bottomY, ringRadius, ringRadiusY, paint);
        paint.reset();
        paint.setAntiAlias(true);

        paint.setStrokeWidth(unit / 4.0f);
        paint.setStyle(Paint.Style.FILL);

        // Solid black ellipses one and two units above bottomY are painted over the ring just
        // drawn, starting a stack of discs.
        paint.setColor(0xFF000000);
        drawEllipse(canvas, this.centerX, this.bottomY - unit * 1, ringRadius, ringRadiusY, paint);
        drawEllipse(canvas, this.centerX, this.bottomY - unit * 2, ringRadius, ringRadiusY, paint);

        paint.setStrokeWidth(halfUnit);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(outerBlur);

        // The ring placed by LinePathUtil.scaledOffset gets a blurred black and colors[1] stroke
        // of halfUnit width. After the reset it then gets a sharp colors[0] fill at the default
        // style.
        paint.setColor(0xFF000000);
        drawEllipse(canvas, this.centerX, LinePathUtil.scaledOffset(unit, 7.0f, 2.0f, bottomY), ringRadius, ringRadiusY, paint);

        paint.setColor(Color.parseColor(colors[1]));
        drawEllipse(canvas, this.centerX, LinePathUtil.scaledOffset(unit, 7.0f, 2.0f, bottomY), ringRadius, ringRadiusY, paint);
        paint.reset();
        paint.setAntiAlias(true);

        paint.setColor(Color.parseColor(colors[0]));
        drawEllipse(canvas, this.centerX, LinePathUtil.scaledOffset(unit, 7.0f, 2.0f, bottomY), ringRadius, ringRadiusY, paint);

        paint.setStyle(Paint.Style.FILL);
        // Three more black discs, four to six units above bottomY (590 to 570 at width 350 and
        // height 700), cover everything drawn below them.
        paint.setColor(0xFF000000);
        drawEllipse(canvas, this.centerX, this.bottomY - unit * 4, ringRadius, ringRadiusY, paint);
        drawEllipse(canvas, this.centerX, this.bottomY - unit * 5, ringRadius, ringRadiusY, paint);
        drawEllipse(canvas, this.centerX, this.bottomY - unit * 6, ringRadius, ringRadiusY, paint);

        // The top disc of the stack, at bottomY - 6 units, gets the ring pair: blurred colors[1]
        // outlines, then sharp colors[0] outlines after the reset. Stroke width is left at its
        // default after that reset, so the sharp outlines are hairlines.
        paint.setStrokeWidth(unit / 6.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(outerBlur);
        drawEllipse(canvas, this.centerX, this.bottomY - unit * 6, ringRadius, ringRadiusY, paint);
        drawEllipse(canvas, this.centerX, this.bottomY - unit * 6, bigRingRadius, innerTop, paint);
        paint.reset();
        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        drawEllipse(canvas, this.centerX, this.bottomY - unit * 6, ringRadius, ringRadiusY, paint);
        drawEllipse(canvas, this.centerX, this.bottomY - unit * 6, bigRingRadius, innerTop, paint);


        // Converging lines: each subpath starts at the bottom edge or at a point placed by
        // ArcPathBuilder.moveToScaled and ends at globeTopY. The left group heads to
        // ringRadius-derived x, innerLeft and innerRight; the right group heads to 55% of the
        // width, innerBottom and 57% of the width.
        this.path.reset();
        float globeTopY = topY;

        this.path.moveTo(ringRadius, height);
        this.path.lineTo(45f * width / 100, globeTopY);
        this.path.moveTo(ringRadiusY, height);
        this.path.lineTo(innerLeft, globeTopY);
        ArcPathBuilder.moveToScaled(height, 95, 100, path, 0);
        this.path.lineTo(innerRight, globeTopY);
        ArcPathBuilder.moveToScaled(height, 45, 100, path, 0);
        this.path.lineTo(innerRight, globeTopY);
        ArcPathBuilder.moveToScaled(height, 40, 100, path, 0);
        this.path.lineTo(innerRight, globeTopY);
        ArcPathBuilder.moveToScaled(height, 35, 100, path, 0);
        this.path.lineTo(innerRight, globeTopY);
        this.path.moveTo(80f * width / 100, height);
        this.path.lineTo(55f * width / 100, globeTopY);
        this.path.moveTo(90f * width / 100, height);
        this.path.lineTo(innerBottom, globeTopY);
        ArcPathBuilder.moveToScaled(height, 95, 100, path, width);
        this.path.lineTo(57f * width / 100, globeTopY);
        ArcPathBuilder.moveToScaled(height, 50, 100, path, width);
        this.path.lineTo(57f * width / 100, globeTopY);

        // From the reset above the paint has STROKE style, hairline width and no blur. Adding
        // dashEffect makes these dashed hairlines, drawn in black and then in colors[0] over the
        // same path.
        paint.setColor(0xFF000000);
        paint.setPathEffect(dashEffect);
        canvas.drawPath(this.path, paint);

        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(this.path, paint);

        // The dash effect is still attached, so these two lines are dashed too.
        this.path.reset();
        ArcPathBuilder.moveToScaled(height, 72, 100, path, 0);
        this.path.lineTo(innerLeft, globeTopY);
        ArcPathBuilder.moveToScaled(height, 72, 100, path, width + unit);
        this.path.lineTo(innerBottom, globeTopY);

        paint.setColor(Color.parseColor(colors[0]));

        canvas.drawPath(this.path, paint);
        this.path.reset();
        ArcPathBuilder.moveToScaled(height, 68, 100, path, -unit);
        this.path.lineTo(innerLeft, globeTopY);
        this.path.moveTo(innerTop, 0);
        this.path.lineTo(innerLeft, smallY);
        ArcPathBuilder.moveToScaled(height, 68, 100, path, width + unit);
        this.path.lineTo(innerBottom, globeTopY);
        this.path.moveTo(92f * width / 100, 0);
        this.path.lineTo(innerBottom, smallY);

        // These lines run toward innerLeft and innerBottom at globeTopY and at smallY. They are
        // drawn sharp at halfUnit width in colors[0], then overdrawn blurred in a fixed overlay
        // color.
        paint.setStrokeWidth(halfUnit);
        canvas.drawPath(this.path, paint);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        paint.setMaskFilter(outerBlur);
        canvas.drawPath(this.path, paint);
        // This reset drops the dash and the blur, so the following lines are solid.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(halfUnit);
        this.paint.setColor(Color.parseColor("#4DFFFFFF"));

        this.path.reset();
        ArcPathBuilder.moveToScaled(height, 58, 100, path, -unit);
        this.path.lineTo(innerLeft, globeTopY);
        ArcPathBuilder.moveToScaled(height, 58, 100, path, width + unit);
        this.path.lineTo(innerBottom, globeTopY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        // Same two passes, sharp then blurred overlay, at a quarter-unit width for the lines
        // started from the points ArcPathBuilder places at 58 of 100.
        paint.setStrokeWidth(unit / 4f);
        canvas.drawPath(this.path, paint);
        paint.setColor(Color.parseColor("#4DFFFFFF"));

        paint.setMaskFilter(outerBlur);
        canvas.drawPath(this.path, paint);
        this.paint.reset();
        this.paint.setAntiAlias(true);

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(halfUnit);
        this.paint.setColor(Color.parseColor("#4DFFFFFF"));

        this.path.reset();
        ArcPathBuilder.moveToScaled(height, 80, 100, path, 0);
        this.path.lineTo(innerLeft, globeTopY);
        ArcPathBuilder.moveToScaled(height, 60, 100, path, -unit);
        this.path.lineTo(innerLeft, globeTopY);
        this.path.moveTo(15f * width / 100, 0);
        this.path.lineTo(innerLeft, smallY);
        this.path.moveTo(0, 0);
        this.path.lineTo(innerLeft, smallY);
        ArcPathBuilder.moveToScaled(height, 80, 100, path, width);
        this.path.lineTo(innerBottom, globeTopY);
        ArcPathBuilder.moveToScaled(height, 60, 100, path, width + unit);
        this.path.lineTo(innerBottom, globeTopY);
        this.path.moveTo(85f * width / 100, 0);
        this.path.lineTo(innerBottom, smallY);
        this.path.moveTo(width, 0);
        this.path.lineTo(innerBottom, smallY);
        // Final set: lines from the edges and top corners converging on innerLeft and innerBottom
        // at globeTopY and smallY. They are drawn once in colors[1] at a sixth-unit width with the
        // smaller innerBlur.
        this.paint.setStrokeWidth(unit / 6.0f);
        this.paint.setColor(Color.parseColor(colors[1]));
        this.paint.setMaskFilter(innerBlur);
        canvas.drawPath(this.path, paint);
        this.paint.reset();
        this.paint.setAntiAlias(true);

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(unit / 6.0f);
        this.paint.setColor(Color.parseColor(colors[1]));
    }


    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"#3300ff00", "#CC00ff00", "#1A00ff00"});

        return colorList;
    }

    @Override
    public boolean isAnimated() {
        // Always true; onDraw has no time-dependent input.
        return true;
    }
}
