/*
 * Keeps the two-tab strip and the header of a theme preview pager in step with the selected page.
 * On each selection it notifies the adapter and rebuilds both tab custom views with fresh icons.
 * It tints both icons white and then the selected one with the theme colour, swaps the header for
 * page 0 (font type) or page 1 (font size) through parent.addHeader, and sets the back action.
 * Other page indexes still rebuild the tabs but leave the header alone.
 */
package app.fontpicker;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.lwsipl.coollauncher.R;

import app.launcher.listeners.ColorFilterHelper;

public class FontPagerListener implements ViewPager.OnPageChangeListener {
    public final ThemePreviewPager parent;
    public final ViewPager pager;
    public final int bottomPadding;
    public final TabLayout tabs;

    public FontPagerListener(ThemePreviewPager parent, ViewPager pager, TabLayout tabs, int bottomPadding) {
        this.parent = parent;
        this.pager = pager;
        this.tabs = tabs;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int value) {
    }

    @Override
    public void onPageSelected(int i) {
        // Both the pager's own observer and the registered observers are told the data changed.
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
        // New tab views are made on every selection, so no tint from an earlier selection carries
        // over.
        RelativeLayout relativeLayout = new PatternPreviewView2(parent.context, parent.themeColorHex);
        relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        TabLayout.Tab tab = tabs.getTabAt(0);
        tab.setCustomView(relativeLayout);
        ImageView homeIcon = new ImageView(parent.context);
        homeIcon.setImageResource(R.drawable.ic_font_type);
        // Icons span the full screen width and an eighth of its height; bottomPadding lifts the
        // image inside that box.
        homeIcon.setLayoutParams(new LinearLayout.LayoutParams(parent.screenWidth, parent.screenHeight / 8));
        homeIcon.setPadding(0, 0, 0, bottomPadding);
        relativeLayout.addView(homeIcon);
        RelativeLayout relativeLayout1 = new PatternPreviewView2(parent.context, parent.themeColorHex);
        relativeLayout1.setBackgroundColor(Color.TRANSPARENT);
        TabLayout.Tab tab1 = tabs.getTabAt(1);
        tab1.setCustomView(relativeLayout1);
        ImageView autoIcon = new ImageView(parent.context);
        autoIcon.setImageResource(R.drawable.ic_font_size);
        autoIcon.setLayoutParams(new LinearLayout.LayoutParams(parent.screenWidth, parent.screenHeight / 8));
        autoIcon.setPadding(0, 0, 0, bottomPadding);
        relativeLayout1.addView(autoIcon);

        homeIcon.setColorFilter(Color.parseColor("#ffffff"));
        autoIcon.setColorFilter(Color.parseColor("#ffffff"));
        // The header shown so far (the back button's row and the separator addHeader put after it)
        // gives way to the new one, which gets the same back action.
        if (i == 0 || i == 1) {
            LinearLayout oldHeader = (LinearLayout) parent.backButton.getParent();
            // The separator is removed first, found by the header's index. Removing the header
            // first would make indexOfChild return -1, and the separator lookup would then hit
            // child 0.
            parent.rootLayout.removeViewAt(parent.rootLayout.indexOfChild(oldHeader) + 1);
            parent.rootLayout.removeView(oldHeader);
        }
        if (i == 0) {
            ColorFilterHelper.applyColorFilter(new StringBuilder("#"), parent.themeColorHex, homeIcon);
            parent.addHeader(parent.context.getResources().getString(R.string.font_type));
        } else if (i == 1) {
            ColorFilterHelper.applyColorFilter(new StringBuilder("#"), parent.themeColorHex, autoIcon);
            parent.addHeader(parent.context.getResources().getString(R.string.font_size));
        }
        // Set after addHeader, so the listener lands on whatever backButton refers to once the
        // header has been switched.
        parent.backButton.setOnClickListener(new ReloadClickListener(parent));
    }
}
