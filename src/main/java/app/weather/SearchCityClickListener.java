/*
 * Reads the input at tap time, untrimmed, and runs the fetch with (false, true), the opposite
 * flags to refresh and confirm. The response it finds is what confirm later saves from
 * pendingJson.
 */
package app.weather;

import android.view.View;

/**
 * Search button of the city dialog: looks the typed city up and shows what was found, saving
 * nothing yet.
 */
public class SearchCityClickListener implements View.OnClickListener {
    public final WeatherFragment weatherFragment;

    public SearchCityClickListener(WeatherFragment weatherFragment) {
        this.weatherFragment = weatherFragment;
    }

    @Override
    public void onClick(View view) {
        weatherFragment.new WeatherFetchTask(false, true).execute(weatherFragment.cityInput.getText().toString());
    }
}
