/*
 * Checks every design that WallpaperFactory makes, drawn into a 120x240 bitmap.
 * everyDesignPaintsInItsColour creates numbers 1 to 24 and the same numbers plus 120, requires
 * matching classes and 24 distinct ones, then draws each design for colour indexes -1 to 20 in
 * preview and full mode and counts pixels of the expected hue. aRedrawPaintsWhatTheFirstDrawDid
 * draws a design twice, with its Random fields reseeded each time, and compares the two frames.
 * Failures are gathered into one message, so a single run reports every broken design.
 */
package wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import app.pattern.WallpaperFactory;

import com.lwsipl.coollauncher.LauncherTestBase;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import app.pattern.BaseView;
import app.pattern.DashLineView;
import app.pattern.GlowCircleView;
import app.pattern.PatternView2;

/**
 * The factory reaches each of the 24 designs, wrapping past the last; each draws, for every built-in
 * colour index and a custom colour, in that colour.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DesignsTest extends LauncherTestBase {
    @Test
    public void everyDesignPaintsInItsColour() {
        StringBuilder failures = new StringBuilder();
        Set<Class<?>> designs = new HashSet<>();
        for (int number = 1; number <= 24; number++) {
            // This instance, made with no custom colour, is used only for its class and its
            // palette list.
            BaseView design = WallpaperFactory.create(number, launcher, 120, 240, null, 0, true);
            designs.add(design.getClass());
            // A number past the last maps to the same class, so 125 gives the same design as 5.
            assertSame(design.getClass(), WallpaperFactory.create(number + 120, launcher, 120, 240, null, 0, true).getClass());
            List<String[]> palettes = design.getPossibleColorList();
            // Indexes run up to 20 even when the palette is shorter; an out-of-range index expects
            // entry 0, so on a ten-entry list index 20 expects palette 0.
            for (int index = -1; index < 21; index++) {
                // The hue each palette entry leads with; index -1 takes the custom colour.
                String colour = index == -1 ? "FF8000" : palettes.get(index < palettes.size() ? index : 0)[0];
                // Palette strings may lack '#', so "FF8000" becomes "#FF8000", which parses to
                // 0xFFFF8000.
                int expected = Color.parseColor(colour.startsWith("#") ? colour : "#" + colour);
                for (boolean preview : new boolean[]{true, false}) {
                    Bitmap bitmap = Bitmap.createBitmap(120, 240, Bitmap.Config.ARGB_8888);
                    // countPainted's ratio test relies on this black background.
                    new Canvas(bitmap).drawColor(Color.BLACK);
                    try {
                        WallpaperFactory.create(number, launcher, 120, 240, "FF8000", index, preview).draw(new Canvas(bitmap));
                    } catch (RuntimeException e) {
                        failures.append(number).append('/').append(index).append(' ').append(e).append('\n');
                        // A throwing draw is recorded, and the pixel check for that mode is
                        // skipped.
                        continue;
                    }
                    // At least 20 of the 28,800 pixels must carry the expected hue.
                    if (countPainted(bitmap, expected) < 20) {
                        failures.append(number).append('/').append(index).append('/').append(preview).append(" not painted\n");
                    }
                }
            }
        }
        // Twenty-four distinct classes show that no two numbers share a design.
        assertEquals(24, designs.size());
        assertTrue(failures.toString(), failures.length() == 0);
    }

    // The wallpaper is a design's first draw and a preview redraws it: each redraw paints the same,
    // but for the dashes, glow dots and dot styles that change from frame to frame on purpose.
    @Test
    public void aRedrawPaintsWhatTheFirstDrawDid() throws IllegalAccessException {
        StringBuilder failures = new StringBuilder();
        for (int number = 1; number <= 24; number++) {
            BaseView design = WallpaperFactory.create(number, launcher, 120, 240, null, 0, true);
            // These designs change from frame to frame on purpose, so they are left out of the
            // comparison.
            if (design instanceof DashLineView || design instanceof GlowCircleView || design instanceof PatternView2) {
                continue;
            }
            // The same instance is drawn twice, so any difference comes from state the first draw
            // left behind.
            if (!frame(design).sameAs(frame(design))) {
                failures.append(design.getClass().getSimpleName()).append('\n');
            }
        }
        assertTrue(failures.toString(), failures.length() == 0);
    }

    /** One draw, with the design's random sources seeded alike, so only what an earlier draw left can change it. */
    private Bitmap frame(BaseView design) throws IllegalAccessException {
        // The walk stops at BaseView, so only the fields of BaseView's subclasses are reseeded.
        for (Class<?> type = design.getClass(); type != BaseView.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == Random.class) {
                    field.setAccessible(true);
                    // Both frames get seed 3, so the random values match between the two draws.
                    field.set(design, new Random(3));
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(120, 240, Bitmap.Config.ARGB_8888);
        design.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Pixels lit in the colour's hue: over black, a colour at any alpha keeps its channel ratios. */
    static int countPainted(Bitmap bitmap, int colour) {
        int[] e = {Color.red(colour), Color.green(colour), Color.blue(colour)};
        // eMax is the expected colour's brightest channel, kept as a float so the scaling below
        // keeps its fraction.
        float eMax = Math.max(e[0], Math.max(e[1], e[2]));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                int[] rgb = {Color.red(p), Color.green(p), Color.blue(p)};
                int max = Math.max(rgb[0], Math.max(rgb[1], rgb[2]));
                // A pixel whose brightest channel is under 12 is treated as background.
                boolean match = max >= 12;
                for (int i = 0; i < 3 && match; i++) {
                    // Each channel must be the expected channel scaled to the pixel's brightness,
                    // within 3 + max/12. For expected (255, 128, 0) and pixel (128, 64, 0), max is
                    // 128, the targets are 128, 64.25 and 0, the tolerance is about 13.7, and the
                    // pixel matches.
                    match = Math.abs(rgb[i] - e[i] * max / eMax) <= 3 + max / 12f;
                }
                if (match) {
                    count++;
                }
            }
        }
        return count;
    }
}
