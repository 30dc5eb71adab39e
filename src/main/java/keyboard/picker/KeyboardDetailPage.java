/*
 * Holds the state and views for the screen that previews one keyboard and lets it be applied.
 * KeyboardListAdapter fills the public fields and builds the layout. ApplyKeyboardListener and
 * DismissDialogListener read and change dialogVisible, dialogOverlay and statusContainer, and the
 * swipe methods answer from dialogVisible. createMessageLayout builds the bottom dialog that both
 * listeners show, and addStatusRow fills the status button.
 */
package keyboard.picker;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lwsipl.coollauncher.R;

import app.callback.LauncherHelper;
import app.callback.SwipeCallback;
import app.view2.BaseScreen;
import app.view2.CrestLabelView;
import app.view2.LandscapeView;
import app.view2.ViewLayoutHelper;

public class KeyboardDetailPage extends BaseScreen implements SwipeCallback {
    /**
     * Number of the keyboard this page shows; currentKeyboard is the applied one read from
     * preferences, and equality of the two selects the applied state.
     */
    public int keyboardNumber;
    public int currentKeyboard;
    public RelativeLayout statusContainer;
    public RelativeLayout dialogOverlay;
    /**
     * True while the overlay holds a dialog; set by ApplyKeyboardListener and cleared by
     * DismissDialogListener.
     */
    public boolean dialogVisible = false;

    public KeyboardDetailPage() {
    }
    // --- Navigation ---

    @Override
    public boolean isLeftEnabled() {
        // With a dialog open, the bar colors are reset to the header color and true is returned;
        // otherwise the launcher goes home and false is returned.
        if (dialogVisible) {
            LauncherHelper.setBarColors(headerColorHex, headerColorHex);
            return true;
        }
        LauncherHelper.goHome();
        return false;
    }

    @Override
    public boolean isRightEnabled() {
        return dialogVisible;
    }

    public static RelativeLayout createMessageLayout(KeyboardDetailPage page, String messageText) {
        LauncherHelper.setBarColors("D9000000", "D9000000");
        // Sizes derive from a fortieth of the width: for 1080 px, spacing is 27 and the dialog is
        // 972 x 486. The button is 972/8 = 121 high and 486 - 121 = 365 wide.
        int spacing = page.screenWidth / 40;
        int dialogWidth = page.screenWidth - spacing * 4;
        int dialogHeight = dialogWidth / 2;
        int btnWidth = dialogHeight - dialogWidth / 8;
        int btnHeight = dialogWidth / 8;

        RelativeLayout layout = new LandscapeView(page.context, dialogWidth, dialogHeight, page.themeColorHex);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.setLayoutParams(layoutParams);
        layout.setClickable(true);
        layout.setBackgroundColor(Color.parseColor("#" + page.headerColorHex));

        // Message text
        TextView txt = new TextView(page.context);
        RelativeLayout.LayoutParams txtParams = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        txtParams.setMargins(spacing * 2, spacing * 4, spacing * 2, spacing);
        txt.setLayoutParams(txtParams);
        txt.setText(messageText);
        txt.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(txt, 16, page.fontStyle, page.textColorHex, page.typeface, Typeface.BOLD);
        // Integer.MAX_VALUE lifts the line cap so long messages wrap fully.
        txt.setMaxLines(2147483647);
        layout.addView(txt);

        // Button wrapper
        RelativeLayout btnWrapper = new CrestLabelView(page.context, btnWidth, btnHeight, page.themeColorHex);
        RelativeLayout.LayoutParams wrapperParams = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
        btnWrapper.setLayoutParams(wrapperParams);
        wrapperParams.addRule(RelativeLayout.CENTER_VERTICAL);
        btnWrapper.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        // Centred horizontally by hand, at 486 - 182.5 = 303.5 px for a 1080 px screen, and
        // lowered by dialogHeight/6 = 81 px.
        btnWrapper.setX(dialogWidth / 2.0f - btnWidth / 2.0f);
        btnWrapper.setY(dialogHeight / 6);
        layout.addView(btnWrapper);

        // Button text
        TextView btnText = new TextView(page.context);
        // The label is a square btnWidth on each side, pushed down 70% of the button height (84 px
        // at 1080). It is added to the dialog rather than to the button wrapper, so it alone takes
        // the click.
        ViewLayoutHelper.applyLayout(btnWidth, btnWidth, RelativeLayout.CENTER_IN_PARENT, btnText);
        btnText.setText(page.context.getResources().getString(R.string.ok));
        btnText.setGravity(Gravity.CENTER);
        btnText.setY(btnHeight * 70 / 100);
        btnText.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        LauncherHelper.styleText(btnText, 15, page.fontStyle, "FFFFFF", page.typeface, Typeface.BOLD);
        layout.addView(btnText);

        // Dismiss dialog
        btnText.setOnClickListener(new DismissDialogListener(page));

        return layout;
    }

    /**
     * Appends an icon and label row to statusContainer, so callers must clear the container first
     * or rows stack. scaleFactor sets the icon to a 3x square and the gap to half of it: margin 10
     * gives a 30 x 30 icon and a 5 px gap.
     */
    public final void addStatusRow(Context context, Typeface typeface, int scaleFactor, int iconRes, String text) {
        LinearLayout statusRow = new LinearLayout(context);
        statusRow.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT));
        statusRow.setOrientation(LinearLayout.HORIZONTAL);
        statusRow.setGravity(Gravity.CENTER);
        statusContainer.addView(statusRow);

        // Status icon
        ImageView statusIcon = new ImageView(context);
        RelativeLayout.LayoutParams statusIconParams = new RelativeLayout.LayoutParams(scaleFactor * 3, scaleFactor * 3);
        statusIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        statusIcon.setLayoutParams(statusIconParams);
        statusIcon.setImageResource(iconRes);
        statusRow.addView(statusIcon);

        // Status label
        TextView statusLabel = new TextView(context);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        labelParams.setMargins(scaleFactor / 2, 0, 0, 0);
        statusLabel.setLayoutParams(labelParams);
        statusLabel.setText(text);
        statusLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        LauncherHelper.styleText(statusLabel, 12, fontStyle, "FFFFFF", typeface, Typeface.BOLD);
        statusRow.addView(statusLabel);
    }
}
