/*
 * Draws an analog clock face inside a RelativeLayout and turns taps and long presses on it into
 * launcher actions. The constructor fixes all geometry from the given width and height and
 * installs a touch listener. onAttachedToWindow starts a Handler loop that rebuilds the time
 * formats and invalidates once per second, until onDetachedFromWindow sets detached. Each onDraw
 * asks getSecondsInDegree for hand angles, then paints the disc, edge bars, ring, three hands and
 * hub in that order, so later layers cover earlier ones. The label feeds the ring's paint, and
 * font events are ignored.
 */
package app.clock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.callback.GestureTouchListener;
import app.callback.LauncherHelper;
import app.callback.ServiceLocator;
import app.folder.ColorUtils;
import app.font.FontListener;
import app.geometry.PolarYMath;
import app.graphics.DefaultAppDialog;
import app.math.PolarMath;

import com.lwsipl.coollauncher.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AnalogClockView extends RelativeLayout implements FontListener {

    public int width;
    public int height;

    /**
     * Base sizes for strokes and marks: tickUnit is width/40 and tickSize is width/30, both
     * truncated by integer division.
     */
    public int tickUnit;
    public int tickSize;

    /**
     * Set in the constructor. radius is half the shorter side less half a tickSize, so the face
     * fits in either orientation.
     */
    public int radius;
    public int centerX;
    public int centerY;

    /**
     * Radius of the colored ring, pulled in from radius by tickSize plus a third of tickSize.
     */
    public int arcRadius;

    public Paint paint;
    public RectF arcBounds;

    /**
     * Passed to ColorUtils.appendColor on every draw; it stays empty until the constructor or
     * onLabelChanged sets it.
     */
    public String label = "";

    /**
     * These formats are rebuilt on every tick; while they are still null, getSecondsInDegree
     * leaves angleBuffer unchanged.
     */
    public DateFormat secondFormat;
    public DateFormat minuteFormat;
    public DateFormat hourFormat;
    public Date currentDate;

    /**
     * Shared output of getSecondsInDegree, holding the seconds, minute and hour hand angles in
     * degrees; it starts as zeros.
     */
    public float[] angleBuffer = new float[3];

    public int seconds;
    public int minutes;

    public Handler handler;
    public Runnable tickRunnable;

    /**
     * attached decides whether listener callbacks call invalidate; detached is read by the tick
     * runnable to stop rescheduling.
     */
    public boolean attached = false;
    public boolean detached = false;

    /**
     * Touch state shared by the gesture callbacks and onTouchPreview, used to tell a tap apart
     * from a long press, a swipe or a drag.
     */
    public float touchDownX;
    public float touchDownY;
    public boolean longPressed;
    public boolean scrolled;

    public AnalogClockView(Context context, int w, int h, String labelText) {
        super(context);
        label = labelText;
        // GestureTouchListener reports long presses and downward swipes through callbacks, while
        // onTouchPreview sees the raw events and decides on a tap at ACTION_UP.
        setOnTouchListener(new GestureTouchListener(context) {

            @Override
            public void onLongPressed() {
                // Marks the gesture so the ACTION_UP that follows is not also taken as a tap.
                AnalogClockView.this.longPressed = true;
                DefaultAppDialog dialog = new DefaultAppDialog();
                View dialogView = dialog.createDialogView("CLOCK");
                LauncherHelper.showView(dialogView, "BIND_VIEW");
            }

            @Override
            public void onSwipeDown() {
                // A downward swipe is marked the same way, so its ACTION_UP does not open the
                // clock.
                AnalogClockView.this.scrolled = true;
            }

            @Override
            public void onTouchPreview(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // A new gesture starts here: remember where it began and clear the flags left
                    // by the previous one.
                    case MotionEvent.ACTION_DOWN: {
                        AnalogClockView.this.touchDownX = event.getX();
                        AnalogClockView.this.touchDownY = event.getY();
                        AnalogClockView.this.longPressed = false;
                        AnalogClockView.this.scrolled = false;
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        float touchUpX = event.getX();
                        float touchUpY = event.getY();
                        float downX = AnalogClockView.this.touchDownX;
                        float downY = AnalogClockView.this.touchDownY;
                        boolean click = true;
                        // A tap needs no long press or swipe and less than 200 px of travel on
                        // each axis; a move of 150 px right and 250 px down is not a tap.
                        if (AnalogClockView.this.longPressed || AnalogClockView.this.scrolled) {
                            click = false;
                        } else {
                            if (Math.abs(downX- touchUpX) > 200 || Math.abs(downY- touchUpY) > 200) {
                                click = false;
                            }
                        }
                        // The down point must also lie strictly inside the w by h area given to
                        // the constructor, so a press starting at x 0 is rejected.
                        if (click && downX > 0 && downX < w && downY > 0 && downY < h) {
                            // When the default-clock preference flag is set, the stored package
                            // string goes to LauncherHelper.launchRecentEntry instead of the
                            // system alarms screen.
                            if (ServiceLocator.getPreferences().getBoolean2(R.string.pref_key__is_default_clock_changed, false)) {
                                LauncherHelper.launchRecentEntry(ServiceLocator.getPreferences().getString2(R.string.pref_key__default_clock_activity_pkg, ""));
                            } else {
                                // Open the system alarms screen if an app handles it
                                Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
                                // Android requires NEW_TASK when an activity is started from a
                                // context that is not an Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // startActivity throws when no activity resolves the intent, so
                                // the call is made only after a match is found.
                                if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                                    context.startActivity(intent);
                                }
                            }
                        }
                        break;
                    }
                }
            }
        });

        // Geometry and paint exist only when at least one size is nonzero. For 400 by 600 this
        // gives tickUnit 10, tickSize 13, radius 200-6=194, center (200, 300) and arcRadius
        // 194-13-4=177.
        if (w != 0 || h != 0) {
            width = w;
            height = h;

            tickUnit = width/40;
            tickSize = width/30;

            if (height < width) {
                radius = height/2 - tickSize /2;
            } else {
                radius = width/2 - tickSize/2;
            }
            centerX = width/2;
            centerY = height/2;

            arcRadius = radius - tickSize - tickSize/3;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            arcBounds = new RectF();
        }
    }

    @Override
    public void onLabelChanged(String name) {
        label = name;
        // The view redraws only while it is on screen; otherwise the new label is simply used at
        // the next draw.
        if (attached) invalidate();
    }

    /**
     * Fonts play no part in drawing this view, so the event is ignored.
     */
    @Override
    public void onFontChanged(String fontLabel, int position, Typeface typeface) {
    }

    @Override
    public void onReset() {
    }

    /**
     * Reads the current time through the three formats and converts it to angles: 6 degrees per
     * second; the minute hand 6 per minute plus 0.1 per second; the hour hand 30 per hour plus 0.5
     * per minute. At 3:15:30 this gives 180, 93 and 97.5. The hh format yields 01 to 12, so twelve
     * o'clock gives 360. The same array is returned on every call.
     */
    public float[] getSecondsInDegree() {
        Calendar cal = Calendar.getInstance();
        currentDate = cal.getTime();
        if (secondFormat != null && minuteFormat != null && hourFormat != null) {
            seconds = Integer.parseInt(secondFormat.format(currentDate));
            minutes = Integer.parseInt(minuteFormat.format(currentDate));
            int hours = Integer.parseInt(hourFormat.format(currentDate));
            angleBuffer[0] = seconds*6;
            angleBuffer[1] = (minutes*6) + (seconds * 0.1f);
            angleBuffer[2] = (hours*30) + (minutes * 0.5f);
        }
        return angleBuffer;
    }

    /**
     * Scratch values reused by onDraw for each hand in turn.
     */
    public float[] handAngles;
    public float originX;
    public float originY;
    public float endX;
    public double radians;

    @Override
    public void onAttachedToWindow() {
        // Cleared first so the new tick loop is allowed to run.
        detached = false;
        super.onAttachedToWindow();
        attached = true;
        // A Handler built with no arguments binds to the looper of the calling thread, here the
        // thread attaching the view.
        handler = new Handler();
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                // Ends the loop: once the view is detached, the runnable returns without posting
                // itself again.
                if (detached) return;
                // The formats are recreated on every tick with the current default locale, so a
                // locale change appears within a second.
                secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
                minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
                hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
                invalidate();
                long now = SystemClock.uptimeMillis();
                // Aligns the next run to the next whole second of uptime: at 12345 ms it posts for
                // 13000, and at exactly 13000 it posts for 14000.
                long next = now + (1000- now % 1000);
                handler.postAtTime(tickRunnable, next);
            }
        };
        // The first run happens right away, so the formats are set without waiting a second.
        tickRunnable.run();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The tick runnable reads this flag on its next run and stops.
        detached = true;
        attached = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Angles are refreshed on every draw, not only on ticks, so any redraw shows the current
        // time.
        handAngles = getSecondsInDegree();
        float angle;

        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(tickUnit/2);
        // White face: a filled disc whose radius is radius minus 1.5 tickSize, 175 in the 400 by
        // 600 example.
        canvas.drawCircle(centerX, centerY, radius-tickSize- tickSize /2, paint);

        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(tickUnit/2);
        // Eight bars, two each at 12, 6, 9 and 3, set tickSize to either side of the axis. They
        // run from 2 to 5 tickSize in from the view's own edge, not from the circle; at the top of
        // the example they sit at x 187 and 213, from y 26 to 65.
        canvas.drawLine(centerX-tickSize, tickSize *2, centerX-tickSize, tickSize *5, paint);
        canvas.drawLine(centerX+tickSize, tickSize *2, centerX+tickSize, tickSize *5, paint);
        canvas.drawLine(centerX-tickSize, height- tickSize *2, centerX-tickSize, height- tickSize *5, paint);
        canvas.drawLine(centerX+tickSize, height- tickSize *2, centerX+tickSize, height- tickSize *5, paint);
        canvas.drawLine(tickSize *2, centerY+ tickSize, tickSize *5, centerY+ tickSize, paint);
        canvas.drawLine(tickSize *2, centerY- tickSize, tickSize *5, centerY- tickSize, paint);
        canvas.drawLine(width- tickSize *2, centerY+tickSize, width- tickSize *5, centerY+ tickSize, paint);
        canvas.drawLine(width- tickSize *2, centerY- tickSize, width- tickSize *5, centerY- tickSize, paint);

        // The label and paint go to ColorUtils.appendColor with a #80 prefix before the ring is
        // stroked 1.5 tickUnit wide.
        ColorUtils.appendColor(new StringBuilder("#80"), label, paint);
        paint.setStrokeWidth(tickUnit/2+ tickUnit);
        arcBounds.set(centerX-arcRadius, centerY-arcRadius, centerX+arcRadius, centerY+arcRadius);
        // The bounds form a square of side 2*arcRadius around the center, and a 360 degree sweep
        // draws the whole ring.
        canvas.drawArc(arcBounds, 10, 360, false, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // Black hub of radius tickSize; the hands that follow use this black paint with strokes of
        // 9, 6 and 3.
        canvas.drawCircle(centerX, centerY, tickSize, paint);
        paint.setStrokeWidth(9);

        // Hour hand: the angle becomes 180 minus the clock angle before conversion to radians. The
        // tip comes from PolarYMath.project and PolarMath.polarX at a length of radius minus 6
        // tickSize, 116 in the example.
        angle = 180-(handAngles[2]);
        radians = (angle*Math.PI)/180.0;
        originX = centerX;
        originY = centerY;
        endX = (float) PolarYMath.project(radians, radius-tickSize*6, centerX);
        canvas.drawLine(originX, originY , endX, (float) PolarMath.polarX(radians, radius- tickSize*6, centerY), paint);
        originX = centerX;
        originY = centerY;
        // Short tail beyond the center: at clock angle 0 the radians are pi, so sin is 0 and cos
        // is -1 and the tail ends radius/5 below the center; at 90 it ends radius/5 to the left.
        endX = (float) (centerX-(Math.sin(radians) * (radius/5)));
        canvas.drawLine(originX, originY , endX, (float) (centerY-(Math.cos(radians) * (radius/5))), paint);

        paint.setStrokeWidth(6);
        // Minute hand: same steps, with a length of radius minus 4 tickSize and a tail of
        // radius/7.
        angle = 180-(handAngles[1]);
        radians = (angle*Math.PI)/180.0;
        originX = centerX;
        originY = centerY;
        endX = (float) PolarYMath.project(radians, radius-tickSize*4, centerX);
        canvas.drawLine(originX, originY , endX, (float) PolarMath.polarX(radians, radius- tickSize*4, centerY), paint);
        originX = centerX;
        originY = centerY;
        endX = (float) (centerX-(Math.sin(radians) * (radius/7)));
        canvas.drawLine(originX, originY , endX, (float) (centerY-(Math.cos(radians) * (radius/7))), paint);

        paint.setStrokeWidth(3);
        // Second hand: length radius minus 3 tickSize, tail radius/6, drawn with the thinnest
        // stroke.
        angle = 180-(handAngles[0]);
        radians = (angle*Math.PI)/180.0;
        originX = centerX;
        originY = centerY;
        endX = (float) PolarYMath.project(radians, radius-tickSize*3, centerX);
        canvas.drawLine(originX, originY , endX, (float) PolarMath.polarX(radians, radius- tickSize*3, centerY), paint);
        originX = centerX;
        originY = centerY;
        endX = (float) (centerX-(Math.sin(radians) * (radius/6)));
        canvas.drawLine(originX, originY , endX, (float) (centerY-(Math.cos(radians) * (radius/6))), paint);

        paint.setColor(Color.DKGRAY);
        // The dark gray dot is drawn last so it covers the point where the hands meet.
        canvas.drawCircle(centerX, centerY, tickSize/2, paint);
    }
}
