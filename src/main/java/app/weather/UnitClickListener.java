/*
 * Builds the temperature-unit dialog anew on each tap of the unit section and keeps it in
 * weatherFragment.unitOverlay, so the scrim's listener can remove it. Sizes come from the
 * fragment's screenWidth, and colours and font also come from the fragment. Choosing an entry
 * writes the unit preference and then calls Launcher.backToWeatherRootView. That call builds a new
 * weather screen and refreshes the home's weather views.
 */
package app.weather;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import app.callback.LauncherHelper;
import app.view2.CrestLabelView;
import app.view2.LandscapeView;

/**
 * Unit section: opens a dialog offering Celsius and Fahrenheit. A choice stores "C" or "F" and
 * shows the weather screen again in that unit; a tap on the scrim closes the dialog.
 */
public class UnitClickListener implements View.OnClickListener {
    public final WeatherFragment weatherFragment;

    public UnitClickListener(WeatherFragment weatherFragment) {
        this.weatherFragment = weatherFragment;
    }

    @Override
    public void onClick(View view) {
        // Held in a final local so the anonymous listeners below can reach the fragment.
        final WeatherFragment f = weatherFragment;
        // The dialog is four fifths of the screen width and each row a sixth of that. At 1080 px,
        // r = 1080 - 216 = 864 and rowHeight = 144, so the box is 864 by 576.
        int r = f.screenWidth - f.screenWidth / 5;
        int rowHeight = r / 6;

        f.unitOverlay = new RelativeLayout(f.context);
        f.unitOverlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        f.unitOverlay.setBackgroundColor(Color.parseColor("#D9000000"));
        f.unitOverlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Removing the view and nulling the field together leave the fragment with no
                // reference to a closed dialog.
                f.weatherBackground.removeView(f.unitOverlay);
                f.unitOverlay = null;
            }
        });

        RelativeLayout box = new LandscapeView(f.context, r, rowHeight * 4, f.themeColorHex);
        RelativeLayout.LayoutParams boxP = new RelativeLayout.LayoutParams(r, rowHeight * 4);
        boxP.addRule(RelativeLayout.CENTER_IN_PARENT);
        box.setLayoutParams(boxP);
        // Clickable so that taps inside the box are consumed there and never reach the scrim's
        // close listener.
        box.setClickable(true);
        box.setBackgroundColor(Color.TRANSPARENT);
        f.unitOverlay.addView(box);

        // The rows have the same size as the box and stack the title and choices vertically,
        // centred.
        LinearLayout rows = new LinearLayout(f.context);
        rows.setLayoutParams(new RelativeLayout.LayoutParams(r, rowHeight * 4));
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setGravity(Gravity.CENTER);
        box.addView(rows);

        TextView title = new TextView(f.context);
        title.setText(f.context.getResources().getString(R.string.tempUnit));
        title.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(title, 18, f.fontStyle, "FFFFFF", f.typeface, 0);
        rows.addView(title);

        // The two arrays are parallel: index 0 pairs "C" with the Celsius text, and index 1 pairs
        // "F" with Fahrenheit.
        String[] units = {"C", "F"};
        int[] labels = {R.string.celsius, R.string.fahrenheit};
        for (int i = 0; i < units.length; i++) {
            // A new final on each pass, so each choice's listener keeps its own letter.
            final String unit = units[i];
            RelativeLayout choiceBack = new CrestLabelView(f.context, r / 2, rowHeight, f.themeColorHex);
            // Each choice is half the dialog width and one row tall, with a quarter-row margin
            // above: at 1080 px that is 432 by 144 with 36 above.
            LinearLayout.LayoutParams choiceBackP = new LinearLayout.LayoutParams(r / 2, rowHeight);
            choiceBackP.setMargins(0, rowHeight / 4, 0, 0);
            choiceBack.setLayoutParams(choiceBackP);
            choiceBack.setGravity(Gravity.CENTER);
            rows.addView(choiceBack);

            TextView choice = new TextView(f.context);
            // The text fills its back, so the whole choice area takes the tap.
            choice.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            choice.setText(f.context.getResources().getString(labels[i]));
            choice.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(choice, 14, f.fontStyle, "FFFFFF", f.typeface, 0);
            choice.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Only the bare letter is stored; the weather screen that
                    // backToWeatherRootView builds afterwards is shown in that unit.
                    f.prefs.putString2(R.string.pref_key__temp_unit, unit);
                    Launcher.instance.backToWeatherRootView();
                }
            });
            choiceBack.addView(choice);
        }

        // Added only after every child is built, on top of whatever weatherBackground already
        // shows.
        f.weatherBackground.addView(f.unitOverlay);
    }
}
