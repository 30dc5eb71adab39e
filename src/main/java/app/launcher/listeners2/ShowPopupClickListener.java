/*
 * Builds and shows a popup of six text options over the settings screen when its title is tapped
 * and owner.sessionState.registerTap() allows it. A full-screen opaque black backdrop holds a
 * centred white panel. The backdrop is stored in owner.popupBackdrop and added to
 * owner.rootLayout3 as its last child, so it covers everything else. Options one and two use
 * OpenLinkListener, options three to five use OpenLinkListenerOne, OpenLinkListenerTwo and
 * OpenLinkListenerThree in turn, and the sixth does nothing.
 */
package app.launcher.listeners2;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.LauncherHelper;
import app.callback.StringCipher;
import app.folder.RelativeLayoutUtils;

public class ShowPopupClickListener implements View.OnClickListener {
    public final SettingsView owner;

    public ShowPopupClickListener(SettingsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Nothing is built unless registerTap returns true, so a refused tap leaves the screen
        // untouched.
        if (owner.sessionState.registerTap()) {
            RelativeLayout rootLayout = owner.rootLayout3;
            int screenWidth = owner.screenWidth;
            // At a screen width of 1080, screenPadding is 27 and the popup is 900 wide (1080 -
            // 180).
            int screenPadding = screenWidth / 40;
            int popupWidth = screenWidth - screenWidth / 6;

            owner.popupBackdrop = new RelativeLayout(owner.context);
            RelativeLayoutUtils.setLayoutSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, owner.popupBackdrop);
            owner.popupBackdrop.setBackgroundColor(Color.parseColor("#000000")); // opaque black backdrop

            // The no-op listener swallows taps on the backdrop, so tapping outside the panel
            // neither closes the popup nor reaches the settings below.
            owner.popupBackdrop.setOnClickListener(new NoOpClickListener2(owner));

            LinearLayout popupPanel = new LinearLayout(owner.context);

            RelativeLayout.LayoutParams params;
            params = new RelativeLayout.LayoutParams(popupWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            popupPanel.setLayoutParams(params);

            // Block clicks inside the panel (prevents feedthrough)
            popupPanel.setClickable(true);

            popupPanel.setOrientation(LinearLayout.VERTICAL);
            // White panel with rounded styling; the last argument is screenPadding * 3, which is
            // 81 at width 1080.
            LauncherHelper.setGroupRoundedBackground(popupPanel, "FFFFFF", "FFFFFF", 0, screenPadding * 3);
            owner.popupBackdrop.addView(popupPanel);
            // This is 2% of the screen width, 21 at 1080; option 1 uses twice this as its top
            // margin, 42 at 1080.
            int itemPadding = owner.screenWidth * 2 / 100;

            // Option 1
            TextView option1 = new TextView(owner.context);

            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            p.setMargins(itemPadding, itemPadding * 2, itemPadding, itemPadding);
            option1.setLayoutParams(p);
            // CENTER_HORIZONTAL is a RelativeLayout rule, but the panel is a LinearLayout, so the
            // text is centred by the gravity set next.
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);
            option1.setGravity(Gravity.CENTER_HORIZONTAL);
            // The label text is decrypted at runtime by StringCipher.
            option1.setText(StringCipher.decrypt("fu4Rz801qF7AnuUkOyJrhwVI471uiGO1nnsdXK+DzQjueB5jFKsroAbmVb5Jh7vmAbxjk/lewMQIJSgYZTrLQzVgFSsVCLoZMx4dqad49CA1O6KwkTZnX1PUKjW7zXtB8tDAwQ4mbXEtscPQsrQ3gnc6BRwHbrILypR0ZFLQhUs="));
            option1.setTextColor(Color.BLACK);
            popupPanel.addView(option1);
            // Options one and two both use the listener class OpenLinkListener.
            option1.setOnClickListener(new OpenLinkListener(owner));

            // Option 2
            TextView option2 = new TextView(owner.context);
            p.setMargins(itemPadding, itemPadding, itemPadding, itemPadding);
            option2.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);
            option2.setGravity(Gravity.CENTER_HORIZONTAL);
            option2.setText(StringCipher.decrypt("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="));
            option2.setTextColor(Color.BLACK);
            popupPanel.addView(option2);
            option2.setOnClickListener(new OpenLinkListener(owner));
            // Divider
            RelativeLayout divider = owner.createDivider(owner.screenWidth);
            popupPanel.addView(divider);

