/*
 * Builds a theme color screen, a 7 by 5 grid of preset swatches plus a button that opens a color
 * picker, and applies the chosen hex. Each choice runs ApplyColorTask: it covers the screen with a
 * clickable overlay and progress box, saves the color and redraws any selected pattern wallpaper
 * off the UI thread through applyThemeColor, then either goes home on Android 12 and later or
 * shows a result box and pushes the color into ViewRegistry's views. The applying flag, true while
 * the task runs, is read by both swipe methods and cleared by the task or CloseOverlayListener.
 */
package themecolor;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.pattern.WallpaperFactory;

import app.allapps.AllAppsView;
import app.allapps.AppListAdapter;
import app.allapps.SectionAdapter;
import app.callback.LauncherHelper;
import app.callback.ServiceLocator;
import app.callback.SwipeCallback;
import app.callback.ViewRegistry;
import app.clock.BatteryView;
import app.font.FontListener;
import app.launcher.listeners.ColorFilterHelper;
import app.launcher.listeners.TextResourceHelper;
import app.math.AppItemHost;
import app.view2.BaseScreen;
import app.view2.CrestLabelView;
import app.view2.LandscapeView;
import app.view2.ViewLayoutHelper;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;
import com.lwsipl.coollauncher.customkeyboard.ColorUtils;
import com.lwsipl.coollauncher.customkeyboard.KeyboardFactoryUpdateThemeColor;

import app.theme.Themed;

import yuku.ambilwarna.AmbilWarnaDialog;

import app.theme.ThemeListener;

import java.util.ArrayList;
import java.util.List;

public class ThemeColorPanel extends BaseScreen implements SwipeCallback
{
    /**
     * Set by OpenPickerListener and null until the picker is first opened; kept so isLeftEnabled
     * can cancel an open picker.
     */
    public AmbilWarnaDialog colorPicker;

    /**
     * Hex digits without '#'; buildView fills it with 35 entries and the grid reads indexes 0 to
     * 34, so fewer entries would throw IndexOutOfBoundsException while the grid is built.
     */
    public final List<String> colors = new ArrayList<>();

    /**
     * Full-screen cover created in buildView; ApplyColorTask fills it with a progress box and then
     * a result box.
     */
    public RelativeLayout overlay;

    /**
     * True from the end of ApplyColorTask.onPreExecute until onPostExecute or CloseOverlayListener
     * clears it.
     */
    public boolean applying = false;

    @Override
    public boolean isLeftEnabled() 
    {
        // Any open picker dialog is cancelled first, whichever way the method returns.
        if(colorPicker!=null) colorPicker.getDialog().cancel();
        // While a color is being applied the method returns true without navigating; otherwise it
        // goes home and returns false.
        if(applying) return true;
        LauncherHelper.goHome();
        return false;
    }

    @Override
    public boolean isRightEnabled() 
    {
        // Like the left case, returns true only while a color is being applied.
        return applying;
    }

