/*
 * Runs a two-round PIN change in which four digits are typed and then typed again to confirm.
 * Digit values sit in four string fields while their views show "*" or the "_" placeholder, and it
 * is the views that decide which slot comes next. A match saves the PIN through prefs and swaps
 * the keypad for the main layout.
 */
package app.lock;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;
import com.lwsipl.coollauncher.utils.MyApplication;

import app.callback.LauncherHelper;
import app.callback.SwipeCallback;
import app.launcher.listeners.TextResourceHelper;
import app.view2.BaseScreen;
import app.util.PinCombiner;

public class PasswordChangeView extends BaseScreen implements SwipeCallback {
    public TextView messageView;
    public RelativeLayout mainLayout;
    public LinearLayout changeLayout;
    public LinearLayout keypadLayout;
    /**
     * Digits of the round in progress; all four are emptied after every completed round, whether
     * first entry, match or mismatch.
     */
    public String digit1Value = "";
    public String digit2Value = "";
    public String digit3Value = "";
    public String digit4Value = "";
    /**
     * PIN from the first round; cleared after a save but kept after a mismatch, so a retry repeats
     * only the confirming round.
     */
    public String firstEntry = "";
    public TextView digit1View;
    public TextView digit2View;
    public TextView digit3View;
    public TextView digit4View;
    /**
     * True while the next four digits form the first round; set false after it and back to true
     * only after a successful save.
     */
    public boolean isFirstEntry = true;


    public int keyWidth;
    public int keyHeight;
    public int keyMargin;
    public int keyTextSize;
    public int keyGap;

    // Fills the next empty slot; once all four are set, the PIN is either remembered
    // (first entry) or compared with the first entry and saved when both match.
    public static void enterDigit(PasswordChangeView screen, String value) {
        // The first slot still showing "_" takes the digit; e.g. with slots 1 and 2 starred,
        // pressing 7 stores "7" in digit3Value and stars slot 3.
        if (screen.digit1View.getText().toString().equalsIgnoreCase("_")) {
            screen.digit1Value = value;
            screen.digit1View.setText("*");
        }else if (screen.digit2View.getText().toString().equalsIgnoreCase("_")) {
            screen.digit2Value = value;
            screen.digit2View.setText("*");
        }else if (screen.digit3View.getText().toString().equalsIgnoreCase("_")) {
            screen.digit3Value = value;
            screen.digit3View.setText("*");
        }else if (screen.digit4View.getText().toString().equalsIgnoreCase("_")) {
            screen.digit4Value = value;
            screen.digit4View.setText("*");
        }
        // Slot 4 fills last, so a non-placeholder there means all four digits are in; every branch
        // below resets the slots, so the next press lands in slot 1.
        if (!screen.digit4View.getText().toString().equalsIgnoreCase("_")) {
            String pin = PinCombiner.combine(screen.digit1Value, screen.digit2Value, screen.digit3Value, screen.digit4Value);
            if(screen.isFirstEntry) {
                screen.firstEntry = pin;
                screen.digit1Value = "";
                screen.digit2Value = "";
                screen.digit3Value = "";
                screen.digit4Value = "";
                screen.digit1View.setText("_");
                screen.digit2View.setText("_");
                screen.digit3View.setText("_");
                screen.digit4View.setText("_");
                TextResourceHelper.setTextFromResource(screen.context, R.string.enterAgain, screen.messageView);
                LauncherHelper.styleText(screen.messageView, 14, screen.fontStyle, screen.textColorHex, screen.typeface, 0);
                screen.isFirstEntry = false;
            }else {
                // Only an exact, case-sensitive match with the first round saves; e.g. 1234
                // followed by 1243 takes the mismatch branch.
                if(screen.firstEntry.equals(pin)) {
                    screen.prefs.setSavedPassword(pin);
                    screen.isFirstEntry = true;
                    screen.firstEntry = "";
                    screen.digit1Value = "";
                    screen.digit2Value = "";
                    screen.digit3Value = "";
                    screen.digit4Value = "";
                    screen.digit1View.setText("_");
                    screen.digit2View.setText("_");
                    screen.digit3View.setText("_");
                    screen.digit4View.setText("_");
                    Toast.makeText(screen.context, screen.context.getResources().getString(R.string.passChanged), Toast.LENGTH_SHORT).show();
                    // After saving, the change and keypad panels are hidden and the main layout is
                    // shown under a header with the passChanged text.
                    screen.changeLayout.setVisibility(View.GONE);
                    screen.keypadLayout.setVisibility(View.GONE);
                    screen.mainLayout.setVisibility(View.VISIBLE);
                    screen.addHeader(screen.context.getResources().getString(R.string.passChanged));
                }else {
                    // Clears only the current digits and leaves firstEntry and isFirstEntry as
                    // they were, so the next four digits are checked against the same first PIN.
                    screen.digit1Value = "";
                    screen.digit2Value = "";
                    screen.digit3Value = "";
                    screen.digit4Value = "";
                    screen.digit1View.setText("_");
                    screen.digit2View.setText("_");
                    screen.digit3View.setText("_");
                    screen.digit4View.setText("_");
                    Toast.makeText(screen.context, screen.context.getResources().getString(R.string.passDoesNotMatch), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Vibrates for 100 ms when the app-vibration preference is on, treating an unset one as on;
     * any exception from the lookup or the vibrate call is printed and ignored.
     */
    public static void vibrate2(PasswordChangeView screen) {
        try {
            if (screen.prefs.getBoolean2(R.string.pref_key__is_app_vib, true)) {
                Vibrator vibrator = (Vibrator) MyApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the launcher home and returns false; the right callback below instead steps back twice
     * and returns true.
     */
    @Override
    public boolean isLeftEnabled() {
        LauncherHelper.goHome();
        return false;
    }

    @Override
    public boolean isRightEnabled() {
        Launcher.instance.goBack();
        Launcher.instance.goBack();
        return true;
    }

    /**
     * Adds to parent a boxWidth by boxHeight cell padded by margin and centres a square label in
     * it, 70% of boxHeight per side; e.g. boxHeight 100 gives a 70 by 70 label.
     */
    public final LinearLayout createKeyCell(LinearLayout parent, String label, int boxWidth, int boxHeight) {
        LinearLayout cell = new LinearLayout(context);
        cell.setLayoutParams(new LinearLayout.LayoutParams(boxWidth, boxHeight));
        cell.setGravity(Gravity.CENTER);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setPadding(margin, margin, margin, margin);
        parent.addView(cell);

        TextView txt = new TextView(context);
        int innerSize = boxHeight * 70 / 100;
        txt.setLayoutParams(new LinearLayout.LayoutParams(innerSize, innerSize));
        txt.setText(label);
        LauncherHelper.styleText(txt, 18, fontStyle, textColorHex, typeface, 0);
        txt.setGravity(Gravity.CENTER);
        txt.setBackgroundColor(Color.GRAY);
        LauncherHelper.setViewOvalBackground(txt, "00888888", themeColorHex, margin/3);
        cell.addView(txt);

        return cell;
    }
}
