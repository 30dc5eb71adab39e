/*
 * Draws a decorative framed panel when the preferences report dark mode: an outer frame, two side
 * lines, left and right corner pieces, a row of slanted tabs along the top and a filled band near
 * the bottom. All geometry scales from the width and height passed to the constructor, not from
 * the measured view size. onLabelChanged stores the new label and invalidates, so the next onDraw
 * recolours every shape from it through ColorUtils. The font and reset callbacks do nothing. One
 * Path and one Paint are reused, so each shape follows the order reset, build, set style and
 * colour, draw.
 */
package app.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import app.callback.LauncherPreferences;
import app.font.FontListener;
import app.folder.ColorUtils;
import app.pattern.ArcCurveHelper;
import app.pattern.LeftHookPathHelper;
import app.pattern.LineCurveHelper;

public class PatternView extends LinearLayout implements FontListener {
	/**
	 * Fixed at construction; onDraw reads these instead of getWidth or getHeight, so a later
	 * resize does not rescale the drawing.
	 */
	public final int width, height;
	public float endX;
	public String label;
	public float stepOffset;
	public float slantWidth;
	public final int unit; 
	public final Path path;
	public final Paint paint;	
	public final LauncherPreferences config;

	public PatternView(Context context, int width, int height, String label, LauncherPreferences config) {
		super(context);
		this. width = width;
		this.height = height;
		this.label = label;
		this.config = config;
		
		// Integer division: width 600 gives unit 10, 119 gives 1, and any width below 60 gives 0,
		// which collapses every shape to a point.
		this.unit = width / 60;
		this.path  = new Path();
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}
	
	@Override
	public void onLabelChanged(String label) {
		this.label = label;
		invalidate();
	}
	
	@Override
	public void onFontChanged(String fontFamily, int fontStyle, Typeface fontTypeface) {}
	
	@Override
	public void onReset() {}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// When dark mode is off, onDraw draws only what the superclass draws.
		if(config.isDarkMode()) { 
			// Outer frame
			paint.setStyle(Paint.Style.STROKE);
			// This stroke width stays on the shared paint for every stroke drawn later in this
			// method.
			paint.setStrokeWidth(unit / 6.0F);
			
			path.reset();
	        // With width 600 and unit 10, the top edge runs from (1.67, 10) to (360, 10), rises to
	        // (370, 1.67), runs to (587.5, 1.67) and drops to (598.33, 10).
	        path.moveTo(unit / 6.0F, unit);
	        path.lineTo((width*60/100.0F), unit);
	        path.lineTo((width*60/100.0F) + unit, unit/6.0F);
	        path.lineTo((width - unit) - (unit/4.0F), unit/6.0F);
	        path.lineTo(width - (unit/6.0F), unit);
	        ArcCurveHelper.lineTo(unit * 5, 2.0F, height, path, width - unit/6.0F);
		    ArcCurveHelper.lineTo(unit, 6.0F, height, path, width - unit*5/2.0F);	        
			ArcCurveHelper.lineTo(unit, 6.0F, height, path, width*95/100.0F);
	        path.lineTo((width*95/100.0F) - unit, height - unit);
	        path.lineTo(width*50/100.0F, height - unit);
	        ArcCurveHelper.lineTo(unit, 6.0F, height, path, (width*50/100.0F) - unit);
	        ArcCurveHelper.lineTo(unit, 6.0F, height, path, unit*5/2.0F);
	        ArcCurveHelper.lineTo(unit * 5, 2.0F, height, path, unit/6.0F);
	        path.close();
	        
	        paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.BLACK);        
	        // The black fill goes down first, so the tinted fill drawn next over the same path
	        // sits on black rather than on whatever lies behind the view.
	        canvas.drawPath(path, paint);
	        
	        // Both ColorUtils calls receive the paint and use a different prefix before the label;
	        // the outline is stroked last so it stays on top of both fills.
	        ColorUtils.appendColor(new StringBuilder("#4D"), label, paint);
	   	    canvas.drawPath(path, paint);
		    
			paint.setStyle(Paint.Style.STROKE);
			ColorUtils.appendColor(new StringBuilder("#"), label, paint);
			canvas.drawPath(path, paint);
	        
	        // Teken parallelle lijnen
			path.reset();
			LineCurveHelper.moveTo(unit, 2.0F, height, path, unit/6.0F);
			ArcCurveHelper.lineTo(unit, 6.0F, height, path, unit * 2.0F); 
			LineCurveHelper.moveTo(unit, 2.0F, height, path, width - (unit/6.0F));
			ArcCurveHelper.lineTo(unit, 6.0F, height, path, width - (unit * 2.0F)); 
			
			
			// This pass draws with the stroke style and the "#"-prefixed colour still set on the
			// paint from the outer frame.
			canvas.drawPath(path, paint);        
			
