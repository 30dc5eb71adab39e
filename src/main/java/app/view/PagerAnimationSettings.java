/*
 * Builds a settings screen for choosing the launcher's pager transition: a two-page preview pager
 * on top and a 3×3 grid of nine clickable effect items, numbered 1–9, below. buildView creates
 * both and highlights the stored effect through updateSelection. Clicking an item stores its
 * number in prefs, rebuilds the preview adapter, applies the matching page transformer,
 * rehighlights the grid and starts a Timer whose AutoFlipTask posts PageFlipper to flip the
 * preview there and back. The click also sets selectedEffect and pendingRevert, which the back
 * button and swipe callbacks consume on leaving. The static pager, handler and tickCount are
 * shared with AutoFlipTask and PageFlipper.
 */
package app.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import app.allapps.TextColorHelper;
import app.callback.LauncherHelper;
import app.callback.SwipeCallback;
import app.launcher.listeners.ColorFilterHelper;
import app.launcher.listeners.TextResourceHelper;
import app.view2.BaseScreen;
import themecolor.ColorSwatchView;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Fields used here without a declaration (context, prefs, margin, screenWidth, screenHeight,
 * headerHeight, rootLayout, backButton, the colour hex strings, fontStyle, typeface) are not
 * declared in this class, so they come from BaseScreen or above.
 */
public class PagerAnimationSettings extends BaseScreen implements SwipeCallback {

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that first initialises this class; AutoFlipTask posts PageFlipper through it, so the pager
     * is changed on that thread rather than on the Timer's own thread.
     */
    public static final Handler mainHandler = new Handler();
    /**
     * Static so AutoFlipTask and PageFlipper, which ignore the screen reference they are given,
     * can reach the preview pager; each buildView replaces it with a new ScrollablePager.
     */
    public static ScrollablePager pager;
    /**
     * Counts AutoFlipTask ticks; reset to 0 on each click before a new Timer is scheduled, and
     * shared by every AutoFlipTask still running, since it is a single static.
     */
    public static int tickCount = 0;

    /**
     * Preview adapter; buildView sets the first instance and each item click replaces it with a
     * fresh one.
     */
    public EffectPagerAdapter adapter;
    /**
     * Last effect number clicked, 1 to 9 from the grid; passed to
     * Launcher.instance.applyPagerAnimation when a pending choice is consumed on leaving the
     * screen.
     */
    public int selectedEffect;
    /**
     * Set true by any effect click; isLeftEnabled, isRightEnabled and the back button each clear
     * it on the path that applies selectedEffect, so the effect is applied once per pending
     * choice.
     */
    public boolean pendingRevert = false;

    /**
     * Each icon is assigned only by the matching createEffectItem branch and recoloured by
     * updateSelection; all nine stay null until buildView has built the grid.
     */
    public ImageView zoomIcon;
    public ImageView gateIcon;
    public ImageView depthIcon;
    public ImageView popIcon;
    public ImageView verticalFlipIcon;
    public ImageView horizontalFlipIcon;
    public ImageView clockIcon;
    public ImageView cubeIcon;
    public ImageView noneIcon;

    /**
     * Labels pair one-to-one with the icons above, in the same effect order 1 to 9, and are
     * recoloured together with them.
     */
    public TextView zoomLabel;
    public TextView gateLabel;
    public TextView depthLabel;
    public TextView popLabel;
    public TextView verticalFlipLabel;
    public TextView horizontalFlipLabel;
    public TextView clockLabel;
    public TextView cubeLabel;
    public TextView noneLabel;

    /**
     * Always calls LauncherHelper.goHome; with a pending choice it also clears the flag, applies
     * selectedEffect to the launcher and returns true, otherwise it returns false.
     */
    @Override
    public boolean isLeftEnabled() {
        if (pendingRevert) {
            // Cleared first so a later call on this screen takes the else branch instead of
            // applying the effect again.
            pendingRevert = false;
            LauncherHelper.goHome();
            Launcher.instance.applyPagerAnimation(selectedEffect);
            return true;
        }else{
            LauncherHelper.goHome();
            return false;
        }

    }

