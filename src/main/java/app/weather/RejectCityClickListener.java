/*
 * Puts the city dialog back to an empty search step by resetting every view that the found-city
 * step changed.
 */
package app.weather;

import android.view.View;

/**
 * "No" in the city dialog: forgets the found city and brings back an empty search.
 */
public class RejectCityClickListener implements View.OnClickListener {
    public final WeatherFragment weatherFragment;

    public RejectCityClickListener(WeatherFragment weatherFragment) {
        this.weatherFragment = weatherFragment;
    }

    @Override
    public void onClick(View view) {
        // Overwritten so that the found city's response is no longer held.
        weatherFragment.pendingJson = "";
        weatherFragment.cityInput.setText("");
        weatherFragment.cityNameText.setText("");
        weatherFragment.confirmText.setText("");
        // Hides the yes/no pair and shows the search container and button again. Clear is hidden
        // too, in case a failed lookup had shown it.
        weatherFragment.confirmButtons.setVisibility(View.GONE);
        weatherFragment.clearButton.setVisibility(View.GONE);
        weatherFragment.searchButton.setVisibility(View.VISIBLE);
        weatherFragment.searchContainer.setVisibility(View.VISIBLE);
    }
}
