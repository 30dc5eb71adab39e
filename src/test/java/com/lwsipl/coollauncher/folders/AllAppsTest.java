/*
 * Covers the all-apps drawer on page 0 of the home pager: sections by first letter, launching,
 * search with the launcher's own keyboard, the uninstall entry and the recent-apps row. Every test
 * goes through openDrawer. It sends a home intent, moves the pager to page 0, lays out and returns
 * the visible AllAppsView. The installed apps and the icon, started, app, click and shown helpers
 * come from the base classes; seven apps are listed when nothing filters them.
 */
package com.lwsipl.coollauncher.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lwsipl.coollauncher.R;
import com.lwsipl.coollauncher.customkeyboard.CustomKeyboard;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.allapps.AllAppsView;
import app.allapps.SectionAdapter;

/** the all-apps drawer, page 0 of the home pager. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AllAppsTest extends FoldersTestBase {
    /** The drawer lists the apps under their first letters; a tap launches one and goes home. */
    @Test
    public void listsBySectionAndLaunches() {
        AllAppsView drawer = openDrawer();
        List<String> headers = new ArrayList<>();
        // Each visible row of appsRecycler is one section holder; the expected list needs all four
        // sections laid out.
        for (int i = 0; i < drawer.appsRecycler.getChildCount(); i++) {
            SectionAdapter.SectionViewHolder section = (SectionAdapter.SectionViewHolder) drawer.appsRecycler.getChildViewHolder(drawer.appsRecycler.getChildAt(i));
            // Each entry reads like B[Browser]: the header letter followed by its apps' labels in
            // order.
            headers.add(section.header.getText() + HomeIconTest.labels(section.sectionList).toString());
        }
        assertEquals(Arrays.asList("B[Browser]", "C[Camera, Clock]", "M[Mail, Maps, Music]", "N[Notes]"), headers);

        icon(drawer.appsRecycler, "Mail").performClick();
        assertEquals(app("com.example.mail"), started());
        // Launching also brings the pager back to item 1, the home page.
        assertEquals(1, launcher.viewPager.getCurrentItem());
    }

    /** The search, typed on the launcher's keyboard, keeps the apps whose label holds the text; clear shows all. */
    @Test
    public void searchFilters() {
        AllAppsView drawer = openDrawer();
        // Touching the search field brings up the launcher's keyboard; a CustomKeyboard built on
        // the qwerty layout then reports it visible and feeds keys.
        touch(drawer.searchEdit, 1, 1, false);
        CustomKeyboard keyboard = new CustomKeyboard(launcher, launcher, R.xml.qwerty_layout);
        assertTrue(keyboard.isCustomKeyboardVisible());
        // After C then a, only Camera of the seven labels holds "Ca".
        keyboard.onKey('C', null);
        keyboard.onKey('a', null);
        // Layout lets the recycler rebind to the filtered list before its labels are read.
        layout();
        assertEquals(Arrays.asList("Camera"), HomeIconTest.labels(drawer.appsRecycler));

        drawer.clearIcon.performClick();
        layout();
        // Clearing restores all seven apps.
        assertEquals(7, HomeIconTest.labels(drawer.appsRecycler).size());
    }

    /** Uninstall in an app's long-press menu starts the system's uninstall (a locked app's: AppLockTest). */
    @Test
    public void uninstallStartsTheSystemUninstall() {
        AllAppsView drawer = openDrawer();
        icon(drawer.appsRecycler, "Camera").performLongClick();
        click(shown(), "Uninstall app");
        // The uninstall is started for a result, so it is read with
        // getNextStartedActivityForResult.
        ShadowActivity.IntentForResult uninstall = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.getAction());
        assertEquals("package:com.example.camera", uninstall.intent.getDataString());
        assertEquals(1004, uninstall.requestCode);
    }

    /** Back from launched apps, the recent row shows the last launched first, each app once. */
    @Test
    public void recentAppsFollowLaunches() {
        for (String label : new String[]{"Mail", "Camera", "Mail"}) {
            icon(openDrawer().appsRecycler, label).performClick();
            // Losing and regaining window focus plays the return from the launched app; the recent
            // row is read only after these returns.
            controller.windowFocusChanged(false).windowFocusChanged(true);
        }
        AllAppsView drawer = openDrawer();
        // Mail, Camera, Mail gives Mail then Camera: the repeat moves Mail to the front without
        // adding a second entry.
        assertEquals(Arrays.asList("Mail", "Camera"), HomeIconTest.labels(drawer.recentRecycler));
    }

    /** Home, then a swipe to the drawer page. */
    AllAppsView openDrawer() {
        // The home intent first returns the launcher to its home state, whatever the previous step
        // left open.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        launcher.viewPager.setCurrentItem(0);
        layout();
        AllAppsView drawer = find(launcher.viewPager, AllAppsView.class).get(0);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        return drawer;
    }
}
