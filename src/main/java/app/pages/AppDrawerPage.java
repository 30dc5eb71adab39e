/*
 * Builds a launcher page whose root is exactly screen-wide. The root holds a full-screen
 * SymbolView, and into it go an analog clock, date, battery, weather, a center widget, a settings
 * button and an apps-page button, each placed by pixel offsets computed from Launcher.instance
 * screen size and padding. Several of these views are recorded in Launcher.viewRegistry. At the
 * end of createLayout an AsyncTask loads the app list in the background and then, on the UI
 * thread, adds up to six app icons straight onto root. Because the task starts only after root is
 * assigned, onPostExecute always finds root set.
 */
package app.pages;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;
import com.lwsipl.coollauncher.customkeyboard.CustomKeyboardView1;
import com.lwsipl.coollauncher.customkeyboard.CustomKeyboardView2;

import java.util.ArrayList;
import java.util.List;

import app.clock.AnalogClockView;
import app.clock.AppsLabelView;
import app.clock.BatteryView;
import app.clock.DateClockView;
import app.clock.SymbolView;
import app.clock.WeatherView;

import app.callback.GridConfig;
import app.callback.LauncherHelper;
import app.callback.LauncherPreferences;
import app.callback.LayoutProvider;
import app.callback.ViewRegistry;

import app.database.AppDatabaseHelper;

import model.AppInfo;
import app.apps.AppLoader;

import app.settings.SettingsIcon;

import app.widget.CenterWidget;

public class AppDrawerPage extends LayoutProvider
{
    public final Context context;
    public final Activity activity;
    public final LauncherPreferences prefs;
    /**
     * Shared AppDatabaseHelper.instance captured once at construction; AppLoadTask reads the
     * stored app list from it.
     */
    public final AppDatabaseHelper iconPacks;
    /**
     * Assigned by createLayout, not the constructor, and stays null until then;
     * AppLoadTask.onPostExecute adds icons to whatever it holds.
     */
    public RelativeLayout root;


    public AppDrawerPage(Context context, Activity activity, LauncherPreferences prefs)
    {
        this.context = context;
        this.activity = activity;
        this.prefs = prefs;
        this.iconPacks = AppDatabaseHelper.instance;
        // These preference writes run on every construction and overwrite any earlier values under
        // the same keys.
        this.prefs.putInt2(R.string.pref_key__dialog_no, 1);
        this.prefs.putString2(
                R.string.pref_key__app_name,
                this.context.getString(R.string.app_name)
        );
        this.prefs.putBoolean2(R.string.pref_key__is_color_set_on_white_icon, true);
    }


    /**
     * The root argument is ignored; a new RelativeLayout is built, kept in this.root and returned.
     */
    @Override
    public RelativeLayout createLayout(RelativeLayout root)
    {
        // ===== N1 =====
        // Ana root layout oluşturulur.
        this.root = new RelativeLayout(context);
        // Width is fixed to the screen width in pixels while height fills the parent.
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                Launcher.instance.screenWidth,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        this.root.setLayoutParams(rootParams);

        // ===== N2 =====
        // Sık kullanılan değerler
        final int width = Launcher.instance.screenWidth;
        final int height = Launcher.instance.screenHeight;
        final int padding = Launcher.instance.padding;
        final String colorText = Launcher.instance.textColor;

        // Both keyboard views get the same text color, since colorText was just read from
        // Launcher.instance.textColor.
        CustomKeyboardView1.setColor(colorText);
        CustomKeyboardView2.setColor(Launcher.instance.textColor);

        // ===== N3 =====
        // ParentRelativeLayout: Tüm bileşenlerin top layer'ı.
        final RelativeLayout parentRelativeLayout = new SymbolView(context, colorText);
        final RelativeLayout.LayoutParams params2 =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                );
        parentRelativeLayout.setLayoutParams(params2);
        parentRelativeLayout.setBackgroundColor(Color.TRANSPARENT);
        this.root.addView(parentRelativeLayout);
        Launcher.viewRegistry.register(parentRelativeLayout);

        // ===== N4 =====
        // Analog Clock (dairesel saat)
        int clockSize = width / 3;
        // The clock is a square of a third of the screen width, e.g. 360x360 on a 1080-wide
        // screen, placed at x = 1080/8 = 135 and y = 2*padding.
        final RelativeLayout clockRelativeLayout =
                new AnalogClockView(context, clockSize, clockSize, colorText);

        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(clockSize, clockSize);
        clockRelativeLayout.setLayoutParams(rl);
        clockRelativeLayout.setX(width / 8);
        clockRelativeLayout.setY(padding * 2);
        clockRelativeLayout.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.register(clockRelativeLayout);

