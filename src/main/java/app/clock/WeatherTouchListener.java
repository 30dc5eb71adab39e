/*
 * Touch handling for WeatherView that opens the weather screen on a plain tap inside set regions.
 * onTouchPreview records the down position and clears the view's clicked and longPressed flags.
 * The gesture callbacks set those flags: a long press sets clicked and, guarded by
 * SharedState.scaledDown, scales the launcher root to 0.8 once, while a downward swipe sets
 * longPressed. On release the fragment is shown only if neither flag is set and the finger stayed
 * within 200 px on each axis.
 */
package app.clock;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.lwsipl.coollauncher.Launcher;

import app.callback.GestureTouchListener;
import app.callback.LauncherHelper;
import app.callback.SharedState;
import app.weather.WeatherFragment;

public class WeatherTouchListener extends GestureTouchListener {
    public final WeatherView owner;
    public final int width;
    public final int height;

    public WeatherTouchListener(WeatherView owner, Context context, int width, int height) {
        super(context);
        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    @Override public void onLongPressed() {
        owner.clicked = true;
        // Shrink the launcher content only once
        if (!SharedState.scaledDown) {
            Launcher.scaleView(Launcher.instance.rootLayout, 1.0F, 0.8F, true);
            SharedState.scaledDown = true;
        }
    }

    @Override public void onSwipeDown() {
        owner.longPressed = true;
    }

    @Override public void onTouchPreview(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.touchX = event.getX();
                owner.touchY = event.getY();
                owner.clicked = false;
                owner.longPressed = false;
                break;
            case MotionEvent.ACTION_UP:
                float posx = event.getX();
                float posy = event.getY();
                // Movement over 200 px on either axis counts as a drag, e.g. down at x 100 and up
                // at x 350 cancels the tap.
                boolean move = Math.abs(owner.touchX - posx) > 200 || Math.abs(owner.touchY - posy) > 200;
                if (!owner.clicked && !owner.longPressed && !move) {
                    // Regions are tested at the down point with strict bounds: the right two
                    // thirds of the upper three quarters, or the middle third of the bottom
                    // quarter; e.g. with 900×1200, a down at (600, 1000) lies in neither.
                    if (
                            (owner.touchX > width / 3 && owner.touchX < width && owner.touchY > 0 && owner.touchY < 3 * height / 4)
                                    || (owner.touchX > width / 3 && owner.touchX < 2 * width / 3 && owner.touchY > 3 * height / 4 && owner.touchY < height)
                    ) {
                        LauncherHelper.showView(new WeatherFragment().createView(), "WEATHER");
                    }
                }
                break;
        }
    }
}
