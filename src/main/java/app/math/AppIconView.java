/*
 * Custom view that paints one launcher tile: either a single app icon, or a folder showing up to
 * four of its children's icons, with a badge count and a text label. setConfiguredApp stores the
 * AppInfo and runs loadIcon, which fills in a default tile type, recomputes the badge from
 * SharedState.badgeCounts and starts background icon loads that redraw the view when done.
 * setListType and updateLayout turn the GridConfig into the pixel geometry fields that onDraw
 * reads, so iconSpec must be set and updateLayout run before the tile draws in place. Every redraw
 * request is gated by the attached flag.
 */
package app.math;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import app.geometry.PolarYMath;

import model.AppInfo;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;

import app.callback.GridConfig;
import app.callback.LauncherHelper;
import app.callback.ServiceLocator;
import app.callback.SharedState;

public class AppIconView extends View implements AppItemHost {
    /**
     * The tile being shown; the getters other than getConfiguredApp and getIconSpec dereference it
     * unchecked, so they throw until it is set.
     */
    public AppInfo configuredApp;
    public GridConfig iconSpec;
    /**
     * Picks the layout branch: drawLabel only handles "LIST_TYPE" and "GRID_TYPE", while
     * updateLayout treats anything but "GRID_TYPE" as a list row. It must not be null, since
     * equals is called on it.
     */
    public String layoutType;
    public final Paint badgePaint;
    public TextPaint textPaint;
    public final Path labelPath;

    /**
     * Pixel geometry derived by updateLayout from iconSpec; every value stays 0 until that runs.
     */
    public int centerX, centerY, badgeDiameter, iconSize, radius, miniIconSize;
    public int innerSize, innerLeft, innerTop;
    /**
     * labelX and labelY start the path the label is drawn along, and labelWidth is where that path
     * ends and the base for the ellipsis width.
     */
    public float labelWidth, labelX, labelY;
    /**
     * Angle in radians for the folder child being placed; drawIcons overwrites it for each child.
     */
    public double angle = 0.0;

    /**
     * True only between onAttachedToWindow and onDetachedFromWindow; every invalidate in this view
     * and in the redraw tasks is skipped while it is false.
     */
    public boolean attached;
    public final Context context;

    @Override
    public void applyTypeface(String fontName, int style, Typeface typeface) {
        if(typeface != null) {
            this.iconSpec.typeface = typeface;
        }

        if(this.attached) {
            this.invalidate();
        }
    }

    @Override
    public void reloadIcon() {
        this.loadIcon();
    }

    @Override
    public void refreshBadge() {
        this.updateBadgeCount();

        if(this.attached) {
            this.invalidate();
        }
    }

    @Override
    public void setIconText(String text) {
        this.iconSpec.textColor = text;

        if(this.attached) {
            this.invalidate();
        }
    }

    /**
     * Draws the app name along a horizontal path from (labelX, labelY) to (labelWidth, labelY).
     * Nothing is drawn when the spec hides labels or the app has no name.
     */
    public void drawLabel(Canvas canvas) {
        GridConfig iconSpec = this.iconSpec;
        if(iconSpec != null && iconSpec.labelVisible) {
            AppInfo app = this.configuredApp;
            if(app != null && app.appName != null) {
                // Size and typeface are set on every draw because drawBadge, which runs just
                // before, leaves textPaint at its small badge size.
                this.textPaint.setTypeface(this.iconSpec.typeface);
                // Stays empty for a layout type other than the two below, so an empty string is
                // drawn.
                String label = "";
                // List rows are left-aligned and may use 60% of the view width, e.g. a 500 px wide
                // view allows 300 px before the name is cut with an ellipsis.
                if(this.layoutType.equals("LIST_TYPE")) {
                    this.textPaint.setTextAlign(Paint.Align.LEFT);
                    this.textPaint.setTextSize(LauncherHelper.scaleDimension(this.context, 15f, this.iconSpec.fontStyle));
                    this.labelWidth = (float)this.getWidth();
                    label = (String)TextUtils.ellipsize(this.configuredApp.appName, this.textPaint, this.labelWidth * 60f / 100f, TextUtils.TruncateAt.END);
                }
                else if(this.layoutType.equals("GRID_TYPE")) {
                    this.textPaint.setTextSize(LauncherHelper.scaleDimension(this.context, 12f, this.iconSpec.fontStyle));
                    this.labelWidth = this.iconSpec.width;
                    label = (String)TextUtils.ellipsize(this.configuredApp.appName, this.textPaint, this.labelWidth, TextUtils.TruncateAt.END);
                }

                this.labelPath.reset();
                this.labelPath.moveTo(this.labelX, this.labelY);
                this.labelPath.lineTo(this.labelWidth, this.labelY);
                canvas.drawTextOnPath(label, this.labelPath, 0f, 0f, this.textPaint);
                this.labelPath.reset();
            }
        }
    }

