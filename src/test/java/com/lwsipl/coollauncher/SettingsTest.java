/*
 * Drives the settings screen's rows one at a time. showSettings builds a SettingsView with the
 * chosen actions, wraps its items in a SettingsAdapter inside a RecyclerView, and shows the result
 * as SETTING. tapRow lays that list out and clicks the row tagged with the action. The tests then
 * read what each row changed: preferences, the pager transformers (read by reflection), the
 * overlay fields of the SettingsView, intents recorded by the activity shadow, and
 * Launcher.screenStack. onSettings and atHome are the two states that back and home presses are
 * expected to reach.
 */
package com.lwsipl.coollauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lwsipl.coollauncher.utils.NLService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import app.callback.CubeYPageTransformer;
import app.callback.DepthPageTransformer;
import app.callback.FadeScalePageTransformer;
import app.callback.FlipXPageTransformer;
import app.callback.FlipYPageTransformer;
import app.callback.LauncherHelper;
import app.callback.RotatingPageTransformer;
import app.callback.ScalePageTransformer;
import app.callback.SessionState;
import app.callback.SlidePageTransformer;
import app.launcher.listeners2.SettingsView;
import app.view.PagerAnimationSettings;
import app.view2.AboutScreen;
import app.view2.CrestLabelView;
import app.view2.SettingsAdapter;

/**
 * The settings screen's rows, behind the package-name check: the screen is built by hand as
 * SettingsView.createContentView builds it, shown as SETTING, and its rows are tapped.
 */
public class SettingsTest extends LauncherTestBase {
    /** The nine tiles' labels, in the order of their effect numbers 1 to 9. */
    private static final int[] EFFECTS = {R.string.zoom_effect, R.string.gate_effect, R.string.depth_effect, R.string.pop_effect,
            R.string.vertical_flip_effect, R.string.horizontal_flip_effect, R.string.clock_effect, R.string.cube_effect, R.string.none};
    /**
     * Both fields are replaced on every showSettings call, so after a second call tapRow reaches
     * only the newer screen's rows.
     */
    private SettingsView settings;
    private RecyclerView list;

    @Before
    public void resetTapCounter() {
        // The tap counter is shared session state that survives between tests, so it is reset
        // before each one for the about test's count to start at zero.
        SessionState.INSTANCE.taps = 0;
    }

    /** The screen as createContentView builds it, with a row for each action given. */
    private void showSettings(String... actions) {
        settings = new SettingsView();
        // initTheme fills the hex colour fields, which the following lines copy into the colours
        // the adapter is given.
        settings.initTheme();
        settings.backgroundColor = settings.headerColorHex;
        settings.textColor = settings.textColorHex;
        settings.iconColor = settings.dividerColorHex;
        settings.dividerColor = settings.separatorColorHex;
        settings.items = new ArrayList<>();
        for (String action : actions) {
            // Each row uses its action as both its label and its action key, with the same icon
            // for every row.
            settings.addItem(action, action, R.drawable.ic_about, false, false);
        }
        settings.rootLayout3 = new RelativeLayout(launcher);
        // atHome later requires swipeCallback to be null again, which shows that leaving the
        // screen clears this value.
        launcher.swipeCallback = settings;
        list = new RecyclerView(launcher);
        list.setLayoutManager(new LinearLayoutManager(launcher));
        // Apart from the launcher, which is passed as context and in two more roles, every
        // argument comes from the SettingsView fields just set.
        list.setAdapter(new SettingsAdapter(settings.items, launcher, launcher, launcher.screenWidth, settings.typeface,
                settings.fontStyle, launcher.screenWidth / 15, settings.textColor, settings.backgroundColor,
                settings.dividerColor, settings.iconColor, settings.prefs, settings.rootLayout3, settings, settings.themeColorHex));
        settings.rootLayout3.addView(list);
        LauncherHelper.showView(settings.rootLayout3, "SETTING");
    }

