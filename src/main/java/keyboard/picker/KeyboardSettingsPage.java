/*
 * Builds the keyboard settings screen. buildView fills keyboardNumbers with 1 to 51 and adds a
 * header-colored row holding a label and, unless the default keyboard is in use, the RecyclerView
 * of keyboards. It also places an on/off switch on the root layout. The switch reflects the
 * use-default preference and, through DefaultKeyboardSwitchListener, saves it while detaching or
 * attaching the list. The list's KeyboardListAdapter opens a detail page for a tapped keyboard.
 * Swiping left goes home, and right is never enabled.
 */
package keyboard.picker;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;
import com.lwsipl.coollauncher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;

import app.callback.LauncherHelper;
import app.callback.SwipeCallback;
import app.view2.BaseScreen;
import app.view2.PatternView2;

public class KeyboardSettingsPage extends BaseScreen implements SwipeCallback {

    /**
     * The row that holds the label and, when attached, keyboardList; DefaultKeyboardSwitchListener
     * adds and removes the list here.
     */
    public LinearLayout defaultKeyboardRow;
    public RecyclerView keyboardList;
    /**
     * Keyboard numbers shown in the list; the adapter holds this same list.
     */
    public final ArrayList<Integer> keyboardNumbers = new ArrayList();

    // --- Navigation ---

    @Override
    public boolean isLeftEnabled() {
        // A left swipe sends the launcher home, since this screen has no dialog to keep open.
        LauncherHelper.goHome();
        return false;
    }

    @Override
    public boolean isRightEnabled() {
        return false;
    }

