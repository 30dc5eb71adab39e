/*
 * Tests the long-press card of a home icon through the real views. Each test long-presses a home
 * icon and clicks a card option by its text, then checks the result on the live icon and again
 * after reloadHome rebuilds the home from storage. Change app opens a picker screen, whose cell
 * widths, label search typed through CustomKeyboard, list layout and side index are checked. An
 * empty Launcher.screenStack is taken as the sign that the card or picker has closed.
 */
package com.lwsipl.coollauncher.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;
import com.lwsipl.coollauncher.customkeyboard.CustomKeyboard;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import app.allapps.AllAppsView;
import app.callback.ServiceLocator;
import app.math.AppIconView;

/** a home icon's long-press card, the app picker behind Change app, Create folder and App info. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeIconTest extends FoldersTestBase {
    /** Long-press Maps, Change app, pick Notes: the slot holds Notes, in the database too. */
    @Test
    public void changeAppRebindsTheIcon() {
        AppIconView maps = icon(homePage(), "Maps");
        maps.performLongClick();
        // All three options must be on the card before any is clicked; the option name is the
        // assertion message, so a failure names the missing one.
        for (String option : new String[]{"Change app", "Create folder", "App info"}) {
            assertNotNull(option, findText(shown(), option));
        }
        click(shown(), "Change app");
        layout();
        // The layout call before this lets the picker place its cells, so icon can find Notes
        // among them.
        icon(shown(), "Notes").performClick();

        // The picker closes itself and rebinds the same AppIconView in place, so the old maps
        // reference now reads Notes.
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals("Notes", maps.getAppName());
        // Rebuilding the home shows that the change was stored, not just held by the view.
        launcher.reloadHome();
        settle();
        assertEquals("com.example.notes", icon(homePage(), "Notes").getPkgName());
    }

    /** At first start (no icon size saved yet) the picker's and the drawer's cells fit their 4 columns. */
    @Test
    public void cellsFitTheirColumnsAtFirstStart() {
        icon(homePage(), "Maps").performLongClick();
        click(shown(), "Change app");
        layout();
        List<AppIconView> cells = find(shown(), AppIconView.class);
        // The drawer's cells from the AllAppsView recycler are held to the same quarter-width
        // rule.
        cells.addAll(find(find(launcher.viewPager, AllAppsView.class).get(0).appsRecycler, AppIconView.class));
        // Needs at least ten cells, so an empty list cannot pass the loop by default.
        assertTrue(cells.size() >= 10);
        for (AppIconView cell : cells) {
            // With screenWidth 1080, every cell must be at most 270 pixels wide; the message
            // carries the cell's name and width.
            assertTrue(cell.getAppName() + " " + cell.getWidth(), cell.getWidth() <= launcher.screenWidth / 4);
        }
    }

    /** The picker's search, typed on the launcher's keyboard, keeps the apps whose label holds the text. */
    @Test
    public void pickerSearchFiltersByLabel() {
        icon(homePage(), "Maps").performLongClick();
        click(shown(), "Change app");
        shown().findViewById(R.id.searchViewBack).performClick();
        // The keyboard is built directly on the launcher and fed key codes through onKey instead
        // of touches.
        CustomKeyboard keyboard = new CustomKeyboard(launcher, launcher, R.xml.qwerty_layout);
        assertTrue(keyboard.isCustomKeyboardVisible());
        keyboard.onKey('m', null);
        // After 'm' then 'U' only Music is left, so the match does not depend on the case that was
        // typed.
        keyboard.onKey('U', null);
        layout();

        RecyclerView list = shown().findViewById(R.id.app_list_recycler_view);
        assertEquals(Arrays.asList("Music"), labels(list));
        // Two more s's make the text match no label, and the list has no children.
        keyboard.onKey('s', null);
        keyboard.onKey('s', null);
        layout();
        assertEquals(0, list.getChildCount());
    }

    /** In the saved list type the picker is one column, and its side index jumps to a letter's first app. */
    @Test
    public void pickerFollowsListTypeAndSideIndexJumps() {
        // Fifteen extra apps, Zed 0 to Zed 14, sort under Z, so jumping to that letter has to move
        // the list.
        for (int i = 0; i < 15; i++) {
            installApp(RuntimeEnvironment.getApplication(), "com.example.z" + i, "Zed " + i);
        }
        ServiceLocator.getAppLoader().reloadApps();
        settle();
        // Clicking listIcon in the drawer saves the list type, and the picker opened afterwards
        // follows it.
        find(launcher.viewPager, AllAppsView.class).get(0).listIcon.performClick();
        icon(homePage(), "Maps").performLongClick();
        click(shown(), "Change app");
        layout();

        RecyclerView list = shown().findViewById(R.id.app_list_recycler_view);
        // In one column, the first two rows start at the same left edge; in a grid they would sit
        // side by side.
        assertEquals(list.getChildAt(0).getLeft(), list.getChildAt(1).getLeft());
        View sideIndex = shown().findViewById(R.id.sideIndex);
        long time = android.os.SystemClock.uptimeMillis();
        // A press at x 5, two pixels above the side index's bottom edge, lands on its last letter.
        sideIndex.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5, sideIndex.getHeight() - 2, 0));
        layout();
        assertEquals("Z", ((TextView) shown().findViewById(R.id.alphabet_search)).getText().toString());
        // Position 7 is expected to be the first Zed app, now the first fully visible row.
        assertEquals(7, ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
    }

    /** Create folder: the slot becomes a folder holding that app, and stays one when the home is built again. */
    @Test
    public void createFolderHoldsTheApp() {
        AppIconView folder = createFolder("Maps");
        // createFolder returns the long-pressed tile, which is now retyped in place as a folder.
        assertEquals("FOLDER", folder.getIconType());
        assertTrue(Launcher.screenStack.isEmpty());

        launcher.reloadHome();
        settle();
        // After the reload, the tile is found under the label Folder instead of Maps.
        folder = icon(homePage(), "Folder");
        assertEquals("FOLDER", folder.getIconType());
        // The folder's first entry is the app that was in the slot.
        assertEquals("com.example.maps", folder.getFolderList().get(0).packageName);
    }

    @Test
    public void appInfoOpensTheAppDetails() {
        icon(homePage(), "Maps").performLongClick();
        click(shown(), "App info");
        // App info starts the system details screen, with a package: URI that names the app.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.example.maps", intent.getDataString());
        assertTrue(Launcher.screenStack.isEmpty());
    }

    /**
     * The labels of the AppIconView cells attached to the list, in find's order; only cells that
     * have been laid out appear.
     */
    static List<String> labels(RecyclerView list) {
        List<String> labels = new java.util.ArrayList<>();
        for (AppIconView cell : find(list, AppIconView.class)) {
            labels.add(cell.getAppName());
        }
        return labels;
    }
}
