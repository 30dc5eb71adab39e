/*
 * Paints a mirrored line figure in one tint over black, plus a fresh scatter of random dots on
 * every onDraw call. The constructor picks the tint, which is either the caller's string or the
 * RRGGBB part of one getPossibleColorList entry. It also precomputes percentage-of-size
 * coordinates, so onDraw only combines them. onDraw reuses one Paint and one Path for every shape:
 * each step resets the path, sets style and color, draws, often draws again with the blur mask
 * filter, and then calls paint.reset() so its state does not leak into the next shape. Most
 * right-hand shapes repeat a left-hand one, with each x replaced by width minus that x.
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

public class ShapeIconView extends BaseView
{
    /**
     * paint and path are scratch objects shared by every drawing step in onDraw. Each step resets
     * path before adding points, and paint.reset() between groups clears the mask filter, path
     * effect, style and color together.
     */
    public final Paint paint;
    public final Path path;
    public final CornerPathEffect cornerPathEffect;
    /**
     * Both constructor branches assign a one-element array, so colors always has exactly one entry
     * and onDraw reads only colors[0].
     */
    public final String[] colors;

    /**
     * dotRadius and centerX are not final because onDraw assigns them on each frame. centerX is
     * set before its first read in onDraw, and it holds nothing meaningful before the first draw.
     */
    public float dotRadius;
    public float centerX;

    /**
     * width and height keep the constructor's pixel size as floats. All derived coordinates are
     * final, so the figure stays laid out for this size.
     */
    public final float width;
    public final float height;

    /**
     * strokeWidth is one fortieth of the width, e.g. 5 for a 200-pixel view. The corner radius and
     * the blur radius both come from it, and onDraw uses a sixth or a tenth of it as line widths.
     */
    public final float strokeWidth;
    /**
     * Each widthNN or heightNN field holds NN percent of that dimension, e.g. width48 is 96 and
     * height92 is 184 for a 200 by 200 view.
     */
    public final float width48;
    public final float height92;
    public final float width45;
    public final float height22;
    public final float height20;
    public final float width40;

    public final float width38;
    public final float height35;
    public final float width22;
    public final float width20;
    public final float width26;
    public final float height40;
    public final float height28;
    public final float width28;
    public final float width46;
    public final float width60;
    public final float height70;
    public final float width42;
    public final float height63;

    public final float height60;

    public final float width30;

    /**
     * random is unseeded and is drawn from on every onDraw, so the dot positions change with each
     * redraw.
     */
    public final Random random;

    public final float width35;
    public final float height75;

    /**
     * The NORMAL blur style softens the shape edge both inside and outside. Its radius equals
     * strokeWidth, and every glow pass in onDraw shares this one filter.
     */
    public final BlurMaskFilter blurMaskFilter;


    /**
     * colorIndex is a palette position, or -1 to use customColor instead.
     */
    public ShapeIconView(
        final Context context,
        final int width,
        final int height,
        final int colorIndex,
        final String customColor
    )
    {
        super(context);

        // Only the exact pair of -1 and a non-null customColor takes the custom string. A -1 with
        // a null customColor goes to the palette branch, where -1 is out of range and falls back
        // to entry 0.
        if (colorIndex == -1 && customColor != null)
        {
            // customColor is stored unchanged, with no substring step, so it goes after the same
            // "#" and alpha prefixes that the palette's RRGGBB entries do.
            colors = new String[ 1 ];
            colors[ 0 ] = customColor;
        }
        else
        {
            // The list comes from the overridable getPossibleColorList, so a subclass's palette
            // decides which indices are valid.
            final List< String[] > colorList = getPossibleColorList();
            // Any index outside the palette falls back to entry 0 rather than failing. Entries are
            // #AARRGGBB; only RRGGBB is kept, since every use puts its own "#" and alpha in front.
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size())
            {
                // Example: colorIndex 3 reads "#2687CEFA", and substring(3) leaves "87CEFA".
                colors = new String[] { colorList.get( colorIndex )[ 0 ].substring( 3 ) };
            }
            else
            {
                colors = new String[] { colorList.get( 0 )[ 0 ].substring( 3 ) };
            }
        }

        this.width = width;
        this.height = height;
        // Each derived value multiplies in int and then divides by a float, so 22 * 201 / 100f
        // gives 44.22 with no integer truncation.
        strokeWidth = width / 40f;
        width20 = 20 * width / 100f;
        width22 = 22 * width / 100f;
        width26 = 26 * width / 100f;
        width28 = 28 * width / 100f;
        width30 = 30 * width / 100f;
        width35 = 35 * width / 100f;
        width38 = 38 * width / 100f;
        width40 = 40 * width / 100f;
        width42 = 42 * width / 100f;
        width45 = 45 * width / 100f;
        width46 = 46 * width / 100f;
        width48 = 48 * width / 100f;
        width60 = 60 * width / 100f;

        height20 = 20 * height / 100f;
        height22 = 22 * height / 100f;
        height28 = 28 * height / 100f;
        height35 = 35 * height / 100f;
        height40 = 40 * height / 100f;
        height60 =  60 * height / 100f;
        height63 =  63 * height / 100f;
        height70 =  70 * height / 100f;
        height75 =  75 * height / 100f;
        height92 = 92 * height / 100f;

        // ANTI_ALIAS_FLAG is cleared by every paint.reset() in onDraw, which is why each reset
        // there is followed by setAntiAlias(true).
        paint = new Paint( Paint.ANTI_ALIAS_FLAG );
        path = new Path();
        // The corner radius is half the stroke width, 2.5 at width 200. It rounds only the shapes
        // drawn between setPathEffect and the next paint.reset().
        cornerPathEffect = new CornerPathEffect( strokeWidth / 2 );
        random = new Random();
        blurMaskFilter = new BlurMaskFilter( strokeWidth, BlurMaskFilter.Blur.NORMAL );
    }

    @Override
    public boolean isAnimated()
    {
        return true;
    }

    /**
     * Each call builds a new 20-entry list of one-element arrays. Every entry is a nine-character
     * #AARRGGBB string with the same 26 alpha byte, which is exactly what the constructor's
     * substring(3) removes.
     */
    @Override
    public List< String[] > getPossibleColorList()
    {
        final List< String[] > list = new LinkedList<>();
        list.add( new String[] {"#26FFCD02"} );
        list.add( new String[] {"#26FF0000"} );
        list.add( new String[] {"#260BD318"} );
        list.add( new String[] {"#2687CEFA"} );
        list.add( new String[] {"#2601FDD7"} );
        list.add( new String[] {"#26b3ffb3"} );
        list.add( new String[] {"#26C86EDF"} );
        list.add( new String[] {"#26808000"} );
        list.add( new String[] {"#26F0A30A"} );
        list.add( new String[] {"#26A04000"} );
        list.add( new String[] {"#26CCCCCC"} );
        list.add( new String[] {"#2676608A"} );
        list.add( new String[] {"#2687794E"} );
        list.add( new String[] {"#26D80073"} );
        list.add( new String[] {"#266D8764"} );
        list.add( new String[] {"#26825A2C"} );
        list.add( new String[] {"#264d79ff"} );
        list.add( new String[] {"#26ff6600"} );
        list.add( new String[] {"#266A00FF"} );
        list.add( new String[] {"#261BA1E2"} );
        return list;
    }

    @Override
    public void onDraw(
        final Canvas canvas
    )
    {
        // super.onDraw runs before the black fill, so anything it paints is covered by drawColor.
        super.onDraw( canvas );

        canvas.drawColor( Color.BLACK );

        // Dot
        ColorUtils.appendColor( new StringBuilder( "#80" ), colors[ 0 ], paint );
        // With "#80" in front, the alpha byte is 0x80, which is 128 of 255.
        paint.setStyle( Paint.Style.FILL );
        paint.setStrokeWidth( strokeWidth / 6 );

        // Dot radius and dot count both scale with width: at width 300 the loop draws 100 dots of
        // radius 1.5.
        dotRadius = width / 200f;
        // Random.nextInt needs a positive bound. A height below 1 therefore throws as soon as the
        // loop runs, while a width of 0 skips the loop because 0 < 0 is false.
        for (int x = 0; x < width / 3f; x++)
        {
            canvas.drawCircle( random.nextInt((int)width), random.nextInt((int)height), dotRadius, paint );
        }

        ColorUtils.appendColor( new StringBuilder( "#80" ), colors[ 0 ], paint );
        // centerX is recomputed here on every frame, before the first shape reads it.
        centerX = width / 2;
        paint.setStyle( Paint.Style.FILL );
        // This triangle has its apex at 92 percent height and its base on the bottom edge from 28
        // to 72 percent width. At 200 by 200 its corners are (100,184), (56,200) and (144,200).
        path.reset();
        path.moveTo(centerX, height92);
        path.lineTo(width28, height);
        path.lineTo(72 * width / 100f, height);
        path.lineTo(centerX, height92);
        path.close();
        canvas.drawPath( path, paint );

        // The second pass draws the same path with only "#" in front, so no alpha digits are
        // given, and the blur mask spreads a soft glow over the half-alpha fill just drawn.
        ColorUtils.appendColor( new StringBuilder( "#" ), colors[ 0 ], paint );
        paint.setMaskFilter( blurMaskFilter );
        canvas.drawPath( path, paint );
        // Without this reset the blur mask would carry into every later shape.
        paint.reset();
        paint.setAntiAlias( true );

        ColorUtils.appendColor( new StringBuilder( "#80" ), colors[ 0 ], paint );
        paint.setStyle( Paint.Style.STROKE );
        paint.setStrokeWidth( strokeWidth / 6 );

        // Both segments share one path: the second moveTo starts a new line without joining it to
        // the first. The result is a line from (38%,92%) to (42%,75%) and its mirror from 62% to
        // 58%.
        path.reset();
        path.moveTo(width38, height92);
        path.lineTo(width42, height75);
        path.moveTo(62 * width / 100f, height92);
        path.lineTo(58 * width / 100f, height75);
        canvas.drawPath( path, paint );
        ColorUtils.appendColor( new StringBuilder( "#" ), colors[ 0 ], paint );
        paint.setMaskFilter( blurMaskFilter );
        canvas.drawPath( path, paint );
        paint.reset();
        paint.setAntiAlias( true );

        ColorUtils.appendColor( new StringBuilder( "#80" ), colors[ 0 ], paint );
        paint.setStrokeWidth( strokeWidth / 6 );
        paint.setStyle( Paint.Style.FILL );
        path.reset();
        // The six points are symmetric about centerX, with 35 and 65 percent width paired at the
        // same numerators, 93 and 95.
        ArcPathBuilder.moveToScaled(height, 88, 100, path, centerX);
        TickPathUtil.lineToScaled(height, 93, 100, path, width35);
        TickPathUtil.lineToScaled(height, 95, 100, path, width35);
        TickPathUtil.lineToScaled(height, 90, 100, path, centerX);
        TickPathUtil.lineToScaled(height, 95, 100, path, 65 * width / 100f);
        TickPathUtil.lineToScaled(height, 93, 100, path, 65 * width / 100f);
        path.close();
        canvas.drawPath( path, paint );
        ColorUtils.appendColor( new StringBuilder( "#" ), colors[ 0 ], paint );
        paint.setMaskFilter( blurMaskFilter );
        canvas.drawPath( path, paint );
        paint.reset();
        paint.setAntiAlias( true );

        // The paint was just reset, so color and style are set again. This black fill with rounded
        // corners covers whatever lies beneath it, such as dots, before the tinted outline is
        // drawn on top.
        paint.setStyle( Paint.Style.FILL );
        paint.setStrokeWidth( strokeWidth / 6 );
        paint.setColor( Color.BLACK );
        paint.setPathEffect( cornerPathEffect );

        path.reset();
        path.moveTo(width60, height70);
        path.lineTo(width40, height70);
        TickPathUtil.lineToScaled(height, 76, 100, path, width40);
        TickPathUtil.lineToScaled(height, 84, 100, path, width48);
        TickPathUtil.lineToScaled(height, 84, 100, path, 52 * width / 100f);
        TickPathUtil.lineToScaled(height, 76, 100, path, width60);
        path.close();
        canvas.drawPath( path, paint );


        // The same closed path is stroked at half alpha. The corner path effect is still set, so
        // the outline follows the rounded edge of the black fill.
        paint.setStyle( Paint.Style.STROKE );
        ColorUtils.appendColor( new StringBuilder( "#80" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );

        // A thinner line, a tenth of strokeWidth, draws a V from (40%,70%) down to (50%,75%) and
        // back up to (60%,70%), still with rounded corners.
        paint.setStrokeWidth( strokeWidth / 10 );
        path.reset();
        path.moveTo(width40, height70);
        path.lineTo(50 * width / 100f, height75);
        path.lineTo(width60, height70);

        canvas.drawPath( path, paint );

        // No reset precedes this step, so the corner path effect still rounds this small triangle.
        // Its fill uses the lighter 4D alpha, 77 of 255, before the blurred pass.
        ColorUtils.appendColor( new StringBuilder( "#4D" ), colors[ 0 ], paint );
        paint.setStyle( Paint.Style.FILL );
        path.reset();
        ArcPathBuilder.moveToScaled(height, 71, 100, path, width40);
        TickPathUtil.lineToScaled(height, 76, 100, path, width48);
        TickPathUtil.lineToScaled(height, 76, 100, path, width40);
        path.close();
        canvas.drawPath( path, paint );
        paint.setMaskFilter( blurMaskFilter );
        ColorUtils.appendColor( new StringBuilder( "#" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );
        paint.reset();
        paint.setAntiAlias( true );

        // This mirrors the previous triangle by taking each x as width minus the left value, e.g.
        // width40 of 80 becomes 120 at width 200.
        ColorUtils.appendColor( new StringBuilder( "#4D" ), colors[ 0 ], paint );
        paint.setStyle( Paint.Style.FILL );
        paint.setStrokeWidth( strokeWidth / 10 );
        path.reset();
        ArcPathBuilder.moveToScaled(height, 71, 100, path, width - width40);
        TickPathUtil.lineToScaled(height, 76, 100, path, width - width48);
        TickPathUtil.lineToScaled(height, 76, 100, path, width - width40);
        path.close();
        canvas.drawPath( path, paint );
        paint.setMaskFilter( blurMaskFilter );
        ColorUtils.appendColor( new StringBuilder( "#" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );
        paint.reset();
        paint.setAntiAlias( true );

        // Three outline-only strokes follow at half alpha. The first path is never closed, so no
        // segment is stroked from its last point back to its start.
        ColorUtils.appendColor( new StringBuilder( "#80" ), colors[ 0 ], paint );
        paint.setStrokeWidth( strokeWidth / 6 );
        paint.setStyle( Paint.Style.STROKE );

        path.reset();
        ArcPathBuilder.moveToScaled(height, 71, 100, path, width40);
        TickPathUtil.lineToScaled(height, 76, 100, path, width48);
        TickPathUtil.lineToScaled(height, 80, 100, path, width48);
        TickPathUtil.lineToScaled(height, 80, 100, path, 52 * width / 100f);
        TickPathUtil.lineToScaled(height, 76, 100, path, 52 * width / 100f);
        TickPathUtil.lineToScaled(height, 71, 100, path, width60);

        canvas.drawPath( path, paint );

        // This closed outline sits left of the black shape. The next one mirrors it at 100 minus
        // each percentage: 40 to 60, 36 to 64, 22 to 78 and 32 to 68.
        path.reset();
        ArcPathBuilder.moveToScaled(height, 72, 100, path, width40);
        path.lineTo(36 * width / 100f, height70);
        path.lineTo(width22, height70);
        path.lineTo(32 * width / 100f, height75);
        path.lineTo(width40, height75);
        path.close();

        canvas.drawPath( path, paint );

        path.reset();
        ArcPathBuilder.moveToScaled(height, 72, 100, path, width60);
        path.lineTo(64 * width / 100f, height70);
        path.lineTo(78 * width / 100f, height70);
        path.lineTo(68 * width / 100f, height75);
        path.lineTo(width60, height75);
        path.close();

        canvas.drawPath( path, paint );

        // Ear top
        paint.reset();
        // After this reset, every ear, eye and head section follows one order: fill black to cover
        // what lies beneath, fill again with the faint 1A tint (26 of 255), then stroke the
        // outline with the 4D tint. No reset occurs before the nose, so the stroke width stays at
        // strokeWidth/6 throughout.
        paint.setAntiAlias( true );
        paint.setStrokeWidth( strokeWidth / 6 );
        paint.setColor( Color.parseColor( "#000000" ) );
        paint.setStyle( Paint.Style.FILL );
        path.reset();
        path.moveTo(width42, height20);
        TickPathUtil.lineToScaled(height, 10, 100, path, width42);
        TickPathUtil.lineToScaled(height, 9, 100, path, width40);
        path.lineTo(width40, height20);
        path.close();
        canvas.drawPath( path, paint );

        paint.setStyle( Paint.Style.FILL );
        ColorUtils.appendColor( new StringBuilder( "#1A" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );
        paint.setStyle( Paint.Style.STROKE );
        ColorUtils.appendColor( new StringBuilder( "#4D" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );

        // Ear Left
        paint.setColor( Color.parseColor( "#000000" ) );
        // Each section sets black again because the previous section left the 4D tint and the
        // STROKE style on the paint.
        paint.setStyle( Paint.Style.FILL );
        path.reset();
        path.moveTo(width28, height40);
        path.lineTo(width28, height28);
        TickPathUtil.lineToScaled(height, 18, 100, path, width46);
        TickPathUtil.lineToScaled(height, 17, 100, path, width46);
        path.lineTo(width26, height28);
        path.lineTo(width26, height40);
        path.close();
        canvas.drawPath( path, paint );

        paint.setStyle( Paint.Style.FILL );
        ColorUtils.appendColor( new StringBuilder( "#1A" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );
        paint.setStyle( Paint.Style.STROKE );
        ColorUtils.appendColor( new StringBuilder( "#4D" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );

        // Ear Left Side
        paint.setColor( Color.parseColor( "#000000" ) );
        paint.setStyle( Paint.Style.FILL );
        path.reset();
        // This closed outline has eight points, stepping between 30 and 45 percent width across
        // heights 31 to 45 percent.
        ArcPathBuilder.moveToScaled(height, 45, 100, path, width30);
        TickPathUtil.lineToScaled(height, 42, 100, path, width40);
        path.lineTo(width40, height35);
        TickPathUtil.lineToScaled(height, 32, 100, path, width45);
        TickPathUtil.lineToScaled(height, 31, 100, path, width45);
        path.lineTo(width38, height35);
        TickPathUtil.lineToScaled(height, 41, 100, path, width38);
        TickPathUtil.lineToScaled(height, 43, 100, path, width30);
        path.close();
        canvas.drawPath( path, paint );

        paint.setStyle( Paint.Style.FILL );
        ColorUtils.appendColor( new StringBuilder( "#1A" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );
        paint.setStyle( Paint.Style.STROKE );
        ColorUtils.appendColor( new StringBuilder( "#4D" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );

        // Ear top right
        paint.setColor( Color.parseColor( "#000000" ) );
        paint.setStyle( Paint.Style.FILL );
        path.reset();
        // Each right-hand section reuses the left-hand point list with every x replaced by width
        // minus it, so at width 200 the x of 84 becomes 116.
        path.moveTo(width - width42, height20);
        TickPathUtil.lineToScaled(height, 10, 100, path, width - width42);
        TickPathUtil.lineToScaled(height, 9, 100, path, width - width40);
        path.lineTo(width - width40, height20);
        path.close();
        canvas.drawPath( path, paint );

        paint.setStyle( Paint.Style.FILL );
        ColorUtils.appendColor( new StringBuilder( "#1A" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );
        paint.setStyle( Paint.Style.STROKE );
        ColorUtils.appendColor( new StringBuilder( "#4D" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );

        // Ear Right
        paint.setColor( Color.parseColor( "#000000" ) );
        paint.setStyle( Paint.Style.FILL );
        path.reset();
        path.moveTo(width - width28, height40);
        path.lineTo(width - width28, height28);
        TickPathUtil.lineToScaled(height, 18, 100, path, width - width46);
        TickPathUtil.lineToScaled(height, 17, 100, path, width - width46);
        path.lineTo(width - width26, height28);
        path.lineTo(width - width26, height40);
        path.close();
        canvas.drawPath( path, paint );

        paint.setStyle( Paint.Style.FILL );
        ColorUtils.appendColor( new StringBuilder( "#1A" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );
        paint.setStyle( Paint.Style.STROKE );
        ColorUtils.appendColor( new StringBuilder( "#4D" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );


        // Ear Right Side
        paint.setColor( Color.parseColor( "#000000" ) );
        paint.setStyle( Paint.Style.FILL );
        path.reset();
        ArcPathBuilder.moveToScaled(height, 45, 100, path, width - width30);
        TickPathUtil.lineToScaled(height, 42, 100, path, width - width40);
        path.lineTo(width - width40, height35);
        TickPathUtil.lineToScaled(height, 32, 100, path, width - width45);
        TickPathUtil.lineToScaled(height, 31, 100, path, width - width45);
        path.lineTo(width - width38, height35);
        TickPathUtil.lineToScaled(height, 41, 100, path, width - width38);
        // The height numerator here is 43.5 where the left side uses 43, so the two sides'
        // arguments differ at this point.
        TickPathUtil.lineToScaled(height, 43.5f, 100, path, width - width30);
        path.close();
        canvas.drawPath( path, paint );

        paint.setStyle( Paint.Style.FILL );
        ColorUtils.appendColor( new StringBuilder( "#1A" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );
        paint.setStyle( Paint.Style.STROKE );
        ColorUtils.appendColor( new StringBuilder( "#4D" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );


        // Eye Left
        paint.setColor( Color.parseColor( "#000000" ) );
        paint.setStyle( Paint.Style.FILL );
        path.reset();
        // The eye outline starts at 48 percent width on the 70 percent line, rises to 50 percent
        // height between 42 and 38 percent width, and then returns to 40 percent width before
        // closing.
        path.moveTo(width48, height70);
        TickPathUtil.lineToScaled(height, 67, 100, path, width42);
        TickPathUtil.lineToScaled(height, 50, 100, path, width42);
        TickPathUtil.lineToScaled(height, 52, 100, path, width38);
        TickPathUtil.lineToScaled(height, 69, 100, path, width38);
        path.lineTo(width40, height70);
        path.close();
        canvas.drawPath( path, paint );

        paint.setStyle( Paint.Style.FILL );
        ColorUtils.appendColor( new StringBuilder( "#1A" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );
        paint.setStyle( Paint.Style.STROKE );
        ColorUtils.appendColor( new StringBuilder( "#4D" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );

        // Eye Right
        paint.setColor( Color.parseColor( "#000000" ) );
        paint.setStyle( Paint.Style.FILL );
        path.reset();
        path.moveTo(width - width48, height70);
        TickPathUtil.lineToScaled(height, 67, 100, path, width - width42);
        TickPathUtil.lineToScaled(height, 50, 100, path, width - width42);
        TickPathUtil.lineToScaled(height, 52, 100, path, width - width38);
        TickPathUtil.lineToScaled(height, 69, 100, path, width - width38);
        path.lineTo(width - width40, height70);
        path.close();
        canvas.drawPath( path, paint );

        paint.setStyle( Paint.Style.FILL );
        ColorUtils.appendColor( new StringBuilder( "#1A" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );
        paint.setStyle( Paint.Style.STROKE );
        ColorUtils.appendColor( new StringBuilder( "#4D" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );

        // Head Left
        paint.setColor( Color.parseColor( "#000000" ) );
        paint.setStyle( Paint.Style.FILL );
        path.reset();
        // This is the longest outline, with twelve points. It runs from 60 percent height up to 14
        // percent and back down to 63 percent before closing.
        path.moveTo(width38, height60);
        TickPathUtil.lineToScaled(height, 55, 100, path, width30);
        path.lineTo(width30, height40);
        path.lineTo(width22, height35);
        path.lineTo(width22, height22);
        TickPathUtil.lineToScaled(height, 15, 100, path, width35);
        TickPathUtil.lineToScaled(height, 14, 100, path, width35);
        path.lineTo(width20, height22);
        TickPathUtil.lineToScaled(height, 36, 100, path, width20);
        path.lineTo(width26, height40);
        TickPathUtil.lineToScaled(height, 56, 100, path, width26);
        path.lineTo(width38, height63);
        path.close();
        canvas.drawPath( path, paint );

        paint.setStyle( Paint.Style.FILL );
        ColorUtils.appendColor( new StringBuilder( "#1A" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );
        paint.setStyle( Paint.Style.STROKE );
        ColorUtils.appendColor( new StringBuilder( "#4D" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );

        // Head Right
        paint.setColor( Color.parseColor( "#000000" ) );
        paint.setStyle( Paint.Style.FILL );
        path.reset();
        path.moveTo(width - width38, height60);
        TickPathUtil.lineToScaled(height, 55, 100, path, width - width30);
        path.lineTo(width - width30, height40);
        path.lineTo(width - width22, height35);
        path.lineTo(width - width22, height22);
        TickPathUtil.lineToScaled(height, 15, 100, path, width - width35);
        TickPathUtil.lineToScaled(height, 14, 100, path, width - width35);
        path.lineTo(width - width20, height22);
        TickPathUtil.lineToScaled(height, 36, 100, path, width - width20);
        path.lineTo(width - width26, height40);
        TickPathUtil.lineToScaled(height, 56, 100, path, width - width26);
        path.lineTo(width - width38, height63);
        path.close();
        canvas.drawPath( path, paint );

        paint.setStyle( Paint.Style.FILL );
        ColorUtils.appendColor( new StringBuilder( "#1A" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );
        paint.setStyle( Paint.Style.STROKE );
        ColorUtils.appendColor( new StringBuilder( "#4D" ), colors[ 0 ], paint );
        canvas.drawPath( path, paint );

        // Nose Circle
        paint.setStyle( Paint.Style.FILL );
        // No color is set before this first circle, so it is filled with the 4D tint left by the
        // Head Right stroke and only the style changes. The radius is 5 percent of width, 10 at
        // width 200.
        canvas.drawCircle(centerX, height60, width * 5 / 100f, paint );
        ColorUtils.appendColor( new StringBuilder( "#" ), colors[ 0 ], paint );
        paint.setMaskFilter( blurMaskFilter );
        // The blurred full-tint pass over the same circle matches the glow passes used for the
        // earlier fills.
        canvas.drawCircle(centerX, height60, width * 5 / 100f, paint );
        paint.reset();
        paint.setAntiAlias( true );

        // When onDraw returns, the paint is left anti-aliased with the full tint, FILL style and
        // strokeWidth/6.
        ColorUtils.appendColor( new StringBuilder( "#" ), colors[ 0 ], paint );
        paint.setStyle( Paint.Style.FILL );
        paint.setStrokeWidth( strokeWidth / 6 );
    }
}