    public View buildView() {
        initTheme();
        // Numbers 1 to 51 in order; each becomes one list row and the number in its title.
        keyboardNumbers.add(1);
        keyboardNumbers.add(2);
        keyboardNumbers.add(3);
        keyboardNumbers.add(4);
        keyboardNumbers.add(5);
        keyboardNumbers.add(6);
        keyboardNumbers.add(7);
        keyboardNumbers.add(8);
        keyboardNumbers.add(9);
        keyboardNumbers.add(10);
        keyboardNumbers.add(11);
        keyboardNumbers.add(12);
        keyboardNumbers.add(13);
        keyboardNumbers.add(14);
        keyboardNumbers.add(15);
        keyboardNumbers.add(16);
        keyboardNumbers.add(17);
        keyboardNumbers.add(18);
        keyboardNumbers.add(19);
        keyboardNumbers.add(20);
        keyboardNumbers.add(21);
        keyboardNumbers.add(22);
        keyboardNumbers.add(23);
        keyboardNumbers.add(24);
        keyboardNumbers.add(25);
        keyboardNumbers.add(26);
        keyboardNumbers.add(27);
        keyboardNumbers.add(28);
        keyboardNumbers.add(29);
        keyboardNumbers.add(30);
        keyboardNumbers.add(31);
        keyboardNumbers.add(32);
        keyboardNumbers.add(33);
        keyboardNumbers.add(34);
        keyboardNumbers.add(35);
        keyboardNumbers.add(36);
        keyboardNumbers.add(37);
        keyboardNumbers.add(38);
        keyboardNumbers.add(39);
        keyboardNumbers.add(40);
        keyboardNumbers.add(41);
        keyboardNumbers.add(42);
        keyboardNumbers.add(43);
        keyboardNumbers.add(44);
        keyboardNumbers.add(45);
        keyboardNumbers.add(46);
        keyboardNumbers.add(47);
        keyboardNumbers.add(48);
        keyboardNumbers.add(49);
        keyboardNumbers.add(50);
        keyboardNumbers.add(51);
        Context context = this.context;
        int displayWidth = Launcher.instance.screenWidth;
        // Height comes from Launcher.instance.screenWidth, while the rest of the page sizes from
        // screenWidth.
        defaultKeyboardRow = new PatternView2(context, displayWidth, displayWidth / 5, themeColorHex);
        LinearLayout.LayoutParams defaultKeyboardRowLayout = new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        // A top margin of headerHeight keeps the row below the header added next.
        defaultKeyboardRowLayout.setMargins(0, headerHeight, 0, 0);
        defaultKeyboardRow.setLayoutParams(defaultKeyboardRowLayout);
        defaultKeyboardRow.setOrientation(LinearLayout.VERTICAL);
        defaultKeyboardRow.setBackgroundColor(Color.parseColor("#" + headerColorHex));
        rootLayout.addView(defaultKeyboardRow);
        addHeader(context.getResources().getString(R.string.keyboard));
        TextView defaultKeyboardRowText = new TextView(context);
        defaultKeyboardRowText.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        defaultKeyboardRowText.setGravity(Gravity.LEFT);
        defaultKeyboardRowText.setText(R.string.use_default_keyboard);
        LauncherHelper.styleText(defaultKeyboardRowText, 15, fontStyle, textColorHex, typeface, Typeface.NORMAL);
        // Padding is 7% of the width on the left, 4.5 margins on top and 3 below; with width 1080
        // and margin 10, that gives 75, 45 and 30 px.
        defaultKeyboardRowText.setPadding(7 * screenWidth / 100, (int) (4.5f * margin), 0, margin * 3);
        defaultKeyboardRow.addView(defaultKeyboardRowText);
        keyboardList = new RecyclerView(context, null);
        LinearLayout.LayoutParams keyboardListLayout = new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1);
        keyboardListLayout.gravity = Gravity.CENTER_HORIZONTAL;
        keyboardList.setLayoutParams(keyboardListLayout);
        // The list is lowered by 27% of the header height, 54 px for a 200 px header.
        keyboardList.setY((headerHeight * 27) / 100f);
        // Fixed size: item changes don't resize the RecyclerView.
        keyboardList.setHasFixedSize(true);
        RelativeLayout rootLayout = this.rootLayout;
        SwitchCompat useDefaultKeyboardSwitch = new SwitchCompat(context);
        RelativeLayout.LayoutParams useDefaultKeyboardSwitchLayoutParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        useDefaultKeyboardSwitch.setLayoutParams(useDefaultKeyboardSwitchLayoutParams);
        // The switch is pinned to the right edge, pulled in by one margin and lowered by 142% of
        // the header height. On a 200 px header it sits 284 px down, beside the label.
        useDefaultKeyboardSwitch.setX(-margin);
        useDefaultKeyboardSwitch.setY((headerHeight * 142) / 100f);
        useDefaultKeyboardSwitchLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        useDefaultKeyboardSwitch.setTextOff(context.getResources().getString(R.string.off));
        useDefaultKeyboardSwitch.setTextOn(context.getResources().getString(R.string.on));
        // The initial state mirrors the listener: with the preference on, the list stays out of
        // the row; otherwise it is attached and the switch starts off.
        if (prefs.isUseDefaultKeyboard()) {
            if (keyboardList.getParent() == defaultKeyboardRow) {
                defaultKeyboardRow.removeView(keyboardList);
            }
            useDefaultKeyboardSwitch.setChecked(true);
        } else {
            defaultKeyboardRow.addView(keyboardList);
            useDefaultKeyboardSwitch.setChecked(false);
        }
        useDefaultKeyboardSwitch.setThumbTintList(ColorStateList.valueOf(Color.BLUE));
        // ColorStateList uses the first entry whose states all match. The last entry has no states
        // and so matches anything, making light grey the fallback after the two themed entries.
        int[][] thumbStates = new int[3][];
        int[] thumbColors = new int[3];
        thumbStates[0] = new int[]{-16842910};
        thumbColors[0] = Color.BLUE;
        thumbStates[1] = new int[]{16842912};
        // themeColorHex is parsed as a hex color, so it must be hex digits without '#'; parseColor
        // throws otherwise.
        thumbColors[1] = Color.parseColor("#" + themeColorHex);
        thumbStates[2] = new int[0];
        thumbColors[2] = Color.parseColor("#D0D0D0");
        ColorStateList thumbFinalState = new ColorStateList(thumbStates, thumbColors);
        useDefaultKeyboardSwitch.getThumbDrawable().setTintList(thumbFinalState);
        // The listener is set after setChecked above, so setting the initial state does not save
        // the preference again.
        useDefaultKeyboardSwitch.setOnCheckedChangeListener(new DefaultKeyboardSwitchListener(this));
        rootLayout.addView(useDefaultKeyboardSwitch);
        // One-column grid laid out vertically.
        LinearLayoutManager keyboardListLayoutManager = new WrapContentGridLayoutManager(context, 1);
        keyboardListLayoutManager.setOrientation(RecyclerView.VERTICAL);
        keyboardList.setLayoutManager(keyboardListLayoutManager);
        // The adapter treats themeColorHex as the preview hex color and screen dimensions as item
        // dimensions.
        keyboardList.setAdapter(new KeyboardListAdapter(context, this.activity, this.screenWidth, this.screenHeight, keyboardNumbers, themeColorHex, textColorHex, fontStyle, typeface, prefs));
        // The back button returns to the previous screen, like CloseKeyboardListener on the detail
        // page.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Launcher.instance.goBack();
            }
        });
        // Returns the root layout holding the row, header and switch.
        return rootLayout;
    }


}
