/*
 * Resets the weather fragment's city dialog to its search step, working only on views the fragment
 * already holds.
 */
package app.weather;

import android.view.View;

/**
 * Clear button, shown after a city was not found: empties the input and the message and brings
 * back the search button.
 */
public class ClearCityClickListener implements View.OnClickListener {
    public final WeatherFragment weatherFragment;

    public ClearCityClickListener(WeatherFragment weatherFragment) {
        this.weatherFragment = weatherFragment;
    }

    @Override
    public void onClick(View view) {
        weatherFragment.cityInput.setText("");
        weatherFragment.cityNameText.setText("");
        // This ends with the same hide-and-show pair as CityInputWatcher, so both paths leave
        // clear gone and search visible.
        weatherFragment.clearButton.setVisibility(View.GONE);
        weatherFragment.searchButton.setVisibility(View.VISIBLE);
    }
}
