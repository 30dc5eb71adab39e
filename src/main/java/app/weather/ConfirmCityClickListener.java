/*
 * Saves the found city by calling onPostExecute directly with pendingJson, which skips the fetch
 * step. It uses the same (true, false) flags as the refresh section.
 */
package app.weather;

import android.view.View;

/**
 * "Yes" in the city dialog: saves the weather of the city that the search found, from the
 * response kept in pendingJson, without another request.
 */
public class ConfirmCityClickListener implements View.OnClickListener {
    public final WeatherFragment weatherFragment;

    public ConfirmCityClickListener(WeatherFragment weatherFragment) {
        this.weatherFragment = weatherFragment;
    }

    @Override
    public void onClick(View view) {
        weatherFragment.new WeatherFetchTask(true, false).onPostExecute(weatherFragment.pendingJson);
    }
}
