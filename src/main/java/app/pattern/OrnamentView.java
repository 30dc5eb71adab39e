/*
 * Draws a decorative ornament on a black background: a dashed grid, bands of small squares along
 * the top and bottom, clusters of solid and dotted hexagons, a large ring with a filled wedge, a
 * multi-ring dial and a skewed, blurred target. The constructor fixes a three-colour palette and
 * sizes the base stroke from size. The palette comes either from a custom hex colour, with alpha
 * chosen by light or dark mode, or from the presets that getPossibleColorList returns. onDraw does
 * all the drawing and calls drawHexagon, drawDottedHexagon and drawDial, which share one Paint,
 * Path, RectF and a set of public scratch coordinates. Each helper draws with whatever colour and
 * effects the paint already holds, so onDraw sets them before each call.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.ColorUtil;

import java.util.LinkedList;
import java.util.List;

public class OrnamentView extends BaseView {


    /**
     * Shared by drawHexagon, drawDottedHexagon and the ring wedge in onDraw; each use calls reset
     * first, so no outline carries over between shapes.
     */
    public final Path path;
    /**
     * One Paint for every shape. Its colour, style, width, path effect and mask filter persist
     * between calls and across frames, so each section sets what it needs before drawing.
     */
    public final Paint paint;
    /**
     * Scratch oval for drawArc and arcTo, rebuilt from centerX, centerY and radius before each
     * use.
     */
    public final RectF bounds;
    /**
     * Rounds path corners with radius 5; it stays on the paint from the square bands onward until
     * the paint is reset near the end of onDraw.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * Dash of 5 on and 15 off, used for the background grid.
     */
    public final DashPathEffect dashEffect;
    /**
     * Blur of radius 10, switched on only for the last three thick arcs.
     */
    public final BlurMaskFilter blurFilter;

    /**
     * Three colours: slots 0 and 1 hold the hue and slot 2 a translucent white. Slot 1 colours the
     * grid, the ring and the dial; slot 2 colours the squares and hexagons.
     */
    public final String[] colorPalette;
    /**
     * Scratch geometry shared by onDraw and the helpers. drawDial overwrites centerX, centerY and
     * radius, so onDraw sets them again after calling it.
     */
    public float centerX;
    public float centerY;
    public float radius;
    public float dotRadius;
    public float pointX;
    public float pointY;
    public double angle;
    /**
     * Half the width of the last hexagon drawn, √3/2 of its length.
     */
    public float hexHalfWidth;
    public int size;
    /**
     * size/35 in integer arithmetic: 20 for size 700, and 0 for any size below 35. Every stroke
     * width is a fraction or multiple of it.
     */
    public int baseStroke;
    public final int height;



    /**
     * Builds the palette before the drawing objects. A colorIndex of -1 picks the custom hexColor;
     * if hexColor is null it falls to the preset branch, where -1 is out of range and palette 0 is
     * used.
     */
    public OrnamentView(
            Context context,
            int size,
            int height,
            int colorIndex,
            String hexColor,
            boolean lightMode) {
        super(context);


        System.currentTimeMillis();

        if (colorIndex == -1 && hexColor != null) {
            // Light mode uses larger alpha prefixes than dark mode, both for the hue slots passed
            // to ColorUtil.withAlpha and for the literal white.
            if(lightMode) {
                colorPalette = new String[] {
                        ColorUtil.withAlpha("#4D", hexColor),
                        ColorUtil.withAlpha("#5D", hexColor),
                        "#4Dffffff",

                };
            } else {
                colorPalette = new String[] {
                        ColorUtil.withAlpha("#33", hexColor),
                        ColorUtil.withAlpha("#38", hexColor),
                        "#33ffffff",

                };
            }
        } else {
            List<String[]> list = getPossibleColorList();
            // An index outside the list falls back to the first palette. Entries hold only the
            // hue; it fills both hue slots, and the white is the one a custom colour gets.
            if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
                colorPalette = new String[]{list.get(colorIndex)[0], list.get(colorIndex)[0], "#33ffffff"};
            } else {
                colorPalette = new String[]{list.get(0)[0], list.get(0)[0], "#33ffffff"};
            }
        }


        this.size = size;
        this.baseStroke = size/35;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.size = size;
        this.height = height;
        this.bounds = new RectF();

        this.cornerEffect = new CornerPathEffect(5);
        this.dashEffect = new DashPathEffect(new float[]{5, 15}, 0);
        this.blurFilter = new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL);

    }

    /**
     * Draws a dial centred at 25% of size across and 30% of height down, made of concentric rings
     * with radii from 15% down to 8% of size. Most rings are three short arcs whose starts step
     * 115° apart. It sets only stroke widths, so colour, style and path effect come from the
     * caller. It leaves centerX, centerY, radius and bounds at the innermost ring.
     */
    public final void drawDial(Canvas canvas) {

        this.centerX = 25 * size / 100f;
        this.centerY = 30 * height / 100f;
        this.radius = 15 * size / 100f;

        paint.setStrokeWidth(baseStroke);

        bounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );


        // Starts fall at 20°, 135° and 250°, measured clockwise from the 3 o'clock direction as
        // drawArc does; each arc spans 25°.
        for(int i=0,a=20;i<3;i++,a+=115) {
            canvas.drawArc(bounds, a, 25, false, paint);
        }

        this.radius = 14.2f * size / 100f;
        paint.setStrokeWidth(baseStroke/2.5f);

        bounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );
        for(int i=0,a=45;i<3;i++,a+=115) {
            canvas.drawArc(bounds, a, 25, false, paint);
        }

        // small ticks in three groups, jumping over the gaps after 90 and 204 degrees
        for(int q=72;q<=324;q+=4) {
            canvas.drawArc(bounds, q, 0.5f, false, paint);
            // Trace: q runs 72 to 92, then 92 jumps to 183 and the loop step makes it 187. It runs
            // 187 to 207, then 207 jumps to 298 and becomes 302. It runs 302 to 322, and 326 ends
            // the loop. That gives three groups of six half-degree ticks, 115° apart like the
            // arcs.
            if(q<=94 && q>=90) q+=91;
            if(q<=208 && q>=204) q+=91;
        }

        this.radius = 13.8f * size / 100f;
        paint.setStrokeWidth(baseStroke/1.5f);

        bounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );
        // Short 5° marks at 95°, 210° and 325°.
        for(int i=0,a=95;i<3;i++,a+=115) {
            canvas.drawArc(bounds, a, 5, false, paint);
        }

        this.radius = 13.4f * size / 100f;
        paint.setStrokeWidth(baseStroke/2.9f);
        bounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );
        for(int i=0,a=100;i<3;i++,a+=115) {
            canvas.drawArc(bounds, a, 20, false, paint);
        }



        // The 1.f factor makes the product float before the division, so the radius is not
        // truncated to an integer.
        this.radius = 10 * 1.f * size / 100f;
        paint.setStrokeWidth(baseStroke/1.5f);


        bounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );
        for(int i=0,a=10;i<3;i++,a+=115) {
            canvas.drawArc(bounds, a, 8, false, paint);
        }


        this.radius = 11 * 1.f * size / 100f;
        paint.setStrokeWidth(baseStroke/15f);

        bounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );
        // Long 80° arcs with a very thin stroke (baseStroke/15), starting at 10°, 125° and 240°.
        for(int i=0,a=10;i<3;i++,a+=115) {
            canvas.drawArc(bounds, a, 80, false, paint);
        }

        this.radius = 10 * 1.f * size /100 ;
        paint.setStrokeWidth(baseStroke/15f);
        // A full thin circle at the same 10% radius as the 8° marks above.
        canvas.drawCircle(centerX, centerY, radius, paint);

        this.radius = 10.5f * size / 100f;
        paint.setStrokeWidth(baseStroke/2.5f);
        bounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );
        for(int i=0,a=90;i<3;i++,a+=115) {
            canvas.drawArc(bounds, a, 25, false, paint);
        }

        this.radius = 8 * 1.f * size / 100f ;
        paint.setStrokeWidth(baseStroke/9f);
        bounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );
        // 73 dashes of 3° every 5°, with a running from 0 to 360, forming the dotted inner ring.
        for(int i=0,a=0;i<73;i++,a+=5) {
            canvas.drawArc(bounds, a, 3, false, paint);
        }


    }


    /**
     * Fills or strokes, depending on the paint's current style, a hexagon with one vertex straight
     * up and one straight down; length is the distance from the centre to each vertex. The side
     * vertices sit hexHalfWidth = √3·length/2 to either side, about 43.3 for length 50, at
     * ±length/2 vertically. It resets the shared path and stores hexHalfWidth.
     */
    public final void drawHexagon(Canvas canvas, float cx, float cy, float length) {

        hexHalfWidth = (float) (Math.sqrt(3) * length / 2);

        path.reset();
        path.moveTo(cx, cy + length);     // bottom point
        path.lineTo(cx - hexHalfWidth, cy + length/2);
        path.lineTo(cx - hexHalfWidth, cy - length/2);
        path.lineTo(cx, cy - length);     // top point
        path.lineTo(cx + hexHalfWidth, cy - length/2);
        path.lineTo(cx + hexHalfWidth, cy + length/2);
        path.close();

        canvas.drawPath(path, paint);
    }

    /**
     * Outlines the same hexagon as drawHexagon with a thin stroke, then marks each of its six
     * vertices with a filled dot of radius size/80. It leaves the paint in FILL style, so any
     * stroked shape drawn later must set STROKE again.
     */
    public final void drawDottedHexagon(Canvas canvas, float cx, float cy, float length) {

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(baseStroke/5f);

        hexHalfWidth = (float) (Math.sqrt(3) * length / 2);

        path.reset();
        path.moveTo(cx, cy + length);     // bottom point
        path.lineTo(cx - hexHalfWidth, cy + length/2);
        path.lineTo(cx - hexHalfWidth, cy - length/2);
        path.lineTo(cx, cy - length);     // top point
        path.lineTo(cx + hexHalfWidth, cy - length/2);
        path.lineTo(cx + hexHalfWidth, cy + length/2);
        path.close();

        canvas.drawPath(path, paint);


        // draw vertex points
        dotRadius = size / 80f;

        paint.setStyle(Paint.Style.FILL);

        // The six cases follow the path's vertex order: bottom, lower left, upper left, top, upper
        // right, lower right.
        for(int i=0;i<=5;i++) {
            if ( i == 0) {
                pointX = cx;
                pointY = cy + length;
            } else if ( i == 1) {
                pointX = cx - hexHalfWidth;
                pointY = cy + length/2;
            } else if ( i == 2) {
                pointX = cx - hexHalfWidth;
                pointY = cy - length/2;
            } else if ( i == 3) {
                pointX = cx;
                pointY = cy - length;
            } else if ( i == 4) {
                pointX = cx + hexHalfWidth;
                pointY = cy - length/2;
            } else {
                pointX = cx + hexHalfWidth;
                pointY = cy + length/2;
            }

            canvas.drawCircle(pointX, pointY, dotRadius, paint);

        }

    }


    /**
     * Builds a new list of 20 presets on each call. Each preset is a one-element array holding an
     * ARGB colour string, and all of them share the alpha prefix #30. The constructor indexes this
     * list with colorIndex, so valid indices run from 0 to 19, and reordering entries changes
     * which colour an index picks.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> posColorList = new LinkedList<>();
        posColorList.add(new String[] {
                "#30FFCD02",
        });
        posColorList.add(new String[] {
                "#30FF0000",
        });
        posColorList.add(new String[] {
                "#300BD318",
        });
        posColorList.add(new String[] {
                "#3087CEFA",
        });
        posColorList.add(new String[] {
                "#3001FDD7",
        });
        posColorList.add(new String[] {
                "#30b3ffb3",
        });
        posColorList.add(new String[] {
                "#30C86EDF",
        });
        posColorList.add(new String[] {
                "#30808000",
        });
        posColorList.add(new String[] {
                "#30F0A30A",
        });
        posColorList.add(new String[] {
                "#30A04000",
        });
        posColorList.add(new String[] {
                "#30CCCCCC",
        });
        posColorList.add(new String[] {
                "#3076608A",
        });
        posColorList.add(new String[] {
                "#3087794E",
        });
        posColorList.add(new String[] {
                "#30D80073",
        });
        posColorList.add(new String[] {
                "#306D8764",
        });
        posColorList.add(new String[] {
                "#30825A2C",
        });
        posColorList.add(new String[] {
                "#304d79ff",
        });
        posColorList.add(new String[] {
                "#30ff6600",
        });
        posColorList.add(new String[] {
                "#306A00FF",
        });
        posColorList.add(new String[] {
                "#301BA1E2",
        });

        return posColorList;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }


    /**
     * Paints the whole scene in one pass, back to front: black fill, dashed grid, square bands,
     * hexagons, the large ring, the dial, and finally shapes under a horizontal skew. Later shapes
     * cover earlier ones where they overlap, so moving a block changes what stays visible.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // Clears the blur that the previous frame left on the shared paint; without this, the grid
        // would be blurred from the second frame on.
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(colorPalette[1]));
        paint.setPathEffect(dashEffect);
        paint.setStrokeWidth(baseStroke/10f);
        // Spacing is 15 steps of i, each scaled by size/100, so size 1000 puts vertical lines at x
        // = 0, 150, 300 and so on.
        for(int i=0;i<size;i+=15) {
            canvas.drawLine(i*size/100f, 0, i*size/100f, height, paint);
        }
        // Rows are bounded by height but placed with size/100 as well, so grid cells stay square.
        for(int i=0;i<height;i+=15) {
            canvas.drawLine(0, i*size/100f, size, i*size/100f, paint);
        }

        // Drops the dash and every other setting, including the style, which returns to FILL, so
        // the squares and first hexagons below are filled. Anti-aliasing must be turned back on by
        // hand.
        paint.reset();
        paint.setAntiAlias(true);

        paint.setColor(Color.parseColor(colorPalette[1]));
        paint.setPathEffect(dashEffect);
        paint.setStrokeWidth(baseStroke/10f);


        // Replaces the colour and effect set just above: the squares and hexagons use the
        // translucent white with the corner effect.
        paint.setColor(Color.parseColor(colorPalette[2]));
        paint.setPathEffect(cornerEffect);
        // Top band: half-side 2.2% of size, first row centred 3% of size down, columns every 4.5%
        // of size starting at 3%.
        centerY = 3 * size / 100f;
        radius = 2.2f * size / 100f;;
        for(float i=3;i<size;i+=4.5) {
            centerX = i * size / 100f;
            canvas.drawRect(
                    centerX - radius,
                    centerY - radius,
                    centerX + radius,
                    centerY + radius,
                    paint
            );
        }
        // Rows are 2.1 half-sides apart. For size 1000 that means squares 44 px wide, a row pitch
        // of 46.2 px and a column pitch of 45 px, so gaps of about 1 px.
        centerY += radius * 2.1f;

        // i only takes multiples of 0.5, which a float holds exactly, so the == and != tests in
        // these rows hit their columns reliably.
        for(float i=3;i<size;i+=4.5) {
            // Leaves out the columns at 12, 30, 57 and 84, which are columns 2, 6, 12 and 18
            // counting from 0.
            if(i!=12&&i!=30&&i!=57&&i!=84) {
                centerX = i * size / 100f;
                canvas.drawRect(
                        centerX - radius,
                        centerY - radius,
                        centerX + radius,
                        centerY + radius,
                        paint
                );
            }
        }
        centerY += radius * 2.1f;
        for(float i=3;i<size;i+=4.5) {
            if(i!=3&&i!=16.5&&i!=48&&i!=52.5&&i!=70.5) {
                centerX = i * size / 100f;
                canvas.drawRect(
                        centerX - radius,
                        centerY - radius,
                        centerX + radius,
                        centerY + radius,
                        paint
                );
            }
        }
        centerY += radius * 2.1f;
        for(float i=3;i<size;i+=4.5) {
            if(i!=7.5&&i!=12&&i!=25.5&&i!=34.5&&i!=43.5&&i!=52.5&&i!=93&&i!=70.5) {
                centerX = i * size / 100f;
                canvas.drawRect(
                        centerX - radius,
                        centerY - radius,
                        centerX + radius,
                        centerY + radius,
                        paint
                );
            }
        }
        centerY += radius * 2.1f;

        for(float i=3;i<size;i+=4.5) {

            // Skips every second column starting at 7.5, so only 3, 12, 21 and the rest, 9 apart,
            // remain.
            if(i!=7.5&&i!=16.5&&i!=25.5&&i!=34.5&&i!=43.5&&i!=52.5&&i!=61.5&&i!=70.5&&i!=79.5&&i!=88.5&&i!=97.5) {
                centerX = i * size / 100f;
                canvas.drawRect(
                        centerX - radius,
                        centerY - radius,
                        centerX + radius,
                        centerY + radius,
                        paint
                );
            }
        }

        centerY += radius * 2.1f;
        for(float i=3;i<size;i+=4.5) {
            // Only five squares in this last row of the top band.
            if(i==21||i==34.5||i==43.5||i==70.5||i==84) {
                centerX = i * size / 100f;
                canvas.drawRect(
                        centerX - radius,
                        centerY - radius,
                        centerX + radius,
                        centerY + radius,
                        paint
                );
            }
        }

        // The bottom band starts at 96% of height and climbs by the same pitch. It opens with two
        // full rows, then repeats the top band's patterns from its second row on, so it is one row
        // taller.
        centerY = 96 * height / 100f;

        for(float i=3;i<size;i+=4.5) {
            centerX = i * size / 100f;
            canvas.drawRect(
                    centerX - radius,
                    centerY - radius,
                    centerX + radius,
                    centerY + radius,
                    paint
            );
        }

        centerY -= radius * 2.1f;
        for(float i=3;i<size;i+=4.5) {
            centerX = i * size / 100f;
            canvas.drawRect(
                    centerX - radius,
                    centerY - radius,
                    centerX + radius,
                    centerY + radius,
                    paint
            );
        }
        centerY -= radius * 2.1f;
        for(float i=3;i<size;i+=4.5) {
            if(i!=12&&i!=30&&i!=57&&i!=84) {
                centerX = i * size / 100f;
                canvas.drawRect(
                        centerX - radius,
                        centerY - radius,
                        centerX + radius,
                        centerY + radius,
                        paint
                );
            }
        }
        centerY -= radius * 2.1f;
        for(float i=3;i<size;i+=4.5) {
            if(i!=3&&i!=16.5&&i!=48&&i!=52.5&&i!=70.5) {
                centerX = i * size / 100f;
                canvas.drawRect(
                        centerX - radius,
                        centerY - radius,
                        centerX + radius,
                        centerY + radius,
                        paint
                );
            }
        }
        centerY -= radius * 2.1f;
        for(float i=3;i<size;i+=4.5) {
            if(i!=7.5&&i!=12&&i!=25.5&&i!=34.5&&i!=43.5&&i!=52.5&&i!=93&&i!=70.5) {
                centerX = i * size / 100f;
                canvas.drawRect(
                        centerX - radius,
                        centerY - radius,
                        centerX + radius,
                        centerY + radius,
                        paint
                );
            }
        }
        centerY -= radius * 2.1f;

        for(float i=3;i<size;i+=4.5) {

            if(i!=7.5&&i!=16.5&&i!=25.5&&i!=34.5&&i!=43.5&&i!=52.5&&i!=61.5&&i!=70.5&&i!=79.5&&i!=88.5&&i!=97.5) {
                centerX = i * size / 100f;
                canvas.drawRect(
                        centerX - radius,
                        centerY - radius,
                        centerX + radius,
                        centerY + radius,
                        paint
                );
            }
        }

        centerY -= radius * 2.1f;
        for(float i=3;i<size;i+=4.5) {
            if(i==21||i==34.5||i==43.5||i==70.5||i==84) {
                centerX = i * size / 100f;
                canvas.drawRect(
                        centerX - radius,
                        centerY - radius,
                        centerX + radius,
                        centerY + radius,
                        paint
                );
            }
        }


        // Cluster of solid hexagons with length 5% of size, anchored at 80% across and 20% of
        // height down. Centres step 2·length apart in x, wider than the hexagon's width of
        // √3·length ≈ 1.73·length, so neighbours leave a gap. Rows below are 2·length apart,
        // shifted by length.
        centerX = 80 * size / 100f;
        centerY = 20 * height / 100f;
        radius = 5 * size / 100f;

        drawHexagon(canvas, centerX, centerY, radius);
        centerX += radius * 2f;
        drawHexagon(canvas, centerX, centerY, radius);
        centerY = 20 * height / 100f + radius * 2f;
        centerX = 80 * size / 100f + radius;
        drawHexagon(canvas, centerX, centerY, radius);
        centerX = 80 * size / 100f + radius * 3f;
        drawHexagon(canvas, centerX, centerY, radius);
        centerY = 20 * height / 100f + radius * 4f;
        centerX = 80 * size / 100f;
        drawHexagon(canvas, centerX, centerY, radius);
        centerY = 20 * height / 100f + radius * 6f;
        centerX = 80 * size / 100f + radius;
        drawHexagon(canvas, centerX, centerY, radius);
        centerY = 20 * height / 100f + radius * 8f;
        centerX = 80 * size / 100f + radius * 2f;
        drawHexagon(canvas, centerX, centerY, radius);
        centerY = 20 * height / 100f + radius * 8f;
        centerX = 80 * size / 100f + radius * 4f;
        drawHexagon(canvas, centerX, centerY, radius);



        // Two larger solid hexagons, with lengths 10% and 8% of size, at 75% across.
        centerX = 75 * size / 100f;
        centerY = 20 * height / 100f;
        radius = 10 * size / 100f;
        drawHexagon(canvas, centerX, centerY, radius);

        centerX = 75 * size / 100f;
        centerY = 45 * height / 100f;
        radius = 8 * size / 100f;
        drawHexagon(canvas, centerX, centerY, radius);

        centerX = 60 * size / 100f;
        centerY = 40 * height / 100f;
        radius = 8 * size / 100f;
        // Each position below reads radius before it changes. The second centre uses 8% (x = 52%,
        // y = 40% of height minus 20% of size). Radius then becomes 10%, which the third and
        // fourth centres use (x = 70%, then x = 95%) before the last hexagon is drawn at 15%.
        drawDottedHexagon(canvas, centerX, centerY, radius);
        centerX -= radius;
        centerY = 40 * height / 100f - radius * 2.5f;
        radius = 10 * size / 100f;
        drawDottedHexagon(canvas, centerX, centerY, radius);
        centerX = 60 * size / 100f + radius;
        centerY = 40 * height / 100f + radius * 3f;
        drawDottedHexagon(canvas, centerX, centerY, radius);
        centerX = 60 * size / 100f + radius * 3.5f;
        radius = 15 * size / 100f;
        drawDottedHexagon(canvas, centerX, centerY, radius);



        // Ring section in the hue. drawDottedHexagon left the style at FILL, so STROKE is set
        // again before the 30% circle is drawn.
        paint.setColor(Color.parseColor(colorPalette[1]));
        centerX = 85 * size / 100f;
        centerY = 20 * height / 100f;
        radius = 30 * size / 100f;

        paint.setStrokeWidth(baseStroke/3f);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, radius, paint);

        radius = 31.4f * size / 100f;
        bounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );
        paint.setStrokeWidth(baseStroke/1.5f);
        // A 25° accent from 275° to 300°, just outside the ring.
        canvas.drawArc(bounds, 275, 25, false, paint);


        radius = 35 * size / 100f;
        dotRadius = size / 100f;
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        // At 90°, cos is 0 and sin is 1, so the first dot lands directly below the centre at
        // radius 35% and the mirrored one directly above it.
        angle = Math.PI/2;
        pointX = (float) (centerX + radius * Math.cos(angle));
        pointY = (float) (centerY + radius * Math.sin(angle));
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        pointX = (float) (centerX - radius * Math.cos(angle));
        pointY = (float) (centerY - radius * Math.sin(angle));
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(baseStroke/4f);
        bounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );

        // Sweeps clockwise from 90° (bottom) through 180° (left) to 270° (top), joining the two
        // dots along the left half.
        canvas.drawArc(bounds, 90, 180, false, paint);

        angle = 165*Math.PI/180;

        // The wedge's inner edge starts just outside the 35% arc: the start point uses radius +
        // baseStroke/4, and the arc below uses radius + baseStroke/7.9.
        pointX = (float) (centerX + (radius + baseStroke/4f) * Math.cos(angle));
        pointY = (float) (centerY + (radius + baseStroke/4f) * Math.sin(angle));
        path.reset();
        path.moveTo(pointX, pointY);

        radius += baseStroke/7.9f;
        bounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );


        // forceMoveTo false joins the current point to the arc start with a line, so the path
        // stays one closed outline. It runs along the inner arc from 165° to 195°, out to 191° on
        // the 37% circle, back along the outer arc 22° to 169°, then closes.
        path.arcTo(bounds, 165, 30, false);


        angle = 191*Math.PI/180;
        radius = 37 * size / 100f;
        paint.setStyle(Paint.Style.FILL);
        pointX = (float) (centerX + radius * Math.cos(angle));
        pointY = (float) (centerY + radius * Math.sin(angle));
        path.lineTo(pointX, pointY);


        bounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );

        path.arcTo(bounds, 191, -22, false);


        path.close();


        // Filled because the style was set to FILL above; the corner effect still on the paint
        // rounds the wedge's corners.
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colorPalette[1]));

        radius = 26 * size / 100f;
        bounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );

        // The body adds 70 and the header adds 20, so starts fall at 10°, 100°, 190° and 280°:
        // four 70° arcs with 20° gaps. The next value, 370, ends the loop.
        for(int a=10;a<=360;a+=20) {
            canvas.drawArc(
                    bounds,
                    a,
                    70,
                    false,
                    paint
            );

            a += 70;
        }

        // drawDial uses the current hue and STROKE style, and it replaces centerX, centerY and
        // radius.
        drawDial(canvas);
        // The skew maps x to x + 0.3·y for everything drawn after it, which pulls the target
        // centre at x = −30% of size into view. For size 1000 and height 2000, the centre (−300,
        // 1600) maps to x = −300 + 0.3·1600 = 180.
        canvas.skew(0.3f,0);


        paint.setColor(Color.parseColor(colorPalette[1]));
        paint.setStrokeWidth(baseStroke/2f);
        centerX = -30 * size / 100f;
        centerY = 80 * height / 100f;
        radius = 20 * size / 100f;
        // Built on each draw: 2 on and 45 off gives sparse short marks around the 20% circle.
        DashPathEffect tDashEffect = new DashPathEffect(new float[]{2, 45}, 0);
        paint.setPathEffect(tDashEffect);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // Clears the dash and corner effects so the inner rings are drawn solid.
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colorPalette[1]));

        radius = 17 * size / 100f;
        paint.setStrokeWidth(baseStroke/8f);
        canvas.drawCircle(centerX, centerY, radius, paint);

        radius = 14 * size / 100f;
        paint.setStrokeWidth(baseStroke/3f);
        canvas.drawCircle(centerX, centerY, radius, paint);


        radius = 10 * size / 100f;
        paint.setStrokeWidth(baseStroke/10f);
        canvas.drawCircle(centerX, centerY, radius, paint);

        radius = 6 * size / 100f;
        paint.setStrokeWidth(baseStroke/10f);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // Blurred thick arcs, three times baseStroke wide, on the 10% ring. The blur stays on the
        // paint after onDraw returns.
        paint.setMaskFilter(blurFilter);
        paint.setStrokeWidth(baseStroke*3);
        radius = 10 * size / 100f;
        bounds.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );
        // a takes 80 and 210; at 340 it is pulled back to 310, so the arcs start at 80°, 210° and
        // 310°. The next step, to 440, ends the loop.
        for(int a=80;a<=350;a+=130) {
            if (a == 340) a -= 30;
            canvas.drawArc(
                    bounds,
                    a,
                    30,
                    false,
                    paint
            );

        }


    }
}
