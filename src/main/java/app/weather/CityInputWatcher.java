/*
 * Watches the weather fragment's city input, and only onTextChanged does any work. It acts only
 * while the clear button is visible, since that button's visibility marks that a lookup has just
 * failed.
 */
package app.weather;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Typing a new city after a failed lookup drops the "unable to find" message and brings the
 * search button back in place of clear.
 */
public class CityInputWatcher implements TextWatcher {
    public final WeatherFragment weatherFragment;

    public CityInputWatcher(WeatherFragment weatherFragment) {
        this.weatherFragment = weatherFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The first keystroke hides clear, so later keystrokes skip this block. The message is
        // therefore cleared once, and the typed city is left as it is.
        if (weatherFragment.clearButton.getVisibility() == View.VISIBLE) {
            weatherFragment.cityNameText.setText("");
            weatherFragment.clearButton.setVisibility(View.GONE);
            weatherFragment.searchButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
