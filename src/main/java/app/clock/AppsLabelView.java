/*
 * Draws one label centered along a horizontal line, in a typeface that font events can swap. The
 * constructor sizes the text to 60% of the height, lays the baseline path at 75% and loads the
 * apps string resource. onReset restores that string and onFontChanged replaces the typeface, and
 * each redraws only while attached.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.font.FontListener;

import com.lwsipl.coollauncher.R;

public class AppsLabelView extends RelativeLayout implements FontListener {
    public Path path;
    public Typeface typeface;
    public TextPaint textPaint;
    public Context context;

    @Override
    public void onFontChanged(String fontName, int position, Typeface newTypeface) {
        typeface = newTypeface;
        if (attached) {
            invalidate();
        }
    }

    public String label = "";

    @Override
    public void onLabelChanged(String labelText) {   }

    @Override
    public void onReset() {
        label = context.getResources().getString(R.string.apps);
        if (attached) invalidate();
    }

    public boolean attached = false;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    public AppsLabelView(Context context, int w, int h, Typeface initialTypeface) {
        super(context);
        typeface = initialTypeface;
        if (w != 0 || h != 0) {
            this.context = context;
            path = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.WHITE);
            // With h of 100, the text is 60 px tall on a baseline at y 75, and CENTER alignment
            // centers it along the path's length w.
            textPaint.setTextSize(h*60/100f);
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.moveTo(0, h*75/100f);
            path.lineTo(w, h*75/100f);
            label = context.getResources().getString(R.string.apps);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The typeface is applied at draw time, so a change that arrived while detached still
        // shows on the next draw.
        textPaint.setTypeface(typeface);
        canvas.drawTextOnPath(label, path, 0, 0, textPaint);
    }
}
