/*
 * Draws the current month, weekday, day of month and year as white text on a layout sized by the
 * constructor's width and height. The constructor derives a layout unit of one thirtieth per side,
 * prepares the paint and installs a CalendarTouchListener. applyLocale fills the four string
 * fields that onDraw paints. Attaching sets the attached flag and posts a ClockRefresher 350 ms
 * later, which calls applyLocale and invalidate only if the view is still attached; detaching
 * clears the flag.
 */
package app.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.callback.LauncherHelper;
import app.callback.LauncherPreferences;
import app.refresh.Refreshable;

public class DateClockView extends RelativeLayout implements Refreshable {
    public Typeface typeface;
    

    public TextPaint textPaint;
    public int w,h;
    public int unitW,unitH;
    public boolean clicked;
    public boolean longPressed;
    public float touchX,touchY;
    public final Context context;
    public String month = "";
    public String weekday = "";
    public String year = "";
    public String day = "";
    public boolean attached = false;
    
    public DateClockView(Context context,Activity activity,int width, int height, Typeface typeface) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        
        // With a zero side no paint or touch listener is created, and onDraw then draws nothing
        // because textPaint stays null.
        if(width == 0 || height == 0) return;

        w = width;
        h = height;
        // Each unit is one thirtieth of its side, e.g. a 900 px width gives unitW 30.
        unitW = w/30;
        unitH = h/30;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);

        setOnTouchListener(new CalendarTouchListener(this, context, width, height));
    }

    public void applyLocale() {
        Date date = Calendar.getInstance().getTime();

        // Names are always formatted in English and then passed to the localizing helper
        LauncherPreferences preferences = LauncherPreferences.INSTANCE;
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.ENGLISH);
        // For English the name from getLocalizedMonthName is cut to three characters when it has
        // at least three, e.g. a returned "September" becomes "Sep"; other languages keep the full
        // name.
        month = preferences.getLanguageCode().equals("en") ? (LauncherHelper.getLocalizedMonthName(monthFormat.format(date.getTime())).length() >= 3 ? LauncherHelper.getLocalizedMonthName(monthFormat.format(date.getTime())).substring(0,3) : LauncherHelper.getLocalizedMonthName(monthFormat.format(date.getTime()))) : LauncherHelper.getLocalizedMonthName((new SimpleDateFormat("MMMM", Locale.ENGLISH)).format(date.getTime()));

        // Year and day of month use the device default locale, unlike the English-formatted names,
        // and each field reads the clock anew.
        Date date1 = Calendar.getInstance().getTime();
        year = (new SimpleDateFormat("yyyy", Locale.getDefault()))
                .format(date1.getTime());


        Date date2 = Calendar.getInstance().getTime();
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        // The weekday follows the same rule as the month: three characters for English, the full
        // localized name otherwise.
        weekday = preferences.getLanguageCode().equals("en") ? (LauncherHelper.getLocalizedDayName(dayFormat.format(date2.getTime())).length() >= 3 ? LauncherHelper.getLocalizedDayName(dayFormat.format(date2.getTime())).substring(0,3) : LauncherHelper.getLocalizedDayName(dayFormat.format(date2.getTime()))) : LauncherHelper.getLocalizedDayName((new SimpleDateFormat("EEEE", Locale.ENGLISH)).format(date2.getTime()));


        Date date3 = Calendar.getInstance().getTime();
        // The "dd" pattern pads to two digits, e.g. the 5th gives "05".
        day = (new SimpleDateFormat("dd", Locale.getDefault()))
                .format(date3.getTime());
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // The refresh runs once per attach, on the Handler of the attaching thread; if the view is
        // detached within the 350 ms, ClockRefresher does nothing.
        new Handler().postDelayed(new ClockRefresher(this), 350L);
    }
    
    @Override public void onDetachedFromWindow() {
        // Clearing the flag lets a still-pending ClockRefresher see the detach and skip its work.
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        if(textPaint == null) return;
        textPaint.setTypeface(typeface);
        // Integer sizes: w/18 for month and weekday and w/12 for day and year, e.g. 50 and 75 px
        // at a 900 px width; with centre alignment each x is the text's centre.
        textPaint.setTextSize(w/18);
        canvas.drawText(month, w*60/100 ,h/4, textPaint);
        canvas.drawText(weekday, w/3+unitW*2 ,h-unitH*6, textPaint);
        textPaint.setTextSize(w/12);
        canvas.drawText(day, w/9 , h/2-unitH*7, textPaint);
        canvas.drawText(year,w*87/100, h-unitH*5, textPaint);
    
    }

    
}
