/*
 * Closes the city dialog by detaching cityOverlay from weatherBackground and clearing the field,
 * so the fragment no longer holds a closed dialog.
 */
package app.weather;

import android.view.View;

/**
 * A tap on the scrim around the city dialog closes the dialog.
 */
public class CityOverlayClickListener implements View.OnClickListener {
    public final WeatherFragment weatherFragment;

    public CityOverlayClickListener(WeatherFragment weatherFragment) {
        this.weatherFragment = weatherFragment;
    }

    @Override
    public void onClick(View view) {
        weatherFragment.weatherBackground.removeView(weatherFragment.cityOverlay);
        weatherFragment.cityOverlay = null;
    }
}
