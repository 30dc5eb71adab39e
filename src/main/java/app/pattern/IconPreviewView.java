/*
 * Draws a symmetric line-art scene of nested triangles, a diamond roof, a mirrored door, hexagons
 * and side fins on a black canvas, all scaled from the width and height given at construction. The
 * constructor picks a one-color palette and builds six Paint objects from it and from a size unit
 * of width/35. It takes the color from the caller's color when index is -1, and otherwise looks it
 * up by index in getPossibleColorList. onDraw reuses the shared path field, resetting it before
 * each shape, and calls drawHexagon, which builds its own local Path.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.geometry.PolarYMath;
import app.math.PolarMath;
import app.util.ColorUtil;
import com.lwsipl.coollauncher.customkeyboard.PaintFactory;

import java.util.LinkedList;
import java.util.List;

/**
 * Custom icon graphics completely depend on android canvas
 */
public class IconPreviewView extends BaseView {
    /**
     * Default FILL style in the palette color, so the triangles drawn with it are solid; fillPaint
     * copies all of its settings.
     */
    public Paint primaryPaint;
    public Paint shadowPaint;
    public Paint accentPaint;
    public Paint outlinePaint;
    public Paint highlightPaint;
    public Paint fillPaint;
    /**
     * Size passed to the constructor; every coordinate in onDraw is an integer fraction of these
     * fields, not of the view's measured size.
     */
    public int width;
    public int height;
    /**
     * Base length for insets, radii and stroke widths, width/35 with integer division: width 350
     * gives 10, and any width below 35 gives 0.
     */
    public int unit;
    /**
     * Both constructor branches leave a single-color array here, and only element 0 is read.
     */
    public String[] palette;
    /**
     * Shared by every shape in onDraw, so each shape must reset it before adding points.
     */
    public Path path;




