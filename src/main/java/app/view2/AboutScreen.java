/*
 * Builds the about page and a tap-triggered overlay of link items. buildAboutView calls initTheme
 * first, then lays a content panel under the header and returns the root layout. The panel holds a
 * version row with an icon, a label and the app version name. Taps on the row or its label ask
 * sessionState.registerTap, and each true result adds a new overlay from showLinksOverlay to the
 * content panel. Each overlay item shows text from StringCipher.decrypt, and most open a VIEW
 * intent on a decrypted URI.
 */
package app.view2;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import app.callback.LauncherHelper;
import app.callback.StringCipher;
import app.callback.SwipeCallback;
import app.folder.RelativeLayoutUtils;
import app.launcher.listeners.TextResourceHelper;

public class AboutScreen extends BaseScreen implements SwipeCallback {

    public RelativeLayout contentLayout;
    public RelativeLayout overlayLayout;
    /**
     * Runs the launcher's back navigation as a side effect of the query, then returns true.
     */
    @Override public boolean isRightEnabled() { Launcher.instance.goBack(); return true; }
    /**
     * Sends the launcher home as a side effect of the query, then returns false.
     */
    @Override public boolean isLeftEnabled() { LauncherHelper.goHome(); return false; }

    /**
     * Builds a bar 3 pixels high, of the given width, in the separator color. separatorColorHex is
     * set by initTheme, so calling this earlier hands Color.parseColor the string "#null", which
     * throws IllegalArgumentException.
     */
    public final RelativeLayout createSpacer(int width) {
        RelativeLayout spacer = new RelativeLayout(context);
        spacer.setLayoutParams(new RelativeLayout.LayoutParams(width, 3));
        spacer.setBackgroundColor(Color.parseColor("#" + separatorColorHex));
        return spacer;
    }

