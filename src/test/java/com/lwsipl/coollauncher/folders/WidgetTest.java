/*
 * Tests the home screen's clock, battery and date widgets. A short tap opens a default system
 * screen or app, and a long press shows a card whose Change app and Set default app rows replace
 * that target or drop it. The started activity is read back through the launcher's shadow. handle
 * registers an activity for an action, so the widget's default intent can resolve.
 */
package com.lwsipl.coollauncher.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.lwsipl.coollauncher.Launcher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.clock.AnalogClockView;

/** the clock, battery and date widgets' taps and their Change app. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest extends FoldersTestBase {
    /** The clock opens the alarms; after Change app it opens the app picked there. */
    @Test
    public void clockOpensAlarmsThenThePickedApp() {
        // Registered before the tap, so the alarms intent has an activity to resolve to.
        handle("android.intent.action.SHOW_ALARMS");
        View clock = find(homePage(), AnalogClockView.class).get(0);
        layout();
        tap(clock);
        assertEquals("android.intent.action.SHOW_ALARMS", shadowOf(launcher).getNextStartedActivity().getAction());

        // After Change app, the next tap starts the picked app's component instead of the alarms.
        changeApp(clock, "Clock");
        tap(clock);
        assertEquals(app("com.example.clock"), started());
    }

    /** Set default app drops the battery's picked app: the tap opens the battery usage again. */
    @Test
    public void batteryBackToItsDefault() {
        handle(Intent.ACTION_POWER_USAGE_SUMMARY);
        View battery = Launcher.viewRegistry.batteryView;
        layout();
        changeApp(battery, "Camera");
        tap(battery);
        assertEquals(app("com.example.camera"), started());

        // A long press (last argument true) on the widget's centre opens its card.
        touch(battery, battery.getWidth() / 2f, battery.getHeight() / 2f, true);
        click(shown(), "Set default app");
        tap(battery);
        // With the picked app dropped, the tap falls back to the power usage action.
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    /** With no app picked, the date opens the first calendar of its list that is installed, and only that one. */
    @Test
    public void dateOpensOneCalendar() {
        installApp(RuntimeEnvironment.getApplication(), "com.android.calendar", "Calendar");
        // Both calendars are installed, and the Google one is expected, so it comes before
        // com.android.calendar in the date's list.
        installApp(RuntimeEnvironment.getApplication(), "com.google.android.calendar", "Calendar");
        View date = Launcher.viewRegistry.dateView;
        layout();
        tap(date);
        assertEquals(app("com.google.android.calendar"), started());
        // A second started() that returns null shows that only one activity was launched.
        assertNull(started());
    }

    void tap(View widget) {
        // The false argument makes touch a plain tap rather than a long press.
        touch(widget, widget.getWidth() / 2f, widget.getHeight() / 2f, false);
    }

    /** Long-press the widget, Change app, pick label. */
    void changeApp(View widget, String label) {
        touch(widget, widget.getWidth() / 2f, widget.getHeight() / 2f, true);
        click(shown(), "Change app");
        layout();
        icon(shown(), label).performClick();
    }

    /** A system screen for the action, as the device has one. */
    static void handle(String action) {
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.Screen");
        // addActivityIfNotPresent reuses one component, so calling handle for several actions adds
        // their filters to the same activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter(action);
        // Implicit startActivity resolution needs CATEGORY_DEFAULT in the filter.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(settings, filter);
    }
}
