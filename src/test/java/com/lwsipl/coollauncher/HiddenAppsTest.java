/*
 * Covers hidden apps through the HIDDEN_APPS settings page. hide writes rows straight into
 * TAB_HIDDEN_APPS, and openPage returns the page from launcher.swipeCallback once it has loaded.
 * drawer joins the drawer's app list and its recent list into one string, so a test can check what
 * a hide removed or an unhide restored. recent builds a stored recent-apps entry in the Base64
 * label##package##activity// form.
 */
package com.lwsipl.coollauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.database.AppDatabaseHelper;
import app.hiddenapps.HiddenAppsPage;
import model.AppInfo;

/** Hidden apps: the page, the "+" picker, tap and long-press on a hidden app, the screen-lock check. */
public class HiddenAppsTest extends LockTestBase {
    void hide(String name) {
        // The package and activity follow the com.example.<name> and <name>.Main pattern that the
        // launch assertions expect.
        AppDatabaseHelper.instance.database.execSQL("insert into TAB_HIDDEN_APPS (COL_HIDDEN_APP_NAME, COL_HIDDEN_APPS_PACKG, COL_HIDDEN_APPS_ACTIVITY) values (?, ?, ?)",
                new Object[]{name, "com.example." + name, "com.example." + name + ".Main"});
    }

    /** The HIDDEN_APPS row's page, loaded and laid out. */
    HiddenAppsPage openPage() {
        openSettings().handleMenuAction("HIDDEN_APPS");
        settle();
        layout();
        return (HiddenAppsPage) launcher.swipeCallback;
    }

    /** The packages the drawer lists, and those of its recent apps. */
    static String drawer() {
        List<String> packages = new ArrayList<>();
        for (AppInfo app : Launcher.viewRegistry.appListView.apps) {
            packages.add(app.packageName);
        }
        for (AppInfo app : Launcher.viewRegistry.appListView.recentApps) {
            packages.add("recent " + app.packageName);
        }
        return packages.toString();
    }

    static String recent(String name) {
        // NO_WRAP keeps the encoded label free of line breaks, so it stays a single ## field.
        return Base64.encodeToString(name.getBytes(), Base64.NO_WRAP) + "##com.example." + name + "##com.example." + name + ".Main//";
    }

    @Test
    public void thePageShowsTheMessageOrTheHiddenAppsGrid() {
        HiddenAppsPage page = openPage();
        // With no hidden apps the message shows and the grid is hidden; after one app is hidden,
        // the grid lists only that app.
        assertTrue(findText(shown(), string(R.string.noHiddenApp)).isShown());
        assertFalse(page.hiddenAppsGrid.isShown());
        launcher.onBackPressed();
        assertEquals("[SETTING]", Launcher.screenStack.toString());

        hide("mail");
        page = openPage();
        assertFalse(page.emptyMessage.isShown());
        assertEquals(1, page.hiddenAppsGrid.getAdapter().getItemCount());
        assertNotNull(icon(page.hiddenAppsGrid, "mail"));
    }

    @Test
    public void thePickerListsEveryAppAndSavingHidesTheChecked() {
        prefs().setRecentApps(recent("mail") + recent("notes"));
        hide("camera");
        HiddenAppsPage page = openPage();
        page.addButton.performClick();
        // The picker lists every test app, with already-hidden apps pre-checked; tapping a row
        // toggles its checkbox.
        assertEquals(APPS.length, page.allAppsList.getAdapter().getItemCount());
        assertTrue(find(row(page.allAppsList, "camera"), CheckBox.class).get(0).isChecked());
        assertFalse(find(row(page.allAppsList, "mail"), CheckBox.class).get(0).isChecked());
        row(page.allAppsList, "mail").performClick();
        // Leaving the picker saves the checked apps. The database then holds camera and mail as
        // activity##package keys, sorted here so the comparison is stable, and mail's recent entry
        // is dropped while notes stays.
        launcher.onBackPressed();
        settle();

        assertEquals("HIDDEN_APP", Launcher.screenStack.peek());
        assertEquals(2, page.hiddenAppsGrid.getAdapter().getItemCount());
        assertEquals("[com.example.camera.Main##com.example.camera, com.example.mail.Main##com.example.mail]",
                new java.util.TreeSet<>(AppDatabaseHelper.instance.loadHiddenApps()).toString());
        assertEquals(recent("notes"), prefs().getRecentApps());
        assertFalse(drawer().contains("mail"));
        assertFalse(drawer().contains("camera"));
        assertTrue(drawer().contains("recent com.example.notes"));
    }

    @Test
    public void aHiddenAppLaunchesOnTapAndItsLongPressMenuUnhidesOrShowsAppInfo() {
        hide("mail");
        HiddenAppsPage page = openPage();
        icon(page.hiddenAppsGrid, "mail").performLongClick();
        assertNotNull(findText(shown(), string(R.string.unHideApp)));
        page.searchLayout.performClick();
        // Tapping the search area dismisses the long-press menu.
        assertNull(findText(shown(), string(R.string.unHideApp)));

        icon(page.hiddenAppsGrid, "mail").performLongClick();
        click(shown(), string(R.string.appInfo));
        Intent info = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:com.example.mail", info.getDataString());

        icon(page.hiddenAppsGrid, "mail").performClick();
        assertEquals("com.example.mail.Main", shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        icon(page.hiddenAppsGrid, "mail").performLongClick();
        click(shown(), string(R.string.unHideApp));
        settle();
        // Unhiding the last app leaves no rows, and loadHiddenApps then gives null.
        assertNull(AppDatabaseHelper.instance.loadHiddenApps());
        assertTrue(page.emptyMessage.isShown());
        assertTrue(drawer().contains("com.example.mail"));
    }

    @Test
    public void withTheLockSetThePageAsksForTheScreenLockEveryTime() {
        KeyguardManager keyguard = launcher.getSystemService(KeyguardManager.class);
        // Marking the device secure lets the lock option take effect; the first opening asks for
        // nothing because the lock is not yet set.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        HiddenAppsPage page = openPage();
        assertNull(shadowOf(launcher).getNextStartedActivityForResult());
        // The menu's option sets the lock; hiding an app and leaving comes next.
        find(shown(), android.widget.ImageView.class).stream().filter(View::hasOnClickListeners).reduce((a, b) -> b).get().performClick();
        find(shown(), CheckBox.class).get(0).performClick();
        launcher.onBackPressed();
        page.addButton.performClick();
        layout();
        row(page.allAppsList, "mail").performClick();
        launcher.onBackPressed();
        settle();
        // This back leaves the page, so the next opening starts from settings.
        launcher.onBackPressed();
        assertEquals("[SETTING]", Launcher.screenStack.toString());

        openPage();
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        // From now on, every opening asks for the device credential with request code 241, and
        // cancelling it returns to settings without showing the page.
        assertEquals(241, request.requestCode);
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, request.intent.getAction());
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("[SETTING]", Launcher.screenStack.toString());
    }
}
