/*
 * Runs a fetch task with the flags (true, false), which save the result, for the city that
 * prefs.getTempCity holds at the time of the tap.
 */
package app.weather;

import android.view.View;

/**
 * Refresh section: fetches the stored city again and saves what comes back.
 */
public class RefreshClickListener implements View.OnClickListener {
    public final WeatherFragment weatherFragment;

    public RefreshClickListener(WeatherFragment weatherFragment) {
        this.weatherFragment = weatherFragment;
    }

    @Override
    public void onClick(View view) {
        weatherFragment.new WeatherFetchTask(true, false).execute(weatherFragment.prefs.getTempCity());
    }
}
