/*
 * Draws a grid of small circles on black in one translucent color: 17 rows by 19 columns, with
 * even columns set lower than odd ones, four-point zigzag lines through neighbouring dots on even
 * rows 0 to 14 and even columns, and an extra dot row near the top. The constructor derives
 * spacing from width and height and keeps the color as its RGB part. onDraw changes the shared
 * linePaint's color, width and style many times per frame, so every draw depends on the state set
 * just before it. Each dot's style is picked anew on every draw through LauncherHelper.randomInt.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.callback.LauncherHelper;
import app.folder.ColorUtils;
import com.lwsipl.coollauncher.customkeyboard.PaintFactory;

public class PatternView2 extends BaseView {

	public final Path path;
	/**
	 * Scratch points for one zigzag, overwritten for each path.
	 */
	public final float[] xCoords = new float[4];
	public final float[] yCoords = new float[4];

	public final Paint blackPaint;
	public final Paint linePaint;

	public final String[] colors;

	/**
	 * Width 700 and height 1600 give gridStep 35, unit 20 and rowStep 100.
	 */
	public final float gridStep;
	public final float unit;
	public final float height;

	public final float rowStep;
    public boolean isDarkTheme;
	public final Paint.Style[] styles;

	public PatternView2(Context context, float width, float height, int shadeIndex,String color,boolean darkTheme) {
		super(context);
        isDarkTheme=darkTheme;
		this.height = height;
		unit = width / 35f;
		this.gridStep = width / 20f;
		rowStep = height / 16f;
        

        
        // shadeIndex -1 with a non-null color uses color unchanged as the single entry. Any other
        // index out of range, including -1 with a null color, falls back to entry 0. Entries are
        // #AARRGGBB; only RRGGBB is kept, since every use puts its own "#" and alpha in front.
        if (shadeIndex == -1&&color!=null) {
            colors = new String[]{color};
        } else {
            List<String[]> colorList = getPossibleColorList();

            if (colorList != null && shadeIndex >= 0 && shadeIndex < colorList.size()) {

                colors = new String[]{colorList.get(shadeIndex)[0].substring(3)};
            } else {
                colors = new String[]{colorList.get(0)[0].substring(3)};
            }
        }
		path = new Path();

		blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		blackPaint.setColor(Color.BLACK);

		// Color and width set here are replaced at the start of every onDraw.
		linePaint = PaintFactory.create(blackPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
		linePaint.setStrokeWidth(2.2f); 
        if(darkTheme){
            ColorUtils.appendColor(new StringBuilder("#80"), colors[0], linePaint);
        }
        else{
            ColorUtils.appendColor(new StringBuilder("#59"), colors[0], linePaint);
        }
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setDither(true);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		
		// Indexed with LauncherHelper.randomInt(2) to choose ring or disc for each dot.
		styles = new Paint.Style[]{Paint.Style.STROKE, Paint.Style.FILL};

	}

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26FF0000"});       // Red
        colorList.add(new String[]{"#26FFCD02"});       // Yellow
        colorList.add(new String[]{"#260BD318"});       // Green
        colorList.add(new String[]{"#2687CEFA"});       // Blue
        colorList.add(new String[]{"#2601FDD7"});       // Cyan
        colorList.add(new String[]{"#26FF2D55"});       // Pink
        colorList.add(new String[]{"#26C86EDF"});       // Violet
        colorList.add(new String[]{"#26808000"});       // Olive
        colorList.add(new String[]{"#26F0A30A"});       // Amber
        colorList.add(new String[]{"#26A04000"});       // Brown
        colorList.add(new String[]{"#26CCCCCC"});       // Silver
        colorList.add(new String[]{"#2676608A"});       // Mauve
        colorList.add(new String[]{"#2687794E"});       // Taupe
        colorList.add(new String[]{"#26D80073"});       // Magenta
        colorList.add(new String[]{"#266D8764"});       // Dark Green
        colorList.add(new String[]{"#26825A2C"});       // Chocolate
        colorList.add(new String[]{"#264d79ff"});       
        colorList.add(new String[]{"#26ff6600"});       
        colorList.add(new String[]{"#266A00FF"});       
        colorList.add(new String[]{"#261BA1E2"});       
        
        return colorList;
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
		// Base look for dots: width unit/8 (2.5 at width 700) and alpha prefix #59 in dark theme
		// or #40 otherwise.
		linePaint.setStrokeWidth(unit/8f);
        linePaint.setStyle(Paint.Style.STROKE);
		if(isDarkTheme){
            ColorUtils.appendColor(new StringBuilder("#59"), colors[0], linePaint);
        }
        else{
            ColorUtils.appendColor(new StringBuilder("#40"), colors[0], linePaint);
        }
      // Rows 0 to 16 and columns 0 to 18 inclusive; column x is gridStep*(col+1), 35 to 665 at
      // width 700.
      for (int row = 0; row <=16; row++) {
    	
        for (int col = 0; col <= 18; col++) {

            // Even-column dot row: height 1600 gives 123.1 + 8.6 + row*100, about 131.7 for row 0,
            // against 80 + row*100 for odd columns.
            float stepY = height /13F +height *0.54f/100+row*rowStep;

			// zigzag line through neighbouring dots
             if(row%2==0 && col%2==0 && row<15){
                
				if(isDarkTheme){
					ColorUtils.appendColor(new StringBuilder("#4D"), colors[0], linePaint);
				}
				else{
					ColorUtils.appendColor(new StringBuilder("#33"), colors[0], linePaint);
				}
				linePaint.setStrokeWidth(unit/7f);
			        linePaint.setStyle(Paint.Style.STROKE);
				// The path goes from the previous odd column one row up, to this even dot, to the
				// next odd dot, to the even dot two columns on and one row down; for row 0 the
				// start is 20 px above the top at height 1600, and for col 18 the end lies at 735,
				// past width 700.
				xCoords[0] = gridStep + col*gridStep;
				xCoords[1] = gridStep + (col-1)*gridStep;
				xCoords[2] = gridStep + (col+1)*gridStep;
				xCoords[3] = gridStep + (col+2)*gridStep;
                
				yCoords[0] = height /20f+row*rowStep;
				yCoords[1] = ( int) stepY;
				yCoords[2] = height /20f+(row-1)*rowStep;
				yCoords[3] = (int) ( height /13F +height *0.54f/100+(row+1)*rowStep);
		                
				path.reset();
		                path.moveTo(xCoords[1], yCoords[2]);
		                path.lineTo(xCoords[0], yCoords[1]);
		                path.lineTo(xCoords[2], yCoords[0]);
		                path.lineTo(xCoords[3], yCoords[3]);
                
		                canvas.drawPath(path, linePaint);
				// Restores the base width and alpha so the dots drawn next keep the base look.
				linePaint.setStrokeWidth(unit/8F);
				if(isDarkTheme){
					ColorUtils.appendColor(new StringBuilder("#59"), colors[0], linePaint);
				}
				else{
					ColorUtils.appendColor(new StringBuilder("#40"), colors[0], linePaint);
				}
                }

            linePaint.setStyle(styles[LauncherHelper.randomInt(2)]);

          // A black disc under each circle hides the zigzag lines there, then linePaint draws a
          // ring or disc of radius unit/3.
          if(col%2==0){
	        canvas.drawCircle(gridStep  + col*gridStep, stepY, unit/3f, blackPaint);
        	    canvas.drawCircle(gridStep  + col*gridStep, stepY, unit/3f, linePaint);
          }else{
		canvas.drawCircle(gridStep  + col*gridStep, height /20f+row*rowStep, unit/3f, blackPaint);
        	        canvas.drawCircle(gridStep  + col*gridStep, height /20f+row*rowStep, unit/3f, linePaint);
          }

			// Row 0 also gets a dot at 1.7% of height (27.2 px at height 1600) over even columns,
			// without the black underlay.
			if(row==0 && col%2==0){
	            canvas.drawCircle(gridStep  + col*gridStep, 1.7f*height /100f, unit/3f, linePaint);
        }
		
        }
       }
      
    }

	/**
	 * Returns true unconditionally.
	 */
	@Override
	public boolean isAnimated() {
		return true;
	}
}
