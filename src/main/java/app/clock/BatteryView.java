/*
 * Draws a battery gauge made of a slanted outline, a contact tab and eight stacked fill bands,
 * with a label, a charging status line and a percentage. The constructor works out every drawing
 * measure from the given width and height, and onDraw rebuilds one shared Path for each shape.
 * updateBattery reads the level and status through BatteryRefresher, 350 ms after attach and again
 * on each battery-changed broadcast. The attached flag stops refreshes once the view leaves the
 * window. A tap inside the gauge's hit area opens a battery screen, and a long press opens the
 * default-app dialog.
 */
package app.clock;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Handler;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import app.callback.GestureTouchListener;
import app.callback.LauncherHelper;
import app.callback.ServiceLocator;
import app.graphics.DefaultAppDialog;
import app.theme.Themed;

public class BatteryView extends RelativeLayout implements Themed{
	public final Context context;
	public int width, height;
	public Paint paint;
	public Path path;
	/**
	 * Must be six hex digits without '#', since onDraw adds '#' for strokes and '#8C' for fills;
	 * 8C is the alpha byte of an #AARRGGBB color, so fills are partly transparent.
	 */
	public String colorHex = "7DD2D9";
	/**
	 * All are set once in the constructor from width and height, so the view does not rescale if
	 * it is laid out at another size.
	 */
	public int strokeWidth, sliceWidth, nubWidth, fillHeight, innerWidth, unit;
	/**
	 * Holds a whole percentage, because updateBattery truncates it, and onDraw compares it against
	 * the band thresholds.
	 */
	public float batteryLevel;
	public Typeface typeface;
	public TextPaint textPaint;
	public String statusText = "", percentText = "", batteryLabel = "" , chargingText = "", dischargingText = "";
	/**
	 * The gesture state is reset on each ACTION_DOWN; a long press or a downward swipe during the
	 * gesture cancels the tap on ACTION_UP.
	 */
	public float touchDownX,touchDownY;
	public boolean longPressed, swiped;
	public boolean attached = false;
	/**
	 * Each battery broadcast runs a refresh straight away on the thread that receives it, which is
	 * the main thread when registerReceiver gets no handler.
	 */
	public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			new BatteryRefresher(BatteryView.this).run();
		}
	};
	public BatteryView(Context context, int width, int height,String colorHex, Typeface typeface) {
		super(context);
		this.context=context;
		this.colorHex = colorHex;
		this.typeface = typeface;
		batteryLabel = context.getResources().getString(R.string.battery);
		chargingText=context.getResources().getString(R.string.charging);
		dischargingText=context.getResources().getString(R.string.disCharging);

		setOnTouchListener(new GestureTouchListener(context) {
			@Override
			public void onSwipeDown() {
				swiped = true;
			}

			@Override
			public void onLongPressed() {
				longPressed = true;
				LauncherHelper.showView(new DefaultAppDialog().createDialogView("BATTERY"),"BIND_VIEW");
			}
			@Override
			public void onTouchPreview(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						touchDownX =event.getX();
						touchDownY = event.getY();
						longPressed = false;
						swiped = false;
						break;
					case MotionEvent.ACTION_MOVE:
						break;
					case MotionEvent.ACTION_CANCEL:
						break;
					case MotionEvent.ACTION_UP:
						float upX = event.getX();
						float upY = event.getY();
						// A tap needs no long press, no downward swipe, and at most 200 px of
						// movement on each axis between down and up.
						boolean isClick = !longPressed && !swiped && Math.abs(touchDownX - upX) <= 200 && Math.abs(touchDownY - upY) <= 200;
						// Only the down position is range-checked; with width 300 and height 160
						// it must lie strictly between x 75 and 285 and between y 0 and 160.
						if(isClick && touchDownX > (width/4) && touchDownX < (width * 95/100) && touchDownY > 0 && touchDownY < height) {
							// A battery app the user chose and saved in preferences is opened in
							// place of the system screen.
							if(ServiceLocator.getPreferences().getBoolean2(R.string.pref_key__is_default_battery_changed, false)){
								LauncherHelper.launchRecentEntry(ServiceLocator.getPreferences().getString2(R.string.pref_key__default_battery_activity_pkg, ""));
							}else{
								// Open the system battery usage screen if one exists
								Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								// resolveActivity returns null when no activity handles the
								// intent, so the tap then does nothing instead of throwing
								// ActivityNotFoundException.
								if (context.getPackageManager().resolveActivity(intent, 0) != null) {
									context.startActivity(intent);
								}
							}
						}
						break;
				}
			}
		});

		// With a zero dimension the sizes, Path and paints stay unset; this check comes after the
		// touch listener, so the listener is installed either way.
		if(width==0||height==0){
			return;
		}
		this.width=width;
		this.height=height;

		// Example with width 300 and height 160: unit is 10, and 3*unit/2+unit/4 is 15+2 = 17, the
		// inset added to 5*width/8 = 187 throughout.
		unit=width/30;
		strokeWidth=unit;
		if(strokeWidth<0){
			strokeWidth=2;
		}

		paint =new Paint(Paint.ANTI_ALIAS_FLAG);
		path =new Path();
		// 300 - (187 + 17) = 96, which is also the x of the outline's lower-left corner in onDraw.
		innerWidth =width-((5*width/8)+(3*unit/2+unit/4));
		// 225 - (12 + 187 + 17 - 75) = 84; band left edges step in from width - width/4 by eighths
		// of this.
		sliceWidth =width-(width/4)-((innerWidth/8)+(5*width/8)+(3*unit/2+unit/4)-(width/4));
		// 300 - (12 + 187 + 17 - 1) = 85; band right edges step left by eighths of this.
		nubWidth =width-((innerWidth/8)+(5*width/8)+(3*unit/2+unit/4)-1);
		// 140 in the example; the eight bands each take an eighth of it, stacked from height up to
		// height/8.
		fillHeight =7*height/8;

		textPaint =new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void updateBattery(){
		// This value is kept when Launcher.instance is null or the capacity query throws, so the
		// gauge then shows 50%.
		float battery = 50;
		Activity activity = Launcher.instance;
		if (activity != null) {
			try {
				// BATTERY_PROPERTY_CAPACITY gives the remaining charge as a percentage of full.
				battery = ((BatteryManager) activity.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
			} catch (Exception e) {
				// Keep the default level
			}
		}
		// The cast drops any fraction, so percentText and the band checks both see whole numbers.
		batteryLevel=(int)battery;
		percentText =((int)batteryLevel)+"%";
		if(LauncherHelper.isCharging()){
			statusText=chargingText;
		}else{
			statusText=dischargingText;
		}

	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The flag is set before posting and registering, so refreshes from either source are not
		// skipped.
		attached = true;
		// The first refresh runs 350 ms after attach, and each battery change refreshes the view
		// again while it stays attached.
		new Handler().postDelayed(new BatteryRefresher(BatteryView.this), 350);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver also gets the current
		// state right after registering, not only on the next change.
		context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	public void onDetachedFromWindow() {
		// The flag is cleared first, so a delayed refresh still queued on the Handler returns
		// without touching the detached view; the unregister pairs with the registration made on
		// attach.
		attached = false;
		context.unregisterReceiver(batteryReceiver);
		super.onDetachedFromWindow();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// BATTERY OUTLINE

		paint.setStyle(Paint.Style.STROKE);
		// Strokes use the opaque theme color; strokeWidth/4 is 2 px at width 300.
		paint.setColor(Color.parseColor("#"+colorHex));
		paint.setStrokeWidth(strokeWidth/4);
		path.reset();

		// With the example numbers the outline runs from (300,160) to (204,1) to (1,1) to (96,160)
		// and back, a parallelogram leaning right.
		path.moveTo(width, height);

		path.lineTo((5*width/8)+(3*unit/2+unit/4), unit/6);
		path.lineTo(unit/6, unit/6);
		path.lineTo(width - ((5*width/8)+(3*unit/2+unit/4)), height);
		path.lineTo(width, height);
		canvas.drawPath(path, paint);

		// BATTERY CONTACT

		path.reset();

		path.moveTo(width, height);
		// The contact tab shares the bottom-right corner, and in the example its top edge runs at
		// y 20 from x 215 to 141, with its base ending at x 225.
		path.lineTo((5*width/8)+(3*unit/2+unit/4)+innerWidth/8-1, height/8);
		path.lineTo((5*width/8)+(3*unit/2+unit/4)+innerWidth/8-width/4, height/8);
		path.lineTo(width-width/4, height);
		canvas.drawPath(path, paint);
		path.reset();

		// BATTERY FILL

		paint.setStrokeWidth(strokeWidth/5);

		// SEGMENT 1

		path.moveTo(width, height);
		// Each band is stroked first and then filled along the same path; band 1 spans y 160 to
		// 142 in the example, where fillHeight*7/8 = 122 plus height/8 = 20.
		path.lineTo(width - nubWidth/8 - unit/6, fillHeight*7/8 + height/8);
		path.lineTo(width - width/4 - sliceWidth/8, fillHeight*7/8 + height/8);
		path.lineTo(width-width/4, height);
		path.lineTo(width, height);
		canvas.drawPath(path, paint);
		// The thresholds are >0, >12, >24, >36, >50, >60, >72 and ==100. At a level of 40 the
		// lower four bands are filled and the rest get a transparent fill that shows nothing; at
		// 99 only the top band stays empty.
		if(batteryLevel>0){
			paint.setColor(Color.parseColor("#8C"+colorHex));
		}else{
			paint.setColor(Color.TRANSPARENT);
		}
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, paint);
		// Style and color go back to the opaque stroke so the next band's outline is drawn the
		// same way.
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#"+colorHex));
		path.reset();

		// SEGMENT 2

		path.moveTo(width - nubWidth/8 - unit/6, fillHeight*7/8 + height/8);
		path.lineTo(width - nubWidth/4 - unit/6, fillHeight*3/4 + height/8);
		path.lineTo(width - width/4 - sliceWidth/4, fillHeight*3/4 + height/8);
		path.lineTo(width - width/4 - sliceWidth/8, fillHeight*7/8 + height/8);
		path.lineTo(width - nubWidth/8 - unit/6, fillHeight*7/8 + height/8);
		canvas.drawPath(path, paint);
		if(batteryLevel>12){
			paint.setColor(Color.parseColor("#8C"+colorHex));
		}else{
			paint.setColor(Color.TRANSPARENT);
		}
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#"+colorHex));
		path.reset();

		// SEGMENT 3

		path.moveTo(width - nubWidth/4 - 1, fillHeight*3/4 + height/8);
		path.lineTo(width - nubWidth*3/8 - unit/6, fillHeight*5/8 + height/8);
		path.lineTo(width - width/4 - sliceWidth*3/8 - 1, fillHeight*5/8 + height/8);
		path.lineTo(width - width/4 - sliceWidth/4, fillHeight*3/4 + height/8);
		path.lineTo(width - nubWidth/4 - 1, fillHeight*3/4 + height/8);
		canvas.drawPath(path, paint);

		if(batteryLevel>24){
			paint.setColor(Color.parseColor("#8C"+colorHex));
		}else{
			paint.setColor(Color.TRANSPARENT);
		}
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#"+colorHex));
		path.reset();

		// SEGMENT 4

		path.moveTo(width - nubWidth*3/8 - unit/6, fillHeight*5/8 + height/8);
		path.lineTo(width - nubWidth/2 - 1, fillHeight/2 + height/8);
		path.lineTo(width - width/4 - sliceWidth/2, fillHeight/2 + height/8);
		path.lineTo(width - width/4 - sliceWidth*3/8 - 1, fillHeight*5/8 + height/8);
		path.lineTo(width - nubWidth*3/8 - unit/6, fillHeight*5/8 + height/8);
		canvas.drawPath(path, paint);

		if(batteryLevel>36){
			paint.setColor(Color.parseColor("#8C"+colorHex));
		}else{
			paint.setColor(Color.TRANSPARENT);
		}
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#"+colorHex));
		path.reset();

		// SEGMENT 5

		path.moveTo(width - nubWidth/2 - 1, fillHeight/2 + height/8);
		path.lineTo(width - nubWidth*5/8 - 1, fillHeight*3/8 + height/8);
		path.lineTo(width - width/4 -sliceWidth*5/8, fillHeight*3/8 + height/8);
		path.lineTo(width - width/4 -sliceWidth/2, fillHeight/2 + height/8);
		path.lineTo(width - nubWidth/2 - 1, fillHeight/2 + height/8);
		canvas.drawPath(path, paint);
		if(batteryLevel>50){
			paint.setColor(Color.parseColor("#8C"+colorHex));
		}else{
			paint.setColor(Color.TRANSPARENT);
		}
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#"+colorHex));
		path.reset();

		// SEGMENT 6

		path.moveTo(width - nubWidth*5/8 - 1, fillHeight*3/8 + height/8);
		path.lineTo(width - nubWidth*3/4 - 1, fillHeight/4 + height/8);
		path.lineTo(width - width/4 -sliceWidth*3/4, fillHeight/4 + height/8);
		path.lineTo(width - width/4 -sliceWidth*5/8, fillHeight*3/8 + height/8);
		path.lineTo(width - nubWidth*5/8 - 1, fillHeight*3/8 + height/8);
		canvas.drawPath(path, paint);

		if(batteryLevel>60){
			paint.setColor(Color.parseColor("#8C"+colorHex));
		}else{
			paint.setColor(Color.TRANSPARENT);
		}
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#"+colorHex));
		path.reset();

		// SEGMENT 7

		path.moveTo(width - nubWidth*3/4 - 1, fillHeight/4 + height/8);
		path.lineTo(width - nubWidth*7/8 - 1, fillHeight/8 + height/8);
		path.lineTo(width - width/4 -sliceWidth*7/8 - 1, fillHeight/8 + height/8);
		path.lineTo(width - width/4 -sliceWidth*3/4, fillHeight/4 + height/8);
		path.lineTo(width - nubWidth*3/4 - 1, fillHeight/4 + height/8);
		canvas.drawPath(path, paint);

		if(batteryLevel>72){
			paint.setColor(Color.parseColor("#8C"+colorHex));
		}else{
			paint.setColor(Color.TRANSPARENT);
		}
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#"+colorHex));
		path.reset();

		// SEGMENT 8

		path.moveTo(width - nubWidth*7/8 - 1, fillHeight/8 + height/8);
		path.lineTo(width - nubWidth - 1, height/8);
		path.lineTo(width - width/4 -sliceWidth*8/8, height/8);
		path.lineTo(width - width/4 -sliceWidth*7/8 - 1, fillHeight/8 + height/8);
		path.lineTo(width - nubWidth*7/8 - 1, fillHeight/8 + height/8);
		canvas.drawPath(path, paint);

		// The top band fills only at exactly 100, not merely above the previous threshold.
		if(batteryLevel==100){
			paint.setColor(Color.parseColor("#8C"+colorHex));
		}else{
			paint.setColor(Color.TRANSPARENT);
		}
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, paint);

		// BATTERY TEXT

		textPaint.setTypeface(typeface);
		// Text sizes follow width with integer division, giving 21 px here and 25 px for the
		// percentage at width 300; centered alignment puts each string at the middle of its path.
		textPaint.setTextSize(width/14);
		path.reset();
		path.moveTo(width/10, height/4);
		path.lineTo(width/2, height/4);
		canvas.drawTextOnPath(batteryLabel, path, 0, 0, textPaint);

		path.reset();
		path.moveTo(width/8, 2*height/3);
		path.lineTo(2*width/3, 2*height/3);
		// The negative vertical offset lifts the status text height/10 above its path.
		canvas.drawTextOnPath(statusText, path, 0, -height/10, textPaint);

		textPaint.setTextSize(width/12);
		path.reset();
		path.moveTo(width/4,90*height/100);
		path.lineTo(3*width/4,90*height/100);
		canvas.drawTextOnPath(percentText, path, 0, 0, textPaint);
	}
}
