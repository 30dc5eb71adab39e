/*
 * Builds the launcher's weather settings screen: a full-screen drawn background, three stacked
 * panels for refresh, city and temperature unit, and an overlay dialog for searching and
 * confirming a city. createView builds the view tree and stores the views that later code touches
 * in fields. The city overlay stores its own views in fields each time it opens. The inner
 * WeatherFetchTask runs the network request off the UI thread and then, depending on its two
 * flags, either writes the parsed weather to preferences or puts the found city name into the
 * dialog for confirmation. The swipe methods read the same fields to close whichever overlay or
 * indicator is showing. createView must run before refreshBackground or a fetch, because both use
 * weatherBackground, progressLayout and the text fields it creates.
 */
package app.weather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;
import com.lwsipl.coollauncher.customkeyboard.CustomKeyboard;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.LauncherHelper;
import app.callback.LauncherPreferences;
import app.callback.SwipeCallback;
import app.folder.RelativeLayoutUtils;
import app.graphics.WeatherBackgroundView;
import app.launcher.listeners.TextResourceHelper;
import app.view2.BaseScreen;
import app.view2.CrestLabelView;
import app.view2.LandscapeView;
import app.view2.PatternView2;

/**
 * createView registers this screen as the launcher's swipe callback, so isLeftEnabled and
 * isRightEnabled answer gestures while the screen is shown.
 */
public class WeatherFragment extends BaseScreen implements SwipeCallback  {

    /**
     * Holds the background view at child index 0 and the bottom panel layout at index 1, and
     * receives the city overlay on top of them. refreshBackground depends on index 0 always being
     * the background view.
     */
    public RelativeLayout weatherBackground;
    /**
     * Set in createView to a third of the screen height before the panels are built. Each panel is
     * a third of this value, so a 2400 px screen gives 800 here and 266 px panels.
     */
    public int sectionHeight;
    public TextView tempUnitText;
    /**
     * This field and the dialog view fields around it are assigned only when the city overlay
     * opens, so they stay null until then. The confirm branch of the fetch task dereferences them
     * without checks.
     */
    public EditText cityInput;
    public RelativeLayout cityOverlay;
    public RelativeLayout unitOverlay;
    public RelativeLayout searchContainer;
    public TextView searchButton;
    public TextView clearButton;
    public LinearLayout confirmButtons;
    public TextView confirmText;
    public TextView cityNameText;
    /**
     * Progress overlay from the inflated layout. The fetch task shows it before the request and
     * hides it afterward, and a right swipe can hide it while the dialog flag is false.
     */
    public RelativeLayout progressLayout;
    public TextView lastRefreshText;
    public RelativeLayout rootView;
    /**
     * Stays an empty string until a confirm lookup parses successfully. It then holds that whole
     * response body.
     */
    public String pendingJson = "";
    public LinearLayout settingsContainer;

    public static String cityLabel;
    public static String unitLabel;

    /**
     * When the dialog flag is set, resets both bars to the header color and returns true.
     * Otherwise it sends the launcher home and returns false.
     */
    @Override
    public boolean isLeftEnabled() {
        if(cityDialogOpen) {
            LauncherHelper.setBarColors(headerColorHex, headerColorHex);
            return true;
        } else {
            LauncherHelper.goHome();
            return false;
        }
    }

    /**
     * Checks cases in priority order and handles only the first match: a visible progress
     * indicator (only when the dialog flag is false), an attached city overlay, an attached unit
     * overlay, then the dialog flag. Each handled case returns true. If none matches, both bars
     * get a fixed color and it returns false.
     */
    @Override
    public boolean isRightEnabled() {
        if(progressLayout != null && progressLayout.getVisibility() == View.VISIBLE && !cityDialogOpen) {
            progressLayout.setVisibility(View.GONE);
            return true;
        } else if(cityOverlay != null && cityOverlay.getParent() != null && cityOverlay.getParent() == weatherBackground) {
            weatherBackground.removeView(cityOverlay);
            // Clearing the field after removal means the next swipe skips this case and moves on
            // to the next one.
            cityOverlay = null;
            return true;
        } else if(unitOverlay != null && unitOverlay.getParent() != null && unitOverlay.getParent() == weatherBackground) {
            weatherBackground.removeView(unitOverlay);
            unitOverlay = null;
            return true;
        } else if(cityDialogOpen) {
            return true;
        } else {
            LauncherHelper.setBarColors("00051324", "00051324");
            return false;
        }
    }

    public boolean cityDialogOpen = false;

