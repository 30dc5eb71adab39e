/*
 * Builds a four-digit password setup screen with an on-screen keypad and checks the password by
 * having it typed twice. createContentView lays out a prompt, four slot views that show "_" and a
 * 3-by-4 key grid; keys 1 to 4 reach onDigitPressed through Digit1Listener to Digit4Listener. The
 * real digits live in firstDigit to fourthDigit while the slots only show "*". The first complete
 * entry is kept in savedPassword and the slots are cleared for a confirmation; a mismatch clears
 * them again and keeps comparing against that first entry. A match stores the password through
 * prefs, pops Launcher.screenStack and shows a recovery screen asking for a numeric answer.
 */
package app.lock;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import java.util.Objects;

import app.allapps.TextColorHelper;
import app.callback.LauncherHelper;
import app.callback.NoOpClickListener;
import app.callback.SwipeCallback;
import app.launcher.listeners.TextResourceHelper;
import app.pattern.IntMath;
import app.util.LayoutUtil;
import app.util.PinCombiner;
import app.view2.BaseScreen;

/**
 * Reads rootLayout, context, prefs, the theme colour, font and screen-size fields it inherits
 * rather than declares; the SwipeCallback methods below both report false.
 */
public class PasswordSetupScreen extends BaseScreen implements SwipeCallback {
    /**
     * A sixth of screenWidth, set in createContentView; it sizes the slot row.
     */
    public int blockWidth;
    /**
     * A tenth of screenHeight, used as the height of every keypad row and key.
     */
    public int buttonHeight;
    /**
     * A quarter of screenWidth per key, so the three keys of a row fill three quarters of it.
     */
    public int buttonWidth;
    /**
     * Each slot shows "_" while empty and "*" once filled; onDigitPressed finds the next slot by
     * its "_" text, so the slots also act as the entry cursor.
     */
    public TextView digitSlot1;
    public TextView digitSlot2;
    public TextView digitSlot3;
    public TextView digitSlot4;
    /**
     * The typed digits, kept apart from the masked slots; these are empty strings until typed and
     * are reset to "" after each first entry or mismatch.
     */
    public String firstDigit = "";
    public String secondDigit = "";
    public String thirdDigit = "";
    public String fourthDigit = "";
    /**
     * True while the first entry is being typed. It is set in createContentView and cleared once
     * four digits are taken, after which every complete entry is a confirmation.
     */
    public boolean isFirstEntry;
    public TextView messageView;
    /**
     * The first complete entry, compared against each confirmation; a mismatch leaves it
     * unchanged.
     */
    public String savedPassword;
    /**
     * A thirtieth of screenWidth, used as the gap between digit slots.
     */
    public int smallGap;

