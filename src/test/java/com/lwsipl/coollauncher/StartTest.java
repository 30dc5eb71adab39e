package com.lwsipl.coollauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.clock.BatteryView;
import app.math.AppIconView;

/** The start: the home screen comes up with its widgets and six app icons, and is drawn to a PNG. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends LauncherTestBase {
    @Test
    public void homeScreenComesUpWithSixIcons() throws Exception {
        assertEquals(1, launcher.viewPager.getCurrentItem());
        List<AppIconView> icons = find(homePage(), AppIconView.class);
        assertEquals(6, icons.size());
        assertNotNull(Launcher.viewRegistry.batteryView);
        assertNotNull(Launcher.viewRegistry.dateView);

        layout();
        Bitmap bitmap = Bitmap.createBitmap(launcher.screenWidth, launcher.screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The window shows the wallpaper; none is set on a new device.
        canvas.drawColor(Color.BLACK);
        launcher.getWindow().getDecorView().draw(canvas);
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The battery widget shows the level after it is attached, and again whenever the battery changes. */
    @Test
    public void batteryWidgetFollowsTheBattery() {
        layout();
        BatteryView battery = Launcher.viewRegistry.batteryView;
        assertEquals("80%", battery.percentText);
        shadowOf(launcher.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 60);
        launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        settle();
        assertEquals("60%", battery.percentText);
        assertEquals(battery.chargingText, battery.statusText);
    }
}
