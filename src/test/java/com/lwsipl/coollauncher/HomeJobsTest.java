/*
 * Checks the launcher's everyday home behaviour. It covers paging between the drawer and the home
 * in launcher.viewPager, and the overlay screens tracked together by Launcher.screenStack and
 * launcher.contentContainer. It also covers launching apps and the recent-apps string that
 * launching maintains, the rate prompt driven by counter and target preferences across activity
 * restarts, and dropping a locked app once its uninstall succeeds. launch hands
 * LauncherHelper.launchApp a hand-built AppEntry, so recents can be tested without icons.
 */
package com.lwsipl.coollauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import app.callback.LauncherHelper;
import app.callback.ServiceLocator;
import app.callback.SharedState;
import app.database.AppDatabaseHelper;
import app.clock.AppsLabelView;
import app.math.AppIconView;

/** The start issue's jobs: paging, back and home, launching from the home, the rate prompt. */
public class HomeJobsTest extends LauncherTestBase {
    @Test
    public void appsButtonAndSwipeShowTheDrawerAndBackAndHomeReturn() {
        // The apps button is the parent of the AppsLabelView; page 0 is the drawer and page 1 the
        // home.
        View appsButton = (View) find(homePage(), AppsLabelView.class).get(0).getParent();
        appsButton.performClick();
        assertEquals(0, launcher.viewPager.getCurrentItem());
        launcher.onBackPressed();
        assertEquals(1, launcher.viewPager.getCurrentItem());

        launcher.viewPager.beginFakeDrag();
        // Dragging right by 80% of the screen width moves back to the drawer page.
        launcher.viewPager.fakeDragBy(launcher.screenWidth * 0.8f);
        launcher.viewPager.endFakeDrag();
        settle();
        assertEquals(0, launcher.viewPager.getCurrentItem());

        // An overlay screen, the home page's long-press menu: back closes it, and so does a tap
        // beside it; home goes home from any depth.
        homePage().performLongClick();
        assertEquals("HOME_MENU", Launcher.screenStack.peek());
        launcher.onBackPressed();
        assertEquals(0, launcher.contentContainer.getChildCount());
        assertTrue(Launcher.screenStack.isEmpty());
        homePage().performLongClick();
        launcher.contentContainer.getChildAt(0).performClick();
        assertTrue(Launcher.screenStack.isEmpty());
        homePage().performLongClick();
        LauncherHelper.showView(new View(launcher), "SECOND");
        // Delivered as a new intent to the running activity, with two screens stacked.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(0, launcher.contentContainer.getChildCount());
        assertEquals(1, launcher.viewPager.getCurrentItem());
    }

    @Test
    public void tappingAHomeIconLaunchesItAndPutsItFirstInRecents() {
        AppIconView icon = find(homePage(), AppIconView.class).get(0);
        String pkg = icon.getPkgName();
        icon.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(pkg, started.getComponent().getPackageName());
        // Entries are label##package##activity//, so the newest entry's last two fields identify
        // the tapped icon.
        assertTrue(ServiceLocator.getPreferences().getRecentApps().split("//")[0].endsWith("##" + pkg + "##" + icon.getActivityName()));
    }

    @Test
    public void recentAppsKeepEightEntriesNewestFirstWithoutRepeatsOrSystemApps() {
        for (int i = 0; i < 10; i++) {
            // Ten launches of one package, each with a different activity.
            launch("Mail" + i, "com.example.mail", "com.example.mail.Main" + i, false);
        }
        // The package matches every older entry, so only the newest survives.
        assertEquals(1, recents().length);
        for (int i = 0; i < 10; i++) {
            launch("App" + i, "com.example.p" + i, "com.example.p" + i + ".Main", false);
        }
        String[] recents = recents();
        // Ten distinct packages leave only the newest eight, with p9 first.
        assertEquals(8, recents.length);
        assertTrue(recents[0].endsWith("##com.example.p9##com.example.p9.Main"));
        launch("Camera", "com.example.camera", "com.example.camera.Main", true);
        // A system app's launch is not recorded, so p9 stays first.
        assertTrue(recents()[0].endsWith("##com.example.p9##com.example.p9.Main"));
    }