    /**
     * Fills the leftmost slot whose text is "_" with the digit and masks it; only a press that
     * leaves slot four filled goes on to the check. Typing 1, 2, 3, 4 fills slots one to four in
     * turn, and only the fourth press reaches the combine step.
     */
    public static void onDigitPressed(PasswordSetupScreen screen, String digit) {
        if (TextMatchUtils.matches(screen.digitSlot1, "_")) {
            screen.firstDigit = digit;
            screen.digitSlot1.setText("*");
        } else if (TextMatchUtils.matches(screen.digitSlot2, "_")) {
            screen.secondDigit = digit;
            screen.digitSlot2.setText("*");
        } else if (TextMatchUtils.matches(screen.digitSlot3, "_")) {
            screen.thirdDigit = digit;
            screen.digitSlot3.setText("*");
        } else if (TextMatchUtils.matches(screen.digitSlot4, "_")) {
            screen.fourthDigit = digit;
            screen.digitSlot4.setText("*");
        }
        // Slot four still reads "_", so fewer than four digits exist yet and there is nothing more
        // to do.
        if (TextMatchUtils.matches(screen.digitSlot4, "_")) {
            return;
        }
        // PinCombiner.combine builds the comparable value from the four digits in slot order.
        String passwordValue = PinCombiner.combine(screen.firstDigit, screen.secondDigit, screen.thirdDigit, screen.fourthDigit);
        // First full entry: keep it, blank digits and slots for retyping, and switch the prompt to
        // the enterAgain text in red (ff0000).
        if (screen.isFirstEntry) {
            screen.savedPassword = passwordValue;
            screen.firstDigit = "";
            screen.secondDigit = "";
            screen.thirdDigit = "";
            screen.fourthDigit = "";
            screen.digitSlot1.setText("_");
            screen.digitSlot2.setText("_");
            screen.digitSlot3.setText("_");
            screen.digitSlot4.setText("_");
            screen.messageView.setText(screen.context.getString(R.string.enterAgain));
            LauncherHelper.styleText(screen.messageView, 16, screen.fontStyle, "ff0000", screen.typeface, 0);
            // From now on each complete entry is checked against savedPassword instead of
            // replacing it.
            screen.isFirstEntry = false;
            return;
        }
        // savedPassword is set here as long as createContentView set isFirstEntry to true, because
        // the branch above stores it before clearing the flag.
        if (!screen.savedPassword.equals(passwordValue)) {
            // Mismatch: clear digits and slots but keep savedPassword and isFirstEntry false, so
            // only the confirmation is retyped, not the first entry.
            screen.firstDigit = "";
            screen.secondDigit = "";
            screen.thirdDigit = "";
            screen.fourthDigit = "";
            screen.digitSlot1.setText("_");
            screen.digitSlot2.setText("_");
            screen.digitSlot3.setText("_");
            screen.digitSlot4.setText("_");
            // All four slots get one fixed colour here, replacing the colour styleText gave them.
            screen.digitSlot1.setTextColor(-7829368);
            screen.digitSlot2.setTextColor(-7829368);
            screen.digitSlot3.setTextColor(-7829368);
            screen.digitSlot4.setTextColor(-7829368);
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(Launcher.instance, screen.context.getResources().getString(R.string.passDoesNotMatch), 0).show();
            return;
        }
        // Match: confirm with a short toast and persist the password through prefs.
        Toast.makeText(Launcher.instance, screen.context.getResources().getString(R.string.passSet), 0).show();
        screen.prefs.setSavedPassword(passwordValue);
        screen.prefs.setSavedPassword(passwordValue);
        // requireNonNull throws if Launcher.instance is null, before the static screen stack is
        // touched; pop removes its top entry.
        Objects.requireNonNull(Launcher.instance);
        Launcher.screenStack.pop();
        // Builds the security question screen shown after the password is set
        SecurityAnswerView answerView = new SecurityAnswerView();
        answerView.initTheme();
        // spacing drives every gap below. At screenWidth 1080 it is 36 px, and the title's top
        // padding is 1080 / 7 = 154 px.
        answerView.spacing = answerView.screenWidth / 30;
        LinearLayout answerContainer = new LinearLayout(answerView.context);
        // The container takes rootLayout's own layout params and is then added inside rootLayout.
        answerContainer.setLayoutParams(answerView.rootLayout.getLayoutParams());
        answerContainer.setOrientation(LinearLayout.VERTICAL);
        answerContainer.setBackgroundColor(Color.parseColor("#" + answerView.headerColorHex));
        answerView.rootLayout.addView(answerContainer);
        answerContainer.setOnClickListener(new NoOpClickListener());
        // This vertical section stacks the header, title, question, answer input and hint, in that
        // order.
        LinearLayout questionSection = new LinearLayout(answerView.context);
        questionSection.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        questionSection.setOrientation(LinearLayout.VERTICAL);
        questionSection.setBackgroundColor(Color.TRANSPARENT);
        questionSection.addView(answerView.createHeaderView());
        TextView titleView = new TextView(answerView.context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(answerView.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleView.setPadding(answerView.spacing, answerView.screenWidth / 7, 0, answerView.spacing);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(answerView.context.getResources().getString(R.string.password_recovery));
        titleView.setLayoutParams(titleParams);
        questionSection.addView(titleView);
        LauncherHelper.styleText(titleView, 18, answerView.fontStyle, answerView.textColorHex, answerView.typeface, 0);
        TextView questionView = new TextView(answerView.context);
        // One spacing is left on each side; at screenWidth 1080 the width is 1080 - 72 = 1008 px.
        LinearLayout.LayoutParams questionParams = new LinearLayout.LayoutParams(answerView.screenWidth - answerView.spacing * 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        questionView.setPadding(answerView.spacing / 2, answerView.spacing, answerView.spacing, answerView.spacing);
        questionView.setText(answerView.context.getResources().getString(R.string.lucky_number));
        questionView.setLayoutParams(questionParams);
        questionSection.addView(questionView);
        LauncherHelper.styleText(questionView, 14, answerView.fontStyle, answerView.textColorHex, answerView.typeface, 0);
        // answerInput is stored on answerView, the object later given to
        // SaveSecurityAnswerListener, so it can be reached through it.
        answerView.answerInput = new EditText(answerView.context);
        // Three spacings narrower and offset one and a half spacings from the left: 972 px wide
        // with a 54 px left margin at screenWidth 1080.
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(answerView.screenWidth - answerView.spacing * 3, LinearLayout.LayoutParams.WRAP_CONTENT);
        inputParams.setMargins(answerView.spacing * 3 / 2, 0, answerView.spacing, 0);
        answerView.answerInput.setLayoutParams(inputParams);
        answerView.answerInput.setHint(R.string.writeAnswerHint);
        // A numeric keyboard, matching the lucky-number question.
        answerView.answerInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        answerView.answerInput.setHintTextColor(Color.parseColor("#808080"));
        questionSection.addView(answerView.answerInput);
        LauncherHelper.styleText(answerView.answerInput, 14, answerView.fontStyle, answerView.textColorHex, answerView.typeface, 0);
        // A 2 px outline in the text colour with 5 px corners; setBackgroundDrawable puts it in
        // place of the EditText's default background.
        GradientDrawable inputBorder = new GradientDrawable();
        inputBorder.setStroke(2, Color.parseColor(new StringBuilder("#").append(answerView.textColorHex).toString()));
        inputBorder.setShape(GradientDrawable.RECTANGLE);
        inputBorder.setCornerRadius(5.0F);
        answerView.answerInput.setBackgroundDrawable(inputBorder);
        TextView hintView = new TextView(answerView.context);
        // questionParams is the same object questionView already uses, so these margins also apply
        // to the question line, not just the hint.
        questionParams.setMargins(answerView.spacing, 0, answerView.spacing, 0);
        hintView.setPadding(answerView.spacing / 2, answerView.spacing, 0, answerView.spacing);
        hintView.setText(answerView.context.getResources().getString(R.string.plsProvideAnswer));
        hintView.setLayoutParams(questionParams);
        questionSection.addView(hintView);
        LauncherHelper.styleText(hintView, 12, answerView.fontStyle, answerView.textColorHex, answerView.typeface, 0);
        hintView.setMaxLines(2);
        answerContainer.addView(questionSection);
        LinearLayout doneRow = new LinearLayout(answerView.context);
        // The row width comes from IntMath.applyFraction over spacing and screenWidth; the top
        // margin of one spacing separates it from the question section.
        LinearLayout.LayoutParams doneRowParams = new LinearLayout.LayoutParams(IntMath.applyFraction(answerView.spacing, 3, 2, answerView.screenWidth), LinearLayout.LayoutParams.WRAP_CONTENT);
        doneRowParams.setMargins(0, answerView.spacing, 0, 0);
        doneRow.setLayoutParams(doneRowParams);
        // This puts the Done button at the right edge.
        doneRow.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        answerContainer.addView(doneRow);
        TextView doneButton = new TextView(answerView.context);
        doneButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The Done button gets the same outline as the input, while ellipsize with one max line
        // keeps a long label on a single line.
        GradientDrawable doneBorder = new GradientDrawable();
        doneBorder.setStroke(2, Color.parseColor(new StringBuilder("#").append(answerView.textColorHex).toString()));
        doneBorder.setShape(GradientDrawable.RECTANGLE);
        doneBorder.setCornerRadius(5.0F);
        doneButton.setEllipsize(TextUtils.TruncateAt.END);
        doneButton.setPadding(answerView.spacing * 3, answerView.spacing, answerView.spacing * 3, answerView.spacing);
        doneButton.setText(R.string.done);
        doneButton.setMaxLines(1);
        doneButton.setGravity(Gravity.END);
        doneRow.addView(doneButton);
        doneButton.setBackgroundDrawable(doneBorder);
        LauncherHelper.styleText(doneButton, 14, answerView.fontStyle, answerView.textColorHex, answerView.typeface, 0);
        // Tapping Done hands answerView to SaveSecurityAnswerListener.
        doneButton.setOnClickListener(new SaveSecurityAnswerListener(answerView));
        // The finished rootLayout is shown under the tag SECURITY_QUE_ANS.
        LauncherHelper.showView(answerView.rootLayout, "SECURITY_QUE_ANS");
    }

    /**
     * A null screen makes requireNonNull throw outside the try. Any Exception from reading the
     * preference, getting the service or vibrating is printed and then swallowed.
     */
    public static void vibrateOnPress(PasswordSetupScreen screen) {
        Objects.requireNonNull(screen);
        try {
            // Vibration is on unless the app-vibration preference is false, and it defaults to
            // true.
            if (screen.prefs.getBoolean2(R.string.pref_key__is_app_vib, true)) {
                // "vibrator" is the platform vibrator service name. A null result makes the next
                // line throw, and the catch absorbs it.
                Vibrator vibrator = (Vibrator) Launcher.instance.getSystemService("vibrator");
                // Each key press buzzes for 100 ms.
                vibrator.vibrate(100L);
            }
        } catch (Exception sfex) {
            sfex.printStackTrace();
        }
    }

    /**
     * This is not a pure query: every call sends the launcher home through LauncherHelper.goHome
     * before reporting the left side as disabled.
     */
    @Override
    public boolean isLeftEnabled() {
        LauncherHelper.goHome();
        return false;
    }

    /**
     * Adds one key to row and returns its outer cell: a width-by-height LinearLayout padded by
     * margin that centres a square label 80% of height on a side. With buttonHeight 192 the label
     * is 153 by 153 px (192 * 80 / 100, truncated). Callers put listeners on this cell, not on the
     * label.
     */
    public final LinearLayout createKeyButton(LinearLayout row, String label, int width, int height) {
        LinearLayout keyLayout = new LinearLayout(Launcher.instance);
        keyLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        keyLayout.setGravity(Gravity.CENTER);
        keyLayout.setOrientation(LinearLayout.VERTICAL);
        keyLayout.setPadding(this.margin, this.margin, this.margin, this.margin);
        row.addView(keyLayout);
        TextView keyView = new TextView(Launcher.instance);
        keyView.setLayoutParams(new LinearLayout.LayoutParams((height * 80) / 100, (height * 80) / 100));
        keyView.setText(label);
        keyView.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(keyView, 18, this.fontStyle, this.textColorHex, this.typeface, 0);
        // A flat theme-colour background is set first, then setViewOvalBackground is called with
        // the theme colour and margin / 3.
        keyView.setBackgroundColor(Color.parseColor(new StringBuilder("#").append(this.themeColorHex).toString()));
        LauncherHelper.setViewOvalBackground(keyView, "00888888", this.themeColorHex, this.margin / 3);
        keyLayout.addView(keyView);
        return keyLayout;
    }

    /**
     * Builds the whole screen under rootLayout and returns rootLayout; initTheme is called before
     * any theme or size field is read. At 1080 by 1920 the sizes are smallGap 36, blockWidth 180,
     * buttonWidth 270 and buttonHeight 192.
     */
    public View createContentView() {
        initTheme();
        this.smallGap = this.screenWidth / 30;
        this.blockWidth = this.screenWidth / 6;
        this.buttonWidth = this.screenWidth / 4;
        this.buttonHeight = this.screenHeight / 10;
        // Every build starts in first-entry mode; the old savedPassword is not cleared here but is
        // overwritten by the next first entry.
        this.isFirstEntry = true;
        LinearLayout mainContainer = new LinearLayout(Launcher.instance);
        mainContainer.setLayoutParams(this.rootLayout.getLayoutParams());
        mainContainer.setOrientation(LinearLayout.VERTICAL);
        mainContainer.setBackgroundColor(Color.parseColor("#" + this.headerColorHex));
        this.rootLayout.addView(mainContainer);
        addHeader(this.context.getString(R.string.setPassword));
        LinearLayout textDisplaySection = new LinearLayout(Launcher.instance);
        // The prompt area takes 42% of screen height, which is 806 px at 1920 (806.4 truncated).
        int textDisplayHeight = (this.screenHeight * 42) / 100;
        LinearLayout.LayoutParams textDisplayParams = new LinearLayout.LayoutParams(-1, textDisplayHeight);
        textDisplaySection.setLayoutParams(textDisplayParams);
        textDisplaySection.setBackgroundColor(Color.TRANSPARENT);
        // A top margin of headerHeight keeps the prompt area below the header height.
        textDisplayParams.setMargins(0, this.headerHeight, 0, 0);
        textDisplaySection.setGravity(Gravity.CENTER_HORIZONTAL);
        textDisplaySection.setOrientation(LinearLayout.VERTICAL);
        // Six percent of height (115 px at 1920), reused as top margins and as the message's
        // vertical padding.
        int digitBlockHeight = (this.screenHeight * 6) / 100;
        TextView createPasswordText = new TextView(Launcher.instance);
        RelativeLayout.LayoutParams createPasswordParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        createPasswordText.setLayoutParams(createPasswordParams);
        createPasswordParams.setMargins(0, digitBlockHeight, 0, 0);
        createPasswordText.setText(R.string.create_password);
        LauncherHelper.styleText(createPasswordText, 16, this.fontStyle, this.textColorHex, this.typeface, 0);
        textDisplaySection.addView(createPasswordText);
        // messageView starts with enterPassword; after the first entry onDigitPressed replaces it
        // with the red enterAgain text.
        this.messageView = new TextView(Launcher.instance);
        LinearLayout.LayoutParams messageViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.messageView.setLayoutParams(messageViewParams);
        this.messageView.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(this.messageView, 16, this.fontStyle, this.textColorHex, this.typeface, 0);
        this.messageView.setPadding(10, digitBlockHeight, 10, digitBlockHeight);
        TextResourceHelper.setTextFromResource(this.context, R.string.enterPassword, this.messageView);
        this.messageView.setBackgroundColor(Color.TRANSPARENT);
        textDisplaySection.addView(this.messageView);
        LinearLayout textContainer = new LinearLayout(Launcher.instance);
        // The slot row is screenWidth - blockWidth wide and blockWidth / 3 + blockWidth / 2 tall,
        // with each part truncated: 900 by 150 px at screenWidth 1080.
        LinearLayout.LayoutParams textContainerParams = new LinearLayout.LayoutParams(this.screenWidth - this.blockWidth, this.blockWidth / 3 + this.blockWidth / 2);
        textContainerParams.setMargins(0, digitBlockHeight, 0, 0);
        LayoutUtil.applyLayout(textContainer, textContainerParams, 17, 0);
        LauncherHelper.setGroupRoundedBackground(textContainer, "00000000", this.themeColorHex, 2, 7);
        textDisplaySection.addView(textContainer);
        // Each slot starts as "_", which onDigitPressed needs to find the next free slot.
        this.digitSlot1 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digitSlot1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.digitSlot1.setLayoutParams(digitSlot1Params);
        this.digitSlot1.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(this.digitSlot1, 14, this.fontStyle, this.textColorHex, this.typeface, 0);
        this.digitSlot1.setText("_");
        textContainer.addView(this.digitSlot1);
        this.digitSlot2 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digitSlot2Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Slot two has margins on both sides and slot three on its right, so each of the three
        // gaps between the four slots is one smallGap.
        digitSlot2Params.setMargins(this.smallGap, 0, this.smallGap, 0);
        this.digitSlot2.setLayoutParams(digitSlot2Params);
        this.digitSlot2.setGravity(Gravity.CENTER);
        TextColorHelper.appendColorHex(new StringBuilder("#"), this.themeColorHex, this.digitSlot2);
        LauncherHelper.styleText(this.digitSlot2, 14, this.fontStyle, this.textColorHex, this.typeface, 0);
        this.digitSlot2.setText("_");
        textContainer.addView(this.digitSlot2);
        this.digitSlot3 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digitSlot3Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        digitSlot3Params.setMargins(0, 0, this.smallGap, 0);
        this.digitSlot3.setLayoutParams(digitSlot3Params);
        this.digitSlot3.setGravity(Gravity.CENTER);
        TextColorHelper.appendColorHex(new StringBuilder("#"), this.themeColorHex, this.digitSlot3);
        LauncherHelper.styleText(this.digitSlot3, 14, this.fontStyle, this.textColorHex, this.typeface, 0);
        this.digitSlot3.setText("_");
        textContainer.addView(this.digitSlot3);
        this.digitSlot4 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digitSlot4Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        digitSlot4Params.setMargins(0, 0, 0, 0);
        this.digitSlot4.setLayoutParams(digitSlot4Params);
        this.digitSlot4.setGravity(Gravity.CENTER);
        TextColorHelper.appendColorHex(new StringBuilder("#"), this.themeColorHex, this.digitSlot4);
        LauncherHelper.styleText(this.digitSlot4, 14, this.fontStyle, this.textColorHex, this.typeface, 0);
        this.digitSlot4.setText("_");
        textContainer.addView(this.digitSlot4);
        mainContainer.addView(textDisplaySection);
        RelativeLayout buttonContainer = new RelativeLayout(Launcher.instance);
        // The keypad takes 46% of screen height (883 px at 1920); its four rows of buttonHeight
        // need 40% (768 px), so they fit.
        int buttonContainerHeight = (this.screenHeight * 46) / 100;
        RelativeLayout.LayoutParams buttonContainerParams = new RelativeLayout.LayoutParams(-1, buttonContainerHeight);
        buttonContainer.setLayoutParams(buttonContainerParams);
        buttonContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonContainer.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout buttonLayout = new LinearLayout(Launcher.instance);
        buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        buttonLayout.setBackgroundColor(Color.TRANSPARENT);
        buttonLayout.setOrientation(LinearLayout.VERTICAL);
        buttonContainer.addView(buttonLayout);
        // Rows are added top to bottom and hold keys 1 to 3, then 4 to 6, then 7 to 9, then back,
        // 0 and clear.
        LinearLayout row0 = new LinearLayout(Launcher.instance);
        LinearLayout.LayoutParams row0Params = new LinearLayout.LayoutParams(this.screenWidth, this.buttonHeight);
        row0.setLayoutParams(row0Params);
        row0.setGravity(Gravity.CENTER);
        row0.setOrientation(LinearLayout.HORIZONTAL);
        row0.setBackgroundColor(Color.TRANSPARENT);
        buttonLayout.addView(row0);
        LinearLayout.LayoutParams row1Params = new LinearLayout.LayoutParams(this.screenWidth, this.buttonHeight);
        LinearLayout row2 = new LinearLayout(Launcher.instance);
        LayoutUtil.applyLayout(row2, row1Params, 17, 0);
        buttonLayout.addView(row2);
        LinearLayout row22 = new LinearLayout(Launcher.instance);
        LinearLayout.LayoutParams row2Params = new LinearLayout.LayoutParams(this.screenWidth, this.buttonHeight);
        row22.setLayoutParams(row2Params);
        row22.setOrientation(LinearLayout.HORIZONTAL);
        row22.setGravity(Gravity.CENTER);
        buttonLayout.addView(row22);
        LinearLayout row3 = new LinearLayout(Launcher.instance);
        LinearLayout.LayoutParams row3Params = new LinearLayout.LayoutParams(this.screenWidth, this.buttonHeight);
        row3.setLayoutParams(row3Params);
        row3.setBackgroundColor(Color.TRANSPARENT);
        row3.setGravity(Gravity.CENTER);
        row3.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.addView(row3);
        // Keys 1 to 4 use Digit1Listener to Digit4Listener, which call onDigitPressed with this
        // screen.
        LinearLayout btn1 = createKeyButton(row0, "1", this.buttonWidth, this.buttonHeight);
        btn1.setOnClickListener(new Digit1Listener(this));
        LinearLayout btn2 = createKeyButton(row0, "2", this.buttonWidth, this.buttonHeight);
        btn2.setOnClickListener(new Digit2Listener(this));
        LinearLayout btn3 = createKeyButton(row0, "3", this.buttonWidth, this.buttonHeight);
        btn3.setOnClickListener(new Digit3Listener(this));
        LinearLayout btn4 = createKeyButton(row2, "4", this.buttonWidth, this.buttonHeight);
        btn4.setOnClickListener(new Digit4Listener(this));
        LinearLayout btn5 = createKeyButton(row2, "5", this.buttonWidth, this.buttonHeight);
        // Keys 5 to 9, 0, back and clear use other listener classes built with this screen.
        // Digit5Listener to Digit8Listener take a PinLockFragment, so they do not fit here.
        btn5.setOnClickListener(new AltPadDigit5Listener(this));
        LinearLayout btn6 = createKeyButton(row2, "6", this.buttonWidth, this.buttonHeight);
        btn6.setOnClickListener(new AltPadDigit6Listener(this));
        LinearLayout btn7 = createKeyButton(row22, "7", this.buttonWidth, this.buttonHeight);
        btn7.setOnClickListener(new AltPadDigit7Listener(this));
        LinearLayout btn8 = createKeyButton(row22, "8", this.buttonWidth, this.buttonHeight);
        btn8.setOnClickListener(new AltPadDigit8Listener(this));
        LinearLayout btn9 = createKeyButton(row22, "9", this.buttonWidth, this.buttonHeight);
        btn9.setOnClickListener(new EntryNineKeyListener(this));
        // The bottom-left key shows the back string and the bottom-right key the clr string.
        LinearLayout btn0 = createKeyButton(row3, this.context.getResources().getString(R.string.back), this.buttonWidth, this.buttonHeight);
        btn0.setOnClickListener(new EntryCancelKeyListener(this));
        LinearLayout btnZero = createKeyButton(row3, "0", this.buttonWidth, this.buttonHeight);
        btnZero.setOnClickListener(new EntryZeroKeyListener(this));
        LinearLayout btnClr = createKeyButton(row3, this.context.getResources().getString(R.string.clr), this.buttonWidth, this.buttonHeight);
        btnClr.setOnClickListener(new EntryClearKeyListener(this));
        mainContainer.addView(buttonContainer);
        // backButton is not assigned in this class, so it must already exist when this runs or the
        // call throws; tapping it calls Launcher.instance.goBack.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Launcher.instance.goBack();
            }
        });
        // Returns rootLayout, which now contains mainContainer, rather than mainContainer itself.
        return this.rootLayout;
    }

    /**
     * The right side is reported disabled with no side effect, unlike isLeftEnabled.
     */
    @Override
    public boolean isRightEnabled() {
        return false;
    }
}
