/*
 * Draws a fixed decorative pattern on a black background: thin strokes growing in from the top and
 * bottom edges, markers at their ends, then a thick stepped figure with filled dots around the
 * center. The constructor picks a pair of color strings, stores the size it was given and derives
 * unit as one fortieth of the width. Every coordinate in onDraw is built from unit, width, height
 * and their halves, so the figure scales with the two constructor sizes. One Paint and one Path
 * are shared by every shape. onDraw resets the path before each figure and changes the paint's
 * width and style in stages, so the order of those stages decides how each part looks.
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

/**
 * Overrides getPossibleColorList, onDraw and isAnimated of BaseView. onDraw reads the width and
 * height stored by the constructor rather than the canvas size, so a view built with w=1080 keeps
 * unit 27 whatever layout it later receives.
 */
public class WaveView extends BaseView {

    /**
     * Width passed to the constructor. Right-side strokes sit at width minus a multiple of unit,
     * so they are measured from the right edge.
     */
    public int width;
    /**
     * Height passed to the constructor. Vertical positions are height*N/100 from the top or height
     * - height*N/100 from the bottom.
     */
    public int height;
    /**
     * Base length, computed as width/40 with integer division: w=1080 gives 27 and w=1000 gives
     * 25. Any w below 40 gives 0, which collapses every unit-based offset, stroke width and dot
     * radius to zero.
     */
    public int unit;
    /**
     * Shared by every shape. onDraw changes its stroke width, style and color as it goes, and
     * drawSmallDot and drawDot draw with whatever state it holds at that moment.
     */
    public Paint paint;

    /**
     * Center used by the thick middle figure, rounded down: w=1081 gives 540.
     */
    public int halfWidth, halfHeight;

    /**
     * Reused for every figure. It must be reset before each new one, because drawPath draws every
     * segment still held in it.
     */
    public Path path;

    /**
     * Two color strings chosen by the constructor. onDraw passes colors[0] to Color.parseColor, so
     * it must be in a form that method accepts, such as #AARRGGBB.
     */
    public String[] colors;

    /**
     * @param index 颜色索引，为-1时使用color
     */
    public WaveView(Context c, int w, int h, int index, String color, boolean light) {
        super(c);
        // An explicit color is used only when index is exactly -1 and color is non-null. Any other
        // combination falls through to the built-in palette.
        if (index == -1 && color != null) {
            if (light) {
                // Both entries come from ColorUtil.withAlpha with the caller's color and a
                // two-digit prefix. The light branch uses the prefixes #5D and #4D, the other
                // branch #2A and #1A.
                colors = new String[]{ColorUtil.withAlpha("#5D", color), ColorUtil.withAlpha("#4D", color)};
            } else {
                colors = new String[]{ColorUtil.withAlpha("#2A", color), ColorUtil.withAlpha("#1A", color)};
            }
        } else {
            // getPossibleColorList builds a new list on each call, so this lookup allocates the
            // whole palette once per view.
            List<String[]> colorList = getPossibleColorList();
            // Indexes outside the list fall back to the first pair. With the 20 pairs below, index
            // 20 or -5 yields the first pair, while index 3 yields the fourth.
            if (colorList == null || index < 0 || index >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(index);
            }
        }

        width = w;
        height = h;

        // Anti-aliasing smooths the diagonal and curved strokes and the circle edges drawn below.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();

        unit = width / 40;

        halfWidth = w / 2;
        halfHeight = h / 2;
    }

    /**
     * Draws a circle of radius 0.35 unit in the paint's current style. unit*35 is an int product
     * taken before the float division, so unit 27 gives 945/100 = 9.45.
     */
    public void drawSmallDot(int x, int y, Canvas canvas) {
        canvas.drawCircle(x, y, unit * 35 / 100f, paint);
    }

    /**
     * Draws a circle with a radius of one unit, 27 px at w=1080. onDraw switches the paint to FILL
     * before calling it, so the center dots come out solid.
     */
    public void drawDot(int x, int y, Canvas canvas) {
        canvas.drawCircle(x, y, unit, paint);
    }

