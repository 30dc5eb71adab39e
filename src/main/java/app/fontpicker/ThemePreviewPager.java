/*
 * Builds a two-page pager whose page views are created in full when the adapter is constructed:
 * page 0 is a font face page with a sample-text header over its font list, and page 1 is a font
 * size page with the same kind of header over three radio buttons. The adapter then only attaches
 * and detaches these prebuilt views. The swipe callbacks navigate home as a side effect of being
 * queried. The right-side callback first calls goBack on the launcher.
 */
package app.fontpicker;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewpager.widget.PagerAdapter;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import java.util.ArrayList;
import java.util.Objects;

import app.callback.LauncherHelper;
import app.callback.NoOpClickListener;
import app.callback.SwipeCallback;
import app.folder.TextLayoutUtils;
import app.launcher.listeners.TextResourceHelper;
import app.view2.BaseScreen;

public class ThemePreviewPager extends BaseScreen implements SwipeCallback {
    /**
     * Shared between the outer screen and the adapter. Each adapter constructor clears it and then
     * adds exactly two pages, so list index equals pager position.
     */
    public final ArrayList<RelativeLayout> pages = new ArrayList();

    /**
     * Querying this sends the launcher home and then reports false, so callers get navigation even
     * though the answer is no.
     */
    @Override
    public boolean isLeftEnabled() {
        LauncherHelper.goHome();
        return false;
    }

    /**
     * Goes back on the static launcher instance before going home, then reports true.
     */
    @Override
    public boolean isRightEnabled() {
        Launcher launcher = Launcher.instance;
        Launcher.instance.goBack();
        LauncherHelper.goHome();
        return true;
    }

    /**
     * Position 0 is the font face page and position 1 is the size page, matching the order of the
     * two add calls in the constructor.
     */
    public class PreviewPagerAdapter extends PagerAdapter {
        public PreviewPagerAdapter() {
            // Clearing first means that building a second adapter replaces the pages instead of
            // appending two more, which would shift what positions 0 and 1 show.
            pages.clear();
            final ArrayList<RelativeLayout> arrayList = pages;
            FontFacePage installedFont = new FontFacePage();
            final FontFacePage installedFontPage = installedFont;
            // initTheme is called before any of the page's colors, margin, screen sizes, font
            // style or typeface are read below.
            installedFont.initTheme();

            RelativeLayout installedFontRootLayout = new RelativeLayout(installedFont.context);
            installedFontRootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            installedFont.fontListContainer = new LinearLayout(installedFont.context);
            installedFont.fontListContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Color.parseColor throws IllegalArgumentException if the stored hex does not form a
            // valid color string after the "#" is added.
            installedFont.fontListContainer.setBackgroundColor(Color.parseColor("#" + installedFont.headerColorHex));
            installedFont.fontListContainer.setOrientation(LinearLayout.VERTICAL);
            LauncherHelper.setNoOpClick(installedFont.fontListContainer);
            installedFontRootLayout.addView(installedFont.fontListContainer);

            LinearLayout pageContainer = installedFont.fontListContainer;

            RelativeLayout headerLayout = new RelativeLayout(installedFont.context);
            // The header takes the screen's width and screenHeight/2 - screenHeight/12 in integer
            // pixels, so a 1920 px tall screen gives 960 - 160 = 800.
            headerLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, installedFont.screenHeight / 2 - installedFont.screenHeight / 12));
            headerLayout.setBackgroundColor(Color.TRANSPARENT);
            LinearLayout headerContainer = new LinearLayout(installedFont.context);
            headerContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            headerLayout.addView(headerContainer);

            headerLayout.setPadding(installedFont.margin,installedFont.margin,installedFont.margin,installedFont.margin);

