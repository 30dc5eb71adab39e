/*
 * Screen for the security answer: it keeps the answer field that SaveSecurityAnswerListener reads
 * and builds its own header with a back arrow. Its left swipe callback sends the launcher home and
 * returns false, and its right one does nothing but return false.
 */
package app.lock;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import app.callback.LauncherHelper;
import app.callback.SwipeCallback;
import app.view2.BaseScreen;
import app.view2.PatternView;

public class SecurityAnswerView extends BaseScreen implements SwipeCallback {
    public int spacing;
    /**
     * Must be assigned before the save listener runs, since that listener reads its text directly.
     */
    public EditText answerInput;

    @Override
    public boolean isLeftEnabled() {
        LauncherHelper.goHome();
        return false;
    }

    @Override
    public boolean isRightEnabled() {
        return false;
    }

    /**
     * The header strip of the question screen: a full-width pattern bar holding the back arrow,
     * which goes back one screen.
     */
    public View createHeaderView() {
        LinearLayout header = new PatternView(context, screenWidth, headerHeight, themeColorHex, prefs);
        header.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, headerHeight));
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setBackgroundColor(Color.parseColor("#" + headerColorHex));
        // The back icon is a headerHeight square padded by a quarter of it on every side; e.g.
        // headerHeight 120 gives padding 30 and a 60-pixel icon area.
        int padding = headerHeight / 4;
        // backButton is not declared here, so it is a field inherited from BaseScreen, and this
        // call replaces whatever it held.
        backButton = new ImageView(context);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + dividerColorHex));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Launcher.instance.goBack();
            }
        });
        header.addView(backButton);
        return header;
    }
}
