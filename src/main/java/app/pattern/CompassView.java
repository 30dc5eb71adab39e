/*
 * Draws a compass-rose pattern on a black background. The constructor picks a two-colour palette
 * and derives every size from unit, which is width / 50. onDraw then paints, in order, random
 * dots, concentric rings with tick marks, two overlapping diagonal stars and two crossed diamonds,
 * so each later shape covers the earlier ones. The fields radius, angle and pointX are scratch
 * state that onDraw overwrites while it builds each shape, and path, bounds and the paints are
 * reused on every draw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.ColorUtil;
import com.lwsipl.coollauncher.customkeyboard.PolarX;
import com.lwsipl.coollauncher.customkeyboard.PolarY;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class CompassView extends BaseView {
    public final RectF bounds;
    public final Paint strokePaint;

    public final Paint fillPaint;

    public final Paint dotPaint;

    public final Path path;
    public final DashPathEffect dashEffect;
    public final int width;
    public final int height;
    public final String[] colors;
    public final int unit;
    public final float centerX;
    public final float centerY;
    public final Random random;
    public final float sizeSmall;
    public final float sizeMedium;
    public final float sizeLarge;
    public float radius;
    public final float dotRadius;
    public float angle;
    public float pointX;

    public CompassView(Context context, int width, int height, int index, String parsedColor) {
        super(context);
        // Index -1 together with a colour derives both palette entries from that colour using the
        // alpha prefixes "#26" and "#33". Everywhere else colors[0] draws the dots, the outer
        // rings and the star outlines, and colors[1] draws the middle ring and the diamond
        // outlines.
        if (index == -1 && parsedColor != null) {
            String color1 = ColorUtil.applyAlpha("#26", parsedColor);
            String color2 = ColorUtil.applyAlpha("#33", parsedColor);
            colors = new String[]{color1, color2};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && index >= 0 && index < possibleColorList.size()) {
                colors = possibleColorList.get(index);
            } else {
                // Any index outside the list, including -1 without a colour, falls back to the
                // first palette.
                colors = possibleColorList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        strokePaint.setStrokeWidth(3f);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(new CornerPathEffect(30));

        dashEffect = new DashPathEffect(new float[] {5, 5}, 0);

        path = new Path();
        random = new Random();

        // Integer division, so a width of 1000 gives unit 20, sizeSmall 40, sizeMedium 220,
        // sizeLarge 340 and an initial radius of 280. Any width below 50 makes unit 0, which
        // collapses all of these to zero.
        unit = width / 50;
        sizeSmall = unit * 2;
        sizeMedium = unit * 11;
        sizeLarge = unit * 17;

        bounds = new RectF();
        centerX = width / 2f;
        centerY = height / 2f;
        radius = unit * 14;
        // Not tied to unit: a width of 1000 gives dots of radius 5.
        dotRadius = width / 200f;
        angle = 0;
        pointX = 0;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2687CEFA", "#3387CEFA"});
        list.add(new String[]{"#26FFCD02", "#33FFCD02"});
        list.add(new String[]{"#260BD318", "#330BD318"});
        list.add(new String[]{"#26FF0000", "#33FF0000"});
        list.add(new String[]{"#2601FDD7", "#3301FDD7"});
        list.add(new String[]{"#26FF2D55", "#33FF2D55"});
        list.add(new String[]{"#26C86EDF", "#33C86EDF"});
        list.add(new String[]{"#26808000", "#33808000"});
        list.add(new String[]{"#26F0A30A", "#33F0A30A"});
        list.add(new String[]{"#26A04000", "#33A04000"});
        list.add(new String[]{"#26CCCCCC", "#33CCCCCC"});
        list.add(new String[]{"#2676608A", "#3376608A"});
        list.add(new String[]{"#2687794E", "#3387794E"});
        list.add(new String[]{"#26D80073", "#33D80073"});
        list.add(new String[]{"#266D8764", "#336D8764"});
        list.add(new String[]{"#26825A2C", "#33825A2C"});
        list.add(new String[]{"#264d79ff", "#334d79ff"});
        list.add(new String[]{"#26ff6600", "#33ff6600"});
        list.add(new String[]{"#266A00FF", "#336A00FF"});
        list.add(new String[]{"#261BA1E2", "#331BA1E2"});
        return list;
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        int offset = unit;

        // Opaque black covers everything drawn before, so each call repaints the whole view.
        c.drawColor(0xFF000000);

        // Scattered random dots as a background
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(3f);
        dotPaint.setColor(Color.parseColor(colors[0]));
        // Draws width / 3 dots, for example 333 when the width is 1000, at fresh random positions
        // on every call, so the dots move between draws.
        for (int xs = 0; xs < width / 3; xs++) {
            c.drawCircle(random.nextInt(width), random.nextInt(height), dotRadius, dotPaint);
        }

        // Reset drops the CornerPathEffect set in the constructor and the dash effect left from
        // the previous draw, so anti-aliasing, colour and style must be set again.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(offset / 2f);

        // The radius field is reused as scratch; its constructor value does not survive a draw.
        float outerRadius = radius = unit * 14;
        bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);

        c.drawArc(bounds, 0, 360, false, strokePaint);

        strokePaint.setStrokeWidth(sizeSmall);
        outerRadius = radius = unit * 12.75f;
        bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        // Short tick marks every 30 degrees
        for (float angle = 14; angle < 360; angle += 30) {
            c.drawArc(bounds, angle, 2, false, strokePaint);
        }

        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStrokeWidth(offset);
        outerRadius = radius = unit * 10;
        bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);

        c.drawArc(bounds, 0, 360, false, strokePaint);

        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(offset / 3f);
        // Dashes of 5 pixels on and 5 off apply only to this inner ring; the next reset removes
        // them.
        strokePaint.setPathEffect(dashEffect);
        outerRadius = radius = unit * 9;
        bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);

        c.drawArc(bounds, 0, 360, false, strokePaint);

        // Resetting clears the dash effect so the stars that follow have solid outlines.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(offset / 3f);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Each shape is first filled in black and then outlined in colour, so it hides the rings
        // beneath it.
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setColor(0xFF000000);
        fillPaint.setStrokeWidth(offset / 3f);
        path.reset();

        // Diagonal star pointing to 225 and 45 degrees
        angle = 135;
        // The assignment inside the call sets the radius field, and the following PolarY call
        // reads that same value back.
        pointX = (float) PolarX.get(angle, radius = offset * 1.5f, centerX);
        float pointY = (float) PolarY.get(angle, radius, centerY);

        path.moveTo(pointX, pointY);

        angle = 225;
        pointX = (float) PolarX.get(angle, radius = sizeMedium, centerX);
        pointY = (float) PolarY.get(angle, radius, centerY);
        path.lineTo(pointX, pointY);

        angle = 315;
        pointX = (float) PolarX.get(angle, radius = offset * 1.5f, centerX);
        pointY = (float) PolarY.get(angle, radius, centerY);
        path.lineTo(pointX, pointY);

        angle = 45;
        pointX = (float) PolarX.get(angle, radius = sizeMedium, centerX);
        pointY = (float) PolarY.get(angle, radius, centerY);
        path.lineTo(pointX, pointY);

        angle = 135;
        pointX = (float) PolarX.get(angle, radius = offset * 1.5f, centerX);
        pointY = (float) PolarY.get(angle, radius, centerY);
        path.lineTo(pointX, pointY);

        path.close();
        c.drawPath(path, fillPaint);
        c.drawPath(path, strokePaint);

        path.reset();

        // Diagonal star pointing to 315 and 135 degrees
        angle = 225;
        pointX = (float) PolarX.get(angle, radius = offset, centerX);
        pointY = (float) PolarY.get(angle, radius, centerY);

        path.moveTo(pointX, pointY);

        angle = 315;
        pointX = (float) PolarX.get(angle, radius = sizeMedium, centerX);
        pointY = (float) PolarY.get(angle, radius, centerY);
        path.lineTo(pointX, pointY);

        angle = 45;
        pointX = (float) PolarX.get(angle, radius = offset, centerX);
        pointY = (float) PolarY.get(angle, radius, centerY);
        path.lineTo(pointX, pointY);

        angle = 135;
        pointX = (float) PolarX.get(angle, radius = sizeMedium, centerX);
        pointY = (float) PolarY.get(angle, radius, centerY);
        path.lineTo(pointX, pointY);

        angle = 225;
        pointX = (float) PolarX.get(angle, radius = offset, centerX);
        pointY = (float) PolarY.get(angle, radius, centerY);
        path.lineTo(pointX, pointY);

        path.close();
        c.drawPath(path, fillPaint);
        c.drawPath(path, strokePaint);

        // The diamonds below keep the black fill but take their outline from the second palette
        // colour.
        strokePaint.setColor(Color.parseColor(colors[1]));

        path.reset();

        // Vertical diamond of half-width sizeSmall and half-height sizeLarge. For a width of 1000
        // that is 40 by 340, so its tips reach past the outer ring at radius 280.
        path.moveTo(centerX - sizeSmall, centerY);
        path.lineTo(centerX, centerY - sizeLarge);
        path.lineTo(centerX + sizeSmall, centerY);
        path.lineTo(centerX, centerY + sizeLarge);
        path.lineTo(centerX - sizeSmall, centerY);

        path.close();
        c.drawPath(path, fillPaint);
        c.drawPath(path, strokePaint);

        path.reset();

        // The same diamond turned horizontal. It is drawn last, so it covers the vertical one at
        // the centre.
        path.moveTo(centerX, centerY - sizeSmall);
        path.lineTo(centerX - sizeLarge, centerY);
        path.lineTo(centerX, centerY + sizeSmall);
        path.lineTo(centerX + sizeLarge, centerY);
        path.lineTo(centerX, centerY - sizeSmall);

        path.close();
        c.drawPath(path, fillPaint);
        c.drawPath(path, strokePaint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
