/*
 * Handles touches on a DateClockView and keeps the gesture state in the owner's touchX, touchY,
 * longPressed and clicked fields. ACTION_DOWN records the position and clears both flags. A long
 * press sets longPressed and opens the default-app dialog, and a downward swipe sets clicked. On
 * ACTION_UP, a gesture with neither flag set, little movement and a down point inside the view
 * launches the calendar app saved in preferences. Without a saved choice, it launches the first
 * installed app from a fixed package list.
 */
package app.clock;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.callback.AppEntry;
import app.callback.GestureTouchListener;
import app.callback.LauncherHelper;
import app.callback.ServiceLocator;
import app.graphics.DefaultAppDialog;

/**
 * A {@link GestureTouchListener} for {@link DateClockView} that launches a
 * calendar app on tap or opens the default-calendar dialog on a long press.
 */
public class CalendarTouchListener extends GestureTouchListener {
    public final DateClockView owner;
    /**
     * These are the bounds for the down-point check on release; they are fixed at construction, so
     * they do not follow later resizes of the owner.
     */
    public final int width;
    public final int height;

    public CalendarTouchListener(DateClockView owner, Context context, int width, int height) {
        super(context);
        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onLongPressed() {
        owner.longPressed = true;
        LauncherHelper.showView(
                new DefaultAppDialog().createDialogView("CALENDER"), "BIND_VIEW");
    }

    @Override
    public void onSwipeDown() {
        // This marks the gesture as a swipe, so the release is not treated as a tap.
        owner.clicked = true;
    }

    @Override
    public void onTouchPreview(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.touchX = event.getX();
                owner.touchY = event.getY();
                owner.longPressed = false;
                owner.clicked = false;
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                // Movement of up to 200 px on each axis still counts as a tap.
                boolean isClick = !owner.longPressed && !owner.clicked
                        && Math.abs(owner.touchX - upX) <= 200
                        && Math.abs(owner.touchY - upY) <= 200;
                // Only the down point is checked, and it must lie strictly inside 0 to width by 0
                // to height.
                if (isClick && owner.touchX > 0 && owner.touchX < width
                        && owner.touchY > 0 && owner.touchY < height) {
                    if (ServiceLocator.getPreferences().getBoolean2(R.string.pref_key__is_default_calender_changed, false)) {
                        LauncherHelper.launchRecentEntry(
                                ServiceLocator.getPreferences().getString2(R.string.pref_key__default_calender_activity_pkg, ""));
                    } else {
                        // LinkedHashMap keeps insertion order, so candidates are tried in the
                        // order listed; the mapped names are never read.
                        LinkedHashMap<String, String> packagesList = new LinkedHashMap<>();
                        packagesList.put("com.google.android.calendar", "Calendar"); //Stock
                        packagesList.put("com.android.calendar", "Calendar"); //Stock
                        packagesList.put("com.samsung.android.calendar", "Calendar"); //Samsung
                        packagesList.put("com.bbk.calendar", "Calendar");
                        packagesList.put("com.xiaomi.calendar", "Calendar"); //MI Calendar

                        // Any exception here, including one from a null Launcher.instance, ends
                        // the search without launching anything.
                        try {
                            PackageManager packageManager = Launcher.instance.getPackageManager();
                            for (Map.Entry<String, String> entry : packagesList.entrySet()) {
                                String pkg = entry.getKey();
                                boolean found = false;

                                try {
                                    // getPackageInfo throws NameNotFoundException for a package
                                    // that is not installed, which leaves found false and moves on
                                    // to the next candidate.
                                    packageManager.getPackageInfo(pkg, 0);
                                    found = true;
                                } catch (PackageManager.NameNotFoundException ignored) {
                                    // Do Nothing
                                }

                                if (found) {
                                    AppEntry launchApp = new AppEntry();
                                    launchApp.packageName = pkg;
                                    launchApp.systemApp = false;
                                    LauncherHelper.launchWithLockCheck(launchApp, null);
                                    // The first installed calendar in the list is the one opened.
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            // Do Nothing
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
    }
}
