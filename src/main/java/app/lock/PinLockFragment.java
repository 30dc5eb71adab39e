/*
 * Builds and runs a four-digit PIN screen that guards one of three follow-up actions chosen by the
 * action string. buildView stores the target app and action, sizes everything from the screen, and
 * lays out an upper panel with four "_" boxes above a keypad whose listeners each receive this
 * fragment. onDigitEntered takes one digit at a time, fills the boxes left to right and, after the
 * fourth, compares the PIN with the saved password preference. A match sets a result intent and
 * runs the stored action; a mismatch resets all four slots and shows a toast. vibrateOnPress is a
 * static 100 ms vibration helper.
 */
package app.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.callback.AppEntry;
import app.callback.LauncherHelper;
import app.callback.SwipeCallback;
import app.launcher.listeners.TextResourceHelper;
import app.util.LayoutUtil;
import app.view2.BaseScreen;
import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;
import com.lwsipl.coollauncher.utils.MyApplication;

import java.util.Objects;

public class PinLockFragment extends BaseScreen implements SwipeCallback {

    /**
     * The four entered digits, filled in order by onDigitEntered and all reset to empty after a
     * wrong PIN; joined, they form the string compared with the saved password.
     */
    public String pinDigit1 = "";
    public String pinDigit2 = "";
    public String pinDigit3 = "";
    public String pinDigit4 = "";
    /**
     * Target app and follow-up step, set by buildView; onDigitEntered copies the three names into
     * the result intent and picks its branch by action ("launch", "uninstall" or
     * "locked_app_fragment").
     */
    public String pkgName = "";
    public String activityName = "";
    public String appName = "";
    public String action = "";
    /**
     * Pixel sizes computed in buildView from the launcher's screen size before any view is
     * created; they stay 0 until then.
     */
    public int keyWidth;
    public int keyHeight;
    public int pinHeight;
    public int panelOffset;
    /**
     * Display boxes for the four slots whose text is the slot state: "_" means empty and "*" means
     * filled. onDigitEntered reads this text, not the pinDigit fields, to find the next slot.
     */
    public TextView pinBox1;
    public TextView pinBox2;
    public TextView pinBox3;
    public TextView pinBox4;
    public int keyMargin;

