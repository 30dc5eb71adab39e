/*
 * Shared helpers for the folder, home icon and widget tests, all driving the launcher that
 * LauncherTestBase sets up. icon searches a view tree for an AppIconView by its label. started and
 * app turn the launcher's next started activity into a ComponentName that tests can compare. rows
 * reads the app database directly, so tests can check what was stored. drawsBadge renders an icon
 * off screen and samples one pixel, and createFolder drives the long-press card.
 */
package com.lwsipl.coollauncher.folders;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lwsipl.coollauncher.LauncherTestBase;

import java.util.ArrayList;
import java.util.List;

import app.database.AppDatabaseHelper;
import app.math.AppIconView;

/** Helpers for the home icons, folders, drawer and widget tests. */
public abstract class FoldersTestBase extends LauncherTestBase {
    /** The icon under root that shows the app or folder named label, or null. */
    protected static AppIconView icon(View root, String label) {
        // Only the first match is returned, so if two icons share a label, the earlier one in
        // find's order wins; a null label throws here instead of returning null.
        for (AppIconView icon : find(root, AppIconView.class)) {
            if (label.equals(icon.getAppName())) {
                return icon;
            }
        }
        return null;
    }

    /** The component of the next activity the launcher started, or null. */
    protected ComponentName started() {
        // Each call takes the next intent off the shadow's queue, so a second call after a single
        // launch returns null.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        return intent == null ? null : intent.getComponent();
    }

    protected static ComponentName app(String pkg) {
        // The component a test expects the launcher to start: app("com.example.maps") gives
        // com.example.maps/com.example.maps.Main.
        return new ComponentName(pkg, pkg + ".Main");
    }

    /** The first column of every row the query gives, its ? taking args. */
    protected static List<String> rows(String sql, String... args) {
        List<String> rows = new ArrayList<>();
        // The try closes the cursor once the rows are read; only column 0 is kept, so the query
        // must select the wanted column first.
        try (Cursor cursor = AppDatabaseHelper.instance.database.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0));
            }
        }
        return rows;
    }

    /** Whether the icon paints its red badge circle, right of the badge's digits. */
    protected static boolean drawsBadge(AppIconView icon) {
        Bitmap bitmap = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(bitmap));
        // Integer arithmetic picks the sample point; with innerLeft 10, innerSize 100 and
        // badgeDiameter 30, x is 10 + 100 - 15 + 20 = 115, and y is innerTop + 15.
        int x = icon.innerLeft + icon.innerSize - icon.badgeDiameter / 2 + icon.badgeDiameter * 2 / 3;
        // Only exact opaque red counts, so an antialiased or tinted pixel at that point reads as
        // no badge.
        return bitmap.getPixel(x, icon.innerTop + icon.badgeDiameter / 2) == 0xFFFF0000;
    }

    /** Long-press the home icon of label, then Create folder: the folder tile. */
    protected AppIconView createFolder(String label) {
        // If no home icon has this label, icon returns null and the long press throws.
        AppIconView icon = icon(homePage(), label);
        icon.performLongClick();
        click(shown(), "Create folder");
        settle();
        // The same view object that was long-pressed is returned, so callers read its new icon
        // type from it.
        return icon;
    }
}