    /**
     * Returns true on both paths; with a pending choice it goes home and applies selectedEffect,
     * otherwise it calls Launcher.instance.goBack. The back button in buildView runs the same
     * branching.
     */
    @Override
    public boolean isRightEnabled() {
        if (pendingRevert) {
            pendingRevert = false;
            LauncherHelper.goHome();
            Launcher.instance.applyPagerAnimation(selectedEffect);
        }else {
            Launcher.instance.goBack();
        }
        return true;
    }

    /**
     * Serves two fixed pages for the preview; PageFlipper moves only between indexes 0 and 1, the
     * only positions this adapter has.
     */
    public class EffectPagerAdapter extends PagerAdapter {
        /**
         * Filled once per adapter instance; instantiateItem hands out these same objects every
         * time instead of building new ones.
         */
        public final ArrayList<RelativeLayout> pages = new ArrayList<>();

        public EffectPagerAdapter() {
            pages.clear();

            // width and height are 0 here, so gap = 0/60 = 0, itemWidth = 0*2/3 - 0/2 = 0 and
            // itemHeight = 0*55/100 = 0; both pages get 0×0 layout params and both patterns a Y of
            // 0.
            int width = 0;
            int height = 0;
            int gap = width / 60;
            int itemWidth = width * 2 / 3 - gap / 2;
            int itemHeight = height * 55 / 100;

            RelativeLayout layoutA = new RelativeLayout(Launcher.instance);
            // In the #AARRGGBB form parseColor accepts, the alpha byte here is 00, so this
            // background is fully transparent.
            layoutA.setBackgroundColor(Color.parseColor("#00FF00FF"));
            RelativeLayout.LayoutParams layoutAParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            layoutA.setY(0);
            layoutA.setLayoutParams(layoutAParams);

            // Pattern fills its page with MATCH_PARENT on both axes and is placed at Y = height*2,
            // which is 0 with height at 0.
            RelativeLayout patternA = new GridPatternView(Launcher.instance, "000000");
            RelativeLayout.LayoutParams patternAParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            patternA.setLayoutParams(patternAParams);
            patternA.setY(height * 2);
            patternA.setBackgroundColor(Color.TRANSPARENT);
            layoutA.addView(patternA);

            // Index 0 in pages, the page the preview starts on and returns to after the second
            // flip.
            pages.add(layoutA);

            // Second page, built the same way as the first except for its background colour, whose
            // alpha byte is also 00.
            RelativeLayout layoutB = new RelativeLayout(Launcher.instance);
            RelativeLayout.LayoutParams layoutBParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            layoutB.setLayoutParams(layoutBParams);
            layoutB.setBackgroundColor(Color.parseColor("#0000FF00"));
            layoutB.setY(0);

            RelativeLayout patternB = new GridPatternView(Launcher.instance, "000000");
            RelativeLayout.LayoutParams patternBParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            patternB.setLayoutParams(patternBParams);
            patternB.setY(height * 2);
            patternB.setBackgroundColor(Color.TRANSPARENT);
            layoutB.addView(patternB);

            // Index 1 in pages; getCount() therefore reports 2.
            pages.add(layoutB);
        }

        // Removes a page from the pager
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast holds because instantiateItem returns the page view itself as the key.
            container.removeView((View) object);
        }

