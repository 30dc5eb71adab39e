/*
 * Handles the apply button on the keyboard detail page. It rereads the applied keyboard from
 * preferences. If the selected keyboard is already applied, it shows a message saying so.
 * Otherwise it saves the selected number, recolors that keyboard with the theme color, switches
 * the status button to the applied row and shows a success message. Both branches open the shared
 * dialog overlay and set dialogVisible, which DismissDialogListener later clears.
 */
package keyboard.picker;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lwsipl.coollauncher.R;
import com.lwsipl.coollauncher.customkeyboard.KeyboardFactoryUpdateThemeColor;

import app.callback.LauncherHelper;
import app.view2.LandscapeView;
import app.view2.ViewLayoutHelper;

public class ApplyKeyboardListener implements View.OnClickListener {

    private final Context context;
    private final KeyboardDetailPage page;

    public ApplyKeyboardListener(KeyboardDetailPage page, Context context) {

        this.page = page;
        this.context = context;

    }

    @Override
    public void onClick(View view) {

        // Reread on every click, so a change saved since the page was built decides the branch.
        page.currentKeyboard = page.prefs.getKeyboardNumber();
        page.dialogVisible = true;
        if (page.currentKeyboard == page.keyboardNumber) {
            page.dialogOverlay.removeAllViews();
            page.dialogOverlay.setVisibility(View.VISIBLE);
            // The message layout carries an OK button wired to DismissDialogListener.
            page.dialogOverlay.addView(KeyboardDetailPage.createMessageLayout(page, context.getResources().getString(R.string.already_applied_keyboard)));
        } else {
            // Build the "applying" dialog with a spinner
            page.dialogOverlay.removeAllViews();
            page.dialogOverlay.setVisibility(View.VISIBLE);
            LauncherHelper.setBarColors("D9000000", "D9000000");
            // The dialog is the screen width minus four fortieths: for 1080 px that is 1080 - 27*4
            // = 972 wide with a 486 base height, and this layout is 486 + 972/5 = 680 px tall.
            int dialogWidth = page.screenWidth - (page.screenWidth / 40) * 4;
            int dialogHeight = dialogWidth / 2;

            RelativeLayout applyingLayout = new LandscapeView(page.context, dialogWidth, (dialogHeight + dialogWidth / 5), page.themeColorHex);
            RelativeLayout.LayoutParams applyLayout = new RelativeLayout.LayoutParams(dialogWidth, (dialogHeight + dialogWidth / 5));
            applyLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
            applyLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            applyingLayout.setLayoutParams(applyLayout);
            applyingLayout.setClickable(true);
            applyingLayout.setBackgroundColor(Color.parseColor("#" + page.headerColorHex));
            // Spinner above the center
            ProgressBar spinner = new ProgressBar(page.context);
            RelativeLayout.LayoutParams spinnerLayout = new RelativeLayout.LayoutParams(page.screenWidth / 6, page.screenWidth / 6);
            spinnerLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
            spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor("#" + page.textColorHex), PorterDuff.Mode.MULTIPLY);
            spinner.setLayoutParams(spinnerLayout);
            // The spinner is centered, then raised by a twelfth of the screen width (90 px at
            // 1080); the text is lowered by the same amount plus margin so the two don't overlap.
            spinner.setY(-page.screenWidth / 12.0f);
            applyingLayout.addView(spinner);
            // Text below spinner
            TextView applyingText = new TextView(page.context);
            ViewLayoutHelper.applyLayout(MATCH_PARENT, WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT, applyingText);
            applyingText.setText(page.context.getResources().getString(R.string.applying_theme));
            LauncherHelper.styleText(applyingText, 16, page.fontStyle, page.textColorHex, page.typeface, Typeface.BOLD);
            applyingText.setGravity(Gravity.CENTER);
            applyingText.setY(page.screenWidth / 12.0f + page.margin);
            applyingLayout.addView(applyingText);
            page.dialogOverlay.addView(applyingLayout);

            // Save keyboard number
            page.prefs.putInt2(R.string.pref_key__keyboard_number, page.keyboardNumber);
            KeyboardFactoryUpdateThemeColor.updateKeyboard(page.keyboardNumber, page.themeColorHex);


            // Clear overlay (dismiss applying dialog)
            page.dialogOverlay.removeAllViews();
            page.dialogOverlay.setVisibility(View.VISIBLE);
            // Cleared first because addStatusRow appends; without it the apply and applied rows
            // would sit side by side in the button.
            page.statusContainer.removeAllViews();
            page.addStatusRow(context, page.typeface, page.margin, R.drawable.right_check, context.getResources().getString(R.string.applied));
            page.dialogOverlay.addView(KeyboardDetailPage.createMessageLayout(page, context.getResources().getString(R.string.keyboard_applied)));

        }
    }
}