    @Test
    public void ratePromptShowsAtTheTargetAndItsButtonsAnswerIt() {
        ServiceLocator.getPreferences().putInt2(R.string.pref_key__app_rater_counter, 15);
        // With the counter set to 15, a freshly built Launcher pushes the prompt when it starts.
        Launcher restarted = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals("APP_RATER_DIALOG", Launcher.screenStack.peek());
        View remindLater = findText(restarted.contentContainer, restarted.getString(R.string.remindLater));
        // Title, then the whole message, then the buttons, none over another.
        launcher = restarted;
        layout();
        View buttons = (View) remindLater.getParent();
        ViewGroup dialog = (ViewGroup) buttons.getParent();
        View title = dialog.getChildAt(0), message = dialog.getChildAt(1);
        assertTrue(title.getY() + title.getHeight() <= message.getY());
        assertTrue(message.getY() + message.getHeight() <= buttons.getY());
        remindLater.performClick();
        assertTrue(Launcher.screenStack.isEmpty());
        // Remind later sets the target to 40 and resets the counter to 0.
        assertEquals(40, ServiceLocator.getPreferences().getInt2(R.string.pref_key__app_rater_target_index, 0));
        assertEquals(0, ServiceLocator.getPreferences().getInt2(R.string.pref_key__app_rater_counter, -1));

        ServiceLocator.getPreferences().putInt2(R.string.pref_key__app_rater_counter, 40);
        // The counter at the new target of 40 brings the prompt back, and its last TextView is the
        // rate button.
        restarted = Robolectric.buildActivity(Launcher.class).setup().get();
        List<android.widget.TextView> rateButtons = find(restarted.contentContainer, android.widget.TextView.class);
        rateButtons.get(rateButtons.size() - 1).performClick();
        Intent store = shadowOf(restarted).getNextStartedActivity();
        // Rating opens this package's store page and records that rating is done.
        assertEquals("market://details?id=" + restarted.getPackageName(), store.getDataString());
        assertTrue(ServiceLocator.getPreferences().getBoolean2(R.string.pref_key__is_rating_done, false));
        assertTrue(Launcher.screenStack.isEmpty());

        // Rated: the prompt never comes back, and the counter no longer moves.
        ServiceLocator.getPreferences().putInt2(R.string.pref_key__app_rater_counter, 99);
        Robolectric.buildActivity(Launcher.class).setup();
        assertFalse(Launcher.screenStack.contains("APP_RATER_DIALOG"));
        assertEquals(99, ServiceLocator.getPreferences().getInt2(R.string.pref_key__app_rater_counter, -1));
    }

    @Test
    public void anUninstalledLockedAppLeavesTheLockedApps() {
        ContentValues row = new ContentValues();
        row.put("COL_ALL_APPS_PACKG", "com.example.mail");
        row.put("COL_ALL_APPS_ACTIVITY", "com.example.mail.Main");
        AppDatabaseHelper.instance.database.insert("TAB_LOCKED_APPS", null, row);
        // Reloading the apps brings the inserted row into SharedState.lockedApps.
        launcher.refreshApps();
        LauncherHelper.uninstallPackage("com.example.mail", "com.example.mail.Main");
        Intent uninstall = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        // Only an OK result counts as an uninstall: a cancelled one keeps the activity##package
        // key, and an OK one removes it from memory and from the database.
        shadowOf(launcher).receiveResult(uninstall, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(SharedState.lockedApps.contains("com.example.mail.Main##com.example.mail"));
        shadowOf(launcher).receiveResult(uninstall, android.app.Activity.RESULT_OK, null);
        assertTrue(SharedState.lockedApps.isEmpty());
        assertTrue(AppDatabaseHelper.instance.loadLockedApps().isEmpty());
    }

    private void launch(String label, String pkg, String activity, boolean systemApp) {
        app.callback.AppEntry entry = new app.callback.AppEntry();
        entry.label = label;
        entry.packageName = pkg;
        entry.activityName = activity;
        entry.systemApp = systemApp;
        LauncherHelper.launchApp(entry);
    }

    private String[] recents() {
        String recents = ServiceLocator.getPreferences().getRecentApps();
        // Fails the test if nothing has been stored yet, so split never runs on null.
        assertNotNull(recents);
        return recents.split("//");
    }
}
