/*
 * Deferred task that, if its WeatherView is still attached, reloads weather strings and requests a
 * redraw.
 */
package app.clock;

public class WeatherRefresher implements Runnable {
    public final WeatherView owner;

    public WeatherRefresher(WeatherView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.attached) {
            return;
        }

        owner.loadWeather();
        owner.invalidate();
    }
}
