/*
 * Builds the launcher's icon-pack settings page. It has a grid with the built-in default and
 * system packs, a grid of installed third-party packs found by querying launcher theme intents,
 * and a row of icon tint swatches shown only for the built-in pack. Each grid cell keeps its
 * package and filter name and, when tapped, calls selectIconPack, which stores both in prefs,
 * marks IconPackState as not loaded, clears the app loader's icon cache and asks it to reload
 * apps. Tint taps go through refresh, which does the same without changing the stored pack. Either
 * call sets applied, which both swipe checks return, and makes panel visible, so panel must be set
 * before any tap.
 */
package app.iconbar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import app.view2.BaseScreen;
import app.callback.IconPackState;
import app.callback.LauncherHelper;
import app.callback.ServiceLocator;
import app.callback.SharedState;
import app.callback.SwipeCallback;
import app.launcher.listeners.ColorFilterHelper;
import app.launcher.listeners.TextResourceHelper;

import model.AppInfo;

import yuku.ambilwarna.AmbilWarnaDialog;

import themecolor.ColorSwatchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class IconPackPage extends BaseScreen implements SwipeCallback {
    /**
     * Tiles read by getPreviewDrawables; when null, no preview icons are produced.
     */
    public List<AppInfo> items;
    /**
     * Preset tint values. buildColorGrid reads indices 0 to 3, so it needs at least four entries,
     * and each is handed unchanged to setWhiteIconColor.
     */
    public final List<String> colorChoices = new ArrayList<>();
    /**
     * Holds the most recent picker dialog; a new one is created on every tap of the add swatch.
     */
    public AmbilWarnaDialog colorPicker;
    public RelativeLayout panel;
    public LinearLayout container;
    /**
     * Set to true by selectIconPack and refresh and never reset in this class; both swipe checks
     * return it.
     */
    public boolean applied = false;
    public IconStripView host;

    /**
     * Static, so listeners pass the page explicitly. The stored pack name and filter name change
     * only when both arguments are non-null; otherwise this acts like refresh, still invalidating
     * IconPackState and clearing and reloading icons. Example: tapping the system entry stores
     * "SYSTEM" and "appfilter.xml".
     */
    public static void selectIconPack(final IconPackPage page, final String pkg, final String act) {
        page.panel.setVisibility(View.VISIBLE);
        page.applied = true;
        IconPackState.loaded = false;
        if (pkg != null && act != null) {
            IconPackState.currentPack = pkg;
            page.prefs.putString2(R.string.pref_key__icon_pack_name, pkg);
            page.prefs.putString2(R.string.pref_key__iconpack_xml_name, act);
        }
        // The icon cache is emptied before reloadApps is requested, so no entries from the
        // previous pack or tint remain in iconCache when the reload starts.
        ServiceLocator.getAppLoader().iconCache.clear();
        ServiceLocator.getAppLoader().reloadApps();
    }

    /**
     * Used after a tint change: repeats the invalidation and reload of selectIconPack but leaves
     * the stored pack and filter name untouched.
     */
    public static void refresh(final IconPackPage page) {
        page.panel.setVisibility(View.VISIBLE);
        page.applied = true;
        IconPackState.loaded = false;
        ServiceLocator.getAppLoader().iconCache.clear();
        ServiceLocator.getAppLoader().reloadApps();
    }

    /**
     * Returns applied. When nothing has been applied yet, it also sends the launcher home before
     * returning false, so this check has a side effect on every such call.
     */
    @Override public boolean isLeftEnabled() {
        if (applied) {
            return true;
        }else {
            LauncherHelper.goHome();
            return false;
        }
    }

    /**
     * Calls updatePages on the launcher instance every time, before returning applied; the locals
     * launcher and b do not affect the result.
     */
    @Override public boolean isRightEnabled()
    {
        Launcher launcher = Launcher.instance;
        boolean b=true;
        Launcher.instance.updatePages();
        if (applied)
        {
            b = true;
            return b;
        }else
        {
            b = false;
            return b;
        }
    }

    /**
     * Walks items in order and stops once eight icons are collected or the list ends, so the
     * result holds zero to eight drawables. Tiles without both names, or whose cached lookup
     * returns null, add nothing and don't count, so later tiles fill their slot. Example: with ten
     * tiles where the third has no cached icon, icons come from tiles 1, 2 and 4 to 9.
     */
    public List<Drawable> getPreviewDrawables() {
        ArrayList<Drawable> icons = new ArrayList<>();
        if (items != null) {
            for(int i = 0;i < items.size() && icons.size() < 8;i++)
            {
                Drawable icon = null;
                String kind = items.get(i).tileType;
                HashMap<String, Integer> typeIds = SharedState.typeIds;
                // a folder shows the icon of its first app
                if (kind.equals("FOLDER")) {
                    // The first child must exist and carry both a package and an activity name; a
                    // folder failing these checks contributes no icon.
                    if (items.get(i).children != null && items.get(i).children.get(0) != null &&
                            items.get(i).children.get(0).packageName != null && items.get(i).children.get(0).activityName != null) {
                        icon = ServiceLocator.getAppLoader().getCachedIcon(
                                items.get(i).children.get(0).packageName,
                                items.get(i).children.get(0).activityName
                        );
                    }
                } else {
                    if (items.get(i).packageName != null && items.get(i).activityName != null) {
                        icon = ServiceLocator.getAppLoader().getCachedIcon(
                                items.get(i).packageName,
                                items.get(i).activityName
                        );
                    }
                }
                if (icon != null) {
                    icons.add(icon);
                }
            }
        }
        return icons;
    }

    /**
     * Builds one horizontal row of five square cells: four preset swatches and a fifth that opens
     * a colour picker. Sizes come from screenWidth and margin. With screenWidth 1080 and margin
     * 10, the row is 980 wide and starts 50 in, each cell is 196 and each swatch 166.
     */
    public final LinearLayout buildColorGrid() {
        final int tableWidth = screenWidth - (margin * 10);
        final int cellWidth = tableWidth / 5;
        final int colorWidth = cellWidth - (margin * 3);
        final LinearLayout tableRow = new LinearLayout(context);
        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(tableWidth, cellWidth);
        tableRow.setLayoutParams(tlp);
        tableRow.setBackgroundColor(Color.TRANSPARENT);
        tlp.setMargins(margin * 5, 0, 0, 0);
        // The row is built in every case but is visible only while the stored icon pack name is
        // the launcher's own package name.
        if(prefs.getIconPackName().equals("com.lwsipl.coollauncher")) {
            tableRow.setVisibility(View.VISIBLE);
        }
        else {
            tableRow.setVisibility(View.GONE);
        }
        for (int j = 0; j < 5; j++) {
            // The column is copied into a final local so each click listener keeps its own index.
            final int index = j;
            final RelativeLayout icon = new RelativeLayout(context);
            RelativeLayout.LayoutParams ilp = new RelativeLayout.LayoutParams(cellWidth, cellWidth);
            icon.setLayoutParams(ilp);
            icon.setBackgroundColor(Color.TRANSPARENT);
            final RelativeLayout color = new ColorSwatchView(context,colorWidth,colorWidth,themeColorHex, prefs);
            RelativeLayout.LayoutParams clp = new RelativeLayout.LayoutParams(colorWidth, colorWidth);
            clp.addRule(RelativeLayout.CENTER_IN_PARENT);
            color.setLayoutParams(clp);
            color.setBackgroundColor(Color.TRANSPARENT);
            icon.addView(color);

            // Cells 0 to 3 use the colorChoices entry at the same index as both the drawn fill and
            // the stored value; tapping one stores it and calls refresh.
            if (j < 4) {
                LauncherHelper.setGroupOvalBackground(color,colorChoices.get(j), "00000000" ,margin);
                color.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        prefs.setWhiteIconColor(colorChoices.get(index));
                        refresh(IconPackPage.this);
                    }
                });
            } else {
               // The last cell gets an add image filling the swatch, inset by twice the margin on
               // every side.
               int padding = margin * 2;
                final ImageView add = new ImageView(context);
                RelativeLayout.LayoutParams aplp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                add.setLayoutParams(aplp);
                add.setPadding(padding,padding,padding,padding);
                aplp.addRule(RelativeLayout.CENTER_IN_PARENT);
                add.setImageResource(R.drawable.add);
                color.addView(add);
                color.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker opens at opaque green; cancelling leaves the stored colour
                        // unchanged.
                        colorPicker = new AmbilWarnaDialog(context, 0xFF00ff00, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                            @Override
                            public void onCancel(AmbilWarnaDialog dialog) {
                            }
                            @Override
                            public void onOk(AmbilWarnaDialog dialog, int colorAsInt) {
                                // The alpha byte is masked off and the rest printed as six
                                // upper-case hex digits, then the '#' is dropped. For example,
                                // 0xFF336699 gives "#336699" and stores "336699".
                                String text = String.format("#%06X", 0xFFFFFF & colorAsInt);
                                prefs.setWhiteIconColor(text.substring(1));
                                refresh(IconPackPage.this);
                            }
                        });
                        colorPicker.show();
                    }
                });
            }
            tableRow.addView(icon);
        }
        return tableRow;
    }

    /**
     * activityName holds the second value passed in: an xml name here, or the filter name used when
     * the pack is selected.
     */
    public final void addEntry(List<AppEntry> entries, String label, String pkg, String act, Drawable icon) {
        AppEntry entry = new AppEntry();
        entry.label = label;
        entry.packageName = pkg;
        entry.activityName = act;
        entry.icon = icon;
        entries.add(entry);
    }
    /**
     * Builds the grid of the two built-in choices. These are the launcher's default pack with the
     * "white_appfilter" filter, and "SYSTEM" with "appfilter.xml". Tapping a cell stores that pair
     * through selectIconPack.
     */
    public final RelativeLayout buildIconPackList() {
        ArrayList<AppEntry> iconPackItems = new ArrayList<>();
        String first = context.getResources().getString(R.string.default_icon);
        Launcher launcher = Launcher.instance;
        String str = Launcher.instance.defaultIconPack;
        // Throws NullPointerException at once if prefs is null, before any view is built; the tick
        // checks below read prefs.
        Objects.requireNonNull(prefs);
        this.addEntry(iconPackItems, first, str, "white_appfilter", this.context.getResources().getDrawable(R.drawable.ic_icon_pack_white));
        this.addEntry(iconPackItems, this.context.getResources().getString(R.string.system_icon), "SYSTEM", "appfilter.xml", this.context.getResources().getDrawable(R.drawable.ic_default_icon_pack));
        final RelativeLayout res = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        res.setBackgroundColor(Color.TRANSPARENT);
        lp.setMargins(0, margin * 3, 0, 0);
        res.setLayoutParams(lp);
        int baseContentWidth = screenWidth;
        int baseContentHeight = screenWidth;
        int tableDimenionWidth = baseContentWidth;
        int tableCellCount = 3;
        // Cell geometry scales with screenWidth only. With 1080 and margin 10, each column is 360
        // wide, each row 236 high and the icon 108 square.
        int columnWidth = baseContentWidth / tableCellCount;
        int rowHeight = (baseContentHeight / 5) + (margin * 2);
        int imageWidthHeight = baseContentHeight / 10;
        rowHeight = (baseContentHeight / 5) + (margin * 2);
        int i = 0;
        // size() - 1 rows are made. With the two fixed entries that is one row, whose third cell
        // is skipped by the bounds check below.
        for (int r = 0; r < iconPackItems.size() - 1; r++) {
            // active table row
            final LinearLayout tableRow = new LinearLayout(this.context);
            LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(tableDimenionWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            tableRow.setLayoutParams(tlp);
            tableRow.setBackgroundColor(Color.TRANSPARENT);
            tableRow.setOrientation(LinearLayout.HORIZONTAL);
            res.addView(tableRow);
            for (int j = 0; j < tableCellCount; j++) {

                // Past the last entry the cell is left out, but i still advances, so i stays equal
                // to row times three plus column.
                if (i >= iconPackItems.size()) {
                    i++;
                    continue;
                }

                final String packageName = iconPackItems.get(i).packageName;
                final String activityName = iconPackItems.get(i).activityName;

                // active size of each table cell
                RelativeLayout tableCell = new RelativeLayout(this.context);
                RelativeLayout.LayoutParams tblp = new RelativeLayout.LayoutParams(columnWidth, rowHeight);
                tableCell.setLayoutParams(tblp);
                tableRow.addView(tableCell);
                tableCell.setBackgroundColor(Color.TRANSPARENT);

                // active image higth and width
                ImageView img = new ImageView(this.context);
                RelativeLayout.LayoutParams ilp = new RelativeLayout.LayoutParams(imageWidthHeight, imageWidthHeight);
                img.setLayoutParams(ilp);
                ilp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ilp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                img.setImageDrawable(iconPackItems.get(i).icon);
                tableCell.addView(img);

                // active text higth and width
                TextView lbl = new TextView(this.context);
                // The label sits below the icon: its top margin is half a margin plus the icon
                // size, and its height is 70 percent of the icon. With the numbers above, that is
                // 5 + 108 = 113 down and 75 high.
                RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(columnWidth, imageWidthHeight * 70 / 100);
                llp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                llp.setMargins(0, margin/2 + imageWidthHeight, 0, 0);
                lbl.setLayoutParams(llp);
                lbl.setText(iconPackItems.get(i).label);
                lbl.setGravity(Gravity.CENTER);
                tableCell.addView(lbl);
                LauncherHelper.styleText(lbl,11,fontStyle,textColorHex,typeface,Typeface.NORMAL);

                // active tick height and width
                ImageView tick = new ImageView(this.context);
                // The tick is half the icon size and placed one tick height below where the label
                // starts. With the numbers above, it is 54 square at 113 + 54 = 167 from the top.
                RelativeLayout.LayoutParams tlp1 = new RelativeLayout.LayoutParams(imageWidthHeight/2, imageWidthHeight/2);
                tlp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                tlp1.setMargins(0, margin/2 + imageWidthHeight + tlp1.width, 0, 0);
                tick.setLayoutParams(tlp1);
                tick.setImageResource(R.drawable.right_check);
                ColorFilterHelper.applyColorFilter(new StringBuilder().append("#"), textColorHex, tick);

                // Only the package is compared here, so the entry is ticked whatever filter name
                // is stored.
                if (packageName.equals(prefs.getIconPackName())) {
                    tick.setVisibility(View.VISIBLE);
                } else {
                    tick.setVisibility(View.INVISIBLE);
                }
                tableCell.addView(tick);

                // The listener captures this cell's own package and filter name, not the loop
                // index.
                tableCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View selectedView) {
                        selectIconPack(IconPackPage.this, packageName, activityName);
                    }
                });

                i++;
            }
        }
        return res;
    }

    /**
     * Lists third-party icon packs. Activities answering any of three launcher theme intent
     * actions are merged, deduplicated, given a label and icon, and laid out three per row inside
     * a scroll view. When none are found, a message and a store search link are shown instead.
     */
    public final RelativeLayout buildInstalledIconPacks() {
        final RelativeLayout res = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        res.setBackgroundColor(Color.TRANSPARENT);
        res.setLayoutParams(lp);

        ArrayList<AppEntry> appEntries = new ArrayList<>();
        HashMap<String, IconPackState> iconPackInfo = new HashMap<>();

        PackageManager pm = this.context.getPackageManager();
        List<ResolveInfo> adwThemes = pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), PackageManager.GET_META_DATA);
        List<ResolveInfo> goThemes = pm.queryIntentActivities(new Intent("com.gau.go.launcherex.themeObject"), PackageManager.GET_META_DATA);
        List<ResolveInfo> teslaThemes = pm.queryIntentActivities(new Intent("com.teslacoilsw.launcher.THEME"), PackageManager.GET_META_DATA);
        ArrayList<ResolveInfo> allThemes = new ArrayList<>(adwThemes);
        allThemes.addAll(goThemes);
        allThemes.addAll(teslaThemes);

        // Each activity is keyed as package, "##", activity class name, so one activity answering
        // several actions yields one entry. The stored value is a fresh IconPackState; only the
        // key is read later.
        for (ResolveInfo theme : allThemes) {
            IconPackState meta = new IconPackState();
            try {
                // packages that can no longer be resolved are skipped
                ApplicationInfo app = pm.getApplicationInfo(theme.activityInfo.packageName, PackageManager.GET_META_DATA);
                this.context.getPackageManager().getApplicationLabel(app).toString();
                String key = theme.activityInfo.packageName + "##" + theme.activityInfo.name;
                iconPackInfo.put(key, meta);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // HashMap iteration order is unspecified, so the grid order need not follow the query
        // order.
        for (Map.Entry<String, IconPackState> stringIconPackMetaEntry : iconPackInfo.entrySet()) {
            String fullKey;
            ApplicationInfo info = null;
            String[] stringKeys;

            fullKey = ((Map.Entry<?, ?>) stringIconPackMetaEntry).getKey().toString();
            stringKeys = fullKey.split("##");
            // Keys that split into fewer than two parts are dropped.
            if (stringKeys.length >= 2) {
                String pkg = stringKeys[0];
                String act = stringKeys[1];
                info = null;

                try {
                    info = pm.getApplicationInfo(pkg.split("##")[0], 0);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // When the package lookup fails, the label falls back to "(unknown)" and the entry
                // is still listed.
                final String appName1 = (String) (info != null ? pm.getApplicationLabel(info) : "(unknown)");

                // Every installed pack is stored with the filter name "appfilter.xml". Its icon
                // comes from the app loader, using the theme activity and package.
                addEntry(appEntries, appName1, pkg, "appfilter.xml", ServiceLocator.getAppLoader().loadIcon(context, act, pkg, null, null));
            }
        }

        // The scroll view is pushed down by twice the margin with setY, which shifts where it is
        // drawn without changing its layout size.
        final ScrollView scrollView = new ScrollView(context);
        final LinearLayout.LayoutParams sslp = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        scrollView.setPadding(0,0,0,0);
        scrollView.setY(margin * 2);
        scrollView.setLayoutParams(sslp);
        scrollView.setBackgroundColor(Color.TRANSPARENT);
        res.addView(scrollView);

        final LinearLayout scrollLayout = new LinearLayout(context);
        LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        scrollLayout.setLayoutParams(slp);
        scrollLayout.setOrientation(LinearLayout.VERTICAL);
        scrollLayout.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(scrollLayout);

        int baseContentWidth = screenWidth;
        int baseContentHeight = screenWidth;
        int tableDimenionWidth = baseContentWidth ;
        int tableCellCount = 3;
        int columnWidth = baseContentWidth / tableCellCount;
        int rowHeight = (baseContentHeight / 5) + (margin * 2);
        int imageWidthHeight = baseContentHeight / 10;
        rowHeight = (baseContentHeight / 5) + (margin * 2);
        // i counts cells across all rows. For example, seven entries give (7 + 2) / 3 = 3 rows,
        // the last holding one cell, and zero entries give no rows.
        int i = 0;
        // one row for every started group of three entries
        for (int r = 0; r < (appEntries.size() + tableCellCount - 1) / tableCellCount; r++) {

            // active table row
            final LinearLayout tableRow = new LinearLayout(this.context);
            LinearLayout.LayoutParams tlilp = new LinearLayout.LayoutParams(tableDimenionWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            tableRow.setLayoutParams(tlilp);
            tableRow.setBackgroundColor(Color.TRANSPARENT);
            tableRow.setOrientation(LinearLayout.HORIZONTAL);
            scrollLayout.addView(tableRow);

            for (int j = 0; j < tableCellCount; j++) {

                if (i >= appEntries.size()) {
                    i++;
                    continue;
                }

                final String packageName = appEntries.get(i).packageName;
                final String activityName = appEntries.get(i).activityName;

                // active size of each table cell
                RelativeLayout tableCell = new RelativeLayout(this.context);
                RelativeLayout.LayoutParams tblp = new RelativeLayout.LayoutParams(columnWidth, rowHeight);
                tableCell.setLayoutParams(tblp);
                tableRow.addView(tableCell);
                tableCell.setBackgroundColor(Color.TRANSPARENT);

                // active image higth and width
                ImageView img = new ImageView(this.context);
                RelativeLayout.LayoutParams ilp = new RelativeLayout.LayoutParams(imageWidthHeight, imageWidthHeight);
                img.setLayoutParams(ilp);
                ilp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ilp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                img.setImageDrawable(appEntries.get(i).icon);
                tableCell.addView(img);

                // active text higth and width
                TextView lbl = new TextView(this.context);
                RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(columnWidth, imageWidthHeight * 70 / 100);
                llp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                llp.setMargins(0, margin/2 + imageWidthHeight, 0, 0);
                lbl.setLayoutParams(llp);
                lbl.setText(appEntries.get(i).label);
                lbl.setGravity(Gravity.CENTER);
                tableCell.addView(lbl);
                LauncherHelper.styleText(lbl,11,fontStyle,textColorHex,typeface, Typeface.NORMAL);

                // active tick higth and width
                ImageView tick = new ImageView(this.context);
                RelativeLayout.LayoutParams tlp1 = new RelativeLayout.LayoutParams(imageWidthHeight/2, imageWidthHeight/2);
                tlp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                tlp1.setMargins(0, margin/2 + imageWidthHeight + tlp1.width, 0, 0);
                tick.setLayoutParams(tlp1);
                tick.setImageResource(R.drawable.right_check);
                ColorFilterHelper.applyColorFilter(new StringBuilder().append("#"), textColorHex, tick);

                // Unlike the built-in grid, both package and filter name must match the stored
                // pair. So a pack is ticked only while the stored filter name is "appfilter.xml".
                if (packageName.equals(prefs.getIconPackName()) && activityName.equals(prefs.getIconPackXmlName())) {
                    tick.setVisibility(View.VISIBLE);
                } else {
                    tick.setVisibility(View.INVISIBLE);
                }
                tableCell.addView(tick);

                tableCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View selectedView) {
                        selectIconPack(IconPackPage.this, packageName, activityName);
                    }
                });
                i++;
            }
        }

        // The fallback text and link go into scrollLayout, the same container the rows would fill.
        if (appEntries.size() == 0) {
            final TextView textViewInstlled = new TextView(context);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textViewInstlled.setLayoutParams(rlp);
            textViewInstlled.setPadding(screenWidth/15, screenWidth/15,screenWidth/15, 0);
            TextResourceHelper.setTextFromResource(context, R.string.no_iconpack, textViewInstlled);
            // Adds 10 dp, converted to pixels for this display, to each line's spacing and scales
            // the spacing by 0.8.
            textViewInstlled.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
            textViewInstlled.setTextColor(Color.parseColor("#"+textColorHex));
            textViewInstlled.setBackgroundColor(Color.TRANSPARENT);
            textViewInstlled.setEllipsize(TextUtils.TruncateAt.END);
            textViewInstlled.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            scrollLayout.addView(textViewInstlled);
            LauncherHelper.styleText(textViewInstlled,12,fontStyle,textColorHex,typeface, Typeface.NORMAL);
            // The message may wrap over any number of lines, while the link below is held to one
            // line.
            textViewInstlled.setMaxLines(Integer.MAX_VALUE);

            TextView textViewGetMore = new TextView(context);
            textViewGetMore.setLayoutParams(rlp);
            textViewGetMore.setPadding(screenWidth/15, screenWidth/25,screenWidth/15, 0);
            textViewGetMore.setText(context.getResources().getString(R.string.iconpack));
            textViewGetMore.setBackgroundColor(Color.TRANSPARENT);
            textViewGetMore.setEllipsize(TextUtils.TruncateAt.END);
            textViewGetMore.setMaxLines(1);
            // The underline flag is ORed into the existing paint flags, so the text keeps its
            // other flags.
            textViewGetMore.setPaintFlags(textViewGetMore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            textViewGetMore.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            scrollLayout.addView(textViewGetMore);
            LauncherHelper.styleText(textViewGetMore,12,fontStyle,textColorHex,typeface, Typeface.BOLD);

            textViewGetMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens a web store search for icon pack apps with a VIEW intent. If no
                        // app can handle it, the exception is only printed and the tap does
                        // nothing else.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=icon%20pack&c=apps")));
                    } catch (ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                    }
                }
            });
        }
        return res;
    }
}
