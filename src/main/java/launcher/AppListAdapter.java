/*
 * A RecyclerView adapter that shows apps as rows, each with an icon and a check box whose state
 * mirrors the app's hidden flag. onCreateViewHolder builds each row. onBindViewHolder copies the
 * position, the identifiers and the hidden flag into the row's tags. A tap reads those tags back,
 * flips the check box and writes the toggled flag into apps. The constructor keeps the caller's
 * list reference, so each toggle changes the caller's AppInfo objects directly.
 */
package launcher;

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

import app.callback.GridConfig;
import app.math.AppIconView;
import icons.AppIconFactory;
import model.AppInfo;
import app.view2.PatternView2;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<AppInfo> apps;
    public final int width;
    public final GridConfig settings;
    public final String label;
    /**
     * Read once from settings.textColor and used to tint every check box. It must be a hex string
     * without a leading '#', because onCreateViewHolder prepends one.
     */
    public final String colorHex;

    public AppListAdapter(Context context, List<AppInfo> apps, int width, GridConfig settings, String label) {
        this.context = context;
        this.apps = apps;
        this.width = width;
        this.settings = settings;
        this.label = label;
        colorHex = settings.textColor;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each row is 96% of width and 1.35 times the icon height. For example, width 1000 and
        // height 100 give a 960 by 135 row. The PatternView2 constructor and its layout params
        // both receive these sizes.
        LinearLayout v = new PatternView2(context, (96 * width) / 100, (int) (1.35f * settings.height), label);
        v.setLayoutParams(new LinearLayout.LayoutParams((96 * width) / 100, (int) (1.35f * settings.height)));
        v.setOrientation(LinearLayout.HORIZONTAL);
        v.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER);
        // Shifting by 2% of width centres the 96%-wide row, leaving 20 px on each side when width
        // is 1000.
        v.setX((2 * width) / 100.0f);
        v.setBackgroundColor(Color.TRANSPARENT);

        // The icon must be added before the check box, because AppViewHolder reads them back as
        // children 0 and 1.
        AppIconView appIconView = AppIconFactory.createIconView(context, settings, Launcher.instance.iconStyle);
        appIconView.setListType("LIST_TYPE");

        // The icon takes 83% of width (830 px for width 1000) at the configured height, leaving
        // the rest of the row for the check box.
        appIconView.setLayoutParams(new RelativeLayout.LayoutParams((int) (0.83 * width), settings.height));
        v.addView(appIconView);

        CheckBox checkBox = new CheckBox(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);

        // A negative X offset of one padding keeps the box off the row's right edge.
        checkBox.setX(-settings.padding);
        checkBox.setLayoutParams(params);
        // The check box neither takes focus nor handles clicks, so taps reach the row's listener,
        // and that listener toggles the box.
        checkBox.setFocusable(false);
        checkBox.setFocusableInTouchMode(false);
        checkBox.setClickable(false);
        checkBox.setGravity(Gravity.RIGHT);
        // Color.parseColor throws IllegalArgumentException if colorHex is not a valid colour
        // string.
        checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + colorHex)));
        v.addView(checkBox);

        return new AppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder myViewHolder = (AppViewHolder) holder;

        // Rows whose index from getAdapterPosition() falls outside apps are left unbound.
        int p = myViewHolder.getAdapterPosition();
        if (apps == null || p < 0 || p >= apps.size()) {
            return;
        }

        // Views are recycled, so every bind must rewrite these tags. onClick relies on the
        // position and hidden-flag tags matching the current app.
        myViewHolder.itemView.setTag(R.string.TAG_POSITION, p);
        myViewHolder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(p).appName);
        myViewHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(p).packageName);
        myViewHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(p).activityName);

        // Both branches store the current hidden flag as the tag, and the box is checked exactly
        // when the app is hidden.
        if (apps.get(p).hidden) {

            myViewHolder.itemView.setTag(R.string.TAG_TRUE_FALSE, apps.get(p).hidden);
            myViewHolder.checkBox.setChecked(true);
        } else {
            myViewHolder.itemView.setTag(R.string.TAG_TRUE_FALSE, apps.get(p).hidden);
            myViewHolder.checkBox.setChecked(false);

        }
        myViewHolder.appIcon.setConfiguredApp(apps.get(p));
    }

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public AppIconView appIcon;
        public CheckBox checkBox;

        public AppViewHolder(LinearLayout view) {
            super(view);
            appIcon = (AppIconView) view.getChildAt(0);
            checkBox = (CheckBox) view.getChildAt(1);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // A row that was never bound has no position tag, so unboxing null throws, and the
                // catch below ignores the tap.
                int itemPosition = (int) view.getTag(R.string.TAG_POSITION);

                // The check box also keeps the position it last toggled.
                checkBox.setTag(itemPosition);
                checkBox.setChecked(!checkBox.isChecked());
                boolean hiddenStatus = (boolean) view.getTag(R.string.TAG_TRUE_FALSE);
                // The new flag is computed from the tag rather than from the list, then written
                // back to the tag so the next tap reverses it. A tag of false sets hidden to true;
                // a tag of true sets it to false.
                apps.get(itemPosition).hidden = !hiddenStatus;
                this.itemView.setTag(R.string.TAG_TRUE_FALSE, apps.get(itemPosition).hidden);
            } catch (Exception e) {
                // Views without the expected tags are ignored.
            }
        }

        @Override
        public boolean onLongClick(View view) {

            // Returning true consumes the long press, so it does not also fire onClick.
            return true;

        }
    }
}
