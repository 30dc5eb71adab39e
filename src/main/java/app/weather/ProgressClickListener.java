/*
 * Tap handler for the weather progress layer that does nothing; attaching it is what makes the
 * layer take taps.
 */
package app.weather;

import android.view.View;

/**
 * The progress layer covers the screen while a lookup runs; taking its taps keeps them from the
 * sections and the dialog beneath it.
 */
public class ProgressClickListener implements View.OnClickListener {
    public final WeatherFragment weatherFragment;

    public ProgressClickListener(WeatherFragment weatherFragment) {
        this.weatherFragment = weatherFragment;
    }

    @Override
    public void onClick(View view) {
    }
}
