/*
 * Exercises the memory boost page that BoostView builds and shows under the MEMORY_BOOST screen
 * name. The tests cover the turning scan layer and its icons, the result layer that follows the
 * scan, and BoostTask's freed-percentage and junk-file logic. lastBoostHoursAgo backdates the
 * stored last-boost time in the format the test later parses back. Tests that need only the task's
 * logic call doInBackground directly with minDuration set to 0 instead of waiting on the page.
 */
package com.lwsipl.coollauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.boost.BoostView;
import app.callback.LauncherHelper;
import app.callback.ServiceLocator;
import app.math.AppIconView;
import cleaner.JunkItem;
import scanviews.ScanCircleView;
import scanviews.ScanRingView;

/** The memory boost page, opened as the MEMORY_BOOST settings row opens it. */
public class BoostTest extends LauncherTestBase {
    /**
     * A twelve-hour clock with an AM/PM marker in English, so the text parses back the same
     * whatever the device locale. The page's stored time is parsed with it too.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);

    private BoostView openBoost() {
        BoostView boost = new BoostView();
        LauncherHelper.showView(boost.buildBoostView(), "MEMORY_BOOST");
        return boost;
    }

    private void lastBoostHoursAgo(double hours) {
        // For example, 30 hours is 30 × 3600 × 1000 = 108,000,000 ms before now.
        long then = System.currentTimeMillis() - (long) (hours * 3600 * 1000);
        ServiceLocator.getPreferences().putString2(R.string.pref_key__last_boost_time, FORMAT.format(new Date(then)));
    }

    private static File file(File dir, String path) throws IOException {
        File file = new File(dir, path);
        // Creates missing folders so nested paths such as Download/cache/part.tmp can be written.
        // The file holds its own path as content, so its size is never zero.
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(path);
        }
        return file;
    }

    private static List<String> names(JunkItem group) {
        List<String> names = new ArrayList<>();
        for (JunkItem item : group.items) {
            names.add(item.name);
        }
        return names;
    }

    @Test
    public void pageTurnsRingsShowsRecentIconsAndScansJunk() throws Exception {
        List<AppIconView> icons = find(homePage(), AppIconView.class);
        // Tapping the second icon and then the first makes the first the newest recent app, and
        // the scan layer shows it first.
        icons.get(1).performClick();
        icons.get(0).performClick();
        File storage = Environment.getExternalStorageDirectory();
        file(storage, "app.log");
        file(storage, "Download/cache/part.tmp");
        file(storage, "notes.txt");

        BoostView boost = openBoost();
        // The ring must turn without end; the base circle view only needs to have some animation.
        Animation turn = find(boost.scanLayer, ScanRingView.class).get(0).getAnimation();
        assertTrue(turn instanceof RotateAnimation);
        assertEquals(Animation.INFINITE, turn.getRepeatCount());
        assertNotNull(find(boost.scanLayer, ScanCircleView.class).get(0).getAnimation());

        List<ImageView> shown = find(boost.scanLayer, ImageView.class);
        // Six images: the two recent icons, matched by identity to their cached drawables, then
        // four page assets.
        assertEquals(6, shown.size());
        assertNotNull(shown.get(0).getDrawable());
        assertSame(ServiceLocator.getAppLoader().getCachedIcon(icons.get(0).getPkgName(), icons.get(0).getActivityName()),
                shown.get(0).getDrawable());
        assertSame(ServiceLocator.getAppLoader().getCachedIcon(icons.get(1).getPkgName(), icons.get(1).getActivityName()),
                shown.get(1).getDrawable());
        for (ImageView asset : shown.subList(2, 6)) {
            assertNotNull(asset.getDrawable());
        }

        BoostView.BoostTask scan = boost.new BoostTask(launcher);
        scan.minDuration = 0;
        // Run directly on the test thread, the scan of external storage ignores notes.txt and
        // counts part.tmp as temporary even inside a cache folder.
        scan.doInBackground();
        assertEquals(List.of("app.log"), names(scan.logFiles));
        assertEquals(List.of("part.tmp"), names(scan.tmpFiles));
    }

    @Test
    public void afterTheWaitFreedPercentShowsStoresTimeAndDoneGoesHome() throws Exception {
        lastBoostHoursAgo(30);
        BoostView boost = openBoost();
        // Polls up to 300 times at 20 ms, about six seconds, running main-looper tasks until the
        // result layer shows.
        for (int i = 0; i < 300 && boost.resultLayer.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, boost.scanLayer.getVisibility());
        int percent = Integer.parseInt(boost.percentText.getText().toString().replace("%", ""));
        // 30 hours since the last boost falls in the 25–29 band that freedPercentBands checks.
        assertTrue(percent + "%", percent >= 25 && percent <= 29);
        Date stored = FORMAT.parse(ServiceLocator.getPreferences().getString2(R.string.pref_key__last_boost_time, ""));
        // The boost rewrites the stored time to now, so it must be within a minute of the clock.
        assertTrue(Math.abs(System.currentTimeMillis() - stored.getTime()) < 60_000);

        ((View) findText(boost.resultLayer, "Done").getParent()).performClick();
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(0, launcher.contentContainer.getChildCount());
    }

    /** The freed percentage band for the whole hours since the last boost. */
    @Test
    public void freedPercentBands() {
        BoostView boost = new BoostView();
        boost.initTheme();
        // Each row holds hours ago, then the lowest and highest percent allowed; for example, 60
        // hours must give 30 to 54.
        double[][] bands = {{0, 2, 3}, {1, 10, 24}, {20, 25, 29}, {60, 30, 54}, {240, 55, 64}};
        for (double[] band : bands) {
            lastBoostHoursAgo(band[0]);
            BoostView.BoostTask task = boost.new BoostTask(launcher);
            task.minDuration = 0;
            task.doInBackground();
            int percent = Integer.parseInt(task.percent.replace("%", ""));
            assertTrue(band[0] + " h: " + percent, percent >= band[1] && percent <= band[2]);
        }
    }

    /** .log, .tmp and .temp files (suffix case as written), in folders down to four levels. */
    @Test
    public void junkFilter() throws Exception {
        File root = new File(launcher.getCacheDir(), "junk");
        // Only these two .log files count, so the group size must equal their combined length.
        // deep.log is four folders below root and is included.
        long logSize = file(root, "a.log").length() + file(root, "1/2/3/4/deep.log").length();
        file(root, "b.tmp");
        file(root, "c.temp");
        file(root, "d.txt");
        // The upper-case suffix is not matched, and deeper.log, five folders down, is past the
        // depth limit.
        file(root, "E.LOG");
        file(root, "1/2/3/4/5/deeper.log");
        BoostView boost = new BoostView();
        boost.initTheme();
        BoostView.BoostTask task = boost.new BoostTask(launcher);
        task.scanDirectory(root, 0);
        assertEquals(List.of("a.log", "deep.log"), names(task.logFiles).stream().sorted().toList());
        assertEquals(logSize, task.logFiles.size);
        assertEquals(List.of("b.tmp", "c.temp"), names(task.tmpFiles).stream().sorted().toList());
    }
}