			// Right corner piece
			path.reset();
	        LeftHookPathHelper.moveTo(unit, 6.0F, height, path, (width - unit/4.0F));
	        path.lineTo((width - unit/4.0F), height - unit*2);	    
	        ArcCurveHelper.lineTo(unit, 6.0F, height, path, width - unit*2);
	        path.close();
	        paint.setStyle(Paint.Style.FILL);
	        // Each corner piece repeats the colour calls because the previous shape left the paint
	        // on the "#" prefix.
	        ColorUtils.appendColor(new StringBuilder("#4D"), label, paint);
	        canvas.drawPath(path, paint);
			paint.setStyle(Paint.Style.STROKE);
	        ColorUtils.appendColor(new StringBuilder("#"), label, paint);
	        canvas.drawPath(path, paint);
	        
	        // Left corner piece
			path.reset();
	        LeftHookPathHelper.moveTo(unit, 6.0F, height, path, unit/4.0F);
	        path.lineTo(unit/4.0F, height - unit*2);
	        ArcCurveHelper.lineTo(unit, 6.0F, height, path, unit*2);
	        path.close();
			paint.setStyle(Paint.Style.FILL);
	        ColorUtils.appendColor(new StringBuilder("#4D"), label, paint);
	        canvas.drawPath(path, paint);
			paint.setStyle(Paint.Style.STROKE);
	        ColorUtils.appendColor(new StringBuilder("#"), label, paint);
	        canvas.drawPath(path, paint);
	        
			// Slanted tabs along the top edge
			slantWidth = unit/2.0F;
			// With width 600 this is 48, so the first five tabs start at x = 10, 58, 106, 154 and
			// 202.
			stepOffset = width*8/100.0F;
			// This simplifies to unit * 5, for example 50 when unit is 10. With the lines below it
			// makes a parallelogram four units wide, slanted by slantWidth.
			endX = unit + slantWidth + unit*4 - slantWidth;
			
			path.reset();
			path.moveTo(unit, unit*2/3.0F);
			path.lineTo(unit+slantWidth, unit/15.0F);
			path.lineTo(unit+slantWidth + unit*4, unit/15.0F);
			path.lineTo(endX, unit*2/3.0F);
			path.close();
			paint.setStyle(Paint.Style.FILL);
			canvas.drawPath(path, paint);
			
			path.reset();
			path.moveTo(unit + stepOffset, unit*2/3.0F);
			path.lineTo(unit+ slantWidth + stepOffset, unit/15.0F);
			path.lineTo(unit+slantWidth + unit*4 + stepOffset, unit/15.0F);
			path.lineTo(endX + stepOffset, unit*2/3.0F);
			path.close();
			// The first five tabs alternate between fill and stroke, and all of them use the "#"
			// colour set for the left corner outline.
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(path, paint);
			
			path.reset();
			path.moveTo(unit + stepOffset*2, unit*2/3.0F);
			path.lineTo(unit+slantWidth + stepOffset*2, unit/15.0F);
			path.lineTo(unit+slantWidth + unit*4 + stepOffset*2, unit/15.0F);
			path.lineTo(endX + stepOffset*2, unit*2/3.0F);
			path.close();
			paint.setStyle(Paint.Style.FILL);
			canvas.drawPath(path, paint);
			
			path.reset();
			path.moveTo(unit + stepOffset*3, unit*2/3.0F);
			path.lineTo(unit+slantWidth + stepOffset*3, unit/15.0F);
			path.lineTo(unit+slantWidth + unit*4 + stepOffset*3, unit/15.0F);
			path.lineTo(endX + stepOffset*3, unit*2/3.0F);
			path.close();
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(path, paint);
			
			path.reset();
			path.moveTo(unit + stepOffset*4, unit*2/3.0F);
			path.lineTo(unit+slantWidth + stepOffset*4, unit/15.0F);
			path.lineTo(unit+slantWidth + unit*4 + stepOffset*4, unit/15.0F);
			path.lineTo(endX + stepOffset*4, unit*2/3.0F);
			path.close();
			paint.setStyle(Paint.Style.FILL);
			canvas.drawPath(path, paint);
			
			path.reset();
			path.moveTo(unit + stepOffset*5, unit*2/3.0F);
			path.lineTo(unit+slantWidth + stepOffset*5, unit/15.0F);
			// The sixth tab is eleven units long instead of four, and it is filled.
			path.lineTo(unit+slantWidth + unit*11 + stepOffset*5, unit/15.0F);
			path.lineTo(unit+slantWidth + unit*11 - slantWidth + stepOffset*5, unit*2/3.0F);
			path.close();
			paint.setStyle(Paint.Style.FILL);
			canvas.drawPath(path, paint);
			
			path.reset();
			LeftHookPathHelper.moveTo(unit * 2, 3.0F, height, path, width*52/100.0F);
			ArcCurveHelper.lineTo(unit * 2, 3.0F, height, path, width*91/100.0F);
			ArcCurveHelper.lineTo(unit, 15.0F, height, path, (width*91/100.0F) + (unit*2/3.0F));

			ArcCurveHelper.lineTo(unit, 15.0F, height, path, (width*52/100.0F) - (unit*2/3.0F));
			path.close();
			// This band is filled with the "#"-prefixed colour that is still on the paint, not the
			// "#4D" one used for the earlier fills.
			paint.setStyle(Paint.Style.FILL);
			canvas.drawPath(path, paint);			
		}
	}
}