    /**
     * Builds the whole screen and returns the inflated root. initTheme runs first because the
     * header color, theme color and font values used below are read after it.
     */
    public View createView() {

        initTheme();

        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Nougat and later inflate one layout and older releases inflate another. Both must have a
        // RelativeLayout root containing the weatherBackground and weatherProgBarLay ids, because
        // the cast and the lookups below assume them.
        if(LauncherHelper.isAndroidNougatOrLater()) {
            rootView = (RelativeLayout) inflater.inflate(R.layout.activity_weather, null);
        }
        else {
            rootView = (RelativeLayout) inflater.inflate(R.layout.activity_weather_below_api, null);
        }

        LauncherHelper.setNoOpClick(rootView);

        LauncherHelper.setBarColors(headerColorHex, headerColorHex);
        weatherBackground = rootView.findViewById(R.id.weatherBackground);
        // headerColorHex is stored without the leading hash, so it is prefixed here before
        // Color.parseColor parses it.
        weatherBackground.setBackgroundColor(Color.parseColor("#"+headerColorHex));
        // Routes the launcher's swipe gestures to this screen's isLeftEnabled and isRightEnabled.
        Launcher.instance.swipeCallback = this;
        progressLayout = rootView.findViewById(R.id.weatherProgBarLay);

        progressLayout.setOnClickListener(new ProgressClickListener(this));

        // Inserted at index 0 so it sits beneath everything else and so refreshBackground can find
        // it there.
        weatherBackground.addView(createBackgroundView(), 0);

        RelativeLayout bottomLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams bottomLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomLayout.setLayoutParams(bottomLayoutParam);
        bottomLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setGravity(Gravity.CENTER);
        bottomLayout.setBackgroundColor(Color.TRANSPARENT);
        // Index 1 places the bottom-aligned panel container above the background view.
        weatherBackground.addView(bottomLayout, 1);

        settingsContainer = new LinearLayout(context);
        LinearLayout.LayoutParams settingsContainerParam = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        settingsContainer.setLayoutParams(settingsContainerParam);
        settingsContainer.setOrientation(LinearLayout.VERTICAL);
        settingsContainer.setGravity(Gravity.CENTER);
        bottomLayout.addView(settingsContainer);

        // Must be computed before the three sections below, since each sizes its panel from it.
        sectionHeight = screenHeight / 3;

        // The panels stack top to bottom as refresh, city and unit.
        settingsContainer.addView(refreshSection(), 0);
        settingsContainer.addView(createCityPanel(), 1);
        settingsContainer.addView(background2Section(), 2);

        return rootView;
    }

    /**
     * Creates a new full-screen WeatherBackgroundView on each call, sized to the stored screen
     * width and height. createView and refreshBackground both use it.
     */
    public final RelativeLayout createBackgroundView() {

        RelativeLayout weatherBackgroundView = new WeatherBackgroundView(context, screenWidth, screenHeight, typeface, prefs);
        RelativeLayout.LayoutParams weatherBackgroundViewParam = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        weatherBackgroundView.setLayoutParams(weatherBackgroundViewParam);
        weatherBackgroundView.setBackgroundColor(Color.TRANSPARENT);
        return weatherBackgroundView;
    }

    /**
     * Does nothing if createView has not run or the container has no children. Otherwise it
     * replaces child 0 with a freshly built background, so any new preference values show without
     * rebuilding the panels.
     */
    public static void refreshBackground(WeatherFragment weatherFragment) {

        if (weatherFragment.weatherBackground != null && weatherFragment.weatherBackground.getChildAt(0) != null) {
            weatherFragment.weatherBackground.removeViewAt(0);
            weatherFragment.weatherBackground.addView(weatherFragment.createBackgroundView(), 0);
        }
    }