    /**
     * Draws a filled circle at the inner square's top-right corner with the count centred in it. A
     * zero count draws nothing, and a non-zero count needs iconSpec to be set.
     */
    public void drawBadge(Canvas canvas) {
        AppInfo app = this.configuredApp;
        if(app != null && app.badgeCount != 0) {
            this.badgePaint.setColor(-65536);
            this.badgePaint.setStyle(Paint.Style.FILL);
            // The centre is x = innerLeft + innerSize - badgeDiameter/2 and y = innerTop +
            // badgeDiameter/2, e.g. 10, 81 and 15 give (84, 17). The radius passed is
            // badgeDiameter itself.
            canvas.drawCircle((float)(this.innerLeft + this.innerSize - this.badgeDiameter / 2), (float)(this.innerTop + this.badgeDiameter / 2), (float)this.badgeDiameter, this.badgePaint);
            this.textPaint.setTextSize(LauncherHelper.scaleDimension(this.context, 9f, 0f));
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            String badgeText = String.valueOf(this.configuredApp.badgeCount);
            badgeText = (String)TextUtils.ellipsize(badgeText, this.textPaint, this.iconSpec.width, TextUtils.TruncateAt.END);
            // Shifting the baseline by -(ascent + descent)/2 puts the text's vertical middle on
            // the circle centre, because ascent is negative.
            canvas.drawText(badgeText, (float)(this.innerLeft + this.innerSize - this.badgeDiameter / 2), ((float)(this.innerTop + this.badgeDiameter / 2)) - (this.textPaint.descent() + this.textPaint.ascent()) / 2f, this.textPaint);
        }
    }

    /**
     * Starts in grid layout with centred text. iconSpec is unset, so the geometry stays zero until
     * a spec is assigned and updateLayout runs.
     */
    public AppIconView(Context context) {
        super(context);
        this.context = context;

        this.textPaint = new TextPaint(1);
        this.textPaint.setColor(-1);
        this.textPaint.setStrokeWidth(5f);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.layoutType = "GRID_TYPE";
        this.badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.labelPath = new Path();
    }

    /**
     * Folder tiles draw their children's icons on a circle of the given radius around the centre,
     * and icon tiles draw their own icon as an iconSize square centred on (centerX, centerY). Any
     * other tile type draws nothing.
     */
    public void drawIcons(Canvas canvas) {
        AppInfo configuredApp = this.configuredApp;
        if(configuredApp != null && configuredApp.tileType != null && this.configuredApp.tileType.equals("FOLDER")) {
            if(this.configuredApp.children != null) {
                // Up to four folder entries are drawn around the centre, one per diagonal.
                for (int i = 0; i < this.configuredApp.children.size(); ++i) {
                    // The four angles are 225°, 135°, -45° and 45° in radians.
                    if (i == 0) {
                        this.angle = 3.9269908169872414;
                    } else if (i == 1) {
                        this.angle = 2.356194490192345;
                    } else if (i == 2) {
                        this.angle = -0.7853981633974483;
                    } else if (i == 3) {
                        this.angle = 0.7853981633974483;
                    }

                    // A fifth child ends the whole method, so children past the fourth are never
                    // drawn.
                    if (i >= 4) {
                        return;
                    }

                    Drawable miniIcon = this.configuredApp.children.get(i).icon;
                    if (miniIcon != null) {
                        int x = (int) PolarYMath.polarY(this.angle, this.radius, this.centerX);
                        // y is cos(angle) * radius + centerY, e.g. 45°, radius 24 and centre 50
                        // give about 66.97, truncated to 66.
                        int y = (int) PolarMath.polarX(this.angle, this.radius, this.centerY);
                        // Integer halving makes an odd-sized mini icon one pixel smaller, e.g.
                        // size 31 gives half 15 and a 30 px square.
                        int half = this.miniIconSize / 2;
                        miniIcon.setBounds(x - half, y - half, x + half, half + y);
                        miniIcon.draw(canvas);
                    }
                }
            }
        }
        else {
            AppInfo configuredApp2 = this.configuredApp;
            if (configuredApp2 != null && configuredApp2.tileType != null) {
                if (this.configuredApp.tileType.equals("ICON")) {
                    Drawable icon = this.configuredApp.icon;
                    if (icon != null) {
                        int half = this.iconSize / 2;
                        icon.setBounds(this.centerX - half, this.centerY - half, this.centerX + half, half + this.centerY);
                        this.configuredApp.icon.draw(canvas);
                    }
                }
            }
        }
    }