    /**
     * Returns 20 color pairs in a newly allocated LinkedList. In each pair both strings share the
     * same last six hex digits and differ only in the first two, which Color.parseColor reads as
     * the alpha byte of #AARRGGBB. The first string of every pair carries 33 and the second 26.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> all = new LinkedList<>();
        all.add(new String[]{"#3301FDD7", "#2601FDD7"});
        all.add(new String[]{"#33FFCD02", "#26FFCD02"});
        all.add(new String[]{"#330BD318", "#260BD318"});
        all.add(new String[]{"#3387CEFA", "#2687CEFA"});
        all.add(new String[]{"#33FF0000", "#26FF0000"});
        all.add(new String[]{"#33FF2D55", "#26FF2D55"});
        all.add(new String[]{"#33C86EDF", "#26C86EDF"});
        all.add(new String[]{"#33808000", "#26808000"});
        all.add(new String[]{"#33F0A30A", "#26F0A30A"});
        all.add(new String[]{"#33A04000", "#26A04000"});
        all.add(new String[]{"#33CCCCCC", "#26CCCCCC"});
        all.add(new String[]{"#3376608A", "#2676608A"});
        all.add(new String[]{"#3387794E", "#2687794E"});
        all.add(new String[]{"#33D80073", "#26D80073"});
        all.add(new String[]{"#336D8764", "#266D8764"});
        all.add(new String[]{"#33825A2C", "#26825A2C"});
        all.add(new String[]{"#334d79ff", "#264d79ff"});
        all.add(new String[]{"#33ff6600", "#26ff6600"});
        all.add(new String[]{"#336A00FF", "#266A00FF"});
        all.add(new String[]{"#331BA1E2", "#261BA1E2"});
        return all;
    }

    /**
     * Draws four stages in a fixed order: thin edge strokes, markers at the stroke ends, the thick
     * center line, then filled center dots. Each later stage paints over the earlier ones where
     * they overlap.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw runs first, and whatever it draws is then covered by the black fill below.
        super.onDraw(canvas);

        // Fills the whole clip, so each frame starts from black before any stroke is laid on it.
        canvas.drawColor(Color.BLACK);

        // 调整背景纹线
        paint.setStrokeWidth(unit / 4f);
        // This is set at the start of every frame because the final stage leaves the paint in FILL
        // style. Without it, the second and later frames would fill these paths instead of
        // stroking them. The width set just above, unit/4f, is 6.75 at unit 27.
        paint.setStyle(Paint.Style.STROKE);
        // Parsed on every frame. This one color is used for every shape below.
        paint.setColor(Color.parseColor(colors[0]));

        // Left-edge strokes start at x=unit*k and hang from y=0 to a percentage of height. At unit
        // 27 and height 1920, this line runs from (13.5, 0) to (13.5, 192).
        canvas.drawLine(unit / 2f, 0f, unit / 2f, height * 10 / 100f, paint);
        canvas.drawLine(unit * 2, 0f, unit * 2, height * 10 / 100f, paint);

        // Every figure follows the same steps: reset the path, add a start point and segments,
        // then call drawPath with the shared paint.
        path.reset();
        path.moveTo(unit * 6, 0f);
        // The helper receives the shared path and the same x as the moveTo above. The lineTo calls
        // after it continue from whatever point it leaves the path at.
        TickPathUtil.appendTick(height, 2.5f, 100f, path, unit * 6);
        path.lineTo(unit * 3.5f, height * 5 / 100f);
        path.lineTo(unit * 3.5f, height * 8 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 7, 0f);
        ArcPathUtil.appendArc(unit, 2f, height * 2.5f / 100, path, unit * 7);
        ArcPathUtil.appendArc(unit, 2f, height * 5 / 100f, path, unit * 4.5f);
        path.lineTo(unit * 4.5f, height * 12 / 100f);
        canvas.drawPath(path, paint);


        path.reset();
        // No moveTo precedes this call, so the figure's starting point is whatever startBar adds
        // to the freshly reset path.
        BarStrokes.startBar(unit * 3, 2f, height * 2.5f / 100, path, unit * 5.5f);
        // The y value adds one unit to 6 percent of height: 27 + 115.2 = 142.2 at unit 27 and
        // height 1920.
        path.lineTo(unit * 7, unit + height * 6 / 100f);
        path.lineTo(unit * 7, height * 13 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 8, 0f);
        path.lineTo(unit * 8, height * 10 / 100f);
        // This figure and the next share the point (unit*10.5, height*13/100), so the two strokes
        // fork from one vertex.
        path.lineTo(unit * 10.5f, height * 13 / 100f);
        path.lineTo(unit * 9, height * 15 / 100f);
        path.lineTo(unit * 9, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 10.5f, height * 13 / 100f);
        path.lineTo(unit * 12, height * 15 / 100f);
        path.lineTo(unit * 12, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 9, 0f);
        ArcCurveHelper.appendCurve(unit, 2f, height * 10 / 100f, path, unit * 9);
        ArcCurveHelper.appendCurve(unit, 2f, height * 15 / 100f, path, unit * 13);
        path.lineTo(unit * 13, height * 17 / 100f);
        canvas.drawPath(path, paint);

        canvas.drawLine(unit * 11, 0f, unit * 11, height * 5 / 100f, paint);
        canvas.drawLine(unit * 13.5f, 0f, unit * 13.5f, height * 7 / 100f, paint);

        path.reset();
        // A small chevron whose apex at (unit*13.5, height*7/100) is the lower end of the vertical
        // line just drawn.
        path.moveTo(unit * 12.5f, height * 9 / 100f);
        path.lineTo(unit * 13.5f, height * 7 / 100f);
        path.lineTo(unit * 14.5f, height * 9 / 100f);
        canvas.drawPath(path, paint);

        canvas.drawLine(unit * 16, 0f, unit * 16, height * 5 / 100f, paint);

        path.reset();
        path.moveTo(unit * 18, 0f);
        // Uses the same steps as the curved figure starting at unit*9, shifted: this one runs from
        // x unit*18 toward unit*14, where that one ran from unit*9 to unit*13.
        ArcCurveHelper.appendCurve(unit, 2f, height * 10 / 100f, path, unit * 18);
        ArcCurveHelper.appendCurve(unit, 2f, height * 15 / 100f, path, unit * 14);
        path.lineTo(unit * 14, height * 17 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 19, 0f);
        path.lineTo(unit * 19, height * 10 / 100f);
        path.lineTo(unit * 15, height * 15 / 100f);
        path.lineTo(unit * 15, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        BarStrokes.startBar(unit * 3, 2f, height * 10 / 100f, path, unit * 17);
        ArcPathUtil.appendArc(unit, 2f, height * 15 / 100f, path, unit * 20.5f);
        path.lineTo(unit * 20.5f, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        // From here the top figures continue with x measured from the right edge. At width 1080
        // and unit 27, width - unit*20 is 540.
        path.moveTo(width - unit * 20, 0f);
        path.lineTo(width - unit * 20, height * 10 / 100f);
        path.lineTo(width - unit * 16, height * 15 / 100f);
        path.lineTo(width - unit * 16, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        HookStrokes.beginStroke(unit, 2.5f, height * 10 / 100f, path, width - unit * 17);
        path.lineTo(width - unit * 18.5f, height * 15 / 100f);
        path.lineTo(width - unit * 18.5f, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit * 19, 0f);
        ArcCurveHelper.appendCurve(unit, 2f, height * 10 / 100f, path, width - unit * 19);
        ArcCurveHelper.appendCurve(unit, 2f, height * 15 / 100f, path, width - unit * 15);
        path.lineTo(width - unit * 15, height * 17 / 100f);
        canvas.drawPath(path, paint);

        canvas.drawLine(width - unit * 12, 0f, width - unit * 12, height * 5 / 100f, paint);
        canvas.drawLine(width - unit * 14.5f, 0f, width - unit * 14.5f, height * 7 / 100f, paint);

        path.reset();
        path.moveTo(width - unit * 13.5f, height * 9 / 100f);
        path.lineTo(width - unit * 14.5f, height * 7 / 100f);
        path.lineTo(width - unit * 15.5f, height * 9 / 100f);
        canvas.drawPath(path, paint);

        canvas.drawLine(width - unit * 17, 0f, width - unit * 17, height * 5 / 100f, paint);

        path.reset();
        path.moveTo(width - unit * 11.5f, height * 13 / 100f);
        path.lineTo(width - unit * 13, height * 15 / 100f);
        path.lineTo(width - unit * 13, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit * 10, 0f);
        ArcCurveHelper.appendCurve(unit, 2f, height * 10 / 100f, path, width - unit * 10);
        ArcCurveHelper.appendCurve(unit, 2f, height * 15 / 100f, path, width - unit * 14);
        path.lineTo(width - unit * 14, height * 17 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        // Ends at the same vertex (width - unit*11.5, 13 percent) where the short branch drawn
        // just before starts, forming the right-side fork.
        path.moveTo(width - unit * 9, 0f);
        path.lineTo(width - unit * 9, height * 10 / 100f);
        path.lineTo(width - unit * 11.5f, height * 13 / 100f);
        path.lineTo(width - unit * 9, height * 15 / 100f);
        path.lineTo(width - unit * 9, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        // Built the same way as the left-side startBar figure, with each x taken from the right
        // edge instead.
        BarStrokes.startBar(unit * 3, 2f, height * 2.5f / 100, path, width - unit * 5.5f);
        path.lineTo(width - unit * 7, unit + height * 6 / 100f);
        path.lineTo(width - unit * 7, height * 13 / 100f);
        canvas.drawPath(path, paint);

        canvas.drawLine(width - unit * 8, 0f, width - unit * 8, height * 7 / 100f, paint);


        path.reset();
        path.moveTo(width - unit * 7, 0f);
        ArcPathUtil.appendArc(unit, 2f, height * 2.5f / 100, path, width - unit * 7);
        ArcPathUtil.appendArc(unit, 2f, height * 5 / 100f, path, width - unit * 4.5f);
        path.lineTo(width - unit * 4.5f, height * 12 / 100f);
        canvas.drawPath(path, paint);

        // Right-edge twins of the first two left-edge lines. width - unit/2f keeps the half-unit
        // fraction: 1080 - 13.5 = 1066.5.
        canvas.drawLine(width - unit / 2f, 0f, width - unit / 2f, height * 10 / 100f, paint);
        canvas.drawLine(width - unit * 2, 0f, width - unit * 2, height * 10 / 100f, paint);

        path.reset();
        path.moveTo(width - unit * 6, 0f);
        TickPathUtil.appendTick(height, 2.5f, 100f, path, width - unit * 6);
        path.lineTo(width - unit * 3.5f, height * 5 / 100f);
        path.lineTo(width - unit * 3.5f, height * 8 / 100f);
        canvas.drawPath(path, paint);

        // The bottom set begins here: lines rise from y=height to height minus a percentage, so 10
        // percent at height 1920 ends them at y=1728.
        canvas.drawLine(unit / 2f, height, unit / 2f, height - height * 10 / 100f, paint);
        canvas.drawLine(unit * 2, height, unit * 2, height - height * 10 / 100f, paint);

        path.reset();
        path.moveTo(unit * 6, height);
        ArcExpressLinePathUtil.arcExpressLinePath(height, 2.5f, 100f, height, path, unit * 6);
        // Where a top figure ends a segment with lineTo at height*N/100f, the bottom figure calls
        // ArcCurveHelper.appendCurve with height*N, 100f and height and the same x. For example,
        // the top stroke reaching (unit*3.5, height*8/100) corresponds to the next call.
        ArcCurveHelper.appendCurve(height * 5, 100f, height, path, unit * 3.5f);
        ArcCurveHelper.appendCurve(height * 8, 100f, height, path, unit * 3.5f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 7, height);
        // offsetFromBottom receives the same 2.5 and 100 that the top figure used as
        // height*2.5/100, plus height as a separate argument.
        ArcCurveHelper.appendCurve(unit, 2f, LinePathUtil.offsetFromBottom(height, 2.5f, 100f, height), path, unit * 7);
        ArcCurveHelper.appendCurve(unit, 2f, height - height * 5 / 100f, path, unit * 4.5f);
        ArcCurveHelper.appendCurve(height * 12, 100f, height, path, unit * 4.5f);
        canvas.drawPath(path, paint);

        path.reset();
        // Top figures that began with BarStrokes.startBar begin here with
        // LeftHookPathHelper.startHook, given the same unit*3, 2f and x, with y taken from the
        // bottom.
        LeftHookPathHelper.startHook(unit * 3, 2f, LinePathUtil.offsetFromBottom(height, 2.5f, 100f, height), path, unit * 5.5f);
        // Counterpart of the top offset: height minus 6 percent minus one unit, so 1920 - 115.2 -
        // 27 = 1777.8 at height 1920 and unit 27.
        path.lineTo(unit * 7, height - height * 6 / 100f - unit);
        ArcCurveHelper.appendCurve(height * 13, 100f, height, path, unit * 7);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 8, height);
        ArcCurveHelper.appendCurve(height * 10, 100f, height, path, unit * 8);
        ArcCurveHelper.appendCurve(height * 13, 100f, height, path, unit * 10.5f);
        ArcCurveHelper.appendCurve(height * 15, 100f, height, path, unit * 9);
        ArcCurveHelper.appendCurve(height * 20, 100f, height, path, unit * 9);
        canvas.drawPath(path, paint);

        path.reset();
        // Starts the branch at x unit*10.5 and 13 percent, the same vertex the previous bottom
        // figure passes through, matching the fork in the top set.
        LeftHookPathHelper.startHook(height * 13, 100f, height, path, unit * 10.5f);
        ArcCurveHelper.appendCurve(height * 15, 100f, height, path, unit * 12);
        ArcCurveHelper.appendCurve(height * 20, 100f, height, path, unit * 12);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 9, height);
        // The matching top figure used ArcCurveHelper for these two steps. Here
        // ArcPathUtil.appendArc is used, with y measured from the bottom: 1920 - 192 = 1728 for 10
        // percent.
        ArcPathUtil.appendArc(unit, 2f, height - height * 10 / 100f, path, unit * 9);
        ArcPathUtil.appendArc(unit, 2f, height - height * 15 / 100f, path, unit * 13);
        ArcCurveHelper.appendCurve(height * 17, 100f, height, path, unit * 13);
        canvas.drawPath(path, paint);

        canvas.drawLine(unit * 11, height, unit * 11, height - height * 5 / 100f, paint);
        canvas.drawLine(unit * 13.5f, height, unit * 13.5f, height - height * 7 / 100f, paint);

        path.reset();
        LeftHookPathHelper.startHook(height * 9, 100f, height, path, unit * 12.5f);
        ArcCurveHelper.appendCurve(height * 7, 100f, height, path, unit * 13.5f);
        ArcCurveHelper.appendCurve(height * 9, 100f, height, path, unit * 14.5f);
        canvas.drawPath(path, paint);

        canvas.drawLine(unit * 16, height, unit * 16, height - height * 5 / 100f, paint);

        path.reset();
        path.moveTo(unit * 18, height);
        ArcPathUtil.appendArc(unit, 2f, height - height * 10 / 100f, path, unit * 18);
        ArcPathUtil.appendArc(unit, 2f, height - height * 15 / 100f, path, unit * 14);
        ArcCurveHelper.appendCurve(height * 17, 100f, height, path, unit * 14);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 19, height);
        ArcCurveHelper.appendCurve(height * 10, 100f, height, path, unit * 19);
        ArcCurveHelper.appendCurve(height * 15, 100f, height, path, unit * 15);
        ArcCurveHelper.appendCurve(height * 20, 100f, height, path, unit * 15);
        canvas.drawPath(path, paint);

        path.reset();
        LeftHookPathHelper.startHook(unit * 3, 2f, height - height * 10 / 100f, path, unit * 17);
        ArcCurveHelper.appendCurve(unit, 2f, height - height * 15 / 100f, path, unit * 20.5f);
        ArcCurveHelper.appendCurve(height * 20, 100f, height, path, unit * 20.5f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit * 20, height);
        ArcCurveHelper.appendCurve(height * 10, 100f, height, path, width - unit * 20);
        ArcCurveHelper.appendCurve(height * 15, 100f, height, path, width - unit * 16);
        ArcCurveHelper.appendCurve(height * 20, 100f, height, path, width - unit * 16);
        canvas.drawPath(path, paint);

        path.reset();
        // The matching top figure starts with HookStrokes.beginStroke. This one starts with
        // LineCurveHelper.beginCurve, given the same unit, 2.5f and x.
        LineCurveHelper.beginCurve(unit, 2.5f, height - height * 10 / 100f, path, width - unit * 17);
        ArcCurveHelper.appendCurve(height * 15, 100f, height, path, width - unit * 18.5f);
        ArcCurveHelper.appendCurve(height * 20, 100f, height, path, width - unit * 18.5f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit * 19, height);
        ArcPathUtil.appendArc(unit, 2f, height - height * 10 / 100f, path, width - unit * 19);
        ArcPathUtil.appendArc(unit, 2f, height - height * 15 / 100f, path, width - unit * 15);
        ArcCurveHelper.appendCurve(height * 17, 100f, height, path, width - unit * 15);
        canvas.drawPath(path, paint);

        canvas.drawLine(width - unit * 12, height, width - unit * 12, height - height * 5 / 100f, paint);
        canvas.drawLine(width - unit * 14.5f, height, width - unit * 14.5f, height - height * 7 / 100f, paint);

        path.reset();
        LeftHookPathHelper.startHook(height * 9, 100f, height, path, width - unit * 13.5f);
        ArcCurveHelper.appendCurve(height * 7, 100f, height, path, width - unit * 14.5f);
        ArcCurveHelper.appendCurve(height * 9, 100f, height, path, width - unit * 15.5f);
        canvas.drawPath(path, paint);

        canvas.drawLine(width - unit * 17, height, width - unit * 17, height - height * 5 / 100f, paint);

        path.reset();
        LeftHookPathHelper.startHook(height * 13, 100f, height, path, width - unit * 11.5f);
        ArcCurveHelper.appendCurve(height * 15, 100f, height, path, width - unit * 13);
        ArcCurveHelper.appendCurve(height * 20, 100f, height, path, width - unit * 13);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit * 10, height);
        ArcPathUtil.appendArc(unit, 2f, height - height * 10 / 100f, path, width - unit * 10);
        ArcPathUtil.appendArc(unit, 2f, height - height * 15 / 100f, path, width - unit * 14);
        ArcCurveHelper.appendCurve(height * 17, 100f, height, path, width - unit * 14);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit * 9, height);
        ArcCurveHelper.appendCurve(height * 10, 100f, height, path, width - unit * 9);
        ArcCurveHelper.appendCurve(height * 13, 100f, height, path, width - unit * 11.5f);
        ArcCurveHelper.appendCurve(height * 15, 100f, height, path, width - unit * 9);
        ArcCurveHelper.appendCurve(height * 20, 100f, height, path, width - unit * 9);
        canvas.drawPath(path, paint);

        path.reset();
        LeftHookPathHelper.startHook(unit * 3, 2f, LinePathUtil.offsetFromBottom(height, 2.5f, 100f, height), path, width - unit * 5.5f);
        path.lineTo(width - unit * 7, height - height * 6 / 100f - unit);
        ArcCurveHelper.appendCurve(height * 13, 100f, height, path, width - unit * 7);
        canvas.drawPath(path, paint);

        canvas.drawLine(width - unit * 8, height, width - unit * 8, height - height * 7 / 100f, paint);

        path.reset();
        path.moveTo(width - unit * 7, height);
        ArcCurveHelper.appendCurve(unit, 2f, LinePathUtil.offsetFromBottom(height, 2.5f, 100f, height), path, width - unit * 7);
        ArcCurveHelper.appendCurve(unit, 2f, height - height * 5 / 100f, path, width - unit * 4.5f);
        ArcCurveHelper.appendCurve(height * 12, 100f, height, path, width - unit * 4.5f);
        canvas.drawPath(path, paint);

        // Bottom-right corner lines. Together with the three earlier pairs, each of the four
        // corners gets two lines, half a unit and two units from its side edge.
        canvas.drawLine(width - unit / 2f, height, width - unit / 2f, height - height * 10 / 100f, paint);
        canvas.drawLine(width - unit * 2, height, width - unit * 2, height - height * 10 / 100f, paint);

        path.reset();
        path.moveTo(width - unit * 6, height);
        ArcExpressLinePathUtil.arcExpressLinePath(height, 2.5f, 100f, height, path, width - unit * 6);
        ArcCurveHelper.appendCurve(height * 5, 100f, height, path, width - unit * 3.5f);
        ArcCurveHelper.appendCurve(height * 8, 100f, height, path, width - unit * 3.5f);
        canvas.drawPath(path, paint);

        // Markers use a thicker stroke than the edge lines: unit/3f is 9 at unit 27, against 6.75
        // before. The style is still STROKE at this point.
        paint.setStrokeWidth(unit / 3f);
        // Each DotPlacer call pairs an x with a percentage of height that matches the end of a
        // top-edge stroke. For example, unit*9 with 20 is the end point (unit*9, height*20/100) of
        // the figure that starts at x unit*8.
        DotPlacer.place(height, 20, 100, this, unit * 9, canvas);
        // unit / 2 here is integer division, so at unit 27 it gives 13, half a pixel left of the
        // 13.5 where the matching stroke was drawn.
        DotPlacer.place(height, 10, 100, this, unit / 2, canvas);
        // Fractional x values are truncated to int: at unit 27, unit*12.5 = 337.5 becomes 337, so
        // the marker can sit up to one pixel left of the float stroke end.
        DotPlacer.place(height, 9, 100, this, (int) (unit * 12.5f), canvas);
        DotPlacer.place(height, 5, 100, this, unit * 16, canvas);
        DotPlacer.place(height, 9, 100, this, (int) (unit * 14.5f), canvas);
        DotPlacer.place(height, 5, 100, this, unit * 11, canvas);
        DotPlacer.place(height, 10, 100, this, unit * 2, canvas);
        DotPlacer.place(height, 8, 100, this, (int) (unit * 3.5f), canvas);
        DotPlacer.place(height, 12, 100, this, (int) (unit * 4.5f), canvas);
        DotPlacer.place(height, 13, 100, this, unit * 7, canvas);

        DotPlacer.place(height, 20, 100, this, unit * 12, canvas);
        DotPlacer.place(height, 17, 100, this, unit * 13, canvas);
        DotPlacer.place(height, 17, 100, this, unit * 14, canvas);
        DotPlacer.place(height, 20, 100, this, unit * 15, canvas);
        DotPlacer.place(height, 20, 100, this, (int) (unit * 20.5f), canvas);

        DotPlacer.place(height, 20, 100, this, width - unit * 16, canvas);
        DotPlacer.place(height, 20, 100, this, (int) (width - unit * 18.5f), canvas);
        DotPlacer.place(height, 17, 100, this, width - unit * 15, canvas);
        DotPlacer.place(height, 5, 100, this, width - unit * 12, canvas);
        DotPlacer.place(height, 9, 100, this, (int) (width - unit * 13.5f), canvas);
        DotPlacer.place(height, 9, 100, this, (int) (width - unit * 15.5f), canvas);
        DotPlacer.place(height, 5, 100, this, width - unit * 17, canvas);

        DotPlacer.place(height, 20, 100, this, width - unit * 13, canvas);
        DotPlacer.place(height, 17, 100, this, width - unit * 14, canvas);
        DotPlacer.place(height, 20, 100, this, width - unit * 9, canvas);
        DotPlacer.place(height, 13, 100, this, width - unit * 7, canvas);
        DotPlacer.place(height, 7, 100, this, width - unit * 8, canvas);
        DotPlacer.place(height, 12, 100, this, (int) (width - unit * 4.5f), canvas);
        // Integer arithmetic again: 1080 - 13 = 1067, against 1066.5 for the right-edge stroke.
        DotPlacer.place(height, 10, 100, this, width - unit / 2, canvas);
        DotPlacer.place(height, 10, 100, this, width - unit * 2, canvas);
        DotPlacer.place(height, 8, 100, this, (int) (width - unit * 3.5f), canvas);

        // drawScaled receives the same x and percentage pairs as the DotPlacer calls, in the same
        // order, plus height once more. The bottom-edge strokes end at those same percentages
        // measured from the bottom.
        DialDrawHelper.drawScaled(height, 20, 100, height, this, unit * 9, canvas);
        DialDrawHelper.drawScaled(height, 10, 100, height, this, unit / 2, canvas);
        DialDrawHelper.drawScaled(height, 9, 100, height, this, (int) (unit * 12.5f), canvas);
        DialDrawHelper.drawScaled(height, 5, 100, height, this, unit * 16, canvas);
        DialDrawHelper.drawScaled(height, 9, 100, height, this, (int) (unit * 14.5f), canvas);
        DialDrawHelper.drawScaled(height, 5, 100, height, this, unit * 11, canvas);
        DialDrawHelper.drawScaled(height, 10, 100, height, this, unit * 2, canvas);
        DialDrawHelper.drawScaled(height, 8, 100, height, this, (int) (unit * 3.5f), canvas);
        DialDrawHelper.drawScaled(height, 12, 100, height, this, (int) (unit * 4.5f), canvas);
        DialDrawHelper.drawScaled(height, 13, 100, height, this, unit * 7, canvas);

        DialDrawHelper.drawScaled(height, 20, 100, height, this, unit * 12, canvas);
        DialDrawHelper.drawScaled(height, 17, 100, height, this, unit * 13, canvas);
        DialDrawHelper.drawScaled(height, 17, 100, height, this, unit * 14, canvas);
        DialDrawHelper.drawScaled(height, 20, 100, height, this, unit * 15, canvas);
        DialDrawHelper.drawScaled(height, 20, 100, height, this, (int) (unit * 20.5f), canvas);

        DialDrawHelper.drawScaled(height, 20, 100, height, this, width - unit * 16, canvas);
        DialDrawHelper.drawScaled(height, 20, 100, height, this, (int) (width - unit * 18.5f), canvas);
        DialDrawHelper.drawScaled(height, 17, 100, height, this, width - unit * 15, canvas);
        DialDrawHelper.drawScaled(height, 5, 100, height, this, width - unit * 12, canvas);
        DialDrawHelper.drawScaled(height, 9, 100, height, this, (int) (width - unit * 13.5f), canvas);
        DialDrawHelper.drawScaled(height, 9, 100, height, this, (int) (width - unit * 15.5f), canvas);
        DialDrawHelper.drawScaled(height, 5, 100, height, this, width - unit * 17, canvas);

        DialDrawHelper.drawScaled(height, 20, 100, height, this, width - unit * 13, canvas);
        DialDrawHelper.drawScaled(height, 17, 100, height, this, width - unit * 14, canvas);
        DialDrawHelper.drawScaled(height, 20, 100, height, this, width - unit * 9, canvas);
        DialDrawHelper.drawScaled(height, 13, 100, height, this, width - unit * 7, canvas);
        DialDrawHelper.drawScaled(height, 7, 100, height, this, width - unit * 8, canvas);
        DialDrawHelper.drawScaled(height, 12, 100, height, this, (int) (width - unit * 4.5f), canvas);
        DialDrawHelper.drawScaled(height, 10, 100, height, this, width - unit / 2, canvas);
        DialDrawHelper.drawScaled(height, 10, 100, height, this, width - unit * 2, canvas);
        DialDrawHelper.drawScaled(height, 8, 100, height, this, (int) (width - unit * 3.5f), canvas);

        // 中线
        paint.setStrokeWidth(unit);

        // The stroke width set above equals unit, 27 px at w=1080, four times the edge lines. The
        // center figure is split into six paths, each started by a helper rather than moveTo and
        // placed only by unit offsets from halfWidth and halfHeight.
        path.reset();
        LineCurveHelper.beginCurve(unit, 10.5f, halfHeight, path, halfWidth + unit * 1.5f);
        // These two lines run along the horizontal center: at halfWidth 540, halfHeight 960 and
        // unit 27, from (580.5, 960) to (661.5, 960).
        path.lineTo(halfWidth + unit * 1.5f, halfHeight);
        path.lineTo(halfWidth + unit * 4.5f, halfHeight);
        LinePathDown.plotDescending(unit, 10.5f, halfHeight, path, halfWidth + unit * 4.5f);
        LinePathDown.plotDescending(unit, 10.5f, halfHeight, path, halfWidth + unit * 7.5f);
        LinePathDown.plotDescending(unit, 6.5f, halfHeight, path, halfWidth + unit * 7.5f);
        canvas.drawPath(path, paint);

        path.reset();
        LineCurveHelper.beginCurve(unit, 4.5f, halfHeight, path, halfWidth + unit * 7.5f);
        path.lineTo(halfWidth + unit * 7.5f, halfHeight);

        path.lineTo(halfWidth + unit * 10.5f, halfHeight);
        // A rectangular step from x 823.5: up nine units to y 960 - 243 = 717, then three units
        // right to x 904.5, at halfWidth 540 and unit 27.
        path.lineTo(halfWidth + unit * 10.5f, halfHeight - unit * 9);
        path.lineTo(halfWidth + unit * 13.5f, halfHeight - unit * 9);
        LinePathUp.plotAscending(unit, 3.5f, halfHeight, path, halfWidth + unit * 13.5f);
        canvas.drawPath(path, paint);

        path.reset();
        HookStrokes.beginStroke(unit, 5.5f, halfHeight, path, halfWidth + unit * 13.5f);
        LinePathUp.plotAscending(unit, 10.5f, halfHeight, path, halfWidth + unit * 13.5f);
        LinePathUp.plotAscending(unit, 13.5f, halfHeight, path, halfWidth + unit * 10.5f);
        LinePathUp.plotAscending(unit, 13.5f, halfHeight, path, halfWidth - unit * 2.5f);
        canvas.drawPath(path, paint);

        path.reset();
        HookStrokes.beginStroke(unit, 13.5f, halfHeight, path, halfWidth - unit * 4.5f);
        LinePathUp.plotAscending(unit, 13.5f, halfHeight, path, halfWidth - unit * 10.5f);
        LinePathUp.plotAscending(unit, 9.5f, halfHeight, path, halfWidth - unit * 13.5f);
        path.lineTo(halfWidth - unit * 13.5f, halfHeight);
        canvas.drawPath(path, paint);


        path.reset();
        LineCurveHelper.beginCurve(unit, 3.5f, halfHeight, path, halfWidth - unit * 13.5f);
        LinePathDown.plotDescending(unit, 3.5f, halfHeight, path, halfWidth - unit * 10.5f);
        LinePathUp.plotAscending(unit, 5.5f, halfHeight, path, halfWidth - unit * 10.5f);
        LinePathUp.plotAscending(unit, 5.5f, halfHeight, path, halfWidth - unit * 7.5f);
        LinePathDown.plotDescending(unit, 10.5f, halfHeight, path, halfWidth - unit * 7.5f);
        LinePathDown.plotDescending(unit, 10.5f, halfHeight, path, halfWidth - unit * 4.5f);
        LinePathDown.plotDescending(unit, 8.5f, halfHeight, path, halfWidth - unit * 4.5f);
        canvas.drawPath(path, paint);

        path.reset();
        LineCurveHelper.beginCurve(unit, 6.5f, halfHeight, path, halfWidth - unit * 4.5f);
        path.lineTo(halfWidth - unit * 4.5f, halfHeight);
        path.lineTo(halfWidth - unit * 1.5f, halfHeight);
        LinePathDown.plotDescending(unit, 14.5f, halfHeight, path, halfWidth - unit * 1.5f);
        LinePathDown.plotDescending(unit, 14.5f, halfHeight, path, halfWidth + unit * 1.5f);
        LinePathDown.plotDescending(unit, 12.5f, halfHeight, path, halfWidth + unit * 1.5f);
        canvas.drawPath(path, paint);

        // 中线点
        paint.setStyle(Paint.Style.FILL);
        // Each dot reuses an x offset and a factor passed to the center paths. This first one uses
        // 7.5 and 6.5 from the last plotDescending of the first path. Factors from plotDescending
        // appear as offsets above halfHeight, and those from plotAscending as offsets below it.
        // The int cast truncates: 960 - 175.5 = 784.5 becomes 784.
        drawDot((int) (halfWidth + unit * 7.5f), (int) (halfHeight - unit * 6.5f), canvas);
        drawDot((int) (halfWidth + unit * 13.5f), (int) (halfHeight + unit * 3.5f), canvas);
        drawDot((int) (halfWidth - unit * 2.5f), (int) (halfHeight + unit * 13.5f), canvas);
        // This dot lies on the center line itself, at the point reached by the final lineTo of the
        // fourth path.
        drawDot((int) (halfWidth - unit * 13.5f), halfHeight, canvas);
        drawDot((int) (halfWidth - unit * 4.5f), (int) (halfHeight - unit * 8.5f), canvas);
        drawDot((int) (halfWidth + unit * 1.5f), (int) (halfHeight - unit * 12.5f), canvas);
    }

    /**
     * Returns true for every instance, regardless of colors or size.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
