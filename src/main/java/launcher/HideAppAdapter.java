/*
 * Grid adapter for the apps listed on a HiddenAppsPage host, where each cell is a bare
 * AppIconView. onBindViewHolder tags each cell with its position and identifiers. Tapping a cell
 * sets SharedState.launchedFromHidden and launches the app through
 * LauncherHelper.launchWithLockCheck. Long-pressing builds an overlay with a menu anchored at the
 * bottom: a snapshot of the pressed icon, the app name, and unhide and app-info items. The overlay
 * is stored in host.searchLayout and added to container. Both handlers look the app up in the
 * shared apps list by the position tag.
 */
package launcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.AppEntry;
import app.callback.GridConfig;
import app.callback.LauncherHelper;
import app.callback.SharedState;
import app.folder.RelativeLayoutUtils;
import app.hiddenapps.AppInfoListener;
import app.hiddenapps.DismissOverlayListener;
import app.hiddenapps.HiddenAppsPage;
import app.hiddenapps.UnhideListener;
import app.math.AppIconView;
import icons.AppIconFactory;
import model.AppInfo;
import app.view2.LandscapeView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import java.util.List;

public class HideAppAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<AppInfo> apps;
    public final int width;
    public final GridConfig settings;
    public final HiddenAppsPage host;
    public final RelativeLayout container;
    /**
     * Used only by the long-press menu, whose icon image is iconSize + margin pixels square.
     */
    public final int iconSize;

    public HideAppAdapter(
            Context context,
            Activity activity,
            List<AppInfo> apps,
            int width,
            int iconSize,
            GridConfig settings,
            HiddenAppsPage host,
            RelativeLayout container
    ) {
        this.context = context;
        this.apps = apps;
        this.width = width;
        this.iconSize = iconSize;
        this.settings = settings;
        this.host = host;
        this.container = container;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 5% of width on every side; width 1080 gives 54 px.
        int appIconMargin = (5 * width) / 100;
        AppIconView appIcon = AppIconFactory.createIconView(
                context,
                settings,
                Launcher.instance.iconStyle
        );
        RelativeLayout.LayoutParams appIconParams = new RelativeLayout.LayoutParams(
                settings.width,
                settings.height
        );
        appIcon.setLayoutParams(appIconParams);
        // The margins are set on the same params object already given to the icon, so they apply
        // when the icon is laid out.
        appIconParams.setMargins(
                appIconMargin,
                appIconMargin,
                appIconMargin,
                appIconMargin
        );
        // The icon itself is the item view, with no wrapping layout.
        return new HideAppViewHolder(appIcon);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HideAppViewHolder viewHolder = (HideAppViewHolder) holder;
        int index = viewHolder.getAdapterPosition();
        // The app data and name tags are written only for an in-range index, but the position tag
        // below is always written with getAdapterPosition().
        if (apps != null && (index >= 0 && index < apps.size())) {
            viewHolder.appIcon.setConfiguredApp(apps.get(index));
            viewHolder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(index).appName);
            viewHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(index).packageName);
            viewHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(index).activityName);
        }

        viewHolder.itemView.setTag(R.string.TAG_HIDEAPP_POSITION, index);

    }

    public class HideAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public AppIconView appIcon;

        public HideAppViewHolder(AppIconView view) {
            super(view);
            this.appIcon = view;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position and name come from tags set in onBindViewHolder; the activity and
            // package are read from apps at that position.
            int position = (int) view.getTag(R.string.TAG_HIDEAPP_POSITION);
            String appName = (String) view.getTag(R.string.TAG_APP_NAME);
            String activityName = apps.get(position).activityName;
            String packageName = apps.get(position).packageName;

            AppEntry app = new AppEntry();
            app.label = appName;
            app.packageName = packageName;
            app.activityName = activityName;
            // Only the label, package, activity and systemApp fields of the entry are filled in.
            app.systemApp = true;

            // The flag is set before the launch call, so it is already in place while
            // launchWithLockCheck runs.
            SharedState.launchedFromHidden = true;
            LauncherHelper.launchWithLockCheck(app, null);
        }

        @Override
        public boolean onLongClick(View v) {
            int position = (int) v.getTag(R.string.TAG_HIDEAPP_POSITION);
            String target = apps.get(position).appName;
            String activityName = apps.get(position).activityName;
            String pkg = apps.get(position).packageName;

            RelativeLayout menuItem1;
            RelativeLayout menuItem2;
            // Menu geometry for width 1080: margin 27, layoutWidth 900, layoutHeight 900 (the box
            // is square), itemWidth 720, itemHeight 128 (900 / 7 truncated), and handleHeight 166.
            int margin = width / 40;
            int layoutWidth = width - (width / 6);
            int layoutHeight = (100 * layoutWidth) / 100;
            int itemWidth = layoutWidth - (layoutWidth / 5);
            int itemHeight = layoutWidth / 7;
            int handleHeight = (130 * itemHeight) / 100;

            AppIconView appIc = (AppIconView) v;

            // host.searchLayout is set before the overlay is filled in. The field, not the local
            // variable, is what gets added to container at the end.
            RelativeLayout mainLayout = new RelativeLayout(host.context);
            host.searchLayout = mainLayout;
            RelativeLayoutUtils.setLayoutSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, mainLayout);
            mainLayout.setBackgroundColor(Color.parseColor("#A9000000"));
            // Taps on the overlay outside the menu box go to DismissOverlayListener.
            mainLayout.setOnClickListener(new DismissOverlayListener(host));

            LandscapeView menuBox = new LandscapeView(host.context, layoutWidth, layoutHeight, host.themeColorHex);
            RelativeLayout.LayoutParams menuBoxParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
            menuBoxParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            menuBoxParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            menuBox.setLayoutParams(menuBoxParams);
            menuBox.setBackgroundColor(Color.WHITE);
            // Making the box clickable keeps taps inside it from reaching the overlay's dismiss
            // listener.
            menuBox.setClickable(true);

            // Colours come from host; margin / 5 is 5 px when width is 1080.
            LauncherHelper.setGroupRoundedBackground(
                    menuBox,
                    host.headerColorHex,
                    "FFFFFF",
                    margin / 5,
                    0);

            mainLayout.addView(menuBox);

            ImageView appIcon = new ImageView(host.context);
            final RelativeLayout.LayoutParams appIconParams = new RelativeLayout.LayoutParams(
                    iconSize + margin,
                    iconSize + margin
            );
            // The icon sits 4 * margin below the box top, which is 108 px when width is 1080.
            appIconParams.setMargins(0, 4 * margin, 0, 0);
            appIconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            appIcon.setLayoutParams(appIconParams);
            // The drawing cache is enabled only around the snapshot. If getDrawingCache returns
            // null, Bitmap.createBitmap throws.
            appIc.setDrawingCacheEnabled(true);
            Bitmap appIconBitmap = appIc.getDrawingCache();
            appIconBitmap = Bitmap.createBitmap(appIconBitmap);
            appIc.setDrawingCacheEnabled(false);
            appIcon.setImageBitmap(appIconBitmap);

            menuBox.addView(appIcon);

            TextView title = new TextView(host.context);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            // The icon ends at 4 * margin + iconSize + margin. A top margin of 6 * margin +
            // iconSize therefore leaves one margin of space between the icon and the title.
            titleParams.setMargins(margin, 6 * margin + iconSize, margin, margin);
            title.setLayoutParams(titleParams);
            titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            title.setText(target);
            title.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(
                    title,
                    16,
                    host.fontStyle,
                    host.textColorHex,
                    host.typeface,
                    Typeface.BOLD
            );
            menuBox.addView(title);

            menuItem1 = host.createMenuItem(
                    margin,
                    layoutWidth,
                    itemWidth,
                    handleHeight,
                    R.drawable.set_hideapp,
                    host.context.getResources().getString(R.string.unHideApp)
            );
            // With width 1080 the unhide item starts at 900 - 4 * 128 = 388, and its 166 px handle
            // ends at 554.
            menuItem1.setY(layoutHeight - (4 * itemHeight));
            menuBox.addView(menuItem1);

            menuItem2 = host.createMenuItem(
                    margin,
                    layoutWidth,
                    itemWidth,
                    handleHeight,
                    R.drawable.ic_appinfo,
                    host.context.getResources().getString(R.string.appInfo)
            );
            // The app-info item starts at 900 - 128 - 6 * 27 = 610 for width 1080, below the end
            // of the first item.
            menuItem2.setY(layoutHeight - itemHeight - (6 * margin));
            menuBox.addView(menuItem2);

            // Both listeners get host and the package; the unhide listener also gets the activity
            // name, all read from apps at the pressed position.
            UnhideListener unhideListener = new UnhideListener(host, pkg, activityName);
            AppInfoListener appInfoListener = new AppInfoListener(host, pkg);

            menuItem1.setOnClickListener(unhideListener);
            menuItem2.setOnClickListener(appInfoListener);

            // The overlay goes into container rather than the grid. Returning true keeps the long
            // press from also triggering onClick and launching the app.
            container.addView(host.searchLayout);

            return true;
        }
    }
}
