/*
 * Builds a security-answer screen that gates a password reset. buildLayout adds a number-only
 * answer field, a hidden hint and a next button to the inherited rootLayout. The next button
 * compares the typed text with the answer saved in prefs, ignoring case. On a match it pops
 * Launcher.screenStack, builds a PasswordChangeView keypad screen in place and shows it as
 * "RESET_PASSWORD". On a mismatch it reveals the hint and shows a toast.
 * Launcher.instance.swipeCallback points at this page while it is shown and at the new panel after
 * a match.
 */
package app.lock;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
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

import app.callback.LauncherHelper;
import app.callback.SwipeCallback;
import app.launcher.listeners.TextResourceHelper;
import app.view2.BaseScreen;
import app.util.LayoutUtil;

public class ResetPasswordPage extends BaseScreen implements SwipeCallback {
	/**
	 * Kept as a field so the next button's listener can read the typed answer; it is null until
	 * buildLayout runs.
	 */
	public EditText answerInput;
	/**
	 * Starts GONE and is shown only after a wrong answer; its own listener then rewrites its text.
	 */
	public TextView answerHint;
	@Override
	public boolean isLeftEnabled() {
		LauncherHelper.goHome();
		return false;
	}

	@Override
	public boolean isRightEnabled() {
		return false;
	}

