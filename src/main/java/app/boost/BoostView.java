/*
 * Builds the launcher's memory boost screen and runs the boost pass behind it. buildBoostView lays
 * a column over the root layout and fills it with an animation container. The container holds a
 * scan layer of rotating ring views and six app icons that fly in on staggered delays, plus a
 * hidden result layer, and then a BoostTask is started. The task walks external storage for .log
 * and .tmp/.temp files, derives a percentage from the hours since the last stored boost time,
 * saves the new time, and pads its run to at least 3.5 seconds. When the task finishes, the scan
 * layer is hidden and a freshly built result layer shows the percentage.
 */
package app.boost;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import scanviews.DialogCard;
import scanviews.PinTextUtil;
import scanviews.ScanCircleView;
import scanviews.ScanOverlayView;
import scanviews.ScanRingView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.callback.LauncherHelper;
import app.callback.ServiceLocator;
import app.callback.SwipeCallback;

import app.view2.BaseScreen;
import app.view2.CrestLabelView;
import app.view2.FrameView;

import sync.AppListSync;
import cleaner.JunkItem;
import app.launcher.listeners.ColorFilterHelper;
import app.launcher.listeners.TextResourceHelper;
import model.AppInfo;

/**
 * A BaseScreen whose views are built on demand by buildBoostView. The fields below are filled
 * there and by buildResultLayer, and the inner BoostTask reads and replaces them on the UI thread
 * once its background work ends.
 */
public class BoostView extends BaseScreen implements SwipeCallback {
    // --- Layout & animation containers ---
    public RelativeLayout animationContainer;
    /**
     * Holds the rings and flying icons at index 0 of animationContainer, and is hidden with GONE
     * when the task completes.
     */
    public RelativeLayout scanLayer;
    /**
     * Reassigned on every buildResultLayer call, so after onPostExecute it refers to the rebuilt
     * layer at index 1, not the one first added.
     */
    public RelativeLayout resultLayer;
    /**
     * Also reassigned by buildResultLayer; onPostExecute writes the percentage only after
     * rebuilding, so the text lands on the view that is actually shown.
     */
    public TextView percentText;

    // --- Data ---
    public List<AppInfo> recentApps;