    //Section 1 Refresh
    private LinearLayout refreshSection() {

        // Width is the screen width minus six margins, for example 1080 - 6 * 20 = 960 px. Height
        // is a third of sectionHeight.
        LinearLayout  refreshButton= new PatternView2(context, (screenWidth-margin*6), sectionHeight/3, themeColorHex);
        refreshButton.setLayoutParams(new LinearLayout.LayoutParams((screenWidth-margin*6), sectionHeight/3));
        refreshButton.setGravity(Gravity.CENTER);
        refreshButton.setOrientation(LinearLayout.VERTICAL);
        refreshButton.setBackgroundColor(Color.TRANSPARENT);

        // Tapping the panel hands control to RefreshClickListener, which receives this fragment.
        refreshButton.setOnClickListener(new RefreshClickListener(this));

        // add a TextView at position 0
        TextView buttonText = new TextView(context);
        // Each of the two text rows gets (sectionHeight / 3 - 3) / 2 so both fit inside the panel.
        // With sectionHeight 800 the panel is 266 and each row is (266 - 3) / 2 = 131 px.
        buttonText.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (sectionHeight / 3 - 3)/2));
        TextResourceHelper.setTextFromResource(context, R.string.refresh, buttonText);
        buttonText.setPadding(35,0,0,0);
        buttonText.setGravity(Gravity.BOTTOM);
        buttonText.setBackgroundColor(Color.TRANSPARENT);
        LauncherHelper.styleText(buttonText, 15, fontStyle, "FFFFFF", typeface, 0);
        refreshButton.addView(buttonText);

        //New Layout for last refresh time
        LinearLayout timeLayout = new LinearLayout(context);
        timeLayout.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (sectionHeight / 3 - 3)/2));
        timeLayout.setOrientation(LinearLayout.HORIZONTAL);
        timeLayout.setBackgroundColor(Color.TRANSPARENT);
        refreshButton.addView(timeLayout);

        TextView lastRefresh = new TextView(context);
        LinearLayout.LayoutParams lastRefreshParam = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lastRefreshParam.setMargins(40,0,0,0);
        lastRefresh.setLayoutParams(lastRefreshParam);
        lastRefresh.setText(context.getResources().getString(R.string.lastRefresh));
        lastRefresh.setGravity(Gravity.CENTER_VERTICAL);
        // Moves the label up by one margin so it sits closer to the title row above.
        lastRefresh.setY(-margin);
        LauncherHelper.styleText(lastRefresh, 12, fontStyle, "80FFFFFF", typeface, 0);
        timeLayout.addView(lastRefresh);

        // Kept in a field so the fetch task can show the new time after it saves a result.
        lastRefreshText = new TextView(context);
        LinearLayout.LayoutParams leftTextParam = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        leftTextParam.setMargins(10,0,0,0);
        lastRefreshText.setLayoutParams(leftTextParam);
        // Starts from the stored last refresh time, so the panel shows the previous value until
        // the next successful save.
        lastRefreshText.setText(prefs.getLastRefreshTime());
        lastRefreshText.setGravity(Gravity.CENTER_VERTICAL);
        lastRefreshText.setY(-margin);
        LauncherHelper.styleText(lastRefreshText, 12, fontStyle, "80FFFFFF", typeface, 0);
        timeLayout.addView(lastRefreshText);

        return refreshButton;
    }
    //Section 2 City name
    public final LinearLayout createCityPanel(){

        // Same size rule as the refresh panel: screen width minus six margins by a third of
        // sectionHeight.
        LinearLayout categoryButton=  new PatternView2(context, (screenWidth-margin*6), sectionHeight/3, themeColorHex);
        categoryButton.setLayoutParams(new LinearLayout.LayoutParams((screenWidth-margin*6), sectionHeight/3));
        categoryButton.setOrientation(LinearLayout.VERTICAL);
        categoryButton.setBackgroundColor(Color.TRANSPARENT);
        categoryButton.setOnClickListener(new View .OnClickListener()
        {
            public void onClick(View view) {
                // When offline, no dialog is built. Only a message appears: a snackbar on API 22
                // and later, a toast below that.
                if (!LauncherHelper.isNetworkConnected()) {
                    Resources resources = context.getResources();
                    String message = resources.getString(R.string.connectToInternet);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        LauncherHelper.showSnackbar(weatherBackground, message, themeColorHex);
                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // dialog dimensions are derived from the screen width
                    int p = screenWidth / 40;
                    // All dialog sizes come from the screen width. At 1080 px wide: p = 27, r =
                    // 864, halfBox = 432, searchWidth = 108 + 432 = 540, rowHeight = 540 / 7 = 77,
                    // buttonHeight = 77 * 3 / 2 = 115 and textPadding = 13.
                    int r = screenWidth - screenWidth / 5;
                    int halfBox = r / 2;
                    int searchWidth = r / 8 + halfBox;
                    int rowHeight = searchWidth / 7;
                    int buttonHeight = rowHeight * 3 / 2;
                    int textPadding = p / 2;
                    // Each tap builds a new overlay and replaces the previous one in this field,
                    // along with all the dialog view fields assigned below.
                    cityOverlay = new RelativeLayout(context);
                    RelativeLayoutUtils.setLayoutSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, cityOverlay);
                    cityOverlay.setBackgroundColor(Color.parseColor("#D9000000"));
                    // Taps on the backdrop outside the box go to CityOverlayClickListener, which
                    // receives this fragment.
                    cityOverlay.setOnClickListener(new CityOverlayClickListener(WeatherFragment.this));

                    // Square box of side r, centered and lifted by 2p. Making it clickable means
                    // taps inside it are consumed by the box and never reach the backdrop's
                    // listener.
                    RelativeLayout box = new LandscapeView(context, r, r, themeColorHex);
                    RelativeLayout.LayoutParams boxP = new RelativeLayout.LayoutParams(r, r);
                    box.setLayoutParams(boxP);
                    boxP.addRule(RelativeLayout.CENTER_IN_PARENT);
                    box.setY(-2 * p);
                    box.setClickable(true);
                    box.setBackgroundColor(Color.TRANSPARENT);
                    cityOverlay.addView(box);

                    RelativeLayout changeCity = new RelativeLayout(context);
                    RelativeLayout.LayoutParams changeCityP = new RelativeLayout.LayoutParams(r, r/6);
                    changeCity.setLayoutParams(changeCityP);
                    changeCityP.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    changeCity.setY(screenWidth / 40.0f);
                    changeCity.setGravity(Gravity.CENTER);
                    changeCity.setPadding(2 * p, 0, 2 * p, 0);
                    changeCity.setBackgroundColor(Color.TRANSPARENT);
                    box.addView(changeCity);

                    TextView changeCityText = new TextView(context);
                    TextResourceHelper.setTextFromResource(context, R.string.changeCity, changeCityText);
                    changeCityText.setPadding(textPadding, textPadding, textPadding, textPadding);
                    changeCityText.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    changeCityText.setTextColor(Color.WHITE);
                    changeCityText.setEllipsize(TextUtils.TruncateAt.END);
                    changeCityText.setMaxLines(1);
                    LauncherHelper.styleText(changeCityText, 24, fontStyle, "FFFFFF", typeface, 0);
                    changeCity.addView(changeCityText);

                    RelativeLayout inputContainer = new RelativeLayout(context);
                    inputContainer.setLayoutParams(new RelativeLayout.LayoutParams(r - 8 * p, buttonHeight));
                    // Centers the input horizontally: r / 2 - (r - 8p) / 2 equals 4p, which is 108
                    // px in the 1080 px example.
                    inputContainer.setX(r / 2.0f - (r - 8 * p) / 2.0f);
                    // Puts the input a quarter of the way down the box, 216 px for r = 864.
                    inputContainer.setY(r / 4.0f);
                    box.addView(inputContainer);
                    inputContainer.setBackgroundColor(Color.YELLOW);
                    LauncherHelper.setGroupRoundedBackground(inputContainer, "00000000", themeColorHex, p / 6, 100);

                    cityInput = new EditText(context);
                    RelativeLayout.LayoutParams inputContainerParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    inputContainerParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                    cityInput.setLayoutParams(inputContainerParam);
                    cityInput.setBackgroundColor(Color.TRANSPARENT);
                    cityInput.setHint(context.getResources().getString(R.string.search_city));
                    cityInput.setHintTextColor(Color.parseColor("#80" + "FFFFFF"));
                    cityInput.setEllipsize(TextUtils.TruncateAt.END);
                    // Typed city names are capped at 50 characters.
                    cityInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                    cityInput.setMaxLines(1);
                    cityInput.setGravity(Gravity.CENTER_VERTICAL);
                    inputContainer.addView(cityInput);
                    cityInput.setPadding(p, 0, p, 0);
                    LauncherHelper.styleText(cityInput, 14, fontStyle, "FFFFFF", typeface, 0);

                    // On Nougat and later the custom keyboard handles input unless the preference
                    // asks for the default keyboard. Otherwise the field uses the plain text input
                    // type.
                    if (LauncherHelper.isAndroidNougatOrLater() && !LauncherPreferences.INSTANCE.isUseDefaultKeyboard()) {
                        CustomKeyboard mCustomKeyboard = new CustomKeyboard(activity, context, R.xml.qwerty_layout);
                        mCustomKeyboard.registerEditText(cityInput);
                    } else {
                        cityInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    }

                    RelativeLayout cityNameContainer = new RelativeLayout(context);
                    cityNameContainer.setLayoutParams(new RelativeLayout.LayoutParams(r, rowHeight));
                    cityNameContainer.setGravity(Gravity.CENTER);
                    // Row for the found city name at r / 2 - r / 14, about 432 - 62 = 370 px down
                    // in the example.
                    cityNameContainer.setY(r / 2.0f - r / 14.0f);
                    box.addView(cityNameContainer);

                    cityNameText = new TextView(context);
                    RelativeLayout.LayoutParams cityNameTextParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    cityNameTextParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                    cityNameText.setLayoutParams(cityNameTextParam);
                    // Stays empty until a lookup returns. It then shows either the service's city
                    // name or the not-found message.
                    cityNameText.setText("");
                    cityNameText.setGravity(Gravity.CENTER);
                    cityNameContainer.addView(cityNameText);
                    LauncherHelper.styleText(cityNameText, 18, fontStyle, "FFFFFF", typeface, 0);

                    RelativeLayout confirmContainer = new RelativeLayout(context);
                    confirmContainer.setLayoutParams(new RelativeLayout.LayoutParams(r, rowHeight));
                    confirmContainer.setGravity(Gravity.CENTER);
                    // Prompt row at r / 2 - 2p + 2 * rowHeight, which is 432 - 54 + 154 = 532 px
                    // in the example.
                    confirmContainer.setY(r / 2.0f - 2 * p + rowHeight * 2);
                    box.addView(confirmContainer);

                    confirmText = new TextView(context);
                    RelativeLayout.LayoutParams confirmTextParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    confirmTextParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                    confirmText.setLayoutParams(confirmTextParam);
                    confirmText.setGravity(Gravity.CENTER);
                    confirmContainer.addView(confirmText);
                    LauncherHelper.styleText(confirmText, 14, fontStyle, "FFFFFF", typeface, 0);

                    searchContainer = new RelativeLayout(context);
                    RelativeLayout.LayoutParams searchContainerParam = new RelativeLayout.LayoutParams(searchWidth, buttonHeight);
                    searchContainer.setLayoutParams(searchContainerParam);
                    searchContainerParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    searchContainer.setBackgroundColor(Color.TRANSPARENT);
                    // Placed at r / 2 + 3 * rowHeight, the same offset as confirmButtons below.
                    // The two share one spot, and visibility decides which one shows.
                    searchContainer.setY(r / 2.0f + rowHeight * 3);
                    box.addView(searchContainer);

                    RelativeLayout searchButtonBack = new CrestLabelView(context, searchWidth, buttonHeight, themeColorHex);
                    RelativeLayout.LayoutParams searchButtonBackParam = new RelativeLayout.LayoutParams(searchWidth, buttonHeight);
                    searchButtonBack.setLayoutParams(searchButtonBackParam);
                    searchButtonBackParam.addRule(RelativeLayout.CENTER_VERTICAL);
                    searchButtonBack.setBackgroundColor(Color.TRANSPARENT);
                    searchContainer.addView(searchButtonBack);

                    RelativeLayout changeSearchButton = new RelativeLayout(context);
                    changeSearchButton.setLayoutParams(new RelativeLayout.LayoutParams(searchWidth, buttonHeight));
                    changeSearchButton.setBackgroundColor(Color.TRANSPARENT);
                    searchContainer.addView(changeSearchButton);

                    clearButton = new TextView(context);
                    RelativeLayout.LayoutParams clearButtonParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    clearButton.setLayoutParams(clearButtonParam);
                    TextResourceHelper.setTextFromResource(context, R.string.clear, clearButton);
                    clearButton.setTextColor(Color.WHITE);
                    clearButton.setGravity(Gravity.CENTER);
                    clearButton.setEllipsize(TextUtils.TruncateAt.END);
                    clearButton.setMaxLines(1);
                    clearButton.setPadding(textPadding, 0, textPadding, 0);
                    clearButton.setPadding(p, 1, p, 1);

                    changeSearchButton.addView(clearButton);
                    // Starts hidden. It is shown only after a lookup fails, as the alternative to
                    // the search label in the same button.
                    clearButton.setVisibility(View.GONE);
                    LauncherHelper.styleText(clearButton, 12, fontStyle, "FFFFFF", typeface, 0);

                    searchButton = new TextView(context);
                    RelativeLayout.LayoutParams searchButtonParm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    searchButton.setLayoutParams(searchButtonParm);
                    TextResourceHelper.setTextFromResource(context, R.string.search_city, searchButton);
                    searchButton.setTextColor(Color.WHITE);
                    searchButton.setPadding(textPadding, 0, textPadding, 0);
                    searchButton.setGravity(Gravity.CENTER);
                    searchButton.setEllipsize(TextUtils.TruncateAt.END);
                    searchButton.setMaxLines(1);
                    searchButton.setPadding(p, 1, p, 1);

                    changeSearchButton.addView(searchButton);
                    LauncherHelper.styleText(searchButton, 12, fontStyle, "FFFFFF", typeface, 0);

                    confirmButtons = new LinearLayout(context);
                    LinearLayout.LayoutParams confirmButtonsParam = new LinearLayout.LayoutParams(r, rowHeight);
                    confirmButtons.setLayoutParams(confirmButtonsParam);
                    confirmButtons.setOrientation(LinearLayout.HORIZONTAL);
                    confirmButtons.setGravity(Gravity.CENTER);
                    confirmButtons.setY(r / 2.0f + rowHeight * 3);
                    // Starts hidden. A successful confirm lookup shows these buttons and hides the
                    // search container.
                    confirmButtons.setVisibility(View.GONE);
                    box.addView(confirmButtons);

                    RelativeLayout yesButtonBack = new CrestLabelView(context, r / 3, rowHeight, themeColorHex);
                    RelativeLayout.LayoutParams yesButtonBackParam = new RelativeLayout.LayoutParams(r / 3, rowHeight);
                    yesButtonBack.setLayoutParams(yesButtonBackParam);
                    // The yes button moves left by p and the no button right by p, leaving a 2p
                    // gap between them.
                    yesButtonBack.setX(-p);
                    yesButtonBack.setBackgroundColor(Color.TRANSPARENT);
                    confirmButtons.addView(yesButtonBack);

                    TextView yesButton = new TextView(context);
                    RelativeLayout.LayoutParams yesButtonParam = new RelativeLayout.LayoutParams(r / 3, RelativeLayout.LayoutParams.MATCH_PARENT);
                    yesButtonParam.setMargins(0, 0, 0, 0);
                    yesButton.setLayoutParams(yesButtonParam);
                    TextResourceHelper.setTextFromResource(context, R.string.yes, yesButton);
                    yesButton.setEllipsize(TextUtils.TruncateAt.END);
                    yesButton.setMaxLines(1);
                    yesButton.setPadding(textPadding / 3, 0, textPadding / 3, 0);
                    yesButton.setTextColor(Color.WHITE);
                    yesButton.setGravity(Gravity.CENTER);
                    LauncherHelper.styleText(yesButton, 12, fontStyle, "FFFFFF", typeface, 0);
                    yesButtonBack.addView(yesButton);

                    RelativeLayout noButtonBack = new CrestLabelView(context, r / 3, rowHeight, themeColorHex);
                    RelativeLayout.LayoutParams noButtonBackParam = new RelativeLayout.LayoutParams(r / 3, rowHeight);
                    noButtonBack.setLayoutParams(noButtonBackParam);
                    noButtonBack.setX(p);
                    noButtonBack.setBackgroundColor(Color.TRANSPARENT);
                    confirmButtons.addView(noButtonBack);

                    TextView noButton = new TextView(context);
                    yesButtonParam.setMargins(0, 0, 0, 0);
                    noButton.setLayoutParams(yesButtonParam);
                    TextResourceHelper.setTextFromResource(context, R.string.no, noButton);
                    noButton.setEllipsize(TextUtils.TruncateAt.END);
                    noButton.setMaxLines(1);
                    noButton.setPadding(textPadding / 3, 0, textPadding / 3, 0);
                    noButton.setTextColor(Color.WHITE);
                    noButton.setGravity(Gravity.CENTER);
                    LauncherHelper.styleText(noButton, 12, fontStyle, "FFFFFF", typeface, 0);
                    noButtonBack.addView(noButton);

                    // Each dialog control gets a listener that receives this fragment, so the
                    // listeners work through the fields assigned above.
                    yesButton.setOnClickListener(new ConfirmCityClickListener(WeatherFragment.this));

                    noButton.setOnClickListener(new RejectCityClickListener(WeatherFragment.this));

                    searchButton.setOnClickListener(new SearchCityClickListener(WeatherFragment.this));

                    clearButton.setOnClickListener(new ClearCityClickListener(WeatherFragment.this));

                    cityInput.addTextChangedListener(new CityInputWatcher(WeatherFragment.this));

                    // Added last, so the overlay draws above the background and the panel
                    // container.
                    weatherBackground.addView(cityOverlay);
                }
            }
        });

        TextView changeCity = new TextView(context);
        changeCity.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (sectionHeight / 3 - 3)/2));
        TextResourceHelper.setTextFromResource(context, R.string.changeCity, changeCity);
        changeCity.setPadding(35,0,0,0);
        changeCity.setGravity(Gravity.BOTTOM);
        LauncherHelper.styleText(changeCity, 15, fontStyle, "FFFFFF", typeface, 0);
        categoryButton.addView(changeCity);

        TextView leftText = new TextView(context);
        LinearLayout.LayoutParams leftTextParam = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        leftTextParam.setMargins(40,0,0,0);
        leftText.setLayoutParams(leftTextParam);
        // Shows the city stored in preferences when the panel is built. The view is a local, so
        // nothing in this file updates it after a fetch.
        leftText.setText(prefs.getTempCity());
        leftText.setGravity(Gravity.CENTER_VERTICAL);
        leftText.setY(-margin);
        LauncherHelper.styleText(leftText, 12, fontStyle, "80FFFFFF", typeface, 0);
        categoryButton.addView(leftText);

        return categoryButton;
    }

    //Section 3 temperature unit
    private LinearLayout background2Section() {

        // Same panel size rule as the other two sections.
        LinearLayout backgroundButton= new PatternView2(context, (screenWidth-margin*6), sectionHeight/3, themeColorHex);
        backgroundButton.setLayoutParams(new LinearLayout.LayoutParams((screenWidth-margin*6), sectionHeight/3));
        backgroundButton.setOrientation(LinearLayout.VERTICAL);
        backgroundButton.setBackgroundColor(Color.TRANSPARENT);

        // Tapping hands control to UnitClickListener with this fragment.
        backgroundButton.setOnClickListener(new UnitClickListener(this));

        // add a TextView at position 0
        TextView buttonText = new TextView(context);
        buttonText.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (sectionHeight / 3 - 3)/2));
        TextResourceHelper.setTextFromResource(context, R.string.tempUnit, buttonText);
        buttonText.setEllipsize(TextUtils.TruncateAt.END);
        buttonText.setMaxLines(1);
        buttonText.setBackgroundColor(Color.TRANSPARENT);
        buttonText.setPadding(35,0,0,0);
        buttonText.setGravity(Gravity.BOTTOM);
        LauncherHelper.styleText(buttonText, 15, fontStyle, "FFFFFF", typeface, 0);
        backgroundButton.addView(buttonText);

        tempUnitText = new TextView(context);
        LinearLayout.LayoutParams leftTextParam = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        leftTextParam.setMargins(40,0,0,0);
        tempUnitText.setLayoutParams(leftTextParam);

        // Only the exact stored value "C" shows Celsius. Any other value, including null, which
        // "C".equals handles, shows Fahrenheit.
        if ("C".equals(prefs.getTempUnit())) {
            TextResourceHelper.setTextFromResource(context, R.string.celsius, tempUnitText);

        } else {
            TextResourceHelper.setTextFromResource(context, R.string.fahrenheit, tempUnitText);

        }
        tempUnitText.setGravity(Gravity.CENTER_VERTICAL);
        tempUnitText.setY(-margin);
        LauncherHelper.styleText(tempUnitText, 12, fontStyle, "80FFFFFF", typeface, 0);
        backgroundButton.addView(tempUnitText);

        return backgroundButton;
    }


    /**
     * Raw AsyncTask whose first execute argument must be the city string. The two flags choose the
     * post-processing, and both may be set at once, in which case the save branch runs first.
     */
    public class WeatherFetchTask extends AsyncTask {
        @SuppressLint("StaticFieldLeak")
        public boolean saveWeather;
        public boolean confirmCity;

        public WeatherFetchTask(boolean saveWeather, boolean confirmCity) {
            this.saveWeather = saveWeather;
            this.confirmCity = confirmCity;
        }

        @Override
        public Object doInBackground(Object[] cities) {
            if (LauncherHelper.isNetworkConnected()){
                String appid = "YOUR_OPENWEATHERMAP_APP_ID";
                // The server's address is a setting; its default is the public service.
                String baseUrl = prefs.getString2(R.string.pref_key__weather_base_url, "http://api.openweathermap.org");
                // Read outside the try block, so an empty argument array or a non-String first
                // argument throws here instead of returning an empty string.
                String city = (String) cities[0];
                // Uri.encode percent-encodes the city so spaces and reserved characters survive in
                // the query, for example "New York" becomes "New%20York". units=metric makes the
                // returned temperature Celsius.
                String uri = baseUrl + "/data/2.5/weather?q="+Uri.encode(city)+"&units=metric&APPID="+appid;
                try {
                    URL e = new URL(uri);
                    HttpURLConnection urlConnection = (HttpURLConnection) e.openConnection();
                    urlConnection.connect();
                    InputStream inStream = urlConnection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, StandardCharsets.UTF_8));
                    StringBuffer buffer = new StringBuffer();
                    String inputLine;
                    // Joins the lines with newlines. The JSON parser ignores that whitespace.
                    while ((inputLine = reader.readLine()) != null) {
                        buffer.append(inputLine);
                        buffer.append("\n");
                    }
                    return buffer.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return "";
        }

        @Override
        public void onPostExecute(Object result) {
            String json = (String) result;
            if (progressLayout != null) {
                progressLayout.setVisibility(View.GONE);
            }
            if (saveWeather) {
                String cityName = "";
                String conditionName = "";
                // An empty result skips the save branch without any message.
                if (!json.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Reads name, weather[0].main and main.temp. Every lookup happens before
                        // the first preference write, so a missing key throws before anything is
                        // stored and no partial save occurs.
                        cityName = jsonObject.get("name").toString();
                        conditionName = ((JSONObject) jsonObject.getJSONArray("weather").get(0)).get("main").toString();
                        JSONObject mainObject = (JSONObject) jsonObject.get("main");
                        // getInt truncates the numeric temperature toward zero, so 21.7 becomes 21
                        // and -3.6 becomes -3.
                        int curTemp = mainObject.getInt("temp");
                        // The stored low and high both come from the truncated current temperature
                        // through the LauncherHelper offset helpers.
                        int low = LauncherHelper.randomOffsetDown(curTemp);
                        int high = LauncherHelper.randomOffsetUp(curTemp);
                        Date date = Calendar.getInstance().getTime();
                        // The English locale keeps the AM/PM marker consistent regardless of
                        // device language. hh means a 12-hour clock.
                        DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                        String lastRefreshTime = sdf.format(date.getTime());
                        prefs.putString2(R.string.pref_key__temp_city, cityName);
                        prefs.putString2(R.string.pref_key__temp_condition, conditionName);
                        prefs.putInt2(R.string.pref_key__temp_current, curTemp);
                        prefs.putInt2(R.string.pref_key__temp_min, low);
                        prefs.putInt2(R.string.pref_key__temp_max, high);
                        // The same time string is written under this preference key and also
                        // through setLastRefreshTime. The panel text below reads it back through
                        // the getter.
                        prefs.putString2(R.string.pref_key__temp_last_new_call_time, lastRefreshTime);
                        prefs.setLastRefreshTime(lastRefreshTime);

                        // The helper is called separately for each of the six days, so each day's
                        // minimum and maximum come from a separate call.
                        prefs.setDay1Min(LauncherHelper.randomOffsetDown(curTemp));
                        prefs.setDay2Min(LauncherHelper.randomOffsetDown(curTemp));
                        prefs.setDay3Min(LauncherHelper.randomOffsetDown(curTemp));
                        prefs.setDay4Min(LauncherHelper.randomOffsetDown(curTemp));
                        prefs.setDay5Min(LauncherHelper.randomOffsetDown(curTemp));
                        prefs.setDay6Min(LauncherHelper.randomOffsetDown(curTemp));

                        prefs.setDay1Max(LauncherHelper.randomOffsetUp(curTemp));
                        prefs.setDay2Max(LauncherHelper.randomOffsetUp(curTemp));
                        prefs.setDay3Max(LauncherHelper.randomOffsetUp(curTemp));
                        prefs.setDay4Max(LauncherHelper.randomOffsetUp(curTemp));
                        prefs.setDay5Max(LauncherHelper.randomOffsetUp(curTemp));
                        prefs.setDay6Max(LauncherHelper.randomOffsetUp(curTemp));

                        // The null check covers a save that finishes before the refresh section
                        // has been built.
                        if (lastRefreshText != null) {
                            lastRefreshText.setText(prefs.getLastRefreshTime());
                        }
                        // The launcher returns to the weather root view only after all values are
                        // stored.
                        Launcher.instance.backToWeatherRootView();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Assumes the city dialog has been built, because it writes to the dialog's fields
            // without null checks.
            if (confirmCity) {
                if (!json.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String cityName = jsonObject.get("name").toString();
                        // Shows the name the service returned, which can differ from the text the
                        // user typed.
                        cityNameText.setText(cityName);
                        confirmText.setText(context.getResources().getString(R.string.is_this_correct));
                        confirmButtons.setVisibility(View.VISIBLE);
                        searchButton.setVisibility(View.GONE);
                        searchContainer.setVisibility(View.GONE);

                        // Only the response body is kept here. This branch writes nothing to
                        // preferences.
                        pendingJson = json;

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    TextResourceHelper.setTextFromResource(context, R.string.unableToFindCity, cityNameText);
                    confirmText.setText("");
                    searchButton.setVisibility(View.GONE);
                    searchContainer.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onPreExecute() {
            if (progressLayout != null) {
                progressLayout.setVisibility(View.VISIBLE);
            }
        }
    }




}
