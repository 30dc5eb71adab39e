/*
 * Draws a cut-corner outline with a translucent fill around a color swatch, using the theme hex it
 * was given and redrawing whenever onLabelChanged delivers a new hex. Sizes are fixed at
 * construction, and nothing is drawn beyond the base layout unless the preferences report dark
 * mode.
 */
package themecolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.callback.LauncherPreferences;
import app.folder.ColorUtils;
import app.font.FontListener;

public class ColorSwatchView extends RelativeLayout implements FontListener
{
    public final int width;
    public final int height;
    public final int strokeWidth;
    public final int radius;
    public final Path path;
    public final Paint paint;
    public final LauncherPreferences colorSource;
    public String color;
    
    public ColorSwatchView(Context context, int width, int height, String fillHex, LauncherPreferences ui)
    {
        super(context);
        this.width = width;
        this.height = height;
        this.color = fillHex;
        this.colorSource = ui;
        // Both derive from width; for a 113-pixel box strokeWidth is 113/40 = 2 and radius is
        // (int)(113/8F) = 14, the length cut off each corner.
        strokeWidth = width / 40;
        radius = (int)(width / 8F);
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
    
    @Override
    public void onLabelChanged(String hex)
    {
        color = hex;
        invalidate();
    }
    
    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        
        // In light mode only what super.onDraw drew is shown.
        if (!colorSource.isDarkMode()) return;
        
        // Build path with cut corners
        path.reset();
        path.moveTo(radius, 0);
        path.lineTo(width - radius, 0);
        path.lineTo(width, radius);
        path.lineTo(width, height - radius);
        path.lineTo(width - radius, height);
        path.lineTo(radius, height);
        path.lineTo(0, height - radius);
        path.lineTo(0, radius);
        path.close();
        
        // Draw translucent fill
        paint.setStyle(Paint.Style.FILL);
        // The one Paint serves both passes, so style and stroke width are set again before each
        // draw; fill and border get the same hex behind different prefixes.
        ColorUtils.appendColor(new StringBuilder("#0D"), color, paint);
        canvas.drawPath(path, paint);
        
        // Draw border
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 2);
        ColorUtils.appendColor(new StringBuilder("#"), color, paint);
        canvas.drawPath(path, paint);
    }
    
    @Override
    public void onReset() {}

    @Override
    public void onFontChanged(String fontName, int index, Typeface font) {}
}
