/*
 * A custom-drawn view. The constructor fixes the size, a unit of width/60 and a white centred
 * paint. Attaching posts WeatherUpdateTask to fill the public text and icon fields. onDraw paints
 * the header lines and six forecast columns from those fields, which start empty or zero, so an
 * unfilled view draws blank text and no icons.
 */
package app.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.lwsipl.coollauncher.R;

import app.callback.LauncherPreferences;

/**
 * The weather screen's picture: the saved city, condition, current temperature and min-max, and a
 * row of six days with their icon and range. WeatherUpdateTask fills the fields once the view is
 * attached.
 */
public class WeatherBackgroundView extends RelativeLayout {
    public final LauncherPreferences weatherPrefs;
    public final int width;
    public final int height;
    public final int unit;
    public final Typeface typeface;
    public final Paint textPaint;

    public String weatherStatus = "", weatherLocation = "";
    public String dayName1 = "", dayName2 = "", dayName3 = "", dayName4 = "", dayName5 = "", dayName6 = "";
    public String currentTempText = "", minTempText = "", maxTempText = "";
    public String rangeText1 = "", rangeText2 = "", rangeText3 = "", rangeText4 = "", rangeText5 = "", rangeText6 = "";
    public int forecastIcon1, forecastIcon2, forecastIcon3, forecastIcon4, forecastIcon5, forecastIcon6;
    public int storedHigh1, storedHigh2, storedHigh3, storedHigh4, storedHigh5, storedHigh6;
    public int storedLow1, storedLow2, storedLow3, storedLow4, storedLow5, storedLow6;
    public int high1, high2, high3, high4, high5, high6;
    public int low1, low2, low3, low4, low5, low6;

    public WeatherBackgroundView(Context context, int width, int height, Typeface typeface, LauncherPreferences weatherPrefs) {
        super(context);
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        this.weatherPrefs = weatherPrefs;
        // Every size and offset is a multiple of this unit; a 1080-wide view gives 18.
        unit = width / 60;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Needed so that this RelativeLayout runs onDraw at all.
        setWillNotDraw(false);
    }

    /** The drawable shown for the given day of the forecast (1..6). */
    public static int getForecastIcon(int day) {
        return R.drawable.cloud_white;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // post runs the task on the UI thread after the current pass, once the view is attached.
        post(new WeatherUpdateTask(this));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTypeface(typeface);
        int cx = width / 2;

        textPaint.setTextSize(unit * 4);
        canvas.drawText(weatherLocation, cx, height / 10f, textPaint);
        textPaint.setTextSize(unit * 3);
        canvas.drawText(weatherStatus, cx, height / 10f + unit * 5, textPaint);
        textPaint.setTextSize(unit * 10);
        canvas.drawText(currentTempText, cx, height / 4f + unit * 4, textPaint);
        textPaint.setTextSize(unit * 3);
        // The min and max texts are joined with "-", so two empty fields still draw a lone dash.
        canvas.drawText(minTempText + "-" + maxTempText, cx, height / 4f + unit * 9, textPaint);

        String[] days = {dayName1, dayName2, dayName3, dayName4, dayName5, dayName6};
        String[] ranges = {rangeText1, rangeText2, rangeText3, rangeText4, rangeText5, rangeText6};
        int[] icons = {forecastIcon1, forecastIcon2, forecastIcon3, forecastIcon4, forecastIcon5, forecastIcon6};
        // The forecast row starts at half the height, under the current conditions.
        int top = height / 2;
        for (int i = 0; i < 6; i++) {
            // x is the centre of each sixth of the width: for 1080 that is 90, 270 and so on up to
            // 990. i * width is computed before dividing by 6.
            int x = width / 12 + i * width / 6;
            textPaint.setTextSize(unit * 5 / 2);
            canvas.drawText(days[i], x, top, textPaint);
            // An icon id of 0 means no drawable has been set, so that column shows only its texts.
            if (icons[i] != 0) {
                Drawable icon = getResources().getDrawable(icons[i]);
                // The icon is six units square, centred on x and starting two units below the day
                // name.
                icon.setBounds(x - unit * 3, top + unit * 2, x + unit * 3, top + unit * 8);
                icon.draw(canvas);
            }
            textPaint.setTextSize(unit * 2);
            canvas.drawText(ranges[i], x, top + unit * 11, textPaint);
        }
    }
}
