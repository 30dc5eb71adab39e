/*
 * Exercises the home weather widget and the WEATHER screen against a local HttpServer built by
 * WeatherServer from stubs/weather-server/cities.csv. Before each test the server starts on a free
 * port and the weather base-URL preference is pointed at it; after each test the server stops.
 * openScreen shows a fresh WeatherFragment, and awaitFetch waits for a lookup's answer while
 * draining the main looper. Refresh and unit changes rebuild the screen. The tests therefore
 * re-read launcher.swipeCallback and the WeatherBackgroundView after them instead of reusing old
 * references.
 */
package com.lwsipl.coollauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;

import app.callback.LauncherHelper;
import app.callback.LauncherPreferences;
import app.callback.ServiceLocator;
import app.clock.WeatherView;
import app.graphics.WeatherBackgroundView;
import app.weather.WeatherFragment;
import weatherserver.WeatherServer;

/** The weather widget and screen, against the stand-in weather server. */
public class WeatherTest extends LauncherTestBase {
    /**
     * One server per test; port 0 lets the system choose a free port, which is read back through
     * getAddress.
     */
    private HttpServer server;
    private LauncherPreferences prefs;

    @Before
    public void startServer() throws Exception {
        server = WeatherServer.start(0, Paths.get("stubs/weather-server/cities.csv"));
        // These are the same preferences the widget and screen read, so values written here drive
        // what they show.
        prefs = ServiceLocator.getPreferences();
        // Must be written before any screen fetches, or the lookups would not reach this server.
        prefs.putString2(R.string.pref_key__weather_base_url, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once without waiting for open exchanges.
        server.stop(0);
    }

    /** The weather screen as the WEATHER settings row opens it. */
    private WeatherFragment openScreen() {
        LauncherHelper.showView(new WeatherFragment().createView(), "WEATHER");
        settle();
        // showView makes the new fragment the launcher's swipe callback, and the cast relies on
        // that.
        return (WeatherFragment) launcher.swipeCallback;
    }

    /** Runs the screen's lookup and waits until its answer has reached the screen. */
    private void awaitFetch(WeatherFragment screen) throws InterruptedException {
        // Polls at most 100 times at 20 ms, about 2 s, while the progress layout is visible. Each
        // pass drains the main looper so an answer posted from the network side is delivered. If
        // the layout never hides, the loop just ends and the assertions that follow fail.
        for (int i = 0; i < 100 && screen.progressLayout.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Settles layout queued by the answer before the caller reads the screen.
        settle();
    }

    private WeatherBackgroundView picture() {
        // Looked up afresh on every call because the screen and its picture can be rebuilt.
        return find(launcher.contentContainer, WeatherBackgroundView.class).get(0);
    }

    @Test
    public void homeWidgetShowsStoredWeatherInUnitAndTapOpensScreen() {
        prefs.putString2(R.string.pref_key__temp_city, "Cairo");
        prefs.putString2(R.string.pref_key__temp_condition, "Clear");
        prefs.putInt2(R.string.pref_key__temp_current, 20);
        // The stored temperature is in Celsius; unit F makes the widget convert 20 to 68.
        prefs.putString2(R.string.pref_key__temp_unit, "F");
        // reloadHome rebuilds the home page so the widget reads the new preferences.
        launcher.reloadHome();
        settle();
        WeatherView widget = find(homePage(), WeatherView.class).get(0);

        // Draws into a widget-sized bitmap and joins every string the shadow canvas recorded with
        // '|'. The contains check then fixes the order: temperature, condition, city.
        Bitmap bitmap = Bitmap.createBitmap(widget.w, widget.h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        widget.draw(canvas);
        StringBuilder drawn = new StringBuilder();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            drawn.append(shadowOf(canvas).getDrawnTextEvent(i).text).append('|');
        }
        assertTrue(drawn.toString(), drawn.toString().contains("|68°F|Clear|Cairo|"));

        // A tap two thirds across the widget opens the WEATHER screen and pushes it on
        // screenStack.
        touch(widget, widget.w * 2 / 3f, widget.h / 2f, false);
        assertEquals("WEATHER", Launcher.screenStack.peek());
        assertTrue(launcher.swipeCallback instanceof WeatherFragment);
        settle();
        assertEquals("Cairo", picture().weatherLocation);
    }

    @Test
    public void citySearchConfirmsRejectsReportsUnknownCityAndOffline() throws Exception {
        WeatherFragment screen = openScreen();
        // Child 1 of the settings container opens the city search overlay; in the other tests
        // child 0 refreshes and child 2 chooses the unit.
        screen.settingsContainer.getChildAt(1).performClick();
        screen.cityInput.setText("paris");
        screen.searchButton.performClick();
        awaitFetch(screen);
        assertEquals("Paris", screen.cityNameText.getText().toString());
        assertEquals("Is this correct?", screen.confirmText.getText().toString());

        findText(screen.cityOverlay, "No").performClick();
        // No clears the shown name and puts the search button back in place of the Yes/No buttons.
        assertEquals("", screen.cityNameText.getText().toString());
        assertEquals(View.GONE, screen.confirmButtons.getVisibility());
        assertEquals(View.VISIBLE, screen.searchButton.getVisibility());

        screen.cityInput.setText("Atlantis");
        screen.searchButton.performClick();
        awaitFetch(screen);
        // An unknown city gives this message and offers the clear button.
        assertEquals("Unable to find the city", screen.cityNameText.getText().toString());
        assertEquals(View.VISIBLE, screen.clearButton.getVisibility());

        screen.cityInput.setText("Moscow");
        screen.searchButton.performClick();
        awaitFetch(screen);
        // Yes stores the found city together with the weather the server returned for it.
        findText(screen.cityOverlay, "Yes").performClick();
        settle();
        assertEquals("Moscow", prefs.getTempCity());
        assertEquals("Snow", prefs.getTempCondition());
        assertEquals(-3, prefs.getTempCurrent());
        // 99 is the default for a missing key and lies outside both ranges, so an unstored min or
        // max fails the check.
        int min = prefs.getInt2(R.string.pref_key__temp_min, 99), max = prefs.getInt2(R.string.pref_key__temp_max, 99);
        assertTrue(min + ".." + max, min >= -10 && min <= -5 && max >= 0 && max <= 5);
        assertTrue(prefs.getDay6Min() <= -5 && prefs.getDay6Max() >= 0);
        WeatherBackgroundView picture = picture();
        assertEquals("Moscow", picture.weatherLocation);
        assertEquals("Snow", picture.weatherStatus);
        assertEquals("-3°C", picture.currentTempText);
        // The range text is min, a dash, max and the unit; for example, min -7 and max 3 give
        // "-7-3°C".
        assertEquals(prefs.getDay6Min() + "-" + prefs.getDay6Max() + "°C", picture.rangeText6);

        WeatherFragment shown = (WeatherFragment) launcher.swipeCallback;
        // With no active network the launcher treats the device as offline.
        shadowOf((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shown.settingsContainer.getChildAt(1).performClick();
        settle();
        // Offline, no city overlay is created; the message is shown in the window instead.
        assertNull(shown.cityOverlay);
        assertNotNull(findText(launcher.getWindow().getDecorView(), "Please connect to the internet"));
    }

    @Test
    public void refreshFetchesStoredCityAgain() throws Exception {
        prefs.putString2(R.string.pref_key__temp_city, "Tokyo");
        WeatherFragment screen = openScreen();
        // Kept so the test can show that the refresh changed the shown time.
        String before = screen.lastRefreshText.getText().toString();
        screen.settingsContainer.getChildAt(0).performClick();
        awaitFetch(screen);
        WeatherFragment shown = (WeatherFragment) launcher.swipeCallback;
        // A refresh rebuilds the screen as a new WeatherFragment, so the old reference no longer
        // shows the current state.
        assertNotEquals(screen, shown);
        assertEquals(21, prefs.getTempCurrent());
        assertNotEquals(before, shown.lastRefreshText.getText().toString());
        assertEquals(prefs.getLastRefreshTime(), shown.lastRefreshText.getText().toString());
        assertEquals("21°C", picture().currentTempText);
    }

    @Test
    public void unitSectionSwitchesShownValues() {
        // 100 °C converts to exactly 212 °F, so no rounding is involved in the text checks.
        prefs.putInt2(R.string.pref_key__temp_current, 100);
        WeatherFragment screen = openScreen();
        assertEquals("°C", screen.tempUnitText.getText().toString());
        assertEquals("100°C", picture().currentTempText);

        // Child 2 opens the unit overlay; picking °F rebuilds the screen and also updates the
        // temperature on the home widget.
        screen.settingsContainer.getChildAt(2).performClick();
        findText(screen.unitOverlay, "°F").performClick();
        settle();
        WeatherFragment shown = (WeatherFragment) launcher.swipeCallback;
        assertEquals("°F", shown.tempUnitText.getText().toString());
        assertEquals("212°F", picture().currentTempText);
        assertEquals("212°F", find(homePage(), WeatherView.class).get(0).temperature);
    }

    /** °C to °F in whole degrees, as the widget and the screen show it. */
    @Test
    public void celsiusToFahrenheit() {
        // The fraction is dropped, not rounded: 37 °C is 98.6 °F and comes out as 98.
        assertEquals(32, LauncherHelper.computeAdDimension(0));
        assertEquals(212, LauncherHelper.computeAdDimension(100));
        assertEquals(-40, LauncherHelper.computeAdDimension(-40));
        assertEquals(98, LauncherHelper.computeAdDimension(37));
    }
}
