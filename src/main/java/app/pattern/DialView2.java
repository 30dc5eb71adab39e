/*
 * Paints a decorative dial on black in one translucent color: concentric rings, arc segments, two
 * filled ring bands, dashed rings, 36 spokes with end dots, then 16 columns of short random
 * strings over the whole view. The constructor picks the palette, derives its lengths from size
 * (mostly through unit, size/35) and centers the dial at (size/2, height/2). onDraw reuses a
 * single stroke paint, RectF and Path, setting bounds, style, width, color and dash effect again
 * before shapes, so each draw depends on the paint state left by the steps before it. The text is
 * drawn from the shared Random on every call.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.ColorUtil;
import app.geometry.PolarYMath;
import app.math.PolarMath;
import com.lwsipl.coollauncher.customkeyboard.PaintFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class DialView2 extends BaseView {
    public int size;
    public int halfWidth;
    public int thirdWidth;
    public int quarterWidth;
    public int twoUnits;
    public int threeUnits;
    /**
     * Base length, size/35 by integer division: 20 for size 700, from which twoUnits 40,
     * threeUnits 60, halfUnit 10 and quarterUnit 5 follow.
     */
    public int unit;
    public int height;
    public int quarterUnit;
    public int halfUnit;
    public int minorMargin;
    public int seventhWidth;
    public int fifthWidth;
    public Paint fillPaint;
    public Paint primaryTextPaint;
    public Paint secondaryTextPaint;
    
    /**
     * Stays 0 from construction until the first onDraw sets it to 48% of size.
     */
    public int outerRadius; 
    public Paint strokePaint;
    /**
     * Per-spoke scratch values: the spoke angle in radians and the integer end point computed from
     * it.
     */
    public double angleRad;
    public int tickX;
    public int tickY;

    /**
     * One bounds rectangle reused for every arc; each shape sets it again before drawing.
     */
    public RectF arcBounds;
    public int centerX;
    public int centerY;
    public int innerRadius;
    public int ringRadius;
    public DashPathEffect dashEffect;
    public int thinStroke;
    public Path arcPath;
    public String[] colors;
    /**
     * Scratch radius reassigned several times in onDraw; a value only holds until the next
     * assignment.
     */
    public int innerSize;
    public Random random;
        
    public DialView2(Context context, int size, int height, int colour,String color,boolean darkTheme) {
        super(context);
        System.currentTimeMillis();
        // A custom color (colour -1 with a non-null string) gives a one-entry palette from
        // ColorUtil.applyAlpha, with prefix #4D in dark theme and #1A otherwise; any other
        // combination takes a preset.
        if(colour==-1&&color!=null){
            if(darkTheme)
                colors=new String[]{ColorUtil.applyAlpha("#4D",color)};
            else
               colors=new String[]{ColorUtil.applyAlpha("#1A",color)};
        }
        else{
           List<String[]> colorList = getPossibleColorList();
            // An index outside 0 to 19, including -1 with a null color, falls back to the first
            // preset.
            if (colorList != null && colour >= 0 && colour < colorList.size()) {
                 colors = colorList.get(colour);
            } else {
                 colors = colorList.get(0);
            }
        }
        this.size = size;
        this.height = height;
        // Integer divisions drop remainders: size 700 gives halfWidth 350, thirdWidth 233,
        // quarterWidth 175, fifthWidth 140, seventhWidth 100 and minorMargin 46.
        unit = size/35;
        twoUnits = unit * 2;
        threeUnits = unit * 3;
        quarterUnit = unit/4;
        halfUnit = unit/2;
        halfWidth = size / 2;
        thirdWidth = size/3;
        quarterWidth = size/4;
        fifthWidth = size/5;
        seventhWidth = size/7;
        minorMargin = size/15;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        
        primaryTextPaint = PaintFactory.create(fillPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        primaryTextPaint.setStyle(Paint.Style.FILL);
        // Both text paints use the first palette color; primary text is twoUnits tall (40 at size
        // 700), matching the 40 px row pitch of the text columns, and secondary text is unit tall
        // (20).
        primaryTextPaint.setColor(Color.parseColor(colors[0]));
        primaryTextPaint.setTextSize(twoUnits);
        secondaryTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondaryTextPaint.setStyle(Paint.Style.FILL);
        secondaryTextPaint.setColor(Color.parseColor(colors[0]));
        secondaryTextPaint.setTextSize(unit);
        random = new Random();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPath = new Path();
        arcBounds = new RectF();
        // The horizontal center comes from size and the vertical from height, so the dial is
        // centered on size rather than on any measured view width.
        centerX = halfWidth;
        centerY = height / 2;
        // outerRadius is still 0 here, so innerRadius is 0, and the spoke width onDraw derives
        // from it, innerRadius/50, is 0 as well.
        innerRadius = outerRadius / 2;
        dashEffect = new DashPathEffect(new float[]{10, 10}, 0);
        twoUnits=(unit*2);
        halfUnit=(unit/2);
        // Float division then truncation: (700 - 20) / 2 gives 340, so a halfUnit-wide ring
        // reaches 345, inside the 350 half width.
        ringRadius = (int) ((size - unit) / 2f);
        // Integer third of unit: 6 at size 700.
        thinStroke = (unit / 3);
        // This effect replaces the one built just above: 5 px dashes with 10 px gaps, pattern
        // offset by 2.
        dashEffect = new DashPathEffect(new float[]{5, 10}, 2);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#3301FDD7","#2601FDD7"});      
        colorList.add(new String[]{"#33FFCD02","#26FFCD02"});       
        colorList.add(new String[]{"#330BD318","#260BD318"});      
        colorList.add(new String[]{"#3387CEFA", "#2687CEFA"});
        colorList.add(new String[]{"#33FF0000", "#26FF0000"});      
        colorList.add(new String[]{"#33FF2D55", "#26FF2D55"});              
        colorList.add(new String[]{"#33C86EDF", "#26C86EDF"});
        colorList.add(new String[]{"#33808000", "#26808000"});
        colorList.add(new String[]{"#33F0A30A", "#26F0A30A"});
        colorList.add(new String[]{"#33A04000", "#26A04000"});
        colorList.add(new String[]{"#33CCCCCC", "#26CCCCCC"});
        colorList.add(new String[]{"#3376608A", "#2676608A"});
        colorList.add(new String[]{"#3387794E", "#2687794E"});
        colorList.add(new String[]{"#33D80073", "#26D80073"});
        colorList.add(new String[]{"#336D8764", "#266D8764"});
        colorList.add(new String[]{"#33825A2C", "#26825A2C"});
        colorList.add(new String[]{"#334d79ff", "#264d79ff"});
        colorList.add(new String[]{"#33ff6600", "#26ff6600"});
        colorList.add(new String[]{"#336A00FF", "#266A00FF"});
        colorList.add(new String[]{"#331BA1E2", "#261BA1E2"});
        return colorList;
    }

    public int smallRadius;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clearing to black each frame keeps shapes and text of the previous frame from showing
        // through.
        canvas.drawColor(Color.BLACK);
        canvas.drawPaint(fillPaint);
        // Only the last settings before a draw count: the two full rings below use width halfUnit
        // (10 at size 700).
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit/8F);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(halfUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Outer ring at ringRadius (340), then a second ring inset by twoUnits (radius 300).
        arcBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
        arcBounds.set(centerX - ringRadius + twoUnits, centerY - ringRadius + twoUnits, centerX + ringRadius - twoUnits, centerY + ringRadius - twoUnits);
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
        // Thicker segments over the radius-300 ring; Android angles start at 3 o'clock and sweep
        // clockwise, so 135+60, 210+60, 285+20, 320+60 and 50+60 leave gaps between them.
        strokePaint.setStrokeWidth(unit);
        arcBounds.set(centerX - ringRadius + twoUnits, centerY - ringRadius + twoUnits, centerX + ringRadius - twoUnits, centerY + ringRadius - twoUnits);
        canvas.drawArc(arcBounds, 135, 60, false, strokePaint);
        canvas.drawArc(arcBounds, 210, 60, false, strokePaint);
        canvas.drawArc(arcBounds, 285, 20, false, strokePaint);
        canvas.drawArc(arcBounds, 320, 60, false, strokePaint);
        canvas.drawArc(arcBounds, 50, 60, false, strokePaint);
        // A black 40 px stroke at radius 320 covers radii 300 to 340, trimming the inner half of
        // the outer ring and the outer half of the ring and segments at 300.
        strokePaint.setStrokeWidth(twoUnits);
        strokePaint.setColor(Color.BLACK);
        arcBounds.set(centerX - ringRadius + unit, centerY - ringRadius + unit, centerX + ringRadius - unit, centerY + ringRadius - unit);
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
        canvas.drawArc(arcBounds, 110, 180, false, strokePaint);
        strokePaint.setColor(Color.parseColor(colors[0]));
        // innerSize 310 inset by halfUnit gives radius 300; the two 160 degree arcs leave 20
        // degree gaps at 130 to 150 and 310 to 330.
        innerSize = centerX - unit*2;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit);
        arcBounds.set(centerX - innerSize + halfUnit, centerY - innerSize + halfUnit, centerX + innerSize - halfUnit, centerY + innerSize - halfUnit);
        canvas.drawArc(arcBounds, 330, 160, false, strokePaint);
        canvas.drawArc(arcBounds, 150, 160, false, strokePaint);
        // 350 - 60 + 6 - 10 = 286, less halfUnit for a radius of 276, drawn as a thin dashed
        // circle.
        innerSize = centerX - threeUnits+thinStroke-halfUnit;
        arcBounds.set(centerX - innerSize + halfUnit, centerY - innerSize + halfUnit, centerX + innerSize - halfUnit, centerY + innerSize - halfUnit);
        strokePaint.setStrokeWidth(thinStroke);
        strokePaint.setPathEffect(dashEffect);
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
        innerSize=centerX-unit*2;
        // Half of innerSize plus a fifth of it: 155 + 62 = 217 radius at size 700.
        arcBounds.set(centerX - innerSize/2f - innerSize/5f, centerY - innerSize/2f - innerSize/5f, centerX + innerSize/2f +  innerSize/5f, centerY + innerSize/2f + innerSize/5f);
        // reset also clears the dash effect set above, along with color and style, so those are
        // set again.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(twoUnits);
        // Wide arcs from 310 round to 150 and from 180 to 280, leaving gaps at 150 to 180 and 280
        // to 310.
        canvas.drawArc(arcBounds, 310, 200, false, strokePaint);
        canvas.drawArc(arcBounds, 180, 100, false, strokePaint);
        // Closed band between radius 300 (5 to 85 degrees) and radius 155 (back from 85 to 5); the
        // second arcTo adds a straight line from the end of the first arc, and close joins the far
        // ends.
        arcPath.reset();
        arcBounds.set(centerX - innerSize + halfUnit, centerY - innerSize + halfUnit, centerX + innerSize - halfUnit, centerY + innerSize - halfUnit);
        arcPath.arcTo(arcBounds, 5, 80);
        arcBounds.set(centerX - innerSize / 2f, centerY - innerSize / 2f, centerX + innerSize / 2f, centerY + innerSize / 2f);
        arcPath.arcTo(arcBounds, 85, -80);
        arcPath.close();
        // Filled first, then outlined with a 5 px stroke so the band edges are drawn too.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(twoUnits);
        canvas.drawPath(arcPath, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5);
        canvas.drawPath(arcPath, strokePaint);
        arcPath.reset();
        arcBounds.set(centerX - innerSize + halfUnit, centerY - innerSize + halfUnit, centerX + innerSize - halfUnit, centerY + innerSize - halfUnit);
        // Same construction for a band from 120 round to 335 degrees.
        arcPath.arcTo(arcBounds, 120, 215);
        arcBounds.set(centerX - innerSize / 2f, centerY - innerSize / 2f, centerX + innerSize / 2f, centerY + innerSize / 2f);
        arcPath.arcTo(arcBounds, 335, -215);
        arcPath.close();
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(5);
        canvas.drawPath(arcPath, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5);
        canvas.drawPath(arcPath, strokePaint);
        // 48% of size, 336 px with size 700, set before the inner rings and the spokes that use
        // it, so the first frame draws them as every later one does.
        outerRadius = size*48/100;
        // 336 - 60 + 6 = 282 at size 700; the bounds use half of it, a dashed circle of radius
        // 141.
        innerSize=outerRadius-unit*3+thinStroke;
        arcBounds.set(centerX - innerSize / 2f, centerY - innerSize / 2f, centerX + innerSize / 2f, centerY + innerSize / 2f);
        strokePaint.setStrokeWidth(unit / 3f);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The dash effect has to be set again because the reset above removed it.
        strokePaint.setPathEffect(dashEffect);
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
        // 336 - 240 = 96; the bounds add half of it again, giving radius 144.
        innerSize=outerRadius-unit*12;
        arcBounds.set(centerX - innerSize - innerSize / 2f, centerY - innerSize - innerSize / 2f, centerX + innerSize + innerSize / 2f, centerY + innerSize + innerSize / 2f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(thinStroke);
        // reset drops the dash effect and the style and width just set, so the ring of radius 144
        // is solid and those settings are repeated after it.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(thinStroke);
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
        innerSize=outerRadius-unit*12;
        arcBounds.set(centerX - innerSize, centerY - innerSize, centerX + innerSize, centerY + innerSize);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Radius 96 with a 46 px stroke covers radii 73 to 119.
        strokePaint.setStrokeWidth(twoUnits+thinStroke);
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
        // A 40 px stroke on a radius-10 circle covers from the center out to 30, reading as a
        // solid disc.
        arcBounds.set(centerX - halfUnit, centerY - halfUnit, centerX + halfUnit, centerY + halfUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(twoUnits);
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
        // FILL makes the end dots solid discs; the spoke lines draw with the width set next.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(innerRadius / 50f); 
        arcBounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        // 7 with size 700.
        smallRadius = size / 100;
        // spokes every 10 degrees, with a dot at the end of those on the right half
        for (int theta = 0; theta <= 350; theta = theta + 10) { 
        angleRad = theta * Math.PI / 180; 
        // End point from PolarMath and PolarYMath using the angle, outerRadius and center,
        // truncated to int.
        tickX=(int) PolarMath.polarX(angleRad, outerRadius, centerX); 
        tickY=(int) PolarYMath.polarY(angleRad, outerRadius, centerY);
        canvas.drawLine(centerX, centerY, tickX, tickY, strokePaint); 
        // Angles 90 to 260 get no dot, so 18 of the 36 spokes end in one.
        if(theta>80&&theta<270)
            continue;
        canvas.drawCircle(tickX, tickY, smallRadius, strokePaint); 
        }
        // columns of random digits across the whole view
        for(int y=0;y<height;y=y+twoUnits){
            // Baselines at y = 0, 40, 80 and on while below height at size 700, so the first row
            // sits mostly above the top edge; each row passes a fresh builder to RandomText.append
            // with 2.
            StringBuilder builder = new StringBuilder("");
            canvas.drawText(RandomText.append(random, 2, builder), 0, y, primaryTextPaint);
        }
        // Column x positions at size 700, in loop order: 0, 46, 100, 135, 185, 233, 273, 313, 350,
        // 380, 427, 477, 525, 570, 610, 654.
        for(int y=0;y<height;y=y+twoUnits){
            StringBuilder builder = new StringBuilder("");
            canvas.drawText(RandomText.append(random, 2, builder), minorMargin, y, primaryTextPaint);
        }
        for(int y=0;y<height;y=y+twoUnits){
            StringBuilder builder = new StringBuilder("");
            // Columns at 100, 273, 313, 350, 525 and 570 use the smaller secondary paint; the rest
            // use the primary one.
            canvas.drawText(RandomText.append(random, 2, builder), seventhWidth, y, secondaryTextPaint);
        }
        for(int y=0;y<height;y=y+twoUnits){
            StringBuilder builder = new StringBuilder("");
            canvas.drawText(RandomText.append(random, 2, builder), fifthWidth - quarterUnit, y, primaryTextPaint);
        }
        for(int y=0;y<height;y=y+twoUnits){
            StringBuilder builder = new StringBuilder("");
            canvas.drawText(RandomText.append(random, 2, builder), quarterWidth + halfUnit, y, primaryTextPaint);
        }
        for(int y=0;y<height;y=y+twoUnits){
            StringBuilder builder = new StringBuilder("");
            canvas.drawText(RandomText.append(random, 2, builder), thirdWidth, y, primaryTextPaint);
        }
        for(int y=0;y<height;y=y+twoUnits){
            StringBuilder builder = new StringBuilder("");
            canvas.drawText(RandomText.append(random, 2, builder), thirdWidth + twoUnits, y, secondaryTextPaint);
        }
        for(int y=0;y<height;y=y+twoUnits){
            StringBuilder builder = new StringBuilder("");
            canvas.drawText(RandomText.append(random, 2, builder), unit * 4 + thirdWidth, y, secondaryTextPaint);
        }
        for(int y=0;y<height;y=y+twoUnits){
            StringBuilder builder = new StringBuilder("");
            canvas.drawText(RandomText.append(random, 2, builder), halfWidth, y, secondaryTextPaint);
        }
        for(int y=0;y<height;y=y+twoUnits){
            StringBuilder builder = new StringBuilder("");
            canvas.drawText(RandomText.append(random, 2, builder), halfWidth + twoUnits - halfUnit, y, primaryTextPaint);
        }
        for(int y=0;y<height;y=y+twoUnits){
            StringBuilder builder = new StringBuilder("");
            canvas.drawText(RandomText.append(random, 2, builder), size - thirdWidth - twoUnits, y, primaryTextPaint);
        }
        for(int y=0;y<height;y=y+twoUnits){
            StringBuilder builder = new StringBuilder("");
            canvas.drawText(RandomText.append(random, 2, builder), size - thirdWidth + halfUnit, y, primaryTextPaint);
        }
        for(int y=0;y<height;y=y+twoUnits){
            StringBuilder builder = new StringBuilder("");
            canvas.drawText(RandomText.append(random, 2, builder), size - quarterWidth, y, secondaryTextPaint);
        }
        for(int y=0;y<height;y=y+twoUnits){
            StringBuilder builder = new StringBuilder("");
            canvas.drawText(RandomText.append(random, 2, builder), size - seventhWidth - unit - halfUnit, y, secondaryTextPaint);
        }
        for(int y=0;y<height;y=y+twoUnits){
            StringBuilder builder = new StringBuilder("");
            canvas.drawText(RandomText.append(random, 2, builder), size - seventhWidth + halfUnit, y, primaryTextPaint);
        }
        // Rightmost column, minorMargin (46 at size 700) in from size.
        for(int y=0;y<height;y=y+twoUnits){
            StringBuilder builder = new StringBuilder("");
            canvas.drawText(RandomText.append(random, 2, builder), size - minorMargin, y, primaryTextPaint);
        }
 
    }

    /**
     * Returns true unconditionally; since onDraw takes its text from random, repeated draws show
     * different strings.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