    public IconPreviewView(Context context, int width,int height, int index,String fixedPrimaryColor,boolean isWhiteShadesAsPrimary) {
        super(context);
        System.currentTimeMillis();

        // The caller's color is used only when index is exactly -1 and a color is given; otherwise
        // the indexed palette list decides.
        if(index == -1 && fixedPrimaryColor != null) {
            if(isWhiteShadesAsPrimary) {
                palette = new String[]{ColorUtil.prefixColor("#66",fixedPrimaryColor)};
            }  else {
                palette = new String[]{ColorUtil.prefixColor("#33",fixedPrimaryColor)};
            }

        } else {
            List<String[]> colorPalettes = getPossibleColorList();
            // An index outside the list, for example 25 against 20 entries, falls back to palette
            // 0 instead of throwing.
            if (colorPalettes == null || index < 0 || index >= colorPalettes.size()) {
                palette = colorPalettes.get(0);
            } else {
                palette = colorPalettes.get(index);
            }
        }

        this.width = width;
        this.height = height;
        unit = width/35;
        int halfUnit = unit/2;
        int w8 = width/8;
        int w3 = width/3;
        int h7 = height/7;
        int h8 = height/8;
        int h2 = height/2;
        int h4 = height/4;
        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        primaryPaint.setDither(true);
        primaryPaint.setColor(Color.parseColor(palette[0]));
        // Integer division: unit 10 gives a stroke of 3, and unit 0 gives width 0, which Android
        // draws as a hairline.
        primaryPaint.setStrokeWidth(unit/3);

        // Uses a fixed gray instead of the palette, so the back view and ground stay the same
        // color whatever index is chosen.
        shadowPaint = PaintFactory.setStyleAndCreate(primaryPaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setDither(true);
        shadowPaint.setColor(Color.parseColor("#26696969"));
        shadowPaint.setStrokeWidth(unit/2);

        accentPaint = PaintFactory.setStyleAndCreate(shadowPaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        accentPaint.setDither(true);
        accentPaint.setColor(Color.parseColor(palette[0]));
        accentPaint.setStrokeWidth(unit/2);

        outlinePaint = PaintFactory.setStyleAndCreate(accentPaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setDither(true);
        outlinePaint.setColor(Color.parseColor("#26696969"));
        outlinePaint.setStrokeWidth(unit/5);

        highlightPaint = PaintFactory.setStyleAndCreate(outlinePaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setDither(true);
        highlightPaint.setColor(Color.parseColor(palette[0]));
        highlightPaint.setStrokeWidth(unit/5);

        fillPaint = PaintFactory.setStyleAndCreate(highlightPaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        // Paint.set copies every attribute of primaryPaint, so the color, width and style must be
        // set after it or they would be overwritten.
        fillPaint.set(primaryPaint);
        fillPaint.setColor(Color.parseColor(palette[0]));
        fillPaint.setStrokeWidth(10);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        new Path();
        new Path();
        path = new Path();

    }
    /**
     * Places six vertices at angles i*theta for i from 0 to 5 (theta is 2π/6, about 1.047 rad),
     * using PolarMath.polarX and PolarYMath.polarY around (x, y) at distance rad, then closes and
     * draws them.
     */
    public final void drawHexagon(float x, float y, int rad, Canvas canvas, Paint paint) {
        /** Number of vertices */
        int numberOfSides = 6;

        /** Angle from the center of our polygon */
        double theta = (2 * Math.PI) / numberOfSides;

        // A local Path that hides the field, so drawing a hexagon never disturbs the shared path
        // onDraw is building.
        Path path = new Path();
        path.reset();

        path.moveTo((float) PolarMath.polarX(0, rad,x),
                (float)PolarYMath.polarY(0, rad,y));

        // Starts at 1 because vertex 0 is set by moveTo above; close() adds the sixth edge back to
        // it.
        for (int i = 1; i < numberOfSides; i++) {

            double angle = theta * i;

            path.lineTo((float) PolarMath.polarX(angle, rad,x),
                    (float)PolarYMath.polarY(angle, rad,y));

        }

        path.close();

        canvas.drawPath(path, paint);
    }
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<String[]>();
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26FF2D55"});
        colorList.add(new String[]{"#26C86EDF"});


        colorList.add(new String[]{"#808000"});
        colorList.add(new String[]{"#F0A30A"});
        colorList.add(new String[]{"#A04000"});
        colorList.add(new String[]{"#CCCCCC"});
        colorList.add(new String[]{"#76608A"});

        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});


        return colorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paints the whole canvas black first, so every frame starts from a clear background.
        canvas.drawColor(Color.BLACK);

        /**
         * Parcells and roofs
         */
        /** Back view */
        path.reset();
        // With width 350 and height 700 this triangle runs (43,233) to (307,233) to the apex
        // (175,525).
        path.moveTo(width/8,height/3);
        path.lineTo(width-(width/8),height/3);
        path.lineTo(width/2,height-(height/4));
        path.lineTo(width/8,height/3);
        path.close();
        canvas.drawPath(path, shadowPaint);

        /** Ground parcel */
        path.reset();
        // Left unclosed, so a stroke follows only the three drawn segments; a fill would still
        // close it implicitly.
        path.moveTo(width/4,height/3);
        path.lineTo(width/8,height/2);
        path.lineTo(width-(width/8),height/2);
        path.lineTo(width-(width/4),height/3);
        canvas.drawPath(path, shadowPaint);

        /** Inner front triangle */
        path.reset();
        // Inset from the back view by 2.5 units sideways and 2 units down, with the apex raised 3
        // units: (68,253), (282,253), (175,495) at unit 10.
        path.moveTo(width/8+unit*5/2,(height/3)+(unit*2));
        path.lineTo(width-(width/8)-unit*5/2,(height/3)+(unit*2));
        path.lineTo(width/2,height-(height/4)-(unit*3));
        path.lineTo(width/8+unit*5/2,(height/3)+(unit*2));
        path.close();
        canvas.drawPath(path, primaryPaint);

        /** Detail */
        if(true) {
            /** Body */
            path.reset();
            // Upward triangle with its peak at height/3, which meets the top edge of the back view
            // at the center line.
            path.moveTo((width / 5) ,(height * 55 / 100));
            path.lineTo(width - (width / 5), (height * 55 / 100));
            path.lineTo(width / 2, height / 3);
            path.lineTo((width / 5), (height * 55 / 100));
            canvas.drawPath(path, primaryPaint);

            /** Body Bottom */
            path.reset();
            // Narrower downward triangle from 57% height: at width 350 it spans x 126 to 224 and
            // ends at y 510.
            path.moveTo((width / 3)+unit, (height * 57 / 100));
            path.lineTo(width - (width / 3)-unit, (height * 57 / 100));
            path.lineTo(width / 2, height-(height/4)-(unit*3/2));
            path.lineTo((width / 3) +unit, (height * 57 / 100));
            canvas.drawPath(path, outlinePaint);

            /** Door */
            path.reset();
            // The apex at height-height/4+2*unit (545 at height 700) lies below the back view's
            // apex at 525.
            path.moveTo((width * 32 / 100), (height * 60 / 100));
            path.lineTo(width-(width*32/100), (height * 60 / 100));
            path.lineTo(width / 2, height-(height/4)+unit*2);
            path.lineTo((width * 32 / 100), (height * 60 / 100));
            canvas.drawPath(path, outlinePaint);

            /** Door partition left */
            canvas.drawLine((width*32/100),(height*60/100),(width*32/100),(height*75/100),outlinePaint);
            /** Door partition right */
            canvas.drawLine(width-(width*32/100),(height*60/100),width-(width*32/100),(height*75/100),outlinePaint);

            /** Handle1 */
            path.reset();
            // A small downward notch at the foot of the left partition: (107,525), (117,525) and
            // the tip (112,535) at unit 10.
            path.moveTo((width * 32 / 100)-unit/2, (height * 75/100));
            path.lineTo((width * 32 /100)+unit/2, (height * 75/100));
            path.lineTo((width * 32 / 100), (height * 75/100)+unit);
            path.lineTo((width * 32 / 100)-unit/2, (height * 75/100));
            path.close();
            canvas.drawPath(path,fillPaint);

            /** Handle2 */
            path.reset();
            path.moveTo((width-(width*32/100))-unit/2, (height * 75/100));
            path.lineTo((width-(width*32/100))+unit/2, (height * 75/100));
            path.lineTo((width-(width*32/100)), (height * 75/100)+unit);
            path.lineTo((width-(width*32/100))-unit/2, (height * 75/100));
            path.close();
            canvas.drawPath(path,fillPaint);

            // These dots and rings sit on the two partition lines, x = 32% and 68% of width, which
            // mirror each other about the center.
            canvas.drawCircle((width-(width*32/100)), height*63/100, unit/6, fillPaint);
            canvas.drawCircle((width*32/100), height*63/100, unit/6, fillPaint);
            canvas.drawCircle((width*32/100), height*70/100, unit*3/2, outlinePaint);
            canvas.drawCircle((width-(width*32/100)), height*70/100, unit*3/2, outlinePaint);

            /** Windows */
            canvas.drawCircle((width*32/100), (height*70/100)-unit, unit/6, fillPaint);
            canvas.drawCircle((width-(width*32/100)), (height*70/100)-unit, unit/6, fillPaint);
            canvas.drawCircle((width-(width*32/100)), (height*70/100)+unit, unit/8, fillPaint);
            canvas.drawCircle((width*32/100), (height*70/100)+unit, unit/8, fillPaint);

            path.reset();
            // Two tiny mirrored wedges near the bottom center, between 47% and 53% of width and
            // 79% to 80% of height.
            path.moveTo((width * 51 / 100), (height * 79/100));
            path.lineTo((width * 53 / 100), (height * 79/100));
            path.lineTo((width * 51 / 100), (height * 80/100));
            path.lineTo((width * 51 / 100), (height * 79/100));
            path.close();

            canvas.drawPath(path,fillPaint);
            path.reset();
            path.moveTo((width * 49 / 100), (height * 79/100));
            path.lineTo((width * 47 / 100), (height * 79/100));
            path.lineTo((width * 49 / 100), (height * 80/100));
            path.lineTo((width * 49 / 100), (height * 79/100));
            path.close();

            canvas.drawPath(path,fillPaint);

            /** Roof front shade */
            path.reset();
            // Open strip height/40 tall (17 px at height 700) sitting just above the height/3
            // line.
            path.moveTo((width*28/100), (height/3));
            path.lineTo((width*29/100), (height/3)-(height/40));
            path.lineTo(width-(width*29/100), (height/3)-(height/40));
            path.lineTo(width-(width*28/100), (height/3));
            canvas.drawPath(path,accentPaint);

            /** Roof to ground */
            path.reset();
            // Open left slant: (84,320), (70,333), (122,450), (140,450) at 350 by 700.
            path.moveTo((width*24/100), (height/3)+(height/8));
            path.lineTo((width*20/100), (height/3)+(height/7));
            path.lineTo((width*35/100), (height/2)+(height/7));
            path.lineTo((width*40/100), (height/2)+(height/7));
            canvas.drawPath(path,accentPaint);

            path.reset();
            // Mirror of the left slant, with every x replaced by width-x.
            path.moveTo(width-(width*24/100), (height/3)+(height/8));
            path.lineTo(width-(width*20/100), (height/3)+(height/7));
            path.lineTo(width-(width*35/100), (height/2)+(height/7));
            path.lineTo(width-(width*40/100), (height/2)+(height/7));
            canvas.drawPath(path,accentPaint);

            path.reset();
            // Diamond through (175,248), (252,175), (175,100) and (98,175) at unit 10; each side
            // vertex is pulled in by one unit.
            path.moveTo((width/2), (height/3)+(unit*3/2));
            path.lineTo((width/2)+(width/4)-unit, (height/4));
            path.lineTo((width/2), (height/7));
            path.lineTo((width/2)-(width/4)+unit, (height/4));
            path.lineTo((width/2), (height/3)+(unit*3/2));
            canvas.drawPath(path, outlinePaint);

            path.reset();
            // Same diamond shifted up 1.5 units, except its bottom vertex, which stays at
            // height/3.
            path.moveTo((width/2), (height/3));
            path.lineTo((width/2)+(width/4)-unit, (height/4)-(unit*3/2));
            path.lineTo((width/2), (height/7)-(unit*3/2));
            path.lineTo((width/2)-(width/4)+unit, (height/4)-(unit*3/2));
            path.lineTo((width/2), (height/3));
            canvas.drawPath(path, highlightPaint);

            path.reset();
            // Smaller inner diamond pulled in five units at the sides: (175,183), (212,145),
            // (175,110), (138,145).
            path.moveTo((width/2), (height/3)-(unit*5));
            path.lineTo((width/2)+(width/4)-(unit*5), (height/4)-(unit*3));
            path.lineTo((width/2), (height/7)+unit);
            path.lineTo((width/2)-(width/4)+(unit*5), (height/4)-(unit*3));
            path.lineTo((width/2), (height/3)-(unit*5));
            canvas.drawPath(path, outlinePaint);

            // Centers sit at (width/5, height/3 - width/5 + 3*unit), which is (70,193) at 350 by
            // 700; radii 23 and 20 give two concentric hexagons per side.
            drawHexagon(((width/5)),(height/3)-(width/5)+(unit*3), width/15,canvas,outlinePaint);
            drawHexagon((width-(width/5)),(height/3)-(width/5)+(unit*3), width/15,canvas,outlinePaint);

            drawHexagon(((width/5)),(height/3)-(width/5)+(unit*3), width/17,canvas,outlinePaint);
            drawHexagon((width-(width/5)),(height/3)-(width/5)+(unit*3), width/17,canvas,outlinePaint);

            // At the hexagon centers, a filled dot of radius unit/2 is ringed by circles of radius
            // 3*unit/5 and unit (5, 6 and 10 px at unit 10).
            canvas.drawCircle(((width/5)),(height/3)-(width/5)+(unit*3), unit/2, fillPaint);
            canvas.drawCircle((width-(width/5)),(height/3)-(width/5)+(unit*3), unit/2, fillPaint);

            canvas.drawCircle(((width/5)),(height/3)-(width/5)+(unit*3), (unit*3)/5, outlinePaint);
            canvas.drawCircle((width-(width/5)),(height/3)-(width/5)+(unit*3), (unit*3)/5, outlinePaint);


            canvas.drawCircle((width-(width/5)),(height/3)-(width/5)+(unit*3), unit, outlinePaint);
            canvas.drawCircle(((width/5)),(height/3)-(width/5)+(unit*3), unit, outlinePaint);

            path.reset();
            // Closed fin polygon anchored at width/10 that runs from just below height/3 down
            // about six units.
            path.moveTo(width/10+unit/2,(height/3)+(unit*3/2));
            path.lineTo(width/10-unit+unit/2,(height/3)+(unit*2));
            path.lineTo(width/10+unit,(height/3)+(unit*6));
            path.lineTo(width/10+unit*2,(height/3)+(unit*11/2));
            path.lineTo(width/10+unit/2,(height/3)+(unit*3/2));
            path.close();

            canvas.drawPath(path,fillPaint);
            path.reset();
            // Mirror of the left fin: each x offset from width/10 is applied from width-width/10
            // with the opposite sign.
            path.moveTo(width-(width/10)-unit/2,(height/3)+(unit*3/2));
            path.lineTo(width-(width/10)+unit-unit/2,(height/3)+(unit*2));
            path.lineTo(width-(width/10)-unit,(height/3)+(unit*6));
            path.lineTo(width-(width/10)-unit*2,(height/3)+(unit*11/2));
            path.lineTo(width-(width/10)-unit/2,(height/3)+(unit*3/2));
            path.close();

            canvas.drawPath(path,fillPaint);
        }
    }

    @Override
    public boolean isAnimated() {
        // Returns true unconditionally, whatever is drawn.
        return true;
    }
}
