/*
 * Shared Robolectric harness for the launcher tests. Before each test it registers the sample apps
 * with both the package manager and LauncherApps, fixes the battery level and clears the
 * launcher's static state. When a launcher from an earlier test exists, it also empties the
 * database tables and preferences. It then starts Launcher with a HOME intent and waits for
 * loading to settle. Tests drive the UI through the helpers: find and findText walk the view tree,
 * click and touch send input, layout forces a frame, and settle and finishTasks wait for
 * background work.
 */
package com.lwsipl.coollauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.callback.ServiceLocator;
import app.callback.SharedState;
import app.database.AppDatabaseHelper;

/**
 * Starts the Launcher as the system would, from the manifest's MAIN/HOME intent, with a few
 * installed apps. The launcher keeps its state in statics, so each test starts from a clean one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class LauncherTestBase {
    /** package, label: the installed apps, each with one launcher activity package.Main. */
    public static final String[][] APPS = {
            {"com.example.mail", "Mail"}, {"com.example.camera", "Camera"}, {"com.example.clock", "Clock"},
            {"com.example.notes", "Notes"}, {"com.example.music", "Music"}, {"com.example.browser", "Browser"},
            {"com.example.maps", "Maps"}};

    /**
     * The controller is kept so that tests can deliver further intents, such as a second HOME
     * intent, to the same activity.
     */
    protected ActivityController<Launcher> controller;
    protected Launcher launcher;

    @Before
    public void startLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        // The apps are registered before the activity is built, so the launcher's first app load
        // already sees all seven.
        for (String[] app : APPS) {
            installApp(context, app[0], app[1]);
        }
        // The battery capacity is pinned at 80 so anything reading it gets a fixed value.
        shadowOf(context.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        // These statics outlive each activity, so if they were not cleared a test would inherit
        // the screens, views and app state of the one before it.
        Launcher.screenStack.clear();
        Launcher.viewRegistry.iconViews = null;
        Launcher.viewRegistry.weatherViews = null;
        Launcher.viewRegistry.fontListeners = null;
        SharedState.lockedApps = null;
        SharedState.badgeCounts = null;
        // The icon pack is read again, and no icon-pack page of an earlier test listens to the loads.
        app.callback.IconPackState.loaded = false;
        if (app.callback.AppListLoader.instance != null) {
            app.callback.AppListLoader.instance.appListener = null;
        }
        // A non-null instance means an earlier test in this JVM already created the database and
        // preferences. Only then do AppDatabaseHelper.instance and the preferences exist to be
        // cleared.
        if (Launcher.instance != null) {
            // A previous test's state: the same database and preferences objects live on.
            AppDatabaseHelper.instance.database.execSQL("delete from TAB_APP_INFO");
            AppDatabaseHelper.instance.database.execSQL("delete from TAB_APP_FOLDER");
            AppDatabaseHelper.instance.database.execSQL("delete from TAB_HIDDEN_APPS");
            AppDatabaseHelper.instance.database.execSQL("delete from TAB_LOCKED_APPS");
            // commit writes the cleared preferences synchronously, before the new launcher reads
            // them.
            ServiceLocator.getPreferences().prefs.edit().clear().commit();
        }
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // setup drives the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(Launcher.class, home).setup();
        launcher = controller.get();
        settle();
    }

    /** Lets the launcher's background loads finish and their results reach the screen. */
    protected void settle() {
        // Twenty rounds of 50 ms of looper time plus 20 ms of real sleep give about one second of
        // simulated time and 400 ms of wall time. During that time background threads can post
        // their results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and skips the final idle.
                return;
            }
        }
        // The final idle runs whatever the background threads posted during the last sleep.
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the background tasks started so far (AsyncTask's serial queue), then settles. */
    protected void finishTasks() throws Exception {
        // A no-op task queued behind everything on the serial executor runs only after all earlier
        // tasks have run, so get() blocks until they are done. Tasks queued after this point are
        // not awaited.
        java.util.concurrent.FutureTask<Void> last = new java.util.concurrent.FutureTask<>(() -> null);
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(last);
        last.get();
        settle();
    }

    /**
     * JUnit builds a new test instance for each test method, so this cache lasts one test and each
     * test shows the settings screen at most once.
     */
    private app.view2.SettingsAdapter settings;

    /**
     * The settings screen, shown once as SETTING, and its adapter, whose rows run the actions. The
     * screen stays behind its package-name check, so its view is built here as the passing check
     * would build it (its rows are listed only behind the check: the list is given by hand).
     */
    protected app.view2.SettingsAdapter openSettings() {
        if (settings == null) {
            app.launcher.listeners2.SettingsView settingsView = new app.launcher.listeners2.SettingsView();
            // The item list stays empty because handleMenuAction runs actions by name, so no row
            // has to exist for an action to run.
            settingsView.items = new ArrayList<>();
            View view = settingsView.createContentView();
            app.callback.LauncherHelper.showView(view, "SETTING");
            // The first RecyclerView under the built view is taken to hold the SettingsAdapter,
            // and the cast fails if it does not.
            settings = (app.view2.SettingsAdapter) find(view, androidx.recyclerview.widget.RecyclerView.class).get(0).getAdapter();
        }
        return settings;
    }

    /** Runs a settings row's action as SettingsAdapter does on a tap. */
    protected void openSettingsRow(String action) {
        openSettings().handleMenuAction(action);
    }

    /** The screen shown above the home. */
    protected View shown() {
        // Child 0 of the content container is the screen on top of the home; it is null when
        // nothing is shown.
        return launcher.contentContainer.getChildAt(0);
    }

    /** Lays the window out at screen size, as the next frame would, so lists create their rows. */
    protected void layout() {
        View root = launcher.getWindow().getDecorView();
        // EXACTLY specs force the decor view to the launcher's screen size, so RecyclerViews get
        // real bounds and bind their rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(launcher.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(launcher.screenHeight, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, launcher.screenWidth, launcher.screenHeight);
    }

    /** A finger down and up on the view, held for a long press when asked. */
    protected static void touch(View view, float x, float y, boolean longPress) {
        // Both events share one down time, and the up event is stamped 50 ms after it.
        long time = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            // Idling the main looper for a second lets the long-press check posted on DOWN run
            // before UP arrives.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Clicks the view showing text, or the nearest parent that takes the click. */
    public static void click(View root, String text) {
        View view = findText(root, text);
        // The text is used as the failure message, so a missing label is named in the failure.
        org.junit.Assert.assertNotNull(text, view);
        // The loop climbs to the first ancestor with a click listener. If no ancestor has one,
        // getParent eventually gives a null or a non-View parent, and the loop fails with an
        // exception instead of clicking nothing.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static void installApp(Context context, String pkg, String label) {
        // The activity is always named pkg + ".Main", which MAIL_KEY and lockMail in LockTestBase
        // rely on.
        installApp(context, new ComponentName(pkg, pkg + ".Main"), label);
    }

    public static void installApp(Context context, ComponentName component, String label) {
        ActivityInfo activity = shadowOf(context.getPackageManager()).addActivityIfNotPresent(component);
        activity.nonLocalizedLabel = label;
        activity.applicationInfo.nonLocalizedLabel = label;
        // Marking the activity exported and giving it a MAIN/LAUNCHER filter makes it resolvable
        // by a launcher-category intent query.
        activity.exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
        // LauncherApps is served separately. LauncherActivityInfo is built through its hidden
        // constructor by reflection, from an internal record that is not loading and fully loaded
        // (progress 1), and it is registered for the current user.
        LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(activity, new IncrementalStatesInfo(false, 1f, 0), Process.myUserHandle());
        LauncherActivityInfo launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context), ClassParameter.from(LauncherActivityInfoInternal.class, internal));
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), launcherInfo);
    }

    /** The home page: the pager's page holding the battery widget. */
    protected View homePage() {
        // Only the pager's attached children are scanned, not its adapter positions, so a page
        // that is not attached is not found and null is returned.
        for (int i = 0; i < launcher.viewPager.getChildCount(); i++) {
            View page = launcher.viewPager.getChildAt(i);
            if (!find(page, app.clock.BatteryView.class).isEmpty()) {
                return page;
            }
        }
        return null;
    }

    /** Every view under root that is an instance of type, in drawing order. */
    public static <T> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root is checked before its children, recursively, so results come in pre-order with
        // each parent ahead of its descendants.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The text view under root showing text, or null. */
    public static android.widget.TextView findText(View root, String text) {
        for (android.widget.TextView view : find(root, android.widget.TextView.class)) {
            // contentEquals compares the characters of the CharSequence, so spans in the text do
            // not prevent a match. The first match in pre-order is returned.
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }
}
