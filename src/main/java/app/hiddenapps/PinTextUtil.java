package app.hiddenapps;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lwsipl.coollauncher.R;

import app.callback.LauncherHelper;

/**
 * The menu button: opens a small panel with the option to ask for the screen lock before the
 * hidden apps are shown. A tap outside the panel closes it (HideOverlayListener).
 */
public class PinTextUtil implements View.OnClickListener {

    public final HiddenAppsPage page;

    public PinTextUtil(HiddenAppsPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (page.popupLayout != null && page.popupLayout.getParent() == page.rootLayout2) {
            return;
        }
        int width = page.screenWidth;
        RelativeLayout mainFrame = new RelativeLayout(page.context);
        mainFrame.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mainFrame.setBackgroundColor(Color.parseColor("#30000000"));
        mainFrame.setOnClickListener(new HideOverlayListener(page));

        // A half-width panel at the right, just below the header.
        LinearLayout panel = new LinearLayout(page.context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(width / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
        panelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        panel.setLayoutParams(panelParams);
        panel.setY(width / 6.0f);
        panel.setClickable(true);
        GradientDrawable panelBackground = new GradientDrawable();
        panelBackground.setColor(Color.parseColor("#FFFFFF"));
        panelBackground.setStroke(4, Color.parseColor("#000000"));
        panel.setBackground(panelBackground);
        mainFrame.addView(panel);

        int padding = width / 50;
        CheckBox lockOption = new CheckBox(page.context);
        lockOption.setLayoutParams(new LinearLayout.LayoutParams(width / 2, LinearLayout.LayoutParams.WRAP_CONTENT));
        lockOption.setPadding(padding, padding * 2, padding, padding * 2);
        lockOption.setText(R.string.hiddenAppsLock);
        LauncherHelper.styleText(lockOption, 16, page.fontStyle, "000000", page.typeface, 0);
        lockOption.setChecked(page.prefs.isHiddenAppLockDone());
        lockOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                page.prefs.setHiddenAppLockDone(checked);
            }
        });
        panel.addView(lockOption);

        page.popupLayout = mainFrame;
        page.rootLayout2.addView(mainFrame);
    }
}
