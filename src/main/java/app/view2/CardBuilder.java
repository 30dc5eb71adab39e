package app.view2;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lwsipl.coollauncher.Launcher;

import app.callback.LauncherHelper;
import app.callback.SwipeCallback;

/**
 * A card layout that shows two rows stacked vertically,
 * each with an icon and a text label, followed by separators.
 */
public class CardBuilder extends BaseScreen implements SwipeCallback {

    /**
     * Navigates to the launcher home screen.
     *
     * @return false
     */
    @Override
    public boolean isLeftEnabled() {
        // Goes to the home screen and reports false.
        LauncherHelper.goHome();
        return false;
    }

    /**
     * Closes the current launcher page.
     *
     * @return true
     */
    @Override
    public boolean isRightEnabled() {
        // Closes the current page and reports true.
        Launcher.instance.goBack();
        return true;
    }

    /**
     * Builds and returns the card view layout.
     * <p>
     * Adds to the root layout:
     * - A centered card panel
     * - Two rows with icon and text
     * - Separators below the rows
     * and makes the back button close the current page.
     *
     * @return the root view containing all card elements
     */
    public View buildCard() {
        // Runs before any of the theme fields below are read.
        initTheme();

        RelativeLayout cardRoot = new RelativeLayout(context);
        // Width is 96 % of the screen: 1080 gives 1036. The top margin of headerHeight puts the
        // card below the header.
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(screenWidth * 96 / 100, ViewGroup.LayoutParams.MATCH_PARENT);
        cardRoot.setLayoutParams(rootParams);
        rootParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rootParams.setMargins(0, headerHeight, 0, 0);
        // Color.parseColor throws IllegalArgumentException if headerColorHex is not valid hex.
        cardRoot.setBackgroundColor(Color.parseColor("#" + headerColorHex));
        rootLayout.addView(cardRoot);

        // The back button closes the page, the same as isRightEnabled.
        backButton.setOnClickListener(v -> Launcher.instance.goBack());

        // margin 10 gives 25 px of padding and an x offset of about 4.17 px.
        final int iconPadding = margin * 5 / 2;

        LinearLayout row;
        ImageView iconImage;
        TextView iconText;

        // First row
        row = new PadlockView(context, screenWidth * 96 / 100, headerHeight * 120 / 100, themeColorHex, separatorColorHex, true, prefs);
        // Row height is 120 % of the header: 150 gives 180.
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight * 120 / 100));
        // Transparent, so the card color shows through.
        row.setBackgroundColor(Color.TRANSPARENT);
        cardRoot.addView(row);

        iconImage = new ImageView(context);
        iconImage.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, ViewGroup.LayoutParams.MATCH_PARENT));
        iconImage.setX(iconPadding / 6f);
        iconImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        row.addView(iconImage);

        iconText = new TextView(context);
        iconText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iconText.setGravity(Gravity.CENTER_VERTICAL);
        // The text color is hex without the '#', white at size 16.
        LauncherHelper.styleText(iconText, fontStyle, 16, "ffffff", typeface, 0);
        row.addView(iconText);

        // Separator between rows
        RelativeLayout separator1 = createSeparator();
        // The bottom edge of the first row.
        separator1.setY(headerHeight * 120 / 100f);
        cardRoot.addView(separator1);

        // Second row
        row = new PadlockView(context, screenWidth * 96 / 100, headerHeight * 120 / 100, themeColorHex, separatorColorHex, true, prefs);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight * 120 / 100));
        row.setBackgroundColor(Color.TRANSPARENT);
        // cardRoot gets no layout rules, so without this offset the second row would sit on top of
        // the first.
        row.setY(headerHeight * 120 / 100f);
        cardRoot.addView(row);

        iconImage = new ImageView(context);
        iconImage.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, ViewGroup.LayoutParams.MATCH_PARENT));
        iconImage.setX(iconPadding / 6f);
        iconImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        row.addView(iconImage);

        iconText = new TextView(context);
        iconText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iconText.setGravity(Gravity.CENTER_VERTICAL);
        LauncherHelper.styleText(iconText, fontStyle, 16, "ffffff", typeface, 0);
        row.addView(iconText);

        // Final separator
        RelativeLayout separator2 = createSeparator();
        separator2.setY(2 * headerHeight * 120 / 100f);
        cardRoot.addView(separator2);

        // The card has been added to rootLayout, so the whole screen is returned.
        return rootLayout;
    }
}