    public View buildView() 
    {
        // Runs first, before the layout below reads screenWidth, margin and the color fields.
        initTheme();

        // Thirty-five presets, one per grid cell, in row order: row i, column j uses entry i*5+j.
        colors.add("FF0000");
        colors.add("FFCD02");
        colors.add("0BD318");
        colors.add("87CEFA");
        colors.add("01FDD7");
        colors.add("FF2D55");
        colors.add("C86EDF");
        colors.add("808000");
        colors.add("E91E63");
        colors.add("F0A30A");    
        colors.add("A04000");
        colors.add("647687");
        colors.add("EF4DB6");
        colors.add("b3ffb3");
        colors.add("6A00FF");
        colors.add("A20025");
        colors.add("FFFFFF");
        colors.add("CCCCCC");
        colors.add("76608A");
        colors.add("87794E");
        colors.add("D80073");
        colors.add("6D8764");
        colors.add("825A2C");
        colors.add("4d79ff");
        colors.add("ff6600");
        colors.add("AA00FF");        
        colors.add("1BA1E2");
        colors.add("026911");
        colors.add("82305f");
        colors.add("9e8c00");
        colors.add("f5b66e");
        colors.add("d3fc19");
        colors.add("b0e69a");
        colors.add("217f8a");
        colors.add("abe7eb");


        // Lets the launcher query isLeftEnabled and isRightEnabled on this panel.
        Launcher.instance.swipeCallback = this;

        LinearLayout linearPreferenceLayout = new LinearLayout(context);
        linearPreferenceLayout.setLayoutParams(rootLayout.getLayoutParams());
        linearPreferenceLayout.setOrientation(LinearLayout.VERTICAL);
        // Content starts below the header, offset by headerHeight.
        linearPreferenceLayout.setY(headerHeight);
        rootLayout.addView(linearPreferenceLayout);

        RelativeLayout loadingLayout = LauncherHelper.createLoadingView(screenWidth, margin, context.getResources().getString(R.string.please_wait), "#BFFFFFFF", "#000000");
        rootLayout.addView(loadingLayout);
        loadingLayout.setVisibility(View.GONE);


        overlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(overlayParams);
        overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        // Clickable so taps on the dimmed cover are absorbed instead of reaching the swatches
        // beneath; it stays hidden until ApplyColorTask shows it.
        overlay.setClickable(true);
        rootLayout.addView(overlay);
        overlay.setVisibility(View.GONE);

        //header
        addHeader(context.getResources().getString(R.string.themeColor));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Launcher.instance.goBack();
            }
        });


        ScrollView itemScroll = new ScrollView(context);
        itemScroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        int itemPanelWidth = screenWidth-margin*4;
        LinearLayout itemLayout = new LinearLayout(context);

        RelativeLayout.LayoutParams itemAllLayoutHeight= new RelativeLayout.LayoutParams(itemPanelWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLayout.setLayoutParams(itemAllLayoutHeight);
        itemLayout.setX(margin*2);
        itemLayout.setY(margin);
        itemAllLayoutHeight.addRule(RelativeLayout.CENTER_IN_PARENT);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setBackgroundColor(Color.TRANSPARENT);
        itemScroll.addView(itemLayout);

        // Five cells per row; with screenWidth 1080 and margin 27, for example, itemPanelWidth is
        // 972, each cell 194 pixels square and each swatch 194 - 81 = 113.
        int rowPanelWidth = itemPanelWidth/5;
        int boxSize = rowPanelWidth - (margin*3);

        // Runs across both loops, giving 0 to 34 over 7 rows of 5 cells.
        int count=0;
        for(int i=0;i<7;i++)
        {
            LinearLayout subItemLayout = new LinearLayout(context);
            LinearLayout.LayoutParams rowPanelLayoutHeight = new LinearLayout.LayoutParams(itemPanelWidth, rowPanelWidth);
            subItemLayout.setLayoutParams(rowPanelLayoutHeight);

            itemLayout.addView(subItemLayout);
            subItemLayout.setBackgroundColor(Color.TRANSPARENT);

            for(int j=0;j<5;j++)
            {
                RelativeLayout colorItemLayout = new RelativeLayout(context);

                RelativeLayout.LayoutParams itemPanelLayout= new RelativeLayout.LayoutParams(rowPanelWidth, rowPanelWidth);
                colorItemLayout.setLayoutParams(itemPanelLayout);
                colorItemLayout.setBackgroundColor(Color.TRANSPARENT);

                // The swatch outline uses the current theme color; its own preset color is painted
                // as its background just below.
                RelativeLayout colorBoxLayout = new ColorSwatchView(context, boxSize, boxSize, themeColorHex, prefs);

		RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(boxSize, boxSize);
		boxParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		colorBoxLayout.setLayoutParams(boxParams);
		colorBoxLayout.setBackgroundColor(Color.TRANSPARENT);
		colorItemLayout.addView(colorBoxLayout);
		LauncherHelper.setGroupOvalBackground(colorBoxLayout, colors.get(count), "00000000", this.margin);

                subItemLayout.addView(colorItemLayout);


                // The listener keeps the index and reads the hex only when tapped.
                colorBoxLayout.setOnClickListener(new SwatchClickListener(this, count));


                count++;
            }
        }


        // Sized to 60 percent of the screen width and one seventh of it in height, 648 by 154 at
        // 1080 pixels, and shifted right by 15 percent.
        RelativeLayout moreAppsButton= new CrestLabelView(context, (screenWidth*60)/100, (screenWidth)/7, themeColorHex);
        LinearLayout.LayoutParams linearParamsTitle= new LinearLayout.LayoutParams((screenWidth*60)/100, (screenWidth/7));
        linearParamsTitle.setMargins(margin/2, margin*2, margin/2, margin);
        moreAppsButton.setLayoutParams(linearParamsTitle);
        moreAppsButton.setX((screenWidth*15)/100.0F);
        moreAppsButton.setBackgroundColor(Color.TRANSPARENT);


        TextView moreApps = new TextView(context);
        RelativeLayout.LayoutParams relativeTitleText= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (screenWidth/7));
        relativeTitleText.addRule(RelativeLayout.CENTER_IN_PARENT);
        moreApps.setLayoutParams(relativeTitleText);
        moreApps.setText(context.getResources().getString(R.string.more)+" "+context.getResources().getString(R.string.themeColor));
        moreApps.setGravity(Gravity.CENTER);
        moreApps.setPadding(10,10,10,10);
        LauncherHelper.styleText(moreApps,16,fontStyle, textColorHex, typeface, Typeface.NORMAL);
        moreAppsButton.addView(moreApps);
        // The listener sits on the full-width text, which fills the whole button.
        moreApps.setOnClickListener(new OpenPickerListener(this));


        itemLayout.addView(moreAppsButton);

        linearPreferenceLayout.addView(itemScroll);

        return rootLayout;
    }

    /**
     * Writes the hex as theme, icon shape and wallpaper color, sets the wallpaper color index to
     * -1, and when a pattern wallpaper is selected renders it again in the new color and passes it
     * to LauncherHelper.setWallpaperFromView. Called from ApplyColorTask.doInBackground, whose
     * catch prints anything thrown here.
     */
    public static void applyThemeColor(ThemeColorPanel panel, String color)
    {
        panel.prefs.putString2(R.string.pref_key__theme_color, color);
        panel.prefs.putString2(R.string.pref_key__icon_shape_color, color);

        panel.prefs.setWallpaperColorIndex(-1);
        panel.prefs.putString2(R.string.pref_key__wallpaper_color, color);
        int selectedIndex = panel.prefs.getWallpaperNumber();
        // When getWallpaperNumber returns -1 only the preferences change.
        if(-1!=selectedIndex) {
            DisplayMetrics metrics = new DisplayMetrics();
            if(panel.activity!=null) panel.activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;

            // Integer quotient: on a 1080 by 2400 display it is 0, so a status bar height of, say,
            // 63 is added to the height only, giving 1080 by 2463.
            int ratio = width/height;

            int stausBarHeight = LauncherHelper.getStatusBarHeight();

            height = (height + stausBarHeight);
            width = (width+stausBarHeight*ratio);

            try {
                View wallpaper = WallpaperFactory.create(selectedIndex, panel.context, width, height, color, -1, false);
                wallpaper.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                wallpaper.setBackgroundColor(Color.TRANSPARENT);
                LauncherHelper.setWallpaperFromView(wallpaper, panel.context, width, height);
            }catch(Exception e)
            {
                View wallpaper = WallpaperFactory.create(1, panel.context, width, height, color, -1, false);
                wallpaper.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                wallpaper.setBackgroundColor(Color.TRANSPARENT);
                LauncherHelper.setWallpaperFromView(wallpaper, panel.context, width, height);
            }
        }
    }

    /**
     * Applies one hex across the launcher: onPreExecute shows the progress box and sets applying,
     * doInBackground saves preferences and wallpaper, onPostExecute clears applying and reports
     * the result. An AsyncTask runs only once, so every tap creates a new one.
     */
    public class ApplyColorTask extends AsyncTask<Void, Void, Void> 
    {
        public String color;
 
        public ApplyColorTask(String color) {
            this.color = color;
        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            // Clears any box left from an earlier run before adding the progress box.
            overlay.removeAllViews();
            overlay.setVisibility(View.VISIBLE);

            LauncherHelper.setBarColors("D9000000", "D9000000");
        
            // Two bands of screenWidth/40 on each side: at 1080 the box is 1080 - 27*4 = 972 wide
            // and 486 + 194 = 680 high.
            int boxWidth = screenWidth - (screenWidth/40)*4;
            int boxHeight = ((boxWidth)/2)+((boxWidth)/5);


            RelativeLayout overlayBox = new LandscapeView(context, boxWidth, boxHeight, themeColorHex);
            RelativeLayout.LayoutParams overlayBoxRelativeHeight= new RelativeLayout.LayoutParams(boxWidth, boxHeight);
            overlayBoxRelativeHeight.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Pinned to the bottom centre of the overlay.
            overlayBoxRelativeHeight.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            overlayBox.setLayoutParams(overlayBoxRelativeHeight);
            overlayBox.setClickable(true);
            overlayBox.setBackgroundColor(Color.parseColor("#"+headerColorHex));


            ProgressBar pgDialog = new ProgressBar(context);
            RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(screenWidth / 6, screenWidth / 6);
            progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The spinner is tinted with the text color.
            pgDialog.getIndeterminateDrawable().setColorFilter(ColorUtils.buildColor(new StringBuilder("#"), textColorHex), PorterDuff.Mode.MULTIPLY);
            pgDialog.setLayoutParams(progressBarParams);
            // The spinner sits screenWidth/12 above the centre and the message screenWidth/12 plus
            // margin below it.
            pgDialog.setY(-screenWidth / 12.0F);

            overlayBox.addView(pgDialog);

            TextView overlayMessage= new TextView(context);
            ViewLayoutHelper.applyLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT, overlayMessage);
            TextResourceHelper.setTextFromResource(context, R.string.applying_theme, overlayMessage);
            LauncherHelper.styleText(overlayMessage, 16,fontStyle, textColorHex, typeface, 1);
            overlayMessage.setGravity(Gravity.CENTER);        
            overlayMessage.setY(screenWidth / 12.0F + margin);
            overlayBox.addView(overlayMessage);

            overlay.addView(overlayBox);                
            // Set last, once the overlay is in place.
            applying = true;
        }        
     
        @Override
        public Void doInBackground(Void... param) 
        {
            // Every exception is caught and printed, so onPostExecute still runs and clears
            // applying when saving fails.
            try
            {
                applyThemeColor(ThemeColorPanel.this, color);
            }catch(Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) 
        {
            super.onPostExecute(result);
            // From Android 12 on the task only goes home and reloads the home screen; older
            // versions get the result box and the live view updates below.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 
            {
                applying = false;
                overlay.removeAllViews();
                overlay.setVisibility(View.VISIBLE);

                LauncherHelper.goHome();
                Launcher.instance.reloadHome();
            }else{
                applying = false;
                overlay.removeAllViews();
                overlay.setVisibility(View.VISIBLE);

                LauncherHelper.setBarColors("D9000000", "D9000000");
        
                int boxWidth = screenWidth - (screenWidth/40)*4;
                // Half as high as wide, 486 for a 972 box, without the progress box's extra fifth.
                int boxHeight = (boxWidth)/2;


                RelativeLayout overlayBox = new LandscapeView(context, boxWidth, boxHeight, themeColorHex);
                RelativeLayout.LayoutParams overlayBoxRelativeHeight= new RelativeLayout.LayoutParams(boxWidth, boxHeight);
                overlayBoxRelativeHeight.addRule(RelativeLayout.CENTER_HORIZONTAL);
                overlayBoxRelativeHeight.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                overlayBox.setLayoutParams(overlayBoxRelativeHeight);
                overlayBox.setClickable(true);
                overlayBox.setBackgroundColor(Color.parseColor("#"+headerColorHex));

                TextView overlayMessage = new TextView(context);
                RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                messageParams.setMargins((screenWidth/40)*2, (screenWidth/40)*4, (screenWidth/40)*2, (screenWidth/40));
                overlayMessage.setLayoutParams(messageParams);
                overlayMessage.setText(context.getResources().getString(R.string.theme_color_applied));
                overlayMessage.setGravity(Gravity.CENTER);
                LauncherHelper.styleText(overlayMessage, 16, fontStyle, textColorHex, typeface, 1);
                overlayMessage.setMaxLines(Integer.MAX_VALUE);            
                overlayBox.addView(overlayMessage);
        
                // The OK button is (boxWidth/2)-(boxWidth/8) wide, 365 at 972, and boxWidth/8 =
                // 121 high; setX centres it at 486 - 182.5 = 303.5 and setY moves it down by
                // boxHeight/6 = 81.
                RelativeLayout getOkButton= new CrestLabelView(context, (boxWidth/2)-(boxWidth/8), (boxWidth/8), themeColorHex);
                RelativeLayout.LayoutParams okButtonParams= new RelativeLayout.LayoutParams((boxWidth/2)-(boxWidth/8), (boxWidth/8));
                getOkButton.setLayoutParams(okButtonParams);
                getOkButton.setX(boxWidth/2.0F - ((boxWidth/2)-(boxWidth/8))/2.0F);
                getOkButton.setY(boxHeight/6);
                okButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
                getOkButton.setBackgroundColor(Color.TRANSPARENT);
                overlayBox.addView(getOkButton);

                TextView getOkButtonText = new TextView(context);
                // The tap target is a square as wide as the button, centred and pushed down by 70
                // percent of the button height, 84 at 121; only it gets the close listener.
                ViewLayoutHelper.applyLayout((boxWidth/2)-(boxWidth/8), (boxWidth/2)-(boxWidth/8), RelativeLayout.CENTER_IN_PARENT, getOkButtonText);
                getOkButtonText.setText(context.getResources().getString(R.string.ok));
                getOkButtonText.setGravity(Gravity.CENTER);
                getOkButtonText.setY(((boxWidth/8)*70)/100);
                getOkButtonText.setBackgroundColor(Color.TRANSPARENT);
                LauncherHelper.styleText(getOkButtonText,15, fontStyle, "FFFFFF", typeface, 1);
                overlayBox.addView(getOkButtonText);

                // Set before the updates below, which read the color back from Launcher.instance.
                Launcher.instance.themeColor = color;
                Launcher.instance.iconShapeColor = color;
                ViewRegistry viewRegistry = Launcher.viewRegistry;


                // Only an attached view is invalidated.
                Themed battery = viewRegistry.batteryView;
                if(battery!=null)
                {
                    BatteryView batteryLabelView = (BatteryView)battery;
                    batteryLabelView.colorHex = color;
                    if(batteryLabelView.attached) batteryLabelView.invalidate();
                }
        
                // Each registry list may be null and is then skipped; every listener gets the bare
                // hex without '#'.
                List<ThemeListener> themeList = viewRegistry.weatherViews;
                if(themeList!=null)
                {
                    for(ThemeListener eachList: themeList)
                    {
                        eachList.onStatusChanged(color);
                    }
                }

                List<FontListener> fontList = viewRegistry.fontListeners;
                if(fontList!=null)
                {
                    for(FontListener eachList: fontList)
                    {
                        eachList.onLabelChanged(color);
                    }
                }

                List<AppItemHost> appItemHost = viewRegistry.iconViews;
                if(appItemHost!=null)
                {
                    for(AppItemHost each: appItemHost)
                    {
                        each.setIconText(color);
                    }
                }

                // The all-apps view gets its grid and list border color, then its visible items
                // are recoloured directly.
                AllAppsView appListView = viewRegistry.appListView;
                if(appListView!=null)
                {
                    AllAppsView allAppsView = (AllAppsView) appListView;
                    allAppsView.gridParams.borderColor = Launcher.instance.iconShapeColor;
                    allAppsView.listParams.borderColor = Launcher.instance.iconShapeColor;

                    // Only section rows from the first to the last visible adapter position are
                    // walked, and inside each only positions 0 up to the section list's current
                    // child count.
                    int first = allAppsView.layoutManager.findFirstVisibleItemPosition();
                    int last = allAppsView.layoutManager.findLastVisibleItemPosition();

                    while (first <= last)
                    {
                        // A position with no holder yields null, which fails instanceof, so it is
                        // skipped.
                        if (allAppsView.appsRecycler.findViewHolderForAdapterPosition(first) instanceof SectionAdapter.SectionViewHolder)
                        {
                            SectionAdapter.SectionViewHolder bindings = (SectionAdapter.SectionViewHolder) allAppsView.appsRecycler.findViewHolderForAdapterPosition(first);

                            if (bindings != null)
                            {
                                int childCount = bindings.sectionList.getChildCount();
                                //get Apps from the section list
                                for (int index = 0; index < childCount; index++)
                                {
                                    if (bindings.sectionList.findViewHolderForAdapterPosition(index) instanceof AppListAdapter.AppViewHolder)
                                    {
                                        AppListAdapter.AppViewHolder appHolder = (AppListAdapter.AppViewHolder) bindings.sectionList.findViewHolderForAdapterPosition(index);
                                        // Holders with no package name are left alone.
                                        if (appHolder != null && appHolder.appView.getPkgName() != null)
                                        {
                                            appHolder.appView.setIconText(Launcher.instance.themeColor);
                                        }
                                    }
                                }
                            }
                        }
                        first++;
                    }

                    LinearLayout searchBar = allAppsView.searchBar;
                    // The prefix digits go in front of the theme hex for the fill while the border
                    // uses the bare hex; the corner radius is cellSize/5.
                    String searchBarFillColor = "4D"+Launcher.instance.themeColor;
                    LauncherHelper.setGroupRoundedBackground(searchBar, searchBarFillColor, Launcher.instance.themeColor, Launcher.instance.cellSize/5, 50);

                    allAppsView.settingIcon.setColorFilter(Color.parseColor("#66"+Launcher.instance.themeColor));
                    // The icon of the selected layout, grid or list, gets the full color and the
                    // other gets it behind the #66 prefix; any other stored type leaves both
                    // unchanged.
                    if(ServiceLocator.getPreferences().getSelectedAppListType().equals("GRID_TYPE"))
                    {
                        ColorFilterHelper.applyColorFilter(new StringBuilder("#"), Launcher.instance.themeColor, allAppsView.gridIcon);
                        ColorFilterHelper.applyColorFilter(new StringBuilder("#66"), Launcher.instance.themeColor, allAppsView.listIcon);
                    }else if(ServiceLocator.getPreferences().getSelectedAppListType().equals("LIST_TYPE"))
                    {
                        ColorFilterHelper.applyColorFilter(new StringBuilder("#"), Launcher.instance.themeColor, allAppsView.listIcon);
                        ColorFilterHelper.applyColorFilter(new StringBuilder("#66"), Launcher.instance.themeColor, allAppsView.gridIcon);
                    }
                }

                // The keyboard view is recoloured too.
                KeyboardFactoryUpdateThemeColor.updateKeyboard(Launcher.instance.keyboardManager.getKeyboardView(), Launcher.instance.themeColor);
        
                // Only the OK text closes the result box, through CloseOverlayListener, which
                // clears applying and goes home.
                getOkButtonText.setOnClickListener(new CloseOverlayListener(ThemeColorPanel.this));
                overlay.addView(overlayBox);

                // Reloading home comes last, after all direct view updates.
                Launcher.instance.reloadHome();
            }
        }
    }
}