            headerContainer.setOrientation(LinearLayout.VERTICAL);
            TextView previewTextView = new TextView(installedFont.context);
            installedFontPage.previewText = previewTextView;
            TextLayoutUtils.setLayoutSize(-2, -2, installedFontPage.previewText);
            headerContainer.addView(installedFontPage.previewText);
            installedFontPage.previewText.setPadding(installedFontPage.margin * 2, installedFontPage.margin * 3, installedFontPage.margin * 2, installedFontPage.margin * 2);
            TextResourceHelper.setTextFromResource(installedFontPage.context,R.string.sample_text,installedFontPage.previewText);
            TextView textView = installedFontPage.previewText;
            float f2 = 10;
            Resources resources = installedFontPage.context.getResources();
            // The line spacing adds 10 dp, converted to pixels with the display density (30 px at
            // density 3), and scales the line height by 0.8.
            textView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f2, resources.getDisplayMetrics()), 0.8f);
            installedFontPage.previewText.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(installedFontPage.previewText,22,installedFontPage.fontStyle,
                    installedFontPage.textColorHex,installedFontPage.typeface,0);
            // Once styled, the maximum line count is set to unlimited, so the sample text can wrap
            // as far as the header allows.
            installedFontPage.previewText.setMaxLines(Integer.MAX_VALUE);

            RelativeLayout separator = new RelativeLayout(installedFontPage.context);
            // The separator line is the screen's width and margin/6 pixels tall in integer
            // division, so a margin of 18 gives 3 px and any margin below 6 gives a height of 0.
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(installedFontPage.screenWidth, installedFontPage.margin / 6);
            separator.setLayoutParams(layoutParams2);
            layoutParams2.setMargins(0,installedFontPage.margin * 3,0,0);
            separator.setBackgroundColor(Color.parseColor("#" + installedFontPage.separatorColorHex));
            headerLayout.addView(separator);

            // The margins and the bottom rule are set on the params object already attached to the
            // separator, so they still apply at layout and pin the line to the bottom of the
            // header.
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // In the vertical container the header must be added before the font list, so the list
            // appears below it.
            pageContainer.addView(headerLayout);
            installedFontPage.fontListContainer.addView(installedFontPage.buildFontList());
            arrayList.add(installedFontRootLayout);

            final ArrayList<RelativeLayout> arrayList2 = pages;
            // The second page repeats the header construction with the size section's own theme
            // values. It then places the radio panel below the header by explicit child index.
            FontSizeSection fontSizeSection = new FontSizeSection();
            final FontSizeSection fontSizeSection2 = fontSizeSection;
            fontSizeSection.initTheme();

            RelativeLayout fontSectionRootLayout = new RelativeLayout(fontSizeSection.context);
            fontSectionRootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            LinearLayout fontSectionContainer = new LinearLayout(fontSizeSection.context);
            fontSectionContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            fontSectionContainer.setOrientation(LinearLayout.VERTICAL);
            fontSectionContainer.setBackgroundColor(Color.parseColor("#" + fontSizeSection.headerColorHex));
            // Setting any click listener makes the container clickable, so taps on empty areas are
            // consumed here and do not reach views behind the page.
            fontSectionContainer.setOnClickListener(new NoOpClickListener());
            fontSectionRootLayout.addView(fontSectionContainer);

            LinearLayout fontSectionContainerLinearLayout = fontSectionContainer;

            RelativeLayout sizeHeaderLayout = new RelativeLayout(fontSizeSection.context);
            sizeHeaderLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, fontSizeSection.screenHeight / 2 - fontSizeSection.screenHeight / 12));
            sizeHeaderLayout.setBackgroundColor(Color.TRANSPARENT);
            LinearLayout sizeHeaderContainer = new LinearLayout(fontSizeSection.context);
            sizeHeaderContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            sizeHeaderLayout.addView(sizeHeaderContainer);

            sizeHeaderLayout.setPadding(fontSizeSection.margin,fontSizeSection.margin,fontSizeSection.margin,fontSizeSection.margin);

            sizeHeaderContainer.setOrientation(LinearLayout.VERTICAL);
            TextView sizePreviewTextView = new TextView(fontSizeSection.context);
            fontSizeSection2.previewText = sizePreviewTextView;
            TextLayoutUtils.setLayoutSize(-2, -2, fontSizeSection2.previewText);
            sizeHeaderContainer.addView(fontSizeSection2.previewText);
            fontSizeSection2.previewText.setPadding(fontSizeSection2.margin * 2, fontSizeSection2.margin * 3, fontSizeSection2.margin * 2, fontSizeSection2.margin * 2);
            TextResourceHelper.setTextFromResource(fontSizeSection2.context,R.string.sample_text,fontSizeSection2.previewText);

            TextView textView2 = fontSizeSection2.previewText;
            float f4 = 10;
            Resources resources2 = fontSizeSection2.context.getResources();
            textView2.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f4, resources2.getDisplayMetrics()), 0.8f);
            fontSizeSection2.previewText.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(fontSizeSection2.previewText,22,fontSizeSection2.fontStyle,
                    fontSizeSection2.textColorHex,fontSizeSection2.typeface,0);
            fontSizeSection2.previewText.setMaxLines(Integer.MAX_VALUE);

            RelativeLayout separatorSize = new RelativeLayout(fontSizeSection2.context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(fontSizeSection2.screenWidth, fontSizeSection2.margin / 6);
            separatorSize.setLayoutParams(layoutParams);
            layoutParams.setMargins(0,fontSizeSection2.margin * 3,0,0);
            separatorSize.setBackgroundColor(Color.parseColor("#" + fontSizeSection2.separatorColorHex));
            sizeHeaderLayout.addView(separatorSize);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // The container is still empty here, so index 0 is the same as appending. The radio
            // panel inserted at index 1 later lands below this header.
            fontSectionContainerLinearLayout.addView(sizeHeaderLayout,0);


            RelativeLayout rlui = new RelativeLayout(fontSizeSection2.context);
            // The panel is one third of the screen tall. The radio group inside is offset by three
            // margins from the panel's top-left corner.
            rlui.setLayoutParams(new RelativeLayout.LayoutParams(fontSizeSection2.screenWidth, fontSizeSection2.screenHeight / 3));
            rlui.setBackgroundColor(Color.TRANSPARENT);

            RadioGroup rg = new RadioGroup(fontSizeSection2.context);
            rg.setLayoutParams(new RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            rg.setX(fontSizeSection2.margin * 3);
            rg.setY(fontSizeSection2.margin * 3);
            rlui.addView(rg);

            AppCompatRadioButton s = new AppCompatRadioButton(fontSizeSection2.context);
            s.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            s.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + fontSizeSection2.textColorHex)));
            s.setChecked(false);
            s.setText(fontSizeSection2.context.getResources().getString(R.string.small));
            s.setPadding(fontSizeSection2.margin, 0, 0, 0);
            // The three options use text sizes 12, 14 and 16, so each label previews its own size.
            LauncherHelper.styleText(s,12,0,
                    fontSizeSection2.textColorHex,fontSizeSection2.typeface,0);
            rg.addView(s);

            AppCompatRadioButton m = new AppCompatRadioButton(fontSizeSection2.context);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            // The 50 px gap between buttons is a raw pixel value, unlike the other spacing, which
            // scales from margin.
            lp.setMargins(0, 50, 0, 0);
            m.setLayoutParams(lp);
            m.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + fontSizeSection2.textColorHex)));
            m.setChecked(false);
            m.setText(fontSizeSection2.context.getResources().getString(R.string.medium));
            m.setPadding(fontSizeSection2.margin, 0, 0, 0);
            LauncherHelper.styleText(m,14,0,
                    fontSizeSection2.textColorHex,fontSizeSection2.typeface,0);
            rg.addView(m);

            AppCompatRadioButton l = new AppCompatRadioButton(fontSizeSection2.context);
            RadioGroup.LayoutParams lp2 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            lp2.setMargins(0, 50, 0, 0);
            l.setLayoutParams(lp2);
            l.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + fontSizeSection2.textColorHex)));
            l.setChecked(false);
            l.setText(fontSizeSection2.context.getResources().getString(R.string.large));
            l.setPadding(fontSizeSection2.margin, 0, 0, 0);
            LauncherHelper.styleText(l,16,0,
                    fontSizeSection2.textColorHex,fontSizeSection2.typeface,0);
            rg.addView(l);

            // Throws NullPointerException when prefs is null. The checked state then comes from
            // fontStyle alone: 0 selects small, 2 selects medium, and any other value, including
            // 1, selects large.
            Objects.requireNonNull(fontSizeSection2.prefs);
            if (fontSizeSection2.fontStyle == 0) {
                s.setChecked(true);
            } else {
                Objects.requireNonNull(fontSizeSection2.prefs);
                if (fontSizeSection2.fontStyle == 2) {
                    m.setChecked(true);
                } else {
                    l.setChecked(true);
                }
            }

            // The listeners are attached only after the initial selection, so restoring the saved
            // choice above does not fire them. Each listener receives the section and the other
            // two buttons.
            s.setOnCheckedChangeListener(new SmallSizeListener(fontSizeSection2, l, m));

            m.setOnCheckedChangeListener(new MediumSizeListener(fontSizeSection2, s, l));

            l.setOnCheckedChangeListener(new LargeSizeListener(fontSizeSection2, s, m));

            // A negated attribute matches when that state is absent. The list picks the first
            // matching row, so disabled buttons get the theme color and enabled buttons get the
            // text color.
            int[][] states = new int[][]{new int[]{-android.R.attr.state_enabled}, // disabled
                    new int[]{android.R.attr.state_enabled}};

            int[] colors = new int[]{
                    Color.parseColor("#" + fontSizeSection2.themeColorHex),
                    Color.parseColor("#" + fontSizeSection2.textColorHex)};

            ColorStateList myList = new ColorStateList(states, colors);

            l.setSupportButtonTintList(myList);
            s.setSupportButtonTintList(myList);
            m.setSupportButtonTintList(myList);

            fontSectionContainerLinearLayout.addView(rlui,1);
            arrayList2.add(fontSectionRootLayout);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed from the pager but stays in pages, so a later instantiateItem
            // can attach the same instance again.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Valid positions are only 0 and 1, the two entries filled by the constructor.
            RelativeLayout view = pages.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged makes the pager destroy
            // and re-instantiate every page instead of keeping its current views.
            return -2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough to match a view to its object.
            return view == object;
        }
    }
}
