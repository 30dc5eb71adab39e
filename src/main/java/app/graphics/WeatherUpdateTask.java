/*
 * Copies stored weather data from the owner's weatherPrefs into display fields on a
 * WeatherBackgroundView, then asks it to redraw. Condition, city, six day names, six forecast
 * icons and the raw six-day highs and lows are always copied. Current, min, max and per-day
 * temperatures become text: used as stored for a Celsius unit, otherwise passed through
 * LauncherHelper.computeAdDimension first. All writes finish before invalidate, so a redraw
 * triggered here sees every field updated.
 */
package app.graphics;

import com.lwsipl.coollauncher.R;

import api.status.TextJoiner;
import app.callback.LauncherHelper;

public class WeatherUpdateTask implements Runnable {
    /**
     * The view whose fields are overwritten on each run; the task holds no state of its own.
     */
    public final WeatherBackgroundView owner;

    public WeatherUpdateTask(WeatherBackgroundView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WeatherBackgroundView v = owner;

        String unit = v.weatherPrefs.getTempUnit();
        int currentTemp = v.weatherPrefs.getTempCurrent();

        v.weatherStatus = v.weatherPrefs.getTempCondition();
        v.weatherLocation = v.weatherPrefs.getTempCity();
        int minTemp = v.weatherPrefs.getInt2(R.string.pref_key__temp_min, 5);
        int maxTemp = v.weatherPrefs.getInt2(R.string.pref_key__temp_max, 10);

        // Slots 1 to 6 line up with the six forecast day fields below.
        v.dayName1 = LauncherHelper.getShortDayName(1);
        v.dayName2 = LauncherHelper.getShortDayName(2);
        v.dayName3 = LauncherHelper.getShortDayName(3);
        v.dayName4 = LauncherHelper.getShortDayName(4);
        v.dayName5 = LauncherHelper.getShortDayName(5);
        v.dayName6 = LauncherHelper.getShortDayName(6);

        v.forecastIcon1 = WeatherBackgroundView.getForecastIcon(1);
        v.forecastIcon2 = WeatherBackgroundView.getForecastIcon(2);
        v.forecastIcon3 = WeatherBackgroundView.getForecastIcon(3);
        v.forecastIcon4 = WeatherBackgroundView.getForecastIcon(4);
        v.forecastIcon5 = WeatherBackgroundView.getForecastIcon(5);
        v.forecastIcon6 = WeatherBackgroundView.getForecastIcon(6);

        // storedHigh and storedLow keep the unconverted preference values in both branches, unlike
        // high and low below.
        v.storedHigh1 = v.weatherPrefs.getDay1Max();
        v.storedHigh2 = v.weatherPrefs.getDay2Max();
        v.storedHigh3 = v.weatherPrefs.getDay3Max();
        v.storedHigh4 = v.weatherPrefs.getDay4Max();
        v.storedHigh5 = v.weatherPrefs.getDay5Max();
        v.storedHigh6 = v.weatherPrefs.getDay6Max();
        v.storedLow1 = v.weatherPrefs.getDay1Min();
        v.storedLow2 = v.weatherPrefs.getDay2Min();
        v.storedLow3 = v.weatherPrefs.getDay3Min();
        v.storedLow4 = v.weatherPrefs.getDay4Min();
        v.storedLow5 = v.weatherPrefs.getDay5Min();
        v.storedLow6 = v.weatherPrefs.getDay6Min();

        // Case-insensitive, so "c" also takes this branch and is shown as stored, e.g. 21 with "c"
        // gives "21°c"; a null unit takes the other branch and is appended as "null".
        if ("C".equalsIgnoreCase(unit)) {
            v.currentTempText = currentTemp + "°" + unit;
            v.low1 = v.weatherPrefs.getDay1Min();
            v.high1 = v.weatherPrefs.getDay1Max();
            v.low2 = v.weatherPrefs.getDay2Min();
            v.high2 = v.weatherPrefs.getDay2Max();
            v.low3 = v.weatherPrefs.getDay3Min();
            v.high3 = v.weatherPrefs.getDay3Max();
            v.low4 = v.weatherPrefs.getDay4Min();
            v.high4 = v.weatherPrefs.getDay4Max();
            v.low5 = v.weatherPrefs.getDay5Min();
            v.high5 = v.weatherPrefs.getDay5Max();
            v.low6 = v.weatherPrefs.getDay6Min();
            v.high6 = v.weatherPrefs.getDay6Max();

            // Each range starts as the low and a dash, and is finished by joinValues with the
            // high, a degree sign and the unit.
            v.rangeText1 = TextJoiner.joinValues((new StringBuilder()).append(v.low1).append("-"), v.high1, "°", unit);
            v.rangeText2 = TextJoiner.joinValues((new StringBuilder()).append(v.low2).append("-"), v.high2, "°", unit);
            v.rangeText3 = TextJoiner.joinValues((new StringBuilder()).append(v.low3).append("-"), v.high3, "°", unit);
            v.rangeText4 = TextJoiner.joinValues((new StringBuilder()).append(v.low4).append("-"), v.high4, "°", unit);
            v.rangeText5 = TextJoiner.joinValues((new StringBuilder()).append(v.low5).append("-"), v.high5, "°", unit);
            v.rangeText6 = TextJoiner.joinValues((new StringBuilder()).append(v.low6).append("-"), v.high6, "°", unit);

            // The min text carries no degree sign or unit, while the max text does: min 5 and max
            // 10 in C give "5" and "10°C".
            v.minTempText = String.valueOf(minTemp);
            v.maxTempText = maxTemp + "°" + unit;

        } else {
            // Every temperature here goes through computeAdDimension before becoming text,
            // including the per-day values, which are read from preferences again rather than
            // taken from storedHigh and storedLow.
            v.currentTempText = LauncherHelper.computeAdDimension(currentTemp) + "°" + unit;
            v.minTempText = String.valueOf(LauncherHelper.computeAdDimension(minTemp));
            v.maxTempText = LauncherHelper.computeAdDimension(maxTemp) + "°" + unit;

            v.high1 = LauncherHelper.computeAdDimension(v.weatherPrefs.getDay1Max());
            v.high2 = LauncherHelper.computeAdDimension(v.weatherPrefs.getDay2Max());
            v.high3 = LauncherHelper.computeAdDimension(v.weatherPrefs.getDay3Max());
            v.high4 = LauncherHelper.computeAdDimension(v.weatherPrefs.getDay4Max());
            v.high5 = LauncherHelper.computeAdDimension(v.weatherPrefs.getDay5Max());
            v.high6 = LauncherHelper.computeAdDimension(v.weatherPrefs.getDay6Max());

            v.low1 = LauncherHelper.computeAdDimension(v.weatherPrefs.getDay1Min());
            v.low2 = LauncherHelper.computeAdDimension(v.weatherPrefs.getDay2Min());
            v.low3 = LauncherHelper.computeAdDimension(v.weatherPrefs.getDay3Min());
            v.low4 = LauncherHelper.computeAdDimension(v.weatherPrefs.getDay4Min());
            v.low5 = LauncherHelper.computeAdDimension(v.weatherPrefs.getDay5Min());
            v.low6 = LauncherHelper.computeAdDimension(v.weatherPrefs.getDay6Min());

            // Same range format as the Celsius branch, built from the values just computed.
            v.rangeText1 = TextJoiner.joinValues((new StringBuilder()).append(v.low1).append("-"), v.high1, "°", unit);
            v.rangeText2 = TextJoiner.joinValues((new StringBuilder()).append(v.low2).append("-"), v.high2, "°", unit);
            v.rangeText3 = TextJoiner.joinValues((new StringBuilder()).append(v.low3).append("-"), v.high3, "°", unit);
            v.rangeText4 = TextJoiner.joinValues((new StringBuilder()).append(v.low4).append("-"), v.high4, "°", unit);
            v.rangeText5 = TextJoiner.joinValues((new StringBuilder()).append(v.low5).append("-"), v.high5, "°", unit);
            v.rangeText6 = TextJoiner.joinValues((new StringBuilder()).append(v.low6).append("-"), v.high6, "°", unit);
        }

        // invalidate is only valid on the UI thread, so this task must run there; it schedules a
        // redraw rather than drawing at once.
        v.invalidate();
    }
}
