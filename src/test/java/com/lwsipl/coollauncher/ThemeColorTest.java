/*
 * Drives the theme-colour screen twice and checks every place the colour reaches. The first pass
 * opens it from the home page's long-press menu and picks the first of 35 ColorSwatchView
 * swatches. The second opens it from the THEME settings row and accepts the picker dialog. After
 * each choice, finishTasks lets the pending apply work finish. Only then are the stored theme and
 * icon-shape colours, the battery view, the app-list border, the keyboard and the system wallpaper
 * checked.
 */
package com.lwsipl.coollauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import com.lwsipl.coollauncher.customkeyboard.CustomKeyboardView1;

import app.callback.SwipeCallback;
import themecolor.ColorSwatchView;


/** Theme colour: the 35 swatches and the picker recolour the home, drawer, keyboard and wallpaper. */
public class ThemeColorTest extends LauncherTestBase {
    @Test
    public void swatchAndPickerRecolourTheLauncher() throws Exception {
        WallpaperManager wallpapers = WallpaperManager.getInstance(launcher);
        // No wallpaper is set at the start, so the later non-null check shows that applying the
        // colour set one.
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The keyboard view is taken before the change so that this same instance is checked
        // afterwards.
        CustomKeyboardView1 keyboard = launcher.keyboardManager.getKeyboardView();
        homePage().performLongClick();
        findText(launcher.contentContainer, "Theme colour").performClick();
        List<ColorSwatchView> swatches = find(launcher.contentContainer, ColorSwatchView.class);
        assertEquals(35, swatches.size());
        swatches.get(0).performClick();
        // Back can't leave the screen while the colour is being applied.
        SwipeCallback panel = launcher.swipeCallback;
        // Back is pressed while the apply work is still pending; finding the same callback
        // instance afterwards shows the screen was not left.
        launcher.onBackPressed();
        assertSame(panel, launcher.swipeCallback);
        // Runs the queued work; none of the colour assertions below hold before this.
        finishTasks();

        assertEquals("FF0000", launcher.preferences.getThemeColor());
        assertEquals("FF0000", launcher.preferences.getIconShapeColor());
        assertEquals("FF0000", Launcher.viewRegistry.batteryView.colorHex);
        assertEquals("FF0000", Launcher.viewRegistry.appListView.gridParams.borderColor);
        assertEquals("FF0000", keyboard.getColor());
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // The settings row opens the same screen; "more colours" is the picker, which starts at green.
        openSettingsRow("THEME");
        // The picker opens as an AlertDialog; its positive button, pressed without moving the
        // picker, applies the start value.
        findText(launcher.contentContainer, "More Theme colour").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        finishTasks();
        assertEquals("00FF00", launcher.preferences.getThemeColor());
        assertEquals("00FF00", Launcher.viewRegistry.batteryView.colorHex);
        // After applying from the picker, no screen holds the swipe callback any more.
        assertNull(launcher.swipeCallback);
    }
}