            // Option 3
            TextView option3 = new TextView(owner.context);
            p.setMargins(itemPadding, itemPadding, itemPadding, itemPadding);
            option3.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);
            option3.setGravity(Gravity.CENTER_HORIZONTAL);
            // This label decrypts the same ciphertext that OpenLinkListenerOne parses as its link.
            option3.setText(StringCipher.decrypt("V5uUxpXOxzcJVTa9vbqrgm7kNlvOA2lY/I2TXwwvPDXJsimpAtf7Ut4eCrjS3Yb976yEjP4YV05LnMSkVbospSSzcAwLMDfC2W9N1xTv3bNSkOqBSo7JuqW/ua+eGxDlmwuP6ZD0XkDJ4sjaERraIqWgr0ESgOmouUV9PLFxh88="));
            option3.setTextColor(Color.BLACK);
            popupPanel.addView(option3);
            option3.setOnClickListener(new OpenLinkListenerOne(owner));
            // Divider
            RelativeLayout divider2 = owner.createDivider(owner.screenWidth);
            popupPanel.addView(divider2);

            // Option 4
            TextView option4 = new TextView(owner.context);
            p.setMargins(itemPadding, itemPadding, itemPadding, itemPadding);
            option4.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);
            option4.setGravity(Gravity.CENTER_HORIZONTAL);
            // This label decrypts the same ciphertext that OpenLinkListenerTwo opens.
            option4.setText(StringCipher.decrypt("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="));
            option4.setTextColor(Color.BLACK);
            popupPanel.addView(option4);
            option4.setOnClickListener(new OpenLinkListenerTwo(owner));
            // Divider
            RelativeLayout divider3 = owner.createDivider(owner.screenWidth);
            popupPanel.addView(divider3);

            // Option 5
            TextView option5 = new TextView(owner.context);
            p.setMargins(itemPadding, itemPadding, itemPadding, itemPadding);
            option5.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);
            option5.setGravity(Gravity.CENTER_HORIZONTAL);
            // This label decrypts the same ciphertext that OpenLinkListenerThree opens.
            option5.setText(StringCipher.decrypt("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="));
            option5.setTextColor(Color.BLACK);
            popupPanel.addView(option5);
            option5.setOnClickListener(new OpenLinkListenerThree(owner));
            // Divider
            RelativeLayout divider4 = owner.createDivider(owner.screenWidth);
            popupPanel.addView(divider4);

            // Option 6
            TextView option6 = new TextView(owner.context);
            p.setMargins(itemPadding, itemPadding, itemPadding, itemPadding);
            option6.setLayoutParams(p);
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);
            option6.setGravity(Gravity.CENTER_HORIZONTAL);
            option6.setText(StringCipher.decrypt("ATEk/YnlrtrJLvzXo2kxCeNxx5hVGBk+n1nSaMmNcBq4hNGmaKMX+ZLMcGhxQqtrpjo477GGZCC7cbr9yGlMP6bD/0z3GywQvf/jleDhqLmvl9g8kpAtGYD8WU9LS39aBoVvWqjYP7PanIvFIZVLkcUTqqjhEoT6cy7Wdk7eHhs="));
            option6.setTextColor(Color.BLACK);
            popupPanel.addView(option6);
            // The last option has a no-op listener, so tapping it does nothing and the popup stays
            // open.
            option6.setOnClickListener(new NoOpClickListener2(owner));


            // Add backdrop to root layout
            rootLayout.addView(owner.popupBackdrop);
        }
    }
}
