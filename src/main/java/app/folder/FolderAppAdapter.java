/*
 * Binds each AppInfo of an open folder into an AppIconView cell of a RecyclerView grid and turns
 * taps into app launches. Binding stores the app's name, package and activity as view tags, and
 * the tap handler reads them back to build the launch entry. A long press builds a dimmed overlay
 * holding a snapshot of the icon and two action rows. It stores that overlay in the FolderPopup's
 * overlay field and attaches it to the folder container, where FolderPopup.removeOverlay and the
 * two row listeners take over.
 */
package app.folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import java.util.List;

import app.callback.AppEntry;
import app.callback.GridConfig;
import app.callback.LauncherHelper;
import dialogs.DialogContainer;
import icons.AppIconFactory;
import app.math.AppIconView;
import model.AppInfo;

// Adapter for the apps shown inside an open folder
public class FolderAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Size and style for every cell; its width also sizes the icon snapshot and places the name in
     * the long-press dialog.
     */
    public final GridConfig iconConfig;
    /**
     * Left margin, in pixels, put on each cell's layout params.
     */
    public final int sidePadding;
    /**
     * In the construction shown in FolderPopup this is the same list object the popup edits, so
     * removals there appear after notifyDataSetChanged.
     */
    public final List<AppInfo> apps;
    public final AppIconView folderIcon;
    /**
     * Popup that owns the overlay field and the action-row factory used by onLongClick.
     */
    public FolderPopup folderView;
    /**
     * Layout the long-press overlay is attached to; FolderPopup passes its container, which
     * removeOverlay checks as the overlay's parent.
     */
    public RelativeLayout parentLayout;




    public FolderAppAdapter(Context context, List<AppInfo> apps, GridConfig iconConfig, int sidePadding,final AppIconView de,RelativeLayout container,FolderPopup view) {
        this.apps = apps;
        this.iconConfig = iconConfig;
        this.sidePadding = sidePadding;
        this.folderIcon = de;
        this.parentLayout=container;
        this.folderView=view;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the bound position; that can be
        // NO_POSITION (-1), and the range check then skips binding.
        int i = holder.getAdapterPosition();
        if (apps != null && i >= 0 && i < apps.size()) {
            ((AppViewHolder) holder).appView.setConfiguredApp(apps.get(i));
            // onClick reads these three tags back from the clicked view, so they must be set here
            // for a tap to launch the right app.
            holder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(i).appName);
            holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(i).packageName);
            holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(i).activityName);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each cell is a new icon view built from the shared grid config and the launcher's
        // current icon style.
        AppIconView appIcon = AppIconFactory.createIconView(Launcher.instance, iconConfig, Launcher.instance.iconStyle);
        RelativeLayout.LayoutParams folderCreateParams = new RelativeLayout.LayoutParams(iconConfig.width,
                iconConfig.height);
        appIcon.setLayoutParams(folderCreateParams);
        // Changes the params object already set on the view above, so the left margin still
        // applies at layout.
        folderCreateParams.setMargins(sidePadding, 0, 0, 0);
        return new AppViewHolder(appIcon);
    }

    /**
     * Holder that listens for its own clicks and long clicks on the icon view, which is also the
     * item view carrying the tags.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public AppIconView appView;

        public AppViewHolder(final AppIconView view) {
            super(view);
            this.appView = view;
            appView.setOnClickListener(this);
            appView.setOnLongClickListener(this);
        }

        /**
         * Sends the launcher home first, then builds an AppEntry from the tags and hands it to
         * launchWithLockCheck along with the view pager.
         */
        @Override
        public void onClick(View v) {
            String appName = (String) v.getTag(R.string.TAG_APP_NAME);
            String appPackageName = (String) v.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String appActivityName = (String) v.getTag(R.string.TAG_APP_ACTIVITY_NAME);

            LauncherHelper.hideSoftKeyboard();
            LauncherHelper.goHome();

            AppEntry item = new AppEntry();
            item.label = appName;
            item.packageName = appPackageName;
            item.activityName = appActivityName;
            // Folder entries are always launched as non-system apps.
            item.systemApp = false;

            LauncherHelper.launchWithLockCheck(item, Launcher.instance.viewPager);

        }


        /**
         * Opens a per-app action dialog over the folder and returns true so the long press is
         * consumed.
         */
        @Override
        public boolean onLongClick(final View v) {
            LauncherHelper.hideSoftKeyboard();

            LauncherHelper.setBarColors("D9000000", "D9000000");
            final Context context = Launcher.instance;
            final int txtColor = Launcher.instance.fontSizeOffset;
            // Worked example at a 1080-pixel screen width: minGap 27, dialWidth 900, dialHei 855.
            final int minGap = Launcher.instance.screenWidth / 40;
            final int dialWidth = Launcher.instance.screenWidth - Launcher.instance.screenWidth / 6;
            final int dialHei = dialWidth * 95 / 100;
            final int cutSize = dialWidth;

            // The overlay is kept on the popup so that removeOverlay, the swipe handler and the
            // action listeners can find and detach it.
            RelativeLayoutUtils.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, folderView.overlay = new RelativeLayout(context));
            folderView.overlay.setBackgroundColor(Color.parseColor("#D9000000"));
            // Tapping the dimmed area outside the dialog closes the overlay.
            folderView.overlay.setOnClickListener(new FolderCloseListener(folderView));

            final RelativeLayout contextMenuContainer = new DialogContainer(context, dialWidth, dialHei, Launcher.instance.borderColor);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dialWidth, dialHei);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            contextMenuContainer.setLayoutParams(lp);
            // Clickable so taps inside the dialog are consumed here and do not reach the overlay's
            // close listener.
            contextMenuContainer.setClickable(true);
            contextMenuContainer.setBackgroundColor(Color.TRANSPARENT);

            ImageView iconWindow = new ImageView(context);
            // The snapshot area is one minGap wider than the icon; with width 177 and minGap 27 it
            // is 204 pixels square and starts 54 pixels from the top.
            RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(iconConfig.width+minGap, iconConfig.width+minGap);
            para.setMargins(0, 2*minGap, 0, 0);
            para.addRule(RelativeLayout.CENTER_HORIZONTAL);
            iconWindow.setLayoutParams(para);
            View app = v;
            app.setDrawingCacheEnabled(true);
            // copy the view's drawing cache to a bitmap
            Bitmap appIcon = Bitmap.createBitmap(app.getDrawingCache());
            // The copy is taken before the cache is disabled, because disabling discards the
            // cached bitmap.
            app.setDrawingCacheEnabled(false);

            iconWindow.setImageBitmap(appIcon);
            contextMenuContainer.addView(iconWindow);

            TextView appName = new TextView(context);
            RelativeLayout.LayoutParams appNameP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
            // A top margin of width + 4*minGap puts the name one minGap below the snapshot, whose
            // bottom edge is at width + 3*minGap.
            appNameP.setMargins(minGap, iconConfig.width + 4*minGap, minGap, minGap);
            appName.setLayoutParams(appNameP);
            appNameP.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // The cast relies on the long-pressed view being an AppIconView, which holds for cells
            // made by onCreateViewHolder.
            appName.setText(((AppIconView) v).getAppName());
            appName.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(appName, 16, txtColor, "FFFFFF", Launcher.instance.typeface , Typeface.BOLD );

            contextMenuContainer.addView(appName);

            //Code for Delete App

            final int appSize = dialWidth - dialWidth / 5;
            // Rows are 4/5 of the dialog wide; at dialWidth 900 each row is 720 by 128 pixels.
            final int appHeight = dialWidth / 7;
            // Stacks the two rows at the dialog bottom with 2*minGap between them: at dialHei 855
            // and minGap 27 this row sits at y 427 and ends at 555.
            final float top = dialHei - 2.5F * appHeight - 4 * minGap;

            final LinearLayout deleteApp = folderView.createActionRow(context, minGap, cutSize, appSize, appHeight, R.drawable.ic_delete, context.getResources().getString(R.string.remove_from_folder));
            deleteApp.setY(top);
            contextMenuContainer.addView(deleteApp);

            // In the same example the info row sits at y 609 and ends 118 pixels above the dialog
            // bottom.
            final float top1 = dialHei - appHeight * 1.5F - 2 * minGap;
            final LinearLayout appInfo = folderView.createActionRow(context, minGap, cutSize, appSize, appHeight, R.drawable.ic_appinfo, context.getResources().getString(R.string.appInfo));
            appInfo.setY(top1);
            contextMenuContainer.addView(appInfo);


            //Code for Delete App
            deleteApp.setOnClickListener(new RemoveAppClickListener(folderView,(AppIconView) v,folderIcon));
            //Code for AppInfo
            appInfo.setOnClickListener(new LaunchAppClickListener(folderView,(AppIconView) v));


            folderView.overlay.addView(contextMenuContainer);
            // Attaching to the popup's container is what makes removeOverlay and the swipe handler
            // treat the overlay as open.
            parentLayout.addView(folderView.overlay);

            return true;
        }
    }
}