    private void tapRow(String action) {
        // The height is computed as screenWidth / 5 first and then multiplied by the row count, so
        // every row fits and is laid out. For example, a width of 720 px with six rows gives 144 ×
        // 6 = 864 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(launcher.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(launcher.screenWidth / 5 * settings.items.size(), View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows carry their action under the TAG_CLICK key. Only laid-out children are
            // searched, and an action with no row raises an AssertionError naming it.
            if (action.equals(list.getChildAt(i).getTag(R.string.TAG_CLICK))) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + action);
    }

    private String text(int id) {
        return launcher.getString(id);
    }

    /** A system activity answering the action (and scheme), as a device's settings or mail app. */
    private void installHandler(String action, String scheme) {
        // The action's hashCode gives each action its own class name, so handlers for different
        // actions do not share a component.
        ComponentName component = new ComponentName("com.example.system", "com.example.system." + action.hashCode());
        shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // With a scheme given, the filter matches only intents whose data uses that scheme; with
        // null it matches on the action alone.
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private static Object transformer(ViewPager pager) {
        // The pager keeps its transformer in the private field mPageTransformer, and null there
        // means no effect is set.
        return ReflectionHelpers.getField(pager, "mPageTransformer");
    }

    private boolean onSettings() {
        // Being on settings needs both the stack's top entry and the topmost content view to be
        // the settings screen.
        return "SETTING".equals(Launcher.screenStack.peek()) && launcher.contentContainer.getChildAt(0) == settings.rootLayout3;
    }

    private boolean atHome() {
        // Home means an empty screen stack, no screen above the home, and no swipe callback.
        return Launcher.screenStack.isEmpty() && launcher.contentContainer.getChildCount() == 0 && launcher.swipeCallback == null;
    }

    // the nine tiles; a pick is saved, the home pager takes it on leaving and after a restart.
    @Test
    public void pagerAnimationPickIsSavedAndUsedByHome() {
        showSettings("PAGER_ANIMATION");
        tapRow("PAGER_ANIMATION");
        assertEquals("PAGER_ANIMATION", Launcher.screenStack.peek());
        View screen = launcher.contentContainer.getChildAt(0);
        for (int effect : EFFECTS) {
            assertNotNull(text(effect), findText(screen, text(effect)));
        }
        ((View) findText(screen, text(R.string.cube_effect)).getParent()).performClick();
        assertEquals(8, launcher.preferences.getPagerAnimationNumber());
        assertTrue(transformer(PagerAnimationSettings.pager) instanceof CubeYPageTransformer);

        launcher.onBackPressed();
        assertTrue(atHome());
        // Leaving the screen applies the saved number to the home pager.
        assertTrue(transformer(launcher.viewPager) instanceof CubeYPageTransformer);

        // A fresh Launcher built over the same preferences shows that the pick survives a restart.
        Launcher restarted = Robolectric.buildActivity(Launcher.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        assertTrue(transformer(restarted.viewPager) instanceof CubeYPageTransformer);
    }

    // The tiles' numbers and createPageTransformer's numbers name the same effects; "none" is none.
    @Test
    public void eachTilePreviewsItsOwnTransformer() {
        // The animation screen is shown on its own, without the settings list, so only its tiles
        // are tapped.
        LauncherHelper.showView(new PagerAnimationSettings().buildView(), "PAGER_ANIMATION");
        View screen = launcher.contentContainer.getChildAt(0);
        // The entries follow the order of EFFECTS, so tile i+1 maps to transformers[i]. For
        // example, i = 7 is cube, number 8, CubeYPageTransformer; i = 8 is "none", number 9, null.
        Class<?>[] transformers = {DepthPageTransformer.class, ScalePageTransformer.class, FadeScalePageTransformer.class,
                SlidePageTransformer.class, FlipYPageTransformer.class, FlipXPageTransformer.class,
                RotatingPageTransformer.class, CubeYPageTransformer.class, null};
        for (int i = 0; i < EFFECTS.length; i++) {
            ((View) findText(screen, text(EFFECTS[i])).getParent()).performClick();
            assertEquals(i + 1, launcher.preferences.getPagerAnimationNumber());
            Object shown = transformer(PagerAnimationSettings.pager);
            // Classes are compared rather than instances, and null on both sides stands for no
            // transformer on the preview pager.
            assertEquals(text(EFFECTS[i]), transformers[i], shown == null ? null : shown.getClass());
        }
        // Leaving with "none" picked takes the home pager's transformer away.
        launcher.applyPagerAnimation(8);
        launcher.onBackPressed();
        assertNull(transformer(launcher.viewPager));
    }

    // the battery saver and notification-access switches act, and their overlays close.
    @Test
    public void switchOverlaysSaveAndOpenSettings() {
        showSettings("BATTERY_SAVER", "NOTIFICATION");
        tapRow("BATTERY_SAVER");
        // Each overlay lives in its own SettingsView field; the battery saver uses secondOverlay.
        SwitchCompat saver = find(settings.secondOverlay, SwitchCompat.class).get(0);
        assertFalse(saver.isChecked());
        saver.performClick();
        // Turning the saver on is stored as animation status false, read here with a default of
        // true.
        assertFalse(launcher.preferences.getBoolean2(R.string.pref_key__animation_status, true));
        launcher.onBackPressed();
        // Back removes the overlay and clears its field, so the next tap builds a new overlay that
        // reads the saved state.
        assertNull(settings.secondOverlay);
        tapRow("BATTERY_SAVER");
        assertTrue(find(settings.secondOverlay, SwitchCompat.class).get(0).isChecked());
        assertNotNull(findText(settings.secondOverlay, text(R.string.enabled)));
        launcher.onBackPressed();

        // Listing the launcher's NLService in the secure setting makes access count as granted, so
        // the switch opens checked.
        Settings.Secure.putString(launcher.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(launcher, NLService.class).flattenToString());
        installHandler(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, null);
        tapRow("NOTIFICATION");
        SwitchCompat access = find(settings.thirdOverlay, SwitchCompat.class).get(0);
        assertTrue(access.isChecked());
        // Tapping the checked switch starts the listener-settings intent, closes the overlay and
        // leaves the settings screen on top.
        access.performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
        assertNull(settings.thirdOverlay);
        assertTrue(onSettings());
    }

    // restart and reset ask first; "no" closes, "yes" rebuilds the home (reset with the defaults).
    @Test
    public void restartAndResetAskFirst() {
        showSettings("RESTART", "RESET");
        // The home page is kept so its identity can be compared: the same object afterwards means
        // the home was not rebuilt.
        View home = homePage();
        tapRow("RESTART");
        // In both confirmation overlays, CrestLabelView 1 closes without acting and CrestLabelView
        // 0 carries the action out.
        find(settings.fourthOverlay, CrestLabelView.class).get(1).performClick();
        assertNull(settings.fourthOverlay);
        assertTrue(onSettings());
        assertSame(home, homePage());
        tapRow("RESTART");
        find(settings.fourthOverlay, CrestLabelView.class).get(0).performClick();
        assertTrue(atHome());
        assertNotNull(homePage());
        assertNotSame(home, homePage());

        // Restart left the settings screen, so a new one is shown before the reset is tested.
        showSettings("RESET");
        // Values other than the defaults are planted so that a reset can be seen to undo them.
        launcher.preferences.putString2(R.string.pref_key__theme_color, "FF0000");
        launcher.preferences.putInt2(R.string.pref_key__icon_shape_number, 5);
        tapRow("RESET");
        find(settings.fifthOverlay, CrestLabelView.class).get(1).performClick();
        assertNull(settings.fifthOverlay);
        assertEquals("FF0000", launcher.preferences.getThemeColor());
        tapRow("RESET");
        find(settings.fifthOverlay, CrestLabelView.class).get(0).performClick();
        assertTrue(atHome());
        // Reset restores theme colour "FFFF00" and icon shape 2 in preferences, and also sets the
        // launcher's own theme colour field.
        assertEquals("FFFF00", launcher.preferences.getThemeColor());
        assertEquals(2, launcher.preferences.getIconShapeNumber());
        assertEquals("FFFF00", launcher.themeColor);
    }

    // back takes one overlay at a time, first to fifth, then the screen.
    @Test
    public void backClosesOverlaysOneAtATimeThenTheScreen() {
        showSettings();
        SettingsAdapter adapter = (SettingsAdapter) list.getAdapter();
        // The overlays are opened from fifth to first, so the first overlay ends up on top and
        // back removes it first.
        for (String action : new String[]{"RESET", "RESTART", "NOTIFICATION", "BATTERY_SAVER", "DARK_MODE"}) {
            adapter.handleMenuAction(action);
        }
        RelativeLayout[] overlays = {settings.firstOverlay, settings.secondOverlay, settings.thirdOverlay, settings.fourthOverlay, settings.fifthOverlay};
        for (int i = 0; i < overlays.length; i++) {
            assertSame(settings.rootLayout3, overlays[i].getParent());
            launcher.onBackPressed();
            assertNull(overlays[i].getParent());
            // The list is the root's one other child. After the back at index i, 4 - i overlays
            // remain; after the first back, 4 remain.
            assertEquals(overlays.length - 1 - i, settings.rootLayout3.getChildCount() - 1);
            assertTrue(onSettings());
        }
        launcher.onBackPressed();
        assertTrue(atHome());
    }

    // time format, rate us, the stored links and feedback start what they name.
    @Test
    public void linkRowsStartTheirIntents() {
        showSettings("TIME_FORMAT", "RATE_US", "MORE_APPS", "PRIVACY", "TERMS", "FEEDBACK");
        installHandler(Settings.ACTION_DATE_SETTINGS, null);
        tapRow("TIME_FORMAT");
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());

        tapRow("RATE_US");
        // The rating row starts the store's details page for the launcher's own package and
        // records that rating is done.
        assertEquals("market://details?id=" + launcher.getPackageName(), shadowOf(launcher).getNextStartedActivity().getDataString());
        assertTrue(launcher.preferences.getBoolean2(R.string.pref_key__is_rating_done, false));

        // These fields hold arbitrary strings here; each link row must put its field's value into
        // the VIEW intent's data unchanged.
        launcher.moreAppsUrl = "U3RvcmVkTW9yZQ==";
        launcher.privacyUrl = "U3RvcmVkUHJpdmFjeQ==";
        launcher.termsUrl = "U3RvcmVkVGVybXM=";
        String[][] links = {{"MORE_APPS", launcher.moreAppsUrl}, {"PRIVACY", launcher.privacyUrl}, {"TERMS", launcher.termsUrl}};
        for (String[] link : links) {
            tapRow(link[0]);
            Intent started = shadowOf(launcher).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(link[1], started.getDataString());
        }

        launcher.feedbackEmail = "U3RvcmVkTWFpbA==";
        installHandler(Intent.ACTION_SENDTO, "mailto");
        tapRow("FEEDBACK");
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SENDTO intent as its EXTRA_INTENT. That intent's mailto data
        // carries the subject and a body built from the version code, the package, the device and
        // the SDK level.
        String mail = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
        assertTrue(mail, mail.startsWith("mailto:?subject=" + text(R.string.feedback)));
        for (String part : new String[]{"Version Code: " + launcher.versionCode, "Package Name: " + launcher.getPackageName(),
                "Phone: " + Build.MANUFACTURER + ", " + Build.MODEL, "System Version : " + Build.VERSION.SDK_INT}) {
            assertTrue(part, mail.contains(part));
        }
        assertTrue(mail, mail.endsWith("&to=" + launcher.feedbackEmail));
    }

    // about shows the version; the seventh tap on the version row or its label opens the links panel.
    @Test
    public void aboutShowsVersionAndTapsOpenLinks() {
        // The package's versionName is changed before a new Launcher is built, so the about screen
        // that launcher shows reads "3.1".
        shadowOf(launcher.getPackageManager()).getInternalMutablePackageInfo(launcher.getPackageName()).versionName = "3.1";
        launcher = Robolectric.buildActivity(Launcher.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        showSettings("ABOUT");
        tapRow("ABOUT");
        assertEquals("ABOUT", Launcher.screenStack.peek());
        AboutScreen about = (AboutScreen) launcher.swipeCallback;
        assertNotNull(findText(about.contentLayout, "3.1"));
        // Taps on the version row and on its label count together; only the seventh opens.
        TextView versionLabel = findText(about.contentLayout, text(R.string.version));
        // Six taps on the label alone leave the links panel closed.
        for (int tap = 1; tap <= 6; tap++) {
            versionLabel.performClick();
        }
        assertNull(about.overlayLayout);
        ((View) versionLabel.getParent()).performClick();
        assertSame(about.contentLayout, about.overlayLayout.getParent());

        // One back leaves the about screen, open links panel included, and returns to the settings
        // list.
        launcher.onBackPressed();
        assertTrue(onSettings());
        launcher.onBackPressed();
        assertTrue(atHome());
    }

    // with dark mode switched off, a screen's white header shows its back icon in black.
    @Test
    public void lightHeaderShowsItsBackIcon() {
        showSettings("DARK_MODE", "ABOUT");
        tapRow("DARK_MODE");
        find(settings.firstOverlay, SwitchCompat.class).get(0).performClick();
        assertFalse(launcher.preferences.isDarkMode());
        launcher.onBackPressed();
        tapRow("ABOUT");
        AboutScreen about = (AboutScreen) launcher.swipeCallback;
        // With dark mode off, the about header is white, and its back icon is tinted black with
        // SRC_ATOP.
        assertEquals("FFFFFF", about.headerColorHex);
        assertEquals(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP), about.backButton.getColorFilter());
    }

    // home goes home from an overlay.
    @Test
    public void homeGoesHomeFromAnOverlay() {
        showSettings("RESTART");
        tapRow("RESTART");
        // A second HOME intent delivered to the same activity must close the overlay and the
        // settings screen and return the pager to item 1, the home page.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertTrue(atHome());
        assertEquals(1, launcher.viewPager.getCurrentItem());
    }
}