    public String getActivityName() {
        return this.configuredApp.activityName;
    }

    @Override
    public String getActivityPackageName() {
        return this.configuredApp.getActivityPackageName();
    }

    public String getAppName() {
        return this.configuredApp.appName;
    }

    public AppInfo getConfiguredApp() {
        return this.configuredApp;
    }

    public String getFolderId() {
        return this.configuredApp.folderId;
    }

    @Override
    public List<AppInfo> getFolderList() {
        return this.configuredApp.children;
    }

    @Override
    public int getIconNum() {
        return this.configuredApp.iconNo;
    }

    public GridConfig getIconSpec() {
        return this.iconSpec;
    }

    @Override
    public String getIconType() {
        return this.configuredApp.tileType;
    }

    public String getPkgName() {
        return this.configuredApp.packageName;
    }

    /**
     * Recomputes configuredApp.badgeCount from SharedState.badgeCounts, keyed by package name. A
     * folder gets the sum over its children, and an icon gets its own entry.
     */
    public final void updateBadgeCount() {
        AppInfo info = this.configuredApp;
        if(info != null && info.tileType != null && info.tileType.equals("FOLDER")) {
            if(this.configuredApp.children != null) {
                // Children without an entry add nothing, e.g. counts a=2 and b=3 with children a,
                // b, c give 5. A folder with null children keeps its old count.
                int total = 0;
                for(int i = 0; i < this.configuredApp.children.size(); i++) {
                    if(SharedState.badgeCounts != null && SharedState.badgeCounts.get(this.configuredApp.children.get(i).packageName) != null) {
                        total += SharedState.badgeCounts.get(this.configuredApp.children.get(i).packageName);
                    }
                }
                this.configuredApp.badgeCount = total;
            }
        }
        else if(this.configuredApp != null && this.configuredApp.tileType != null && this.configuredApp.tileType.equals("ICON")) {
            // A missing package name, map or entry resets the icon's count to 0, which also hides
            // its badge in drawBadge.
            if(this.configuredApp.packageName != null && SharedState.badgeCounts != null && SharedState.badgeCounts.get(this.configuredApp.packageName) != null) {
                this.configuredApp.badgeCount = SharedState.badgeCounts.get(this.configuredApp.packageName);
            } else {
                this.configuredApp.badgeCount = 0;
            }
        }
    }

    /**
     * Prepares the tile for drawing. It defaults a missing tile type to ICON, refreshes the badge,
     * then loads icons by type: folders with children are sorted and handed to FolderIconLoader,
     * while icons use the cached drawable or a background IconLoadTask.
     */
    public void loadIcon() {
        AppInfo info = this.configuredApp;
        if (info != null && info.tileType == null) {
            info.tileType = "ICON";
        }

        updateBadgeCount();

        if (this.configuredApp != null) {
            String iconType = this.configuredApp.tileType;
            if (iconType != null) {
                if (this.configuredApp.tileType.equals("FOLDER")) {
                    if (this.configuredApp.children != null) {
                        // Collator orders the children by app name according to the current
                        // locale, which decides which four become the folder's mini icons in
                        // drawIcons.
                        Collections.sort(
                                this.configuredApp.children,
                                new Comparator() {
                                    public int compare(Object lineOne, Object lineTwo) {
                                        AppInfo app1 = (AppInfo) lineOne;
                                        AppInfo app2 = (AppInfo) lineTwo;
                                        Collator coll = Collator.getInstance();
                                        return coll.compare(app1.appName, app2.appName);
                                    }
                                });
                        if (this.configuredApp != null
                                && this.configuredApp.children != null) {
                            // FolderIconLoader runs on a newly created single-thread executor, off
                            // the calling thread; the return below keeps folders out of the icon
                            // branch.
                            Executors.newSingleThreadExecutor()
                                    .execute(new FolderIconLoader(this));
                        }
                        return;
                    }
                }
            }
        }

        // Reached for icon tiles and for folders whose children list is null. Only ICON tiles with
        // both a package and an activity name do anything here.
        if (this.configuredApp != null) {
            String iconType = this.configuredApp.tileType;
            if (iconType == null) {
                return;
            }
            if (this.configuredApp.tileType.equals("ICON")) {
                AppInfo appInfo = this.configuredApp;
                String pkg = appInfo.packageName;
                if (pkg != null) {
                    String cls = appInfo.activityName;
                    if (cls != null) {
                        Context ctx = this.context;
                        appInfo.icon =
                                ServiceLocator.getAppLoader()
                                        .getCachedIcon(pkg, cls);
                        // Not cached yet: load it in the background and redraw afterwards.
                        if (this.configuredApp.icon == null) {
                            // IconLoadTask stores the loaded icon and posts its own redraw, so
                            // this path returns without invalidating.
                            Executors.newSingleThreadExecutor()
                                    .execute(
                                            new IconLoadTask(
                                                    this, ctx, cls, pkg));
                            return;
                        }
                        if (this.attached) {
                            this.invalidate();
                        }
                    }
                }
            }
        }
    }