	public View buildLayout() {
		
		// Runs first; every later step reads inherited values such as context, rootLayout, margin,
		// screenWidth and the color and font settings.
		initTheme();
		// Registers this page for swipe queries; a matching answer later hands them to the new
		// keypad panel.
		Launcher.instance.swipeCallback = this;
	
		LinearLayout container = new LinearLayout(context);
		// Uses the root's layout params and is shifted down by headerHeight, which leaves that
		// band above it.
		container.setLayoutParams(rootLayout.getLayoutParams());
		container.setOrientation(LinearLayout.VERTICAL);
		container.setY(headerHeight);
		// headerColorHex is held without the leading '#', so each parse here and below prefixes
		// it.
		container.setBackgroundColor(Color.parseColor(("#"+headerColorHex)));
		rootLayout.addView(container);
		
		addHeader(context.getResources().getString(R.string.resetPassw));

		TextView homeNote1 = new TextView(context);
		LinearLayout.LayoutParams homeNote1Params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		homeNote1.setLayoutParams(homeNote1Params);
		TextResourceHelper.setTextFromResource(context, R.string.lucky_number, homeNote1);
		// Padding is in multiples of margin: with margin 10 it is 30 left, 80 top, 10 right and 15
		// bottom, since 10*3/2 is 15 in integer math.
		homeNote1.setPadding(margin*3, margin*8, margin, margin*3/2);
		container.addView(homeNote1);

		LauncherHelper.styleText(homeNote1, 14, fontStyle, textColorHex, typeface,0);
		
		TextView answerQuestion = new TextView(context);
		LinearLayout.LayoutParams alignParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		alignParams.setMargins(margin, margin*5/2, margin, margin);
		answerQuestion.setLayoutParams(alignParams);
		TextResourceHelper.setTextFromResource(context, R.string.answer, answerQuestion);

		LauncherHelper.styleText(answerQuestion, 14, fontStyle, textColorHex, typeface,0);

		int pad = margin;
		answerInput = new EditText(context);
		// A width of 90% of the screen, shifted right by 5%, centers the field: on a 1080-pixel
		// screen it is 972 wide at x 54, leaving 54 on each side.
		LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(screenWidth*90/100, LinearLayout.LayoutParams.WRAP_CONTENT);
		answerInput.setPadding(pad, pad, pad, pad);
		answerInput.setLayoutParams(inputParams);
		answerInput.setX(screenWidth*5/100f);
		answerInput.setHint(context.getResources().getString(R.string.writeAnswerHint));
		answerInput.setHintTextColor(Color.GRAY);
		// Restricts the soft keyboard to digits for the answer.
		answerInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		container.addView(answerInput);
		LauncherHelper.styleText(answerInput, 14, fontStyle, textColorHex, typeface,0);
		LauncherHelper.setViewRoundedBackground(answerInput,"00000000", textColorHex, 2, 10);


		answerHint = new TextView(context);
		LinearLayout.LayoutParams hintParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		answerHint.setLayoutParams(hintParams);
		TextResourceHelper.setTextFromResource(context, R.string.answerHintNeed, answerHint);
		answerHint.setVisibility(View.GONE);
		answerHint.setGravity(Gravity.CENTER);
		container.addView(answerHint);
		LauncherHelper.styleText(answerHint, 14, fontStyle, textColorHex, typeface,0);

		answerHint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the saved answer on each tap, so a changed preference is picked up.
				String savedAnswer = prefs.getString2(R.string.pref_key__saved_security_answer, "");
				String hintText = context.getResources().getString(R.string.answerHint);
				// Adds a space and the saved answer's first character to the hint; a saved "4821"
				// adds " 4".
				hintText = hintText+" "+savedAnswer.charAt(0);
				answerHint.setText(hintText);
			}
		});
		
		LinearLayout buttonRow = new LinearLayout(context);
		// The row is a sixth of the screen width tall: 180 pixels on a 1080-pixel screen.
		int rowHeight = screenWidth/6;
		LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight);
		buttonRow.setPadding(pad, pad*3/2, pad*3, pad);
		buttonRow.setLayoutParams(rowParams);
		container.addView(buttonRow);
	
		// Right gravity pushes the next button to the row's right edge, inset by the pad*3 right
		// padding.
		buttonRow.setGravity(Gravity.RIGHT);
		
		TextView spacer = new TextView(context);
		LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(screenWidth/3, LinearLayout.LayoutParams.MATCH_PARENT);
		spacer.setLayoutParams(spacerParams);
	
		TextView nextButton = new TextView(context);
		// Horizontal padding scales with screen height (2160/25 = 86 pixels) and vertical padding
		// with margin.
		nextButton.setPadding(screenHeight/25, margin*2, screenHeight/25, margin*2);
		nextButton.setText(context.getResources().getString(R.string.next));
		buttonRow.addView(nextButton);

		LauncherHelper.setViewRoundedBackground(nextButton,"00000000", textColorHex, 2, 10);

		LauncherHelper.styleText(nextButton, 14, fontStyle, textColorHex, typeface,0);
		
		nextButton.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View v) {
				String savedAnswer = prefs.getString2(R.string.pref_key__saved_security_answer, "");

				String enteredAnswer = answerInput.getText().toString();
				// Both values are read at tap time; case is ignored, so a stored letter matches in
				// either case, while any other difference, including length, fails.
				if(savedAnswer.equalsIgnoreCase(enteredAnswer)) {

					LauncherHelper.hideKeyboard();
					
					Launcher current = Launcher.instance;
					// Throws NullPointerException if no Launcher instance exists, before the
					// keyboard state or stack is touched further.
					Objects.requireNonNull(Launcher.instance);
					// Removes the top entry of the shared screen stack before the replacement
					// screen is shown.
					Launcher.screenStack.pop();
					
					// Answer matched: build the keypad screen for entering a new password
					PasswordChangeView panel = new PasswordChangeView();
					// initTheme runs before any size is derived, because every dimension below
					// comes from the panel's screenWidth and screenHeight.
					panel.initTheme();
					// On a 1080 by 2160 screen this gives text 36, gap 108, width 180 and height
					// 270, and keyMargin 2160/2/4 = 270, which also serves as each key row's
					// height.
					panel.keyTextSize = panel.screenWidth/30;
					panel.keyGap = panel.screenWidth/10;
					panel.keyWidth = panel.screenWidth/6;
					panel.keyHeight = panel.screenWidth/4;
					panel.keyMargin = panel.screenHeight/2/4;
					// Swipe queries now go to the panel instead of this page.
					Launcher.instance.swipeCallback = panel;
					
					RelativeLayout panelRoot = new RelativeLayout(panel.context);
					panelRoot.setLayoutParams(panel.rootLayout.getLayoutParams());
					// Shifts the panel content down by the panel's header height, as buildLayout
					// does for this page.
					panelRoot.setY(panel.headerHeight);
					panel.rootLayout.addView(panelRoot);
					
					LinearLayout panelContent = new LinearLayout(panel.context);
					panelContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
					panelContent.setOrientation(LinearLayout.VERTICAL);
					panelContent.setBackgroundColor(Color.parseColor(("#"+panel.headerColorHex)));
					panelRoot.addView(panelContent);
					
					panel.addHeader(panel.context.getResources().getString(R.string.resetPassw));
					
					panel.changeLayout = new LinearLayout(panel.context);
					// The entry area is half the screen height minus two key gaps: 1080 - 216 =
					// 864 on a 2160-pixel screen.
					LinearLayout.LayoutParams changeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, panel.screenHeight/2 - panel.keyGap*2);
					panel.changeLayout.setLayoutParams(changeParams);
					panel.changeLayout.setBackgroundColor(Color.TRANSPARENT);
					panel.changeLayout.setGravity(Gravity.CENTER);
					panel.changeLayout.setOrientation(LinearLayout.VERTICAL);

					panel.messageView = new TextView(panel.context);
					LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					messageParams.setMargins(0, panel.margin, 0, 0);
					panel.messageView.setLayoutParams(messageParams);
					panel.messageView.setGravity(Gravity.CENTER);
					panel.messageView.setTextColor(Color.parseColor(("#"+panel.textColorHex)));
					LauncherHelper.styleText(panel.messageView, 14, panel.fontStyle, panel.textColorHex, panel.typeface,0);
					TextResourceHelper.setTextFromResource(panel.context, R.string.enterNewPasstoset, panel.messageView);
					panel.messageView.setPadding(0, 0, 0, panel.keyTextSize/2);
					panel.changeLayout.addView(panel.messageView);

					LinearLayout digitRow = new LinearLayout(panel.context);
					// The digit box is the screen width minus one key width (900 on 1080) and half
					// plus a sixth of keyWidth tall (90 + 30 = 120).
					LinearLayout.LayoutParams digitRowParams = new LinearLayout.LayoutParams(panel.screenWidth-panel.keyWidth, panel.keyWidth/2+ panel.keyWidth/6);
					digitRowParams.setMargins(0, panel.keyTextSize/2, 0, 0);
					digitRow.setLayoutParams(digitRowParams);
					digitRow.setGravity(Gravity.CENTER);
					digitRow.setOrientation(LinearLayout.HORIZONTAL);

					GradientDrawable digitBorder = new GradientDrawable();
					int strokeWidth = 2;
					// Gives the digit box a 2-pixel outline in the text color with corner radius
					// 10 in place of a plain background.
					digitBorder.setStroke(strokeWidth , Color.parseColor (("#" + panel.textColorHex)) );
					digitBorder.setShape(GradientDrawable.RECTANGLE);
					float radius = 10;
					digitBorder.setCornerRadius( radius );
					digitRow.setBackgroundDrawable(digitBorder);

					panel.changeLayout.addView(digitRow);

					// Four digit slots are stored on the panel, and each starts as "_".
					panel.digit1View = new TextView(panel.context);
					LinearLayout.LayoutParams digit1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					panel.digit1View.setLayoutParams(digit1Params);
					panel.digit1View.setGravity(Gravity.CENTER);
					LauncherHelper.styleText(panel.digit1View, 14, panel.fontStyle, panel.textColorHex, panel.typeface,0);
					panel.digit1View.setText("_");
					digitRow.addView(panel.digit1View);

					panel.digit2View = new TextView(panel.context);
					LinearLayout.LayoutParams digit2Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					// A keyTextSize margin on both sides of the second slot and on the right of
					// the third gives equal gaps between all four slots: 36 pixels on a 1080-wide
					// screen.
					digit2Params.setMargins(panel.keyTextSize, 0, panel.keyTextSize, 0);
					panel.digit2View.setLayoutParams(digit2Params);
					panel.digit2View.setGravity(Gravity.CENTER);
					LauncherHelper.styleText(panel.digit2View, 14, panel.fontStyle, panel.textColorHex, panel.typeface,0);
					panel.digit2View.setText("_");
					digitRow.addView(panel.digit2View);

					panel.digit3View = new TextView(panel.context);
					LinearLayout.LayoutParams digit3Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					digit3Params.setMargins(0, 0, panel.keyTextSize, 0);
					panel.digit3View.setLayoutParams(digit3Params);
					panel.digit3View.setGravity(Gravity.CENTER);
					LauncherHelper.styleText(panel.digit3View, 14, panel.fontStyle, panel.textColorHex, panel.typeface,0);
					panel.digit3View.setText("_");
					digitRow.addView(panel.digit3View);

					panel.digit4View = new TextView(panel.context);
					LinearLayout.LayoutParams digit4Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					digit4Params.setMargins(0, 0, 0, 0);
					panel.digit4View.setLayoutParams(digit4Params);
					panel.digit4View.setGravity(Gravity.CENTER);
					LauncherHelper.styleText(panel.digit4View, 14, panel.fontStyle, panel.textColorHex, panel.typeface,0);
					panel.digit4View.setText("_");
					digitRow.addView(panel.digit4View);

					panelContent.addView(panel.changeLayout);
					panel.keypadLayout = new LinearLayout(panel.context);
					// The keypad is half the screen height plus one key gap (1080 + 108 = 1188),
					// which fits four rows of keyMargin (4 × 270 = 1080).
					LinearLayout.LayoutParams keypadParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, panel.screenHeight/2+ panel.keyGap);
					panel.keypadLayout.setLayoutParams(keypadParams);
					panel.keypadLayout.setBackgroundColor(Color.TRANSPARENT);
					panel.keypadLayout.setOrientation(LinearLayout.VERTICAL);
					panelContent.addView(panel.keypadLayout);

					LinearLayout keyRow1 = new LinearLayout(panel.context);
					LayoutUtil.applyLayout(keyRow1, new LinearLayout.LayoutParams(
							panel.screenWidth, panel.keyMargin),Gravity.CENTER,0);
					panel.keypadLayout.addView(keyRow1);

					// Each key cell gets its own listener class built with the panel; as
					// Key5ClickListener shows, the digit entered comes from that class, not from
					// the label given to createKeyCell.
					panel.createKeyCell(keyRow1, "1", panel.keyHeight, panel.keyMargin).setOnClickListener(new PinPadDigit1Listener(panel));
					panel.createKeyCell(keyRow1, "2", panel.keyHeight, panel.keyMargin).setOnClickListener(new PinPadDigit2Listener(panel));
					panel.createKeyCell(keyRow1, "3", panel.keyHeight, panel.keyMargin).setOnClickListener(new FirstIconClickListener(panel));

					LinearLayout keyRow2 = new LinearLayout(panel.context);
					LayoutUtil.applyLayout(keyRow2, new LinearLayout.LayoutParams(
							panel.screenWidth, panel.keyMargin),Gravity.CENTER,0);
					panel.keypadLayout.addView(keyRow2);
					panel.createKeyCell(keyRow2, "4", panel.keyHeight, panel.keyMargin).setOnClickListener(new SecondIconClickListener(panel));
					panel.createKeyCell(keyRow2, "5", panel.keyHeight, panel.keyMargin).setOnClickListener(new Key5ClickListener(panel));
					panel.createKeyCell(keyRow2, "6", panel.keyHeight, panel.keyMargin).setOnClickListener(new Key6ClickListener(panel));


					LinearLayout keyRow3 = new LinearLayout(panel.context);
					// This row is set up inline rather than through LayoutUtil.applyLayout, but
					// its height is still keyMargin.
					LinearLayout.LayoutParams keyRow3Params = new LinearLayout.LayoutParams(panel.screenWidth, panel.keyMargin);
					keyRow3.setLayoutParams(keyRow3Params);
					keyRow3.setOrientation(LinearLayout.HORIZONTAL);
					keyRow3.setGravity(Gravity.CENTER);
					panel.keypadLayout.addView(keyRow3);
					panel.createKeyCell(keyRow3, "7", panel.keyHeight, panel.keyMargin).setOnClickListener(new Key7ClickListener(panel));
					panel.createKeyCell(keyRow3, "8", panel.keyHeight, panel.keyMargin).setOnClickListener(new Key8ClickListener(panel));
					panel.createKeyCell(keyRow3, "9", panel.keyHeight, panel.keyMargin).setOnClickListener(new PinPadDigit9Listener(panel));

					LinearLayout keyRow4 = new LinearLayout(panel.context);
					LayoutUtil.applyLayout(keyRow4, new LinearLayout.LayoutParams(
							panel.screenWidth, panel.keyMargin),Gravity.CENTER,0);
					panel.keypadLayout.addView(keyRow4);

					// The bottom row holds the back key, 0 and the clear key, with the outer
					// labels read from string resources.
					panel.createKeyCell(keyRow4, panel.context.getResources().getString(R.string.back), panel.keyHeight, panel.keyMargin).setOnClickListener(new PinPadCancelListener(panel));
					panel.createKeyCell(keyRow4, "0", panel.keyHeight, panel.keyMargin).setOnClickListener(new PinPadDigit0Listener(panel));
					panel.createKeyCell(keyRow4, panel.context.getResources().getString(R.string.clr), panel.keyHeight, panel.keyMargin).setOnClickListener(new PinPadDeleteListener(panel));

					
					// A full-size overlay in the header color, added after the keypad content so
					// it draws on top of it, starts GONE.
					panel.mainLayout = new RelativeLayout(panel.context);
					RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
					panel.mainLayout.setLayoutParams(mainParams);
					panel.mainLayout.setBackgroundColor(Color.parseColor(("#"+panel.headerColorHex)));
					panel.mainLayout.setVisibility(View.GONE);
					panelRoot.addView(panel.mainLayout);
					
					TextView label = new TextView(panel.context);
					int labelWidth = panel.screenWidth*80/100;
					RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(labelWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
					label.setLayoutParams(labelParams);
					// addRule changes the params object that is already attached, so the centering
					// still applies at layout time.
					labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					// The message sits at 33% of the screen height (712.8 pixels on 2160), and the
					// continue button sits below it at 48%.
					label.setY(panel.screenHeight*33/100f);
					label.setText(panel.context.getResources().getString(R.string.passChanged));
					label.setGravity(Gravity.CENTER);
					LauncherHelper.styleText(label, 20, panel.fontStyle, panel.textColorHex, panel.typeface,0);
					panel.mainLayout.addView(label);
					label.setMaxLines(3);
				
					label = new TextView(panel.context);
					labelWidth = panel.screenWidth*45/100;
					// The continue button is 45% of the width and 7% of the height: 486 by 151 on
					// a 1080 by 2160 screen.
					int h = panel.screenHeight*7/100;
					labelParams = new RelativeLayout.LayoutParams(labelWidth, h);
					label.setLayoutParams(labelParams);
					label.setY(panel.screenHeight*48/100f);
					labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					label.setText(panel.context.getResources().getString(R.string.continu));
					label.setGravity(Gravity.CENTER);
					LauncherHelper.styleText(label, 16, panel.fontStyle, panel.textColorHex, panel.typeface,0);
					panel.mainLayout.addView(label);
				
					label.setOnClickListener(new SettingsDismissListener(panel));

					LauncherHelper.setViewRoundedBackground(label, "00000000", panel.textColorHex,panel.margin/6, 7);

					// The panel's back button is bound to PinPadDismissListener, while this page's
					// back button only goes home.
					panel.backButton.setOnClickListener(new PinPadDismissListener(panel));
								
					// Shows the panel's root under the "RESET_PASSWORD" tag in place of this page.
					LauncherHelper.showView(panel.rootLayout, "RESET_PASSWORD");
				}
				else{
					// A wrong answer reveals the hint, which on tap shows the saved answer's first
					// character, and shows a long toast.
					answerHint.setVisibility(View.VISIBLE);
					Toast.makeText(activity, context.getResources().getString(R.string.answerDoesnotMAtch), Toast.LENGTH_LONG).show();

				}
			}
			
	});
		
		// Back on this page sends the launcher home without checking the answer.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Launcher current = Launcher.instance;
				LauncherHelper.goHome();
			}
		});

		// Returns the inherited root, which now holds the container built above.
		return rootLayout;
	
	}
	
}