        // Adds the page at the given position to the pager
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Throws if position is not below getCount(). The same RelativeLayout is added again
            // each time it is requested. Android rejects adding a view that still has a parent, so
            // destroyItem() must have removed it first.
            RelativeLayout page = pages.get(position);
            container.addView(page);
            return page;
        }

        // Number of pages
        @Override
        public int getCount() {
            return pages.size();
        }

        // Always reports the page as changed so it gets recreated
        @Override
        public int getItemPosition(Object object) {
            // -2 is the value of PagerAdapter.POSITION_NONE.
            return -2;
        }

        /**
         * instantiateItem returns the page itself as its key, so a view matches its key only when
         * they are the same object.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Builds one grid cell of pageWidth × pageHeight at (x, y): an icon area holding a centred
     * swatch and the effect's icon, plus a label. effect picks which icon and label fields are
     * assigned and which string resource is shown; a number outside 1 to 9 yields a cell with only
     * the swatch, which is still clickable.
     */
    public final RelativeLayout createEffectItem(Context context, int pageWidth, int pageHeight, int x, int y,
                                            int margin, int effect) {
        RelativeLayout page = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pageWidth, pageHeight);
        page.setLayoutParams(params);
        page.setBackgroundColor(Color.TRANSPARENT);
        page.setX(x);
        page.setY(y);

        // The label gets a third plus a tenth of the height, the icon area the rest: pageHeight
        // 300 gives 100 + 30 = 130 for the label and 170 for the icon area.
        int labelHeight = (pageHeight / 3) + (pageHeight / 10);
        int iconHeight = pageHeight - labelHeight;

        RelativeLayout iconLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(pageWidth, iconHeight);
        iconLayout.setLayoutParams(iconLayoutParams);
        iconLayout.setBackgroundColor(Color.TRANSPARENT);

        page.addView(iconLayout);

        // Square swatch, margin/2 smaller than the icon area: iconHeight 170 with margin 20 gives
        // 160 × 160. The local headerHeight shadows the inherited headerHeight for the rest of
        // this method.
        int headerWidth = iconHeight - (margin / 2);
        int headerHeight = iconHeight - (margin / 2);
        ColorSwatchView swatch = new ColorSwatchView(context, headerWidth, headerHeight, themeColorHex, prefs);
        RelativeLayout.LayoutParams swatchParams = new RelativeLayout.LayoutParams(headerWidth,
                headerHeight);
        swatch.setLayoutParams(swatchParams);
        swatch.setBackgroundColor(Color.TRANSPARENT);
        // The rule is added after setLayoutParams but still takes effect, because it changes the
        // same params object the swatch already holds before layout runs.
        swatchParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        iconLayout.addView(swatch);

        // Branches 1 to 9 differ only in the field pair they assign and the string resource; each
        // icon is pageWidth/3 wide and pageWidth/2 tall (360 gives 120 × 180), starting light grey
        // until updateSelection recolours it.
        if (effect == 1) {
            zoomIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                    (int) (pageWidth / 3), (int) (pageWidth / 2));
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            zoomIcon.setLayoutParams(iconParams);
            zoomIcon.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            zoomIcon.setBackgroundColor(Color.TRANSPARENT);
            zoomIcon.setImageResource(R.drawable.ic_icon_pack);
            zoomIcon.setColorFilter(Color.LTGRAY);

            // Added to iconLayout, so CENTER_IN_PARENT centres the icon within the icon area
            // rather than the whole cell.
            iconLayout.addView(zoomIcon);

            zoomLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(pageWidth, labelHeight);
            zoomLabel.setLayoutParams(labelParams);
            zoomLabel.setTextColor(Color.LTGRAY);
            // Top padding is (margin/2)*4 with the integer division done first: margin 20 gives
            // 40, and margin 21 also gives 40.
            zoomLabel.setPadding(margin / 2, margin / 2 * 4, margin / 2, margin / 2);
            zoomLabel.setGravity(Gravity.CENTER);
            // The label is a direct child of the page, so this Y is measured from the cell's top:
            // with pageHeight 300 the label spans 130 to 260.
            zoomLabel.setY(labelHeight);
            LauncherHelper.styleText(zoomLabel, 12, fontStyle, "FFFFFF", typeface, 0);

            page.addView(zoomLabel);
            TextResourceHelper.setTextFromResource(context, R.string.zoom_effect,
                    zoomLabel);
        } else if (effect == 2) {
            gateIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                    (int) (pageWidth / 3), (int) (pageWidth / 2));
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            gateIcon.setLayoutParams(iconParams);
            gateIcon.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            gateIcon.setBackgroundColor(Color.TRANSPARENT);
            gateIcon.setImageResource(R.drawable.ic_icon_pack);
            gateIcon.setColorFilter(Color.LTGRAY);

            iconLayout.addView(gateIcon);

            gateLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(pageWidth, labelHeight);
            gateLabel.setLayoutParams(labelParams);
            gateLabel.setTextColor(Color.LTGRAY);
            gateLabel.setPadding(margin / 2, margin / 2 * 4, margin / 2, margin / 2);
            gateLabel.setGravity(Gravity.CENTER);
            gateLabel.setY(labelHeight);
            LauncherHelper.styleText(gateLabel, 12, fontStyle, "FFFFFF", typeface, 0);

            page.addView(gateLabel);
            TextResourceHelper.setTextFromResource(context, R.string.gate_effect,
                    gateLabel);
        } else if (effect == 3) {
            depthIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                    (int) (pageWidth / 3), (int) (pageWidth / 2));
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            depthIcon.setLayoutParams(iconParams);
            depthIcon.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            depthIcon.setBackgroundColor(Color.TRANSPARENT);
            depthIcon.setImageResource(R.drawable.ic_icon_pack);
            depthIcon.setColorFilter(Color.LTGRAY);

            iconLayout.addView(depthIcon);

            depthLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(pageWidth, labelHeight);
            depthLabel.setLayoutParams(labelParams);
            depthLabel.setTextColor(Color.LTGRAY);
            depthLabel.setPadding(margin / 2, margin / 2 * 4, margin / 2, margin / 2);
            depthLabel.setGravity(Gravity.CENTER);
            depthLabel.setY(labelHeight);
            LauncherHelper.styleText(depthLabel, 12, fontStyle, "FFFFFF", typeface, 0);

            page.addView(depthLabel);
            TextResourceHelper.setTextFromResource(context, R.string.depth_effect,
                    depthLabel);
        } else if (effect == 4) {
            popIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                    (int) (pageWidth / 3), (int) (pageWidth / 2));
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            popIcon.setLayoutParams(iconParams);
            popIcon.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            popIcon.setBackgroundColor(Color.TRANSPARENT);
            popIcon.setImageResource(R.drawable.ic_icon_pack);
            popIcon.setColorFilter(Color.LTGRAY);

            iconLayout.addView(popIcon);

            popLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(pageWidth, labelHeight);
            popLabel.setLayoutParams(labelParams);
            popLabel.setTextColor(Color.LTGRAY);
            popLabel.setPadding(margin / 2, margin / 2 * 4, margin / 2, margin / 2);
            popLabel.setGravity(Gravity.CENTER);
            popLabel.setY(labelHeight);
            LauncherHelper.styleText(popLabel, 12, fontStyle, "FFFFFF", typeface, 0);

            page.addView(popLabel);
            TextResourceHelper.setTextFromResource(context, R.string.pop_effect,
                    popLabel);
        } else if (effect == 5) {
            verticalFlipIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                    (int) (pageWidth / 3), (int) (pageWidth / 2));
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalFlipIcon.setLayoutParams(iconParams);
            verticalFlipIcon.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            verticalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            verticalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            verticalFlipIcon.setColorFilter(Color.LTGRAY);

            iconLayout.addView(verticalFlipIcon);

            verticalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(pageWidth, labelHeight);
            verticalFlipLabel.setLayoutParams(labelParams);
            // Same layout as the earlier branches; setY coming before the colour calls here does
            // not change the result, since they set independent properties.
            verticalFlipLabel.setY(labelHeight);
            verticalFlipLabel.setTextColor(Color.LTGRAY);
            verticalFlipLabel.setPadding(margin / 2, margin / 2 * 4, margin / 2, margin / 2);
            verticalFlipLabel.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(verticalFlipLabel, 12, fontStyle, "FFFFFF", typeface, 0);
            page.addView(verticalFlipLabel);
            TextResourceHelper.setTextFromResource(context, R.string.vertical_flip_effect,
                    verticalFlipLabel);
        } else if (effect == 6) {
            horizontalFlipIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                    (int) (pageWidth / 3), (int) (pageWidth / 2));
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            horizontalFlipIcon.setLayoutParams(iconParams);
            horizontalFlipIcon.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            horizontalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            horizontalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            horizontalFlipIcon.setColorFilter(Color.LTGRAY);

            iconLayout.addView(horizontalFlipIcon);

            horizontalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(pageWidth, labelHeight);
            horizontalFlipLabel.setLayoutParams(labelParams);
            horizontalFlipLabel.setY(labelHeight);
            horizontalFlipLabel.setTextColor(Color.LTGRAY);
            horizontalFlipLabel.setPadding(margin / 2, margin / 2 * 4, margin / 2, margin / 2);
            horizontalFlipLabel.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(horizontalFlipLabel, 12, fontStyle, "FFFFFF", typeface, 0);

            page.addView(horizontalFlipLabel);
            TextResourceHelper.setTextFromResource(context, R.string.horizontal_flip_effect,
                    horizontalFlipLabel);
        } else if (effect == 7) {
            clockIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                    (int) (pageWidth / 3), (int) (pageWidth / 2));
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            clockIcon.setLayoutParams(iconParams);
            clockIcon.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            clockIcon.setBackgroundColor(Color.TRANSPARENT);
            clockIcon.setImageResource(R.drawable.ic_icon_pack);
            clockIcon.setColorFilter(Color.LTGRAY);

            iconLayout.addView(clockIcon);

            clockLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(pageWidth, labelHeight);
            clockLabel.setLayoutParams(labelParams);
            clockLabel.setY(labelHeight);
            clockLabel.setTextColor(Color.LTGRAY);
            clockLabel.setPadding(margin / 2, margin / 2 * 4, margin / 2, margin / 2);
            clockLabel.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(clockLabel, 12, fontStyle, "FFFFFF", typeface, 0);
            page.addView(clockLabel);
            TextResourceHelper.setTextFromResource(context, R.string.clock_effect,
                    clockLabel);
        } else if (effect == 8) {
            cubeIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                    (int) (pageWidth / 3), (int) (pageWidth / 2));
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            cubeIcon.setLayoutParams(iconParams);
            cubeIcon.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            cubeIcon.setBackgroundColor(Color.TRANSPARENT);
            cubeIcon.setImageResource(R.drawable.ic_icon_pack);
            cubeIcon.setColorFilter(Color.LTGRAY);

            iconLayout.addView(cubeIcon);

            cubeLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(pageWidth, labelHeight);
            cubeLabel.setLayoutParams(labelParams);
            cubeLabel.setY(labelHeight);
            cubeLabel.setTextColor(Color.LTGRAY);
            cubeLabel.setPadding(margin / 2, margin / 2 * 4, margin / 2, margin / 2);
            cubeLabel.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(cubeLabel, 12, fontStyle, "FFFFFF", typeface, 0);
            page.addView(cubeLabel);
            TextResourceHelper.setTextFromResource(context, R.string.cube_effect,
                    cubeLabel);
        } else if (effect == 9) {
            // Effect 9 uses the R.string.none text; its number is stored, previewed and applied
            // like any other.
            noneIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                    (int) (pageWidth / 3), (int) (pageWidth / 2));
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            noneIcon.setLayoutParams(iconParams);
            noneIcon.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            noneIcon.setBackgroundColor(Color.TRANSPARENT);
            noneIcon.setImageResource(R.drawable.ic_icon_pack);
            noneIcon.setColorFilter(Color.LTGRAY);

            iconLayout.addView(noneIcon);

            noneLabel = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(pageWidth, labelHeight);
            noneLabel.setLayoutParams(labelParams);
            noneLabel.setY(labelHeight);
            noneLabel.setTextColor(Color.LTGRAY);
            noneLabel.setPadding(margin / 2, margin / 2 * 4, margin / 2, margin / 2);
            noneLabel.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(noneLabel, 12, fontStyle, "FFFFFF", typeface, 0);
            page.addView(noneLabel);
            TextResourceHelper.setTextFromResource(context, R.string.none,
                    noneLabel);
        }

        // The listener captures the effect parameter, so each cell's click always acts on its own
        // number.
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new adapter builds new page views, so the previous adapter's pages are not
                // reused by the preview.
                adapter = new EffectPagerAdapter();
                pager.setAdapter(adapter);
                selectedEffect = effect;
                // Marks the choice as still to be applied on exit; see isLeftEnabled,
                // isRightEnabled and the back button.
                pendingRevert = true;
                // Written before the transformer below is built from
                // prefs.getPagerAnimationNumber().
                prefs.putInt2(R.string.pref_key__pager_animation_number,
                        effect);
                if(pager!=null) {
                    // Detaching and then reattaching the adapter makes the pager destroy its
                    // current pages and instantiate them again from position 0.
                    pager.setAdapter(null);
                    pager.setAdapter(adapter);
                }
                // true asks ViewPager to draw pages in reverse order; the transformer itself comes
                // from LauncherHelper for the stored animation number.
                pager.setPageTransformer(true, LauncherHelper.createPageTransformer(prefs.getPagerAnimationNumber()));
                // Highlights only the clicked cell; the other eight fall back to the divider
                // colour.
                updateSelection(effect);
                // Reset before scheduling so the new AutoFlipTask counts from 0.
                tickCount = 0;

                // Flip the preview pager back and forth to show the chosen animation
                final Runnable flipTask = new PageFlipper(PagerAnimationSettings.this);
                // A new Timer, with its own thread, per click. First run after 200 ms, then every
                // 1000 ms: at 200 ms tickCount becomes 1 and the preview moves 0→1, at 1200 ms it
                // becomes 2, moves 1→0 and the timer is cancelled. An earlier timer still running
                // increments the same static counter.
                final Timer flipTimer = new Timer();
                flipTimer.schedule(
                        new AutoFlipTask(PagerAnimationSettings.this, flipTask, flipTimer),
                        200, 1000);
            }
        });

        return page;
    }

    /**
     * Builds the whole screen into the inherited rootLayout and returns it: the preview pager over
     * the upper 55% of the height, the effect grid in a bottom block of 40%, then the header and
     * back handling.
     */
    public View buildView() {

        initTheme();

        // Set here and used by updateSelection as the colour for every cell that is not selected.
        dividerColorHex = "787878";
        // Preview width: margin 30 and screenWidth 1080 give 10 + 45 + 720 = 775.
        int cellWidth = (margin / 3) + margin * 3 / 2 + screenWidth * 2 / 3;
        // 55% of the screen height, so 1920 gives 1056; the bottom block at 40% gives 768.
        int simulatorHeight = screenHeight * 55 / 100;
        int rootHeight = screenHeight * 55 / 100;
        int rootBottomHeight = screenHeight * 40 / 100;

        // Registers this screen in Launcher.instance's swipeCallback slot, whose SwipeCallback
        // type this class implements through isLeftEnabled and isRightEnabled.
        Launcher.instance.swipeCallback = this;
        RelativeLayout root = new RelativeLayout(context);
        // Width is cellWidth * 110, so 775 gives 85,250, centred horizontally; the rule is added
        // to the same params object after setLayoutParams.
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(cellWidth * 110, rootHeight);
        root.setLayoutParams(rootParams);
        rootParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        root.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(root);

        RelativeLayout rootLayoutA = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootLayoutParamsA = new RelativeLayout.LayoutParams(cellWidth * 110, simulatorHeight);
        rootLayoutA.setLayoutParams(rootLayoutParamsA);
        rootLayoutA.setBackgroundColor(Color.TRANSPARENT);
        rootLayoutParamsA.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The holder is pushed down by headerHeight, and the pager inside it is offset a further
        // headerHeight/4.
        rootLayoutA.setY(headerHeight);
        root.addView(rootLayoutA);

        // Assigns the static field, so the flip tasks always reach the newest pager.
        pager = new ScrollablePager(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellWidth, simulatorHeight);
        pager.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pager.setY(headerHeight / 4f);
        pager.setId(View.generateViewId());
        pager.setScrollDurationFactor(6.0);
        rootLayoutA.addView(pager);
        // Initial adapter; every item click replaces it with a new one.
        adapter = new EffectPagerAdapter();
        pager.setAdapter(adapter);

        // Divider spans 110% of the preview width, so 775 gives 852, and sits at 1.1 ×
        // headerHeight.
        CornerPathView divider = new CornerPathView(context, "737373", cellWidth * 110 / 100);
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(cellWidth * 110 / 100,
                rootHeight);
        divider.setLayoutParams(dividerParams);
        dividerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        divider.setBackgroundColor(Color.TRANSPARENT);
        divider.setY(headerHeight * 110 / 100.0F);
        root.addView(divider);

        RelativeLayout box = new RelativeLayout(context);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rootBottomHeight);
        box.setLayoutParams(params3);
        params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The next call replaces this colour with TRANSPARENT; parseColor still runs and throws
        // IllegalArgumentException if headerColorHex is not a valid colour.
        box.setBackgroundColor(Color.parseColor("#" + headerColorHex));

        box.setBackgroundColor(Color.TRANSPARENT);
        box.setGravity(Gravity.CENTER);

        // Added to rootLayout directly, as a sibling of root rather than inside it.
        rootLayout.addView(box);

        RelativeLayout rowTop = new RelativeLayout(context);

        // Three rows, each a third of the bottom block, so 768 gives 256; the top row keeps the
        // default top position, the middle row is centred vertically and the bottom row aligned to
        // the box's bottom.
        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(screenWidth, rootBottomHeight / 3);
        rowTop.setLayoutParams(boxParams);

        box.addView(rowTop);

        RelativeLayout rowMiddle = new RelativeLayout(context);
        RelativeLayout.LayoutParams rowMiddleParams = new RelativeLayout.LayoutParams(screenWidth, rootBottomHeight / 3);

        rowMiddle.setLayoutParams(rowMiddleParams);
        box.addView(rowMiddle);

        rowMiddle.setBackgroundColor(Color.TRANSPARENT);
        rowMiddleParams.addRule(RelativeLayout.CENTER_VERTICAL);

        RelativeLayout rowBottom = new RelativeLayout(context);

        RelativeLayout.LayoutParams rowBottomParams = new RelativeLayout.LayoutParams(screenWidth, rootBottomHeight / 3);
        rowBottom.setLayoutParams(rowBottomParams);
        box.addView(rowBottom);

        rowBottom.setBackgroundColor(Color.TRANSPARENT);

        rowBottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        int heightRowTop = rootBottomHeight / 3;
        // Three columns per row: screenWidth 1080 gives cells 360 wide at x 0, 360 and 720.
        int iconItemWidth = screenWidth / 3;
        int iconItemHeight = heightRowTop;
        // Effects 1 to 3 fill the top row, 4 to 6 the middle and 7 to 9 the bottom; the last
        // argument is the number a click on that cell stores.
        rowTop.addView(createEffectItem(context, iconItemWidth, iconItemHeight, 0, 0, margin,
                1));
        rowTop.addView(createEffectItem(context, iconItemWidth, iconItemHeight, 0 + iconItemWidth, 0, margin,
                2));
        rowTop.addView(createEffectItem(context, iconItemWidth, iconItemHeight, 0 + iconItemWidth * 2, 0,
                margin, 3));
        rowMiddle.addView(createEffectItem(context, iconItemWidth, iconItemHeight, 0, 0,
                margin, 4));
        rowMiddle.addView(createEffectItem(context, iconItemWidth, iconItemHeight, 0 + iconItemWidth, 0, margin,
                5));
        rowMiddle.addView(createEffectItem(context, iconItemWidth, iconItemHeight, 0 + iconItemWidth * 2, 0,
                margin, 6));
        rowBottom.addView(createEffectItem(context, iconItemWidth, iconItemHeight, 0, 0, margin,
                7));
        rowBottom.addView(createEffectItem(context, iconItemWidth, iconItemHeight, 0 + iconItemWidth, 0, margin,
                8));
        rowBottom.addView(createEffectItem(context, iconItemWidth, iconItemHeight, 0 + iconItemWidth * 2, 0,
                margin, 9));

        // Must follow the nine createEffectItem calls, which assign every icon and label field
        // this recolours; it highlights the effect already stored in prefs.
        updateSelection(prefs.getPagerAnimationNumber());

        addHeader(context.getResources().getString (R.string.pager_animation));

        // Same branching as isRightEnabled, without a return value.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pendingRevert) {
                    pendingRevert = false;
                    LauncherHelper.goHome();
                    Launcher.instance.applyPagerAnimation(selectedEffect);
                } else {
                    Launcher.instance.goBack();
                }
            }
        });
        LauncherHelper.updateStatusBarStyle();
        return rootLayout;
    }

    /**
     * Two passes: every cell gets dividerColorHex on its icon and label, then the cell for effect
     * gets textColorHex. An effect outside 1 to 9 matches no case, so all nine stay in the divider
     * colour. Each helper call gets its own new StringBuilder seeded with "#".
     */
    public final void updateSelection(int effect) {
        ColorFilterHelper.applyColorFilter(new StringBuilder("#"), dividerColorHex, zoomIcon);
        TextColorHelper.appendColorHex(new StringBuilder("#"), dividerColorHex, zoomLabel);

        ColorFilterHelper.applyColorFilter(new StringBuilder("#"), dividerColorHex, gateIcon);
        TextColorHelper.appendColorHex(new StringBuilder("#"), dividerColorHex, gateLabel);

        ColorFilterHelper.applyColorFilter(new StringBuilder("#"), dividerColorHex, depthIcon);
        TextColorHelper.appendColorHex(new StringBuilder("#"), dividerColorHex, depthLabel);

        ColorFilterHelper.applyColorFilter(new StringBuilder("#"), dividerColorHex, popIcon);
        TextColorHelper.appendColorHex(new StringBuilder("#"), dividerColorHex, popLabel);

        ColorFilterHelper.applyColorFilter(new StringBuilder("#"), dividerColorHex, verticalFlipIcon);
        TextColorHelper.appendColorHex(new StringBuilder("#"), dividerColorHex, verticalFlipLabel);

        ColorFilterHelper.applyColorFilter(new StringBuilder("#"), dividerColorHex, horizontalFlipIcon);
        TextColorHelper.appendColorHex(new StringBuilder("#"), dividerColorHex, horizontalFlipLabel);

        ColorFilterHelper.applyColorFilter(new StringBuilder("#"), dividerColorHex, clockIcon);
        TextColorHelper.appendColorHex(new StringBuilder("#"), dividerColorHex, clockLabel);

        ColorFilterHelper.applyColorFilter(new StringBuilder("#"), dividerColorHex, cubeIcon);
        TextColorHelper.appendColorHex(new StringBuilder("#"), dividerColorHex, cubeLabel);

        ColorFilterHelper.applyColorFilter(new StringBuilder("#"), dividerColorHex, noneIcon);
        TextColorHelper.appendColorHex(new StringBuilder("#"), dividerColorHex, noneLabel);

        // Only the matching case overrides the pass above, and every case ends in break, so at
        // most one cell is highlighted.
        switch (effect) {
            case 1:
                ColorFilterHelper.applyColorFilter(new StringBuilder("#"), textColorHex, zoomIcon);
                TextColorHelper.appendColorHex(new StringBuilder("#"), textColorHex, zoomLabel);
                break;
            case 2:
                ColorFilterHelper.applyColorFilter(new StringBuilder("#"), textColorHex, gateIcon);
                TextColorHelper.appendColorHex(new StringBuilder("#"), textColorHex, gateLabel);

                break;
            case 3:
                ColorFilterHelper.applyColorFilter(new StringBuilder("#"), textColorHex, depthIcon);
                TextColorHelper.appendColorHex(new StringBuilder("#"), textColorHex, depthLabel);

                break;
            case 4:
                ColorFilterHelper.applyColorFilter(new StringBuilder("#"), textColorHex, popIcon);
                TextColorHelper.appendColorHex(new StringBuilder("#"), textColorHex, popLabel);

                break;
            case 5:
                ColorFilterHelper.applyColorFilter(new StringBuilder("#"), textColorHex, verticalFlipIcon);
                TextColorHelper.appendColorHex(new StringBuilder("#"), textColorHex, verticalFlipLabel);

                break;
            case 6:
                ColorFilterHelper.applyColorFilter(new StringBuilder("#"), textColorHex, horizontalFlipIcon);
                TextColorHelper.appendColorHex(new StringBuilder("#"), textColorHex, horizontalFlipLabel);

                break;
            case 7:
                ColorFilterHelper.applyColorFilter(new StringBuilder("#"), textColorHex, clockIcon);
                TextColorHelper.appendColorHex(new StringBuilder("#"), textColorHex, clockLabel);

                break;
            case 8:
                ColorFilterHelper.applyColorFilter(new StringBuilder("#"), textColorHex, cubeIcon);
                TextColorHelper.appendColorHex(new StringBuilder("#"), textColorHex, cubeLabel);

                break;
            case 9:
                ColorFilterHelper.applyColorFilter(new StringBuilder("#"), textColorHex, noneIcon);
                TextColorHelper.appendColorHex(new StringBuilder("#"), textColorHex, noneLabel);

                break;
        }
    }
}