    /**
     * Derives the tile geometry from iconSpec: a grid cell uses its width and width percentages,
     * and any other layout uses its height and height percentages. Without a spec nothing changes.
     */
    public void updateLayout() {
        if (this.iconSpec != null) {
            if (this.layoutType.equals("GRID_TYPE")) {
                GridConfig grid = this.iconSpec;
                int cellSize = grid.width;
                int half = cellSize / 2;
                this.centerX = half;
                this.centerY = half;
                // Integer division truncates at each step. For example, width 100 with
                // outerWidthPercent 100 and labelPercent 100 gives badgeDiameter
                // 100*100/100*15/100 = 15, innerSize 100 - 15 - 4 = 81, innerLeft = innerTop = 50
                // - 40 = 10, radius 81*30/100 = 24 and miniIconSize 81*38/100 = 30.
                this.badgeDiameter = cellSize * grid.outerWidthPercent / 100 * 15 / 100;
                this.innerSize = cellSize - this.badgeDiameter - 4;
                this.innerLeft = half - this.innerSize / 2;
                this.innerTop = half - this.innerSize / 2;
                int tenth = this.innerSize / 10;
                int fortieth = this.innerSize / 40;
                this.iconSize = cellSize * grid.innerWidthPercent / 100;
                this.textPaint.setTextSize(
                        LauncherHelper.scaleDimension(
                                context, 12.0F, grid.fontStyle));
                int folderArea = this.innerSize * this.iconSpec.labelPercent / 100;
                this.radius = folderArea * 30 / 100;
                this.miniIconSize = folderArea * 38 / 100;
                GridConfig spec = this.iconSpec;
                // The grid label baseline sits at 1.25 times the cell width and starts at x = 0,
                // e.g. 125 px for a 100 px cell.
                this.labelY = 1.25F * (float) spec.width;
                this.labelX = (float) 0;
            } else {
                GridConfig listSpec = this.iconSpec;
                int rowSize = listSpec.height;
                int half = rowSize / 2;
                this.centerY = half;
                this.centerX = half;
                // List rows scale from the row height instead, so the icon square sits at the
                // row's left end.
                this.badgeDiameter = rowSize * listSpec.outerHeightPercent / 100 * 15 / 100;
                this.innerSize = rowSize - this.badgeDiameter - 4;
                this.innerLeft = half - this.innerSize / 2;
                this.innerTop = half - this.innerSize / 2;
                int tenth = this.innerSize / 10;
                int fortieth = this.innerSize / 40;
                this.iconSize = rowSize * listSpec.innerHeightPercent / 100;
                this.textPaint.setTextSize(
                        LauncherHelper.scaleDimension(
                                context, 12.0F, listSpec.fontStyle));
                int folderArea = this.iconSpec.labelPercent * this.innerSize / 100;
                this.radius = folderArea * 30 / 100;
                this.miniIconSize = folderArea * 38 / 100;
                float rowCenter = (float) this.centerY;
                int rowHeight = this.iconSpec.height;
                // For example, height 100 with outerHeightPercent 100 gives innerSize 81 and
                // innerLeft 10. The label then starts at x = 0.15*81 + 91 = 103.15 and y = 5 + 50
                // = 55, just below the row centre.
                this.labelY = 0.05F * (float) rowHeight + rowCenter;
                this.labelX =
                        0.15F * (float) this.innerSize
                                + (float) (this.innerLeft + this.innerSize);
                // Left alignment makes the label start at labelX instead of centring on the path.
                this.textPaint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The icon (or the folder's mini icons) first, the badge over it, the label last.
        drawIcons(canvas);
        drawBadge(canvas);
        drawLabel(canvas);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attached = false;
    }

    /**
     * Does nothing when no app is set, and requests no redraw, so the name shows on the next draw.
     */
    public void setAppName(String name) {
        AppInfo info = this.configuredApp;
        if(info != null) {
            info.appName = name;
        }
    }

    @Override
    public void setConfiguredApp(AppInfo info) {
        this.configuredApp = info;
        this.loadIcon();
    }

    /**
     * Geometry is recomputed at once, but nothing here requests a redraw.
     */
    public void setListType(String listType) {
        this.layoutType = listType;
        this.updateLayout();
    }
}
