/*
 * Shows apps as tappable rows, each an icon with a checkbox, and keeps the chosen apps in a map
 * shared with the caller. Rows are built in code in onCreateViewHolder. onBindViewHolder writes
 * the app's position, package, activity name and selection flag as tags on the row. The holder's
 * onClick reads those tags back to toggle the checkbox and add or remove the app in the map. The
 * map passed in is stored by reference, so the caller sees the changes the clicks make.
 */
package app.folder;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import java.util.List;
import java.util.Map;

import app.callback.GridConfig;
import icons.AppIconFactory;
import app.math.AppIconView;
import model.AppInfo;
import app.view2.PatternView2;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    /**
     * Supplies the height used for both the row and its icon view.
     */
    public final GridConfig settings;
    /**
     * The launcher's full screen width, not the parent's width; every row size below is a share of
     * it.
     */
    public final int itemWidth;
    /**
     * Looked up by AppInfo.getKey() when binding and changed with activityName##packageName keys
     * on click; when null, binding shows every row unchecked.
     */
    public final Map<String, AppInfo> selectedItems;
    public final Context context;
    public final Activity activity;
    public List<AppInfo> apps;

    public AppListAdapter(List<AppInfo> appRows, GridConfig gridConfig, Map<String, AppInfo> hitems) {
        // Uses the launcher singleton as context instead of a parent view's context; it must be
        // both an Activity and a Launcher, or the casts here throw ClassCastException.
        context = Launcher.instance;
        activity = (Activity) context;
        apps = appRows;
        settings = gridConfig;
        itemWidth = (((Launcher) activity).screenWidth);
        selectedItems = hitems;
    }

    @Override
    public AppViewHolder onCreateViewHolder(final ViewGroup parent, int i) {
        // Multiplying before dividing keeps integer precision: with screenWidth 1080 the row is 96
        // * 1080 / 100 = 1036 px wide, and with settings.height 100 it is (int) 135.0 = 135 px
        // high.
        LinearLayout layout = new PatternView2(context, 96 * itemWidth / 100, (int) (1.35f * settings.height), Launcher.instance.themeColor);
        layout.setLayoutParams(new LinearLayout.LayoutParams(96 * itemWidth / 100, (int) (1.35f * settings.height)));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // Shifting by 2% of the width leaves roughly equal space on both sides, e.g. 21.6 px on
        // the left for a 1080 px screen.
        layout.setX(2 * itemWidth / 100.0f);
        layout.setBackgroundColor(Color.TRANSPARENT);

        // Child order matters: the holder finds the icon at index 0 and the checkbox at index 1.
        AppIconView iconView = AppIconFactory.createIconView(context, settings, Launcher.instance.iconStyle);
        iconView.setListType("LIST_TYPE");
        // With screenWidth 1080 the icon gets (int) 896.4 = 896 px, and its height is
        // settings.height, shorter than the 1.35× row.
        iconView.setLayoutParams(new RelativeLayout.LayoutParams((int) ((0.83f * itemWidth)), settings.height));
        layout.addView(iconView);

        CheckBox checkBox = new CheckBox(context);
        RelativeLayout.LayoutParams checkboxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        checkboxParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkboxParams.addRule(RelativeLayout.CENTER_VERTICAL);
        checkBox.setLayoutParams(checkboxParams);
        // The checkbox takes no focus or clicks, so it never toggles by itself; the row's onClick
        // flips it and updates the map in the same step.
        checkBox.setFocusable(false);
        checkBox.setFocusableInTouchMode(false);
        checkBox.setClickable(false);
        checkBox.setGravity(Gravity.RIGHT);
        checkBox.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
        layout.addView(checkBox);

        return new AppViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(AppViewHolder genericViewHolder, final int position) {
        // Uses the holder's current adapter position instead of the position argument;
        // getAdapterPosition gives -1 (RecyclerView.NO_POSITION) when unknown, and the guard skips
        // such rows.
        int itemPos = genericViewHolder.getAdapterPosition();
        if (apps == null || itemPos < 0 || itemPos >= apps.size()) {
            return;
        }
        // These tags are the only data onClick reads, so each bind must rewrite them for the
        // recycled view.
        genericViewHolder.itemView.setTag(R.string.TAG_POSITION, itemPos);
        genericViewHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(itemPos).packageName);
        genericViewHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(itemPos).activityName);
        // Both branches set the checkbox because holders are recycled; leaving one out would keep
        // the previous row's state. A null map or a key absent from it means unchecked.
        if (selectedItems == null || selectedItems.get(apps.get(itemPos).getKey()) == null) {
            genericViewHolder.itemView.setTag(R.string.TAG_TRUE_FALSE, false);
            genericViewHolder.checkBox.setChecked(false);
        } else {
            genericViewHolder.itemView.setTag(R.string.TAG_TRUE_FALSE, true);
            genericViewHolder.checkBox.setChecked(true);
        }

        genericViewHolder.appView.setConfiguredApp(apps.get(itemPos));
    }

    /**
     * Holds the row's icon and checkbox, found by child index, and handles the row's click and
     * long click itself.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public AppIconView appView;
        public CheckBox checkBox;

        public AppViewHolder(LinearLayout linearLayout) {
            super(linearLayout);
            appView = (AppIconView) linearLayout.getChildAt(0);
            checkBox = (CheckBox) linearLayout.getChildAt(1);
            linearLayout.setOnClickListener(this);
            linearLayout.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // Position comes from the tag set in onBindViewHolder; if it is missing, unboxing
                // null throws and the catch finishes the activity.
                int pos = (Integer) view.getTag(R.string.TAG_POSITION);
                // Key is activity name, then ##, then package name, e.g.
                // com.example.Main##com.example.
                String filterKey = view.getTag(R.string.TAG_APP_ACTIVITY_NAME) + "##" + view.getTag(R.string.TAG_APP_PACKAGE_NAME);
                checkBox.setTag(pos);
                // Toggles first, so the check below reads the new state: a row that was unchecked
                // becomes checked and its app is put into the map.
                checkBox.setChecked(!checkBox.isChecked());

                if (checkBox.isChecked()) {
                    selectedItems.put(filterKey, apps.get(pos));
                } else {
                    selectedItems.remove(filterKey);
                }
            } catch (Exception e) {
                // Any exception above, such as a null map or a position past the end of apps, ends
                // the hosting activity instead of propagating.
                activity.finish();
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true marks the long press as handled, so it does not also fall through to
            // onClick and toggle the row.
            return true;
        }
    }
}
