/*
 * Draws an animated backdrop on black: groups of short, nearly level strokes, two long sweeping
 * curves and a spray of dots, all tinted with one color chosen in the constructor. The constructor
 * derives every size from the view width, using a unit of width / 35 and a segment of width / 3,
 * and stores them as final fields, so onDraw only combines them into coordinates. Each group of
 * strokes is drawn twice over the same Path: first with the blurred strokePaint as a soft halo,
 * then with the thinner, tinted linePaint on top. The Path and both Paints are shared across
 * frames and set up again at the start of every onDraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.folder.ColorUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class SketchView extends BaseView {
    public final float width;
    public final float height;
    /**
     * Base length for the offsets below. A 700 px wide view gives a unit of 20 and a segment of
     * about 233.3, and every size scales with width only, not height.
     */
    public final float unit;
    public final float centerX;
    public final float centerY;
    public final float segment;
    public final float twoUnits;
    public final float threeUnits;
    public final float fourUnits;
    public final float fiveUnits;
    public final float sevenUnits;
    public final float halfUnit;
    public final float thirdUnit;
    public final float quarterUnit;
    public final float doubleSegment;
    public final float halfSegment;
    public final float thirdSegment;
    public final float quarterSegment;
    public final float sixthSegment;
    public final float eighthSegment;
    public final float threeQuarterSegment;
    public final float fiveQuarterSegment;
    public final String[] colors;
    public final Path path;
    public final Paint strokePaint;
    public final Paint linePaint;
    public final CornerPathEffect cornerEffect;
    public final BlurMaskFilter blurFilter;
    public final Random random;

    /**
     * width and height are taken as given, so every derived size stays fixed for the life of the
     * view. fixedColor picks a scheme index, and derivedColor replaces it only when fixedColor is
     * -1.
     */
    public SketchView(Context context, float width, float height, int fixedColor, String derivedColor) {
        super(context);
        this.width = width;
        this.height = height;
        unit = width / 35;
        centerX = width / 2;
        centerY = height / 2;
        segment = width / 3;
        twoUnits = 2 * unit;
        threeUnits = 3 * unit;
        fourUnits = 4 * unit;
        fiveUnits = 5 * unit;
        sevenUnits = 7 * unit;
        halfUnit = unit / 2;
        thirdUnit = unit / 3;
        quarterUnit = unit / 4;
        doubleSegment = 2 * segment;
        halfSegment = segment / 2;
        thirdSegment = segment / 3;
        quarterSegment = segment / 4;
        sixthSegment = segment / 6;
        eighthSegment = segment / 8;
        threeQuarterSegment = 3 * segment / 4;
        fiveQuarterSegment = 5 * segment / 4;

        // A fixedColor of -1 with a non-null derivedColor uses that single color. Any index
        // outside the scheme list falls back to scheme 0. Schemes are #AARRGGBB; only RRGGBB is
        // kept, since every use puts its own "#" and alpha in front.
        if (fixedColor == -1 && derivedColor != null) {
            // The custom color is stored as given, without the three-character trim used for
            // schemes, so it must already be in the same bare six-digit form.
            this.colors = new String[]{derivedColor};
        } else {
            List<String[]> colorSchemes = getPossibleColorList();
            if (colorSchemes != null && fixedColor >= 0 && fixedColor < colorSchemes.size()) {
                // For example, fixedColor 3 selects "#2687CEFA", and substring(3) keeps "87CEFA".
                this.colors = new String[]{colorSchemes.get(fixedColor)[0].substring(3)};
            } else {
                this.colors = new String[]{colorSchemes.get(0)[0].substring(3)};
            }
        }

        path = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.BLACK);

        // These linePaint settings are replaced at the start of every onDraw, which resets the
        // paint and applies them again.
        linePaint = com.lwsipl.coollauncher.customkeyboard.PaintFactory.createPaint(strokePaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(2.2f);
        ColorUtils.appendColor(new StringBuilder().append("#4D"), colors[0], linePaint);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        // Both take unit as their radius, so corner rounding and blur grow with the view width.
        // They are attached to strokePaint in onDraw, not here.
        cornerEffect = new CornerPathEffect(unit);
        blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
        // One generator is shared by all frames. It feeds only the dot positions at the end of
        // onDraw.
        random = new Random();
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> schemes = new LinkedList<>();
        schemes.add(new String[]{"#26FF0000"});
        schemes.add(new String[]{"#26FFCD02"});
        schemes.add(new String[]{"#260BD318"});
        schemes.add(new String[]{"#2687CEFA"});
        schemes.add(new String[]{"#2601FDD7"});
        schemes.add(new String[]{"#26FF2D55"});
        schemes.add(new String[]{"#26C86EDF"});
        schemes.add(new String[]{"#26808000"});
        schemes.add(new String[]{"#26F0A30A"});
        schemes.add(new String[]{"#26A04000"});
        schemes.add(new String[]{"#26CCCCCC"});
        schemes.add(new String[]{"#2676608A"});
        schemes.add(new String[]{"#2687794E"});
        schemes.add(new String[]{"#26D80073"});
        schemes.add(new String[]{"#266D8764"});
        schemes.add(new String[]{"#26825A2C"});
        schemes.add(new String[]{"#264d79ff"});
        schemes.add(new String[]{"#26ff6600"});
        schemes.add(new String[]{"#266A00FF"});
        schemes.add(new String[]{"#261BA1E2"});
        return schemes;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Gives the translucent strokes and dots a fixed black ground on every frame.
        canvas.drawColor(Color.BLACK);

        // The reset is needed because the end of the previous onDraw switched linePaint to FILL
        // with no stroke setup. Without it, this frame's strokes would not be stroked the same
        // way.
        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2.2f);
        ColorUtils.appendColor(new StringBuilder("#4D"), colors[0], linePaint);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // strokePaint carries the blur and the rounded corners, so it acts as a halo. Drawing it
        // before linePaint on the same path keeps the sharp line on top.
        strokePaint.setMaskFilter(blurFilter);
        strokePaint.setPathEffect(cornerEffect);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Replaces the "#4D" tint set just above for the three thin stroke groups. "#4D" is
        // applied again before the long curves.
        ColorUtils.appendColor(new StringBuilder("#33"), colors[0], linePaint);
        // Thin strokes: with a unit of 20, linePaint is about 3.3 px wide and the white halo 4 px.
        linePaint.setStrokeWidth(unit / 6);
        strokePaint.setColor(Color.parseColor("#80ffffff"));
        strokePaint.setStrokeWidth(unit / 5);

        // Each moveTo starts a separate stroke inside the same Path, so one pair of drawPath calls
        // renders the whole group.
        path.reset();
        // Each stroke's right end sits a little higher than its left. With a height of 1200, the
        // first runs from y 66.7 to y 40.
        path.moveTo(centerX - segment, height / 18);
        path.lineTo(centerX + segment - sevenUnits, height / 30);
        path.moveTo(centerX - segment - twoUnits, height / 8);
        path.lineTo(centerX + segment - fourUnits - unit, height / 10);
        path.moveTo(centerX - fiveQuarterSegment + unit, height / 5);
        path.lineTo(centerX + fiveQuarterSegment - sevenUnits - quarterUnit, height / 6);

        ArcPathBuilder.moveToFraction(height, 27, 100, path, centerX - segment + halfUnit);

        TickPathUtil.lineToFraction(height, 23, 100, path, centerX + segment - fiveUnits - unit / 5);

        ArcPathBuilder.moveToFraction(height, 33, 100, path, centerX - halfSegment - unit);

        TickPathUtil.lineToFraction(height, 30, 100, path, centerX + segment - sevenUnits - thirdUnit);

        canvas.drawPath(path, strokePaint);
        canvas.drawPath(path, linePaint);

        // Clearing the path between groups stops the next drawPath pair from drawing earlier
        // strokes a second time and doubling their opacity.
        path.reset();
        ArcPathBuilder.moveToFraction(height, 52, 100, path, centerX - halfSegment - unit);

        TickPathUtil.lineToFraction(height, 46, 100, path, centerX + segment - fiveUnits);

        ArcPathBuilder.moveToFraction(height, 65, 100, path, centerX - segment);

        TickPathUtil.lineToFraction(height, 50, 100, path, centerX + segment - threeUnits);

        ArcPathBuilder.moveToFraction(height, 3, 4, path, centerX - segment + twoUnits);

        // This is the only plain lineTo in the group, and its end is anchored to centerY plus four
        // units rather than to a fraction of the height.
        path.lineTo(centerX + segment - threeUnits / 2, centerY + fourUnits);

        ArcPathBuilder.moveToFraction(height, 82, 100, path, centerX - segment + fiveUnits);

        TickPathUtil.lineToFraction(height, 62, 100, path, centerX + segment - fiveUnits / 4);

        ArcPathBuilder.moveToFraction(height, 87, 100, path, centerX - quarterSegment);

        TickPathUtil.lineToFraction(height, 69, 100, path, centerX + halfSegment + threeUnits);

        canvas.drawPath(path, strokePaint);
        canvas.drawPath(path, linePaint);

        path.reset();

        ArcPathBuilder.moveToFraction(height, 95, 100, path, centerX - thirdSegment - halfUnit);

        TickPathUtil.lineToFraction(height, 92, 100, path, centerX + eighthSegment + quarterUnit);

        // Starts exactly on the bottom edge (y = height), so this stroke begins at the view's
        // lower border.
        path.moveTo(centerX - quarterSegment - unit, height);
        TickPathUtil.lineToFraction(height, 94, 100, path, centerX + sixthSegment + fiveUnits / 4);

        canvas.drawPath(path, strokePaint);
        canvas.drawPath(path, linePaint);

        // From here on both paints are thicker (a quarter and a third of a unit) and more opaque,
        // for the two long curves.
        linePaint.setStrokeWidth(quarterUnit);
        ColorUtils.appendColor(new StringBuilder("#4D"), colors[0], linePaint);
        ColorUtils.appendColor(new StringBuilder("#80"), colors[0], strokePaint);
        strokePaint.setStrokeWidth(thirdUnit);

        path.reset();
        // The first curve starts on the top edge left of center, bulges left, swings right past
        // center and ends at 110% of the height, so it leaves through the bottom edge instead of
        // stopping inside the view.
        path.moveTo(centerX - threeQuarterSegment, 0);
        path.quadTo(centerX - fiveQuarterSegment - sevenUnits, height / 5,
                centerX - thirdSegment, (height / 3 + twoUnits));
        path.quadTo(centerX + doubleSegment, centerY + twoUnits, centerX, height * 85 / 100);
        path.quadTo(centerX - threeQuarterSegment, height * 95 / 100, centerX, height * 110 / 100);

        // The second curve starts on the top edge right of center, crosses to the left and ends on
        // the bottom edge at centerX + segment.
        path.moveTo(centerX + quarterSegment, 0);
        path.quadTo(centerX + fiveQuarterSegment + unit, height / 6, centerX - halfSegment, centerY);
        path.quadTo(centerX - doubleSegment, 3 * height / 4, centerX + segment, height);

        canvas.drawPath(path, strokePaint);
        canvas.drawPath(path, linePaint);

        // The reset drops the stroke width, joins and caps, so the dots are drawn as plain filled
        // circles. The next onDraw restores the stroke setup.
        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        ColorUtils.appendColor(new StringBuilder("#33"), colors[0], linePaint);

        // Scatter small dots at random positions across the view
        for (int i = 0; i < 300; i++) {
            // nextInt(bound) returns 0 to bound - 1 and throws if bound is 0 or less, so width and
            // height must each be at least 1. The cast truncates, so 720.5 becomes 720. New
            // positions are chosen on every call, so the 300 dots change from frame to frame.
            float dotX = 0 + (random.nextInt((int) (width - 0)));
            float dotY = 0 + (random.nextInt((int) (height - 0)));
            canvas.drawCircle(dotX, dotY, quarterUnit, linePaint);
        }
    }
}
