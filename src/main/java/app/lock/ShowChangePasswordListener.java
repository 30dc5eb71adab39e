/*
 * Opens a small menu overlay on top of a LockedAppsFragment: a dimmed full-height layer holding a
 * white, black-bordered box at the right with one change-password entry. The layer is stored in
 * the fragment's overlayRoot and added to its parentView. HideOverlayListener on the layer removes
 * it and clears the field, and the entry opens the reset-password page through
 * ForgotPasswordListener2. While overlayRoot is non-null a tap builds nothing, so at most one
 * overlay is added at a time.
 */
package app.lock;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.LauncherHelper;
import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

public class ShowChangePasswordListener implements View.OnClickListener {

    public final LockedAppsFragment owner;

    public ShowChangePasswordListener(LockedAppsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Marks the menu as opened before the early return, so this runs on every tap, even when
        // an overlay is already showing.
        owner.prefs.setMenuOpened(true);
        if (owner.overlayRoot != null) {
            return;
        }
        int width = Launcher.instance.screenWidth;
        Typeface typeface = owner.typeface;
        int fontStyle = owner.fontStyle;

        RelativeLayout mainFrame = new RelativeLayout(Launcher.instance);
        mainFrame.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The colour string is ARGB with a low alpha, so the layer is a light translucent black
        // over the screen.
        mainFrame.setBackgroundColor(Color.parseColor("#30000000"));
        // A tap on the layer closes the overlay through HideOverlayListener.
        mainFrame.setOnClickListener(new HideOverlayListener(owner));

        {
            LinearLayout moreOptionFrame = new LinearLayout(Launcher.instance);
            // The box is half the screen wide and pinned to the right edge; setY moves it down by
            // screenWidth / 6, e.g. 180 px on a 1080-wide screen.
            RelativeLayout.LayoutParams moreOptionFrameParam = new RelativeLayout.LayoutParams(width/2, RelativeLayout.LayoutParams.WRAP_CONTENT);
            moreOptionFrame.setLayoutParams(moreOptionFrameParam);
            moreOptionFrame.setY(Launcher.instance.screenWidth / 6.0f);
            moreOptionFrameParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mainFrame.addView(moreOptionFrame);

            GradientDrawable gdDefault = new GradientDrawable();
            gdDefault.setCornerRadius(0);
            gdDefault.setColor(Color.parseColor("#" + "FFFFFF"));
            int stroke = 4;
            gdDefault.setStroke(stroke, Color.parseColor("#" + "000000"));
            moreOptionFrame.setBackground(gdDefault);

            // With width 1080, marginNew is 21, so the entry gets 21 px of side padding and 42 px
            // top and bottom.
            int marginNew = width/50;
            {
                TextView openPage = new TextView(Launcher.instance);
                LinearLayout.LayoutParams openPageParam = new LinearLayout.LayoutParams(width/2, LinearLayout.LayoutParams.WRAP_CONTENT);
                openPage.setLayoutParams(openPageParam);
                openPage.setText(Launcher.instance.getResources().getString(R.string.change_password));
                openPage.setGravity(Gravity.CENTER);
                LauncherHelper.styleText(openPage, 16, fontStyle, "000000", typeface, 0);
                openPage.setPadding(marginNew, marginNew * 2, marginNew, marginNew * 2);
                moreOptionFrame.addView(openPage);

                openPage.setOnClickListener(new ForgotPasswordListener2(owner));
            }
        }

        // The field is set before the view is added; HideOverlayListener later removes it only
        // while its parent is still parentView.
        owner.overlayRoot = mainFrame;
        owner.parentView.addView(owner.overlayRoot);
    }
}