        parentRelativeLayout.addView(clockRelativeLayout);

        // ===== N5 =====
        // Dijital Tarih göstergesi
        int dateWidth = width * 85 / 100;
        // Example for 1080x1920 with padding 20: dateWidth 918, dateHeight 274+20 = 294, dateY
        // 640-160+20 = 500.
        int dateHeight = height / 7 + padding;
        int dateY = (height / 3) - (height / 12) + padding;

        final DateClockView dateLayout =
                new DateClockView(context, activity, dateWidth, dateHeight,
                        Launcher.instance.typeface);

        rl = new RelativeLayout.LayoutParams(dateWidth, dateHeight);
        dateLayout.setLayoutParams(rl);
        // The rule is added to the params object already attached to the view, so it still applies
        // when layout runs; setX(0) then leaves the right-aligned position unshifted.
        rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dateLayout.setBackgroundColor(Color.TRANSPARENT);
        dateLayout.setX(0);
        dateLayout.setY(dateY);

        // Stored in a dedicated registry field rather than through register(), so a later
        // createLayout call replaces the previous date view.
        Launcher.viewRegistry.dateView = dateLayout;
        parentRelativeLayout.addView(dateLayout);

        // ===== N6 =====
        // Batarya Göstergesi
        int batWidth = width / 2 - padding * 2;
        // Example for 1080x1920, padding 20: batWidth 540-40 = 500, batHeight 320-40 = 280, batX
        // 540-10 = 530, batY 35+153 = 188.
        int batHeight = height / 6 - padding * 2;

        int batX = width / 2 - padding / 2;
        int batY = padding * 7 / 4 + height * 8 / 100;

        final BatteryView batteryLayout =
                new BatteryView(context, batWidth, batHeight, colorText,
                        Launcher.instance.typeface);

        rl = new RelativeLayout.LayoutParams(batWidth, batHeight);
        batteryLayout.setLayoutParams(rl);
        batteryLayout.setX(batX);
        batteryLayout.setY(batY);
        batteryLayout.setBackgroundColor(Color.TRANSPARENT);

        Launcher.viewRegistry.batteryView = batteryLayout;
        parentRelativeLayout.addView(batteryLayout);

        // ===== N7 =====
        // Hava Durumu
        int weatherWidth = width;
        // The weather area spans the full width and 57% of the height (1094 px for 1920), pinned
        // to the bottom-right corner.
        int weatherHeight = height * 57 / 100;

        WeatherView weatherLayout =
                new WeatherView(context, weatherWidth, weatherHeight,
                        Launcher.instance.typeface, prefs);

        rl = new RelativeLayout.LayoutParams(weatherWidth, weatherHeight);
        rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        weatherLayout.setLayoutParams(rl);
        weatherLayout.setBackgroundColor(Color.TRANSPARENT);

        ViewRegistry viewRegistry = Launcher.viewRegistry;
        // The list is created lazily and only ever appended to, so each createLayout call adds one
        // more WeatherView to it.
        if (viewRegistry.weatherViews == null)
        {
            viewRegistry.weatherViews = new ArrayList<>();
        }
        viewRegistry.weatherViews.add(weatherLayout);
        parentRelativeLayout.addView(weatherLayout);

        // ===== N8 =====
        // Orta tuş – CenterWidget
        int centerDim = ((height * 45 / 100) / 2) - padding * 6;

        // Example for height 1920, padding 20: 864/2 - 120 = 312, so the box is 312x156 and sits
        // at y = 960+20 = 980, right-aligned.
        final RelativeLayout centerParent = new RelativeLayout(context);

        rl = new RelativeLayout.LayoutParams(centerDim, centerDim / 2);
        centerParent.setLayoutParams(rl);
        rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        centerParent.setY((height / 2) + padding);
        centerParent.setBackgroundColor(Color.TRANSPARENT);

        final CenterWidget centerRelativeLayout =
                new CenterWidget(context, centerDim, centerDim / 2, colorText);

        rl = new RelativeLayout.LayoutParams(centerDim, centerDim / 2);
        centerRelativeLayout.setLayoutParams(rl);
        // The inner widget has the same size as its container, so centering it produces no offset.
        rl.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerRelativeLayout.setBackgroundColor(Color.TRANSPARENT);

        centerParent.addView(centerRelativeLayout);
        Launcher.viewRegistry.register(centerRelativeLayout);

        parentRelativeLayout.addView(centerParent);