    /**
     * Builds a full-screen black overlay holding a centered white box of link rows and returns it
     * for the caller to add. It reads screenWidth and context, so initTheme must have run. With
     * screenWidth 1080, radiusUnit is 27 and boxWidth is 1080 - 180 = 900.
     */
    public RelativeLayout showLinksOverlay() {
        int radiusUnit = screenWidth / 40;
        int boxWidth = (screenWidth - (screenWidth / 6));

        overlayLayout = new RelativeLayout(context);
        RelativeLayoutUtils.setLayoutSize(-1, -1, overlayLayout);
        overlayLayout.setBackgroundColor(Color.parseColor("#000000"));
        // The empty listener makes the overlay clickable, so taps on it are consumed here instead
        // of reaching the version row and other views underneath.
        overlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        LinearLayout box = new LinearLayout(context);
        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(boxWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        boxParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        box.setLayoutParams(boxParams);
        // Marks the box clickable so taps on its own area are consumed by the box rather than
        // passed to the overlay behind it.
        box.setClickable(true);
        box.setOrientation(LinearLayout.VERTICAL);
        // Both colors are white, and the last argument is radiusUnit * 3, which is 81 at width
        // 1080.
        LauncherHelper.setGroupRoundedBackground(box, "FFFFFF", "FFFFFF" ,0, radiusUnit * 3);
        overlayLayout.addView(box);

        // Two percent of the width, which is 21 px at width 1080.
        int spacing = 2 * screenWidth / 100;

        TextView firstItem = new TextView(context);
        // Every item below shares this one params object. Each later setMargins call therefore
        // changes the margins of all items already added, and the repeated addRule calls set the
        // same rule again.
        RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        itemParams.setMargins(spacing, 2 * spacing, spacing, spacing);
        firstItem.setLayoutParams(itemParams);
        itemParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        firstItem.setGravity(Gravity.CENTER_HORIZONTAL);
        // The label text comes from StringCipher.decrypt of a fixed ciphertext.
        firstItem.setText(StringCipher.decrypt("fu4Rz801qF7AnuUkOyJrhwVI471uiGO1nnsdXK+DzQjueB5jFKsroAbmVb5Jh7vmAbxjk/lewMQIJSgYZTrLQzVgFSsVCLoZMx4dqad49CA1O6KwkTZnX1PUKjW7zXtB8tDAwQ4mbXEtscPQsrQ3gnc6BRwHbrILypR0ZFLQhUs="));
        firstItem.setTextColor(Color.BLACK);
        box.addView(firstItem);
        // Opening the decrypted URI with a VIEW intent can throw, for example
        // ActivityNotFoundException when no app handles it. The catch only prints the stack trace,
        // so the tap does not crash the launcher.
        firstItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringCipher.decrypt("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        TextView secondItem = new TextView(context);
        itemParams.setMargins(spacing, spacing, spacing, spacing);
        secondItem.setLayoutParams(itemParams);
        itemParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        secondItem.setGravity(Gravity.CENTER_HORIZONTAL);
        // The label uses the same ciphertext that both this item and the first item open as their
        // URI.
        secondItem.setText(StringCipher.decrypt("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="));
        secondItem.setTextColor(Color.BLACK);
        box.addView(secondItem);
        secondItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringCipher.decrypt("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A 3-pixel separator follows each of the second through fifth items, but not the first or
        // the sixth.
        box.addView(createSpacer(screenWidth));


        TextView thirdItem = new TextView(context);
        itemParams.setMargins(spacing, spacing, spacing, spacing);
        thirdItem.setLayoutParams(itemParams);
        itemParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        thirdItem.setGravity(Gravity.CENTER_HORIZONTAL);
        thirdItem.setText(StringCipher.decrypt("V5uUxpXOxzcJVTa9vbqrgm7kNlvOA2lY/I2TXwwvPDXJsimpAtf7Ut4eCrjS3Yb976yEjP4YV05LnMSkVbospSSzcAwLMDfC2W9N1xTv3bNSkOqBSo7JuqW/ua+eGxDlmwuP6ZD0XkDJ4sjaERraIqWgr0ESgOmouUV9PLFxh88="));
        thirdItem.setTextColor(Color.BLACK);
        box.addView(thirdItem);
        thirdItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringCipher.decrypt("V5uUxpXOxzcJVTa9vbqrgm7kNlvOA2lY/I2TXwwvPDXJsimpAtf7Ut4eCrjS3Yb976yEjP4YV05LnMSkVbospSSzcAwLMDfC2W9N1xTv3bNSkOqBSo7JuqW/ua+eGxDlmwuP6ZD0XkDJ4sjaERraIqWgr0ESgOmouUV9PLFxh88="))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        box.addView(createSpacer(screenWidth));

        TextView fourthItem = new TextView(context);
        itemParams.setMargins(spacing, spacing, spacing, spacing);
        fourthItem.setLayoutParams(itemParams);
        itemParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        fourthItem.setGravity(Gravity.CENTER_HORIZONTAL);
        fourthItem.setText(StringCipher.decrypt("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="));
        fourthItem.setTextColor(Color.BLACK);
        box.addView(fourthItem);
        fourthItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringCipher.decrypt("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        box.addView(createSpacer(screenWidth));

        TextView fifthItem = new TextView(context);
        itemParams.setMargins(spacing, spacing, spacing, spacing);
        fifthItem.setLayoutParams(itemParams);
        itemParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        fifthItem.setGravity(Gravity.CENTER_HORIZONTAL);
        fifthItem.setText(StringCipher.decrypt("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="));
        fifthItem.setTextColor(Color.BLACK);
        box.addView(fifthItem);
        fifthItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringCipher.decrypt("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        box.addView(createSpacer(screenWidth));

        // This is the last row. No separator follows it, and its click listener body is empty, so
        // a tap on it does nothing.
        TextView sixthItem = new TextView(context);
        itemParams.setMargins(spacing, spacing, spacing, spacing);
        sixthItem.setLayoutParams(itemParams);
        itemParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        sixthItem.setGravity(Gravity.CENTER_HORIZONTAL);
        sixthItem.setText(StringCipher.decrypt("ATEk/YnlrtrJLvzXo2kxCeNxx5hVGBk+n1nSaMmNcBq4hNGmaKMX+ZLMcGhxQqtrpjo477GGZCC7cbr9yGlMP6bD/0z3GywQvf/jleDhqLmvl9g8kpAtGYD8WU9LS39aBoVvWqjYP7PanIvFIZVLkcUTqqjhEoT6cy7Wdk7eHhs="));
        sixthItem.setTextColor(Color.BLACK);
        box.addView(sixthItem);
        sixthItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The overlayLayout field keeps only the most recent overlay, while each overlay the
        // caller adds stays in contentLayout.
        return overlayLayout;
    }

    /**
     * initTheme must run before anything else, because every size, color, the context and
     * rootLayout used below are set there. The method returns rootLayout, which holds the header,
     * its separator and the content panel.
     */
    public View buildAboutView() {
        initTheme();
        // Back and home on this page go through isRightEnabled and isLeftEnabled.
        Launcher.instance.swipeCallback = this;

        // The content panel is 96 percent of the width, 1036 px at 1080, and starts below the
        // header through its top margin of headerHeight.
        contentLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(96 * screenWidth / 100,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(contentParams);
        // The rule and margins added after setLayoutParams still apply, because the view holds
        // this same params object and no layout pass has run yet.
        contentParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        contentParams.setMargins(0, headerHeight, 0, 0);
        contentLayout.setBackgroundColor(Color.parseColor("#" + headerColorHex));
        rootLayout.addView(contentLayout);

        // addHeader creates backButton, which the click listener set at the end of this method
        // depends on.
        addHeader(context.getResources().getString(R.string.about));

        // The version row spans the panel width and is 1.2 header heights tall, which is 216 px
        // when headerHeight is 180.
        LinearLayout versionLayout = new PadlockView(
                context,96 * screenWidth / 100,
                headerHeight * 120 / 100,
                themeColorHex,
                separatorColorHex,
                true,
                prefs
        );
        versionLayout.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        headerHeight * 120 / 100
                )
        );
        versionLayout.setBackgroundColor(Color.TRANSPARENT);
        contentLayout.addView(versionLayout);
        versionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An overlay is added only when registerTap returns true. Every true result adds
                // another overlay on top of any earlier ones.
                if (sessionState.registerTap()) {
                    contentLayout.addView(showLinksOverlay());
                }
            }
        });

        ImageView menuLauncherIcon = new ImageView(context);
        menuLauncherIcon.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, LinearLayout.LayoutParams.MATCH_PARENT));
        // The icon is shifted right by margin / 2 and padded by margin * 3 on every side. At width
        // 1080, margin is 18, so the shift is 9 px and the padding is 54 px.
        menuLauncherIcon.setX(margin * 3 / 6.0F);
        int launcherMargin = margin * 3;
        menuLauncherIcon.setPadding(launcherMargin, launcherMargin, launcherMargin, launcherMargin);
        menuLauncherIcon.setImageResource(R.drawable.ic_version);
        versionLayout.addView(menuLauncherIcon);

        TextView menuLauncherText = new TextView(context);
        // The label is 60 percent of the width (648 px at 1080), has a 2 percent left margin (21
        // px), and is as tall as the version row.
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(60 * screenWidth / 100, headerHeight * 120 / 100);
        params6.setMargins(2 * screenWidth / 100, 0, 0, 0);
        menuLauncherText.setLayoutParams(params6);
        menuLauncherText.setGravity(Gravity.CENTER_VERTICAL);
        TextResourceHelper.setTextFromResource(context, R.string.version, menuLauncherText);
        LauncherHelper.styleText(menuLauncherText, 18, fontStyle, textColorHex, typeface, 0);
        versionLayout.addView(menuLauncherText);
        // The label repeats the row's tap handling, because a tap on the label is consumed by its
        // own listener rather than the row's.
        menuLauncherText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sessionState.registerTap()) {
                    contentLayout.addView(showLinksOverlay());
                }
            }
        });

        TextView tvApkVersion = new TextView(context);
        // The version name sits at the right edge of the panel in a box 10 percent wide (108 px at
        // 1080), with a 3 percent right margin (32 px).
        RelativeLayout.LayoutParams apkParams = new RelativeLayout.LayoutParams(10 * screenWidth / 100, headerHeight * 120 / 100);
        apkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        apkParams.setMargins(0, 0, 3 * screenWidth / 100, 0);
        tvApkVersion.setLayoutParams(apkParams);

        Launcher launcherInstance = Launcher.instance;
        // versionName is read from the launcher instance.
        tvApkVersion.setText(launcherInstance.versionName);
        LauncherHelper.styleText(tvApkVersion, 18, fontStyle, textColorHex, typeface, 1);

        tvApkVersion.setGravity(Gravity.CENTER_VERTICAL);
        contentLayout.addView(tvApkVersion);

        RelativeLayout separator = createSeparator();
        // Places the separator at the bottom of the version row, 1.2 header heights from the top
        // of the panel.
        separator.setY(headerHeight * 120 / 100);
        contentLayout.addView(separator);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Launcher.instance.goBack();
            }
        });

        return rootLayout;
    }

}
