/*
 * Draws a weather panel: a cloud icon, a forecast title, three day labels each paired with a
 * temperature range, and the current temperature, condition and city, all read from
 * LauncherPreferences. Every size and position is a fraction of the constructor's width and
 * height. loadWeather turns the stored values into display strings; it runs from a
 * WeatherRefresher posted 350 ms after attach and from onRefresh. ThemeListener callbacks swap the
 * typeface or day names and redraw only while attached. WeatherTouchListener writes touch position
 * and gesture flags back into this view's public fields.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.DrawableCompat;

import com.lwsipl.coollauncher.R;

import app.callback.LauncherHelper;
import app.callback.LauncherPreferences;
import app.theme.ThemeListener;

public class WeatherView extends RelativeLayout implements ThemeListener {
    public Typeface typeface;
    public final LauncherPreferences preferences;
    public Context context;

    



    public TextPaint textPaint;
    public float touchX, touchY;
    public boolean attached = false;
    
    public int w,h;
    public int unit;
    public int gap;

    public Path curve;
    public boolean clicked;
    public boolean longPressed;

    
    public Drawable weatherIcon;
    public int iconW, iconH;
    public int sGap;
    public String temperature = "", city = "", condition = "";
    public String day1 = "", day2 = "", day3 = "";
    public String range1 = "", range2 = "", range3 = "";
    public String unitText = "";
    public String forecast = "";
    
    
    public WeatherView(Context context, int width, int height, Typeface typeface, LauncherPreferences preferences) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        this.preferences = preferences;

        // Setup is skipped only when both sides are zero; a single zero side still proceeds with
        // zero-sized units.
        if(width == 0 && height == 0) return;

        w = width;
        h = height;
        // For a 1200 px square: unit 20, gap 120 (the label radius), iconW and iconH 80, sGap 20.
        unit = w/60;
        gap = w/10;
        iconW = w/15;
        iconH = h/15;
        sGap = h/60;

        curve = new Path();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // This starting size is overwritten by onDraw, which sets a size before each group of
        // texts.
        textPaint.setTextSize(unit*2);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);

        
        // The title comes from string resources and is reloaded in onLanguageChanged so it follows
        // the language.
        forecast = context.getResources().getString(R.string.weatherforecast);

        setOnTouchListener(new WeatherTouchListener(this, this.context, width, height));
    }

    @Override public void onTypefaceChanged(String typefacePath, int typefaceStyle, Typeface typeface) {
        this.typeface = typeface;
        if (attached)
            invalidate();
    }

    @Override public void onLanguageChanged() {
        // Only day labels and title are refreshed here; temperatures keep their last loaded values
        // until loadWeather runs again.
        day1 = LauncherHelper.getShortDayName(1);
        day2 = LauncherHelper.getShortDayName(2);
        day3 = LauncherHelper.getShortDayName(3);
        forecast = context.getResources().getString(R.string.weatherforecast);
        if (attached)
            invalidate();
    }

    /**
     * Status changes are ignored by this view.
     */
    @Override public void onStatusChanged(String status) {

    }

    @Override public void onRefresh() {
        loadWeather();
        if (attached)
            invalidate();
    }

    public final void drawCurvedText(Canvas canvas, int cx, int y, int radius, String upper, String lower) {
        curve.reset();
        curve.moveTo(cx - radius, (float) y);
        curve.lineTo(cx + radius, (float) y);
        // The upper text sits radius/3 above the line and the lower text radius/3 below and unit*2
        // further right, e.g. radius 120 gives offsets of 40 px.
        canvas.drawTextOnPath(upper, curve, 0, -radius / 3, textPaint);
        canvas.drawTextOnPath(lower, curve, unit * 2, radius / 3, textPaint);

    }

    public void loadWeather() {
        // The icon is the same cloud drawable whatever the stored condition.
        weatherIcon = context.getResources().getDrawable(R.drawable.cloud_white);

        


        unitText = preferences.getTempUnit();
        int currentTemp = preferences.getTempCurrent();
        city = preferences.getTempCity();
        condition = preferences.getTempCondition();

        day1 = LauncherHelper.getShortDayName(1);
        day2 = LauncherHelper.getShortDayName(2);
        day3 = LauncherHelper.getShortDayName(3);

        int min1 = preferences.getDay1Min();
        int max1 = preferences.getDay1Max();
        int min2 = preferences.getDay2Min();
        int max2 = preferences.getDay2Max();
        int min3 = preferences.getDay3Min();
        int max3 = preferences.getDay3Max();

        // Celsius, matched without regard to case, is shown as stored, e.g. 21 gives "21°C" and
        // ranges "min-max°C"; any other unit passes every value through
        // LauncherHelper.computeAdDimension first.
        if("C".equalsIgnoreCase(unitText)) {
            temperature = currentTemp + "°" + unitText;
            range1 = min1 + "-" + max1 + "°" + unitText;
            range2 = min2 + "-" + max2 + "°" + unitText;
            range3 = min3 + "-" + max3 + "°" + unitText;
        } else {
            int f = LauncherHelper.computeAdDimension(currentTemp);
            temperature = f + "°" + unitText;
            range1 = LauncherHelper.computeAdDimension(min1) + "-" + LauncherHelper.computeAdDimension(max1) + "°" + unitText;
            range2 = LauncherHelper.computeAdDimension(min2) + "-" + LauncherHelper.computeAdDimension(max2) + "°" + unitText;
            range3 = LauncherHelper.computeAdDimension(min3) + "-" + LauncherHelper.computeAdDimension(max3) + "°" + unitText;
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // One refresh per attach; WeatherRefresher skips it if the view was detached within the
        // 350 ms.
        new Handler().postDelayed(new WeatherRefresher(this), 350L);
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing the flag first makes a pending WeatherRefresher and the theme callbacks stop
        // redrawing.
        attached = false;
        super.onDetachedFromWindow();
    }

    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The icon box is centred at (w/2 − 3·unit, h/8), spanning iconW and iconH on each side,
        // and is tinted white.
        if (weatherIcon != null) {
            int cx = w / 2 - unit * 3;
            int cy = h / 8;
            weatherIcon.setBounds(cx - iconW, cy - iconH, cx + iconW, cy + iconH);
            Drawable wDrawable = DrawableCompat.wrap(weatherIcon);
            DrawableCompat.setTint(wDrawable, Color.WHITE);
            weatherIcon.draw(canvas);
        }
        
        textPaint.setTypeface(typeface);
        // Centre alignment is set each time because the same paint is left in left alignment at
        // the end of the previous draw.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(unit * 3);
        canvas.drawText(forecast, w*3/4, h/8, textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        int weatherFont = unit * 5 / 2;
        textPaint.setTextSize(weatherFont);
        // The three labels step right and down; at 1200×1200 their centres are (630, 360), (790,
        // 626) and (960, 860).
        drawCurvedText(canvas, w / 2 + unit * 3 / 2, h / 3 - sGap * 2, gap, day1, range1);
        drawCurvedText(canvas, w / 2 + gap * 3 / 2 + unit / 2, h / 2 + h / 45, gap, day2, range2);
        drawCurvedText(canvas, w / 2 + gap * 3, h * 3 / 4 - h / 30, gap, day3, range3);
        // The bottom block of temperature, condition and city uses left alignment at 3·unit, so
        // each x marks the text's start.
        textPaint.setTextSize(unit * 3);
        canvas.drawText(temperature, w / 2 - unit * 2 , h - h / 4, textPaint);
        canvas.drawText(condition, w / 3 , h - h / 6, textPaint);
        canvas.drawText(city, w / 4 - unit * 3 , h - h / 15, textPaint);
        
    }

}
