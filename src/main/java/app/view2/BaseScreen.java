/*
 * Holds the shared size, theme and layout state for screens built in code. initTheme fills every
 * field except backButton from the launcher instance and LauncherPreferences, and it creates a
 * fresh rootLayout. It must therefore run before addHeader or createSeparator, which read those
 * fields. addHeader adds a header row and a separator line to rootLayout and leaves backButton for
 * the subclass to wire up. Color fields hold hex digits without the leading hash, which each use
 * prepends.
 */
package app.view2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import app.callback.LauncherHelper;
import app.callback.LauncherPreferences;
import app.callback.SessionState;
import app.folder.RelativeLayoutUtils;

public class BaseScreen {
    public int screenHeight;
    public int screenWidth;
    public int margin;
    public int headerHeight;
    public Context context;
    public Activity activity;
    public RelativeLayout rootLayout;
    public ImageView backButton;
    public LauncherPreferences prefs;
    public SessionState sessionState;
    public Typeface typeface;
    public int fontStyle;
    public String themeColorHex;
    public String headerColorHex;
    public String textColorHex;
    public String dividerColorHex;
    public String separatorColorHex;
    public RelativeLayout createSeparator() {
        RelativeLayout sep = new RelativeLayout(context);
        sep.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1));
        sep.setBackgroundColor(Color.parseColor("#" + separatorColorHex));
        return sep;
    }

    public void addHeader(String titleText) {
        // The header is 96 percent of the width and shifted 2 percent to the right, so it is
        // centered. At width 1080 it is 1036 px wide at x 21.6.
        LinearLayout topLayout = new PatternView(context, 96 * screenWidth / 100, headerHeight,themeColorHex, prefs);
        topLayout.setLayoutParams(new LinearLayout.LayoutParams(96 * screenWidth / 100, headerHeight));
        topLayout.setX(2 * screenWidth / 100.0F);
        topLayout.setOrientation(LinearLayout.HORIZONTAL);
        topLayout.setBackgroundColor(Color.parseColor("#" + headerColorHex));
        rootLayout.addView(topLayout);

        // The icon padding is a quarter of the header height, which is 45 px when headerHeight is
        // 180.
        int padding = headerHeight / 4;

        backButton = new ImageView(context);
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(headerHeight, headerHeight);
        backButton.setLayoutParams(backParams);
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setImageResource(R.drawable.ic_back);


        // The back icon is tinted with the divider color, as on the other screens.
        backButton.setColorFilter(Color.parseColor("#" + dividerColorHex));
        topLayout.addView(backButton);

        TextView centerTitle = new TextView(context);
        LinearLayout.LayoutParams centerParams = new LinearLayout.LayoutParams((screenWidth - (screenWidth / 12)), headerHeight, 1.0F);
        // The right margin equals the back button's width, so the title is centered across the
        // whole header rather than only the space after the button.
        centerParams.setMargins(0, 0, headerHeight, 0);
        centerTitle.setLayoutParams(centerParams);
        centerTitle.setText(titleText);
        LauncherHelper.styleText(centerTitle, 18, fontStyle, textColorHex, typeface, Typeface.BOLD);
        centerTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        topLayout.addView(centerTitle);

        RelativeLayout sep = createSeparator();
        // Placed at y = headerHeight, just under the header.
        sep.setY(headerHeight);
        rootLayout.addView(sep);
    }

    public void initTheme() {
        context = Launcher.instance;
        activity = Launcher.instance;
        screenWidth = Launcher.instance.screenWidth;
        screenHeight = Launcher.instance.screenHeight;
        // At width 1080, margin is 18 px and headerHeight is 180 px.
        margin = screenWidth / 60;
        headerHeight = screenWidth / 6;
        prefs = LauncherPreferences.INSTANCE;
        typeface = prefs.getTypeface();
        fontStyle = prefs.getFontSize();
        themeColorHex = prefs.getThemeColor();
        boolean darkMode = prefs.isDarkMode();
        // Dark mode uses a black background with white text and light gray icons. Light mode uses
        // a white background with black text and icons.
        if (darkMode) {
            headerColorHex = "000000";

            textColorHex = "FFFFFF";
            dividerColorHex = "D3D3D3";
            separatorColorHex = "282828";
        } else {
            headerColorHex = "FFFFFF";
            textColorHex = "000000";
            dividerColorHex = "000000";
            separatorColorHex = "E8E8E8";
        }
        // A new root is built on each call, so views from an earlier build are not reused.
        rootLayout = new RelativeLayout(context);
        RelativeLayoutUtils.setLayoutSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, rootLayout);
        rootLayout.setBackgroundColor(Color.parseColor("#" + headerColorHex));
        LauncherHelper.setNoOpClick(rootLayout);
        sessionState = SessionState.INSTANCE;
        LauncherHelper.applyLocale();
    }

}