    // Fills the next empty PIN slot; once all four slots are set, the PIN is checked against the saved one.
    public static void onDigitEntered(PinLockFragment fragment, String digit) {
        // One slot is filled per call, the first whose box still shows "_"; if all four boxes
        // already show "*", the digit is not stored.
        if (TextMatchUtils.matches(fragment.pinBox1, "_")) {
            fragment.pinDigit1 = digit;
            fragment.pinBox1.setText("*");
        } else if (TextMatchUtils.matches(fragment.pinBox2, "_")) {
            fragment.pinDigit2 = digit;
            fragment.pinBox2.setText("*");
        } else if (TextMatchUtils.matches(fragment.pinBox3, "_")) {
            fragment.pinDigit3 = digit;
            fragment.pinBox3.setText("*");
        } else if (TextMatchUtils.matches(fragment.pinBox4, "_")) {
            fragment.pinDigit4 = digit;
            fragment.pinBox4.setText("*");
        }
        // Runs once box 4 no longer shows "_", i.e. right after the fourth digit; e.g. keys 1, 2,
        // 3, 4 give enteredPin "1234".
        if (!TextMatchUtils.matches(fragment.pinBox4, "_")) {
            String enteredPin = fragment.pinDigit1 + fragment.pinDigit2 + fragment.pinDigit3 + fragment.pinDigit4;
            // The saved password is read from preferences on every check and compared as an exact
            // string.
            if (fragment.prefs.getString2(R.string.pref_key__saved_password, "").equals(enteredPin)) {
                // On a match the launcher activity gets result code 1001 with the target's
                // package, activity and app name as extras, before any action runs.
                Intent intent = new Intent();
                intent.putExtra("pkgName", fragment.pkgName);
                intent.putExtra("activityName", fragment.activityName);
                intent.putExtra("appName", fragment.appName);
                Launcher.instance.setResult(1001, intent);
                // Any action other than the three cases only sets the result and leaves the screen
                // as it is.
                switch (fragment.action) {
                    case "launch": {
                        // The launch entry is built from the stored target and is always marked as
                        // a non-system app.
                        AppEntry entry = new AppEntry();
                        entry.label = fragment.appName;
                        entry.packageName = fragment.pkgName;
                        entry.activityName = fragment.activityName;
                        entry.systemApp = false;
                        // The lock screen is popped from screenStack and the content container
                        // emptied before the app is launched.
                        Launcher.screenStack.pop();
                        Launcher.instance.contentContainer.removeAllViews();
                        LauncherHelper.launchApp(entry);
                        break;
                    }
                    case "uninstall": {
                        // Same pop and clear as for launch, then the uninstall request for the
                        // stored package and activity.
                        Launcher.screenStack.pop();
                        Launcher.instance.contentContainer.removeAllViews();
                        LauncherHelper.uninstallPackage(fragment.pkgName, fragment.activityName);
                        break;
                    }
                    case "locked_app_fragment": {
                        // Pops this screen, then shows a fresh LockedAppsFragment view under the
                        // tag SETTING_LOCKED_APP_VIEW; the content container is not emptied in
                        // this branch.
                        Launcher.screenStack.pop();
                        LauncherHelper.showView(new LockedAppsFragment().buildView(), "SETTING_LOCKED_APP_VIEW");
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // Wrong PIN: clearing both the digits and the box text sends the next key press
                // back to slot 1.
                fragment.pinDigit1 = "";
                fragment.pinDigit2 = "";
                fragment.pinDigit3 = "";
                fragment.pinDigit4 = "";
                fragment.pinBox1.setText("_");
                fragment.pinBox2.setText("_");
                fragment.pinBox3.setText("_");
                fragment.pinBox4.setText("_");
                Toast.makeText(Launcher.instance, fragment.context.getResources().getString(R.string.wrongPass), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void vibrateOnPress(PinLockFragment fragment, Activity activity) {
        // The fragment is only null-checked, which throws NullPointerException on null; the
        // activity argument is not used and the vibrator comes from the application context.
        Objects.requireNonNull(fragment);
        // Any failure, such as a null service or a SecurityException without the VIBRATE
        // permission, is printed and swallowed, so feedback problems never propagate to the
        // caller.
        try {
            ((Vibrator) MyApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isLeftEnabled() {
        LauncherHelper.goHome();
        return false;
    }

    @Override
    public boolean isRightEnabled() {
        Launcher.instance.goBack();
        return false;
    }

    public View buildView(String pkgName, String activityName, String appName, String action) {
        // initTheme is called before any theme value used below (colours, margin, fontStyle,
        // typeface) is read.
        initTheme();
        this.pkgName = pkgName;
        this.activityName = activityName;
        this.appName = appName;
        this.action = action;
        // Registers this screen as the launcher's swipe callback, whose two hooks here go home or
        // back.
        Launcher.instance.swipeCallback = this;

        // Example for a 1080 x 1920 screen, with integer division: keyMargin 36, panelOffset 108,
        // pinHeight 180, keyWidth 270, keyHeight 240.
        keyMargin = Launcher.instance.screenWidth/30;
        panelOffset = Launcher.instance.screenWidth/10;
        pinHeight = Launcher.instance.screenWidth/6;
        keyWidth = Launcher.instance.screenWidth/4;
        keyHeight = Launcher.instance.screenHeight/8;

        // Vertical frame that holds the upper PIN panel and then the keypad, with the header
        // colour as background; it copies rootLayout's layout params.
        LinearLayout customFrame = new LinearLayout(Launcher.instance);
        customFrame.setLayoutParams(rootLayout.getLayoutParams());
        customFrame.setOrientation(LinearLayout.VERTICAL);
        customFrame.setBackgroundColor(Color.parseColor("#" + headerColorHex));
        rootLayout.addView(customFrame);

        {
            // Empty transparent header row at the top of the frame.
            RelativeLayout pkgHeader = new RelativeLayout(context);
            RelativeLayout.LayoutParams pkgHeaderParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pkgHeader.setLayoutParams(pkgHeaderParam);
            pkgHeaderParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            pkgHeader.setBackgroundColor(Color.TRANSPARENT);
            customFrame.addView(pkgHeader);

            LinearLayout passLayout = new LinearLayout(Launcher.instance);
            // The upper panel takes half the screen height minus panelOffset and the keypad half
            // plus panelOffset, so together they fill the height: on a 1920 screen 960 - 108 = 852
            // and 960 + 108 = 1068.
            int passHeight = Launcher.instance.screenHeight/2-panelOffset;
            LinearLayout.LayoutParams passLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, passHeight);
            passLayout.setLayoutParams(passLayoutParam);
            passLayout.setBackgroundColor(Color.TRANSPARENT);
            passLayout.setGravity(Gravity.CENTER);
            passLayout.setOrientation(LinearLayout.VERTICAL);

            ImageView circleImage = new ImageView(Launcher.instance);
            // Key icon in a square ten margins wide with one margin of padding, tinted with the
            // divider colour.
            int size = margin*10;
            LinearLayout.LayoutParams circleImageParam = new LinearLayout.LayoutParams(size, size);
            circleImage.setLayoutParams(circleImageParam);
            circleImage.setPadding(margin,margin,margin,margin);
            circleImage.setImageResource(R.drawable.open_key);
            circleImage.setColorFilter(Color.parseColor("#"+dividerColorHex));
            passLayout.addView(circleImage);

            // Circular outline, an 8 px stroke in the text colour, drawn behind the key icon.
            GradientDrawable gdDefault = new GradientDrawable();
            int strokeSize = 8;
            gdDefault.setStroke(strokeSize, Color.parseColor("#" + textColorHex));
            gdDefault.setShape(GradientDrawable.OVAL);
            gdDefault.setCornerRadius(10.0f);
            circleImage.setBackground(gdDefault);

            TextView note = new TextView(Launcher.instance);
            LinearLayout.LayoutParams noteParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            note.setLayoutParams(noteParam);
            noteParam.setMargins(0,margin*3,0,0);
            note.setText(context.getResources().getString(R.string.openLock));
            note.setGravity(Gravity.CENTER);
            note.setBackgroundColor(Color.TRANSPARENT);
            passLayout.addView(note);
            LauncherHelper.styleText(note,18,fontStyle, textColorHex, typeface, 0);

            TextView toOpenLock = new TextView(Launcher.instance);
            LinearLayout.LayoutParams toOpenLockParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            toOpenLockParam.setMargins(0,margin,0,0);
            toOpenLock.setLayoutParams(toOpenLockParam);
            toOpenLock.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(toOpenLock,14,fontStyle, textColorHex, typeface, 0);
            TextResourceHelper.setTextFromResource(context,R.string.pleaseEnterPass,toOpenLock);

            toOpenLock.setPadding(0,keyMargin/2,0,keyMargin/2);
            passLayout.addView(toOpenLock);

            LinearLayout pinLayout = new LinearLayout(Launcher.instance);
            // The PIN row is screenWidth - pinHeight wide and pinHeight/2 + pinHeight/6 tall, e.g.
            // 900 by 90 + 30 = 120 on a 1080-wide screen.
            LinearLayout.LayoutParams pinLayoutParam = new LinearLayout.LayoutParams(Launcher.instance.screenWidth-pinHeight, (pinHeight/2)+(pinHeight/6));
            pinLayoutParam.setMargins(0,0,0,0);
            pinLayout.setLayoutParams(pinLayoutParam);
            pinLayout.setGravity(Gravity.CENTER);
            pinLayout.setOrientation(LinearLayout.HORIZONTAL);

            // Thinner 2 px rounded border in the text colour around the four boxes.
            GradientDrawable gdDefault2 = new GradientDrawable();
            strokeSize = 2;
            gdDefault2.setStroke(strokeSize, Color.parseColor("#" + textColorHex));
            gdDefault2.setShape(GradientDrawable.RECTANGLE);
            gdDefault2.setCornerRadius(10.0f);
            pinLayout.setBackground(gdDefault2);
            passLayout.addView(pinLayout);

            {
                // Every box starts as "_", the empty marker onDigitEntered looks for.
                pinBox1 = new TextView(Launcher.instance);
                LinearLayout.LayoutParams pinBox1Param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                pinBox1.setLayoutParams(pinBox1Param);
                pinBox1.setGravity(Gravity.CENTER);
                LauncherHelper.styleText(pinBox1,14,fontStyle, textColorHex, typeface, 0);
                pinBox1.setText("_");
                pinLayout.addView(pinBox1);

                pinBox2 = new TextView(Launcher.instance);
                LinearLayout.LayoutParams pinBox2Param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Box 2 has a margin on both sides and box 3 only on the right, leaving one
                // keyMargin gap between each neighbouring pair of boxes.
                pinBox2Param.setMargins(keyMargin,0,keyMargin,0);
                pinBox2.setLayoutParams(pinBox2Param);
                pinBox2.setGravity(Gravity.CENTER);
                LauncherHelper.styleText(pinBox2,14,fontStyle, textColorHex, typeface, 0);
                pinBox2.setText("_");
                pinLayout.addView(pinBox2);

                pinBox3 = new TextView(Launcher.instance);
                LinearLayout.LayoutParams pinBox3Param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                pinBox3Param.setMargins(0,0,keyMargin,0);
                pinBox3.setLayoutParams(pinBox3Param);
                pinBox3.setGravity(Gravity.CENTER);
                LauncherHelper.styleText(pinBox3,14,fontStyle,textColorHex, typeface, 0);
                pinBox3.setText("_");
                pinLayout.addView(pinBox3);

                pinBox4 = new TextView(Launcher.instance);
                LinearLayout.LayoutParams pinBox4Param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                pinBox4Param.setMargins(0,0,0,0);
                pinBox4.setLayoutParams(pinBox4Param);
                pinBox4.setGravity(Gravity.CENTER);
                LauncherHelper.styleText(pinBox4,14,fontStyle,textColorHex, typeface, 0);
                pinBox4.setText("_");
                pinLayout.addView(pinBox4);
            }

            TextView setText = new TextView(Launcher.instance);
            LinearLayout.LayoutParams setTextParam = new LinearLayout.LayoutParams(Launcher.instance.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            setTextParam.setMargins(0,0,0,0);
            setText.setLayoutParams(setTextParam);
            setText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            TextResourceHelper.setTextFromResource(context,R.string.forgotPass,setText);
            LauncherHelper.styleText(setText,14,fontStyle, textColorHex, typeface, 0);
            // Full-width, right-aligned forgot-password link; with screenWidth 1080, marginNew is
            // 18, giving padding of 18 left, 27 top, 90 right and 18 bottom.
            int marginNew = Launcher.instance.screenWidth/60;
            setText.setPadding(marginNew,(marginNew*3)/2,marginNew*5,marginNew);
            passLayout.addView(setText);
            // Tapping the link hands this fragment to ForgotPasswordListener.
            setText.setOnClickListener(new ForgotPasswordListener(this));

            customFrame.addView(passLayout);
        }

        LinearLayout pinPad = new LinearLayout(Launcher.instance);
        // Keypad height is the other half of the height split, here screenHeight/2 + panelOffset.
        int pinPadHeight = Launcher.instance.screenHeight/2+panelOffset;
        LinearLayout.LayoutParams pinPadParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pinPadHeight);
        pinPad.setLayoutParams(pinPadParam);
        pinPad.setBackgroundColor(Color.TRANSPARENT);
        pinPad.setOrientation(LinearLayout.VERTICAL);

        {
            LinearLayout pinRow1 = new LinearLayout(Launcher.instance);
            // Rows 1 to 3 are 90 percent of keyHeight (216 for 240), while each key cell is
            // created keyHeight tall; row 4 uses the full keyHeight.
            LayoutUtil.applyLayout(pinRow1, new LinearLayout.LayoutParams(Launcher.instance.screenWidth, keyHeight*90/100), Gravity.CENTER, LinearLayout.HORIZONTAL);
            pinPad.addView(pinRow1);
            {
                // Listeners go on the cell returned by createKeyButton, so the whole cell, padding
                // included, takes the tap; every listener receives this fragment.
                LinearLayout keyButton = createKeyButton(pinRow1,"1",keyWidth,keyHeight);
                keyButton.setOnClickListener(new LockOneKeyListener(this));

                LinearLayout keyButton2 = createKeyButton(pinRow1,"2",keyWidth,keyHeight);
                keyButton2.setOnClickListener(new LockTwoKeyListener(this));

                LinearLayout keyButton3 = createKeyButton(pinRow1,"3",keyWidth,keyHeight);
                keyButton3.setOnClickListener(new LockThreeKeyListener(this));
            }

            LinearLayout pinRow2 = new LinearLayout(Launcher.instance);
            LayoutUtil.applyLayout(pinRow2, new LinearLayout.LayoutParams(Launcher.instance.screenWidth, keyHeight*90/100), Gravity.CENTER, LinearLayout.HORIZONTAL);
            pinPad.addView(pinRow2);
            {
                LinearLayout keyButton = createKeyButton(pinRow2,"4",keyWidth,keyHeight);
                keyButton.setOnClickListener(new LockFourKeyListener(this));

                LinearLayout keyButton2 = createKeyButton(pinRow2,"5",keyWidth,keyHeight);
                keyButton2.setOnClickListener(new Digit5Listener(this));

                LinearLayout keyButton3 = createKeyButton(pinRow2,"6",keyWidth,keyHeight);
                keyButton3.setOnClickListener(new Digit6Listener(this));
            }

            LinearLayout pinRow3 = new LinearLayout(Launcher.instance);
            pinRow3.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth,keyHeight*90/100));
            pinRow3.setOrientation(LinearLayout.HORIZONTAL);
            pinRow3.setGravity(Gravity.CENTER);
            pinPad.addView(pinRow3);
            {
                LinearLayout keyButton = createKeyButton(pinRow3,"7",keyWidth,keyHeight);
                keyButton.setOnClickListener(new Digit7Listener(this));

                LinearLayout keyButton2 = createKeyButton(pinRow3,"8",keyWidth,keyHeight);
                keyButton2.setOnClickListener(new Digit8Listener(this));

                LinearLayout keyButton3 = createKeyButton(pinRow3,"9",keyWidth,keyHeight);
                keyButton3.setOnClickListener(new PinKey9ClickListener(this));
            }

            LinearLayout pinRow4 = new LinearLayout(Launcher.instance);
            LayoutUtil.applyLayout(pinRow4, new LinearLayout.LayoutParams(Launcher.instance.screenWidth, keyHeight), Gravity.CENTER, LinearLayout.HORIZONTAL);
            pinPad.addView(pinRow4);
            {
                // Bottom row: back on the left, 0 in the middle and clear on the right, with the
                // two word labels read from string resources.
                LinearLayout closeButton = createKeyButton(pinRow4,context.getResources().getString(R.string.back),keyWidth,keyHeight);
                closeButton.setOnClickListener(new PinCloseClickListener(this));

                LinearLayout keyButton = createKeyButton(pinRow4,"0",keyWidth,keyHeight);
                keyButton.setOnClickListener(new LockZeroKeyListener(this));

                LinearLayout clearButton = createKeyButton(pinRow4,context.getResources().getString(R.string.clr),keyWidth,keyHeight);
                clearButton.setOnClickListener(new LockClearKeyListener(this));
            }
            // Added after the upper panel, so the keypad sits below it in the vertical frame.
            customFrame.addView(pinPad);
        }
        // Returns rootLayout, which now contains customFrame, not the frame itself.
        return rootLayout;
    }

    /**
     * Adds a wid by height cell with one margin of padding to the given row and returns it; the
     * label sits in a square TextView whose side is 65 percent of height, e.g. 156 for 240.
     */
    public final LinearLayout createKeyButton(LinearLayout pinLayout, String digitStr, int wid, int height){
        LinearLayout customFrame = new LinearLayout(Launcher.instance);
        LinearLayout.LayoutParams customFrameParam = new LinearLayout.LayoutParams(wid,height);
        customFrame.setLayoutParams(customFrameParam);
        customFrame.setGravity(Gravity.CENTER);
        customFrame.setOrientation(LinearLayout.VERTICAL);
        int marginNew = margin;
        customFrame.setPadding( marginNew, marginNew, marginNew,marginNew);
        pinLayout.addView(customFrame);

        TextView digit1 = new TextView(Launcher.instance);
        int newWid = height*65/100;
        LinearLayout.LayoutParams digit1Param = new LinearLayout.LayoutParams(newWid, newWid);
        digit1.setLayoutParams(digit1Param);
        digit1.setText(digitStr);
        digit1.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(digit1,18,fontStyle,textColorHex, typeface, 0);
        digit1.setBackgroundColor(Color.GRAY);
        marginNew = margin;
        digit1.setPadding( marginNew, marginNew, marginNew,marginNew);
        LauncherHelper.setViewOvalBackground(digit1,"00888888",themeColorHex, margin/3);
        customFrame.addView(digit1);

        return customFrame;
    }

}