        // ===== N9 =====
        // Ayar tuşu
        int settingY = (((height - padding / 6) - (height * 7 / 8) - padding * 3 / 2) / 2);

        // The settings box is width/9 square (120 for 1080); x = padding*5/2 + width - width/8
        // gives 50+1080-135 = 995, and y = -height/60 lifts it 32 px above the bottom edge for
        // 1920.
        RelativeLayout settingsParent = new RelativeLayout(context);
        rl = new RelativeLayout.LayoutParams(width / 9, width / 9);
        settingsParent.setLayoutParams(rl);
        settingsParent.setBackgroundColor(Color.TRANSPARENT);

        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        settingsParent.setX(padding * 5 / 2 + (width - width / 8));
        settingsParent.setY(-height / 60);

        parentRelativeLayout.addView(settingsParent);

        RelativeLayout settingsCircle =
                new SettingsIcon(context, width / 9, width / 9);
        settingsCircle.setLayoutParams(
                new RelativeLayout.LayoutParams(width / 9, width / 9));
        settingsCircle.setBackgroundColor(Color.TRANSPARENT);
        settingsParent.addView(settingsCircle);

        ImageView settingsImageView = new ImageView(context);
        settingsImageView.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                ));
        settingsImageView.setImageResource(R.drawable.settings);
        // Insets the gear image by one padding on every side inside the circle drawn by
        // SettingsIcon.
        settingsImageView.setPadding(padding, padding, padding, padding);
        settingsParent.addView(settingsImageView);

        // Only the image receives clicks; the SettingsIcon beneath it has no listener here.
        settingsImageView.setOnClickListener(new SettingsClickListener(this));

        // ===== N10 =====
        // Uygulama sayfa açma butonu
        final RelativeLayout appsPageLayout = new RelativeLayout(context);
        // The button is width/5 square (216 for 1080), bottom-aligned and then raised by height/4
        // (480 for 1920) using float division.
        int appsSize = width / 5;

        rl = new RelativeLayout.LayoutParams(appsSize, appsSize);
        appsPageLayout.setLayoutParams(rl);
        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        appsPageLayout.setY(-height / 4f);
        appsPageLayout.setBackgroundColor(Color.TRANSPARENT);
        parentRelativeLayout.addView(appsPageLayout);

        // A tap anywhere in this box, including over the label and arrow, switches the ViewPager
        // to page 0.
        appsPageLayout.setOnClickListener(new FirstPageClickListener(this));

        // ===== N11 =====
        // Apps yazısı
        int appsLabelHeight = width / 13;

        // The label is width/13 tall (83 for 1080) across the full button width.
        RelativeLayout appsLabelView = new AppsLabelView(
                context,
                appsSize,
                appsLabelHeight,
                Launcher.instance.typeface
        );
        appsLabelView.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        appsLabelHeight
                ));
        appsLabelView.setBackgroundColor(Color.TRANSPARENT);
        appsPageLayout.addView(appsLabelView);
        Launcher.viewRegistry.register(appsLabelView);

        // ===== N12 =====
        // Sol ok göstergesi
        int deltaPad = padding / 4;
        ImageView imageView = new ImageView(context);

        // Example for width 1080, padding 20: deltaPad 5, arrowH 180 - (72+5) = 103, placed at y =
        // 83+20 = 103 below the label.
        int arrowH = width / 6 - (width / 15 + deltaPad);

        imageView.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        arrowH
                ));
        imageView.setImageResource(R.drawable.arrow_left_white);
        imageView.setY(appsLabelHeight + padding);
        imageView.setPadding(deltaPad, deltaPad, deltaPad, deltaPad);
        appsPageLayout.addView(imageView);

        // ===== N13 =====
        // Background task başlat
        AppLoadTask appTask = new AppLoadTask();
        // THREAD_POOL_EXECUTOR lets the load run in parallel with other AsyncTasks instead of
        // queuing on the default serial executor.
        appTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return this.root;
    }


    /**
     * Uygulamaları yüklemek için arka planda çalışan görev. (Background task)
     */
    public final class AppLoadTask extends AsyncTask<String, Void, String>
    {
        /**
         * Written in doInBackground on a worker thread and read in onPostExecute on the UI thread;
         * AsyncTask orders these two calls.
         */
        public List<AppInfo> apps;


        public AppLoadTask()
        {
            System.currentTimeMillis();
        }


        @Override
        public void onPreExecute()
        {
        }


        /**
         * The returned value is always null; the loaded list is handed over through the apps field
         * instead.
         */
        @Override
        public String doInBackground(String... params)
        {
            // ===== N1 =====
            // Veritabanından uygulamaları yükle.
            this.apps = iconPacks.loadApps(context);

            // Falls back to scanning installed apps whenever the database yields null or an empty
            // list.
            if (this.apps == null || this.apps.size() <= 0)
            {
                // Veritabanında uygulama yoksa AppLoader ile yükle.
                this.apps = new AppLoader().loadInstalledApps(context, prefs);
            }
            return null;
        }


        @Override
        public void onProgressUpdate(Void... progress)
        {
        }


        @Override
        public void onPostExecute(String result)
        {
            final List<AppInfo> apps = this.apps;
            int width = Launcher.instance.screenWidth;
            int height = Launcher.instance.screenHeight;
            int padding = Launcher.instance.padding;
            // Icons are square, a little under an eighth of the width, e.g. (int)(1080/8.5) = 127.
            int iconDim = (int) (width / 8.5f);


            // Six slots descend the screen from index 5 at 36% of the height to index 0 at 83.5%.
            // For 1080x1920, padding 20, the slots for indices 5 to 0 sit at (20,691), (150,902),
            // (290,1113), (455,1324), (196,1468) and (20,1603).
            GridConfig iconData5 = buildIconConfig(iconDim, iconDim,
                    padding, height * 36 / 100, 2, null);
            // Each slot is guarded by LauncherHelper.isValidIndex, so a slot whose index it
            // rejects stays empty. Icons go onto root after parentRelativeLayout, so they draw
            // above all the page widgets.
            if (LauncherHelper.isValidIndex(apps, 5))
            {
                root.addView(LauncherHelper.createAppIcon(apps.get(5), iconData5, 0));
            }

            GridConfig iconData4 = buildIconConfig(iconDim, iconDim,
                    padding * 15 / 2, height * 47 / 100, 2, null);
            if (LauncherHelper.isValidIndex(apps, 4))
            {
                root.addView(LauncherHelper.createAppIcon(apps.get(4), iconData4, 0));
            }

            GridConfig iconData3 = buildIconConfig(iconDim, iconDim,
                    padding * 29 / 2, height * 58 / 100, 2, null);
            if (LauncherHelper.isValidIndex(apps, 3))
            {
                root.addView(LauncherHelper.createAppIcon(apps.get(3), iconData3, 0));
            }

            GridConfig iconData2 = buildIconConfig(iconDim, iconDim,
                    padding * 5 / 2 + width * 3 / 8, height * 69 / 100, 2, null);
            if (LauncherHelper.isValidIndex(apps, 2))
            {
                root.addView(LauncherHelper.createAppIcon(apps.get(2), iconData2, 0));
            }

            GridConfig iconData1 = buildIconConfig(iconDim, iconDim,
                    width / 5 - padding, height * 765 / 1000, 2, null);
            if (LauncherHelper.isValidIndex(apps, 1))
            {
                root.addView(LauncherHelper.createAppIcon(apps.get(1), iconData1, 0));
            }

            GridConfig iconData0 = buildIconConfig(iconDim, iconDim,
                    padding, height * 835 / 1000, 2, null);
            if (LauncherHelper.isValidIndex(apps, 0))
            {
                root.addView(LauncherHelper.createAppIcon(apps.get(0), iconData0, 0));
            }
        }


    }


    /**
     * GridConfig objesini oluşturan yardımcı metod.
     */
    public final GridConfig buildIconConfig(int width, int height, int leftMargin,
            int topMargin, int rotation, int[] translate) {
        // Every config shares the same fixed outer and inner percentages, colors and typeface.
        // Only size and position come from the arguments; rotation and translate are not read.
        GridConfig config = new GridConfig();

        config.width = width;
        config.height = height;
        // Padding always comes from Launcher.instance, not from the width or height arguments.
        config.padding = Launcher.instance.padding;

        config.outerWidthPercent = 95;
        config.outerHeightPercent = 95;
        config.innerWidthPercent = 70;
        config.innerHeightPercent = 70;
        config.borderColor = Launcher.instance.borderColor;
        config.secondaryColor = "FFFFFF";

        config.typeface = Launcher.instance.typeface; // Typeface
        config.textColor = Launcher.instance.textColor; // UI colorText

        config.labelVisible = false;
        // The margins become absolute x/y positions inside root.
        config.x = leftMargin; // soldan uzaklık
        config.y = topMargin; // üstten uzaklık
        config.labelPercent = 70;
        config.animation = null;
        config.clickable = true;
        config.longClickable = true;
        return config;
    }
}