    /**
     * Opens an asset by its exact name, with no extension added, and decodes it into a Drawable,
     * closing the stream before returning. An IOException, such as a missing asset, yields null
     * instead of throwing, so an ImageView given the result simply shows no image.
     */
    public static Drawable loadAssetDrawable(String name, Context context) {
        try {
            InputStream is = context.getAssets().open(name);
            Drawable d = Drawable.createFromStream(is, null);
            is.close();
            return d;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Right swipes are never accepted on this screen.
     */
    @Override
    public boolean isRightEnabled() {
        return false;
    }

    /**
     * Besides reporting left swipes as not enabled, each call sends the launcher home, so merely
     * asking this method leaves the screen.
     */
    @Override
    public boolean isLeftEnabled() {
        LauncherHelper.goHome();
        return false;
    }

    // ========= Utility =========

    public final void animateLayout(int from_x, int to_x, int from_y, int to_y, RelativeLayout m, int start_offset) {
        // Moves m from (from_x, from_y) to (to_x, to_y) pixels, relative to its laid-out spot,
        // while fading it from opaque to clear, both over 1000 ms. For the first icon on a
        // 1080x1920 screen, that is from (0, -96) to (453, 844), starting after 100 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(from_x, to_x, from_y, to_y);
        translateAnimation.setDuration(1000);

        // This fade is started on its own here and is also reused as the fade half of the set
        // below; the later startAnimation on the same view replaces this standalone run.
        Animation fadeOutAnim = new AlphaAnimation(1.0f, 0f);
        fadeOutAnim.setDuration(1000);
        m.startAnimation(fadeOutAnim);

        // Passing true shares one interpolator across both halves so they keep the same timing.
        // Fill-after keeps the view at its end point and fully transparent once the animation
        // stops, so each icon vanishes where it lands.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        // The offset staggers the six icons across the calls in buildBoostView: 100, 600, 1100,
        // 1500, 1800 and 2100 ms.
        animationSet.setStartOffset(start_offset);
        animationSet.addAnimation(fadeOutAnim);
        m.startAnimation(animationSet);
    }

    /**
     * Creates a new full-size transparent layer, stores it in resultLayer and percentText, and
     * returns it invisible; onPostExecute makes it visible. Children are centred and then shifted
     * by setY in percent of screen height. On a 1920-pixel screen, the frame and check image sit
     * 153.6 px above centre and the three labels 96, 172.8 and 249.6 px below it.
     */
    public final RelativeLayout buildResultLayer() {
        resultLayer = new RelativeLayout(context);
        RelativeLayout.LayoutParams resultLayerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        resultLayer.setLayoutParams(resultLayerLayoutParams);
        resultLayer.setBackgroundColor(Color.TRANSPARENT);
        // Starts hidden so that, at index 1 above the scan layer, it does not cover the scan
        // animation.
        resultLayer.setVisibility(View.INVISIBLE);

        // A square a third of the screen width, for example 360 px on a 1080-pixel-wide screen.
        // The check image below is a fifth of the width (216 px) and gets the same upward shift,
        // so the two stay concentric.
        RelativeLayout circleLayer1 = new FrameView(context, screenWidth / 3, screenWidth / 3, themeColorHex);
        RelativeLayout.LayoutParams circleLayer1LayoutParams = new RelativeLayout.LayoutParams(screenWidth / 3,
                screenWidth / 3);
        circleLayer1.setLayoutParams(circleLayer1LayoutParams);
        circleLayer1.setBackgroundColor(Color.TRANSPARENT);
        circleLayer1LayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        circleLayer1.setY(-screenHeight * 8 / 100f);
        resultLayer.addView(circleLayer1);

        ImageView rightImage = new ImageView(context);
        RelativeLayout.LayoutParams rightImageLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 5,
                screenWidth / 5);
        rightImageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rightImage.setLayoutParams(rightImageLayoutParams);
        rightImage.setY(-screenHeight * 8 / 100f);
        rightImage.setImageResource(R.drawable.right);
        ColorFilterHelper.applyColorFilter(new StringBuilder().append("#"), textColorHex, rightImage);
        resultLayer.addView(rightImage);

        TextView freeTextView = new TextView(context);
        RelativeLayout.LayoutParams freeTextViewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        freeTextView.setLayoutParams(freeTextViewLayoutParams);
        freeTextViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        TextResourceHelper.setTextFromResource(context, R.string.freed, freeTextView);
        freeTextView.setY(screenHeight * 5 / 100f);
        LauncherHelper.styleText(freeTextView,
                fontStyle, 14, textColorHex, typeface, 0);
        resultLayer.addView(freeTextView);

        // Left without text here; onPostExecute fills it after the rebuild.
        percentText = new TextView(context);
        RelativeLayout.LayoutParams percentTextLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        percentText.setLayoutParams(percentTextLayoutParams);
        percentTextLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        percentText.setY(screenHeight * 9 / 100f);
        LauncherHelper.styleText(percentText,
                fontStyle, 16, textColorHex, typeface, 0);
        resultLayer.addView(percentText);

        TextView ramTextView = new TextView(context);
        RelativeLayout.LayoutParams ramTextViewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        ramTextView.setLayoutParams(ramTextViewLayoutParams);
        ramTextViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        TextResourceHelper.setTextFromResource(context, R.string.memory, ramTextView);
        LauncherHelper.styleText(ramTextView,
                fontStyle, 14, textColorHex, typeface, 0);
        ramTextView.setY(screenHeight * 13 / 100f);
        resultLayer.addView(ramTextView);

        // The done button is 40% of the width by 8% of the height, pinned to the bottom centre and
        // then lifted by 18% of the height. On 1080x1920 it is 432x153 px, lifted 345.6 px.
        RelativeLayout circleLayer9 = new CrestLabelView(context, screenWidth * 40 / 100, screenHeight * 8 / 100,
                themeColorHex);
        RelativeLayout.LayoutParams circleLayer9LayoutParams = new RelativeLayout.LayoutParams(screenWidth * 40 / 100,
                screenHeight * 8 / 100);
        circleLayer9.setLayoutParams(circleLayer9LayoutParams);
        circleLayer9LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        circleLayer9LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Three margins of padding left and right, one margin top and bottom.
        int padding = margin;
        circleLayer9.setPadding(padding * 3, padding, padding * 3, padding);
        circleLayer9.setY(-screenHeight * 18 / 100f);
        circleLayer9.setBackgroundColor(Color.TRANSPARENT);
        resultLayer.addView(circleLayer9);

        TextView text = new TextView(context);
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        text.setLayoutParams(textLayoutParams);
        textLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        TextResourceHelper.setTextFromResource(context, R.string.done, text);
        LauncherHelper.styleText(text,
                fontStyle, 16, textColorHex, typeface, 0);
        circleLayer9.addView(text);

        // Tapping done goes to the home screen, while the header's back button goes back through
        // the launcher.
        circleLayer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LauncherHelper.goHome();
            }
        });

        return resultLayer;
    }


    /**
     * Builds the whole screen, starts the boost task and returns rootLayout, not the inner column.
     * It creates views and starts an AsyncTask, so it belongs on the UI thread, and each call
     * starts a new task and adds another column to rootLayout.
     */
    public View buildBoostView() {
        initTheme();
        // May be null or hold fewer than six entries; each icon slot below checks the size before
        // reading its index.
        recentApps = AppListSync.getRecentApps(context, prefs);

        LinearLayout linearLayout = new LinearLayout(context);
        // Copies rootLayout's layout params so the column fills the same area, then drops the
        // column by headerHeight so it starts below the header.
        linearLayout.setLayoutParams(rootLayout.getLayoutParams());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setY(headerHeight);
        linearLayout.setBackgroundColor(Color.parseColor("#" + headerColorHex));
        rootLayout.addView(linearLayout);

        addHeader(context.getResources().getString(R.string.memory_boost));

        animationContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams animationContainerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        animationContainer.setLayoutParams(animationContainerLayoutParams);
        linearLayout.addView(animationContainer);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Launcher.instance.goBack();
            }
        });

        scanLayer = new RelativeLayout(context);
        RelativeLayout.LayoutParams scanLayerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        scanLayer.setLayoutParams(scanLayerLayoutParams);

        // The pivot is at half the screen width on both axes, in pixels, which is the centre of
        // the templateSize square because templateSize equals screenWidth (540,540 on a
        // 1080-pixel-wide screen). The ring turns a full circle every 2000 ms at constant speed,
        // forever.
        float animationPivot = screenWidth / 2f;
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, animationPivot, animationPivot);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(2000);

        // Equals screenWidth, so every ring layer is a square as wide as the screen.
        int templateSize = screenWidth * 100 / 100;
        RelativeLayout circleLayer1 = new ScanRingView(context, themeColorHex, templateSize, templateSize);
        RelativeLayout.LayoutParams circleLayer1LayoutParams = new RelativeLayout.LayoutParams(templateSize,
                templateSize);
        circleLayer1.setLayoutParams(circleLayer1LayoutParams);
        circleLayer1LayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        circleLayer1.setBackgroundColor(Color.TRANSPARENT);
        scanLayer.addView(circleLayer1);
        circleLayer1.startAnimation(rotateAnimation);

        RelativeLayout circleLayer2 = new ScanCircleView(context, themeColorHex, templateSize, templateSize);
        RelativeLayout.LayoutParams circleLayer2LayoutParams = new RelativeLayout.LayoutParams(templateSize,
                templateSize);
        circleLayer2.setLayoutParams(circleLayer2LayoutParams);
        circleLayer2.setBackgroundColor(Color.TRANSPARENT);
        circleLayer2LayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        scanLayer.addView(circleLayer2);

        // This one Animation instance from zoomin_rotate is started on four layers, so they share
        // timing and move in step.
        Animation rotate = AnimationUtils.loadAnimation(context, R.anim.zoomin_rotate);
        rotate.setInterpolator(new LinearInterpolator());
        circleLayer2.startAnimation(rotate);

        RelativeLayout circleLayer4 = new PinTextUtil(context, themeColorHex, templateSize, templateSize);
        RelativeLayout.LayoutParams circleLayer4LayoutParams = new RelativeLayout.LayoutParams(templateSize,
                templateSize);
        circleLayer4.setLayoutParams(circleLayer4LayoutParams);
        circleLayer4.setBackgroundColor(Color.TRANSPARENT);
        circleLayer4LayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        scanLayer.addView(circleLayer4);
        circleLayer4.startAnimation(rotate);

        RelativeLayout circleLayer5 = new DialogCard(context, themeColorHex, templateSize, templateSize);
        RelativeLayout.LayoutParams circleLayer5LayoutParams = new RelativeLayout.LayoutParams(templateSize,
                templateSize);
        circleLayer5.setLayoutParams(circleLayer5LayoutParams);
        circleLayer5.setBackgroundColor(Color.TRANSPARENT);
        circleLayer5LayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        scanLayer.addView(circleLayer5);
        circleLayer5.startAnimation(rotate);

        RelativeLayout circleLayer6 = new ScanOverlayView(context, themeColorHex, templateSize, templateSize);
        RelativeLayout.LayoutParams circleLayer6LayoutParams = new RelativeLayout.LayoutParams(templateSize,
                templateSize);
        circleLayer6.setLayoutParams(circleLayer6LayoutParams);
        circleLayer6.setBackgroundColor(Color.TRANSPARENT);
        circleLayer6LayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        scanLayer.addView(circleLayer6);
        circleLayer6.startAnimation(rotate);

        // 1. From top left
        RelativeLayout meterLayer = new RelativeLayout(context);
        // One LayoutParams instance, a square a tenth of the screen width, is shared by all six
        // icon holders, so changing it resizes them all. With no position rules they sit at the
        // container's top-left, and the animation offsets act as positions from that corner.
        RelativeLayout.LayoutParams meterLayerLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 10,
                screenWidth / 10);
        meterLayer.setLayoutParams(meterLayerLayoutParams);
        LauncherHelper.setGroupOvalBackground(meterLayer, "000000",
                textColorHex, 0);

        ImageView vector = new ImageView(context);
        int appIconSize = screenWidth / 10;
        RelativeLayout.LayoutParams vectorLayoutParams = new RelativeLayout.LayoutParams(
                appIconSize, appIconSize);
        vector.setLayoutParams(vectorLayoutParams);
        // Slot 0 takes the most recent app's cached icon. With no recent apps it falls back to the
        // bundled phone asset, and loadAssetDrawable may turn that into null.
        if (recentApps != null && recentApps.size() > 0) {
            vector.setImageDrawable(ServiceLocator.getAppLoader()
                    .getCachedIcon(recentApps.get(0).packageName, recentApps.get(0).activityName));
        } else {
            vector.setImageDrawable(loadAssetDrawable("phone", context));
        }

        meterLayer.addView(vector);
        scanLayer.addView(meterLayer);

        // On 1080x1920, x runs from 0 to 453 and y from -96 to 844, so the first icon drops from
        // just above the top-left toward the middle.
        int animFrom = screenWidth * 42 / 100;
        int moveUp = -this.screenHeight * 5 / 100;
        int centerY = this.screenHeight * 44 / 100;
        animateLayout(0, animFrom, moveUp, centerY, meterLayer, 100);

        // 2. From top center
        RelativeLayout meterLayer2 = new RelativeLayout(context);
        meterLayer2.setLayoutParams(meterLayerLayoutParams);
        LauncherHelper.setGroupOvalBackground(meterLayer2, "000000",
                textColorHex, margin / 5);

        ImageView vector2 = new ImageView(context);
        vector2.setLayoutParams(vectorLayoutParams);
        // Each later slot i uses recentApps.get(i) only when the list has more than i entries;
        // otherwise it uses its own named asset.
        if (recentApps != null && recentApps.size() > 1) {
            vector2.setImageDrawable(ServiceLocator.getAppLoader()
                    .getCachedIcon(recentApps.get(1).packageName, recentApps.get(1).activityName));
        } else {
            vector2.setImageDrawable(loadAssetDrawable("messaging", context));
        }

        meterLayer2.addView(vector2);
        scanLayer.addView(meterLayer2);

        // Used as x start and end: 432 to 486 px on a 1080-pixel-wide screen, with y going from
        // -96 to 864 on 1920 high.
        int boostAppsLabel = screenWidth * 40 / 100;
        int animationDrawable = screenWidth * 45 / 100;
        animateLayout(boostAppsLabel, animationDrawable, moveUp, this.screenHeight * 45 / 100, meterLayer2, 600);

        // 3. From top right
        RelativeLayout meterLayer4 = new RelativeLayout(context);
        meterLayer4.setLayoutParams(meterLayerLayoutParams);
        LauncherHelper.setGroupOvalBackground(meterLayer4, "000000",
                textColorHex, margin / 5);

        ImageView vector4 = new ImageView(context);
        vector4.setLayoutParams(vectorLayoutParams);
        if (recentApps != null && recentApps.size() > 2) {
            vector4.setImageDrawable(ServiceLocator.getAppLoader()
                    .getCachedIcon(recentApps.get(2).packageName, recentApps.get(2).activityName));
        } else {
            vector4.setImageDrawable(loadAssetDrawable("com_android_chrome", context));
        }

        meterLayer4.addView(vector4);
        scanLayer.addView(meterLayer4);

        // Top-right: x runs from 864 to 486 on a 1080-pixel-wide screen, on the same vertical path
        // as the previous icon, and it starts last, after 2100 ms.
        int boostAppsIcons = screenWidth * 80 / 100;
        int movement = screenWidth * 45 / 100;
        animateLayout(boostAppsIcons, movement, moveUp, this.screenHeight * 45 / 100, meterLayer4, 2100);

        // 4. From bottom right
        RelativeLayout meterLayer10 = new RelativeLayout(context);
        meterLayer10.setLayoutParams(meterLayerLayoutParams);
        LauncherHelper.setGroupOvalBackground(meterLayer10, "000000",
                textColorHex, margin / 5);

        ImageView vector10 = new ImageView(context);
        vector10.setLayoutParams(vectorLayoutParams);
        if (recentApps != null && recentApps.size() > 3) {
            vector10.setImageDrawable(ServiceLocator.getAppLoader()
                    .getCachedIcon(recentApps.get(3).packageName, recentApps.get(3).activityName));
        } else {
            vector10.setImageDrawable(loadAssetDrawable("com_whatsapp", context));
        }

        meterLayer10.addView(vector10);
        scanLayer.addView(meterLayer10);

        // Bottom-right: starts 95% down (1824 px on 1920) and rises to 45% (864 px), while x goes
        // from 864 to 486.
        int boosted = screenWidth * 80 / 100;
        int animatorX = screenWidth * 45 / 100;
        int animatorY = this.screenHeight * 95 / 100;
        int scanAltitude = this.screenHeight * 45 / 100;
        animateLayout(boosted, animatorX, animatorY, scanAltitude, meterLayer10, 1500);

        // 5. From bottom center
        RelativeLayout meterLayer3 = new RelativeLayout(context);
        meterLayer3.setLayoutParams(meterLayerLayoutParams);
        LauncherHelper.setGroupOvalBackground(meterLayer3, "000000",
                textColorHex, margin / 5);

        ImageView vector3 = new ImageView(context);
        vector3.setLayoutParams(vectorLayoutParams);
        if (recentApps != null && recentApps.size() > 4) {
            vector3.setImageDrawable(ServiceLocator.getAppLoader()
                    .getCachedIcon(recentApps.get(4).packageName, recentApps.get(4).activityName));
        } else {
            vector3.setImageDrawable(loadAssetDrawable("com_facebook_katana", context));
        }

        meterLayer3.addView(vector3);
        scanLayer.addView(meterLayer3);

        // Bottom-centre: x runs from 432 to 486 on the same vertical path as the previous icon,
        // after 1800 ms.
        int appsIconsPosition = screenWidth * 40 / 100;
        int animatedIconDrawable = screenWidth * 45 / 100;
        animateLayout(appsIconsPosition, animatedIconDrawable, animatorY, scanAltitude, meterLayer3, 1800);

        // 6. From bottom left
        RelativeLayout meterLayer5 = new RelativeLayout(context);
        meterLayer5.setLayoutParams(meterLayerLayoutParams);
        LauncherHelper.setGroupOvalBackground(meterLayer5, "000000",
                textColorHex, margin / 5);

        ImageView vector5 = new ImageView(context);
        vector5.setLayoutParams(vectorLayoutParams);
        if (recentApps != null && recentApps.size() > 5) {
            vector5.setImageDrawable(ServiceLocator.getAppLoader()
                    .getCachedIcon(recentApps.get(5).packageName, recentApps.get(5).activityName));
        } else {
            vector5.setImageDrawable(loadAssetDrawable("com_instagram_android", context));
        }

        meterLayer5.addView(vector5);
        scanLayer.addView(meterLayer5);

        // Used as x end and y values: this icon starts at x 0, y 1824 and ends at x 486, y 960 on
        // 1080x1920, a little lower than the others.
        int appsIconSize = screenWidth * 45 / 100;
        int appOffsetX = this.screenHeight * 95 / 100;
        int drawable = this.screenHeight * 50 / 100;
        animateLayout(0, appsIconSize, appOffsetX, drawable, meterLayer5, 1100);

        // Order matters: scanLayer sits at index 0 and the result layer at index 1, which
        // onPostExecute removes by that index and replaces.
        animationContainer.addView(scanLayer, 0);
        animationContainer.addView(buildResultLayer(), 1);

        // Started after scanLayer and animationContainer exist, since onPostExecute uses both.
        new BoostTask(context).execute();

        return rootLayout;
    }

    /**
     * Background pass run once per buildBoostView call. doInBackground scans and computes on a
     * worker thread, and onPostExecute swaps the layers on the UI thread; the outer view's prefs
     * is read and written from the worker thread.
     */
    public class BoostTask extends AsyncTask<Void, Void, Void> {

        /**
         * Lower bound, in milliseconds, on how long doInBackground takes, so the scan animation
         * plays for at least this long.
         */
        public int minDuration = 3500;

        /**
         * Totals for .log files: each match adds a child JunkItem with its name and size to items
         * and adds that size to this item's size.
         */
        public final JunkItem logFiles = new JunkItem();
        /**
         * The same kind of totals for files ending in .tmp or .temp.
         */
        public final JunkItem tmpFiles = new JunkItem();
        /**
         * Set by doInBackground to a value such as "27%" and shown by onPostExecute; it stays
         * empty until then.
         */
        public String percent = "";

        // Collects .log and .tmp/.temp files, descending at most four levels
        public final void scanDirectory(File dir, int depth) {
            // Missing directories are skipped. The depth guard only matters for outside callers,
            // since the recursion below stops at depth 4 by itself.
            if (!dir.exists() || depth > 4)
                return;

            // listFiles gives null when the path is not a directory or cannot be read, so the walk
            // ends quietly at that point.
            File[] files = dir.listFiles();
            if (files == null)
                return;

            for (File file : files) {
                if (file.isFile()) {
                    String name = file.getName();
                    // Matching is case-sensitive on the end of the name, so app.LOG is not
                    // counted.
                    if (name.endsWith(".log")) {
                        JunkItem fileInfo = new JunkItem();
                        fileInfo.size = file.length();
                        fileInfo.name = name;
                        file.getAbsolutePath();
                        logFiles.items.add(fileInfo);
                        logFiles.size += fileInfo.size;
                    } else if (name.endsWith(".tmp") || name.endsWith(".temp")) {
                        JunkItem fileInfo = new JunkItem();
                        fileInfo.size = file.length();
                        fileInfo.name = name;
                        file.getAbsolutePath();
                        tmpFiles.items.add(fileInfo);
                        tmpFiles.size += fileInfo.size;
                    }
                } else if (depth < 4) {
                    scanDirectory(file, depth + 1);
                }
            }
        }

        public BoostTask(Context context) {
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Start of the timed section used to pad the run up to minDuration.
            long startTime = System.currentTimeMillis();

            File externalDir = Environment.getExternalStorageDirectory();
            if (externalDir != null) {
                scanDirectory(externalDir, 0);
            }

            // Reads the stored last-boost time, falling back to a fixed default timestamp on first
            // run; the stored text must match the dd-MM-yyyy hh:mm:ss aa pattern to parse.
            String previousBoostTimeString = prefs.getString2(
                    R.string.pref_key__last_boost_time,
                    "01-01-2019 10:10:40 AM");
            // A 12-hour clock with an English AM/PM marker, so the text formats and parses the
            // same in any device locale.
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);

            Date systemDate = null;
            Date previousBoostDate;

            try {
                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                String systemDateStr = simpleDateFormat.format(date);
                // Formatting the current time and parsing it back drops the milliseconds, so both
                // dates are compared at whole-second precision.
                systemDate = format.parse(systemDateStr);
                previousBoostDate = format.parse(previousBoostTimeString);
            } catch (ParseException e) {
                e.printStackTrace();
                previousBoostDate = null;
            }
            long diff = systemDate.getTime() - previousBoostDate.getTime();
            // Whole hours, truncated toward zero: 30 hours 59 minutes gives 30.
            int diffHours = (int) (diff / (60 * 60 * 1000));
            // The longer since the last boost, the higher the shown percentage
            int memory;
            // Math.random is in [0,1) and the cast truncates, so the buckets yield 2–3, 10–24,
            // 25–29, 30–54 and 55–64. For example, 30 hours falls in the under-60 bucket and gives
            // a value from 25 to 29.
            if (diffHours < 1) {
                memory = (int) (2 + Math.random() * 2);
            } else if (diffHours < 20) {
                memory = (int) (10 + Math.random() * 15);
            } else if (diffHours < 60) {
                memory = (int) (25 + Math.random() * 5);
            } else if (diffHours < 240) {
                memory = (int) (30 + Math.random() * 25);
            } else {
                memory = (int) (55 + Math.random() * 10);
            }
            percent = "" + memory + "%";
            // Stores the current time as the new last-boost time in the same pattern that is
            // parsed above, so the next run measures from now.
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa",
                    Locale.ENGLISH);
            String boostTimeString = simpleDateFormat.format(date.getTime());
            prefs.putString2(R.string.pref_key__last_boost_time,
                    boostTimeString);

            // Pads the run: if scanning took 1200 ms the thread sleeps 2300 ms more, for 3500 ms
            // in all, and if it took longer there is no sleep.
            long estTime = System.currentTimeMillis() - startTime;
            long remaining = minDuration - estTime;

            if (remaining > 0) {
                try {
                    Thread.sleep(remaining);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Switch from scan animation to result layer
            scanLayer.setVisibility(View.GONE);
            // Index 1 holds the result layer added by buildBoostView. A new one is built in its
            // place so that resultLayer and percentText point at the view now on screen.
            animationContainer.removeViewAt(1);
            animationContainer.addView(buildResultLayer(), 1);
            resultLayer.setVisibility(View.VISIBLE);
            percentText.setText(percent);
        }
    }
}
